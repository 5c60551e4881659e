/*
 * Drives LoginActivity through its own widgets against the test server and then checks the stored
 * preferences, the local favourites table and the server's data. Each test first seeds state: an
 * account with registerOnServer, a local favourite with storeFavourite, or a logged-in preference
 * with loggedIn. Only then does it build the activity with open, so the activity is created
 * already seeing that state. Background work is observed by waiting on a toast, on the activity
 * finishing or on a view's visibility, not by asserting at once.
 */
package com.Jalretor.Espana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.Jalretor.Espana.activities.LoginActivity;
import com.Jalretor.Espana.database.dao.RadioEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class LoginTest extends AppTestCase {

    /**
     * Robolectric's setup takes a fresh LoginActivity through create, start and resume, so
     * anything the activity reads at creation must be seeded before this call.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Types into both fields and taps the login button, the same path a user takes, so the
     * activity's own field checks run on these values.
     */
    private void login(LoginActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.tv_email)).setText(email);
        ((EditText) activity.findViewById(R.id.tv_pass)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Sets only local preferences for an email login; nothing reaches the server, so tests that
     * need the account there also call registerOnServer.
     */
    private void loggedIn(String email, String name) {
        prefs().setLogined(true);
        prefs().setEmail(email);
        prefs().setUserName(name);
    }

    @Test
    public void emailLoginStoresTheServersFavouritesAndSendsTheLocalOnes() throws Exception {
        // The server starts with favourite 2 for this account and the local table with favourite
        // 1, so a login that merges both ways ends with 1 and 2 locally and 1 added on the server.
        registerOnServer("ana@example.com", "Ana", "secret1");
        api().addFavourites("2", "ana@example.com", "key").execute();
        storeFavourite("1", "Radio Sol", 0);

        LoginActivity activity = open();
        login(activity, "ana@example.com", "secret1");
        // The activity finishing marks the end of the login flow, and the assertions below depend
        // on it.
        await(activity::isFinishing);

        // The welcome toast is the welcome string, two spaces, then the user name.
        awaitToast(context.getString(R.string.welcome) + "  Ana");
        assertTrue(prefs().isLogined());
        assertFalse(prefs().isSocialLogined());
        assertEquals("ana@example.com", prefs().getEmail());
        assertEquals("Ana", prefs().getUserName());
        // Ids are collected in the order getAllRadio returns them; the expected list puts the
        // local station 1 before station 2 fetched from the server.
        List<String> local = new ArrayList<>();
        for (RadioEntity entity : db.getAllRadio()) {
            local.add(entity.radio_id);
        }
        assertEquals(List.of("1", "2"), local);
        // The upload is awaited because it can complete after the activity has already finished.
        awaitServerFavourite("ana@example.com", "1");
    }

    @Test
    public void emailLoginClosesTheScreenWhenTheFavouritesCantBeFetched() throws Exception {
        registerOnServer("ana@example.com", "Ana", "secret1");
        LoginActivity activity = open();
        login(activity, "ana@example.com", "secret1");
        // The address changes only after the tap, so the login itself succeeds while the later
        // favourites fetch fails; the screen must still close and keep the login stored.
        pointAppAt(unreachableUrl());
        await(activity::isFinishing);
        assertTrue(prefs().isLogined());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        registerOnServer("ana@example.com", "Ana", "secret1");
        LoginActivity activity = open();
        // A wrong password must leave the user logged out and the screen open, with the server's
        // message shown as a toast.
        login(activity, "ana@example.com", "wrong-password");
        awaitToast("Wrong email or password");
        assertFalse(prefs().isLogined());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fieldsAreCheckedBeforeAnyRequest() throws Exception {
        // Each tap breaks one field and expects that field's own toast; no account is registered,
        // so no server reply is involved.
        LoginActivity activity = open();
        login(activity, "", "secret1");
        awaitToast(context.getString(R.string.type_email));
        login(activity, "ana@example.com", "");
        awaitToast(context.getString(R.string.type_password));
        // A five-character password is refused with the type_confirm_password message.
        login(activity, "ana@example.com", "12345");
        awaitToast(context.getString(R.string.type_confirm_password));
        login(activity, "ana.example.com", "secret1");
        awaitToast(context.getString(R.string.type_valid_email));
    }

    @Test
    public void logoutClearsTheLoginAndShowsTheForm() throws Exception {
        // Seeded before open, so the activity is created in the logged-in layout, with the logout
        // link shown and the login button gone.
        loggedIn("ana@example.com", "Ana");
        LoginActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_login).getVisibility());

        activity.findViewById(R.id.tv_logout).performClick();
        // Logout takes effect only after the positive button of the confirmation dialog is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> activity.findViewById(R.id.btn_login).getVisibility() == View.VISIBLE);

        assertFalse(prefs().isLogined());
        // After logout the stored email reads back as an empty string.
        assertEquals("", prefs().getEmail());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void deleteAccountNeedsTheRightPassword() throws Exception {
        // The account is registered on the server so that the password typed in the dialog can be
        // checked there.
        registerOnServer("ana@example.com", "Ana", "secret1");
        loggedIn("ana@example.com", "Ana");
        LoginActivity activity = open();
        activity.findViewById(R.id.tv_delete_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.edit_query);

        // OK with the field still empty gives msg_password_input; a wrong password then gives the
        // server's message and keeps the login.
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        awaitToast(context.getString(R.string.msg_password_input));
        password.setText("wrong-password");
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        awaitToast("Wrong password");
        assertTrue(prefs().isLogined());

        password.setText("secret1");
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        awaitToast("Account deleted");
        assertFalse(prefs().isLogined());
        assertEquals("", prefs().getEmail());
        // A fresh login with the old password must now get an error status, which shows the
        // account is gone on the server too.
        assertTrue(api().doLogin("ana@example.com", "key", "secret1").execute().body().status.contains("error"));
    }

}
