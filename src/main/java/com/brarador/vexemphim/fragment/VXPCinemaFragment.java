/*
 * Shows the cinema groups for one location and lets the user switch city or open a cinema's films.
 * When the view is created, the code checks location permission. If it is granted and a last known
 * device position exists, it asks for cinemas by latitude and longitude and then takes the
 * location name and id from the reply. In every other case it uses a fixed default location and
 * asks for cinemas by that location's id. Choosing a city in the picker clears the list and
 * fetches again. Tapping a cinema fetches its films and opens a film list screen. The current
 * location is held in a static field that is shared by every instance. Request callbacks post
 * their view changes through runOnUiThread.
 */
package com.brarador.vexemphim.fragment;

import android.Manifest;
import android.content.Intent;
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity.VXPListFilmByCinemaActivity;
import com.brarador.vexemphim.activity.VXPMainActivity;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.activity2.BaseFragment2;
import com.brarador.vexemphim.adapter.CinemaAdapter;
import com.brarador.vexemphim.adapter.ListDialogAdapter;
import com.brarador.vexemphim.common.BundleGson;
import com.brarador.vexemphim.common.DeviceCache;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.custom.dialog.ChannelDialog;
import com.brarador.vexemphim.data.Result;
import com.brarador.vexemphim.data.showtime.FilmListResponse;
import com.brarador.vexemphim.data.showtime.LocationCinemaResponse;
import com.brarador.vexemphim.data.showtime.LocationResponse;
import com.brarador.vexemphim.network.ApiRequest;
import com.brarador.vexemphim.network.ApiUrls;
import com.brarador.vexemphim.network.RequestParams;

import java.util.ArrayList;
import java.util.TimerTask;

public class VXPCinemaFragment extends BaseFragment2 {
    // views
    private LinearLayout locationLayout;
    private TextView locationNameView;
    private LinearLayout headerView;

    private ListView cinemaListView;
    private CinemaAdapter cinemaAdapter;

    private ChannelDialog cityDialog;

    // data
    private static LocationResponse.Location2 selectedLocation;
    private LocationResponse locationResponse;

    private LocationCinemaResponse cinemaResponse;
    /**
     * Passed to requestPermissions. onRequestPermissionsResult does not compare the incoming
     * request code against it.
     */
    private int permissionRequestCode = 100;

    /**
     * init views, called from onCreateView
     */
    private void initViews() {
        initBackButton();
        // fix status bar
        View imageView = view.findViewById(R.id.llStatusBar);
        // Sizes the spacer view to the status bar height, so the content starts below the status
        // bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfo.getStatusBarHeight(getContext()));
        imageView.setLayoutParams(layoutParams);
        locationLayout = view.findViewById(R.id.llSelectCinemaLocation);
        locationNameView = view.findViewById(R.id.tvLocationName);
        cinemaListView = view.findViewById(R.id.lvList);

        // thêm view header
        headerView = new LinearLayout(BaseActivity2.getCurrentScreen());
        headerView.setBackgroundResource(R.drawable.vxp_bg_background_app);
        // getDimension returns pixels as a float, and the cast drops any fraction. The header is
        // added here, before updateCinemaList sets an adapter, because older platform versions
        // reject headers added after setAdapter.
        AbsListView.LayoutParams layoutParams1 = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen._13sdp));
        headerView.setLayoutParams(layoutParams1);
        cinemaListView.addHeaderView(headerView);
    }

    /**
     * setup các click listener
     */
    private void setupClickListeners() {
        // select city
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the city list is already loaded, the picker opens at once. Otherwise
                // requestLocations fetches the list and opens the picker when the reply arrives.
                if (locationResponse != null && locationResponse.data != null && locationResponse.data.locations != null) {
                    openCityDialog();
                } else {
                    requestLocations();
                }
            }
        });
    }

    /**
     * request locations
     */
    private void requestLocations() {
        // request location
        new ApiRequest(VXPMainActivity.getInstance(), RequestParams.buildBaseRequest(), ApiUrls.ActionCodes.actionLocation, true) {
            // Keeps the parsed reply in locationResponse, so later taps skip the request.
            @Override
            public void onSuccessMessage(int requestID, String data) {
                // parse location
                locationResponse = gson.fromJson(data, LocationResponse.class);
                // open city dialog
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        openCityDialog();
                    }
                };
                // TimerTask implements Runnable, so it is only used here as a plain Runnable
                // posted to the UI thread. No Timer ever schedules it.
                VXPCinemaFragment.this.getActivity().runOnUiThread(task);
            }
        };
    }

    private void openCityDialog() {
        // Dismisses any picker that is still open, so repeated taps never stack dialogs.
        if (cityDialog != null)
            cityDialog.dismiss();
        if (locationResponse == null)
            return;
        if (locationResponse.data == null || locationResponse.data.locations == null)
            return;
        cityDialog = new ChannelDialog(BaseActivity2.getCurrentScreen()) {
            @Override
            public void onItemSelected(String key, String value, int position, Object extra) {
                dismiss();
                locationNameView.setText(key);
                // Each Result below is built with its Location2 as the third argument, and this
                // cast expects that object back as extra.
                selectedLocation = (LocationResponse.Location2) extra;
                // hide the list until the new cinemas arrive
                if (cinemaAdapter != null) {
                    cinemaAdapter.clearData();
                    cinemaListView.setVisibility(View.GONE);
                }
                // getDefaultLocation returns the static field that was just assigned, so this
                // fetches the cinemas of the city that was picked.
                fetchCinemas(getDefaultLocation().locationId);
            }
        };
        ArrayList<Result> list = new ArrayList<>();
        for (LocationResponse.Location2 location : locationResponse.data.locations) {
            Result result = new Result(location.locationName, null, location);
            list.add(result);
        }
        cityDialog.setHeaderTitle(getString(R.string.vxp_city));
        ListDialogAdapter listDialogAdapter = new ListDialogAdapter(getContext(), list);
        cityDialog.setAdapter(listDialogAdapter);

        // show dialog
        cityDialog.show();
    }

    /**
     * Used when there is no permission or no last known position. It sets the shared location to
     * the constant default, shows its name and fetches its cinemas. locationNameView must already
     * be bound, so initViews has to have run first.
     */
    public void setDefaultLocation() {
        selectedLocation = VXPConstants.LOCATION.LOCATION_TPHCM;
        locationNameView.setText(selectedLocation.locationName);
        fetchCinemas(selectedLocation.locationId);
    }

    private void fetchCinemas(String locationId) {
        // The city-based request. Its reply goes through the same updateCinemaList path as the
        // position-based one.
        new ApiRequest(VXPMainActivity.getInstance(), RequestParams.buildLocationRequest(locationId), ApiUrls.ActionCodes.actionCinemaGroup, true) {
            @Override
            public void onSuccessMessage(int requestID, String data) {
                // parse cinema
                cinemaResponse = gson.fromJson(data, LocationCinemaResponse.class);
                // update cinema
                updateCinemaList(cinemaResponse);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflate layout
        view = inflater.inflate(R.layout.vxp_fragment_cinema, container, false);
        initViews();
        setupClickListeners();
        // get cinema, set default TPHCM
        startLocating();
        return view;
    }

    private void startLocating() {
        // get location
        fetchNearbyCinemas();
    }

    private void fetchNearbyCinemas() {
        // Permission is requested only when neither fine nor coarse location is granted. If either
        // one is granted, the code goes straight to the last known position.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, permissionRequestCode);
        } else {
            // With no cached position there is nothing to send, so the default city is used
            // instead.
            Location location = DeviceCache.getLastKnownLocation(getContext());
            if (location == null) {
                // setDefaultLocation
                setDefaultLocation();
            } else {
                // request cinema
                final double longitude = location.getLongitude();
                final double latitude = location.getLatitude();
                // Coordinates are sent as the strings String.valueOf produces. This request passes
                // no fourth constructor argument, unlike the other requests here.
                new ApiRequest(BaseActivity2.getCurrentScreen(), RequestParams.buildLatLonRequest(String.valueOf(latitude), String.valueOf(longitude)), ApiUrls.ActionCodes.actionCinemaByLonlat) {
                    @Override
                    public void onSuccessMessage(int requestID, String data) {
                        // parse cinema
                        cinemaResponse = gson.fromJson(data, LocationCinemaResponse.class);
                        // update cinema
                        updateCinemaList(cinemaResponse);
                        // get current location
                        VXPCinemaFragment.this.getActivity().runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                // Runs after updateCinemaList; a response with a null data
                                // field leaves the location as it was, the list hidden.
                                if (cinemaResponse == null || cinemaResponse.data == null)
                                    return;
                                locationNameView.setText(cinemaResponse.data.locationName);
                                // Replaces the shared location with the one the server matched to
                                // the coordinates. A later tap on a city therefore overrides it.
                                selectedLocation = new LocationResponse.Location2(cinemaResponse.data.locationId, cinemaResponse.data.locationName);
                            }
                        });
                    }
                };
            }
        }
    }

    /**
     * Because the fragment's own requestPermissions was called, the result arrives here rather
     * than at the activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int permissionOK = 0;
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            // compareTo returning 0 means the two strings are equal. One is counted per permission
            // entry that was granted.
            if (permissions[i].compareTo(Manifest.permission.ACCESS_FINE_LOCATION) == 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                permissionOK++;
            else if (permissions[i].compareTo(Manifest.permission.ACCESS_COARSE_LOCATION) == 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                permissionOK++;
        }
        // Both permissions must be granted to retry. For example, if only coarse is granted,
        // permissionOK is 1 and the default city is used.
        if (permissionOK == 2) {
            // fetch cinema
            fetchNearbyCinemas();
        } else {
            // setDefaultLocation
            setDefaultLocation();
        }
    }

    private void updateCinemaList(LocationCinemaResponse cinema) {
        // A reply missing data or cinemaGroups hides the list instead of showing stale or empty
        // rows.
        if (cinema == null || cinema.data == null || cinema.data.cinemaGroups == null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cinemaListView.setVisibility(View.GONE);
                }
            });
            return;
        }
        // set data
        cinemaAdapter = new CinemaAdapter(cinemaListView, BaseActivity2.getCurrentScreen(), cinema.data.cinemaGroups) {
            @Override
            public void onCinemaClick(LocationCinemaResponse.CinemaGroup.GroupCinema cinema) {
                openCinemaFilms(cinema);
            }
        };
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                cinemaListView.setVisibility(View.VISIBLE);
                cinemaListView.setAdapter(cinemaAdapter);
            }
        };
        // Showing the list and attaching the adapter are posted to the UI thread, which makes the
        // list visible again after a city change hid it.
        getActivity().runOnUiThread(timerTask);
    }

    private void openCinemaFilms(final LocationCinemaResponse.CinemaGroup.GroupCinema cinema) {
        // Asks for the films of the tapped cinema by its cinemaId. The screen only opens once that
        // reply arrives.
        new ApiRequest(VXPMainActivity.getInstance(), RequestParams.buildCinemaSessionRequest(cinema.cinemaId), ApiUrls.ActionCodes.actionFilmByCinema, true) {
            @Override
            public void onSuccessMessage(int requestID, String data) {
                // parse response data
                final FilmListResponse filmListResponse = gson.fromJson(data, FilmListResponse.class);
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(VXPCinemaFragment.this.getActivity(), VXPListFilmByCinemaActivity.class);
                        BundleGson.putObject("EXTRA_FILMS", filmListResponse.data.films, intent);
                        BundleGson.putObject("EXTRA_CINEMA", cinema, intent);
                        // This is the activity's startActivityForResult, so the result with code
                        // 100 goes to the activity's onActivityResult, not to this fragment.
                        VXPCinemaFragment.this.getActivity().startActivityForResult(intent, 100);
                    }
                };
                BaseActivity2.getCurrentScreen().runOnUiThread(task);
            }
        };
    }

    /**
     * Both getters return the same static selectedLocation. The value survives this fragment being
     * recreated and stays shared across instances within the process.
     */
    public static LocationResponse.Location2 getDefaultLocation() {
        return selectedLocation;
    }

    public static LocationResponse.Location2 getSelectedLocation() {
        return selectedLocation;
    }
}
