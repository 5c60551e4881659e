/*
 * Holds a result count, starting at -1, and an initially empty list of AlbumArt items.
 */
package com.Jalretor.Espana.callbacks;

import com.Jalretor.Espana.models.AlbumArt;

import java.util.ArrayList;

public class CallbackAlbumArt {

    public int resultCount = -1;
    public ArrayList<AlbumArt> results = new ArrayList<>();

}
