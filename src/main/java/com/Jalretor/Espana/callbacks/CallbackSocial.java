/*
 * Holds a status string and a list of Social entries that starts empty.
 */
package com.Jalretor.Espana.callbacks;

import com.Jalretor.Espana.models.Social;

import java.util.ArrayList;

public class CallbackSocial {

    public String status = "";
    public ArrayList<Social> social = new ArrayList<>();

}
