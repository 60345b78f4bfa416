package com.brarador.vexemphim.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.data.showtime.FilmListResponse;
import com.brarador.vexemphim.fragment.SlideFilmFragment;

import java.util.ArrayList;

/**
 * The film carousel of the film tab: one SlideFilmFragment a page, in mode "2" the films now
 * showing (statusId "2"), in mode "1" the coming ones (statusId "1"). It listens to its own
 * ViewPager; the page in the middle is drawn at full size, the others smaller.
 */
public abstract class ShowtimePagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    public static final float BIG_SCALE = 1.0f;
    public static final float SMALL_SCALE = 0.7f;

    private final BaseActivity2 context;
    private final ViewPager pager;
    private final ArrayList<FilmListResponse.Film> bookingFilms = new ArrayList<>();
    private final ArrayList<FilmListResponse.Film> upcomingFilms = new ArrayList<>();
    private String mode;

    public ShowtimePagerAdapter(BaseActivity2 context, FragmentManager fm, ViewPager pager, ArrayList<FilmListResponse.Film> films, String mode) {
        super(fm);
        this.context = context;
        this.pager = pager;
        this.mode = mode;
        split(films);
        // The adapter registers itself with the pager it shows.
        pager.addOnPageChangeListener(this);
    }

    /**
     * Both lists are rebuilt each time. A film whose statusId is neither "1" nor "2" goes into
     * neither list and is never shown.
     */
    private void split(ArrayList<FilmListResponse.Film> films) {
        bookingFilms.clear();
        upcomingFilms.clear();
        if (films == null) {
            return;
        }
        for (FilmListResponse.Film film : films) {
            if ("2".equals(film.statusId)) {
                bookingFilms.add(film);
            } else if ("1".equals(film.statusId)) {
                upcomingFilms.add(film);
            }
        }
    }

    public void setFilms(ArrayList<FilmListResponse.Film> films) {
        split(films);
        notifyDataSetChanged();
    }

    private ArrayList<FilmListResponse.Film> current() {
        // Any mode other than "1", null included, shows the now-showing films.
        return "1".equals(mode) ? upcomingFilms : bookingFilms;
    }

    public FilmListResponse.Film getFilm(int position) {
        // position must be below getCount() for the current mode, else get() throws.
        return current().get(position);
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return current().size();
    }

    @Override
    public Fragment getItem(int position) {
        // The scale is fixed when the fragment is made. The pager's current page at that moment
        // gets 1.0 and every other page gets 0.7.
        float scale = position == pager.getCurrentItem() ? BIG_SCALE : SMALL_SCALE;
        return SlideFilmFragment.newInstance(context, position, scale, getFilm(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged. This
        // way setMode and setFilms show the new list instead of the old fragments.
        return POSITION_NONE;
    }

    // a tap on the page at position (SlideFilmFragment)
    public void onPageClick(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
