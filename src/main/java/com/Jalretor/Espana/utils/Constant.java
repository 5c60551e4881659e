package com.Jalretor.Espana.utils;

import com.Jalretor.Espana.models.Radio;

import java.util.ArrayList;

public class Constant {

    /**
     * The player queue and the index of the playing station in it.
     */
    public static ArrayList<Radio> item_radio = new ArrayList<>();
    /**
     * Set together with item_radio and must index into it.
     */
    public static int position = 0;

}
