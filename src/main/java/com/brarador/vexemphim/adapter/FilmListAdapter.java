/*
 * Backs a ListView of films split into two tabs by status: films with status "2" show a booking
 * button, and films with status "1" show a release date. The constructor and setFilms sort
 * incoming films into two lists. The mode string then picks which list getCount, getItem,
 * getItemId and getView read, so mode and lists must agree before the list redraws. Subclasses
 * supply onFilmClick for the booking button and may override onItemClick for taps on the whole
 * row. Rows reuse a FilmViewHolder stored as the view tag, and posters load through Picasso.
 */
package com.brarador.vexemphim.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brarador.vexemphim.R;
import com.brarador.vexemphim.common.StringUtils;
import com.brarador.vexemphim.data.showtime.FilmListResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public abstract class FilmListAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Either "2" for the booking list or "1" for the upcoming list; any other value makes the
     * adapter report zero rows and return null items.
     */
    private String mode;
    /**
     * Films whose statusId is neither "2" nor "1" go into neither list and are never shown.
     */
    private final ArrayList<FilmListResponse.Film>  bookingFilms = new ArrayList<>();
    private final ArrayList<FilmListResponse.Film>  upcomingFilms = new ArrayList<>();
    /**
     * Kept so setMode can scroll back to the top after switching lists.
     */
    private ListView listView;

    public FilmListAdapter(ListView listView, Activity activity, ArrayList<FilmListResponse.Film> films, String mode){
        super();
        this.listView = listView;
        this.activity = activity;
        this.mode = mode;

        // compareTo == 0 is an exact string match, so a null statusId throws NullPointerException
        // here; setFilms uses the same split.
        for (FilmListResponse.Film film : films) {
            if (film.statusId.compareTo("2") == 0) bookingFilms.add(film) ;
            else if (film.statusId.compareTo("1") == 0) upcomingFilms.add(film);
        }
    }

    /**
     * Switches which list the adapter reads and redraws, then jumps to row 0 so the old list's
     * scroll position is not carried into the new list, which may be shorter.
     */
    public void setMode(String mode) {
        this.mode = mode;
        notifyDataSetChanged();
        listView.setSelection(0);
    }

    /**
     * Replaces both lists from a fresh response while keeping the current mode; the caller's list
     * is only read, not kept.
     */
    public void setFilms(ArrayList<FilmListResponse.Film> films) {
        // Cleared first so films from the previous response do not remain next to the new ones.
        bookingFilms.clear();
        upcomingFilms.clear();

        for (FilmListResponse.Film film : films) {
            if (film.statusId.compareTo("2") == 0) bookingFilms.add(film) ;
            else if (film.statusId.compareTo("1") == 0) upcomingFilms.add(film);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mode.compareTo("2") == 0){
            return bookingFilms != null ? bookingFilms.size() : 0;
        } else if(mode.compareTo("1") == 0) {
            return upcomingFilms != null ? upcomingFilms.size() : 0;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        if (mode.compareTo("2") == 0){
            return bookingFilms.get(i);
        } else if(mode.compareTo("1") == 0) {
            return upcomingFilms.get(i);
        } else {
            return null;
        }
    }

    /**
     * Row ids are the film ids parsed as longs, so a non-numeric filmId throws
     * NumberFormatException.
     */
    @Override
    public long getItemId(int i) {
        if (mode.compareTo("2") == 0){
            return Long.parseLong(bookingFilms.get(i).filmId);
        } else if(mode.compareTo("1") == 0) {
            return Long.parseLong(upcomingFilms.get(i).filmId);
        } else {
            return -1;
        }
    }

    /**
     * Receives the row's film when its booking button is tapped.
     */
    public abstract void onFilmClick(FilmListResponse.Film film);

    /**
     * Does nothing by default; subclasses override it to react to taps anywhere on the row.
     */
    public void onItemClick(int position){

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final FilmViewHolder filmViewHolder;

        // Child views are looked up once per new row; recycled rows get them back from the tag.
        if(convertView == null){
            filmViewHolder = new FilmViewHolder();

            convertView = this.activity.getLayoutInflater().inflate(R.layout.vxp_item_film, parent, false);

            filmViewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.ivFilmThumbnail);
            filmViewHolder.filmName =(TextView) convertView.findViewById(R.id.tvFilmName);
            filmViewHolder.category = (TextView) convertView.findViewById(R.id.tvCategory);
            filmViewHolder.duration = (TextView) convertView.findViewById(R.id.tvDuration);
            filmViewHolder.booking = (TextView) convertView.findViewById(R.id.tvBooking);
            filmViewHolder.releaseTime = (TextView) convertView.findViewById(R.id.tvTimeRelease);
            filmViewHolder.imdb = (TextView) convertView.findViewById(R.id.tvIMDb);

            convertView.setTag(filmViewHolder);

        }else {
            filmViewHolder = (FilmViewHolder) convertView.getTag();
        }

        final FilmListResponse.Film film = (FilmListResponse.Film) getItem(position);

        // With an unknown mode getItem gives null, and the row is returned without binding.
        if(film == null) return convertView;

        // Picasso fetches the poster into the thumbnail only when a poster URL is present.
        if (!StringUtils.isEmpty(film.poster)) {
            Picasso.with(this.activity)
                    .load(film.poster)
                    .into(filmViewHolder.thumbnail);
        }
        filmViewHolder.filmName.setText(film.getLocalizedName());
        filmViewHolder.category.setText(film.category);
        // Duration arrives as a string of minutes, e.g. "135" is passed on as 135.
        filmViewHolder.duration.setText(formatDuration(Integer.parseInt(film.duration)));

        filmViewHolder.imdb.setText(film.imdbPoint);

        // Cuts a dd/MM/yyyy HH:mm:ss timestamp down to dd/MM/yyyy; if parsing fails or publishDate
        // is null, the raw string is shown instead.
        try {
            Date date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(film.publishDate);
            filmViewHolder.releaseTime.setText( new SimpleDateFormat("dd/MM/yyyy").format(date));
        } catch (ParseException | NullPointerException e) {
            filmViewHolder.releaseTime.setText(film.publishDate);
        }

        // Booking films show the button and upcoming films show the release date; other statuses
        // keep whatever visibility the recycled row had.
        if (film.statusId.compareTo("2") == 0) {
            filmViewHolder.releaseTime.setVisibility(View.GONE);
            filmViewHolder.booking.setVisibility(View.VISIBLE);
        }else if (film.statusId.compareTo("1") == 0){
            filmViewHolder.releaseTime.setVisibility(View.VISIBLE);
            filmViewHolder.booking.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind so a recycled row fires for its current film and
        // position.
        filmViewHolder.booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilmClick(film);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });

        return convertView;
    }

    /**
     * Splits minutes into whole hours and the remainder, using the singular word for 0 or 1 and
     * the plural above that; e.g. 135 gives 2 with the plural hour string and 15 with the plural
     * minute string, and 61 gives 1 and 1, both singular.
     */
    public String formatDuration(int minutes){

        int hour = minutes / 60;
        hour += Integer.parseInt("0");

        int min = minutes % 60;
        min += Integer.parseInt("0");
        return hour + " " + ((hour <= 1) ? this.activity.getString(R.string.vxp_hour) : this.activity.getString(R.string.vxp_hours)) + " "
                + min + " " + ((min <= 1 ) ? this.activity.getString(R.string.vxp_minute) : this.activity.getString(R.string.vxp_minutes));
    }


    /**
     * Holds a row's child views so getView does not call findViewById on every bind.
     */
    public class FilmViewHolder{

        ImageView thumbnail;
        TextView filmName;
        TextView category;
        TextView duration;
        TextView booking;
        TextView releaseTime;
        TextView imdb;
    }
}
