/*
 * Holds a total count starting at -1, an empty list of Radio posts, and status and user name
 * strings starting empty.
 */
package com.Jalretor.Espana.callbacks;

import com.Jalretor.Espana.models.Radio;

import java.util.ArrayList;

public class CallbackFavourite {

    public int count_total = -1;
    public ArrayList<Radio> posts = new ArrayList<>();
    public String status = "";
    public String user_name = "";

}
