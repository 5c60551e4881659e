/*
 * Pairs a status string with an App and a Settings object; both objects are null until assigned,
 * so readers must check them.
 */
package com.Jalretor.Espana.callbacks;

import com.Jalretor.Espana.models.App;
import com.Jalretor.Espana.models.Settings;

public class CallbackSettings {

    public String status = "";
    public App app = null;
    public Settings settings = null;

}
