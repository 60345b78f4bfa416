/*
 * Builds intents that open the film details, seat selection and ticket-count screens, and starts
 * each one for a result with the caller's request code. Model objects are written with
 * BundleGson.putObject under the EXTRA_ keys declared here, while plain strings, the login flag
 * and the showtime type go in as ordinary intent extras. Each receiving screen has to read a value
 * under the same key and through the same mechanism it was written with. Renaming a key, or moving
 * a value from one mechanism to the other, therefore breaks the hand-off on both sides.
 */
package com.brarador.vexemphim.activity.launcher;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brarador.vexemphim.activity.VXPFilmDetailsActivity;
import com.brarador.vexemphim.activity.VXPSelectSeatActivity;
import com.brarador.vexemphim.activity.VXPSelectTicketNumberActivity;
import com.brarador.vexemphim.common.BundleGson;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.data.showtime.FilmListResponse;
import com.brarador.vexemphim.data.showtime.LocationCinemaResponse;
import com.brarador.vexemphim.data.showtime.SeatMapResponse;
import com.brarador.vexemphim.data.showtime.SessionListResponse;
import com.brarador.vexemphim.data.showtime.TicketTypeResponse;

import java.util.ArrayList;

public class ActivityLauncher {
    /**
     * Keys shared between these launch methods and the screens that read the extras back. The text
     * of each key equals its constant name.
     */
    public static final String EXTRA_FILMS = "EXTRA_FILMS";
    public static final String EXTRA_BOOKING = "EXTRA_BOOKING";
    public static final String EXTRA_BOOKING_INFO = "EXTRA_BOOKING_INFO";
    public static final String EXTRA_QUERYID = "EXTRA_QUERYID";
    public static final String EXTRA_CINEMA = "EXTRA_CINEMA";
    public static final String EXTRA_CINEMA_ADDRESS = "EXTRA_CINEMA_ADDRESS";
    public static final String EXTRA_PRICE = "EXTRA_PRICE";
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String EXTRA_IS_LOGIN = "EXTRA_IS_LOGIN";
    public static final String EXTRA_CURRENT_MENU = "EXTRA_CURRENT_MENU";
    public static final String EXTRA_SESSION = "EXTRA_SESSION";
    public static final String EXTRA_BOOK_SERVICE_ID = "EXTRA_BOOK_SERVICE_ID";
    public static final String EXTRA_TYPE_SHOWTIMES = "EXTRA_TYPE_SHOWTIMES";
    public static final String EXTRA_RESPON_TICKET_TYPES = "EXTRA_RESPON_TICKET_TYPES";
    public static final String EXTRA_TICKET_TYPES = "EXTRA_TICKET_TYPES";
    public static final String EXTRA_SEAT = "EXTRA_SEAT";
    public static final String EXTRA_CANCEL_TICKET = "EXTRA_CANCEL_TICKET";
    public static final String EXTRA_BILL_CODE = "EXTRA_BILL_CODE";
    public static final String EXTRA_SERVICE_CODE = "EXTRA_SERVICE_CODE";
    public static final String EXTRA_ERROR = "EXTRA_ERROR";

    /**
     * Plain request codes from 100 to 109. A caller passes one as requestCode, and Android hands
     * the same value back to the calling activity's onActivityResult when the started screen
     * finishes.
     */
    public static final int REQUEST_CODE_100 = 100;
    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_102 = 102;
    public static final int REQUEST_CODE_103 = 103;
    public static final int REQUEST_CODE_104 = 104;
    public static final int REQUEST_CODE_105 = 105;
    public static final int REQUEST_CODE_106 = 106;
    public static final int REQUEST_CODE_107 = 107;
    public static final int REQUEST_CODE_108 = 108;
    public static final int REQUEST_CODE_109 = 109;

    public static void startFilmDetailsActivity(FragmentActivity activity, FilmListResponse.Film film,
                                                LocationCinemaResponse.CinemaGroup.GroupCinema groupCinema, VXPConstants.SHOWTIME_TYPE typeShowtime,
                                                boolean isLogin, int requestCode) {
        Intent intent = new Intent(activity, VXPFilmDetailsActivity.class);
        // The film is always attached. The cinema group is optional, so EXTRA_CINEMA is absent
        // from the intent when groupCinema is null.
        BundleGson.putObject(EXTRA_FILMS, film, intent);
        if (groupCinema != null) {
            BundleGson.putObject(EXTRA_CINEMA, groupCinema, intent);
        }
        // The showtime type is an enum, so putExtra stores it as a Serializable extra rather than
        // through BundleGson.
        intent.putExtra(EXTRA_TYPE_SHOWTIMES, typeShowtime);
        // The login flag is stored under EXTRA_BOOKING, not EXTRA_IS_LOGIN, so the details screen
        // must read it under EXTRA_BOOKING.
        intent.putExtra(EXTRA_BOOKING, isLogin);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startSelectSeatActivity(FragmentActivity activity, FilmListResponse.Film film,
                                               SessionListResponse.Session session, SeatMapResponse mapResponse, String cinema
            , String cinemaAddr, ArrayList<TicketTypeResponse.TicketType> typeTickets, int requestCode) {
        Intent intent = new Intent(activity, VXPSelectSeatActivity.class);
        BundleGson.putObject(EXTRA_FILMS, film, intent);
        BundleGson.putObject(EXTRA_SESSION, session, intent);
        BundleGson.putObject(EXTRA_SEAT, mapResponse, intent);
        // Here EXTRA_CINEMA carries a plain string, whereas startFilmDetailsActivity stores a
        // BundleGson object under the same key.
        intent.putExtra(EXTRA_CINEMA, cinema);
        intent.putExtra(EXTRA_CINEMA_ADDRESS, cinemaAddr);
        // The ticket-type list is optional. A null list leaves EXTRA_TICKET_TYPES out of the
        // intent entirely.
        if (typeTickets != null) {
            BundleGson.putObject(EXTRA_TICKET_TYPES, typeTickets, intent);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startSelectTicketNumberActivity(FragmentActivity activity, SessionListResponse.Session session, FilmListResponse.Film film,
                                                       String cinema, String cinemaAddr, String bookServiceId, TicketTypeResponse response, int requestCode) {
        Intent intent = new Intent(activity, VXPSelectTicketNumberActivity.class);
        BundleGson.putObject(EXTRA_SESSION, session, intent);
        BundleGson.putObject(EXTRA_FILMS, film, intent);
        intent.putExtra(EXTRA_CINEMA, cinema);
        intent.putExtra(EXTRA_CINEMA_ADDRESS, cinemaAddr);
        intent.putExtra(EXTRA_BOOK_SERVICE_ID, bookServiceId);
        // This screen receives the whole ticket-type response under EXTRA_RESPON_TICKET_TYPES. The
        // seat screen instead receives only a list, under EXTRA_TICKET_TYPES.
        BundleGson.putObject(EXTRA_RESPON_TICKET_TYPES, response, intent);
        activity.startActivityForResult(intent, requestCode);
    }
}
