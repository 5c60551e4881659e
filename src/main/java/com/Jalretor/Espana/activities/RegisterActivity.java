/*
 * Collects the fields for a new account, validates them in a fixed order and posts them to the
 * server's register endpoint. On success it stores the login state locally. onCreate inflates the
 * layout and wires the cancel button before initUI finds the views, links the two gender
 * checkboxes, wires the register button and applies theme colours. The gender field is shared
 * state: the checkbox listeners write it, and callApiForRegister reads it together with the birth
 * field at request time rather than taking them as parameters. A successful response writes the
 * logged-in flag, name and email to preferences and closes the screen; any other outcome shows a
 * message and leaves the screen open.
 */
package com.Jalretor.Espana.activities;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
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

public class RegisterActivity extends BaseActivity {

    Tools tools;
    SharedPref sharedPref;
    LinearLayout lytParent;
    EditText et_mail;
    EditText et_pass;
    EditText et_name;
    CheckBox chk_male;
    CheckBox chk_female;
    EditText et_birth;
    EditText et_pass_confirm;
    /**
     * Holds a default until a box is clicked. When registration is submitted, exactly one box is
     * checked, and the last click that checked a box set this field to match that box.
     */
    String gender = "male";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same size rule as the reset screen: large screens and up get landscape, all others
        // portrait.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_register);

        configCloseBtn();

        // Created before initUI because callApiForRegister uses it for the base URL and for the
        // preferences written on success.
        tools = new Tools(this);
        initUI();
    }

    private void initUI() {
        sharedPref = new SharedPref(this);
        lytParent = findViewById(R.id.lyt_parent);
        et_mail = findViewById(R.id.tv_email);
        et_pass = findViewById(R.id.tv_pass);
        et_name = findViewById(R.id.tv_name);
        et_birth = findViewById(R.id.tv_birth);
        et_pass_confirm = findViewById(R.id.tv_pass_confirm);
        chk_male = findViewById(R.id.chb_male);
        chk_female = findViewById(R.id.chb_female);
        // The two checkboxes act as a radio pair: checking one clears the other and sets gender.
        // Unchecking a box leaves gender unchanged, so the required-gender check in the register
        // handler relies on isChecked, not on this field.
        chk_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A checkbox toggles itself before notifying click listeners, so isChecked already
                // shows the state after this tap.
                if (chk_male.isChecked()){
                    gender = "male";
                    // setChecked called from code does not fire the other box's click listener, so
                    // that listener cannot overwrite gender here.
                    chk_female.setChecked(false);
                }
            }
        });
        chk_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chk_female.isChecked()){
                    gender = "female";
                    chk_male.setChecked(false);
                }
            }
        });
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run top to bottom and stop at the first failure, so only one message
                // shows at a time. For example, "a@b" with password "12345" reports the short
                // password, not the bad email, because the length test comes first. The name field
                // has no check and is passed as typed.
                if(TextUtils.isEmpty(et_mail.getText().toString())) {
                    Tools.showMessage(RegisterActivity.this, getString(R.string.type_email));
                } else if(TextUtils.isEmpty(et_pass.getText().toString())){
                    Tools.showMessage(RegisterActivity.this, getString(R.string.type_password));
                } else if(et_pass.getText().toString().length()<6){
                    Tools.showMessage(RegisterActivity.this, getString(R.string.type_confirm_password));
                } else if(!validEmail(et_mail.getText().toString())){
                    Tools.showMessage(RegisterActivity.this, getString(R.string.type_valid_email));
                } else if(!et_pass_confirm.getText().toString().equals(et_pass.getText().toString())){
                    Tools.showMessage(RegisterActivity.this, getString(R.string.type_miss_password));
                } else if (!chk_male.isChecked() && !chk_female.isChecked()){
                    Tools.showMessage(RegisterActivity.this, getString(R.string.type_select_gender));
                }else if (TextUtils.isEmpty(et_birth.getText().toString())){
                    Tools.showMessage(RegisterActivity.this, getString(R.string.type_birthyear));
                } else{
                        // Birth and gender are not passed here; callApiForRegister reads them from
                        // the view and the field when it builds the request.
                        callApiForRegister(et_mail.getText().toString(),et_name.getText().toString(),et_pass.getText().toString());

                }
            }
        });

        themeColor();
    }

    /**
     * Reads the theme flag once. The dark branch turns the gender label, both checkbox labels and
     * all five input fields white. For each field it sets the layout's hint colour, the field's
     * text and hint colours, and the box stroke colour both as a single colour and as a
     * focused/default state list.
     */
    private void themeColor() {
        if (sharedPref.getIsDarkTheme()) {
            lytParent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_dark_background));
            findViewById(R.id.btn_register).setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));
            findViewById(R.id.btn_cancel).setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));
            ((TextView)findViewById(R.id.tv_gender)).setTextColor(ContextCompat.getColor(this, R.color.white));
            ((CheckBox)findViewById(R.id.chb_male)).setTextColor(ContextCompat.getColor(this, R.color.white));
            ((CheckBox)findViewById(R.id.chb_female)).setTextColor(ContextCompat.getColor(this, R.color.white));

            ((TextInputLayout) findViewById(R.id.tv_email_layout)).setDefaultHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
            et_mail.setTextColor(ContextCompat.getColor(this, R.color.white));
            et_mail.setHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
            ((TextInputLayout) findViewById(R.id.tv_email_layout)).setBoxStrokeColor(ContextCompat.getColor(this, android.R.color.white));
            ((TextInputLayout) findViewById(R.id.tv_email_layout)).setBoxStrokeColorStateList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));


            ((TextInputLayout) findViewById(R.id.tv_name_layout)).setDefaultHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
            et_name.setTextColor(ContextCompat.getColor(this, R.color.white));
            et_name.setHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
            ((TextInputLayout) findViewById(R.id.tv_name_layout)).setBoxStrokeColor(ContextCompat.getColor(this, android.R.color.white));
            ((TextInputLayout) findViewById(R.id.tv_name_layout)).setBoxStrokeColorStateList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));

            ((TextInputLayout) findViewById(R.id.tv_db_layout)).setDefaultHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
            et_birth.setTextColor(ContextCompat.getColor(this, R.color.white));
            et_birth.setHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
            ((TextInputLayout) findViewById(R.id.tv_db_layout)).setBoxStrokeColor(ContextCompat.getColor(this, android.R.color.white));
            ((TextInputLayout) findViewById(R.id.tv_db_layout)).setBoxStrokeColorStateList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));

            ((TextInputLayout) findViewById(R.id.tv_pass_layout)).setDefaultHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
            et_pass.setTextColor(ContextCompat.getColor(this, R.color.white));
            et_pass.setHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
            ((TextInputLayout) findViewById(R.id.tv_pass_layout)).setBoxStrokeColor(ContextCompat.getColor(this, android.R.color.white));
            ((TextInputLayout) findViewById(R.id.tv_pass_layout)).setBoxStrokeColorStateList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));

            ((TextInputLayout) findViewById(R.id.tv_cpass_layout)).setDefaultHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
            et_pass_confirm.setTextColor(ContextCompat.getColor(this, R.color.white));
            et_pass_confirm.setHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
            ((TextInputLayout) findViewById(R.id.tv_cpass_layout)).setBoxStrokeColor(ContextCompat.getColor(this, android.R.color.white));
            ((TextInputLayout) findViewById(R.id.tv_cpass_layout)).setBoxStrokeColorStateList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE,Color.WHITE,}));
        } else {
            // The light branch only sets the background colours and keeps the layout's text and
            // stroke colours.
            lytParent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));
            findViewById(R.id.btn_register).setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));
            findViewById(R.id.btn_cancel).setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_background));

        }
    }
    private boolean validEmail(String email) {
        // Same full-string match against the platform email pattern as on the reset screen.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void configCloseBtn() {
        // Closes the screen without sending anything or touching preferences.
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void callApiForRegister(String email,String name,String password) {
        // An offline device gets a message, and no request is built.
        if (Tools.isNetworkAvailable(this)) {
            // The birth text and the gender field are read when the request is built, so changes
            // made after validation but before this line would be sent.
            Call<CallbackBase> call = RestAdapter.createActionAPI(tools.getSharedPref().getBaseUrl()).doRegister(email,"YOUR_API_KEY",name, password, et_birth.getText().toString(),gender);

            call.enqueue(new Callback<CallbackBase>() {
                @Override
                public void onResponse(Call<CallbackBase> call, Response<CallbackBase> response) {
                    Tools.hideLoading();
                    // A null body covers non-2xx replies, where Retrofit leaves the body empty. A
                    // body whose status does not contain "success" shows the server's message
                    // after the fixed text.
                    if(response.body() == null)
                        Tools.showMessage(RegisterActivity.this, "Register failed!");
                    else if(!response.body().status.contains("success"))
                        Tools.showMessage(RegisterActivity.this, "Couldn't register. "+ response.body().message);
                    else {
                        Tools.showMessage(RegisterActivity.this, getString(R.string.welcome) +"  "+name);
                        // Preferences are written only on the success path and before finish, so
                        // the logged-in flag, name and email are stored by the time the screen
                        // closes.
                        tools.getSharedPref().setLogined(true);
                        tools.getSharedPref().setUserName(name);
                        tools.getSharedPref().setEmail(email);
                        // Only the success path closes the screen. Every failure keeps the typed
                        // fields so the user can try again.
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<CallbackBase> call, Throwable t) {
                    // Reached on network or conversion errors, and shows the same message as a
                    // null body.
                    Tools.hideLoading();
                    Tools.showMessage(RegisterActivity.this, "Register failed!");
                }
            });
            // Called after enqueue. The callback runs later on the main thread, so the loading
            // display is up before hideLoading can run.
            Tools.showLoading(this);
        } else {
            Tools.showMessage(this, getString(R.string.internet_not_connected));
        }
    }
}
