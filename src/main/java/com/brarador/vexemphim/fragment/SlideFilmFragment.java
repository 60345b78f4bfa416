/*
 * Shows one film as a slide in a carousel, with its name, category, duration and poster, scaled
 * through CarouselLinearLayout. newInstance puts the slide position and scale into the arguments
 * and keeps the film in a field. onCreateView reads those values, fills the views when a film is
 * present and sends taps to the static slideListener along with the position. bindFilm lets a
 * caller change the film later: it updates the views if they exist and always stores the film. All
 * instances share a single listener.
 */
package com.brarador.vexemphim.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.activity2.BaseFragment2;
import com.brarador.vexemphim.common.StringUtils;
import com.brarador.vexemphim.custom.CarouselLinearLayout;
import com.brarador.vexemphim.data.showtime.FilmListResponse;

import java.util.Locale;

public class SlideFilmFragment extends BaseFragment2 {
    private LinearLayout container;
    private TextView nameView;
    private TextView categoryView;
    private TextView minuteView;
    private ImageView thumbnail;
    private FilmListResponse.Film film = null;

    public static final String ARG_POSITION = "position";

    public static final String ARG_SCALE = "scale";

    /**
     * Fragment.instantiate builds the fragment by reflection and attaches the bundle, so the
     * position and scale survive recreation by the system.
     */
    public static Fragment newInstance(BaseActivity2 context, int pos, float scale,
                                       FilmListResponse.Film film) {
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, pos);
        b.putFloat(ARG_SCALE, scale);
        // The film is held only in a field, not in the arguments bundle, so a fragment recreated
        // by the system has film null and shows no film until bindFilm is called.
        SlideFilmFragment fragment = (SlideFilmFragment) Fragment.instantiate(context,
                SlideFilmFragment.class.getName(), b);
        fragment.setFilm(film);
        return fragment;
    }

    public void setFilm(FilmListResponse.Film f){
        film = f;
    }

    public interface OnSlideClickListener {
        void onSlideClick(int pos);
    }

    /**
     * The listener is static, so every slide reports to whichever listener was set last.
     */
    public static OnSlideClickListener slideListener;

    public static void setSlideListener(OnSlideClickListener listener){
        slideListener = listener;
    }

    /**
     * If onCreateView has not yet run, nameView is null and only the film field is updated, which
     * onCreateView then renders. The name is chosen here by checking whether the default locale's
     * language is English: nameEn if so, nameVn otherwise.
     */
    public void bindFilm(FilmListResponse.Film f){

        if(nameView != null) {
            if (Locale.getDefault().getLanguage().compareTo("en") == 0) {
                nameView.setText(f.nameEn);
            } else {
                nameView.setText(f.nameVn);
            }
            categoryView.setText(f.category);
            minuteView.setText(f.duration + " " + getString(R.string.vxp_minutes));

            // When the poster is empty or null, no load is started and the thumbnail keeps
            // whatever image it already shows.
            if (!StringUtils.isNullOrEmpty(f.poster)) {
                Picasso.with(getContext())
                        .load(f.poster)
                        .into(thumbnail);
            }
        }
        film = f;

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){

        // With no container the fragment returns no view, so its view fields stay null and
        // bindFilm only stores the film.
        if(container == null){
            return null;

        }

        int pos = getArguments().getInt(ARG_POSITION);
        float scale = getArguments().getFloat(ARG_SCALE);

        view = inflater.inflate(R.layout.vxp_fragment_slide_flim, container, false);
        this.container = (LinearLayout)view.findViewById(R.id.llContent);
        nameView = (TextView)view.findViewById(R.id.tvFilmName);
        categoryView = (TextView)view.findViewById(R.id.tvCategory);
        minuteView = (TextView)view.findViewById(R.id.tvFilmMinute);

        if (film != null) {
            nameView.setText(film.getLocalizedName());
            categoryView.setText(film.category);
            minuteView.setText(film.duration + " " + getString(R.string.vxp_minutes));
        }


        CarouselLinearLayout root = (CarouselLinearLayout)view.findViewById(R.id.root_container);
        thumbnail = (ImageView)view.findViewById(R.id.ivFilmThumbnail);

        if(film != null && !StringUtils.isNullOrEmpty(film.poster)) {
            Picasso.with(getContext())
                    .load(film.poster)
                    .into(thumbnail);
        }

        // slideListener is read at tap time, so a listener set after the slide was created still
        // receives the click.
        this.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(slideListener != null){
                    slideListener.onSlideClick(pos);
                }
            }
        });

        // Applies the scale from the arguments to the root layout.
        root.setScaleBoth(scale);
        return view;

    }

}
