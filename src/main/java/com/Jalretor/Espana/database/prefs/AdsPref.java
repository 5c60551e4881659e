package com.Jalretor.Espana.database.prefs;

import android.content.Context;

/**
 * Ad settings. No ad service runs in this build, so nothing is read from them yet.
 */
public class AdsPref {

    /**
     * Takes a context but keeps nothing from it.
     */
    public AdsPref(Context context) {
    }

}
