/*
 * Drives the registration, forgotten-password, password-change and login screens under Robolectric
 * against the stub server. Each test fills a screen's fields and clicks its button. It then checks
 * the latest toast, whether the screen finished, the saved login state, and which password the
 * account holds, by logging in straight at the server. Form and offline checks are asserted right
 * after the click because they answer before any request; server answers are waited for with
 * await.
 */
package com.Jalretor.Espana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.Jalretor.Espana.activities.ForgotActivity;
import com.Jalretor.Espana.activities.LoginActivity;
import com.Jalretor.Espana.activities.RegisterActivity;
import com.Jalretor.Espana.activities.ResetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountScreensTest extends AppTestCase {

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * setup takes the activity through create, start and resume so its views exist; the name,
     * birth year and female box are always filled validly.
     */
    private RegisterActivity fillRegister(String email, String password, String confirmation) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.tv_email, email);
        type(activity, R.id.tv_name, "Bea");
        type(activity, R.id.tv_pass, password);
        type(activity, R.id.tv_pass_confirm, confirmation);
        type(activity, R.id.tv_birth, "1990");
        activity.findViewById(R.id.chb_female).performClick();
        return activity;
    }

    private ResetActivity fillReset(String oldPassword, String newPassword, String confirmation) {
        ResetActivity activity = Robolectric.buildActivity(ResetActivity.class).setup().get();
        type(activity, R.id.tv_old_pass, oldPassword);
        type(activity, R.id.tv_pass, newPassword);
        type(activity, R.id.tv_pass_confirm, confirmation);
        return activity;
    }

    /**
     * Asks the server directly, bypassing the app, whether the email and password log in now.
     */
    private boolean serverLogin(String email, String password) throws Exception {
        return api().doLogin(email, "key", password).execute().body().status.equals("success");
    }

    @Test
    public void registerMakesAnAccountAndLogsIn() throws Exception {
        RegisterActivity activity = fillRegister("bea@example.com", "secret1", "secret1");
        activity.findViewById(R.id.btn_register).performClick();
        // The request is asynchronous, so the test runs the looper until the screen closes itself.
        await(activity::isFinishing);

        // The welcome toast joins the welcome string, two spaces and the entered name.
        assertEquals(context.getString(R.string.welcome) + "  Bea", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().isLogined());
        assertEquals("bea@example.com", prefs().getEmail());
        assertTrue(serverLogin("bea@example.com", "secret1"));

        // A second registration with the same email stays open and shows the server's refusal.
        RegisterActivity again = fillRegister("bea@example.com", "secret1", "secret1");
        again.findViewById(R.id.btn_register).performClick();
        awaitToast("Couldn't register. This email is already registered");
        assertFalse(again.isFinishing());
    }

    @Test
    public void registerChecksTheFormFirst() throws Exception {
        RegisterActivity activity = fillRegister("bea@example.com", "secret1", "secret2");
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals(context.getString(R.string.type_miss_password), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.tv_pass_confirm, "secret1");
        // Clicking the female box a second time leaves the form reporting that no gender is
        // chosen.
        activity.findViewById(R.id.chb_female).performClick();
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals(context.getString(R.string.type_select_gender), ShadowToast.getTextOfLatestToast());

        // With a gender chosen again, the emptied birth year is the next check that fails.
        activity.findViewById(R.id.chb_male).performClick();
        type(activity, R.id.tv_birth, "");
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals(context.getString(R.string.type_birthyear), ShadowToast.getTextOfLatestToast());
        // None of the rejected forms reached the server, so no account exists for the address.
        assertFalse(serverLogin("bea@example.com", "secret1"));
    }

    @Test
    public void forgottenPasswordOfAKnownAddressClosesTheScreenAndAnErrorStatusIsReported() throws Exception {
        registerOnServer("bea@example.com", "Bea", "secret1");
        ForgotActivity activity = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        // An address without @ is refused before any request, and the screen stays open.
        type(activity, R.id.tv_email, "bea.example.com");
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(context.getString(R.string.type_valid_email), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        type(activity, R.id.tv_email, "bea@example.com");
        activity.findViewById(R.id.btn_send).performClick();
        await(activity::isFinishing);
        // Even after a successful send on a known address, the latest toast is still
        // type_valid_email.
        assertEquals(context.getString(R.string.type_valid_email), ShadowToast.getTextOfLatestToast());

        // With the base URL moved under /missing, the request does not succeed and the screen
        // shows "Failure".
        pointAppAt(server.url() + "/missing");
        ForgotActivity failing = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        type(failing, R.id.tv_email, "bea@example.com");
        failing.findViewById(R.id.btn_send).performClick();
        awaitToast("Failure");
    }

    @Test
    public void changedPasswordThenLogsIn() throws Exception {
        registerOnServer("bea@example.com", "Bea", "secret1");
        prefs().setLogined(true);
        prefs().setEmail("bea@example.com");

        ResetActivity activity = fillReset("secret1", "12345", "12345");
        activity.findViewById(R.id.btn_change).performClick();
        // A new password of "12345" is refused with type_confirm_password before any request.
        assertEquals(context.getString(R.string.type_confirm_password), ShadowToast.getTextOfLatestToast());

        activity = fillReset("secret1", "newpass1", "newpass1");
        activity.findViewById(R.id.btn_change).performClick();
        await(activity::isFinishing);
        assertEquals("Success.", ShadowToast.getTextOfLatestToast());
        // After the change, only the new password logs in at the server.
        assertTrue(serverLogin("bea@example.com", "newpass1"));
        assertFalse(serverLogin("bea@example.com", "secret1"));
    }

    @Test
    public void withoutNetworkEveryScreenSaysSoAndSendsNothing() throws Exception {
        registerOnServer("bea@example.com", "Bea", "secret1");
        prefs().setLogined(true);
        prefs().setEmail("bea@example.com");
        // The shadowed connectivity service now has no active network, so getActiveNetworkInfo
        // returns null.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        String offline = context.getString(R.string.internet_not_connected);

        RegisterActivity register = fillRegister("cid@example.com", "secret1", "secret1");
        register.findViewById(R.id.btn_register).performClick();
        assertEquals(offline, ShadowToast.getTextOfLatestToast());

        ResetActivity reset = fillReset("secret1", "newpass1", "newpass1");
        reset.findViewById(R.id.btn_change).performClick();
        assertEquals(offline, ShadowToast.getTextOfLatestToast());

        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        type(forgot, R.id.tv_email, "bea@example.com");
        forgot.findViewById(R.id.btn_send).performClick();
        assertEquals(offline, ShadowToast.getTextOfLatestToast());

        prefs().setLogined(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.tv_email, "bea@example.com");
        type(login, R.id.tv_pass, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(offline, ShadowToast.getTextOfLatestToast());

        // No screen finished, the new address was never registered, and the stored password is
        // unchanged.
        assertFalse(register.isFinishing() || reset.isFinishing() || forgot.isFinishing() || login.isFinishing());
        assertFalse(serverLogin("cid@example.com", "secret1"));
        assertTrue(serverLogin("bea@example.com", "secret1"));
    }

}
