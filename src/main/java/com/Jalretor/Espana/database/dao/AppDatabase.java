/*
 * Room database with one table built from RadioEntity. getDb builds it lazily as one process-wide
 * instance whose DAO the screens and tests use.
 */
package com.Jalretor.Espana.database.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {RadioEntity.class}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract DAO get();

    /**
     * The one database of the app. The screens query it on the main thread.
     */
    public static synchronized AppDatabase getDb(Context context) {
        // synchronized stops two threads from building two instances, and the application context
        // keeps the instance from holding an activity.
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "radio_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

}
