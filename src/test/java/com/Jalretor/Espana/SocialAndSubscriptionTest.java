/*
 * Tests the sign-in paths that use no password, and the subscription state shown on the login
 * screen. For Google and Facebook, each test catches the intent the activity starts and feeds a
 * success result back through receiveResult, so no SDK screen ever runs. ShadowGraphRequest
 * answers the Facebook profile lookup from the account added with addAccount. Billing is tested by
 * calling the activity's and BillingHelper's callbacks directly. Social logins are expected to set
 * isSocialLogined instead of isLogined, and logout and deletion to work without a password.
 */
package com.Jalretor.Espana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.Jalretor.Espana.activities.LoginActivity;
import com.Jalretor.Espana.utils.BillingHelper;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.ShadowGraphRequest;

public class SocialAndSubscriptionTest extends AppTestCase {

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Builds a Purchase from a billing JSON body in which only purchaseState varies, so each case
     * tests that one field.
     */
    private static Purchase purchase(int purchaseState) throws Exception {
        return new Purchase("{\"productId\":\"premium\",\"purchaseState\":" + purchaseState
                + ",\"purchaseToken\":\"token\",\"purchaseTime\":1}", "signature");
    }

    @Test
    public void loginScreenReportsNotSubscribedUntilAPlanIsBought() throws Exception {
        LoginActivity activity = open();
        // With nothing bought, opening the screen reports no subscription by toast and keeps the
        // details view hidden.
        awaitToast("Not Subscribed. Showing ads.");
        assertFalse(prefs().isSubscribed());
        TextView details = activity.findViewById(R.id.tv_subscription_details);
        assertEquals(View.GONE, details.getVisibility());

        // The callbacks are called in the order a purchase and its details would arrive; the
        // details text puts plan, description and price on three labelled lines.
        activity.onPurchaseUpdated(true);
        activity.onDetailsFetched("Premium", "No ads", "1,99 €");
        assertTrue(prefs().isSubscribed());
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("Plan: Premium\nDescription: No ads\nPrice: 1,99 €", details.getText().toString());
    }

    @Test
    public void onlyAPurchasedSubscriptionCounts() throws Exception {
        // The listener handed to BillingHelper records each boolean it receives, so the list holds
        // one verdict per update, in order.
        List<Boolean> heard = new ArrayList<>();
        BillingHelper helper = new BillingHelper(context, heard::add);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        BillingResult failed = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build();
        // An OK result with state 4 gives false, OK with state 0 gives true, and ERROR with state
        // 0 gives false, so both the response code and the state must pass.
        helper.onPurchasesUpdated(ok, List.of(purchase(4)));
        helper.onPurchasesUpdated(ok, List.of(purchase(0)));
        helper.onPurchasesUpdated(failed, List.of(purchase(0)));
        assertEquals(List.of(false, true, false), heard);
    }

    /** Taps the Google button and answers the SDK's sign-in screen as the service would. */
    private void signInWithGoogle(LoginActivity activity) throws Exception {
        activity.findViewById(R.id.btn_google_login).performClick();
        // The Google button must start SignInHubActivity for a result; the test answers that
        // request itself instead of running the sign-in screen.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), started.intent.getComponent().getClassName());
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"42\",\"email\":\"gil@example.com\","
                + "\"displayName\":\"Gil\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"42\",\"grantedScopes\":[\"email\"]}");
        // Packs the account and a success status into the result intent, the way a completed
        // sign-in returns them.
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void googleSignInLogsInSociallyAndLogoutAndDeletionTakeTheSocialPath() throws Exception {
        // First run: the app points at a missing path, so the server step after Google sign-in
        // fails, the myaccount_notlogged toast appears and no social login is stored.
        pointAppAt(server.url() + "/missing");
        signInWithGoogle(open());
        awaitToast(context.getString(R.string.myaccount_notlogged));
        assertFalse(prefs().isSocialLogined());

        // Second run, against the working address: sign-in closes the screen, stores Gil's email
        // and name, and leaves an account on the server whose favourites read back with status ok.
        pointAppAt(server.url());
        LoginActivity first = open();
        signInWithGoogle(first);
        await(first::isFinishing);
        assertTrue(prefs().isSocialLogined());
        assertFalse(prefs().isLogined());
        assertEquals("gil@example.com", prefs().getEmail());
        assertEquals("Gil", prefs().getUserName());
        assertTrue(api().getFavourites("gil@example.com", "key").execute().body().status.equals("ok"));

        LoginActivity activity = open();
        // For a social login the reset-password link is hidden, and logout needs only the dialog's
        // confirmation.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_reset_pass).getVisibility());
        activity.findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertFalse(prefs().isSocialLogined());

        // Signs in again so that the deletion below starts from a social login.
        signInWithGoogle(activity);
        await(activity::isFinishing);
        activity = open();
        activity.findViewById(R.id.tv_delete_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The deletion dialog hides the password field for a social account.
        assertEquals(View.GONE, dialog.findViewById(R.id.edit_query).getVisibility());
        // A failed request must show Failed and keep the login; the retry against the working
        // address deletes the account, after which the server answers error for this email's
        // favourites.
        pointAppAt(server.url() + "/missing");
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        awaitToast("Failed");
        assertTrue(prefs().isSocialLogined());
        pointAppAt(server.url());
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        awaitToast("Account deleted");
        assertFalse(prefs().isSocialLogined());
        assertEquals("error", api().getFavourites("gil@example.com", "key").execute().body().status);
    }

    @Test
    public void facebookLoginLogsInSociallyAndSendsTheFavouritesThenLogoutEndsTheFacebookSession() throws Exception {
        // Adds the Facebook profile ShadowGraphRequest returns for user id 1001, the same id the
        // access token below carries, plus a local favourite that the login should upload.
        ShadowGraphRequest.addAccount("1001", "Hugo", "Paz", "hugo@example.com");
        storeFavourite("1", "Radio Sol", 0);
        LoginActivity activity = open();
        activity.findViewById(R.id.login_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());

        // Reads back the request the SDK packed into the FacebookActivity intent, so the token can
        // use its application id and be returned as a token result, as the Facebook screen would.
        LoginClient.Request request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken token = new AccessToken("token", request.getApplicationId(), "1001", List.of("email", "public_profile"),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        Intent result = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        await(activity::isFinishing);
        assertTrue(prefs().isSocialLogined());
        assertFalse(prefs().isLogined());
        assertEquals("hugo@example.com", prefs().getEmail());
        // The user name joins the first and last names with a space, so Hugo and Paz give Hugo
        // Paz.
        assertEquals("Hugo Paz", prefs().getUserName());
        awaitServerFavourite("hugo@example.com", "1");

        // Logging out from a freshly opened screen must clear both the social login flag and the
        // SDK's current access token.
        open().findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertFalse(prefs().isSocialLogined());
        assertNull(AccessToken.getCurrentAccessToken());
    }

}
