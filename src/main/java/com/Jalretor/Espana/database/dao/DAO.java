/*
 * Declares the Room operations on the `radio` table: an insert that replaces any row with the same
 * radio_id, reads ordered by sort, a count, and updates and deletes keyed by radio_id.
 */
package com.Jalretor.Espana.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRadio(RadioEntity radioEntity);

    @Query("SELECT * FROM radio ORDER BY sort")
    List<RadioEntity> getAllRadio();

    @Query("SELECT COUNT(radio_id) FROM radio")
    Integer getRadioCount();

    @Query("SELECT * FROM radio WHERE radio_id = :radio_id LIMIT 1")
    RadioEntity getRadio(String radio_id);

    /**
     * Parameter order differs from column order: id is the fifth argument and viewCount the sixth,
     * so callers must pass them by position, not by their order in the SQL.
     */
    @Query("UPDATE radio SET radio_name=:name,category_name=:category,radio_image=:bilder,radio_url=:url,view_count=:viewCount WHERE radio_id = :id")
    void updateRadio(String name, String category, String bilder, String url, String id,String viewCount);

    /**
     * Changes only the sort position, which getAllRadio uses for ordering.
     */
    @Query("UPDATE radio SET sort=:sort WHERE radio_id = :id")
    void update(int sort, String id);

    @Query("DELETE FROM radio WHERE radio_id = :radio_id")
    void deleteRadio(String radio_id);

    @Query("DELETE FROM radio")
    void deleteAllRadio();

}
