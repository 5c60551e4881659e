/*
 * Holds a status and three counts (count, count_total, pages), each starting at -1, with an
 * initially empty list of Radio posts.
 */
package com.Jalretor.Espana.callbacks;

import com.Jalretor.Espana.models.Radio;

import java.util.ArrayList;

public class CallbackRadio {

    public String status = "";
    public int count = -1;
    public int count_total = -1;
    public int pages = -1;
    public ArrayList<Radio> posts = new ArrayList<>();

}
