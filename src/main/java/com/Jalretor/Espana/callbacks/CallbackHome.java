/*
 * Bundles a status string with four Radio lists (featured, recent, views, random) and one Category
 * list; each list starts empty rather than null, so a caller can iterate any of them before data
 * is assigned.
 */
package com.Jalretor.Espana.callbacks;

import com.Jalretor.Espana.models.Category;
import com.Jalretor.Espana.models.Radio;

import java.util.ArrayList;

public class CallbackHome {

    public String status = "";
    public ArrayList<Radio> featured = new ArrayList<>();
    public ArrayList<Category> categories = new ArrayList<>();

    public ArrayList<Radio> recent = new ArrayList<>();
    public ArrayList<Radio> views = new ArrayList<>();
    public ArrayList<Radio> random = new ArrayList<>();
}
