/*
 * Holds a status string, a count starting at -1, and an initially empty list of Category entries.
 */
package com.Jalretor.Espana.callbacks;

import com.Jalretor.Espana.models.Category;

import java.util.ArrayList;

public class CallbackCategory {

    public String status = "";
    public int count = -1;
    public ArrayList<Category> categories = new ArrayList<>();

}
