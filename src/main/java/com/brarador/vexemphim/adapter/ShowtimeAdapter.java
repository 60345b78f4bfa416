/*
 * Shows cinema showtimes as a ListView of collapsible groups: each CinemaSessionGroup row lists
 * its cinemas, and each cinema lists session times as tags split by format. Only one group is open
 * at a time; a click on a group's header flips its selected flag, clears every other one, rebinds
 * the list and scrolls to it. Cinema rows are inflated once per row index and cached in the
 * recycled FilmViewHolder, then reused or hidden as the bound group changes. Tapping a time tag
 * calls onTimeSelected with that session and its cinema's name and address.
 */
package com.brarador.vexemphim.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.brarador.vexemphim.R;
import com.brarador.vexemphim.common.StringUtils;
import com.brarador.vexemphim.custom.TagGroup;
import com.brarador.vexemphim.data.showtime.CinemaSessionResponse.CinemaSessionGroup;
import com.brarador.vexemphim.data.showtime.CinemaSessionResponse.CinemaSessionGroup.CinemaSessionCinema;
import com.brarador.vexemphim.data.showtime.CinemaSessionResponse.CinemaSessionGroup.CinemaSessionCinema.SessionItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShowtimeAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<CinemaSessionGroup> films;
    private final ListView listView;

    /**
     * Holds the views of one group row; stored as the row view's tag, it follows that view through
     * recycling and carries its cached cinema rows with it.
     */
    public class FilmViewHolder {
        TextView titleText;
        ImageView iconImage;
        LinearLayout contentLayout;
        LinearLayout cinemaListLayout;
        LinearLayout cinemaGroup;
        ImageView arrowImage;
        /**
         * Maps a cinema row index to its CinemaRowHolder; rows are created in index order from 0,
         * so key n matches child n of cinemaListLayout, which bindCinemas relies on when it calls
         * getChildAt.
         */
        Map<Integer, Object> cinemaViews = new HashMap<>();
    }

    /**
     * Views of one cinema row, cached in FilmViewHolder.cinemaViews and rebound for whichever
     * cinema takes that index.
     */
    public class CinemaRowHolder {
        TextView cinemaNameText;
        TextView cinemaAddressText;
        TextView emptyText;
        LinearLayout showtimesContainer;
        TagGroup imaxTags;
        TagGroup tags2D;
        TagGroup tags3D;
        TagGroup tags4D;
        TagGroup tags4DX;
        ImageView lineImage;
    }

    public ShowtimeAdapter(ListView listView, Activity activity, ArrayList<CinemaSessionGroup> films) {
        this.listView = listView;
        this.activity = activity;
        this.films = films;

        // Clears selected on the caller's own group objects so every group starts collapsed; a
        // null or empty list is skipped.
        if (films != null && films.size() > 0) {
            for (int row = 0; row < films.size(); row++) {
                this.films.get(row).selected = false;
            }
        }
    }

    private void bindFormatGroups(final CinemaRowHolder holder, final CinemaSessionCinema cinema) {
        // A cinema with no sessions shows the empty text instead of the format sections; otherwise
        // each version list is read directly, so each must be non-null.
        if (cinema.sessions == null || cinema.sessions.isEmpty()) {
            holder.emptyText.setVisibility(View.VISIBLE);
            holder.showtimesContainer.setVisibility(View.GONE);
        } else {
            holder.emptyText.setVisibility(View.GONE);
            // Each format below hides the parent view of its TagGroup when its list is empty, so
            // that format's whole section disappears; version1 feeds IMAX, version2 2D, version3
            // 3D, version4 4D and version41 4DX.
            holder.showtimesContainer.setVisibility(View.VISIBLE);

            //IMAX
            if (cinema.version1Sessions.size() == 0) {
                ((View) holder.imaxTags.getParent()).setVisibility(View.GONE);
            } else {
                ((View) holder.imaxTags.getParent()).setVisibility(View.VISIBLE);
                fillTimeTags(cinema.version1Sessions, cinema, holder.imaxTags);

            }
            //END IMAX

            //2D
            if (cinema.version2Sessions.size() == 0) {
                ((View) holder.tags2D.getParent()).setVisibility(View.GONE);
            } else {
                ((View) holder.tags2D.getParent()).setVisibility(View.VISIBLE);
                fillTimeTags(cinema.version2Sessions, cinema, holder.tags2D);
            }
            //end 2D

            //3D
            if (cinema.version3Sessions.size() == 0) {
                ((View) holder.tags3D.getParent()).setVisibility(View.GONE);
            } else {
                ((View) holder.tags3D.getParent()).setVisibility(View.VISIBLE);
                fillTimeTags(cinema.version3Sessions, cinema, holder.tags3D);
            }
            //end 3D

            //4D
            if (cinema.version4Sessions.size() == 0) {
                ((View) holder.tags4D.getParent()).setVisibility(View.GONE);
            } else {
                ((View) holder.tags4D.getParent()).setVisibility(View.VISIBLE);
                fillTimeTags(cinema.version4Sessions, cinema, holder.tags4D);
            }
            //end 4D

            //4DX
            if (cinema.version41Sessions.size() == 0) {
                ((View) holder.tags4DX.getParent()).setVisibility(View.GONE);
            } else {
                ((View) holder.tags4DX.getParent()).setVisibility(View.VISIBLE);
                fillTimeTags(cinema.version41Sessions, cinema, holder.tags4DX);
            }
            //end 4DX
        }
    }

    private void bindCinemas(FilmViewHolder vholder, int position) {
        // A collapsed group only hides contentLayout; its cached cinema rows stay attached for
        // reuse when the holder is bound again.
        if (getFilm(position).selected) {
            vholder.contentLayout.setVisibility(View.VISIBLE);

            for (int row = 0; row < getFilm(position).cinemas.size(); row++) {
                final CinemaSessionCinema cinema = getFilm(position).cinemas.get(row);
                CinemaRowHolder holder;
                // A missing key means this holder has never shown a row at this index, so one is
                // inflated and appended; since the loop runs from 0 upward, the new child lands at
                // index row.
                if (!vholder.cinemaViews.containsKey(row)) {
                    LayoutInflater dialogInflater = this.activity.getLayoutInflater();
                    View view = dialogInflater.inflate(R.layout.vxp_item_showtimes_by_cinema, null);

                    vholder.cinemaListLayout.addView(view);

                    holder = new CinemaRowHolder();
                    holder.cinemaNameText = view.findViewById(R.id.tvCinemaName);
                    holder.cinemaAddressText = view.findViewById(R.id.tvCinemaAddress);
                    holder.emptyText = view.findViewById(R.id.tvEmpty);

                    holder.showtimesContainer = view.findViewById(R.id.llShowtimesByCinema);
                    holder.imaxTags = view.findViewById(R.id.tagShowtimesIMAX);
                    holder.tags2D = view.findViewById(R.id.tagShowtimes2D);
                    holder.tags3D = view.findViewById(R.id.tagShowtimes3D);
                    holder.tags4D = view.findViewById(R.id.tagShowtimes4D);
                    holder.tags4DX = view.findViewById(R.id.tagShowtimes4DX);
                    holder.lineImage = view.findViewById(R.id.ivLine);

                    vholder.cinemaViews.put(row, holder);
                } else {
                    holder = (CinemaRowHolder) vholder.cinemaViews.get(row);
                }

                // Re-shows a row that the trailing loop may have hidden while a shorter group was
                // bound to this holder.
                vholder.cinemaListLayout.getChildAt(row).setVisibility(View.VISIBLE);

                holder.cinemaNameText.setText(cinema.name);
                holder.cinemaAddressText.setText(cinema.address);

                // The divider shows under every row but the last, e.g. with 3 cinemas rows 0 and 1
                // show it and row 2 hides it.
                if (row < getFilm(position).cinemas.size() - 1) {
                    holder.lineImage.setVisibility(View.VISIBLE);
                } else {
                    holder.lineImage.setVisibility(View.GONE);
                }

                bindFormatGroups(holder, cinema);
            }

            // Hides cached rows beyond this group's cinemas, e.g. a holder that earlier showed 5
            // cinemas and now shows 3 hides children 3 and 4.
            for (int i = getFilm(position).cinemas.size(); i < vholder.cinemaListLayout.getChildCount(); i++) {
                vholder.cinemaListLayout.getChildAt(i).setVisibility(View.GONE);
            }
        } else {
            vholder.contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empty here, so tag clicks do nothing unless a subclass overrides this method.
     */
    public void onTimeSelected(SessionItem session, String cinemaName, String cinemaAddress) {

    }

    // Shows the session times as tags and forwards tag clicks to onTimeSelected
    private void fillTimeTags(final ArrayList<SessionItem> sessions, final CinemaSessionCinema cinema, TagGroup tagsGroup) {
        ArrayList<String> tags = new ArrayList<>();
        final ArrayList<SessionItem> tagSessions = new ArrayList<>();

        // Each sessionTime is parsed as dd/MM/yyyy HH:mm:ss and only hours and minutes are kept,
        // so a time part of 19:30:00 gives the tag 19:30; a time that fails to parse is dropped
        // from both lists, keeping them the same length and order.
        for (int i = 0; i < sessions.size(); i++) {
            SessionItem f = sessions.get(i);
            try {
                tags.add(new SimpleDateFormat("HH:mm").format(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(f.sessionTime)));
                tagSessions.add(f);
            } catch (Exception ignored) {

            }
        }

        // The TagGroup is reused with its cinema row, so tags and listener are replaced on every
        // bind, and the new listener captures this cinema and this tagSessions list.
        tagsGroup.setTags(tags);
        tagsGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag, int row) {
                // The tag index is used as an index into tagSessions, which holds only the
                // sessions whose time parsed, in tag order.
                SessionItem f = tagSessions.get(row);
                onTimeSelected(f, cinema.name, cinema.address);
            }
        });
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list never asks for a position.
        return films == null ? 0 : films.size();
    }

    @Override
    public Object getItem(int position) {
        return getFilm(position);
    }

    public CinemaSessionGroup getFilm(int position) {
        return films.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot, not the group.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FilmViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new FilmViewHolder();

            LayoutInflater inflater = this.activity.getLayoutInflater();
            view = inflater.inflate(R.layout.vxp_item_showtimes_by_film, parent, false);

            holder.titleText = view.findViewById(R.id.tvNameGroup);
            holder.iconImage = view.findViewById(R.id.ivIcon);
            holder.contentLayout = view.findViewById(R.id.llContent);
            holder.cinemaListLayout = view.findViewById(R.id.llListCinema);
            holder.cinemaGroup = view.findViewById(R.id.llCinemaGroup);
            holder.arrowImage = view.findViewById(R.id.ivArrow);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (FilmViewHolder) view.getTag();
        }

        // Binds this group's cinema rows into the holder, reusing rows cached from any group it
        // showed before.
        bindCinemas(holder, position);

        // An open group tints the arrow with the app color and shows rap_show; a closed one uses
        // gray3 and rap_thugon.
        holder.arrowImage.setColorFilter(ContextCompat.getColor(this.activity, getFilm(position).selected ? R.color.vxp_color_default_app : R.color.vxp_gray3));

        if (getFilm(position).selected) {
            holder.arrowImage.setImageResource(R.drawable.rap_show);
        } else {
            holder.arrowImage.setImageResource(R.drawable.rap_thugon);
        }

        // Set on each bind so the captured position matches the group this view now shows.
        holder.cinemaGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles the clicked group and closes all others, so at most one group is open;
                // clicking the open group closes it and leaves none open.
                for (int row = 0; row < films.size(); row++) {
                    if (row == position) {
                        films.get(row).selected = !films.get(row).selected;
                    } else {
                        films.get(row).selected = false;
                    }
                }

                notifyDataSetChanged();
                // Moves the list to the clicked group after the rebind.
                listView.setSelection(position);
            }
        });

        holder.titleText.setText(getFilm(position).groupName);

        // An empty logo skips the Picasso load and leaves the icon as it is.
        if (!StringUtils.isEmpty(getFilm(position).logo)) {
            Picasso.with(this.activity).load(getFilm(position).logo).into(holder.iconImage);
        }

        return view;
    }
}
