/*
 * Hosts the favourites list in fragment_container and a one-station player below it. A row click
 * reaches onItemRadioClick, which fills Constant's shared queue, shows the station name, sets the
 * favourite icon from the local database through changeFav, and streams the station's URL. A
 * single MediaPlayer is reused across clicks and released in onDestroy.
 */
package com.Jalretor.Espana.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Jalretor.Espana.R;
import com.Jalretor.Espana.database.dao.AppDatabase;
import com.Jalretor.Espana.fragments.FragmentFavorite;
import com.Jalretor.Espana.models.Radio;
import com.Jalretor.Espana.utils.Constant;
import com.Jalretor.Espana.utils.Tools;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Launcher: the favourite stations above a small player.
 */
public class MainActivity extends AppCompatActivity {

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_navigation_light);
        // After a recreation the fragment manager restores the fragment itself, and a new
        // transaction would replace it with a fresh instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new FragmentFavorite())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the sign-up/login item is handled here; any other item goes to the superclass.
        if (item.getItemId() == R.id.signUpOrLogin) {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes a copy of the list the player queue and plays the station at position. The copy keeps
     * the queue as it was when a drag later swaps the caller's list.
     */
    public void onItemRadioClick(ArrayList<Radio> items, int position) {
        Constant.item_radio = new ArrayList<>(items);
        Constant.position = position;
        // The station is read from the copy, so position must be a valid index of items: with five
        // items and position 2, the third station plays.
        Radio radio = Constant.item_radio.get(position);
        ((TextView) findViewById(R.id.txt_radio_name)).setText(radio.radio_name);
        changeFav(radio);

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset returns a used player to the idle state, which is the only state where
            // setDataSource is allowed.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setDataSource(radio.radio_url);
            // prepareAsync returns at once, and playback starts only when the prepared callback
            // fires.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Tools.showMessage(this, getString(R.string.error_loading_radio));
        }
    }

    /**
     * Shows in the player whether the station is a favourite.
     */
    public void changeFav(Radio radio) {
        // A row for the id in the radio table marks a favourite, shown with the filled icon; null
        // gets the outline icon.
        boolean favorite = AppDatabase.getDb(this).get().getRadio(radio.radio_id) != null;
        ((ImageView) findViewById(R.id.img_favorite)).setImageResource(
                favorite ? R.drawable.ic_menu_favorite : R.drawable.ic_menu_favorite_outline);
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

}
