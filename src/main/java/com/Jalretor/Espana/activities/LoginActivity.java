/*
 * Runs the account screen: email/password login, Facebook and Google sign-in, logout, account
 * deletion and a subscription summary, all driven by flags stored in SharedPref. onCreate fixes
 * the orientation, opens the local database and starts the billing connection once. onResume
 * rebuilds every view state and listener from the stored login flags, which is why logout and
 * deletion call onResume directly to refresh the screen. Every login route ends in
 * callApiForLogin, which on success writes the login flags, user name and email, then downloads
 * remote favourites into the local radio table and uploads the local ones. The favourites download
 * closes the activity when it returns, whether it succeeds or fails.
 */
package com.Jalretor.Espana.activities;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.Jalretor.Espana.R;
import com.Jalretor.Espana.callbacks.CallbackBase;
import com.Jalretor.Espana.callbacks.CallbackFavourite;
import com.Jalretor.Espana.database.dao.AppDatabase;
import com.Jalretor.Espana.database.dao.DAO;
import com.Jalretor.Espana.database.dao.RadioEntity;
import com.Jalretor.Espana.database.prefs.SharedPref;
import com.Jalretor.Espana.iOSDialog.iOSDialog;
import com.Jalretor.Espana.iOSDialog.iOSDialogBuilder;
import com.Jalretor.Espana.iOSDialog.iOSDialogClickListener;
import com.Jalretor.Espana.models.Radio;
import com.Jalretor.Espana.rests.ApiInterface;
import com.Jalretor.Espana.rests.RestAdapter;
import com.Jalretor.Espana.utils.BillingHelper;
import com.Jalretor.Espana.utils.Tools;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the billing listeners so BillingHelper can report purchase state through
 * onPurchaseUpdated and plan text through onDetailsFetched.
 */
public class LoginActivity extends BaseActivity implements BillingHelper.BillingUpdatesListener, BillingHelper.SubscriptionDetailsListener {

    /**
     * Replaced on every onResume by configFacebookLogin; onActivityResult forwards Facebook
     * results to whichever instance is current at that moment.
     */
    private CallbackManager callbackManager;
    /**
     * Request code checked in onActivityResult to send the result to the Facebook callback manager
     * instead of the Google handler.
     */
    private static final int FACEBOOK_SIGNIN_REQUEST = 64206;
    /**
     * Request code passed with the Google sign-in intent and matched again in onActivityResult.
     */
    private static final int GOOGLE_SIGNIN_REQUEST = 11111;
    private LoginButton loginButton;
    /**
     * Holds the most recent login or delete call; each new request overwrites it.
     */
    private Call<CallbackBase> callback = null;
    /**
     * Holds the favourites download started after a successful login.
     */
    private Call<CallbackFavourite> favoriteCallback = null;
    LinearLayout lytParent;
    EditText et_mail, et_pass;
    TextView tv_welcome, tv_logout, tvSubscriptionDetails;
    Tools tools;
    private BillingHelper billingHelper;
    SharedPref sharedPref;
    private GoogleSignInClient mGoogleSignInClient;
    private DAO db;
    /**
     * Mirrors the last value reported by onPurchaseUpdated; the subscription display reads the
     * persisted copy in SharedPref instead.
     */
    private boolean isSubscribed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Masks screenLayout down to its size bucket: large and xlarge screens are locked to
        // landscape, small and normal ones to portrait, before the layout is set.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_login);

        tools = new Tools(this);

        // The DAO is fetched once per creation and used later by both the favourites download and
        // the upload.
        db = AppDatabase.getDb(this).get();

        sharedPref = new SharedPref(this);
        // The activity passes itself as the listener; the billing connection starts once per
        // creation, not on each resume.
        billingHelper = new BillingHelper(this, this);
        billingHelper.startConnection();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // All four setup steps run on every resume so visibility and listeners match the current
        // login flags, including after logout or deletion calls onResume directly.
        initUI();

        configFacebookLogin();

        configGoogleSignIn();

        configLogoutLayout();
    }

    private void initUI() {

        lytParent = findViewById(R.id.lyt_parent);

        // Close simply finishes the activity; nothing is saved first.
        findViewById(R.id.iv_close).setOnClickListener(view -> finish());

        findViewById(R.id.tv_register).setOnClickListener(view -> {
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
        });

        et_mail = findViewById(R.id.tv_email);
        et_pass = findViewById(R.id.tv_pass);

        findViewById(R.id.btn_login).setOnClickListener(view -> {
            if (TextUtils.isEmpty(et_mail.getText().toString())) {
                showMessage(getString(R.string.type_email));
            } else if (TextUtils.isEmpty(et_pass.getText().toString())) {
                showMessage(R.string.type_password);
            } else if (et_pass.getText().toString().length() < 6) {
                showMessage(R.string.type_confirm_password);
            } else if (!validEmail(et_mail.getText().toString())) {
                showMessage(getString(R.string.type_valid_email));
            } else {
                // Type 2 selects the normal-login branch; the typed password travels in the name
                // parameter and the Facebook id is empty.
                callApiForLogin(et_mail.getText().toString(), et_pass.getText().toString(), "", 2);
            }
        });

        TextView tvForgotPass = findViewById(R.id.tv_forgot_pass);

        tvForgotPass.setOnClickListener(view -> {
            Intent intent = new Intent(LoginActivity.this, ForgotActivity.class);
            startActivity(intent);
        });

        TextView tvResetPass = findViewById(R.id.tv_reset_pass);

        tvResetPass.setOnClickListener(view -> {
            Intent intent = new Intent(LoginActivity.this, ResetActivity.class);
            startActivity(intent);
        });

        // The delete link is made visible further down only when a user is logged in.
        findViewById(R.id.tv_delete_account).setOnClickListener(view -> showDeleteAccountDialog());

        // Subscription Details Display
        tvSubscriptionDetails = findViewById(R.id.tv_subscription_details);

        // Fetch subscription details
        billingHelper.getSubscriptionDetails((planName, planDescription, planPrice) -> {
            // Display subscription details
            runOnUiThread(() -> {
                // The details callback is switched to the UI thread first; the text is shown only
                // when the persisted subscription flag is set, and nothing here hides it when the
                // flag is off.
                if (sharedPref.isSubscribed()) {
                    tvSubscriptionDetails.setVisibility(View.VISIBLE);
                    // Builds three labelled lines: plan, description and price, separated by
                    // newlines.
                    String detailsText = "Plan: " + planName +
                            "\nDescription: " + planDescription +
                            "\nPrice: " + planPrice;
                    tvSubscriptionDetails.setText(detailsText);
                }
            });
        });

        // Either login flag counts as logged in: the login form, register row and forgot-password
        // link are hidden and delete account is shown. Reset password is shown only after a normal
        // login, not a social one.
        if (tools.getSharedPref().isLogined() || tools.getSharedPref().isSocialLogined()) {
            et_pass.setVisibility(View.GONE);
            et_mail.setVisibility(View.GONE);
            findViewById(R.id.btn_login).setVisibility(View.GONE);
            findViewById(R.id.lyt_register).setVisibility(View.GONE);
            findViewById(R.id.tv_forgot_pass).setVisibility(View.GONE);
            findViewById(R.id.tv_reset_pass).setVisibility(tools.getSharedPref().isSocialLogined() ? View.GONE : View.VISIBLE);
            findViewById(R.id.tv_delete_account).setVisibility(View.VISIBLE);
        } else {
            et_pass.setVisibility(View.VISIBLE);
            et_mail.setVisibility(View.VISIBLE);
            findViewById(R.id.btn_login).setVisibility(View.VISIBLE);
            findViewById(R.id.lyt_register).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_forgot_pass).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_reset_pass).setVisibility(View.GONE);
            findViewById(R.id.tv_delete_account).setVisibility(View.GONE);
            findViewById(R.id.tv_subscription_details).setVisibility(View.GONE);
        }

        // Colours are applied last, after visibility is settled.
        themeColor();

    }

    /**
     * Dark theme turns the background dark and the texts, hints and input outlines white; the
     * light branch only repaints the background and the login button.
     */
    private void themeColor() {
        if (sharedPref.getIsDarkTheme()) {

            lytParent.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.color_dark_background));
            // Both themes give the login button the light background colour.
            findViewById(R.id.btn_login).setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.color_light_background));
            ((TextView) findViewById(R.id.tv_forgot_pass)).setTextColor(ContextCompat.getColor(this, R.color.white));
            ((TextView) findViewById(R.id.tv_welcome)).setTextColor(ContextCompat.getColor(this, R.color.white));
            ((TextView) findViewById(R.id.tv_dont_have_account_txt)).setTextColor(ContextCompat.getColor(this, R.color.white));
            ((TextView) findViewById(R.id.tv_register)).setTextColor(ContextCompat.getColor(this, R.color.white));

            // Set text color
            ((TextInputLayout) findViewById(R.id.tv_email_layout)).setDefaultHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE, Color.WHITE}));
            et_mail.setTextColor(ContextCompat.getColor(this, R.color.white));
            // The two-state list maps focused and every other state to white, so the hint colour
            // does not change with focus.
            et_mail.setHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE, Color.WHITE}));

            // Set outline box
            ((TextInputLayout) findViewById(R.id.tv_email_layout)).setBoxStrokeColor(ContextCompat.getColor(this, android.R.color.white));
            ((TextInputLayout) findViewById(R.id.tv_email_layout)).setBoxStrokeColorStateList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE, Color.WHITE}));

            // Set text color
            ((TextInputLayout) findViewById(R.id.tv_pass_layout)).setDefaultHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE, Color.WHITE}));
            et_pass.setTextColor(ContextCompat.getColor(this, R.color.white));
            et_pass.setHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE, Color.WHITE}));

            // Set outline box
            ((TextInputLayout) findViewById(R.id.tv_pass_layout)).setBoxStrokeColor(ContextCompat.getColor(this, android.R.color.white));
            ((TextInputLayout) findViewById(R.id.tv_pass_layout)).setBoxStrokeColorStateList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE, Color.WHITE}));

        } else {

            lytParent.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.color_light_background));
            findViewById(R.id.btn_login).setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.color_light_background));

        }
    }

    /**
     * Initialises the Facebook SDK and a fresh callback manager on each resume, then registers the
     * login callback on the button.
     */
    private void configFacebookLogin() {
        FacebookSdk.sdkInitialize(LoginActivity.this);
        FacebookSdk.setClientToken(getString(R.string.facebook_app_id));
        callbackManager = CallbackManager.Factory.create();

        loginButton = findViewById(R.id.login_button);

        // The Facebook button is hidden when the user is already logged in either way.
        if (tools.getSharedPref().isLogined() || tools.getSharedPref().isSocialLogined())
            loginButton.setVisibility(View.GONE);
        else {
            loginButton.setVisibility(View.VISIBLE);
            // When the app is logged out but the SDK still holds an unexpired token, that session
            // is ended so the next tap starts a fresh Facebook login.
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
            if (isLoggedIn)
                LoginManager.getInstance().logOut();
        }

        // The click starts login through LoginManager with the email and public_profile read
        // permissions.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFacebookSignIn();
            }
        });

        final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // After Facebook login succeeds, a Graph "me" request fetches profile fields, and
                // its callback maps them onto the app's login call.
                final GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    Log.v("LoginActivity", response.toString());
                    try {
                        // All three values start empty, so a missing field leaves an empty string;
                        // email falls back to the Facebook id when the profile has none. Example:
                        // id "42", first_name "A", last_name "B" and no email gives email "42",
                        // facebookId "42", name "A B".
                        String emailId = "";
                        String facebookId = "";
                        String name = "";
                        if (object.has("email"))
                            emailId = object.getString("email");
                        else if (object.has("id"))
                            emailId = object.getString("id");

                        if (object.has("id"))
                            facebookId = object.getString("id");

                        if (object.has("first_name") && object.has("last_name"))
                            name = object.getString("first_name") + " " + object.getString("last_name");

                        // Login proceeds only when all three values are non-empty; a profile
                        // lacking either name part is dropped without any message.
                        if (!TextUtils.isEmpty(emailId) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(facebookId))
                            callApiForLogin(emailId, name, facebookId, 0);
                    } catch (JSONException e) {
                        // A JSON parse failure is shown as a toast and its stack trace printed.
                        Toast.makeText(LoginActivity.this, "facebook:onError" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                });

                final Bundle parameters = new Bundle();
                // Requested field list; only id, first_name, last_name and email are read back
                // above.
                parameters.putString("fields", "id,first_name,last_name,email,gender,birthday");
                graphRequest.setParameters(parameters);
                // Runs asynchronously; the callback above fires when the response arrives.
                graphRequest.executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancel and error are only logged; the screen stays as it was.
                Log.v("LoginActivity", "Facebook Login: Canceled");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.v("LoginActivity", exception.getMessage());
            }
        };

        // Binds the callback to this resume's callback manager, the same instance onActivityResult
        // later forwards to.
        loginButton.registerCallback(callbackManager, facebookCallback);
    }

    /**
     * Persists the flag so the details display can read it, keeps a copy in the field and toasts
     * the outcome.
     */
    @Override
    public void onPurchaseUpdated(boolean isSubscribed) {
        sharedPref.setSubscribed(isSubscribed);
        this.isSubscribed = isSubscribed;
        if (isSubscribed) {
            Toast.makeText(this, "Subscribed! Ads disabled.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Not Subscribed. Showing ads.", Toast.LENGTH_SHORT).show();
        }
    }

    private void onFacebookSignIn() {
        // The result comes back through onActivityResult under the Facebook request code.
        LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("email", "public_profile"));
    }

    /**
     * Builds a Google client that also requests the email; it is recreated on each resume and is
     * used by logout and deletion to sign out.
     */
    private void configGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        if (tools.getSharedPref().isLogined() || tools.getSharedPref().isSocialLogined())
            findViewById(R.id.btn_google_login).setVisibility(View.GONE);
        else
            findViewById(R.id.btn_google_login).setVisibility(View.VISIBLE);

        findViewById(R.id.btn_google_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googleSignIn();
            }
        });
    }

    private void googleSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result arrives in onActivityResult under GOOGLE_SIGNIN_REQUEST.
        startActivityForResult(signInIntent, GOOGLE_SIGNIN_REQUEST);
    }

    /**
     * getResult throws ApiException when sign-in failed; that case is only logged with its status
     * code.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            if (account != null) {
                String email = "";
                String name = "";
                if (!TextUtils.isEmpty(account.getEmail()))
                    email = account.getEmail();

                if (!TextUtils.isEmpty(account.getDisplayName()))
                    name = account.getDisplayName();

                // Both email and display name are required, otherwise nothing happens. Type 1
                // reaches the Google branch of callApiForLogin with no Facebook id.
                if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(name)) {
                    callApiForLogin(email, name, "", 1);
                }
            }
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("Google : ", "signInResult:failed code=" + e.getStatusCode());
        }
    }


    /**
     * The welcome text and logout link appear only when either login flag is set; the welcome line
     * joins the welcome string, two spaces and the stored user name.
     */
    private void configLogoutLayout() {

        tv_logout = findViewById(R.id.tv_logout);
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });

        tv_welcome = findViewById(R.id.tv_welcome);

        if (tools.getSharedPref().isLogined() || tools.getSharedPref().isSocialLogined()) {
            tv_welcome.setText(getString(R.string.welcome) + "  " + tools.getSharedPref().getUserName());
            tv_welcome.setVisibility(View.VISIBLE);
            tv_logout.setVisibility(View.VISIBLE);
        } else {
            tv_welcome.setVisibility(View.GONE);
            tv_logout.setVisibility(View.GONE);
        }
    }

    private boolean validEmail(String email) {
        // Uses Android's built-in email pattern, which must match the whole string.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The dialog is non-cancelable, so only its two buttons close it.
     */
    private void showLogoutDialog(){
        new iOSDialogBuilder(LoginActivity.this)
                .setTitle(getString(R.string.app_name))
                .setSubtitle(getString(R.string.logout_confirm))
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener(getString(R.string.yes), new iOSDialogClickListener() {
                    @Override
                     public void onClick(iOSDialog dialog) {

                        // Clears the four stored login values so every part of the screen reads as
                        // logged out.
                        tools.getSharedPref().setLogined(false);
                        tools.getSharedPref().setSocialLogined(false);
                        tools.getSharedPref().setUserName("");
                        tools.getSharedPref().setEmail("");
                        // Signs out of one provider only: Facebook when an unexpired token exists,
                        // otherwise Google, which also runs after a normal login.
                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                        if (isLoggedIn)
                            LoginManager.getInstance().logOut();
                        else
                            mGoogleSignInClient.signOut();
                        dialog.dismiss();
                        // Re-runs the resume setup to redraw the logged-out form.
                        onResume();
                    }

                })
                .setNegativeListener(getString(R.string.no), new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    /**
     * Reuses the edit-dialog layout as a delete confirmation; social accounts skip the password
     * field, while normal accounts must type their password.
     */
    private void showDeleteAccountDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_edit_dialog);

        TextView dialog_title = dialog.findViewById(R.id.title);
        dialog_title.setText(R.string.app_name);

        TextView dialog_subtitle = dialog.findViewById(R.id.subtitle);
        dialog_subtitle.setText(R.string.deleted_confirm);

        final EditText edit_query = dialog.findViewById(R.id.edit_query);

        // Both the field's visibility and the request chosen below follow the social flag.
        edit_query.setVisibility(tools.getSharedPref().isSocialLogined() ? View.GONE : View.VISIBLE);

        if (sharedPref.getIsDarkTheme()) {

            // Set text color
            dialog_title.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
            dialog_subtitle.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
            dialog.findViewById(R.id.parent_lyt).setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.color_dark_background));
            dialog.findViewById(R.id.dialogButtonNO).setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.color_dark_background));
            dialog.findViewById(R.id.dialogButtonOK).setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.color_dark_background));
            ((TextView) dialog.findViewById(R.id.dialogButtonNO)).setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
            ((TextView) dialog.findViewById(R.id.dialogButtonOK)).setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));

            // Set text color
            ((TextInputLayout) dialog.findViewById(R.id.tv_edit_query_layout)).setDefaultHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE, Color.WHITE}));
            edit_query.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
            edit_query.setHintTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE, Color.WHITE}));

            // Set outline box
            ((TextInputLayout) dialog.findViewById(R.id.tv_edit_query_layout)).setBoxStrokeColor(ContextCompat.getColor(LoginActivity.this, android.R.color.white));
            ((TextInputLayout) dialog.findViewById(R.id.tv_edit_query_layout)).setBoxStrokeColorStateList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{Color.WHITE, Color.WHITE}));

        }

        (dialog.findViewById(R.id.dialogButtonNO)).setOnClickListener(v -> dialog.dismiss());

        // agree delete account
        (dialog.findViewById(R.id.dialogButtonOK)).setOnClickListener(v -> {
            // Loading is shown before validation, so the empty-password path must hide it again
            // before returning.
            Tools.showLoading(LoginActivity.this);
            String password = edit_query.getText().toString();

            if (!tools.getSharedPref().isSocialLogined() && TextUtils.isEmpty(password)) {
                Tools.hideLoading();
                Tools.showMessage(LoginActivity.this, getString(R.string.msg_password_input));
                return;
            }
            // Deletion goes through the action API at the stored base URL.
            ApiInterface apiService = RestAdapter.createActionAPI(tools.getSharedPref().getBaseUrl());

            if (tools.getSharedPref().isSocialLogined()) {
                // Social accounts are deleted by the stored email alone.
                callback = apiService.deleteSocialAccount(tools.getSharedPref().getEmail(), "YOUR_ACCESS_KEY", "YOUR_SECRET_KEY");
                callback.enqueue(new Callback<CallbackBase>() {
                    @Override
                    public void onResponse(Call<CallbackBase> call, Response<CallbackBase> response) {

                        Tools.hideLoading();
                        // Success requires a body whose status is exactly "success"; otherwise the
                        // server message is shown, or "Failed" when there is none.
                        if (response.body() == null || !TextUtils.equals(response.body().status, "success")) {
                            Tools.showMessage(LoginActivity.this, response.body() == null || TextUtils.isEmpty(response.body().message)
                                    ? "Failed" : response.body().message);
                            return;
                        }
                        // Same local sign-out as the logout dialog, followed by the server message
                        // if one is present.
                        tools.getSharedPref().setLogined(false);
                        tools.getSharedPref().setSocialLogined(false);
                        tools.getSharedPref().setUserName("");
                        tools.getSharedPref().setEmail("");

                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                        if (isLoggedIn)
                            LoginManager.getInstance().logOut();
                        else
                            mGoogleSignInClient.signOut();

                        if (!TextUtils.isEmpty(response.body().message))
                            Tools.showMessage(LoginActivity.this, response.body().message);

                        dialog.dismiss();
                        // The dialog closes and the screen redraws only on success; after a
                        // failure the dialog stays open for another attempt.
                        onResume();
                    }

                    @Override
                    public void onFailure(Call<CallbackBase> call, Throwable t) {
                        // A network failure only hides loading and shows no message.
                        Tools.hideLoading();
                    }

                });
            } else {

                // Normal accounts send the typed password along with the stored email.
                callback = apiService.deleteAccount(tools.getSharedPref().getEmail(), "YOUR_ACCESS_KEY", password, "YOUR_SECRET_KEY");
                callback.enqueue(new Callback<CallbackBase>() {
                    @Override
                    public void onResponse(Call<CallbackBase> call, Response<CallbackBase> response) {

                        Tools.hideLoading();
                        // Same success rule as the social branch, with the branches written the
                        // other way round.
                        if (response.body() != null && TextUtils.equals(response.body().status, "success")) {
                            tools.getSharedPref().setLogined(false);
                            tools.getSharedPref().setSocialLogined(false);
                            tools.getSharedPref().setUserName("");
                            tools.getSharedPref().setEmail("");

                            AccessToken accessToken = AccessToken.getCurrentAccessToken();
                            boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                            if (isLoggedIn)
                                LoginManager.getInstance().logOut();
                            else
                                mGoogleSignInClient.signOut();

                            if (!TextUtils.isEmpty(response.body().message))
                                Tools.showMessage(LoginActivity.this, response.body().message);

                            dialog.dismiss();
                            onResume();
                        } else {
                            if (response.body() == null || TextUtils.isEmpty(response.body().message))
                                Tools.showMessage(LoginActivity.this, "Failed");
                            else
                                Tools.showMessage(LoginActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onFailure(Call<CallbackBase> call, Throwable t) {
                        Tools.hideLoading();
                    }

                });
            }
        });

        dialog.show();
    }

    /**
     * Empty or null text is dropped silently, so a server reply without a message shows nothing.
     */
    public void showMessage(String message) {
        if (TextUtils.isEmpty(message))
            return;
        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(int messageID) {
        // Takes a string resource id directly.
        Toast.makeText(LoginActivity.this, messageID, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the login by type: 2 is a normal login through the action API with the password in
     * name, 0 is Facebook with its id, and any other value, in practice 1, is Google. Each success
     * shows a welcome toast, stores the session and starts the favourites sync; without a network
     * only a toast is shown.
     */
    private void callApiForLogin(final String email, final String name, final String facebookId, int loginType)   // 0 - facebook , 1 - google , 2 - normal login
    {
        if (Tools.isNetworkAvailable(LoginActivity.this)) {
            // Loading stays up until the response callback hides it.
            Tools.showLoading(this);
            if (loginType == 2) {
                callback = RestAdapter.createActionAPI(tools.getSharedPref().getBaseUrl()).doLogin(email, "YOUR_ACCESS_KEY", name);
                callback.enqueue(new Callback<CallbackBase>() {
                    @Override
                    public void onResponse(Call<CallbackBase> call, Response<CallbackBase> response) {
                        Tools.hideLoading();

                        // A missing body or any status containing "error" counts as failure; this
                        // branch shows the server message when one is present.
                        if (response.body() == null || response.body().status.contains("error")) {
                            if (response.body() != null && !TextUtils.isEmpty(response.body().message))
                                showMessage(response.body().message);
                            else
                                showMessage(getString(R.string.myaccount_notlogged));
                        } else {

                            // Normal login takes the display name from the server response and
                            // sets only the normal-login flag.
                            showMessage(getString(R.string.welcome) + "  " + response.body().name);
                            tools.getSharedPref().setLogined(true);
                            tools.getSharedPref().setSocialLogined(false);
                            tools.getSharedPref().setUserName(response.body().name);
                            tools.getSharedPref().setEmail(email);
                            // The download is enqueued first, but its result arrives
                            // asynchronously, so the upload on the next line reads the local table
                            // as it was before login. The download's reply then closes the
                            // activity.
                            callApiForGetFavour(email);
                            callApiForPostFavour(email);
                        }
                    }

                    @Override
                    public void onFailure(Call<CallbackBase> call, Throwable t) {
                        Tools.hideLoading();
                    }

                });
            } else if (loginType == 0) {
                // Facebook login uses the plain API rather than the action API and sends the
                // Facebook id, email and name.
                callback = RestAdapter.createAPI(tools.getSharedPref().getBaseUrl()).doFBLogin(facebookId, email, name, "YOUR_ACCESS_KEY");
                callback.enqueue(new Callback<CallbackBase>() {
                    @Override
                    public void onResponse(Call<CallbackBase> call, Response<CallbackBase> response) {
                        Tools.hideLoading();

                        if (response.body() == null || response.body().status.contains("error")) {
                            // Social failures always show the generic not-logged message and
                            // ignore any server message.
                            showMessage(R.string.myaccount_notlogged);
                        } else {
                            // Social logins keep the name from the provider and set only the
                            // social flag.
                            showMessage(getString(R.string.welcome) + "  " + name);
                            tools.getSharedPref().setLogined(false);
                            tools.getSharedPref().setSocialLogined(true);
                            tools.getSharedPref().setUserName(name);
                            tools.getSharedPref().setEmail(email);
                            callApiForGetFavour(email);
                            callApiForPostFavour(email);
                        }


                    }

                    @Override
                    public void onFailure(Call<CallbackBase> call, Throwable t) {
                        Tools.hideLoading();
                    }

                });
            } else {//google
                // Google login sends only the email and name.
                callback = RestAdapter.createAPI(tools.getSharedPref().getBaseUrl()).doGGLogin(email, name, "YOUR_ACCESS_KEY");
                callback.enqueue(new Callback<CallbackBase>() {
                    @Override
                    public void onResponse(Call<CallbackBase> call, Response<CallbackBase> response) {
                        Tools.hideLoading();
                        if (response.body() == null || response.body().status.contains("error")) {
                            showMessage(R.string.myaccount_notlogged);
                        } else {
                            showMessage(getString(R.string.welcome) + "  " + name);
                            tools.getSharedPref().setLogined(false);
                            tools.getSharedPref().setSocialLogined(true);
                            tools.getSharedPref().setUserName(name);
                            tools.getSharedPref().setEmail(email);
                            callApiForGetFavour(email);
                            callApiForPostFavour(email);
                        }
                    }

                    @Override
                    public void onFailure(Call<CallbackBase> call, Throwable t) {
                        Tools.hideLoading();
                    }

                });
            }
        } else {
            showMessage(R.string.internet_not_connected);
        }
    }

    /**
     * Downloads the server's favourites for the email and adds them to the local radio table. Any
     * reply or failure finishes the activity, which is how a successful login leaves this screen.
     * Without a network it only toasts and the activity stays open.
     */
    public void callApiForGetFavour(final String email) {
        if (Tools.isNetworkAvailable(LoginActivity.this)) {
            favoriteCallback = RestAdapter.createAPI(tools.getSharedPref().getBaseUrl()).getFavourites(email, "YOUR_ACCESS_KEY");
            favoriteCallback.enqueue(new Callback<CallbackFavourite>() {
                @Override
                public void onResponse(Call<CallbackFavourite> call, Response<CallbackFavourite> response) {
                    Tools.hideLoading();
                    CallbackFavourite responseFav = response.body();
                    // Only status "ok" counts; the posts are then inserted one by one.
                    if (responseFav != null && responseFav.status.equals("ok")) {
                        for (Radio radio : responseFav.posts) {
                            // Each radio's sort value is the row count read just before its
                            // insert. With 3 saved radios and each insert adding a row, the new
                            // items get 3, 4 and 5 in response order.
                            radio.sort = db.getAllRadio().size();
                            db.insertRadio(RadioEntity.entity(radio));
                        }
                    }
                    finish();
                }

                @Override
                public void onFailure(Call<CallbackFavourite> call, Throwable t) {
                    Tools.hideLoading();
                    finish();
                }
            });
            // Loading is shown after enqueueing, and the reply callback hides it later.
            Tools.showLoading(this);
        } else {
            showMessage(R.string.internet_not_connected);
        }
    }

    /**
     * Uploads each locally saved radio to the server under the email, one request per entry;
     * replies and failures only hide the loading indicator. An empty table sends nothing.
     */
    private void callApiForPostFavour(String email) {
        List<RadioEntity> listFav = db.getAllRadio();
        for (RadioEntity fav : listFav) {
            ApiInterface apiService = RestAdapter.createAPI(tools.getSharedPref().getBaseUrl());
            apiService.addFavourites(fav.radio_id, email, "YOUR_ACCESS_KEY").enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    Tools.hideLoading();

                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    Tools.hideLoading();
                }

            });
        }
    }

    /**
     * Routes the result by request code: Facebook results go to the current callback manager,
     * which fires the registered FacebookCallback, and Google results are parsed from the intent.
     * onActivityResult runs before onResume, so the manager used is the one registered on the
     * previous resume. Other codes are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FACEBOOK_SIGNIN_REQUEST) {
            // Exceptions from the Facebook SDK are printed and swallowed.
            try {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == GOOGLE_SIGNIN_REQUEST) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * Billing-listener path for the same display: it switches to the UI thread and shows the
     * three-line plan text only when the persisted subscription flag is set.
     */
    @Override
    public void onDetailsFetched(String planName, String planDescription, String planPrice) {
        runOnUiThread(() -> {
            // Display subscription details message if subscribed
            if (sharedPref.isSubscribed()) {
                tvSubscriptionDetails.setVisibility(View.VISIBLE);

                String detailsText = "Plan: " + planName +
                        "\nDescription: " + planDescription +
                        "\nPrice: " + planPrice;
                tvSubscriptionDetails.setText(detailsText);
            }
        });
    }
}
