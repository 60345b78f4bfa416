/*
 * Shows one flight on a Google map and opens detail dialogs when its points are tapped. onCreate
 * reads a flight entity from the launching intent, titles the screen from it, and asks the map
 * fragment for the map asynchronously. onMapReady then parses the departure, arrival and optional
 * current-position strings into coordinates, adds markers and a geodesic line shaped by the flight
 * status, and centres the camera on the plane. A marker-click listener matches the tapped position
 * against the same parsed coordinates to choose which details to show. The two fields are shared
 * across these callbacks, and onMapReady dereferences entityData, so the intent must carry the
 * flight extra.
 */
package com.brarador.ticketlib.FlightTracking;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Dialog.DialogDetailsBottom;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FlightTrackingMapActivity extends VMB20BaseActivity implements OnMapReadyCallback {

    /**
     * Assigned only in onMapReady after the coordinate check passes; until then it stays null,
     * which updateCamera guards against.
     */
    private GoogleMap mMap;

    /**
     * Filled by getData from the intent extras; stays null when the extra is absent, and the title
     * then keeps the generic search text.
     */
    private FlightDetailInfoEntity entityData;

    /**
     * Calculates the angle from one point to another.
     *
     * @param point1 The first point.
     * @param point2 The second point to calculate the angle to.
     * @return The angle in degrees.
     */
    public static float getAngle(LatLng point1, LatLng point2) {
        // Latitude and longitude are used as flat x/y values, with no spherical correction.
        double lat1 = point1.latitude;
        double lng1 = point1.longitude;
        double lat2 = point2.latitude;
        double lng2 = point2.longitude;

        // Calculate the difference between longitudes
        double deltaLng = lng2 - lng1;

        // Calculate the angle between the two points
        double angle = Math.atan2(deltaLng, lat2 - lat1);

        // atan2(deltaLng, deltaLat) gives radians in (-π, π], with 0 for a point due north; adding
        // a quarter turn moves the range to (-90°, 270°] after conversion. Example: from (0,0) to
        // (0,10) atan2 gives π/2, plus π/2 is π, so 180°. To (10,0) it gives 0, so 90°.
        angle += Math.PI / 2;  // Add 90 degrees

        // Convert the angle to degrees
        angle = Math.toDegrees(angle);

        // Only results in (-90°, 0°) are negative, so one addition of 360 is enough to give [0,
        // 360). Example: (0,0) to (-10,-1) gives about -84.3°, which becomes about 275.7°.
        if (angle < 0) angle += 360;  // Normalize angle to be between 0 and 360

        // onMapReady calls this with (dest, source), so the plane icon's rotation comes from the
        // direction from arrival toward departure.
        return (float) angle;
    }

    /**
     * Reads the extra under a fixed key and converts it to FlightDetailInfoEntity through
     * BundleUtils; when the key is missing, entityData is left unchanged.
     */
    private void getData() {
        if (getIntent().hasExtra(StringDecryptor.initData(""))) {
            entityData = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.initData(""), FlightDetailInfoEntity.class);
        }
    }


    /**
     * Sets both the process-wide default Locale and the base context's resource configuration, so
     * later resource lookups and default-locale formatting follow the new locale.
     */
    private void setLocaleResources(String lang) {
        String lang2 = StringDecryptor.initData("");
        Locale locale = new Locale(lang2);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Creates and shows a new bottom dialog on each call; no reference is kept, so nothing here
     * dismisses it.
     */
    private void showInfoMaker(ArrayList<DetailEntity> lst, String title) {
        new DialogDetailsBottom(this, lst, title).show();
    }

    /**
     * Does nothing while the map is not ready. Otherwise it animates to the given target, or to a
     * fixed fallback position when the target is null.
     */
    private void updateCamera(float zoom, LatLng targetLatLng) {
        CameraUpdate camera;
        if (targetLatLng != null && mMap != null) {
            camera = CameraUpdateFactory.newLatLngZoom(targetLatLng, zoom);
            mMap.animateCamera(camera);
        } else if (mMap != null) {
            LatLng defaultPosition = new LatLng(21.0294144, 105.854809);
            camera = CameraUpdateFactory.newLatLngZoom(defaultPosition, zoom);
            mMap.animateCamera(camera);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findFragmentById below can find the map fragment.
        this.setContentView(R.layout.flight_tracking_map);
        // Runs before the title bar code, because the flight title depends on entityData.
        getData();

        // Templates 05 and 07 use title bar style 0, and every other template uses style 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        titleBar.setImageRight(-1);
        // A generic title is set first, then replaced by airline code plus flight number when data
        // exists, e.g. "AB" + "123" gives "AB123".
        titleBar.setTitle1(mContext.getResources().getString(R.string.tim_kiem_chuyen_bay));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        if (entityData != null) {
            titleBar.setTitle1(entityData.airlineCode + entityData.flightNumber);
        }

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mFragMaps = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The cast assumes R.id.map is a SupportMapFragment; if the fragment is missing, this
        // throws a NullPointerException. onMapReady is called later, once the map is ready.
        mFragMaps.getMapAsync(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // If any of the four endpoint strings equals a fixed marker value, it returns before mMap
        // is assigned, so no markers, line or click handling are set up. Any other non-numeric
        // value still reaches Double.parseDouble below and throws NumberFormatException.
        if (StringDecryptor.initData("").equals(entityData.otherData.departureLatitude) || StringDecryptor.initData("").equals(entityData.otherData.departureLongitude) || StringDecryptor.initData("").equals(entityData.otherData.arrivalLatitude) || StringDecryptor.initData("").equals(entityData.otherData.arrivalLongitude)) {
            return;
        }
        mMap = googleMap;

        if (mMap != null) {
            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.mapdata));
        }

        // The listener re-parses the same coordinate strings used to place the markers and
        // compares them with the tapped position using exact double equality.
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker != null) {
                    LatLng loc = marker.getPosition();
                    // One formatter serves both endpoint branches. A parse failure is only logged,
                    // and the null date is passed on to convertformDate.
                    DateFormat formatter = new SimpleDateFormat(StringDecryptor.initData(""));
                    Date date;

                    if (!StringDecryptor.initData("").equals(entityData.otherData.departureLatitude) && !StringDecryptor.initData("").equals(entityData.otherData.departureLongitude)) {
                        LatLng locDepart = new LatLng(Double.parseDouble(entityData.otherData.departureLatitude), Double.parseDouble(entityData.otherData.departureLongitude));
                        // A departure match yields a single template-1 row holding the city,
                        // airport, time and formatted date.
                        if (loc.longitude == locDepart.longitude && loc.latitude == locDepart.latitude) {
                            ArrayList<DetailEntity> lstDetailEntities = new ArrayList<>();
                            date = null;
                            try {
                                date = formatter.parse(entityData.departDate);
                            } catch (Exception e) {
                                LogTicket.d(StringDecryptor.initData(""), e.toString());
                            }
                            lstDetailEntities.add(new DetailEntity.builder(entityData.departName).value(entityData.departAirportName).setTime(Utils_Date.getDate(entityData.departDate, StringDecryptor.initData(""), StringDecryptor.initData(""))).desc(Utils_Date.convertformDate(date, StringDecryptor.initData(""), FlightTrackingMapActivity.this)).setTemplateType(1).build());
                            showInfoMaker(lstDetailEntities, getString(R.string.vmb20_Khoi_hanh));
                        }
                    }
                    // LatLng: điểm đến
                    if (!StringDecryptor.initData("").equals(entityData.otherData.departureLatitude) && !StringDecryptor.initData("").equals(entityData.otherData.departureLongitude)) {
                        // Arrival coordinates are parsed here for the second exact-position
                        // comparison.
                        LatLng locArrival = new LatLng(Double.parseDouble(entityData.otherData.arrivalLatitude), Double.parseDouble(entityData.otherData.arrivalLongitude));

                        // These checks are not exclusive: if departure and arrival share a
                        // position, one tap opens both dialogs.
                        if (loc.longitude == locArrival.longitude && loc.latitude == locArrival.latitude) {
                            ArrayList<DetailEntity> lstDetailEntities = new ArrayList<>();
                            date = null;
                            try {
                                date = formatter.parse(entityData.arrivalDate);
                            } catch (Exception e) {
                                LogTicket.d(StringDecryptor.initData(""), e.toString());
                            }
                            lstDetailEntities.add(new DetailEntity.builder(entityData.arrivalName).value(entityData.arrivalAirportName).setTime(Utils_Date.getDate(entityData.arrivalDate, StringDecryptor.initData(""), StringDecryptor.initData(""))).desc(Utils_Date.convertformDate(date, StringDecryptor.initData(""), FlightTrackingMapActivity.this)).setTemplateType(1).build());
                            showInfoMaker(lstDetailEntities, getString(R.string.vmb20_lable_DiemDen));
                        }
                    }


                    // LatLng (Điểm hiện tại của máy bay)
                    if (!StringDecryptor.initData("").equals(entityData.currentLatitude) && !StringDecryptor.initData("").equals(entityData.currentLongitude)) {
                        // The plane's position is checked separately, so a tap on it gives the
                        // aircraft summary instead of an airport entry.
                        LatLng locCurrent = new LatLng(Double.parseDouble(entityData.currentLatitude), Double.parseDouble(entityData.currentLongitude));

                        if (loc.latitude == locCurrent.latitude && loc.longitude == locCurrent.longitude) {
                            ArrayList<DetailEntity> lstDetailEntities = new ArrayList<>();

                            // Each row here uses template type 2; there are five rows: airline,
                            // segment, altitude, speed and aircraft type.
                            lstDetailEntities.add(new DetailEntity.builder(getString(R.string.vmb20_airlines_class)).value(entityData.airlineName).setTemplateType(2).build());
                            // The segment value joins the departure and arrival names with a fixed
                            // separator string.
                            lstDetailEntities.add(new DetailEntity.builder(getString(R.string.vmb20_flight_segment)).value(entityData.departName + StringDecryptor.initData("") + entityData.arrivalName).setTemplateType(2).build());
                            lstDetailEntities.add(new DetailEntity.builder(getString(R.string.vmb20_do_cao)).value(entityData.currentAltitude).setTemplateType(2).build());
                            lstDetailEntities.add(new DetailEntity.builder(getString(R.string.vmb20_speed)).value(entityData.speedHorizontal).setTemplateType(2).build());
                            lstDetailEntities.add(new DetailEntity.builder(getString(R.string.vmb20_airline_type)).value(entityData.aircraftName).setTemplateType(2).build());
                            showInfoMaker(lstDetailEntities, getString(R.string.vmb20_thong_tin_may_bay));
                        }
                    }
                }
                // Returning false keeps the map's default marker behaviour, so the map still
                // reacts to the tap after the dialog opens.
                return false;
            }
        });


        // Khởi tạo hai điểm ban đầu là địa chỉ đi và đến
        LatLng source = new LatLng(Double.parseDouble(entityData.otherData.departureLatitude), Double.parseDouble(entityData.otherData.departureLongitude));
        LatLng dest = new LatLng(Double.parseDouble(entityData.otherData.arrivalLatitude), Double.parseDouble(entityData.otherData.arrivalLongitude));
        // The angle is computed even when no plane marker is created; it is used only as that
        // marker's rotation.
        float angle = getAngle(dest, source);

        MarkerOptions sourceMarkerOptions = new MarkerOptions();
        sourceMarkerOptions.position(source);
        sourceMarkerOptions
                .title(entityData.departName)
                .snippet(entityData.departCode);
        sourceMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(Utils.getBitmapFromXmlDrawable(FlightTrackingMapActivity.this, R.drawable.vmb20_source)));
        sourceMarkerOptions.alpha(0.8f);

        MarkerOptions destMarkerOptions = new MarkerOptions();
        destMarkerOptions.position(dest);
        destMarkerOptions
                .title(entityData.arrivalName)
                .snippet(entityData.arrivalCode);
        // The arrival marker uses the same icon and 0.8 alpha as the departure marker.
        destMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(Utils.getBitmapFromXmlDrawable(FlightTrackingMapActivity.this, R.drawable.vmb20_source)));
        destMarkerOptions.alpha(0.8f);

        LatLng planeInitialLocation = null;
        MarkerOptions planeMarkerOptions = null;
        // A plane marker is built only when both current-position strings differ from the marker
        // value. Otherwise planeInitialLocation stays null, and later steps skip the plane point
        // and the camera move.
        if (!StringDecryptor.initData("").equals(entityData.currentLatitude) && !StringDecryptor.initData("").equals(entityData.currentLongitude)) {

            // Khởi tạo điểm bắt đầu của máy bay
            planeInitialLocation = new LatLng(Double.parseDouble(entityData.currentLatitude), Double.parseDouble(entityData.currentLongitude));
            // Tạo ảnh máy bay
            planeMarkerOptions = new MarkerOptions();
            planeMarkerOptions.position(planeInitialLocation);
            planeMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(Utils.getBitmapFromXmlDrawable(FlightTrackingMapActivity.this, R.drawable.ic_plane_1)));
            planeMarkerOptions.alpha(0.8f);
            planeMarkerOptions.rotation(angle);
            // A zIndex of 100 draws the plane above the endpoint markers, which keep the default
            // zIndex unless raised below.
            planeMarkerOptions.zIndex(100.0f);
            // Anchoring at the centre makes the rotation pivot around the middle of the icon.
            planeMarkerOptions.anchor(0.5f, 0.5f);
        }


        // Khởi tạo đường nối source - destination
        ArrayList<LatLng> lstLatLng = new ArrayList<>();
        PolylineOptions polylineOptions = new PolylineOptions();
        // For statuses in the first, third and fallback branches the line runs straight from
        // source to destination. Only the second group routes it through the plane's position when
        // that is known. The third group compares the status in upper case.
        if (!Utils_String.isNullOrEmpty(entityData.flightStatus) && (entityData.flightStatus.equals(StringDecryptor.initData("")) || entityData.flightStatus.equals(StringDecryptor.initData("")) || entityData.flightStatus.equals(StringDecryptor.initData("")))) {
            lstLatLng.add(source);
            lstLatLng.add(dest);
        } else if (!Utils_String.isNullOrEmpty(entityData.flightStatus) && (entityData.flightStatus.equals(StringDecryptor.initData("")) || entityData.flightStatus.equals(StringDecryptor.initData("")))) {
            lstLatLng.add(source);
            if (planeInitialLocation != null) lstLatLng.add(planeInitialLocation);
            // In the in-route case the destination marker gets the plane's zIndex and a centred
            // anchor.
            destMarkerOptions.zIndex(100.0f);
            destMarkerOptions.anchor(0.5f, 0.5f);
            lstLatLng.add(dest);
        } else if (!Utils_String.isNullOrEmpty(entityData.flightStatus) && (entityData.flightStatus.toUpperCase().equals(StringDecryptor.initData("")) || entityData.flightStatus.toUpperCase().equals(StringDecryptor.initData("")))) {
            lstLatLng.add(source);
            lstLatLng.add(dest);
        } else {
            lstLatLng.add(source);
            lstLatLng.add(dest);
        }

        polylineOptions.addAll(lstLatLng);
        // The line is 20 pixels wide. Because it is geodesic, each segment is drawn as a
        // great-circle arc rather than a straight screen line.
        polylineOptions.width(20);
        polylineOptions.color(Utils.getColorByTheme(this, R.attr.vmb20_line_map));
        polylineOptions.geodesic(true);

        // Turning off rotation gestures keeps the map north-up, so the plane icon's computed
        // rotation stays consistent as the user pans.
        mMap.getUiSettings().setRotateGesturesEnabled(false);

        if (planeMarkerOptions != null) {
            // Thêm chấm máy bay
            mMap.addMarker(planeMarkerOptions).showInfoWindow();
        }
        // Thêm chấm điểm đến
        mMap.addMarker(destMarkerOptions);
        // Thêm chấm điểm đi
        mMap.addMarker(sourceMarkerOptions);
        // Thêm line cong nối 2 điểm
        mMap.addPolyline(polylineOptions);


        if (planeInitialLocation != null) {
            // Đưa camera tới vị trí máy bay
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(planeInitialLocation, 4));
        }
    }
}
