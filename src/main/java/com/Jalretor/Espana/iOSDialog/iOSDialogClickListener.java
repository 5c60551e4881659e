/*
 * Callback for one dialog button, given the iOSDialog that was clicked.
 */
package com.Jalretor.Espana.iOSDialog;

public interface iOSDialogClickListener {

    void onClick(iOSDialog dialog);

}
