/*
 * Lets a signed-in user change their password. Three fields are checked for length when the change
 * button is tapped. A Retrofit call then sends them with the stored email, a loading indicator
 * shows until the reply arrives, and the screen closes on success. The cancel button closes the
 * screen without any request. The layout must be set before configCloseBtn and initUI because both
 * look up views in it, and initUI styles the screen once from the dark-theme preference in
 * SharedPref.
 */
package com.Jalretor.Espana.activities;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

public class ResetActivity extends BaseActivity {

    /**
     * Confirmation, new and old password inputs; their text is read only when the change button is
     * tapped.
     */
    EditText et_pass_confirm;
    EditText et_pass;
    EditText et_old;
    /**
     * Read here only for the theme flag; the click handler and the request read login state, email
     * and base URL through tools.getSharedPref() instead.
     */
    SharedPref sharedPref;
    LinearLayout lytParent;
    Tools tools;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // landscape on large screens, portrait otherwise
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Must run before configCloseBtn and initUI, whose findViewById calls would return null
        // without an inflated layout.
        setContentView(R.layout.activity_reset);
        configCloseBtn();


        // Created before initUI so the change button's listener can use it; configCloseBtn does
        // not need it.
        tools = new Tools(this);
        initUI();
    }

    private void initUI(){
        sharedPref = new SharedPref(this);
        lytParent = findViewById(R.id.lyt_parent);

        et_pass_confirm = findViewById(R.id.tv_pass_confirm);
        et_pass = findViewById(R.id.tv_pass);
        et_old = findViewById(R.id.tv_old_pass);

        findViewById(R.id.btn_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the user is not logged in or has no stored email, the tap does nothing and
                // shows no message.
                if(tools.getSharedPref().isLogined() && !TextUtils.isEmpty(tools.getSharedPref().getEmail())){
                    // Fields are checked in the order confirmation, new, old, and each needs at
                    // least 6 characters; only the first short one is reported. For example, a
                    // 5-character confirmation shows type_confirm_password even if the other two
                    // fields are empty.
                    if(et_pass_confirm.getText().toString().length()<6) {
                        Tools.showMessage(ResetActivity.this, getString(R.string.type_confirm_password));
                    }else if(et_pass.getText().toString().length()<6) {
                        Tools.showMessage(ResetActivity.this, getString(R.string.type_new_password));
                    }else if(et_old.getText().toString().length()<6) {
                        Tools.showMessage(ResetActivity.this, getString(R.string.type_old_password));
                    }else{
                        // Arguments go in this method's own parameter order: confirmation, old,
                        // new.
                        callApiForChangePassword(et_pass_confirm.getText().toString(),et_old.getText().toString(),et_pass.getText().toString());
                    }
                }
            }
        });

        themeColor();
    }

    private void themeColor(){
        // Only the dark branch recolors the title and the three input groups; the light branch
        // sets backgrounds and leaves text and hint colors as the layout defines them.
        if(sharedPref.getIsDarkTheme()){
            lytParent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_dark_background));

            findViewById(R.id.btn_change).setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));
            findViewById(R.id.btn_cancel).setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));

            ((TextView) findViewById(R.id.tv_change_password)).setTextColor(ContextCompat.getColor(this, R.color.white));

            // A ColorStateList uses the first state set that matches, so the empty set, which
            // matches any state, must come last; with both colors white the hint looks the same
            // whether focused or not.
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_focused}, // focused
                    new int[] {} // default

            };

            int[] colors = new int[] {
                    Color.WHITE,
                    Color.WHITE,
            };
            ColorStateList hintColor = new ColorStateList(states, colors);
            ((TextInputLayout)findViewById(R.id.tv_pass_layout)).setDefaultHintTextColor(hintColor);
            ((EditText) findViewById(R.id.tv_old_pass)).setTextColor(ContextCompat.getColor(this, R.color.white));
            int[][] states2 = new int[][] {
                    new int[] { android.R.attr.state_focused}, // focused
                    new int[] {} // default

            };

            int[] colors2 = new int[] {
                    Color.WHITE,
                    Color.WHITE,
            };
            ColorStateList hintColor2 = new ColorStateList(states2, colors2);
            ((EditText) findViewById(R.id.tv_old_pass)).setHintTextColor(hintColor2);
            ((TextInputLayout) findViewById(R.id.tv_pass_layout)).setBoxStrokeColor(ContextCompat.getColor(this, android.R.color.white));

            int[][] states3 = new int[][] {
                    new int[] { android.R.attr.state_focused}, // focused
                    new int[] {} // default

            };

            int[] colors3 = new int[] {
                    Color.WHITE,
                    Color.WHITE,
            };
            // The three lists are identical, and each is reused for all three input groups in the
            // same order: tv_pass_layout with tv_old_pass, tv_new_pass_layout with tv_pass, and
            // tv_retype_pass_layout with tv_pass_confirm. The stroke state list is applied after
            // setBoxStrokeColor in each group.
            ColorStateList hintColor3 = new ColorStateList(states3, colors3);

            ((TextInputLayout)findViewById(R.id.tv_pass_layout)).setBoxStrokeColorStateList(hintColor3);

            ((TextInputLayout)findViewById(R.id.tv_new_pass_layout)).setDefaultHintTextColor(hintColor);
            ((EditText) findViewById(R.id.tv_pass)).setTextColor(ContextCompat.getColor(this, R.color.white));

            ((EditText) findViewById(R.id.tv_pass)).setHintTextColor(hintColor2);

            ((TextInputLayout) findViewById(R.id.tv_new_pass_layout)).setBoxStrokeColor(ContextCompat.getColor(this, android.R.color.white));

            ((TextInputLayout)findViewById(R.id.tv_new_pass_layout)).setBoxStrokeColorStateList(hintColor3);
            ((TextInputLayout)findViewById(R.id.tv_retype_pass_layout)).setDefaultHintTextColor(hintColor);


            ((EditText) findViewById(R.id.tv_pass_confirm)).setTextColor(ContextCompat.getColor(this, R.color.white));

            ((EditText) findViewById(R.id.tv_pass_confirm)).setHintTextColor(hintColor2);

            ((TextInputLayout) findViewById(R.id.tv_retype_pass_layout)).setBoxStrokeColor(ContextCompat.getColor(this, android.R.color.white));

            ((TextInputLayout)findViewById(R.id.tv_retype_pass_layout)).setBoxStrokeColorStateList(hintColor3);
        }else{
            lytParent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));

            findViewById(R.id.btn_change).setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));
            findViewById(R.id.btn_cancel).setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));
        }
    }

    private void configCloseBtn() {
        // Cancel closes the screen without validating or sending anything.
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void callApiForChangePassword(String pass_confirm,String oldPassword,String pass) {
        // Without a connection the request is never built and only a message is shown.
        if (Tools.isNetworkAvailable(this)) {

            // Arguments follow doChangePassword's order: stored email, key, old password, new
            // password, then confirmation. The email comes from shared preferences, not from any
            // field on this screen.
            Call<CallbackBase> callbackCall = RestAdapter.createActionAPI(tools.getSharedPref().getBaseUrl()).doChangePassword(tools.getSharedPref().getEmail(), "YOUR_API_KEY",oldPassword,pass,pass_confirm);
            // enqueue returns at once and Retrofit delivers the callbacks on the Android main
            // thread, so showLoading below runs before either callback calls hideLoading.
            callbackCall.enqueue(new Callback<CallbackBase>() {
                @Override
                public void onResponse(Call<CallbackBase> call, Response<CallbackBase> response) {
                    Tools.hideLoading();
                    // status is matched with contains, so any status text that includes "success"
                    // counts. Retrofit leaves body() null for non-2xx replies, and those fall to
                    // the "Failed." branch.
                    if (response.body() != null && response.body().status.contains("success")) {
                        Tools.showMessage(ResetActivity.this, "Success.");
                        finish();
                     }else{
                        // The server's message is shown when present; otherwise a generic text is
                        // shown.
                        if (response.body() == null || TextUtils.isEmpty(response.body().message)) {
                            Tools.showMessage(ResetActivity.this, "Failed.");
                        } else {
                            Tools.showMessage(ResetActivity.this, response.body().message);
                        }
                    }
                }
                @Override
                public void onFailure(Call<CallbackBase> call, Throwable t) {
                    // Reached on network errors or a reply that cannot be parsed; the loading
                    // indicator is hidden in this path too.
                    Tools.hideLoading();
                    Tools.showMessage(ResetActivity.this, "Failure");
                }
            });
            Tools.showLoading(this);
        } else {
            Tools.showMessage(this, getString(R.string.internet_not_connected));
        }
    }
}
