/*
 * Hosts three tabs (cinema, film list, my tickets) whose fragments are looked up by id in the
 * layout, and switches between them by toggling the visibility of their frame containers. onCreate
 * finds the views, wires the three tab buttons to activeMenu, and opens the tab given in the
 * "EXTRA_CURRENT_MENU" extra, or the cinema tab. A static instance field lets other code reach the
 * running screen; it is set in onCreate and cleared in finish. Back presses on the ticket tab go
 * to that fragment's own navigation first. Any RESULT_OK from a child activity is passed up to the
 * caller before this screen closes.
 */
package com.brarador.vexemphim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.config.VXPDefaultConfig;
import com.brarador.vexemphim.fragment.VXPCinemaFragment;
import com.brarador.vexemphim.fragment.VXPListFilmFragment;
import com.brarador.vexemphim.fragment.VXPMyTicketRootFragment;

public class VXPMainActivity extends BaseActivity2 {
    private VXPCinemaFragment fgCinema;
    private VXPListFilmFragment fgListFilm;
    private VXPMyTicketRootFragment fgMyTicketRoot;
    private LinearLayout llCinema, llFilm, llMyTicket;
    private FrameLayout flCinema, flListFilm, flMyTicket;

    /**
     * Holds the running screen for getInstance, so callers get null before onCreate and after
     * finish.
     */
    private static VXPMainActivity instance;

    public static VXPMainActivity getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;
        setFullScreen(0);
        // When no config is set, the dialog's button returns RESULT_CANCELED with an "EXTRA_ERROR"
        // message and closes the screen. Setup below still runs while the dialog is shown, so the
        // layout and tabs are built either way.
        if (VXPDefaultConfig.getConfig() == null) {
            showDialogNormal(getString(R.string.vxp_thong_tin_dau_vao_khong_hop_le), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent dataIntent = new Intent();
                    dataIntent.putExtra("EXTRA_ERROR", "VXPDefaultConfig.setConfig() does not initialized, you need init before call VXPMainActivity");
                    setResult(RESULT_CANCELED, dataIntent);
                    finish();
                }
            });
        }
        setContentView(R.layout.vxp_activity_main);

        initView();
        initListener();
        // Default
        if (getIntent() != null && getIntent().hasExtra("EXTRA_CURRENT_MENU")) {
            try {
                // A value that is not a Menu fails the cast and falls back to the cinema tab. A
                // null value passes the cast, but activeMenu(null) then throws on menu.equals;
                // that is caught too and also ends on the cinema tab.
                activeMenu((Menu) getIntent().getSerializableExtra("EXTRA_CURRENT_MENU"));
            } catch (Exception e) {
                activeMenu(Menu.CINEMA);
            }
        } else {
            activeMenu(Menu.CINEMA);
        }
    }

    private void initListener() {
        llCinema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activeMenu(Menu.CINEMA);
            }
        });
        llFilm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activeMenu(Menu.FILM);
            }
        });
        llMyTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activeMenu(Menu.MY_TICKET);
            }
        });
    }

    /**
     * Each tab LinearLayout must hold an ImageView at child 0 and a TextView at child 1, because
     * both this method and activeMenu cast the children by index.
     */
    private void initView() {
        fgCinema = (VXPCinemaFragment) getSupportFragmentManager().findFragmentById(R.id.fgCinema);
        fgListFilm = (VXPListFilmFragment) getSupportFragmentManager().findFragmentById(R.id.fgListFilm);
        fgMyTicketRoot = (VXPMyTicketRootFragment) getSupportFragmentManager().findFragmentById(R.id.fgMyTicketRoot);

        flCinema = (FrameLayout) findViewById(R.id.flCinema);
        flListFilm = (FrameLayout) findViewById(R.id.flListFilm);
        flMyTicket = (FrameLayout) findViewById(R.id.flMyTicket);

        llCinema = (LinearLayout) findViewById(R.id.llCinema);
        llFilm = (LinearLayout) findViewById(R.id.llFilm);
        llMyTicket = (LinearLayout) findViewById(R.id.llMyTicket);

        //Default
        ((ImageView) llCinema.getChildAt(0)).setColorFilter(ContextCompat.getColor(getCurrentScreen(), R.color.vxp_color_default_app));
        ((TextView) llCinema.getChildAt(1)).setTextColor(ContextCompat.getColor(getCurrentScreen(), R.color.vxp_color_text_content_level_1));
    }

    /**
     * Shows exactly one container and hides the other two. Choosing FILM or MY_TICKET asks that
     * fragment's static instance to reload, passing true, on every selection; the reload is
     * skipped while the instance is null. All three tabs are then recolored: the selected one gets
     * the app color icon and level-1 text, and the others get level-3 for both. A null menu throws
     * at the first equals call.
     */
    public void activeMenu(Menu menu) {
        if (menu.equals(Menu.CINEMA)) {
            flCinema.setVisibility(View.VISIBLE);
            flListFilm.setVisibility(View.GONE);
            flMyTicket.setVisibility(View.GONE);
        } else if (menu.equals(Menu.FILM)) {
            flCinema.setVisibility(View.GONE);
            flListFilm.setVisibility(View.VISIBLE);
            flMyTicket.setVisibility(View.GONE);

            if (VXPListFilmFragment.getInstance() != null)
                VXPListFilmFragment.getInstance().loadFilms(true);
        } else if (menu.equals(Menu.MY_TICKET)) {
            flCinema.setVisibility(View.GONE);
            flListFilm.setVisibility(View.GONE);
            flMyTicket.setVisibility(View.VISIBLE);

            if (VXPMyTicketRootFragment.getInstance() != null)
                VXPMyTicketRootFragment.getInstance().loadTickets(true);
        }

        ((ImageView) llCinema.getChildAt(0)).setColorFilter(ContextCompat.getColor(getCurrentScreen(), menu.equals(Menu.CINEMA) ? R.color.vxp_color_default_app : R.color.vxp_color_text_content_level_3));
        ((TextView) llCinema.getChildAt(1)).setTextColor(ContextCompat.getColor(getCurrentScreen(), menu.equals(Menu.CINEMA) ? R.color.vxp_color_text_content_level_1 : R.color.vxp_color_text_content_level_3));
        ((ImageView) llFilm.getChildAt(0)).setColorFilter(ContextCompat.getColor(getCurrentScreen(), menu.equals(Menu.FILM) ? R.color.vxp_color_default_app : R.color.vxp_color_text_content_level_3));
        ((TextView) llFilm.getChildAt(1)).setTextColor(ContextCompat.getColor(getCurrentScreen(), menu.equals(Menu.FILM) ? R.color.vxp_color_text_content_level_1 : R.color.vxp_color_text_content_level_3));
        ((ImageView) llMyTicket.getChildAt(0)).setColorFilter(ContextCompat.getColor(getCurrentScreen(), menu.equals(Menu.MY_TICKET) ? R.color.vxp_color_default_app : R.color.vxp_color_text_content_level_3));
        ((TextView) llMyTicket.getChildAt(1)).setTextColor(ContextCompat.getColor(getCurrentScreen(), menu.equals(Menu.MY_TICKET) ? R.color.vxp_color_text_content_level_1 : R.color.vxp_color_text_content_level_3));
    }


    /**
     * The ticket fragment handles the press only while its container is visible and canGoBack is
     * true. Otherwise the default behaviour closes this screen.
     */
    @Override
    public void onBackPressed() {
        // Nếu ở tab MYTICKET thì back về màn hình trước trong group tab ticket
        if (flMyTicket.getVisibility() == View.VISIBLE &&
                VXPMyTicketRootFragment.getInstance() != null &&
                VXPMyTicketRootFragment.getInstance().canGoBack()) {
            VXPMyTicketRootFragment.getInstance().goBack2();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Passed through the intent as a serializable extra to choose the opening tab.
     */
    public enum Menu {
        CINEMA, FILM, MY_TICKET
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, the child's data becomes this screen's result and the screen closes, so a
        // finished flow returns straight to the original caller. Other result codes leave the tabs
        // open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing the reference after closing makes getInstance return null until a new instance
        // runs onCreate.
        instance = null;
    }
}
