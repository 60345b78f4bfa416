/*
 * Shows one film's showtimes for today and the next ten days, in one of two modes: across the
 * cinemas of a location (by film) or for a single cinema (by cinema). The day strip built by
 * bindDayItems sets the date and dateEnd request fields and tags each day view with its offset,
 * and that offset indexes the per-day caches dayFilms and dayShowtimes. In film mode,
 * loadShowtimesForFilm asks by device coordinates when a location permission and a last known
 * location exist, and otherwise by the selected location; loadDayFilms then splits the response
 * per day and fills a ListView. In cinema mode, showShowtimesForDay sorts the chosen day's
 * sessions into tag groups by version id. Tapping a time goes through openSeatSelection to the
 * seat or ticket-count screen, and changing the day or city clears the caches and reloads.
 */
package com.brarador.vexemphim.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity.launcher.ActivityLauncher;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.activity2.BaseFragment2;
import com.brarador.vexemphim.adapter.ListDialogAdapter;
import com.brarador.vexemphim.adapter.ShowtimeAdapter;
import com.brarador.vexemphim.common.DeviceCache;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.custom.TagGroup;
import com.brarador.vexemphim.custom.dialog.ChannelDialog;
import com.brarador.vexemphim.data.Result;
import com.brarador.vexemphim.data.showtime.CinemaSessionResponse;
import com.brarador.vexemphim.data.showtime.FilmListResponse;
import com.brarador.vexemphim.data.showtime.LocationCinemaResponse;
import com.brarador.vexemphim.data.showtime.LocationResponse;
import com.brarador.vexemphim.data.showtime.SeatMapResponse;
import com.brarador.vexemphim.data.showtime.SessionListResponse;
import com.brarador.vexemphim.data.showtime.TicketTypeResponse;
import com.brarador.vexemphim.network.ApiRequest;
import com.brarador.vexemphim.network.ApiUrls;
import com.brarador.vexemphim.network.RequestParams;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimerTask;

import org.json.JSONObject;

public class VXPFilmDetailsShowtimesFragment extends BaseFragment2 {
    /**
     * City list for the location filter. It is fetched on the first tap of the filter row and
     * reused afterwards; showCityDialog shows nothing while it is null.
     */
    private LocationResponse locationResponse;
    /**
     * Raw by-film response. It is set to null on a day or city change, so loadDayFilms shows the
     * empty state until a new response arrives.
     */
    private CinemaSessionResponse filmResponse;
    /**
     * By-cinema session list. Besides the sessions, its bookServiceId is used for every tag click
     * in cinema mode.
     */
    private SessionListResponse showtimeResponse;
    /**
     * Session handed to the next screen. In film mode it is built from the adapter's session item;
     * in cinema mode it is taken straight from the tapped tag. openSeatSelection reads it, so it
     * must be set before that call.
     */
    private SessionListResponse.Session selectedShowtime;

    private ListView showtimeList;
    private TagGroup imaxTags, tags2D, tags3D, tags4D, tags4DX;

    private LinearLayout dayContainer;

    private LinearLayout emptyView;
    private LinearLayout cinemaShowtimesView;
    private TextView cinemaNameView, filmNameView;

    private LinearLayout filterRootView;
    private LinearLayout filterFilmView;
    private TextView locationNameView;

    private FilmListResponse.Film selectedItem;
    /**
     * Null until one of the load methods runs. Day clicks are ignored while it is null, and it
     * decides which panel and filter row are shown. showEmpty and resetViews call compareTo on it,
     * so they need it set first.
     */
    private VXPConstants.SHOWTIME_TYPE showtimeType;
    /**
     * Its Integer tag, 0 to 10, is the day offset from today. loadDayFilms and showShowtimesForDay
     * use it as the index into dayFilms and dayShowtimes.
     */
    private LinearLayout selectedDayView;
    /**
     * Eleven entries once built, where entry i holds the films for today plus i days. Each entry
     * is a separately filtered copy. An empty outer list means the cache has not been built yet.
     */
    private ArrayList<ArrayList<CinemaSessionResponse.CinemaSessionGroup>> dayFilms = new ArrayList<>();
    /**
     * Same eleven-day layout as dayFilms, for the cinema mode session list.
     */
    private ArrayList<ArrayList<SessionListResponse.Session>> dayShowtimes = new ArrayList<>();
    private LocationResponse.Location2 selectedLocation;

    private ShowtimeAdapter adapter;
    /**
     * The list handed to ShowtimeAdapter. Its contents are replaced in place, so an existing
     * adapter only needs notifyDataSetChanged to see the new day.
     */
    private ArrayList<CinemaSessionResponse.CinemaSessionGroup> displayedFilms = new ArrayList<>();
    private ChannelDialog cityDialog;

    /**
     * Day strings in yyyyMMdd form, sent with every showtimes request. Both are always set to the
     * same selected day, so each request covers one day.
     */
    private String date, dateEnd;
    private String cinemaName, cinemaAddress;
    private LocationCinemaResponse.CinemaGroup.GroupCinema selectedCinema;

    private int pageSize = 100;

    /**
     * Maps Calendar.DAY_OF_WEEK values (SUNDAY through SATURDAY) to localized weekday strings. Any
     * other value comes back as its number in text, for example 9 gives "9".
     */
    public String getDayName(int day){
        int dayRes;

        switch (day){
            case Calendar.MONDAY:
                dayRes =R.string.vxp_thu_2;
                break;
            case Calendar.TUESDAY:
                dayRes =R.string.vxp_thu_3;
                break;
            case Calendar.WEDNESDAY:
                dayRes =R.string.vxp_thu_4;
                break;
            case Calendar.THURSDAY:
                dayRes =R.string.vxp_thu_5;
                break;
            case Calendar.FRIDAY:
                dayRes =R.string.vxp_thu_6;
                break;
            case Calendar.SATURDAY:
                dayRes =R.string.vxp_thu_7;
                break;
            case Calendar.SUNDAY:
                dayRes =R.string.vxp_chu_nhat;
                break;
            default:
                return day + "";
        }

        return getString(dayRes);
    }

    /**
     * The filter row stays visible in film mode, so the user can still switch city after an empty
     * result.
     */
    public void showEmpty(){
        emptyView.setVisibility(View.VISIBLE);
        cinemaShowtimesView.setVisibility(View.GONE);
        showtimeList.setVisibility(View.GONE);

        if(showtimeType.compareTo(VXPConstants.SHOWTIME_TYPE.BY_FILM)==0)
            filterRootView.setVisibility(View.VISIBLE);
        else
            filterRootView.setVisibility(View.GONE);
    }

    public void showCinemaShowtimes(){
        emptyView.setVisibility(View.GONE);
        showtimeList.setVisibility(View.GONE);
        cinemaShowtimesView.setVisibility(View.VISIBLE);
        filterRootView.setVisibility(View.GONE);
    }

    public void showFilmShowtimes(){
        emptyView.setVisibility(View.GONE);
        showtimeList.setVisibility(View.VISIBLE);
        cinemaShowtimesView.setVisibility(View.GONE);
        filterRootView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides every content panel while a request is in flight, keeping the filter row only in film
     * mode.
     */
    public void resetViews(){
        emptyView.setVisibility(View.GONE);
        cinemaShowtimesView.setVisibility(View.GONE);
        showtimeList.setVisibility(View.GONE);

        if(showtimeType.compareTo(VXPConstants.SHOWTIME_TYPE.BY_FILM)==0)
            filterRootView.setVisibility(View.VISIBLE);
        else
            filterRootView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be inflated before bindViews runs, and bindViews builds the day strip.
        // That sets date and dateEnd to today before any request can be made.
        view = inflater.inflate(R.layout.vxp_fragment_films_showtimes, container, false);

        bindViews();
        bindListeners();

        return view;
    }

    /**
     * Builds eleven day items for offsets 0 to 10, with a 1-pixel divider between neighbours, so
     * ten dividers in all. Item 0 starts selected and seeds the date fields.
     */
    public void bindDayItems(){
        dayContainer.removeAllViews();

        for(int i=0;i<=10;i++){
            // A fresh Calendar is made on each pass and captured by that item's click listener, so
            // every item keeps its own day.
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DATE,i);

            LinearLayout dayView = (LinearLayout) BaseActivity2.getCurrentScreen().getLayoutInflater().inflate(R.layout.vxp_item_day,null);
            dayView.setTag(i);

            TextView day = (TextView) dayView.findViewById(R.id.tvDay);
            TextView dayName = (TextView) dayView.findViewById(R.id.tvDayName);

            SimpleDateFormat format = new SimpleDateFormat("dd/MM");
            day.setText(format.format(date.getTime()));

            // Offset 0 is labelled as today, drawn in the focus colours and recorded as
            // selectedDayView, so the first load needs no click.
            if(i == 0){
                dayName.setText(R.string.vxp_today);
                dayView.setSelected(true);

                SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd");
                this.date = format2.format(date.getTime());
                this.dateEnd = format2.format(date.getTime());

                day.setTextColor(getResources().getColor(R.color.vxp_color_text_content_focus));
                dayName.setTextColor(getResources().getColor(R.color.vxp_color_text_content_level_1));

                this.selectedDayView = dayView;
            }
            else
                dayName.setText(getDayName(date.get(Calendar.DAY_OF_WEEK)));

            dayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores clicks until a load method has chosen the mode, because the reload
                    // below needs the film and mode.
                    if(showtimeType==null)
                        return;

                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    VXPFilmDetailsShowtimesFragment.this.date = format.format(date.getTime());
                    dateEnd = format.format(date.getTime());

                    // Returns the previously selected item to the normal colours before the
                    // clicked item is highlighted.
                    if(selectedDayView != null) {
                        selectedDayView.setSelected(false);

                        TextView toDay = (TextView) selectedDayView.findViewById(R.id.tvDay);
                        TextView toDayName = (TextView) selectedDayView.findViewById(R.id.tvDayName);

                        toDay.setTextColor(getResources().getColor(R.color.vxp_color_text_content_level_2));
                        toDayName.setTextColor(getResources().getColor(R.color.vxp_color_text_content_level_3));
                    }

                    day.setTextColor(getResources().getColor(R.color.vxp_color_text_content_focus));
                    dayName.setTextColor(getResources().getColor(R.color.vxp_color_text_content_level_1));

                    dayView.setSelected(true);
                    selectedDayView = dayView;

                    // Clearing the response, adapter and both caches makes the next load rebuild
                    // the eleven-day split and create a fresh adapter from the new response.
                    filmResponse = null;
                    adapter = null;
                    dayFilms.clear();
                    dayShowtimes.clear();

                    // Film mode reloads by the selected location, not by coordinates, so the city
                    // the user saw is kept.
                    switch(showtimeType){
                        case BY_FILM:
                            loadShowtimesByLocation(selectedItem);
                            break;
                        case BY_CINEMA:
                            loadShowtimesForCinema(selectedItem, selectedCinema);
                            break;
                    }
                }
            });

            dayContainer.addView(dayView);

            // A divider goes after every item except the last one, offset 10.
            if(i != 10){
                LinearLayout line = new LinearLayout(BaseActivity2.getCurrentScreen());
                line.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
                line.setBackgroundResource(R.color.vxp_color_line);

                dayContainer.addView(line);
            }
        }
    }

    /**
     * Splits filmResponse into per-day lists on a worker thread, then shows the selected day on
     * the UI thread. Every film-mode request path ends here, including the error paths, which then
     * show either the empty state or whatever filmResponse already holds.
     */
    public void loadDayFilms(){
        // With no usable response it closes the progress dialog and shows the empty state
        // directly, without starting the thread.
        if(filmResponse ==null|| filmResponse.data ==null|| filmResponse.data.items ==null) {
            BaseActivity2.getCurrentScreen().finishProgressDialog();
            showEmpty();
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The selected day's offset is read once, so the UI step below uses the same index
                // as the cache lookup.
                final int pos = (int) selectedDayView.getTag();

                if(dayFilms.size() == 0){
                    // The items are serialized once and deserialized once per day. Each day
                    // therefore gets an independent copy, and removing sessions for one day cannot
                    // strip them from another.
                    String json = gson.toJson(filmResponse.data.items);
                    Type type = new TypeToken<ArrayList<CinemaSessionResponse.CinemaSessionGroup>>(){}.getType();

                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

                    // one copy of the films per day, keeping only that day's sessions and dropping empty cinemas and films
                    for(int i=0;i<=10;i++){
                        Calendar day = Calendar.getInstance();
                        day.add(Calendar.DATE, i);

                        String date = format.format(day.getTime());
                        ArrayList<CinemaSessionResponse.CinemaSessionGroup> data = gson.fromJson(json, type);

                        for(int j=0;j<data.size();j++){
                            for(int k=0;k< data.get(j).cinemas.size();k++){
                                for(int l=0;l<data.get(j).cinemas.get(k).sessions.size();l++){
                                    // A session belongs to the day when its sessionTime text
                                    // contains the day as dd/MM/yyyy. The match is a plain
                                    // substring test, not a date comparison.
                                    if(!data.get(j).cinemas.get(k).sessions.get(l).sessionTime.contains(date)){
                                        data.get(j).cinemas.get(k).sessions.remove(l);
                                        // The index is stepped back after a removal because the
                                        // next element shifts into slot l and would otherwise be
                                        // skipped. The same applies to k and j below.
                                        l--;
                                    }
                                }

                                if(data.get(j).cinemas.get(k).sessions.size() == 0){
                                    data.get(j).cinemas.remove(k);
                                    k--;
                                }
                                else
                                    data.get(j).cinemas.get(k).groupSessionsByVersion();
                            }

                            if(data.get(j).cinemas.size() == 0){
                                data.remove(j);
                                j--;
                            }
                        }

                        // The list size equals i at this point, so add(i, ...) appends and the
                        // index matches the day offset.
                        dayFilms.add(i, data);
                    }
                }
                else{
                    // A cached day is reused as is, except that every group's selected flag is
                    // reset before it is shown again.
                    for(CinemaSessionResponse.CinemaSessionGroup item : dayFilms.get(pos))
                        item.selected = false;
                }

                // View changes and the adapter must be touched on the UI thread, so the results
                // are posted back to it.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(dayFilms.get(pos).size() == 0)
                            showEmpty();
                        else{
                            showFilmShowtimes();

                            displayedFilms.clear();
                            displayedFilms.addAll(dayFilms.get(pos));

                            // The adapter is made once after each cache reset. Later day switches
                            // only refresh it, since displayedFilms was refilled in place.
                            if(adapter==null){
                                adapter = new ShowtimeAdapter(showtimeList, BaseActivity2.getCurrentScreen(), displayedFilms) {
                                    @Override
                                    public void onTimeSelected(CinemaSessionResponse.CinemaSessionGroup.CinemaSessionCinema.SessionItem session, String cinemaName, String cinemaAdress) {
                                        // The adapter's session item is turned into a Session for
                                        // the next screen. roomId and statusId are set to empty
                                        // strings, and the cinema name and address come from the
                                        // tapped row.
                                        selectedShowtime = new SessionListResponse.Session();
                                        selectedShowtime.sessionId = session.sessionId;
                                        selectedShowtime.roomId = "";
                                        selectedShowtime.statusId = "";
                                        selectedShowtime.roomName = session.roomName;
                                        selectedShowtime.sessionTime = session.sessionTime;
                                        selectedShowtime.versionId = session.versionId;

                                        VXPFilmDetailsShowtimesFragment.this.cinemaName = cinemaName;
                                        VXPFilmDetailsShowtimesFragment.this.cinemaAddress = cinemaAdress;

                                        // Film mode passes each session item's own bookServiceId,
                                        // while cinema mode uses the one on the response.
                                        openSeatSelection(session.sessionId, session.bookServiceId);
                                    }
                                };
                                showtimeList.setAdapter(adapter);
                            }
                            else
                                adapter.notifyDataSetChanged();
                        }

                        // Runs on both branches, so the progress dialog closes whether or not the
                        // day has films.
                        BaseActivity2.getCurrentScreen().finishProgressDialog();
                    }
                });
            }
        }).start();
    }

    /**
     * Cinema mode counterpart of loadDayFilms. It runs on the calling thread, builds dayShowtimes
     * once with the same substring match on sessionTime, then fills the five tag groups for the
     * selected day.
     */
    private void showShowtimesForDay(){
        if(showtimeResponse == null ||showtimeResponse.data ==null || showtimeResponse.data.sessions == null) {
            showEmpty();
            return;
        }

        // Built only when empty. Session objects are shared between days rather than copied,
        // because nothing here removes anything from them.
        if(dayShowtimes.size() == 0){
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

            for(int i=0;i<=10;i++){
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DATE, i);

                String date = format.format(day.getTime());
                ArrayList<SessionListResponse.Session> data = new ArrayList<>();

                for(SessionListResponse.Session session : showtimeResponse.data.sessions){
                    if(session.sessionTime.contains(date))
                        data.add(session);
                }

                dayShowtimes.add(i, data);
            }
        }

        int pos = (int) selectedDayView.getTag();

        if(dayShowtimes.get(pos).size() == 0)
            showEmpty();
        else{
            showCinemaShowtimes();
            imaxTags.removeAllViews();
            tags2D.removeAllViews();
            tags3D.removeAllViews();
            tags4D.removeAllViews();
            tags4DX.removeAllViews();

            ArrayList<SessionListResponse.Session> imaxData = new ArrayList<>();
            ArrayList<SessionListResponse.Session> twoDData = new ArrayList<>();
            ArrayList<SessionListResponse.Session> threeDData = new ArrayList<>();
            ArrayList<SessionListResponse.Session> fourDData = new ArrayList<>();
            ArrayList<SessionListResponse.Session> fourDXData = new ArrayList<>();

            // Sorts by exact versionId string: "1" goes to IMAX, "2" to 2D, "3" to 3D, "4" to 4D
            // and "41" to 4DX. Because the match is exact, "41" does not fall into the "4" group,
            // and any other id is left out of every group.
            for(SessionListResponse.Session item : dayShowtimes.get(pos)){
                if(item.versionId.compareTo("1")==0)
                    imaxData.add(item);
                else if(item.versionId.compareTo("2")==0)
                    twoDData.add(item);
                else if(item.versionId.compareTo("3")==0)
                    threeDData.add(item);
                else if(item.versionId.compareTo("4")==0)
                    fourDData.add(item);
                else if(item.versionId.compareTo("41")==0)
                    fourDXData.add(item);
            }

            // The TagGroup's parent view is hidden, taking any sibling inside it too. A version
            // with no sessions that day then leaves no visible row.
            if(imaxData.size() == 0)
                ((View) imaxTags.getParent()).setVisibility(View.GONE);
            else{
                ((View) imaxTags.getParent()).setVisibility(View.VISIBLE);
                bindTags(imaxData, imaxTags);
            }

            if(twoDData.size() == 0)
                ((View) tags2D.getParent()).setVisibility(View.GONE);
            else{
                ((View) tags2D.getParent()).setVisibility(View.VISIBLE);
                bindTags(twoDData, tags2D);
            }

            if(threeDData.size() == 0)
                ((View) tags3D.getParent()).setVisibility(View.GONE);
            else{
                ((View) tags3D.getParent()).setVisibility(View.VISIBLE);
                bindTags(threeDData, tags3D);
            }

            if(fourDData.size() == 0)
                ((View) tags4D.getParent()).setVisibility(View.GONE);
            else{
                ((View) tags4D.getParent()).setVisibility(View.VISIBLE);
                bindTags(fourDData, tags4D);
            }

            if(fourDXData.size() == 0)
                ((View) tags4DX.getParent()).setVisibility(View.GONE);
            else{
                ((View) tags4DX.getParent()).setVisibility(View.VISIBLE);
                bindTags(fourDXData, tags4DX);
            }
        }
    }

    /**
     * Turns each session's time into an HH:mm tag, for example "dd/MM/yyyy 19:30:00" becomes
     * "19:30". A session whose time fails to parse is skipped in both lists at once, so tag
     * positions and tagSessions stay aligned.
     */
    private void bindTags(final ArrayList<SessionListResponse.Session> data, TagGroup layer){
        ArrayList<String> sessionTimes = new ArrayList<>();
        final ArrayList<SessionListResponse.Session> tagSessions = new ArrayList<>();

        for(SessionListResponse.Session item : data){
            try {
                sessionTimes.add(new SimpleDateFormat("HH:mm").format(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(item.sessionTime)));
                tagSessions.add(item);
            } catch (Exception e) {
            }
        }

        layer.setTags(sessionTimes);
        layer.setOnTagClickListener(new TagGroup.TagClickCallback() {
            @Override
            public void onTagClick(String tag, int pos) {
                // The clicked tag position is used as an index into tagSessions, which holds only
                // the sessions whose time parsed, in tag order.
                selectedShowtime = tagSessions.get(pos);
                // The booking service id comes from the response as a whole, not from the tapped
                // session.
                openSeatSelection(selectedShowtime.sessionId, showtimeResponse.data.bookServiceId);
            }
        });
    }

    /**
     * Requests sessions for the film near the given coordinates. On success the server's location
     * becomes selectedLocation and its name is shown, so later city-based reloads use that
     * location.
     */
    private void loadShowtimesNearby(final FilmListResponse.Film item, double latitude, double longitude){
        this.showtimeType = VXPConstants.SHOWTIME_TYPE.BY_FILM;
        resetViews();

        this.selectedItem = item;

        // A blank spacer header of 13sdp is added only once, because getHeaderViewsCount guards
        // repeat calls.
        if(showtimeList.getHeaderViewsCount() == 0){
            LinearLayout header = new LinearLayout(BaseActivity2.getCurrentScreen());
            header.setLayoutParams(new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT,(int) getResources().getDimension(R.dimen._13sdp)));
            
            showtimeList.addHeaderView(header);
        }

        BaseActivity2.getCurrentScreen().startProgressDialog();

        new ApiRequest(BaseActivity2.getCurrentScreen(), RequestParams.buildFilmLatLonDateRequest(item.filmId, String.valueOf(latitude), String.valueOf(longitude), date, dateEnd), ApiUrls.ActionCodes.actionSearchSessionByFilmLocation, false){
            @Override
            public void goMenuNoNetwork(HashAlgorithm hashAlgorithm, JSONObject json, int id, boolean activity) {
                BaseActivity2.getCurrentScreen().finishProgressDialog();
                super.goMenuNoNetwork(hashAlgorithm, json, id, activity);
                // filmResponse is not changed on the error paths, so loadDayFilms shows either the
                // empty state or the data from the last successful load.
                loadDayFilms();
            }

            @Override
            public void onError(int id) {
                BaseActivity2.getCurrentScreen().finishProgressDialog();
                super.onError(id);
                loadDayFilms();
            }

            @Override
            public void onErrorMessage(int id, String code, String msg) {
                BaseActivity2.getCurrentScreen().finishProgressDialog();
                loadDayFilms();
            }

            @Override
            public void onErrorMessage(final int id, final String code, final String msg, String json) {
                // An error reply still carries a location id and name. They are read here so the
                // label and selectedLocation follow the location the server resolved.
                final CinemaSessionResponse response = gson.fromJson(json, CinemaSessionResponse.class);

                BaseActivity2.getCurrentScreen().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseActivity2.getCurrentScreen().finishProgressDialog();
                        loadDayFilms();

                        selectedLocation = new LocationResponse.Location2(response.data.locationId, response.data.locationName);
                        locationNameView.setText(selectedLocation.locationName);
                    }
                });
            }

            @Override
            public void onSuccessMessage(int id, String json) {
                // The JSON is parsed on the callback's thread, and only the view work is posted to
                // the UI thread.
                filmResponse = gson.fromJson(json, CinemaSessionResponse.class);

                BaseActivity2.getCurrentScreen().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectedLocation = new LocationResponse.Location2(filmResponse.data.locationId, filmResponse.data.locationName);
                        locationNameView.setText(selectedLocation.locationName);

                        // The day cache is cleared before loadDayFilms, so the new response is
                        // split again instead of the old days being reused.
                        dayFilms.clear();
                        loadDayFilms();
                    }
                });
            }
        };
    }

    /**
     * Requests sessions for the film in selectedLocation. If no location is chosen yet, it falls
     * back to the location VXPCinemaFragment holds, then to the constant LOCATION_TPHCM.
     */
    private void loadShowtimesByLocation(final FilmListResponse.Film item){
        this.showtimeType = VXPConstants.SHOWTIME_TYPE.BY_FILM;
        resetViews();

        this.selectedItem = item;

        if(showtimeList.getHeaderViewsCount() == 0){
            LinearLayout header = new LinearLayout(BaseActivity2.getCurrentScreen());
            header.setLayoutParams(new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT,(int) getResources().getDimension(R.dimen._13sdp)));
            
            showtimeList.addHeaderView(header);
        }

        if(selectedLocation == null){
            selectedLocation = VXPCinemaFragment.getSelectedLocation();

            if(selectedLocation == null)
                selectedLocation = VXPConstants.LOCATION.LOCATION_TPHCM;
        }

        BaseActivity2.getCurrentScreen().startProgressDialog();

        new ApiRequest(BaseActivity2.getCurrentScreen(), RequestParams.buildFilmLocationDateRequest(item.filmId, selectedLocation.locationId, date, dateEnd), ApiUrls.ActionCodes.actionSearchSessionByFilm, false){
            @Override
            public void goMenuNoNetwork(HashAlgorithm hashAlgorithm, JSONObject json, int id, boolean activity) {
                BaseActivity2.getCurrentScreen().finishProgressDialog();
                super.goMenuNoNetwork(hashAlgorithm, json, id, activity);
                loadDayFilms();
            }

            @Override
            public void onError(int id) {
                BaseActivity2.getCurrentScreen().finishProgressDialog();
                super.onError(id);
                loadDayFilms();
            }

            @Override
            public void onErrorMessage(int id, String code, String msg) {
                BaseActivity2.getCurrentScreen().finishProgressDialog();
                loadDayFilms();
            }

            @Override
            public void onSuccessMessage(int id, String json) {
                filmResponse = gson.fromJson(json, CinemaSessionResponse.class);

                BaseActivity2.getCurrentScreen().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dayFilms.clear();
                        loadDayFilms();
                    }
                });
            }
        };
    }

    /**
     * Entry point for film mode. If either location permission is granted and a last known
     * location exists, the coordinate search is used. Otherwise the location-based search runs and
     * the city label is set from selectedLocation first.
     */
    public void loadShowtimesForFilm(FilmListResponse.Film item){
        this.selectedItem = item;

        this.showtimeType = VXPConstants.SHOWTIME_TYPE.BY_FILM;
        resetViews();

        if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            Location location = DeviceCache.getLastKnownLocation(getContext());

            if(location != null){
                loadShowtimesNearby(item, location.getLatitude(), location.getLongitude());
                return;
            }
        }

        if(selectedLocation == null){
            selectedLocation = VXPCinemaFragment.getSelectedLocation();

            if(selectedLocation == null)
                selectedLocation = VXPConstants.LOCATION.LOCATION_TPHCM;
        }

        // Only this path sets the label up front; the coordinate path sets it from the response.
        locationNameView.setText(selectedLocation.locationName);
        loadShowtimesByLocation(item);
    }

    /**
     * Entry point for cinema mode. It stores the film and cinema for day switches and for the next
     * screen, shows their names, and requests that cinema's sessions for the selected day.
     */
    public void loadShowtimesForCinema(final FilmListResponse.Film film, final LocationCinemaResponse.CinemaGroup.GroupCinema cinema){
        this.showtimeType = VXPConstants.SHOWTIME_TYPE.BY_CINEMA;
        resetViews();

        this.selectedItem = film;

        this.selectedCinema = cinema;
        // Name and address are kept in fields because openSeatSelection passes them on to the next
        // screen.
        this.cinemaName = cinema.cinemaName;
        this.cinemaAddress = cinema.address;

        filmNameView.setText(film.getLocalizedName());
        cinemaNameView.setText(cinema.cinemaName);

        new ApiRequest(BaseActivity2.getCurrentScreen(), RequestParams.buildFilmCinemaDateRequest(film.filmId, cinema.cinemaId, date, dateEnd), ApiUrls.ActionCodes.actionFilmSession){
            @Override
            public void goMenuNoNetwork(HashAlgorithm hashAlgorithm, JSONObject json, int id, boolean activity) {
                super.goMenuNoNetwork(hashAlgorithm, json, id, activity);
                showShowtimesForDay();
            }

            @Override
            public void onError(int id) {
                super.onError(id);
                showShowtimesForDay();
            }

            @Override
            public void onErrorMessage(int id, String code, String msg) {
                showShowtimesForDay();
            }

            @Override
            public void onSuccessMessage(int id, String json) {
                showtimeResponse = gson.fromJson(json, SessionListResponse.class);

                // The TimerTask is used here only as a Runnable for runOnUiThread.
                BaseActivity2.getCurrentScreen().runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        showShowtimesForDay();
                    }
                });
            }
        };
    }

    /**
     * Both callers pass a sessionId equal to selectedShowtime.sessionId, which the first branch
     * reads instead. bookServiceId "4" first fetches a seat map and opens seat selection with
     * request code 104. Any other value fetches ticket types and opens the ticket-count screen
     * with request code 105.
     */
    public void openSeatSelection(String sessionId, final String bookServiceId){
        if(bookServiceId.compareTo("4")==0){
            // The order request is built with "0" and a null list. The parsed seat map is then
            // handed straight to the seat selection screen.
            new ApiRequest(BaseActivity2.getCurrentScreen(), RequestParams.buildTicketOrderRequest("0", selectedShowtime.sessionId, bookServiceId, (ArrayList) null), ApiUrls.ActionCodes.actionSeats){
                @Override
                public void onSuccessMessage(int id, String json) {
                    SeatMapResponse result = gson.fromJson(json, SeatMapResponse.class);
                    ActivityLauncher.startSelectSeatActivity(BaseActivity2.getCurrentScreen(), selectedItem, selectedShowtime, result, cinemaName, cinemaAddress, null, 104);
                }
            };
        }
        else{
            new ApiRequest(BaseActivity2.getCurrentScreen(), RequestParams.buildSessionDetailRequest(sessionId), ApiUrls.ActionCodes.actionTicketType){
                @Override
                public void onSuccessMessage(int id, String json) {
                    final TicketTypeResponse result = gson.fromJson(json, TicketTypeResponse.class);

                    BaseActivity2.getCurrentScreen().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The result codes 104 and 105 are what let the host screen tell the
                            // two flows apart when they return.
                            ActivityLauncher.startSelectTicketNumberActivity(BaseActivity2.getCurrentScreen(), selectedShowtime, selectedItem, cinemaName, cinemaAddress, bookServiceId, result, 105);
                        }
                    });
                }
            };
        }
    }

    /*bind layouts*/
    private void bindViews(){
        // Each view is looked up from the inflated layout. bindDayItems comes last because it
        // needs dayContainer.
        dayContainer = (LinearLayout) view.findViewById(R.id.llDate);

        filmNameView = (TextView) view.findViewById(R.id.tvFilmName);
        cinemaNameView = (TextView) view.findViewById(R.id.tvCinemaName);

        emptyView = (LinearLayout) view.findViewById(R.id.llEmpty);
        cinemaShowtimesView = (LinearLayout) view.findViewById(R.id.llShowtimesByCinema);

        filterRootView = (LinearLayout) view.findViewById(R.id.llFilterShowtimesByFilmRoot);
        filterFilmView = (LinearLayout) view.findViewById(R.id.llFilterShowtimesByFilm);
        locationNameView = (TextView) view.findViewById(R.id.tvLocationName);

        imaxTags = (TagGroup) view.findViewById(R.id.tagShowtimesIMAX);
        tags2D = (TagGroup) view.findViewById(R.id.tagShowtimes2D);
        tags3D = (TagGroup) view.findViewById(R.id.tagShowtimes3D);
        tags4D = (TagGroup) view.findViewById(R.id.tagShowtimes4D);
        tags4DX = (TagGroup) view.findViewById(R.id.tagShowtimes4DX);

        showtimeList = (ListView) view.findViewById(R.id.lvShowtimesByFilm);

        bindDayItems();
    }

    private void bindListeners(){
        filterFilmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city list is requested only while no usable list is cached. After that, taps
                // open the dialog at once.
                if (locationResponse == null || locationResponse.data == null || locationResponse.data.locations == null) {
                    new ApiRequest(BaseActivity2.getCurrentScreen(), RequestParams.buildBaseRequest(), ApiUrls.ActionCodes.actionLocation) {
                        @Override
                        public void onSuccessMessage(int id, String json) {
                            locationResponse = gson.fromJson(json, LocationResponse.class);

                            getActivity().runOnUiThread(new TimerTask() {
                                @Override
                                public void run() {
                                    showCityDialog();
                                }
                            });
                        }
                    };
                } else {
                    showCityDialog();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Counts how many of the two location permissions came back granted.
        int count = 0;

        for(int i=0;i<permissions.length;i++){
            if((permissions[i].compareTo(Manifest.permission.ACCESS_FINE_LOCATION)==0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) ||
                    (permissions[i].compareTo(Manifest.permission.ACCESS_COARSE_LOCATION)==0 && grantResults[i] == PackageManager.PERMISSION_GRANTED))
                count ++;
        }

        // both location permissions granted
        if(count == 2)
            loadShowtimesForFilm(selectedItem);
        else{
            // Uses the same fallback order as loadShowtimesByLocation, so the label shows the city
            // that will be queried.
            if(selectedLocation == null)
                selectedLocation = VXPCinemaFragment.getSelectedLocation();

            if(selectedLocation == null)
                selectedLocation = VXPConstants.LOCATION.LOCATION_TPHCM;

            locationNameView.setText(selectedLocation.locationName);
            loadShowtimesByLocation(selectedItem);
        }
    }

    private void showCityDialog(){
        // Any open dialog is dismissed first, so only one city dialog exists at a time.
        if(cityDialog !=null)
            cityDialog.dismiss();

        if(locationResponse == null || locationResponse.data == null || locationResponse.data.locations == null)
            return;
        
        cityDialog = new ChannelDialog(BaseActivity2.getCurrentScreen()){
            @Override
            public void onItemSelected(String text, String value, int position, Object data) {
                dismiss();

                locationNameView.setText(text);
                selectedLocation = (LocationResponse.Location2) data;

                // After the cache is cleared, loadDayFilms shows the empty state straight away.
                // loadShowtimesByLocation then resets the views, shows progress and fetches the
                // chosen city.
                filmResponse = null;
                VXPFilmDetailsShowtimesFragment.this.adapter = null;
                dayFilms.clear();
                loadDayFilms();

                loadShowtimesByLocation(selectedItem);
            }
        };

        // Each entry carries its Location2 as the data object, and onItemSelected casts it back.
        ArrayList<Result> data = new ArrayList<>();

        for(LocationResponse.Location2 item : locationResponse.data.locations)
            data.add(new Result(item.locationName, null, item));

        cityDialog.setTitleText(getString(R.string.vxp_city));

        ListDialogAdapter adapter = new ListDialogAdapter(getContext(), data);
        cityDialog.setListAdapter(adapter);

        cityDialog.show();
    }
}
