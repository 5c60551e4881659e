package com.Jalretor.Espana.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.Jalretor.Espana.models.Radio;

import java.util.ArrayList;

/**
 * The station rows of AdapterHomeRadio over a list that the caller owns: insertData fills that
 * same list.
 */
public class AdapterRadio extends AdapterHomeRadio {

    private final ArrayList<Radio> items;

    public AdapterRadio(Context context, RecyclerView recyclerView, ArrayList<Radio> items) {
        super(context, items);
        // This is the caller's own list, so insertData changes what the caller holds.
        this.items = items;
    }

    public void insertData(ArrayList<Radio> newItems) {
        // The old size is read before addAll. For example, 10 rows plus 5 new ones announce
        // positions 10 to 14.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

}
