/*
 * Checks the launch path: MainActivity opens with the favourites list showing the stored station,
 * and its sign-up-or-login menu item starts LoginActivity.
 */
package com.Jalretor.Espana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Jalretor.Espana.activities.LoginActivity;
import com.Jalretor.Espana.activities.MainActivity;
import com.Jalretor.Espana.fragments.FragmentFavorite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

public class StartTest extends AppTestCase {

    @Test
    public void launcherShowsFavouritesAndItsMenuOpensLogin() throws Exception {
        storeFavourite("1", "Radio Sol", 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The count is awaited instead of asserted, because the list may fill after setup returns.
        await(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertNotNull(FragmentFavorite.GetInstance());
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_no_favorite).getVisibility());

        // The item goes straight to onOptionsItemSelected as a RoboMenuItem, so no menu has to be
        // inflated or opened.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.signUpOrLogin));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

}
