/*
 * Lists the stored favorite radio stations in a single-column list that the user can reorder by
 * long-press drag, and refreshes each stored station from the server one request at a time. The
 * DAO is the source of truth: drags and favorite changes write to it, then displayData rebuilds
 * Radio objects from db.getAllRadio() and hands them to the adapter. When a reorder ends, the
 * rebuilt list can replace the shared player queue in Constant.item_radio, with Constant.position
 * moved to match. Each row's overflow button opens a bottom sheet to add or remove that station as
 * a favorite, share it, or report it by email.
 */
package com.Jalretor.Espana.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Jalretor.Espana.R;
import com.Jalretor.Espana.activities.MainActivity;
import com.Jalretor.Espana.adapters.AdapterRadio;
import com.Jalretor.Espana.database.dao.AppDatabase;
import com.Jalretor.Espana.database.dao.DAO;
import com.Jalretor.Espana.database.dao.RadioEntity;
import com.Jalretor.Espana.database.prefs.AdsPref;
import com.Jalretor.Espana.database.prefs.SharedPref;
import com.Jalretor.Espana.models.Radio;
import com.Jalretor.Espana.rests.ApiInterface;
import com.Jalretor.Espana.rests.RestAdapter;
import com.Jalretor.Espana.utils.Constant;
import com.Jalretor.Espana.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentFavorite extends Fragment {

    /**
     * The list object given to the adapter in onCreateView. Drag callbacks swap entries in it in
     * place, and clearView writes its order into the database.
     */
    ArrayList<Radio> items = new ArrayList<>();
    RecyclerView recyclerView;
    AdapterRadio adapterRadio;
    View rootView;
    /**
     * Set in onAttach, so every later callback assumes the host is a MainActivity.
     */
    private MainActivity activity;
    /**
     * Obtained in onCreateView. Every method below reads and writes favorites through it.
     */
    private DAO db;
    private BottomSheetDialog mBottomSheetDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout lytParent;
    Tools tools;
    SharedPref sharedPref;
    AdsPref adsPref;
    /**
     * Recomputed from db.getRadio each time the sheet opens and each time its favorite button is
     * tapped, so it reflects the table at that moment.
     */
    boolean isFavorite;

    /**
     * Set in onCreateView and returned by GetInstance. It holds the most recently created view's
     * fragment and is null until the first onCreateView.
     */
    public static FragmentFavorite instance;
    /**
     * Set true by clearView just before refreshData, and read and reset by the next displayData.
     * It is how displayData tells a reorder apart from a plain reload.
     */
    boolean isSwapping = false;

    /**
     * Drag-only callback. The movement flags actually used come from the getMovementFlags override
     * below, and swipe flags are 0 there.
     */
    ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
            0) {

        @Override
        public boolean isItemViewSwipeEnabled() {
            // With swiping disabled and no swipe flags, onSwiped has nothing to handle and stays
            // empty.
            return false;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Any row starts a drag on long press, so no drag handle or startDrag call is needed.
            return true;
        }


        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Each onMove is one step of a drag, so a long drag arrives as several swaps. Dragging
            // A over B and then C in [A,B,C] gives swap(0,1) then swap(1,2), which leaves [B,C,A].
            final int fromPos = viewHolder.getAdapterPosition();
            final int toPos = target.getAdapterPosition();
            Collections.swap(items, fromPos, toPos);
            // notifyItemMoved animates the row instead of rebinding everything. Returning true
            // tells ItemTouchHelper the move happened, so it keeps tracking the row at its new
            // position.
            Objects.requireNonNull(recyclerView.getAdapter()).notifyItemMoved(fromPos, toPos);
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Only the start of a drag is handled here. At the end, viewHolder is null and the
            // cleanup happens in clearView.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                if (viewHolder != null) {
                    View item = viewHolder.itemView;
                    item.setBackgroundColor(Color.LTGRAY);
                    // Pull-to-refresh is turned off while dragging so a vertical drag is not taken
                    // as a refresh gesture. clearView turns it back on.
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // clearView runs at the end of every drag, even one that moved nothing, so the steps
            // below always run once per drag.
            super.clearView(recyclerView, viewHolder);
            // Undoes the LTGRAY highlight with the background that matches the current theme.
            if (sharedPref.getIsDarkTheme()) {
                viewHolder.itemView.setBackgroundColor(
                        ContextCompat.getColor(viewHolder.itemView.getContext(), android.R.color.transparent));
            } else {
                viewHolder.itemView.setBackgroundColor(
                        ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white));
            }
            swipeRefreshLayout.setEnabled(true);

            // persist the new order
            for (int i = 0; i < items.size(); i++) {
                // The sort value becomes the list index. For [B,C,A], B is written with 0, C with
                // 1 and A with 2.
                db.update(i, items.get(i).radio_id);
            }
            // The flag must be set before refreshData, because displayData reads it to decide
            // whether to replace the player queue. updateFav runs first, so it sees the queue as
            // it was before the replacement.
            isSwapping = true;
            updateFav();
            refreshData();

        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host other than MainActivity makes this cast throw ClassCastException.
        this.activity = (MainActivity) context;
    }

    /**
     * Cursor into the entity list for the one-at-a-time refresh in getUpdateDetails. It goes back
     * to 0 when the last entity finishes, or when it lies beyond the list of the next refresh.
     * After a network failure or an HTTP error it keeps its value, so the next refresh resumes
     * from that entry.
     */
    int index = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        instance = this;
        db = AppDatabase.getDb(getContext()).get();

        tools = new Tools(activity);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // A staggered grid with one vertical span lays the rows out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(simpleCallback);
        // Attaching the callback is what enables the long-press drag behaviour defined above.
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        sharedPref = new SharedPref(activity);
        adsPref = new AdsPref(activity);

        //set data and list adapter
        adapterRadio = new AdapterRadio(activity, recyclerView, items);
        recyclerView.setAdapter(adapterRadio);

        // on item list clicked
        adapterRadio.setOnItemClickListener((v, obj, position) ->
                activity.onItemRadioClick(items, position));

        // The coordinator layout is passed as the anchor view for the snackbars the sheet shows.
        adapterRadio.setOnItemOverflowClickListener((v, obj, position) ->
                showBottomSheetDialog(activity.findViewById(R.id.coordinator_layout), obj));

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // getUpdateDetails reads entities.get(index), so it is called only when at least one
        // favorite exists.
        if (db.getAllRadio().size() > 0) {
            getUpdateDetails(db.getAllRadio());
        }

        // When there are no favorites, the spinner is stopped right away, because no request would
        // ever stop it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (db.getAllRadio().size() > 0) {
                getUpdateDetails(db.getAllRadio());
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }

        });

        return rootView;
    }

    public static FragmentFavorite GetInstance() {
        return instance;
    }

    /**
     * Passes the playing station of the player queue to the activity so its favorite state can be
     * redrawn after the favorites table changes.
     */
    public void updateFav() {
        // Uses Constant.position as it stands to pick the playing station in the queue. At least
        // one queued item is required before anything is passed on.
        if (Constant.item_radio != null && Constant.item_radio.size() >= 1) {
            activity.changeFav(Constant.item_radio.get(Constant.position));
        }
    }

    /**
     * Keeps the same station playing after a reorder. Constant.position is moved to wherever that
     * radio_id now sits. If the position is out of range, nothing changes and true is returned; if
     * the id is missing from the new list, nothing changes and false is returned.
     */
    private boolean syncCurrentPlayingPosition(ArrayList<Radio> newList) {
        if (Constant.item_radio == null || Constant.item_radio.isEmpty() ||
                Constant.position < 0 || Constant.position >= Constant.item_radio.size()) {
            return true;
        }

        // Get the currently playing item
        Radio currentlyPlaying = Constant.item_radio.get(Constant.position);

        // Find the new position of the currently playing item
        for (int i = 0; i < newList.size(); i++) {
            // Matches on radio_id. With queue [A,B,C], position 1 (B) and new list [C,A,B], the
            // position becomes 2.
            if (newList.get(i).radio_id.equals(currentlyPlaying.radio_id)) {
                Constant.position = i;
                return true;
            }
        }
        return false;
    }

    /**
     * Renumbers every stored favorite with its index in db.getAllRadio() order, so 3 rows get sort
     * values 0, 1 and 2 with no gaps.
     */
    private void updateSorting() {
        if (db.getAllRadio().size() > 0) {
            List<RadioEntity> entities = db.getAllRadio();
            if (entities.size() > 0) {

                for (int i = 0; i < entities.size(); i++) {
                    RadioEntity entity = entities.get(i);
                    db.update(i,entity.radio_id);
                }

            }
        }
    }

    // refreshes the stored favorites one by one from the server
    private void getUpdateDetails(List<RadioEntity> entities) {
        // The caller must pass a non-empty list, which every call site checks with size() > 0.
        // An index left by a failed or overlapping refresh may lie beyond a now shorter list.
        if (index >= entities.size()) {
            index = 0;
        }
        // One station is refreshed per call. The next one is requested only from this request's
        // callback, so at most one request from a chain is in flight.
        RadioEntity entity = entities.get(index);
        // When offline, a message is shown, the spinner stops and index keeps its value.
        if (Tools.isNetworkAvailable(activity)) {
            // The API client is built from the base URL stored in preferences at the time of each
            // call.
            ApiInterface apiInterface = RestAdapter.createAPI(tools.getSharedPref().getBaseUrl());
            Call<JsonObject> call = apiInterface.getUpdateFavouriteDetails(entity.radio_id, "YOUR_API_KEY");
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    // The body is null for a non-success HTTP status or an empty body. That case
                    // is routed to onFailure, which stops the spinner.
                    JsonObject obj = response.body();
                    if (obj != null) {
                        // A "failed" status skips this station without touching its row, but still
                        // advances the chain.
                        if (obj.has("status") && Objects.equals(obj.get("status").getAsString(), "failed")) {
                            // For 3 entities, index goes 0, 1, 2. At 2, which equals size-1, the
                            // list is redrawn from the database and index is reset to 0.
                            if (index == entities.size() - 1) {
                                Tools.hideLoading();

                                if (db.getAllRadio().size() > 0) {
                                    displayData(db.getAllRadio());
                                }

                                index = 0;
                                swipeRefreshLayout.setRefreshing(false);

                            } else {
                                index++;
                                // Recurses with the same entities list that the chain started
                                // with, not a fresh read.
                                getUpdateDetails(entities);
                            }
                        } else {
                            // Fields are read from the success JSON and written to the row keyed
                            // by radio_id. updateRadio is given no sort value.
                            String name = obj.get("radio_name").getAsString();
                            String category_name = obj.get("category_name").getAsString();
                            String url = obj.get("radio_url").getAsString();
                            String image = obj.get("radio_image").getAsString();
                            String viewCount = obj.get("radio_click").getAsString();

                            db.updateRadio(
                                    name,
                                    category_name,
                                    image,
                                    url,
                                    entity.radio_id,
                                    viewCount);

                            if (index == entities.size() - 1) {
                                Tools.hideLoading();

                                if (db.getAllRadio().size() > 0) {
                                    displayData(db.getAllRadio());
                                }

                                index = 0;
                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                index++;
                                getUpdateDetails(entities);
                            }

                        }
                    } else {
                        onFailure(call, new HttpException(response));
                    }
                }

                @Override
                public void onFailure(@NonNull final Call<JsonObject> call, @NonNull Throwable t) {
                    // Only the loading dialog and the spinner are cleared. displayData is not
                    // called, so the list keeps what was last shown.
                    Tools.hideLoading();
                    swipeRefreshLayout.setRefreshing(false);

                }
            });
        } else {
            Tools.showMessage(activity, activity.getString(R.string.internet_not_connected));
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws from the database each time the fragment resumes, so favorites changed while it
        // was hidden appear.
        if (db.getAllRadio().size() > 0) {
            displayData(db.getAllRadio());
        }

    }

    private void displayData(final List<RadioEntity> entities) {
        // A new list per call. On a reorder, this is the object that may become
        // Constant.item_radio.
        ArrayList<Radio> items = new ArrayList<>();
        for (RadioEntity entity : entities) {
            Radio obj = new Radio();
            obj.radio_id = entity.radio_id;
            obj.radio_name = entity.radio_name;
            obj.radio_image = entity.radio_image;
            obj.radio_url = entity.radio_url;
            obj.category_name = entity.category_name;
            obj.view_count = entity.view_count;
            obj.sort = entity.sort;
            items.add(obj);
        }
        // Only a reorder replaces the player queue, and only when the playing station is among the
        // favourites. A plain reload or an add or remove leaves the playing list alone.
        if (isSwapping) {
            if (syncCurrentPlayingPosition(items)) {
                // A null, empty or out-of-range queue also yields true, so the favorites then
                // become the queue as well.
                Constant.item_radio = items;
            }
            isSwapping = false;
        }
        // The empty view is hidden first and shown again below only when the database returned no
        // rows.
        showNoItemView(false);
        // Posting runs the reset and insert after the current event. This keeps adapter data from
        // being changed while RecyclerView is still inside a drag callback or a layout pass.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapterRadio.resetListData();
                adapterRadio.insertData(items);
            }
        });

        if (entities.size() == 0) {
            showNoItemView(true);
        }

    }

    private void showNoItemView(boolean show) {
        // Both views are looked up again on each call, and the message is reset every time.
        View lyt_no_item = rootView.findViewById(R.id.lyt_no_favorite);
        ((TextView) rootView.findViewById(R.id.no_item_message)).setText(R.string.no_favorite_found);
        if (show) {
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            lyt_no_item.setVisibility(View.GONE);
        }
    }

    // for bottom sheet Object method
    public void showBottomSheetDialog(View view, Radio obj) {
        // A new sheet is built for each overflow tap. obj is the adapter's Radio for that row, and
        // view anchors the snackbars.
        final View sheetView = activity.getLayoutInflater().inflate(R.layout.include_bottom_sheet, null);
        FrameLayout bottom = sheetView.findViewById(R.id.bottom_sheet);
        ImageView imgRadio = sheetView.findViewById(R.id.sheet_radio_image);
        TextView text_radio_title = sheetView.findViewById(R.id.sheet_radio_name);
        TextView text_radio_category = sheetView.findViewById(R.id.sheet_category_name);
        TextView title = sheetView.findViewById(R.id.txt_favorite);
        ImageView icon = sheetView.findViewById(R.id.img_favorite);
        ImageView imgShare = sheetView.findViewById(R.id.img_share);
        ImageView imgReport = sheetView.findViewById(R.id.img_report);
        // The image path is base URL + "/upload/" + file name with spaces turned into %20. "my
        // logo.png" becomes ".../upload/my%20logo.png".
        Glide.with(activity).load(sharedPref.getBaseUrl() + "/upload/" + obj.radio_image.replace(" ", "%20"))
                .placeholder(R.drawable.ic_thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgRadio);
        text_radio_title.setText(obj.radio_name);
        text_radio_category.setText(obj.category_name);

        // Background and icon tints follow the dark-theme preference.
        if (sharedPref.getIsDarkTheme()) {
            bottom.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_dark));
            icon.setColorFilter(ContextCompat.getColor(activity, R.color.color_white));
            imgShare.setColorFilter(ContextCompat.getColor(activity, R.color.color_white));
            imgReport.setColorFilter(ContextCompat.getColor(activity, R.color.color_white));
        } else {
            bottom.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_default));
            icon.setColorFilter(ContextCompat.getColor(activity, R.color.grey_dark));
            imgShare.setColorFilter(ContextCompat.getColor(activity, R.color.grey_dark));
            imgReport.setColorFilter(ContextCompat.getColor(activity, R.color.grey_dark));
        }

        LinearLayout lytFavorite = sheetView.findViewById(R.id.btn_favorite);
        LinearLayout lytShare = sheetView.findViewById(R.id.btn_share);
        LinearLayout lytReport = sheetView.findViewById(R.id.btn_report);

        // add or remove favorite
        lytFavorite.setOnClickListener(v -> {
            if (Tools.isNetworkAvailable(activity)) {
                // Favorite state is read again when the button is tapped, not reused from when the
                // sheet opened.
                isFavorite = db.getRadio(obj.radio_id) != null;
                ApiInterface apiInterface = RestAdapter.createAPI(tools.getSharedPref().getBaseUrl());
                // If no email is stored, the favorite is changed only locally. Otherwise the
                // server call must succeed before the local row changes, and a failure or an HTTP
                // error status leaves the local state untouched. The returned Boolean is not
                // looked at.
                if (isFavorite) {
                    if (TextUtils.isEmpty(tools.getSharedPref().getEmail())) {
                        db.deleteRadio(obj.radio_id);
                        icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_star_outline));
                        Snackbar.make(view, R.string.favorite_removed, Snackbar.LENGTH_SHORT).show();
                        // The list is redrawn before the activity is told, so both show the
                        // removal.
                        refreshData();
                        updateFav();
                    } else {
                        Tools.showLoading(activity);
                        Call<Boolean> call = apiInterface.delFavourites(obj.radio_id, tools.getSharedPref().getEmail(), "YOUR_API_KEY");
                        call.enqueue(new Callback<Boolean>() {
                            @Override
                            public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                Tools.hideLoading();
                                db.deleteRadio(obj.radio_id);
                                icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_star_outline));
                                Snackbar.make(view, R.string.favorite_removed, Snackbar.LENGTH_SHORT).show();
                                Tools.hideLoading();
                                refreshData();
                                updateFav();
                            }

                            @Override
                            public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {
                                Tools.hideLoading();
                                Tools.showMessage(activity, activity.getString(R.string.msg_failed_remove_favorite));
                            }
                        });
                    }
                } else {
                    if (TextUtils.isEmpty(tools.getSharedPref().getEmail())) {
                        // A new favorite is placed at the end: with 4 stored rows, it gets sort 4.
                        // In the server branch, this count is taken when the response arrives.
                        obj.sort = db.getAllRadio().size();
                        db.insertRadio(RadioEntity.entity(obj));
                        icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_star_white));
                        Snackbar.make(view, R.string.favorite_added, Snackbar.LENGTH_SHORT).show();
                        refreshData();
                        updateFav();
                    } else {
                        Tools.showLoading(activity);
                        Call<Boolean> call = apiInterface.addFavourites(obj.radio_id, tools.getSharedPref().getEmail(), "YOUR_API_KEY");

                        call.enqueue(new Callback<Boolean>() {
                            @Override
                            public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                Tools.hideLoading();

                                obj.sort = db.getAllRadio().size();
                                db.insertRadio(RadioEntity.entity(obj));
                                icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_star_white));
                                Snackbar.make(view, R.string.favorite_added, Snackbar.LENGTH_SHORT).show();
                                Tools.hideLoading();

                                refreshData();
                                updateFav();
                            }

                            @Override
                            public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {
                                Tools.hideLoading();
                                Tools.showMessage(activity, activity.getString(R.string.msg_failed_add_favorite));
                            }
                        });
                    }
                }
            }

            // Dismisses right after the tap, before any server reply. The callbacks still use the
            // captured icon and view. When offline, the tap only closes the sheet.
            mBottomSheetDialog.dismiss();
        });

        // share bottom sheet
        lytShare.setOnClickListener(v -> {
            // Shares the radio this sheet was opened for.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_radio_text) + " - " + (obj.radio_name + "\n" + activity.getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=com.Jalretor.Espana"));
            activity.startActivity(share);
            mBottomSheetDialog.dismiss();

        });

        // Report bottom sheet
        lytReport.setOnClickListener(v -> {
            try {
                // The version name goes into the report body. If it can't be found, the outer
                // catch skips the email entirely but the sheet is still dismissed.
                String appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                String body = "\n" + obj.radio_name + " - " + obj.radio_id + " " + this.getString(R.string.email_message) +
                        "\n" + "\nDevice OS : Android " +
                        "\n Device OS version : " + Build.VERSION.RELEASE +
                        "\n App Version : " + appVersion +
                        "\n Device Brand : " + Build.BRAND +
                        "\n Device Model : " + Build.MODEL +
                        "\n Device Manufacturer : " + Build.MANUFACTURER;
                String to = activity.getString(R.string.report_email);
                String subject = obj.radio_name + " " + this.getString(R.string.email_subject) + " - " + this.getResources().getString(R.string.app_name);
                // SENDTO with a bare mailto: URI limits the choices to email apps. The recipient
                // comes from EXTRA_EMAIL, which must be a String array.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                email.putExtra(Intent.EXTRA_SUBJECT, subject);
                email.putExtra(Intent.EXTRA_TEXT, body);

                try {
                    // If no email app can handle the chooser, ActivityNotFoundException is caught
                    // and a toast is shown instead.
                    activity.startActivity(Intent.createChooser(email, activity.getResources().getString(R.string.menu_report)));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity.getApplicationContext(),
                            "There are no email clients installed.",
                            Toast.LENGTH_SHORT).show();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            mBottomSheetDialog.dismiss();
        });

        // The dialog is created after the listeners are wired. Those listeners read
        // mBottomSheetDialog only when clicked, so they dismiss this dialog.
        if (sharedPref.getIsDarkTheme()) {
            mBottomSheetDialog = new BottomSheetDialog(activity, R.style.SheetDialogDark);
        } else {
            mBottomSheetDialog = new BottomSheetDialog(activity, R.style.SheetDialogLight);
        }

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
        // The dismiss listener clears the field, so a closed sheet is not kept.
        mBottomSheetDialog.setOnDismissListener(dialog -> mBottomSheetDialog = null);

        // The label and icon show the favorite state at the moment the sheet opens.
        isFavorite = db.getRadio(obj.radio_id) != null;
        if (isFavorite) {
            title.setText(activity.getString(R.string.favorite_remove));
            icon.setImageResource(R.drawable.ic_menu_favorite);
        } else {
            title.setText(activity.getString(R.string.favorite_add));
            icon.setImageResource(R.drawable.ic_menu_favorite_outline);
        }
    }


    /**
     * Rebuilds the list from the database. It is called after a reorder and after each favorite
     * add or remove.
     */
    public void refreshData() {
        displayData(db.getAllRadio());
    }
}
