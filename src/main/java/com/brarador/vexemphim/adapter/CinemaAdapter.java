package com.brarador.vexemphim.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarador.vexemphim.data.showtime.LocationCinemaResponse;

import java.util.ArrayList;

/**
 * The cinemas of the chosen area, under the name of their group (chain): a group row, then one
 * row per cinema with its name and address; a tap on a cinema goes to onCinemaClick.
 */
public abstract class CinemaAdapter extends BaseAdapter {
    private final ListView listView;
    private final Activity activity;
    // each row: a CinemaGroup (header) or a GroupCinema
    private final ArrayList<Object> rows = new ArrayList<>();

    /**
     * Rows are flattened in order: each group, then its cinemas. Groups A (2 cinemas) and B (none)
     * give A, a1, a2, B, which is 4 rows. A null list gives 0 rows, and a group with null cinemas
     * gives only its header.
     */
    public CinemaAdapter(ListView listView, Activity activity, ArrayList<LocationCinemaResponse.CinemaGroup> groups) {
        this.listView = listView;
        this.activity = activity;
        if (groups != null) {
            for (LocationCinemaResponse.CinemaGroup group : groups) {
                rows.add(group);
                if (group.cinemas != null) {
                    rows.addAll(group.cinemas);
                }
            }
        }
    }

    public abstract void onCinemaClick(LocationCinemaResponse.CinemaGroup.GroupCinema cinema);

    /**
     * Headers and cinemas both go, and the list shows empty.
     */
    public void clearData() {
        rows.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object row = rows.get(position);
        // A new row is built on every call and convertView is not reused. A recycled row never
        // keeps the other row type's text or click listener.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        // A header gets no click listener, so only cinema rows react to taps.
        if (row instanceof LocationCinemaResponse.CinemaGroup) {
            TextView tvGroup = new TextView(activity);
            tvGroup.setText(((LocationCinemaResponse.CinemaGroup) row).groupName);
            tvGroup.setTypeface(null, Typeface.BOLD);
            layout.addView(tvGroup);
        } else {
            // Anything that is not a CinemaGroup is cast as a cinema; the constructor only adds
            // these two kinds.
            final LocationCinemaResponse.CinemaGroup.GroupCinema cinema = (LocationCinemaResponse.CinemaGroup.GroupCinema) row;
            TextView tvName = new TextView(activity);
            tvName.setText(cinema.cinemaName);
            layout.addView(tvName);
            TextView tvAddress = new TextView(activity);
            tvAddress.setText(cinema.address);
            layout.addView(tvAddress);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCinemaClick(cinema);
                }
            });
        }
        return layout;
    }
}
