/*
 * Tests the favourites list in MainActivity: the order kept in the local table, refreshing from
 * the server, drag reordering, each row's bottom sheet and playback. The helpers use the activity
 * and fragment that openMain stores in fields, so openMain must run before any other helper. Rows
 * are found through the RecyclerView, while their names are read from the fragment's items list.
 * Work that ends in a background request is checked by waiting on rows, on the table or on a
 * toast. Logged-in cases also check the server's list and expect the local table to stay unchanged
 * when the server can't be reached.
 */
package com.Jalretor.Espana.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Jalretor.Espana.AppTestCase;
import com.Jalretor.Espana.R;
import com.Jalretor.Espana.activities.MainActivity;
import com.Jalretor.Espana.database.dao.RadioEntity;
import com.Jalretor.Espana.models.Radio;
import com.Jalretor.Espana.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FavouritesTest extends AppTestCase {

    /**
     * Set by openMain and used by every other helper; null until openMain has run.
     */
    private MainActivity activity;
    private FragmentFavorite fragment;

    /** Opens the launcher and waits until the list shows the names given. */
    private void openMain(String... names) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = FragmentFavorite.GetInstance();
        awaitRows(names);
    }

    private void awaitRows(String... names) throws Exception {
        // Compares the fragment's items, not the views, so it holds as soon as the data changes;
        // called with no names, it waits for an empty list.
        await(() -> rowNames().equals(List.of(names)));
    }

    private List<String> rowNames() {
        List<String> names = new ArrayList<>();
        fragment.items.forEach(radio -> names.add(radio.radio_name));
        return names;
    }

    private List<String> storedIds() {
        List<String> ids = new ArrayList<>();
        for (RadioEntity entity : db.getAllRadio()) {
            ids.add(entity.radio_id);
        }
        return ids;
    }

    /**
     * Only rows the RecyclerView has laid out have a holder, so the position must be on screen.
     */
    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row; Robolectric's media player plays any station's url. */
    private void play(int position) {
        String url = fragment.items.get(position).radio_url;
        // Registers media info for the station's url, a 60,000 ms duration and no preparation
        // delay, so the shadow player can prepare and start that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        row(position).performClick();
    }

    /** Drags a row over the one above it and lets it go, as a long press and a drag do. */
    private void dragOneUp(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(position);
        // Calls the drag callback directly: onMove swaps the row with the one above it, and
        // clearView ends the drag as a drop would; the tests expect the new order to be stored
        // after both calls.
        fragment.simpleCallback.onMove(list, dragged, list.findViewHolderForAdapterPosition(position - 1));
        fragment.simpleCallback.clearView(list, dragged);
    }

    private Dialog openSheet(int position) {
        row(position).findViewById(R.id.img_overflow).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void toggleFavourite(int position) throws Exception {
        openSheet(position).findViewById(R.id.btn_favorite).performClick();
    }

    /** Opens the sheet for a station that is not in the list and taps its favourite button. */
    private void toggleFavouriteInSheet(Radio station) {
        // The sheet can be shown for any Radio object, so a station that is not in the table can
        // be added from it.
        fragment.showBottomSheetDialog(activity.findViewById(R.id.coordinator_layout), station);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_favorite).performClick();
    }

    /** Pulls the list down, as the user's gesture starts the spinner and the refresh. */
    private SwipeRefreshLayout pull() throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        // SwipeRefreshLayout exposes no getter for its listener, so reflection reads the private
        // mListener field; setRefreshing(true) comes first, to match the spinner the gesture would
        // start.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        return swipe;
    }

    /**
     * Registers the account on the server and marks it logged in locally, so the app's favourite
     * changes are expected to reach the server as well.
     */
    private void loggedIn(String email) throws Exception {
        registerOnServer(email, "Ana", "secret1");
        prefs().setLogined(true);
        prefs().setEmail(email);
    }

    private boolean shows(ImageView view, int drawable) {
        // Drawables are compared by their constant state, which matches when both were loaded from
        // the same resource.
        return view.getDrawable().getConstantState().equals(context.getDrawable(drawable).getConstantState());
    }

    @Test
    public void listKeepsTheStoredOrderAndSaysWhenEmpty() throws Exception {
        // Stored in reverse, with sort values 1 then 0, so seeing First before Second proves the
        // list follows sort and not insertion order.
        storeFavourite("x2", "Second", 1);
        storeFavourite("x1", "First", 0);
        openMain("First", "Second");

        toggleFavourite(1);
        awaitRows("First");
        toggleFavourite(0);
        awaitRows();
        // After the last removal the empty layout appears, showing the no_favorite_found text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_no_favorite).getVisibility());
        assertEquals(context.getString(R.string.no_favorite_found),
                ((TextView) activity.findViewById(R.id.no_item_message)).getText().toString());
    }

    @Test
    public void openingAndPullingRefreshTheStationsTheServerHas() throws Exception {
        // The stub server knows station 1 but not 99: opening refreshes 1's name, category, image,
        // url and view count, while 99 keeps its stored values and stays in the list.
        storeFavourite("1", "Old name", 0);
        storeFavourite("99", "Gone station", 1);
        openMain("Radio Sol", "Gone station");
        RadioEntity refreshed = db.getRadio("1");
        assertEquals("Pop", refreshed.category_name);
        assertEquals("radio sol.png", refreshed.radio_image);
        assertEquals("http://localhost:8000/radio-sol.mp3", refreshed.radio_url);
        assertEquals("1520", refreshed.view_count);
        assertEquals("Old category", db.getRadio("99").category_name);

        // Station 1 is set back to old values so the pull has something to refresh; the wait on
        // its category shows the refresh ran, and the spinner must be off once it ends.
        db.updateRadio("Old name", "Old category", "old.png", "http://localhost:8000/old.mp3", "1", "0");
        SwipeRefreshLayout swipe = pull();
        await(() -> "Pop".equals(db.getRadio("1").category_name));
        awaitRows("Radio Sol", "Gone station");
        assertFalse(swipe.isRefreshing());

        // With no active network, the pull stops at once with the internet_not_connected toast and
        // turns the spinner off.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pull();
        assertEquals(context.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aRefreshAfterOneThatFailedHalfwayWorksOnAShorterList() throws Exception {
        // The list opens empty and three favourites are added afterwards, so the first pull works
        // on three stations; moving the address mid-refresh makes it fail after station 1 has
        // already been updated to Pop.
        openMain();
        storeFavourite("1", "Radio Sol", 0);
        storeFavourite("2", "Onda Norte", 1);
        storeFavourite("3", "Flamenco Vivo", 2);
        SwipeRefreshLayout swipe = pull();
        pointAppAt(unreachableUrl());
        await(() -> !swipe.isRefreshing());
        assertEquals("Pop", db.getRadio("1").category_name);

        // Two stations are removed and station 1 is set back, so the second pull runs on one
        // station and must still stop its spinner and show the refreshed name.
        db.deleteRadio("2");
        db.deleteRadio("3");
        db.updateRadio("Old name", "Old category", "old.png", "http://localhost:8000/old.mp3", "1", "0");
        pointAppAt(server.url());
        pull();
        await(() -> !swipe.isRefreshing());
        awaitRows("Radio Sol");
    }

    @Test
    public void dragStoresTheOrderAndKeepsThePlayingStation() throws Exception {
        storeFavourite("1", "Radio Sol", 0);
        storeFavourite("2", "Onda Norte", 1);
        storeFavourite("3", "Flamenco Vivo", 2);
        openMain("Radio Sol", "Onda Norte", "Flamenco Vivo");
        // Playing row 1 sets Constant.position to 1; after the drag the playing station, id 2,
        // sits at position 0, so the position follows it.
        play(1);
        assertEquals(1, Constant.position);

        dragOneUp(1);

        assertEquals(List.of("2", "1", "3"), storedIds());
        assertEquals("2", Constant.item_radio.get(Constant.position).radio_id);
        assertEquals(0, Constant.position);
        awaitRows("Onda Norte", "Radio Sol", "Flamenco Vivo");

        // Removing the playing station from favourites leaves Constant.item_radio alone, so the
        // position still points at id 2, while the next drag stores 3 before 1.
        toggleFavourite(0);
        awaitRows("Radio Sol", "Flamenco Vivo");
        dragOneUp(1);
        assertEquals(List.of("3", "1"), storedIds());
        assertEquals("2", Constant.item_radio.get(Constant.position).radio_id);
    }

    @Test
    public void loggedOutTheSheetChangesOnlyTheLocalTable() throws Exception {
        storeFavourite("1", "Radio Sol", 0);
        openMain("Radio Sol");
        // For a stored station the sheet offers favorite_remove; while logged out, the tap removes
        // the station from the table with no waiting.
        Dialog sheet = openSheet(0);
        assertEquals(context.getString(R.string.favorite_remove),
                ((TextView) sheet.findViewById(R.id.txt_favorite)).getText().toString());
        sheet.findViewById(R.id.btn_favorite).performClick();
        assertNull(db.getRadio("1"));

        // The same button adds a station that is not in the table, again at once.
        toggleFavouriteInSheet(radio("2", "Onda Norte", 0));
        assertNotNull(db.getRadio("2"));
    }

    @Test
    public void loggedInTheSheetChangesTheServersListToo() throws Exception {
        loggedIn("ana@example.com");
        // The server and the table both start with stations 1 and 2 for this account.
        api().addFavourites("1", "ana@example.com", "key").execute();
        api().addFavourites("2", "ana@example.com", "key").execute();
        storeFavourite("1", "Radio Sol", 0);
        storeFavourite("2", "Onda Norte", 1);
        openMain("Radio Sol", "Onda Norte");

        // Removing row 0 takes station 1 out of both the table and the server's list.
        toggleFavourite(0);
        await(() -> db.getRadio("1") == null);
        assertEquals(List.of("2"), serverFavourites("ana@example.com"));

        // The added station 4 gets sort 1 while one row remains, and it is appended to the
        // server's list after 2.
        toggleFavouriteInSheet(radio("4", "Costa Jazz", 0));
        await(() -> db.getRadio("4") != null);
        assertEquals(1, db.getRadio("4").sort);
        assertEquals(List.of("2", "4"), serverFavourites("ana@example.com"));
    }

    @Test
    public void withTheServerOutOfReachTheTableStaysAsItWas() throws Exception {
        loggedIn("ana@example.com");
        storeFavourite("x1", "Radio Sol", 0);
        openMain("Radio Sol");
        // With the server stopped, both requests fail: removing shows msg_failed_remove_favorite,
        // adding shows msg_failed_add_favorite, and the table keeps only x1 both times.
        server.stop();

        toggleFavourite(0);
        awaitToast(context.getString(R.string.msg_failed_remove_favorite));
        assertEquals(List.of("x1"), storedIds());

        toggleFavouriteInSheet(radio("4", "Costa Jazz", 0));
        awaitToast(context.getString(R.string.msg_failed_add_favorite));
        assertEquals(List.of("x1"), storedIds());
    }

    @Test
    public void shareAndReportSendTheSheetsStation() throws Exception {
        storeFavourite("x1", "First", 0);
        storeFavourite("x2", "Second", 1);
        openMain("First", "Second");
        // The first share, made before anything plays, carries row 0's name.
        openSheet(0).findViewById(R.id.btn_share).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains("First"));
        // Playing row 1 must not change which station row 0's sheet shares or reports; both still
        // use First.
        play(1);

        openSheet(0).findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("First"));

        openSheet(0).findViewById(R.id.btn_report).performClick();
        // The report intent wraps a SENDTO email in EXTRA_INTENT, addressed to report_email, whose
        // body holds the name and id as First - x1.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(context.getString(R.string.report_email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("First - x1"));
    }

    @Test
    public void tapPlaysTheStationAndThePlayerShowsItsFavouriteState() throws Exception {
        storeFavourite("x1", "First", 0);
        storeFavourite("x2", "Second", 1);
        openMain("First", "Second");
        play(1);
        // The media player is a private field of MainActivity, read by reflection to reach its
        // shadow state and data source.
        Field field = MainActivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        ShadowMediaPlayer player = shadowOf((MediaPlayer) field.get(activity));
        // The player's state is awaited because playback reaches STARTED only after preparing; its
        // source must then be row 1's url.
        await(() -> player.getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(db.getRadio("x2").radio_url), player.getDataSource());
        assertEquals("Second", ((TextView) activity.findViewById(R.id.txt_radio_name)).getText().toString());
        ImageView favourite = activity.findViewById(R.id.img_favorite);
        // A playing station that is a favourite shows the filled icon; removing it through the
        // sheet switches to the outline icon with no toast.
        assertTrue(shows(favourite, R.drawable.ic_menu_favorite));

        toggleFavourite(1);
        assertTrue(shows(favourite, R.drawable.ic_menu_favorite_outline));
        assertNull(ShadowToast.getLatestToast());
    }

}
