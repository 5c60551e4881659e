/*
 * Shows a list of Radio items as rows with a name, a category and an image loaded from the
 * server's upload folder. Row taps and overflow-button taps are forwarded to listeners set by the
 * host. Row taps pass through a one-second guard held in the adapter-wide clicked flag, so a tap
 * on any row blocks taps on every row until the delay ends; overflow taps have no such guard. The
 * list is held by reference, replaced by setItems and emptied in place by resetListData, and each
 * change redraws all rows.
 */
package com.Jalretor.Espana.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Jalretor.Espana.R;
import com.Jalretor.Espana.database.prefs.SharedPref;
import com.Jalretor.Espana.models.Radio;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AdapterHomeRadio extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same list object the caller passed; it is not copied, so clearing it also empties the
     * caller's list.
     */
    private ArrayList<Radio> items;

    /**
     * Shared by all rows; set on a row tap and cleared by a delayed task.
     */
    private boolean clicked=false;

    public Context context;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemOverflowClickListener mOnItemOverflowClickListener;
    SharedPref sharedPref;

    public interface OnItemClickListener {
        void onItemClick(View view, Radio obj, int pos);
    }

    public interface OnItemOverflowClickListener {
        void onItemOverflowClick(View view, Radio obj, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public void setOnItemOverflowClickListener(final OnItemOverflowClickListener mItemOverflowClickListener) {
        this.mOnItemOverflowClickListener = mItemOverflowClickListener;
    }
    /**
     * Looks up each row's child views once per inflated row, so binding does not search the view
     * tree again.
     */
    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtRadio;
        public TextView txtCategory;
        public TextView txtViewCount;
        public LinearLayout lytViewCount;
        public ImageView imgRadio;
        public ImageButton imgOverflow;
        public LinearLayout lytParent;

        public OriginalViewHolder(View v) {
            super(v);
            txtRadio = v.findViewById(R.id.txt_radio);
            txtCategory = v.findViewById(R.id.txt_category);
            txtViewCount = v.findViewById(R.id.txt_view_count);
            lytViewCount = v.findViewById(R.id.lyt_view_count);
            imgRadio = v.findViewById(R.id.img_radio);
            imgOverflow = v.findViewById(R.id.img_overflow);
            lytParent = v.findViewById(R.id.lyt_parent);
        }
    }

    public AdapterHomeRadio(Context context, ArrayList<Radio> items) {
        this.items = items;
        this.context = context;
        sharedPref = new SharedPref(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_radio, parent, false);
        return new AdapterHomeRadio.OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only this holder type is ever created, so the check always passes; it guards the cast.
        if (holder instanceof AdapterHomeRadio.OriginalViewHolder) {
            final Radio radio = items.get(position);
            AdapterHomeRadio.OriginalViewHolder view = (AdapterHomeRadio.OriginalViewHolder) holder;

            view.txtRadio.setText(radio.radio_name);
            view.txtCategory.setText(radio.category_name);
            // The view-count area is hidden on every bind, so recycled rows never show it.
            view.lytViewCount.setVisibility(View.GONE);

            // The URL is the base URL plus /upload/ plus the file name, with only spaces encoded;
            // a file named "my pic.png" becomes the base URL followed by "/upload/my%20pic.png".
            // Images are decoded at 300 by 300 pixels, and ALL caches both the downloaded and the
            // resized image on disk.
            Glide.with(this.context)
                    .load(sharedPref.getBaseUrl()+"/upload/" + radio.radio_image.replace(" ", "%20"))
                    .apply(new RequestOptions().override(300, 300))
                    .placeholder(R.drawable.ic_thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view.imgRadio);



            // SRC_IN keeps the icon's shape and replaces its color with the theme's icon color.
            if(sharedPref.getIsDarkTheme()){
                view.imgOverflow.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
            }else{
                view.imgOverflow.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
            }
            // Listeners are set on every bind, replacing those from the row's previous item, and
            // they capture this bind's radio and position.
            view.imgOverflow.setOnClickListener(overflowView -> {
                if (mOnItemOverflowClickListener != null) {
                    mOnItemOverflowClickListener.onItemOverflowClick(overflowView, radio, position);
                }
            });

            view.lytParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ignore repeated taps for one second
                    if(clicked){
                        return;
                    }else{
                        clicked=true;
                    }
                    // Handler() posts to the current thread's looper; after 1000 ms the flag
                    // clears, whether or not a listener ran.
                    new Handler().postDelayed(() -> clicked = false, 1000);

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, radio, position);
                    }
                }
            });
        }
    }

    public void setItems(ArrayList<Radio> items) {
        this.items = items;
        // notifyDataSetChanged redraws every row because no finer change is reported.
        notifyDataSetChanged();
    }

    public void resetListData() {
        // Clears the list in place, so the caller's reference is emptied too.
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items must not be null here or in onBindViewHolder.
        return items.size();
    }

}
