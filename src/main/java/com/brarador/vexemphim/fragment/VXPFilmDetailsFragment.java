/*
 * Inflates the film details layout and binds its views. Nothing is filled in until a caller passes
 * a film to showFilmDetails. That method loads the poster with Picasso, shortens the publish date
 * to day and month, adds a minutes label to the duration, and shows or hides the booking view
 * based on the status id. initExtras is empty.
 */
package com.brarador.vexemphim.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.activity2.BaseFragment2;
import com.brarador.vexemphim.common.DeviceCache;
import com.brarador.vexemphim.common.StringUtils;
import com.brarador.vexemphim.data.showtime.FilmListResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class VXPFilmDetailsFragment extends BaseFragment2 {
    private ImageView posterView;
    private TextView filmNameView, categoriesView, imdbView, dateView, timeView, versionView, descriptionView, actorView, directorView, bookingView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //inflate layout
        view = inflater.inflate(R.layout.vxp_fragment_film_details, container, false);
        initViews();
        initExtras();
        return view;
    }

    private void initExtras() {
    }

    private void initViews() {
        posterView = view.findViewById(R.id.ivPoster);
        // Sets the poster's minimum height to screen width times 208/499. Multiplying first keeps
        // the integer precision: a width of 1080 gives 224640 / 499 = 450.
        posterView.setMinimumHeight(DeviceCache.getScreenWidth(getActivity()) * 208 / 499);
        filmNameView = view.findViewById(R.id.tvFilmName);
        categoriesView = view.findViewById(R.id.tvCategories);
        imdbView = view.findViewById(R.id.tvIMDb);
        dateView = view.findViewById(R.id.tvDate);
        timeView = view.findViewById(R.id.tvTime);
        versionView = view.findViewById(R.id.tvVersion);
        descriptionView = view.findViewById(R.id.tvDescription);
        actorView = view.findViewById(R.id.tvActor);
        directorView = view.findViewById(R.id.tvDirector);
        bookingView = view.findViewById(R.id.tvBooking);
    }

    /**
     * A null film leaves all views as they are. For the booking view, statusId "2" shows it, "1"
     * hides it, and any other value leaves its visibility unchanged.
     */
    public void showFilmDetails(FilmListResponse.Film film) {
        if (film == null)
            return;
        // An empty poster URL skips loading, so the image view keeps whatever it showed before.
        if (!StringUtils.isNullOrEmpty(film.poster))
            Picasso.with(BaseActivity2.getCurrentScreen()).load(film.poster).into(posterView);
        filmNameView.setText(film.getLocalizedName());
        categoriesView.setText(film.category);
        imdbView.setText(film.imdbPoint);
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM");
            // Parses day/month/year hours:minutes:seconds text and keeps only day/month. A null
            // date makes parse throw NullPointerException, and text in any other pattern throws
            // ParseException. Both cases fall back to the raw string.
            String text = simpleDateFormat.format(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(film.publishDate));
            dateView.setText(text);
        } catch (ParseException | NullPointerException e) {
            dateView.setText(film.publishDate);
        }
        timeView.setText(film.duration + " " + getString(R.string.vxp_minutes));
        versionView.setText(film.version);
        descriptionView.setText(film.description);
        actorView.setText(film.listActors);
        directorView.setText(film.director);
        // booking
        if (film.statusId.compareTo("2") == 0)
            bookingView.setVisibility(View.VISIBLE);
        else if (film.statusId.compareTo("1") == 0)
            bookingView.setVisibility(View.GONE);
    }

}
