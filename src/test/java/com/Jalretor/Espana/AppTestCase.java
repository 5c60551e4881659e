/*
 * Base of the Robolectric tests. Before each test it starts a StubServer serving
 * stubs/stations.json, writes the server's address into the app's settings, empties the favourites
 * table and resets the shared player queue; after each test it stops the server. Helpers call the
 * server directly, poll the main looper until a condition holds, and build or store stations.
 */
package com.Jalretor.Espana;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.Jalretor.Espana.callbacks.CallbackBase;
import com.Jalretor.Espana.database.dao.AppDatabase;
import com.Jalretor.Espana.database.dao.DAO;
import com.Jalretor.Espana.database.dao.RadioEntity;
import com.Jalretor.Espana.database.prefs.SharedPref;
import com.Jalretor.Espana.models.Radio;
import com.Jalretor.Espana.rests.ApiInterface;
import com.Jalretor.Espana.rests.RestAdapter;
import com.Jalretor.Espana.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stubs/ server on a free port and points the app at it, with an empty favourites table.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;
    protected Context context;
    protected DAO db;

    @Before
    public void startServer() throws Exception {
        // The address actually in use is read back from server.url().
        server = new StubServer(0, Path.of("stubs", "stations.json"));
        context = RuntimeEnvironment.getApplication();
        pointAppAt(server.url());
        db = AppDatabase.getDb(context).get();
        // Favourites stored earlier are removed, so each test starts from an empty table.
        db.deleteAllRadio();
        // Constant's fields are static, so the queue and the position are reset by hand.
        Constant.item_radio = new ArrayList<>();
        Constant.position = 0;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Sets the server address that the app reads before each request. */
    protected void pointAppAt(String baseUrl) {
        // commit writes synchronously, so the next request already reads this base_url from the
        // same "setting" file that SharedPref uses.
        context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("base_url", baseUrl).commit();
    }

    /** An address on this machine where nothing listens, so requests to it fail. */
    protected static String unreachableUrl() throws IOException {
        // Binding port 0 on loopback gets a free port, and the socket closes when the try block
        // ends, leaving that port with no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://localhost:" + socket.getLocalPort();
        }
    }

    protected SharedPref prefs() {
        return new SharedPref(context);
    }

    protected ApiInterface api() {
        // Built from server.url() on each call, so it ignores the address stored in the settings.
        return RestAdapter.createAPI(server.url());
    }

    /** Registers an account on the server, as another device of the user would have. */
    protected void registerOnServer(String email, String name, String password) throws Exception {
        CallbackBase answer = api().doRegister(email, "key", name, password, "1990", "female").execute().body();
        // Fails the test at once unless the status contains "success".
        assertTrue(answer.status.contains("success"));
    }

    protected List<String> serverFavourites(String email) throws Exception {
        List<String> ids = new ArrayList<>();
        api().getFavourites(email, "key").execute().body().posts.forEach(radio -> ids.add(radio.radio_id));
        return ids;
    }

    /** Waits until the server holds the station among the account's favourites. */
    protected void awaitServerFavourite(String email, String id) throws InterruptedException {
        await(() -> {
            try {
                return serverFavourites(email).contains(id);
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so a failed request becomes an
                // AssertionError that ends the test.
                throw new AssertionError(e);
            }
        });
    }

    /** Runs the main looper until the condition holds, as the answers of the server come in. */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs everything posted to the main looper, including Retrofit callbacks
            // posted through the main handler.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Polling fails with "timed out" ten seconds after it starts; a condition that holds
            // on the third poll returns after about 40 ms of sleep.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Radio radio(String id, String name, int sort) {
        Radio radio = new Radio();
        radio.radio_id = id;
        radio.radio_name = name;
        // Every station gets the same category, image, URL and view count; only the id, name and
        // sort differ.
        radio.category_name = "Old category";
        radio.radio_image = "old.png";
        radio.radio_url = "http://localhost:8000/old.mp3";
        radio.view_count = "0";
        radio.sort = sort;
        return radio;
    }

    protected void storeFavourite(String id, String name, int sort) {
        // Going through RadioEntity.entity stamps saved_date with the time of this call.
        db.insertRadio(RadioEntity.entity(radio(id, name, sort)));
    }

}
