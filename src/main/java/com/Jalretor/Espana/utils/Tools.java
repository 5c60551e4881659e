/*
 * Shows toasts, keeps at most one tracked loading dialog and checks connectivity; an instance also
 * gives access to a SharedPref built from its context.
 */
package com.Jalretor.Espana.utils;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.widget.Toast;

import com.Jalretor.Espana.R;
import com.Jalretor.Espana.database.prefs.SharedPref;

public class Tools {

    /**
     * The one loading dialog on screen, or null.
     */
    private static Dialog loadingDialog;

    private final SharedPref sharedPref;

    public Tools(Context context) {
        sharedPref = new SharedPref(context);
    }

    public SharedPref getSharedPref() {
        return sharedPref;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLoading(Context context) {
        // Any previous dialog is dismissed first, because otherwise the static field would lose
        // track of it and hideLoading could no longer close it.
        hideLoading();
        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.dialog_loading);
        // The dialog is not cancelable, so only hideLoading removes it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and this returns false, as the
        // tests arrange.
        return networkInfo != null && networkInfo.isConnected();
    }

}
