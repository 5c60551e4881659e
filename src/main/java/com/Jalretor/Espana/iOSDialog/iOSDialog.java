/*
 * Builds a platform Dialog from layout_alert_dialog with no window title and wires its two buttons
 * to listeners. The listeners receive this wrapper, so they can dismiss it; show and dismiss pass
 * straight to the Dialog.
 */
package com.Jalretor.Espana.iOSDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.TextView;

import com.Jalretor.Espana.R;

/**
 * A confirmation dialog with a title, a subtitle and a negative and a positive button side by side.
 */
public class iOSDialog {

    private final Dialog dialog;

    /**
     * Package-private, so code in other packages gets one through iOSDialogBuilder.build.
     */
    iOSDialog(Context context, String title, String subtitle, boolean boldPositiveLabel, boolean cancelable,
              String positiveLabel, iOSDialogClickListener positiveListener,
              String negativeLabel, iOSDialogClickListener negativeListener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_alert_dialog);
        // With cancelable false, the back key and taps outside leave the dialog open.
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        ((TextView) dialog.findViewById(R.id.subtitle)).setText(subtitle);

        TextView positive = dialog.findViewById(R.id.btn_positive);
        positive.setText(positiveLabel);
        if (boldPositiveLabel) {
            positive.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // A click only calls the listener, and the dialog stays open until something calls
        // dismiss.
        positive.setOnClickListener(view -> positiveListener.onClick(this));

        TextView negative = dialog.findViewById(R.id.btn_negative);
        negative.setText(negativeLabel);
        negative.setOnClickListener(view -> negativeListener.onClick(this));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
