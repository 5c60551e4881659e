/*
 * Shows a password-reset screen that takes one email address, checks it locally and sends it to
 * the server's forgot-password endpoint. onCreate sets the orientation from the screen size,
 * inflates the layout and wires the cancel button. It then runs initUI, which must follow
 * setContentView because every view is found by id. A tap on send passes an empty check and a
 * pattern check before callApiForForgot enqueues a Retrofit call. Colours follow the dark-theme
 * flag, which is read from SharedPref once at start.
 */
package com.Jalretor.Espana.activities;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Jalretor.Espana.R;
import com.Jalretor.Espana.callbacks.CallbackBase;
import com.Jalretor.Espana.database.prefs.SharedPref;
import com.Jalretor.Espana.rests.RestAdapter;
import com.Jalretor.Espana.utils.Tools;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotActivity extends BaseActivity {

    Tools tools;
    SharedPref sharedPref;
    LinearLayout lytParent;
    EditText et_mail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Masking screenLayout keeps only the size bits, so large and extra-large screens get
        // landscape and every smaller size gets portrait.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_forgot);

        configCloseBtn();

        // Must exist before any send tap, because callApiForForgot reads the base URL through it.
        tools = new Tools(this);
        initUI();
    }

    private void initUI() {
        sharedPref = new SharedPref(this);
        lytParent = findViewById(R.id.lyt_parent);
        et_mail = findViewById(R.id.tv_email);

        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check runs first so the user sees the more specific prompt, and only
                // text that matches the email pattern reaches the network call.
                if(TextUtils.isEmpty(et_mail.getText().toString())){
                    Tools.showMessage(ForgotActivity.this, getString(R.string.type_email));
                } else if(!validEmail(et_mail.getText().toString())){
                    Tools.showMessage(ForgotActivity.this, getString(R.string.type_valid_email));
                }else{
                        callApiForForgot(et_mail.getText().toString());
                }
            }
        });

        themeColor();
    }

    /**
     * The dark branch makes the title, input text, hint and box stroke white. The light branch
     * only sets backgrounds and keeps the layout's other colours.
     */
    private void themeColor() {
        if (sharedPref.getIsDarkTheme()) {
            lytParent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_dark_background));
            findViewById(R.id.btn_send).setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));
            findViewById(R.id.btn_cancel).setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));
            ((TextView)findViewById(R.id.tv_forgot_password)).setTextColor(ContextCompat.getColor(this, R.color.white));
            ((TextInputLayout) findViewById(R.id.tv_email_layout)).setDefaultHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
            et_mail.setTextColor(ContextCompat.getColor(this, R.color.white));
            // The state list pairs the focused state with the empty catch-all state, both white,
            // so the colour stays white with or without focus.
            et_mail.setHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
            ((TextInputLayout) findViewById(R.id.tv_email_layout)).setBoxStrokeColor(ContextCompat.getColor(this, android.R.color.white));
            ((TextInputLayout) findViewById(R.id.tv_email_layout)).setBoxStrokeColorStateList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
        } else {
            lytParent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));
            findViewById(R.id.btn_send).setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));
            findViewById(R.id.btn_cancel).setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));

        }
    }
    private boolean validEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    private void configCloseBtn() {
        findViewById(R.id.btn_cancel).setOnClickListener((v) -> finish());
    }

    private void callApiForForgot(String email) {
        // An offline device gets a message, and no request is built.
        if (Tools.isNetworkAvailable(this)) {
            Call<CallbackBase> call = RestAdapter.createAPI(tools.getSharedPref().getBaseUrl()).doForgetPassword(email,"YOUR_API_KEY");

            Log.e("TAG", "callApiForForgot: "+call.toString() );
            call.enqueue(new Callback<CallbackBase>() {
                @Override
                public void onResponse(Call<CallbackBase> call, Response<CallbackBase> response) {
                    Tools.hideLoading();
                    // A null body, such as from a non-2xx response, or a body whose status lacks
                    // "success" shows a failure message first.
                    if(response.body() == null || !response.body().status.contains("success")) {
                        Tools.showMessage(ForgotActivity.this, "Failure");
                    }
                    // Runs after the check either way, so the screen closes after a failure
                    // message as well as after success.
                    finish();
                }

                @Override
                public void onFailure(Call<CallbackBase> call, Throwable t) {
                    Tools.hideLoading();
                    Tools.showMessage(ForgotActivity.this, "Failure");
                }
            });
            // Retrofit on Android delivers callbacks on the main thread, which is still running
            // this click handler, so hideLoading cannot run before this call.
            Tools.showLoading(this);
        } else {
            Tools.showMessage(this, getString(R.string.internet_not_connected));
        }
    }
}
