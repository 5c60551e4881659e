/*
 * Station record with public fields that RadioEntity.entity copies into a table row.
 */
package com.Jalretor.Espana.models;

public class Radio {

    public String radio_id;
    public String radio_name;
    public String radio_image;
    public String radio_url;
    public String radio_type;
    public String category_name;
    public String view_count;
    public int sort;

}
