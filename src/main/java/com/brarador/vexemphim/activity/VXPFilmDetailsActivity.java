/*
 * Hosts two views of one film, an information panel and a showtimes panel, each backed by a
 * fragment declared in the layout and switched like tabs. Intent extras supply the film, an
 * optional cinema, whether showtimes are listed by film or by cinema, and whether to open straight
 * on showtimes. showShowtimesTab both switches panels and asks the showtimes fragment to load, so
 * every switch to that tab reloads. Results from screens launched further on are forwarded to this
 * screen's caller when they report a purchase or a cancelled ticket.
 */
package com.brarador.vexemphim.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.common.BundleGson;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.data.showtime.FilmListResponse;
import com.brarador.vexemphim.data.showtime.LocationCinemaResponse;
import com.brarador.vexemphim.fragment.VXPFilmDetailsFragment;
import com.brarador.vexemphim.fragment.VXPFilmDetailsShowtimesFragment;

public class VXPFilmDetailsActivity extends BaseActivity2 {

    private TextView infoTab;
    private TextView showtimesTab;

    private FrameLayout filmDetailsContainer;
    private FrameLayout showtimesContainer;

    private FilmListResponse.Film film;
    private LocationCinemaResponse.CinemaGroup.GroupCinema cinema;
    private VXPConstants.SHOWTIME_TYPE showtimeType;
    /**
     * True when the caller asks to land on the showtimes tab; false when the extra is absent.
     */
    private boolean openBooking;

    private VXPFilmDetailsFragment filmDetailsFragment;
    private VXPFilmDetailsShowtimesFragment showtimesFragment;

    private LinearLayout signTitleLayout;
    private LinearLayout infoLayout;
    private LinearLayout showtimesLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(Color.TRANSPARENT);
        setContentView(R.layout.vxp_activity_film_details);
        readIntentExtras();
        initViews();
        setupClickListeners();
    }

    private void readIntentExtras() {
        // Any failure while reading extras is swallowed, leaving the affected fields null or
        // false.
        try {
            if (getIntent().hasExtra("EXTRA_FILMS")) {
                film = BundleGson.getObject(getIntent().getExtras(), "EXTRA_FILMS", FilmListResponse.Film.class);
            }
            if (getIntent().hasExtra("EXTRA_CINEMA")) {
                cinema = BundleGson.getObject(getIntent().getExtras(), "EXTRA_CINEMA", LocationCinemaResponse.CinemaGroup.GroupCinema.class);
            }

            if (getIntent().hasExtra("EXTRA_TYPE_SHOWTIMES")) {
                showtimeType = (VXPConstants.SHOWTIME_TYPE) getIntent().getSerializableExtra("EXTRA_TYPE_SHOWTIMES");
            }

            if (getIntent().hasExtra("EXTRA_BOOKING")) {
                openBooking = getIntent().getBooleanExtra("EXTRA_BOOKING", false);
            }

        } catch (Exception ignored) {
        }
    }

    private void initViews() {
        initTitleBar();
        findViewById(R.id.llStatusBar).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfo.getStatusBarHeight(this)));

        signTitleLayout = (LinearLayout) findViewById(R.id.llSignTitle);
        infoLayout = (LinearLayout) findViewById(R.id.llInfo);
        showtimesLayout = (LinearLayout) findViewById(R.id.llFilmShowtimes);

        // Requires film to be set. Status "2" shows the tab row and the showtimes section and
        // hides the sign title, and status "1" does the reverse. Any other status leaves
        // visibility as inflated.
        if (film.statusId.compareTo("2") == 0) {
            signTitleLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
            showtimesLayout.setVisibility(View.VISIBLE);
        } else if (film.statusId.compareTo("1") == 0) {
            signTitleLayout.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.GONE);
            showtimesLayout.setVisibility(View.GONE);
        }


        infoTab = (TextView) findViewById(R.id.tvInfo);
        showtimesTab = (TextView) findViewById(R.id.tvFilmShowtimes);

        filmDetailsContainer = (FrameLayout) findViewById(R.id.flFilmDetails);
        showtimesContainer = (FrameLayout) findViewById(R.id.flFilmShowtimes);

        // Both fragments are declared in the layout, so they exist once setContentView returns and
        // can be looked up by id here.
        filmDetailsFragment = (VXPFilmDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fgFilmDetails);
        filmDetailsFragment.showFilmDetails(film);
        showtimesFragment = (VXPFilmDetailsShowtimesFragment) getSupportFragmentManager().findFragmentById(R.id.fgFilmShowtimes);

        // Starts on the information panel; openBooking below may switch to showtimes at once.
        filmDetailsContainer.setVisibility(View.VISIBLE);
        showtimesContainer.setVisibility(View.GONE);

        if (openBooking) {
            showShowtimesTab();
        }
    }

    private void setupClickListeners() {
        infoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInfoTab();
            }
        });

        // The booking button lives inside the details fragment's view, so it is found through that
        // view rather than the activity's.
        filmDetailsFragment.getView().findViewById(R.id.tvBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShowtimesTab();
            }
        });

        showtimesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShowtimesTab();
            }
        });
    }

    public void showInfoTab() {
        infoTab.setTextColor(ContextCompat.getColor(this, R.color.vxp_color_text_title_enable));
        showtimesTab.setTextColor(ContextCompat.getColor(this, R.color.vxp_color_text_title_disenable));

        filmDetailsContainer.setVisibility(View.VISIBLE);
        showtimesContainer.setVisibility(View.GONE);
    }

    public void showShowtimesTab() {
        infoTab.setTextColor(ContextCompat.getColor(this, R.color.vxp_color_text_title_disenable));
        showtimesTab.setTextColor(ContextCompat.getColor(this, R.color.vxp_color_text_title_enable));

        filmDetailsContainer.setVisibility(View.GONE);
        showtimesContainer.setVisibility(View.VISIBLE);

        // BY_CINEMA also passes the cinema from the extras. Any other type switches the panel
        // without loading showtimes.
        switch (showtimeType) {
            case BY_FILM:
                showtimesFragment.loadShowtimesForFilm(film);
                break;
            case BY_CINEMA:
                showtimesFragment.loadShowtimesForCinema(film, cinema);
                break;
        }
    }

    @Override
    public void clickImageLeft() {
        // Finishes without setResult, so the caller sees RESULT_CANCELED with no data.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass a completed purchase or a cancelled ticket back to the caller
        if (resultCode == RESULT_OK || (resultCode == RESULT_CANCELED && data != null && data.hasExtra("EXTRA_CANCEL_TICKET") && data.getBooleanExtra("EXTRA_CANCEL_TICKET", false))) {
            // Any other result, such as a plain cancel, keeps this screen open on its current tab.
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the showtimes panel returns to the information panel first. Only back from the
        // information panel leaves the screen.
        if (filmDetailsContainer.getVisibility() == View.GONE) {
            showInfoTab();
        } else {
            super.onBackPressed();
        }
    }
}
