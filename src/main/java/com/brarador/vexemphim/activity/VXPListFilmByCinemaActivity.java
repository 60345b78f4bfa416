/*
 * Lists the films at one cinema, with two tabs that filter the same list by status: "2" for the
 * published tab and "1" for the waiting tab. Both the cinema and the film list arrive as
 * Gson-serialized extras. Without the cinema, the screen stops after inflating its layout. Tapping
 * a film opens the film details screen in by-cinema mode, and a RESULT_OK coming back from it is
 * passed on to this screen's caller. Static accessors expose the fields to the anonymous adapter
 * and listeners.
 */
package com.brarador.vexemphim.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.activity.launcher.ActivityLauncher;
import com.brarador.vexemphim.adapter.FilmListAdapter;
import com.brarador.vexemphim.common.BundleGson;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.custom.CustomTextView;
import com.brarador.vexemphim.data.showtime.FilmListResponse;
import com.brarador.vexemphim.data.showtime.LocationCinemaResponse;

import java.util.ArrayList;

public class VXPListFilmByCinemaActivity extends BaseActivity2 {
    private LocationCinemaResponse.CinemaGroup.GroupCinema cinema;
    private ArrayList<FilmListResponse.Film> films;
    private FilmListAdapter filmAdapter;

    private TextView publishedTab;
    private TextView waitingTab;

    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(Color.TRANSPARENT);
        setContentView(R.layout.vxp_activity_cinema_list_film);
        readIntentExtras();
        // Returning here leaves the layout inflated but with no title bar, adapter or listeners
        // set up. initViews needs cinema for the header row.
        if (cinema == null) {
            return;
        }
        initViews();
        setupClickListeners();
    }

    private void readIntentExtras() {
        try {
            // A missing extras bundle throws inside the try and is swallowed silently. If either
            // key is missing, an error dialog is shown, cinema stays null and the views are not
            // initialised.
            if (getIntent() != null && getIntent().getExtras().containsKey("EXTRA_FILMS") && getIntent().getExtras().containsKey("EXTRA_CINEMA")) {
                cinema = BundleGson.getObject(getIntent().getExtras(), "EXTRA_CINEMA", LocationCinemaResponse.CinemaGroup.GroupCinema.class);
                // A TypeToken carries the generic element type so the list elements can be rebuilt
                // as Film objects.
                films = BundleGson.getObjectWithType(getIntent().getExtras(), "EXTRA_FILMS", ArrayList.class, new TypeToken<ArrayList<FilmListResponse.Film>>() {
                }.getType());
            } else {
                showDialogNormal(getString(R.string.vxp_error_CoLoiTrongQuaTrinhXuLyDuLieu));
            }
        } catch (Exception ignored) {
        }
    }

    private void initViews() {
        initTitleBar();
        findViewById(R.id.llStatusBar).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfo.getStatusBarHeight(this)));

        publishedTab = (TextView) findViewById(R.id.tvFilmPublicshed);
        waitingTab = (TextView) findViewById(R.id.tvFilmWaiting);

        listView = (ListView) findViewById(R.id.lvList);
        // Mode "2" matches the published tab, so the list opens filtered to that status.
        filmAdapter = new FilmListAdapter(listView, this, films, "2") {
            @Override
            public void onItemClick(int position) {
                // A row tap opens details on the information tab (openBooking false), while
                // onFilmClick below opens them on the showtimes tab (true). Both use request code
                // 101 and by-cinema showtimes, so the details screen loads showtimes for this
                // cinema.
                ActivityLauncher.startFilmDetailsActivity(VXPListFilmByCinemaActivity.this, ((FilmListResponse.Film) getFilmAdapter(VXPListFilmByCinemaActivity.this).getItem(position)), getCinema(VXPListFilmByCinemaActivity.this), VXPConstants.SHOWTIME_TYPE.BY_CINEMA, false, 101);
            }

            @Override
            public void onFilmClick(FilmListResponse.Film film) {
                ActivityLauncher.startFilmDetailsActivity(VXPListFilmByCinemaActivity.this, film, getCinema(VXPListFilmByCinemaActivity.this), VXPConstants.SHOWTIME_TYPE.BY_CINEMA, true, 101);
            }
        };

        // Header row built in code to show the cinema name, padded on every side by the _13sdp
        // dimension.
        CustomTextView cinemaNameView = new CustomTextView(this);
        cinemaNameView.setText(cinema.cinemaName);
        int padding = (int) getResources().getDimension(R.dimen._13sdp);
        cinemaNameView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        cinemaNameView.setGravity(Gravity.CENTER);
        cinemaNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.vxp_font_normal));
        cinemaNameView.setTextColor(ContextCompat.getColor(this, R.color.vxp_color_text_content_level_2));
        cinemaNameView.setBackgroundResource(R.drawable.vxp_bg_background_app);
        cinemaNameView.setPadding(padding, padding, padding, padding);
        // The header is added before setAdapter, which older platform versions require for
        // ListView headers.
        listView.addHeaderView(cinemaNameView);

        listView.setAdapter(filmAdapter);
    }

    private void setupClickListeners() {
        publishedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recolors the tabs and refilters the adapter to status "2". When nothing matches,
                // it shows a not-found dialog through the main activity's instance rather than
                // this screen.
                getPublishedTab(VXPListFilmByCinemaActivity.this).setTextColor(ContextCompat.getColor(VXPListFilmByCinemaActivity.this, R.color.vxp_color_text_title_enable));
                getWaitingTab(VXPListFilmByCinemaActivity.this).setTextColor(ContextCompat.getColor(VXPListFilmByCinemaActivity.this, R.color.vxp_color_text_title_disenable));

                getFilmAdapter(VXPListFilmByCinemaActivity.this).setMode("2");
                if (getFilmAdapter(VXPListFilmByCinemaActivity.this).getCount() == 0) {
                    VXPMainActivity.getInstance().showDialogNormal(getString(R.string.vxp_khong_tim_thay_phim_trong_danh_sach_chieu));
                }
            }
        });

        waitingTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPublishedTab(VXPListFilmByCinemaActivity.this).setTextColor(ContextCompat.getColor(VXPListFilmByCinemaActivity.this, R.color.vxp_color_text_title_disenable));
                getWaitingTab(VXPListFilmByCinemaActivity.this).setTextColor(ContextCompat.getColor(VXPListFilmByCinemaActivity.this, R.color.vxp_color_text_title_enable));

                // Same steps as the published tab, but filtering to status "1".
                getFilmAdapter(VXPListFilmByCinemaActivity.this).setMode("1");
                if (getFilmAdapter(VXPListFilmByCinemaActivity.this).getCount() == 0) {
                    VXPMainActivity.getInstance().showDialogNormal(getString(R.string.vxp_khong_tim_thay_phim_trong_danh_sach_chieu));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded. Other results leave this list open, including the
        // RESULT_CANCELED the details screen passes back for a cancelled ticket.
        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * These static accessors let the anonymous adapter and listeners read the given activity's
     * current fields.
     */
    public static LocationCinemaResponse.CinemaGroup.GroupCinema getCinema(VXPListFilmByCinemaActivity activity) {
        return activity.cinema;
    }

    public static FilmListAdapter getFilmAdapter(VXPListFilmByCinemaActivity activity) {
        return activity.filmAdapter;
    }

    public static TextView getPublishedTab(VXPListFilmByCinemaActivity activity) {
        return activity.publishedTab;
    }

    public static TextView getWaitingTab(VXPListFilmByCinemaActivity activity) {
        return activity.waitingTab;
    }
}
