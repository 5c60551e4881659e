/*
 * Row of the radio table, one per station id, built from a Radio by entity.
 */
package com.Jalretor.Espana.database.dao;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.Jalretor.Espana.models.Radio;

@Entity(tableName = "radio")
public class RadioEntity {

    @PrimaryKey
    @NonNull
    public String radio_id = "";
    public String radio_name;
    public String radio_image;
    public String radio_url;
    public String radio_type;
    public String view_count;
    public String category_name;
    public long saved_date;
    public int sort;

    /**
     * A copy of the station, stamped with the time it is saved.
     */
    public static RadioEntity entity(Radio radio) {
        RadioEntity entity = new RadioEntity();
        entity.radio_id = radio.radio_id;
        entity.radio_name = radio.radio_name;
        entity.radio_image = radio.radio_image;
        entity.radio_url = radio.radio_url;
        entity.radio_type = radio.radio_type;
        entity.view_count = radio.view_count;
        entity.category_name = radio.category_name;
        entity.sort = radio.sort;
        // Taken when the copy is made, in milliseconds since the epoch; the other fields are
        // copied as they stand.
        entity.saved_date = System.currentTimeMillis();
        return entity;
    }

}
