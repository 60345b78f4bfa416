/*
 * Wraps location lookup and server calls for a BaseActivity2. It shows a blocking loading dialog
 * and opens Google Maps or a configured action by intent. For location, requestLocation checks
 * that location services are on and that permission is held, asking through dialogs or the system
 * prompt. It then hands off to startLocationUpdates, which connects a GoogleApiClient, takes a
 * fused fix, reverse-geocodes it and reports a GeoAddress through LocationCallback. Permission and
 * activity results come back through static listeners set on BaseActivity2. The two send methods
 * build ApiRequest subclasses and route their outcome into config state or a ResponseCallback.
 */
package com.ralleza.api;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ralleza.R;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.DeviceUtils;
import com.ralleza.common.StringUtils;
import com.ralleza.config.VNPDefaultConfig;
import com.ralleza.custom.LoadingIOSCustom;
import com.ralleza.model.GeoAddress;
import com.ralleza.api.model.SessionResponse;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * One instance serves one activity, and its location fields are shared across calls, so
 * overlapping startLocationUpdates calls report to whichever callback was set last.
 */
public class LocationHelper {

    /**
     * Request code handed to requestPermissions; the permission listener here does not compare
     * against it.
     */
    final private int permissionRequestCode = 0;
    final private int settingsRequestCode = 1;
    private BaseActivity2 activity;
    /**
     * Built on the first startLocationUpdates and kept afterwards; each later call only connects
     * it again.
     */
    private GoogleApiClient googleApiClient = null;
    /**
     * Set by every startLocationUpdates call and read when the location or failure listener fires,
     * instead of values captured at build time, so the latest call's callback and progress choice
     * are the ones used.
     */
    private LocationCallback locationCallback;
    private boolean locationShowProgress;
    /**
     * Non-null only while a loading dialog from this helper is open; hideLoading dismisses it and
     * clears the field.
     */
    private Dialog loadingDialog;

    public LocationHelper(BaseActivity2 activity) {
        this.activity = activity;
    }

    private BaseActivity2 getActivityInstance() {
        return activity;
    }

    /**
     * Hiển thị Loading
     */
    public void showLoading() {
        // Dismissing any earlier dialog first keeps at most one loading dialog held by this
        // helper.
        hideLoading();
        loadingDialog = new Dialog(getActivityInstance());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout layout = new LinearLayout(getActivityInstance());
        LoadingIOSCustom loading = new LoadingIOSCustom(getActivityInstance());
        // Converts 40 dp to pixels for the screen density; at density 2.0 that is 80 px, used for
        // the spinner's size and for each margin, so the content spans 120 dp square.
        int sizeItem = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getActivityInstance().getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sizeItem, sizeItem);
        params.setMargins(sizeItem, sizeItem, sizeItem, sizeItem);
        loading.setLayoutParams(params);
        layout.addView(loading);
        loadingDialog.setContentView(layout);
        // Back presses and outside touches cannot close it, so only hideLoading does.
        loadingDialog.setCancelable(false);

        loadingDialog.show();
    }

    /**
     * Xử lý Kênh khi bắt đầu giao diện view của DataKey
     */
    public void startActionForResult(final String dataKey) {
        try {
            // The action comes from the config singleton; a null config or no activity for the
            // action throws, the catch below drops it, and no result listener is set.
            String actionName = VNPDefaultConfig.getConfig().getActionKeyReceiverDataBooking();
            Intent intent = new Intent(actionName);
            intent.putExtra("EXTRA_DATA", dataKey);
            // Request code 1 here has to match the check inside the listener.
            getActivityInstance().startActivityForResult(intent, 1);
            BaseActivity2.ActivityResultListener activityResultListener = new BaseActivity2.ActivityResultListener() {
                @Override
                public void handleResult(int requestCode, int resultCode, Intent data) {
                    // Only a successful return for code 1 finishes the current activity, passing
                    // RESULT_OK up to its own caller; any other result leaves it open.
                    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                        BaseActivity2.getInstance().setResult(Activity.RESULT_OK);
                        BaseActivity2.getInstance().finish();
                    }
                }
            };

            // Set after the start call; the slot is static on BaseActivity2, so this replaces any
            // earlier listener.
            BaseActivity2.setActivityResultListener(activityResultListener);
        } catch (Exception e) {
        }
    }

    public void openMap(String address, String lat, String lng, String zoom) {
        // For example lat "10.77", lng "106.7", zoom "15" and address "Hue" give
        // "geo:10.77,106.7?z=15&q=Hue"; the address is joined as given.
        String geoUri = "geo:" + lat + "," + lng + "?z=" + zoom + "&q=" + address;
        Uri gmmIntentUri = Uri.parse(geoUri);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Restricts the intent to the Google Maps app; if it is absent, startActivity throws
        // ActivityNotFoundException, which nothing here catches.
        mapIntent.setPackage("com.google.android.apps.maps");
        getActivityInstance().startActivity(mapIntent);
    }

    /**
     * Kiểm tra GPS và quyền truy cập vị trí, sau đó lấy vị trí hiện tại
     */
    public void requestLocation(final boolean showProgress, final LocationCallback callback) {
        // Order of checks: location services off leads to a settings dialog; permission missing
        // leads to the app settings dialog or the system prompt; otherwise the fix starts at once.
        if (DeviceUtils.isLocationEnabled(activity)) {
            // This branch runs only when neither permission is granted; holding either one goes
            // straight to startLocationUpdates.
            if (ContextCompat.checkSelfPermission(getActivityInstance(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivityInstance(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // check show permission rationale
                boolean openSetting = false;

                // The app settings dialog is chosen only when the system would show no rationale
                // for fine location and both stored _BOOKING_HOTEL flags read true; in every other
                // case the system prompt is shown.
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (activity.messenger.getFlag(Manifest.permission.ACCESS_FINE_LOCATION + "_BOOKING_HOTEL")
                            && activity.messenger.getFlag(Manifest.permission.ACCESS_COARSE_LOCATION + "_BOOKING_HOTEL")) {
                        openSetting = true;
                    }
                }

                if (openSetting) {
                    // user has checked 'never ask again'
                    activity.showChoice(activity.getString(R.string.bh_yeu_cau_mo_gps), activity.getString(R.string.bh_huy), activity.getString(R.string.bh_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel reports an error, while OK below opens this app's detail
                            // settings and reports nothing, so the caller hears back only on a
                            // later request.
                            callback.onLocationError();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    });
                } else {
                    BaseActivity2.PermissionListener permissionListener = new BaseActivity2.PermissionListener() {
                        @Override
                        public void handlePermissionResult(int requestCode, String permissions[], int[] grantResults) {
                            // Counts how many of the two asked permissions came back granted; for
                            // example fine granted and coarse denied gives 1, which takes the
                            // error branch.
                            int result = 0;
                            for (int i = 0; i < permissions.length; i++) {
                                if ((permissions[i].compareTo(android.Manifest.permission.ACCESS_FINE_LOCATION) == 0) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                    result++;
                                } else if ((permissions[i].compareTo(android.Manifest.permission.ACCESS_COARSE_LOCATION) == 0) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                    result++;
                                }
                            }
                            // Both permissions must be granted before the location fetch goes
                            // ahead.
                            if (result == 2) {
                                startLocationUpdates(showProgress, callback);
                            } else {
                                // A denial saves the flags and tells the caller the location
                                // could not be had.
                                activity.messenger.saveFlag(android.Manifest.permission.ACCESS_FINE_LOCATION + "_BOOKING_HOTEL", false);
                                activity.messenger.saveFlag(android.Manifest.permission.ACCESS_COARSE_LOCATION + "_BOOKING_HOTEL", false);
                                callback.onLocationError();
                            }
                        }
                    };
                    // The listener is set before the prompt so the result has somewhere to go.
                    BaseActivity2.setPermissionListener(permissionListener);
                    getActivityInstance().requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, permissionRequestCode);
                }
            } else {
                startLocationUpdates(showProgress, callback);
            }
        } else {
            activity.showChoice(activity.getString(R.string.bh_yeu_cau_mo_gps), activity.getString(R.string.bh_huy), activity.getString(R.string.bh_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reports an error; OK opens the system location settings and reports
                    // nothing to the callback.
                    callback.onLocationError();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Gửi thông tin vị trí hiện tại
     */
    public void sendCurrentPositionRequest(final boolean showProgress, String endpoint, final String actionKey, String lat, String lng) {
        // The position is stored only when a config exists and both strings are non-empty;
        // non-numeric text makes parseDouble throw, which is not caught here.
        if(VNPDefaultConfig.getConfig() != null && !StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)) {
            VNPDefaultConfig.getConfig().setCurrentPosition(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
        }

        // endpoint must be an integer string, or parseInt throws before any request is built; only
        // base params are sent.
        new ApiRequest(getActivityInstance(), RequestParams.createBaseParams(), Integer.parseInt(endpoint), actionKey, showProgress) {
            @Override
            public void onResult(int reqCode, String result) {
                try {
                    SessionResponse response = new Gson().fromJson(result, SessionResponse.class);
                    // A malformed body or missing sessionData throws into the empty catch, leaving
                    // the previous service session id in place.
                    VNPDefaultConfig.getConfig().setServiceSession(response.sessionData.serviceSessionId);
                } catch (Exception e) {
                }
            }

            // The error hooks do nothing, so a failed position request stays silent to the caller.
            @Override
            public void postErrorCode(int code) {

            }

            @Override
            public void showMessage(int reqCode, String msg, String errorCode) {

            }

            @Override
            public void showErrorDetail(int reqCode, String msg, String errorCode, String body) {

            }
        };
    }


    /**
     * Gửi Request kết nối hệ thống
     */
    public void sendRequest(final boolean showProgress, final boolean showRetry, final String endPoint, final String actionKey, String apiFunction, String dataSend, String dataExtra, final ResponseCallback responseCallback) {
        try {
            // dataSend and dataExtra must each be JSON object text; otherwise the JSONException is
            // caught below, no request is made and responseCallback is never called.
            new ApiRequest(getActivityInstance(), RequestParams.createRpcParams(apiFunction, new JSONObject(dataSend), new JSONObject(dataExtra)), Integer.parseInt(endPoint), actionKey, showProgress) {
                @Override
                public void onResult(int reqCode, String result) {
                    try {
                        // Success passes on only the string under the data key; a non-JSON body or
                        // a missing key throws into the empty catch and the callback is not
                        // called.
                        JSONObject resultJson = new JSONObject(result);
                        responseCallback.onResponse(reqCode, resultJson.getString("data"));
                    } catch (Exception e) {
                    }
                }

                @Override
                public void postErrorCode(int code) {
                    // endPoint already parsed once when the request was built, so this parse
                    // succeeds; the text from getProgressText for the code becomes the message and
                    // the code itself the error code.
                    int reqCode = Integer.parseInt(endPoint);
                    responseCallback.onResponse(reqCode, getProgressText(getActivityInstance(), code), String.valueOf(code), null);
                }

                @Override
                public void showMessage(int reqCode, String msg, String errorCode) {
                    responseCallback.onResponse(reqCode, msg, errorCode, null);
                }

                @Override
                public void showErrorDetail(int reqCode, String msg, String errorCode, String body) {
                    // Only this path passes a body as the fourth argument; the other error paths
                    // pass null.
                    responseCallback.onResponse(reqCode, msg, errorCode, body);
                }

                @Override
                public void showRetryDialog(JSONObject params, int reqCode, String type, boolean isRPC) {
                    // A retry situation is answered with the no-internet message and error code
                    // 1005 rather than a dialog.
                    responseCallback.onResponse(reqCode, getActivityInstance().getString(R.string.bh_error_internet), String.valueOf(1005), null);
                }
            };
        } catch (JSONException e) {
        }
    }

    /**
     * Does nothing when no dialog is open, so it can be called before any showLoading.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Lấy vị trí khách hàng.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates(final boolean showProgress, final LocationCallback callback) {
        locationCallback = callback;
        locationShowProgress = showProgress;
        // The dialog opens before connecting and closes on the first fix or on a connection
        // failure.
        if (showProgress) {
            showLoading();
        }

        // Asks for fixes every 100 ms at high accuracy, though the listener disconnects after
        // handling the first one.
        LocationRequest request = new LocationRequest();
        request.setInterval(100);
        request.setFastestInterval(100);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // request is captured only by the listener created here on the first call.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(@Nullable Bundle bundle) {
                            FusedLocationProviderApi api = LocationServices.FusedLocationApi;
                            // Each fix reports once and then disconnects, so one connect()
                            // produces one callback; a later startLocationUpdates reuses the same
                            // client, built only the first time, and its fix goes to that call's
                            // callback.
                            api.requestLocationUpdates(googleApiClient, request, new com.google.android.gms.location.LocationListener() {
                                @Override
                                public void onLocationChanged(Location location) {
                                    // The dialog closes before the geocoding step, which may take
                                    // longer.
                                    if (locationShowProgress) {
                                        hideLoading();
                                    }

                                    try {
                                        double lat = location.getLatitude();
                                        double lng = location.getLongitude();

                                        LatLng latLng = new LatLng(lat, lng);

                                        // Reverse-geocodes to at most one address; an empty list
                                        // makes get(0) throw, and that or a geocoder IOException
                                        // lands in the catch as onLocationError.
                                        Address currentAddress = new Geocoder(getActivityInstance(), Locale.getDefault()).getFromLocation(lat, lng, 1).get(0);

                                        String locality = currentAddress.getLocality();
                                        String subAdminArea = currentAddress.getSubAdminArea();
                                        String area = currentAddress.getAdminArea();
                                        String country = currentAddress.getCountryName();

                                        GeoAddress geoAddress = new GeoAddress();
                                        geoAddress.location = latLng;
                                        geoAddress.locality = locality;
                                        geoAddress.subAdminArea = subAdminArea;
                                        geoAddress.adminArea = area;
                                        geoAddress.country = country;
                                        locationCallback.onLocationFound(geoAddress);
                                    } catch (Exception e) {
                                        locationCallback.onLocationError();
                                    }

                                    // Runs after either outcome, ending the updates for this
                                    // connect.
                                    googleApiClient.disconnect();
                                }
                            });
                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                            // Without the location service no fix comes, so the dialog closes and
                            // the caller is told the location could not be had.
                            if (locationShowProgress) {
                                hideLoading();
                            }
                            locationCallback.onLocationError();
                        }
                    })
                    .addApi(LocationServices.API)
                    .build();
        }
        // Each connect leads asynchronously to onConnected or onConnectionFailed on the listeners
        // built above.
        googleApiClient.connect();
    }

    /**
     * Receives the outcome of requestLocation or startLocationUpdates; the OK buttons of the
     * settings dialogs call neither method.
     */
    public interface LocationCallback {
        void onLocationFound(GeoAddress geoAddress);

        void onLocationError();
    }

    /**
     * The two-argument form carries the data string on success; the four-argument form carries an
     * error message, an error code and a body that only showErrorDetail fills. endPoint holds the
     * request code.
     */
    public interface ResponseCallback {
        void onResponse(int endPoint, String data);

        void onResponse(int endPoint, String messageError, String errorCode, String message);
    }
}
