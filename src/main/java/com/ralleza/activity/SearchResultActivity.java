/*
 * Shows hotel search results, handed in as JSON, either as a scrolling list or as price markers on
 * a map, and lets the user narrow them with hotel-type chips and a filter sheet. Both controls
 * call reloadResults, which clears the list and map and fetches page one again; scrolling to the
 * end of the list calls loadMoreResults, which appends further pages. searchResult.hotels is one
 * list shared by the adapter, the map markers (whose titles are indexes into it) and the map
 * card's tag, so any change to its order or contents must be followed by an adapter refresh and a
 * marker rebuild. Tapping a hotel checks room availability, then loads the hotel's details, then
 * opens the details screen.
 */
package com.ralleza.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleza.R;
import com.ralleza.adapter.HotelListAdapter;
import com.ralleza.api.LocationHelper;
import com.ralleza.api.model.HotelDetail;
import com.ralleza.api.model.HotelSearchResult;
import com.ralleza.api.model.RoomType;
import com.ralleza.activity.launch.Navigator;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.CurrencyFormatter;
import com.ralleza.common.DeviceUtils;
import com.ralleza.common.StringUtils;
import com.ralleza.common.VNPConstants;
import com.ralleza.config.VNPDefaultConfig;
import com.ralleza.dialog.FilterDialog;
import com.ralleza.model.DateRange;
import com.ralleza.model.GeoAddress;
import com.ralleza.model.LocalizedName;
import com.ralleza.model.SearchParams.HotelTypeOption;
import com.ralleza.recent.RecentHotelStore;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.ui.IconGenerator;
import com.telviren.idg.sdk.StringHelpers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The GoogleApiClient connection callbacks have empty bodies; OnMapReadyCallback supplies the map
 * that markers and camera moves need.
 */
public class SearchResultActivity extends BaseActivity2 implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {

    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    private TextView emptyText, titleText, subTitleText;
    private LinearLayout listContainer,changeViewButton, filterAdvanceButton, facilityContainer;
    private RelativeLayout mapContainer;
    private ImageView viewTypeIcon;
    private TextView filterCountText, viewTypeText;
    private RecyclerView hotelList;
    private HotelListAdapter hotelAdapter;
    /**
     * Parsed from the EXTRA_DATA extra. Its hotels list is the same instance the adapter displays,
     * so adding or clearing here changes the list once notifyDataSetChanged runs.
     */
    private HotelSearchResult searchResult;
    /**
     * The highlighted marker, or null when none is highlighted. It is set to null whenever the map
     * is cleared, because the old marker is then gone.
     */
    public Marker selectedMarker;
    private Map<Marker, Integer> markerIndex = new HashMap<>();
    private View mapItemView;
    /**
     * Created on the first call to showFilterDialog and reused after that, so the sheet keeps its
     * own state between openings.
     */
    private FilterDialog filterDialog;
    /**
     * Filter values passed in by the caller. The search requests use them for price and stars
     * whenever the sheet has not set its own value.
     */
    private String initialMinPrice, initialMaxPrice, initialStarRates;
    /**
     * Set only by the filter sheet's onFilterApplied; a null value means the sheet did not set
     * that criterion.
     */
    private String sortKey;
    private String sortDirection;
    private String minPrice;
    private String maxPrice;
    private String starFilter;
    private String typeFilter;
    private String amenityFilter;
    private String facilityFilter;
    private GoogleApiClient googleApiClient;
    /**
     * Used both as the page size sent to the server and as the divisor in loadMoreResults that
     * decides whether another page may exist.
     */
    private int pageSize = 20;      // số item/page
    /**
     * Reset to 1 by reloadResults and raised before each loadMoreResults request.
     */
    private int currentPage = 1;    // trang hiện tại
    /**
     * True while a page request is in flight, so repeated scroll events at the bottom do not send
     * overlapping requests.
     */
    private boolean loadingMore = false;
    /**
     * Set after an empty page or a paging error and cleared only by reloadResults, so paging stays
     * stopped until the search is run again.
     */
    private boolean noMoreResults = false;
    /**
     * Kept as a field so the scroll listener can ask for the item count and the last visible
     * position.
     */
    private LinearLayoutManager layoutManager;
    /**
     * readIntent must run before initViews, because initViews reads searchResult.hotels.
     * setupListeners must come after initViews, because it attaches to views and to the adapter
     * that initViews creates.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(0);
        setContentView(R.layout.bh_activity_search_result);
        readIntent();
        initViews();
        setupListeners();
    }

    private void initViews() {
        this.setupBackButton();
        // Sets the spacer at the top of the layout to the status bar's height, so the content
        // starts below the status bar.
        this.findViewById(R.id.llStatusBar).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getStatusBarHeight(this)));
        emptyText = findViewById(R.id.tvEmpty);
        titleText = findViewById(R.id.tvTitle);
        subTitleText = findViewById(R.id.tvSubTitle);
        facilityContainer = findViewById(R.id.llFacility);
        listContainer =  findViewById(R.id.llContentByList);
        mapContainer = findViewById(R.id.llContentByMap);
        hotelList = findViewById(R.id.rlvHotel);
        changeViewButton = findViewById(R.id.llChangeView);
        viewTypeIcon = findViewById(R.id.ivViewType);
        filterCountText = findViewById(R.id.tvCountFilter);
        viewTypeText = findViewById(R.id.tvViewType);
        filterAdvanceButton = findViewById(R.id.llFilterAdvance);
        mapItemView = findViewById(R.id.vItemHotelByMap);
        mapItemView.setVisibility(View.GONE);

        // A PLACE search titles the screen with the localized place name; a LOCATION search uses
        // "subAdminArea, adminArea". Any other search type keeps the layout's default title.
        if (searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE) {
            LocalizedName locationToSearch = (LocalizedName) searchSession.getSearchItem().value;
            titleText.setText(pickLocalizedText(locationToSearch.nameVi, locationToSearch.name));
        } else if (searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.LOCATION) {
            GeoAddress locationToSearch = searchSession.getLocation();
            titleText.setText(locationToSearch.subAdminArea + ", " + locationToSearch.adminArea);
        }
        this.listContainer.setVisibility(View.VISIBLE);
        this.mapContainer.setVisibility(View.GONE);
        DateRange dateRange = searchSession.getDateRange();
        // The check-in day and month come out as two-digit strings. mm is shown as text in one
        // language and, minus one, used as the zero-based index for getMonthName in the other.
        String dd = new SimpleDateFormat("dd").format(dateRange.from).toString();
        String mm = new SimpleDateFormat("MM").format(dateRange.from).toString();
        String yyyy = new SimpleDateFormat("yyyy").format(dateRange.from).toString();
        // When the configured language matches the VN value, the subtitle reads "dd <bh_thg> mm,
        // yyyy (nights <bh_dem>)". Otherwise the numeric month is replaced by the first three
        // characters of the month name, so every month name resource needs at least three
        // characters.
        if (VNPDefaultConfig.getConfig().getLanguage().compareTo(VNPConstants.LANGUAGE.VN.getValue()) == 0) {
            this.subTitleText.setText(StringHelpers.newBuilderWithTwo(dd, " ").append(getString(R.string.bh_thg)).append(" ").append(mm).append(", ").append(yyyy).append(" (").append(searchSession.getNights()).append(" ").append(getString(R.string.bh_dem).toLowerCase()).append(")").toString());
        } else {
            this.subTitleText.setText(StringHelpers.newBuilderWithTwo(dd, " ").append(getMonthName(Integer.parseInt(mm) - 1).substring(0, 3)).append(", ").append(yyyy).append(" (").append(searchSession.getNights()).append(" ").append(getString(R.string.bh_dem).toLowerCase()).append(")").toString());
        }
        // With no hotels, only the empty message is shown; otherwise only the list is shown.
        if (searchResult.hotels.size() == 0){
            emptyText.setVisibility(View.VISIBLE);
            hotelList.setVisibility(View.GONE);
        }else {
            emptyText.setVisibility(View.GONE);
            hotelList.setVisibility(View.VISIBLE);
        }
        // The adapter is given searchResult.hotels itself, not a copy, which is what lets later
        // appends and clears show up after notifyDataSetChanged.
        hotelAdapter = new HotelListAdapter(this, searchResult.hotels);
        hotelList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        hotelList.setLayoutManager(layoutManager);
        hotelList.setAdapter(hotelAdapter);

        initialMinPrice = getIntent().getStringExtra("EXTRA_FILTER_MIN_PRICE");
        initialMaxPrice = getIntent().getStringExtra("EXTRA_FILTER_MAX_PRICE");
        initialStarRates = getIntent().getStringExtra("EXTRA_FILTER_STAR_RATES");
        // Counts the price range (either bound set) as one filter and the star rates as one,
        // giving a badge value from 0 to 2.
        int initialFilterCount = 0;
        if(!StringUtils.isNullOrEmpty(initialMinPrice)||!StringUtils.isNullOrEmpty(initialMaxPrice)){
            initialFilterCount++;
        }
        if(!StringUtils.isNullOrEmpty(initialStarRates) ){
            initialFilterCount++;
        }
        this.filterCountText.setText(String.valueOf(initialFilterCount));

        // The map arrives later through onMapReady, so markers are first added there, not here.
        setupMap();

        addFacilityItems();
    }
    @Override
    public void onSetup(){
        if(this.subTitleText!=null){
            DateRange dateRange = searchSession.getDateRange();
            String dd = new SimpleDateFormat("dd").format(dateRange.from).toString();
            String mm = new SimpleDateFormat("MM").format(dateRange.from).toString();
            String yyyy = new SimpleDateFormat("yyyy").format(dateRange.from).toString();
            if (VNPDefaultConfig.getConfig().getLanguage().compareTo(VNPConstants.LANGUAGE.VN.getValue()) == 0) {
                this.subTitleText.setText(StringHelpers.newBuilderWithTwo(dd, " ").append(getString(R.string.bh_thg)).append(" ").append(mm).append(", ").append(yyyy).append(" (").append(searchSession.getNights()).append(" ").append(getString(R.string.bh_dem).toLowerCase()).append(")").toString());
            } else {
                this.subTitleText.setText(StringHelpers.newBuilderWithTwo(dd, " ").append(getMonthName(Integer.parseInt(mm) - 1).substring(0, 3)).append(", ").append(yyyy).append(" (").append(searchSession.getNights()).append(" ").append(getString(R.string.bh_dem).toLowerCase()).append(")").toString());
            }
        }
    }
    /**
     * The marker's title holds its hotel's index in searchResult.hotels; for example, title "4"
     * reads hotels.get(4). The marker is removed and a new one is added at the same position with
     * the selected or normal icon. z-index 1 draws a selected marker above the others. Callers
     * must keep the returned marker, because the passed one is no longer on the map.
     */
    private Marker refreshMarker(@NonNull Marker marker, boolean selected) {
        int position = Integer.parseInt(marker.getTitle());
        marker.remove();
        HotelSearchResult.HotelItem hotel = searchResult.hotels.get(position);
        return googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble(hotel.location.latitude), Double.parseDouble(hotel.location.longitude)))
                .title(String.valueOf(position))
                .anchor(0.5f, 0.5f)
                .zIndex(selected ? 1 : 0)
                .icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(hotel, selected))));
    }


    /**
     * Maps a zero-based month (0 to 11) to the resources bh_thang1 through bh_thang12; for
     * example, 2 returns bh_thang3. Any other value comes back as its number in text.
     */
    private String getMonthName(int month) {
        String monthString;
        if (month == 0) {
            monthString = this.getString(R.string.bh_thang1);
        } else if (month == 1) {
            monthString = this.getString(R.string.bh_thang2);
        } else if (month == 2) {
            monthString = this.getString(R.string.bh_thang3);
        } else if (month == 3) {
            monthString = this.getString(R.string.bh_thang4);
        } else if (month == 4) {
            monthString = this.getString(R.string.bh_thang5);
        } else if (month == 5) {
            monthString = this.getString(R.string.bh_thang6);
        } else if (month == 6) {
            monthString = this.getString(R.string.bh_thang7);
        } else if (month == 7) {
            monthString = this.getString(R.string.bh_thang8);
        } else if (month == 8) {
            monthString = this.getString(R.string.bh_thang9);
        } else if (month == 9) {
            monthString = this.getString(R.string.bh_thang10);
        } else if (month == 10) {
            monthString = this.getString(R.string.bh_thang11);
        } else if (month == 11) {
            monthString = this.getString(R.string.bh_thang12);
        } else {
            monthString = String.valueOf(month);
        }
        return monthString;
    }
    private void readIntent() {
        // The EXTRA_DATA extra must hold a HotelSearchResult in JSON. initViews dereferences
        // searchResult.hotels straight away, so a missing extra leaves nothing to show.
        searchResult = gson.fromJson(getIntent().getStringExtra("EXTRA_DATA"), HotelSearchResult.class);
        initialMinPrice = getIntent().getStringExtra("EXTRA_FILTER_MIN_PRICE");
        initialMaxPrice = getIntent().getStringExtra("EXTRA_FILTER_MAX_PRICE");
        initialStarRates = getIntent().getStringExtra("EXTRA_FILTER_STAR_RATES");
    }

    /**
     * Adds one chip per hotel-type option from the shared search params, in array order. A click
     * flips the option's own selected flag, which reloadResults and loadMoreResults later read to
     * build the hotelTypes request value. So the chip's look and the request both follow that
     * flag.
     */
    private void addFacilityItems() {
        HotelTypeOption[] hotelTypes = searchSession.getSearchParams().getFilterHotelTypes();
        for (int i = 0; i < hotelTypes.length; i++) {
            final int position = i;
            HotelTypeOption option = hotelTypes[i];
            View view = this.getLayoutInflater().inflate(R.layout.bh_item_facility, null);
            View leftView = view.findViewById(R.id.llLeft);
            // Only the first chip shows its llLeft view; every later chip hides it.
            if (position == 0) {
                leftView.setVisibility(View.VISIBLE);
            } else {
                leftView.setVisibility(View.GONE);
            }
            final TextView titleView = view.findViewById(R.id.tvTitle);
            titleView.setText(pickLocalizedText(option.getName(), option.getNameEn()));

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    option.setSelected(!option.isSelected());
                    titleView.setSelected(option.isSelected());
                    titleView.setTextColor(option.isSelected() ? getResources().getColor(R.color.bh_white) : getResources().getColor(R.color.bh_color_text_content_level_1));
                    onFacilityChanged(option, position);
                }
            });
            facilityContainer.addView(view);
        }
    }

    private void setupListeners() {
        // The list and map containers are never visible together. The icon and label name the view
        // that the next tap will switch to: the listing icon while the map shows, the map icon
        // while the list shows.
        this.changeViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listContainer.getVisibility() == View.VISIBLE) {
                    listContainer.setVisibility(View.GONE);
                    mapContainer.setVisibility(View.VISIBLE);
                    viewTypeIcon.setImageResource(R.drawable.app_imgs_filter_listing);
                    viewTypeText.setText(getString(R.string.bh_danh_sach));
                } else {
                    listContainer.setVisibility(View.VISIBLE);
                    mapContainer.setVisibility(View.GONE);
                    viewTypeIcon.setImageResource(R.drawable.app_imgs_filter_map);
                    viewTypeText.setText(getString(R.string.bh_ban_do));
                }
            }
        });
        this.filterAdvanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog();
            }
        });
        // The card's tag is the hotel index stored by the marker click listener. It is null until
        // a marker has been tapped, so a tap on the card before then does nothing.
        this.mapItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mapItemView.getTag() != null) {
                    onHotelClick(searchResult.hotels.get(((Integer) mapItemView.getTag()).intValue()));
                }
            }
        });
        // The adapter's position indexes searchResult.hotels directly, because the adapter was
        // built on that same list.
        this.hotelAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onHotelClick(searchResult.hotels.get(position));
            }
        });
        // getItemCount returns the adapter's total number of items, so paging starts when the last
        // item is visible; for example, with 20 items, lastVisible 19 matches. This fires on every
        // scroll step at the bottom, and the guards in loadMoreResults keep that to a single
        // request.
        hotelList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int visibleItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                if (lastVisible == visibleItemCount - 1) {
                    loadMoreResults();
                }
            }
        });
    }
    private boolean canSearch() {
        // Always true, so reloadResults always goes ahead with a search.
        return true;
    }
    private void addMarkers() {
        // Does nothing before onMapReady; onMapReady calls this again once the map exists.
        if (googleMap == null) return;
        for (int position = 0; position < searchResult.hotels.size(); position++) {
            final HotelSearchResult.HotelItem hotel = searchResult.hotels.get(position);
            // isAddedInToMap stops a hotel from getting a second marker when this runs after each
            // page. Whenever the map is cleared while the same items stay in the list, the flags
            // have to be reset, as the price-sort path in loadMoreResults does.
            if (!hotel.isAddedInToMap) {
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(hotel.location.latitude), Double.parseDouble(hotel.location.longitude)))
                        .title(String.valueOf(position))
                        .anchor(0.5f, 0.5f)
                        .zIndex(0)
                        .icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(hotel, false))));
                hotel.isAddedInToMap = true;
            }
        }
        // Tapping a different marker first draws the previous one as unselected. The very first
        // selection also zooms the camera to 16 on that hotel. Tapping the marker that is already
        // selected takes neither branch and is simply drawn as selected again. Returning true
        // consumes the event, so the map's own default marker behaviour does not run.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                int position = Integer.parseInt(marker.getTitle());
                if (selectedMarker != null && selectedMarker != marker) {
                    refreshMarker(selectedMarker, false);
                } else if (selectedMarker == null) {
                    double lat = Double.parseDouble(searchResult.hotels.get(position).location.latitude);
                    double lng = Double.parseDouble(searchResult.hotels.get(position).location.longitude);
                    CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16f);
                    googleMap.animateCamera(center);
                }
                selectedMarker = refreshMarker(marker, true);
                // Fills the card below the map through the adapter's own holder and binding code,
                // so the card looks like a list row. Its tag keeps the index for the card's click
                // handler.
                HotelListAdapter.bindHotel(getActivity(), HotelListAdapter.createHolder(mapItemView), searchResult.hotels.get(position));
                mapItemView.setVisibility(View.VISIBLE);
                mapItemView.setTag(position);
                return true;
            }
        });
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
            }
        });
    }

    /**
     * Centres on the mean of all hotel coordinates at zoom 13; for example, latitudes 10 and 12
     * give a centre latitude of 11. An empty list, or a latitude sum that is not positive, falls
     * back to the fixed centre at zoom 5. The 6.5 minimum zoom set in onMapReady stops the map at
     * that level instead of 5.
     */
    private void moveCameraToResults() {
        if (googleMap == null) return;
        double totalLat = 0;
        double totalLng = 0;
        if (searchResult.hotels != null && searchResult.hotels.size() > 0) {
            for (int i = 0; i < searchResult.hotels.size(); i++) {
                totalLat = totalLat + Double.parseDouble(searchResult.hotels.get(i).location.latitude);
                totalLng = totalLng + Double.parseDouble(searchResult.hotels.get(i).location.longitude);
            }
        }
        LatLng center;
        float zoom;
        if (totalLat > 0) {
            zoom = 13;
            center = new LatLng(totalLat / searchResult.hotels.size(), totalLng / searchResult.hotels.size());
        } else {
            zoom = 5f;
            center = new LatLng(15.8853334, 107.9299681);
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(center.latitude, center.longitude), zoom);
        this.googleMap.animateCamera(cameraUpdate);
    }

    public Bitmap createMarkerIcon(HotelSearchResult.HotelItem item, boolean selected) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        View markerItem = getLayoutInflater().inflate(R.layout.bh_item_map_marker, null);
        final TextView markerTitle = markerItem.findViewById(R.id.tvTitle);
        final LinearLayout markerArrow = markerItem.findViewById(R.id.llTriagle);

        String price;
        // Prices longer than six characters are shown in millions with the bh_money_tr suffix; for
        // example, "1250000" is divided by 1,000,000 and rounded by DeviceUtils.roundTo to one
        // decimal. Shorter prices are divided by 1000 as integers with the bh_monney_k suffix; for
        // example, "450000" becomes 450. The short path parses with Integer.parseInt, so it only
        // accepts whole-number strings.
        if (item.finalPriceOneNight.length() > 6) {
            price = CurrencyFormatter.formatMoneyWithSymbol(String.valueOf(DeviceUtils.roundTo(Double.parseDouble(item.finalPriceOneNight) / 1000000, 1)), false) + " " + getString(R.string.bh_money_tr);
        } else {
            price = CurrencyFormatter.formatMoneyWithSymbol(String.valueOf(Integer.parseInt(item.finalPriceOneNight) / 1000), false) + " " + getString(R.string.bh_monney_k);
        }

        // A selected marker uses the app's default color behind white text; an unselected one uses
        // white behind the level-1 content text color. The label and its arrow always share one
        // background color.
        if (selected) {
            markerTitle.setTextColor(getResources().getColor(R.color.bh_white));
            markerTitle.setBackgroundColor(getResources().getColor(R.color.bh_color_app_default));
            markerArrow.setBackgroundColor(getResources().getColor(R.color.bh_color_app_default));
        } else {
            markerTitle.setTextColor(getResources().getColor(R.color.bh_color_text_content_level_1));
            markerTitle.setBackgroundColor(getResources().getColor(R.color.bh_white));
            markerArrow.setBackgroundColor(getResources().getColor(R.color.bh_white));
        }

        // Removes ".0" so that a whole-million value such as "2.0" shows as "2".
        markerTitle.setText(price.replace(".0", ""));
        // IconGenerator draws the inflated layout into a bitmap. A null background means only the
        // layout itself is drawn, with no default bubble.
        IconGenerator iconFactory = new IconGenerator(this);
        iconFactory.setContentView(markerItem);
        iconFactory.setBackground(null);
        return iconFactory.makeIcon();
    }

    /**
     * Filter
     */
    public void showFilterDialog() {
        // The anonymous subclass copies every criterion from the sheet into this activity's
        // fields, then runs the search again from page one. The sheet is bound to the
        // vFilterAdvance view in this layout. It is built only once, with the results and initial
        // filters as they were on the first opening.
        if (filterDialog == null) {
            final FilterDialog sheet = filterDialog = new FilterDialog(this, searchResult, initialMinPrice, initialMaxPrice, initialStarRates) {
                @Override
                public void onFilterApplied() {
                    FilterCriteria criteria = this.buildCriteria();
                    sortKey = criteria.sortKey;
                    sortDirection = criteria.sortDirection;
                    minPrice = criteria.minPrice;
                    maxPrice = criteria.maxPrice;
                    starFilter = criteria.starFilter;
                    typeFilter = criteria.typeFilter;
                    amenityFilter = criteria.amenityFilter;
                    facilityFilter = criteria.facilityFilter;
                    reloadResults();
                }
            };
            View view = this.findViewById(R.id.vFilterAdvance);
            sheet.bindView(view);

        }
        filterDialog.show();
    }

    /**
     * Makes two requests in a chain. First checkRoomAvailability (check-in date as yyyyMMdd,
     * nights, name, id, room count, passenger count) returns a JSON array; the room_data of its
     * first object becomes the room list. Then getHotelDetail is called for the same hotel id.
     * When that responds, the hotel is saved to the recent-hotel store, the adapter refreshes its
     * favorite state, and the details screen opens with the rooms, the list item, the first hotel
     * detail and the search's requestId.
     */
    public void onHotelClick(HotelSearchResult.HotelItem hotel) {
        final HotelSearchResult.HotelItem item = hotel;
        final String requestId = searchResult.requestId;

        String checkInDate = new SimpleDateFormat("yyyyMMdd").format(searchSession.getDateRange().from).toString();
        String nights = String.valueOf(searchSession.getNights()) ;
        String hotelName = pickLocalizedText(hotel.nameVi, hotel.name);
        String hotelId = hotel.id;
        String roomCount = String.valueOf(searchSession.getRoomCount());
        String roomLimit= String.valueOf(searchSession.getPassengerCount());
        apiClient.checkRoomAvailability(true,checkInDate,requestId, nights, hotelName, hotelId, roomCount, roomLimit, new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int code, String body) {
                try {
                    JSONArray returnData = new JSONArray(body);
                    JSONObject object = returnData.getJSONObject(0);
                    ArrayList<RoomType> list = gson.fromJson(object.getJSONArray("room_data").toString(), new TypeToken<ArrayList<RoomType>>() {
                    }.getType());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            apiClient.getHotelDetail(hotelId, new LocationHelper.ResponseCallback() {
                                @Override
                                public void onResponse(int code, String body) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new RecentHotelStore(messenger).addRecentHotel(item);
                                            hotelAdapter.refreshFavoriteState();
                                        }
                                    });
                                    try {
                                        JSONObject response = new JSONObject(body);
                                        ArrayList<HotelDetail> result = gson.fromJson(response.getJSONArray("hotel").toString(), new TypeToken<ArrayList<HotelDetail>>() {
                                        }.getType());
                                        Navigator.openHotelDetails(getActivity(), list, item, result.get(0), requestId);
                                    } catch (Exception e) {}
                                }

                                @Override
                                public void onResponse(int errorCode, String errorMessage, String responseString, String requestId) {

                                }
                            });
                        }
                    });
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(int errorCode, String errorMessage, String responseString, String requestId) {

            }
        });
    }

    /**
     * Any chip toggle runs the search again from page one; the option and position parameters are
     * not read.
     */
    public void onFacilityChanged(HotelTypeOption option, int position) {
        reloadResults();
    }
    public void reloadResults() {
        // Paging is reset and the shared list and the map are emptied before the request, so
        // results that come back are appended to an empty list. Clearing the map means
        // selectedMarker must be nulled, since it no longer exists.
        if (canSearch()) {
            noMoreResults = false;
            currentPage = 1;
            this.emptyText.setVisibility(View.GONE);
            this.searchResult.hotels.clear();
            this.hotelAdapter.notifyDataSetChanged();
            this.mapItemView.setVisibility(View.GONE);
            if (googleMap != null) {
                this.googleMap.clear();
                this.selectedMarker = null;
            }
            String app_key = VNPDefaultConfig.getConfig().getAppInfo().getApiKey();
            String request_id = VNPDefaultConfig.getConfig().getPhone();
            String check_in_date = new SimpleDateFormat("yyyyMMdd").format(searchSession.getDateRange().from).toString();
            String total_nights = String.valueOf(searchSession.getNights());
            // For a PLACE search, the item type decides which one of hotel_name, province, city or
            // area carries the item's id; the other three stay null. A LOCATION search sends only
            // geo_coordinate, as "latitude,longitude".
            String hotel_name = searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE && searchSession.getSearchItem().itemType == VNPConstants.SEARCH_ITEM_TYPE.HOTEL ? String.valueOf(((LocalizedName) searchSession.getSearchItem().value).id) : null;
            String province = searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE && searchSession.getSearchItem().itemType == VNPConstants.SEARCH_ITEM_TYPE.PROVINCE ? String.valueOf(((LocalizedName) searchSession.getSearchItem().value).id) : null;
            String city = searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE && searchSession.getSearchItem().itemType == VNPConstants.SEARCH_ITEM_TYPE.CITY ? String.valueOf(((LocalizedName) searchSession.getSearchItem().value).id) : null;
            String area = searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE && searchSession.getSearchItem().itemType == VNPConstants.SEARCH_ITEM_TYPE.AREA ? String.valueOf(((LocalizedName) searchSession.getSearchItem().value).id) : null;
            String geo_coordinate = null;
            if (searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.LOCATION) {
                geo_coordinate = String.valueOf(searchSession.getLocation().location.latitude) + "," + String.valueOf(searchSession.getLocation().location.longitude);
            }
            String sort_by = this.sortKey != null ? this.sortKey : null;
            String sort_type = this.sortDirection != null ? this.sortDirection : null;
            // Price bounds and star rates fall back to the intent values until the filter sheet
            // sets its own. Sort, type, amenity and category have no fallback.
            String min_price = this.minPrice != null ? this.minPrice : initialMinPrice;
            String max_price = this.maxPrice != null ? this.maxPrice : initialMaxPrice;
            String star_rates = this.starFilter != null ? this.starFilter : initialStarRates;
            String hotel_type = this.typeFilter != null ? this.typeFilter : null;
            String amenity = this.amenityFilter != null ? this.amenityFilter : null;
            String hotel_category = this.facilityFilter != null ? this.facilityFilter : null;
            // Joins the codes of the selected hotel-type chips with commas; for example, selected
            // codes "1" and "3" give "1,3". With nothing selected, it stays an empty string.
            String hotelTypes = "";
            for (int index = 0; index < searchSession.getSearchParams().getFilterHotelTypes().length; index++) {
                HotelTypeOption option = searchSession.getSearchParams().getFilterHotelTypes()[index];
                if (option.isSelected()) {
                    hotelTypes = (hotelTypes.length() == 0 ? new StringBuilder() : StringHelpers.newBuilderWith(hotelTypes).append(",")).append(option.getCode()).toString();
                }
            }
            // Counts sort, stars, minimum price, type, amenity and category, giving 0 to 6. A
            // maximum price set on its own does not raise the count.
            int currentFilterCount = 0;
            if(!StringUtils.isNullOrEmpty(sort_by)){currentFilterCount++;}
            if(!StringUtils.isNullOrEmpty(star_rates)){currentFilterCount++;}
            if(!StringUtils.isNullOrEmpty(min_price)){currentFilterCount++;}
            if(!StringUtils.isNullOrEmpty(hotel_type)){currentFilterCount++;}
            if(!StringUtils.isNullOrEmpty(amenity)){currentFilterCount++;}
            if(!StringUtils.isNullOrEmpty(hotel_category)){currentFilterCount++;}
            this.filterCountText.setText(String.valueOf(currentFilterCount));
            // When both price bounds are "0", no request is sent. The list stays empty, the empty
            // message shows, and the sheet and map are updated for that empty result.
            if(min_price!=null && min_price.compareTo("0")==0 && max_price!=null && max_price.compareTo("0")==0){
                searchResult.hotels.clear();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        emptyText.setVisibility(View.VISIBLE);
                        hotelAdapter.notifyDataSetChanged();
                        if (filterDialog != null) {
                            filterDialog.onFilterDataChanged(searchResult);
                        }
                        addMarkers();
                        moveCameraToResults();
                    }
                });
            }else{
                // This first request always asks for page "1" with size "20", whatever pageSize
                // holds.
                super.apiClient.searchHotels(true, true, app_key, request_id, check_in_date, total_nights, hotel_name, province, city, area, geo_coordinate, min_price, max_price, star_rates, hotelTypes, null, hotel_category, amenity, hotel_type, sort_by, sort_type, "1","20", new LocationHelper.ResponseCallback() {
                    @Override
                    public void onResponse(int code, final String body) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                HotelSearchResult result = gson.fromJson(body, HotelSearchResult.class);
                                // A non-empty page is appended and then pushed to the list, the
                                // filter sheet, the markers and the camera. An empty or unparsable
                                // body only shows the empty message.
                                if (result != null && result.hotels != null && result.hotels.size() != 0) {
                                    searchResult.hotels.addAll(result.hotels);
                                    hotelAdapter.notifyDataSetChanged();
                                    emptyText.setVisibility(searchResult.hotels.size() == 0 ? View.VISIBLE : View.GONE);

                                    if (filterDialog != null) {
                                        filterDialog.onFilterDataChanged(searchResult);
                                    }
                                    addMarkers();
                                    moveCameraToResults();
                                } else {
                                    emptyText.setVisibility(View.VISIBLE);
                                }
                            }

                        });
                    }
                    @Override
                    public void onResponse(int code, final String message, final String errorCode, String requestId) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // When apiClient has a message for the error code, a confirm
                                // dialog is shown; otherwise the server's own message is shown
                                // with showNotify. Code "95" shows the text for code "89", and its
                                // button does nothing. Other codes show their own text, and for
                                // code "78" the button goes back.
                                if (apiClient.getErrorMessage(errorCode).length() != 0) {
                                    String errorText;
                                    View.OnClickListener onClickListener;
                                    if (errorCode.equals("95")) {
                                        errorText = apiClient.getErrorMessage("89");
                                        onClickListener = new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }
                                        };
                                    } else {
                                        errorText = apiClient.getErrorMessage(errorCode);
                                        onClickListener = new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (errorCode.compareTo("78") == 0) {
                                                    onBackPressed();
                                                }
                                            }
                                        };
                                    }
                                    showConfirm(errorText, onClickListener);
                                } else {
                                    showNotify(message);
                                }
                            }

                        });
                    }
                });
            }
        }
    }
    public void loadMoreResults() {
        // Another page is requested only when the list length is a non-zero multiple of pageSize.
        // With pageSize 20, 40 items ask for page 3, while 37 items mean the last page came back
        // short, so nothing is sent.
        if (searchResult.hotels.size() > 0 && searchResult.hotels.size() % pageSize == 0) {
            if(!loadingMore && !noMoreResults){
                loadingMore = true;
                // The page number is raised before the request and is not lowered if the request
                // fails. After that, noMoreResults blocks paging until reloadResults sets the page
                // back to 1.
                currentPage++;

                String app_key = VNPDefaultConfig.getConfig().getAppInfo().getApiKey();
                String request_id = VNPDefaultConfig.getConfig().getPhone();
                String check_in_date = new SimpleDateFormat("yyyyMMdd").format(searchSession.getDateRange().from);
                String total_nights = String.valueOf(searchSession.getNights());
                String hotel_name = searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE && searchSession.getSearchItem().itemType == VNPConstants.SEARCH_ITEM_TYPE.HOTEL ? String.valueOf(((LocalizedName) searchSession.getSearchItem().value).id) : null;
                String province = searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE && searchSession.getSearchItem().itemType == VNPConstants.SEARCH_ITEM_TYPE.PROVINCE ? String.valueOf(((LocalizedName) searchSession.getSearchItem().value).id) : null;
                String city = searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE && searchSession.getSearchItem().itemType == VNPConstants.SEARCH_ITEM_TYPE.CITY ? String.valueOf(((LocalizedName) searchSession.getSearchItem().value).id) : null;
                String area = searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE && searchSession.getSearchItem().itemType == VNPConstants.SEARCH_ITEM_TYPE.AREA ? String.valueOf(((LocalizedName) searchSession.getSearchItem().value).id) : null;
                String geo_coordinate = null;
                if (searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.LOCATION) {
                    geo_coordinate = String.valueOf(searchSession.getLocation().location.latitude) + "," + String.valueOf(searchSession.getLocation().location.longitude);
                }
                String sort_by = this.sortKey != null ? this.sortKey : null;
                String sort_type = this.sortDirection != null ? this.sortDirection : null;
                String min_price = this.minPrice != null ? this.minPrice : initialMinPrice;
                String max_price = this.maxPrice != null ? this.maxPrice : initialMaxPrice;
                String star_rates = this.starFilter != null ? this.starFilter : initialStarRates;
                String hotel_type = this.typeFilter != null ? this.typeFilter : null;
                String amenity = this.amenityFilter != null ? this.amenityFilter : null;
                String hotel_category = this.facilityFilter != null ? this.facilityFilter : null;
                String hotelTypes = "";

                for (int index = 0; index < searchSession.getSearchParams().getFilterHotelTypes().length; index++) {
                    HotelTypeOption option = searchSession.getSearchParams().getFilterHotelTypes()[index];
                    if (option.isSelected()) {
                        hotelTypes = (hotelTypes.length() == 0 ? new StringBuilder() : StringHelpers.newBuilderWith(hotelTypes).append(",")).append(option.getCode()).toString();
                    }
                }
                int currentFilterCount = 0;
                if(!StringUtils.isNullOrEmpty(sort_by)){currentFilterCount++;}
                if(!StringUtils.isNullOrEmpty(star_rates)){currentFilterCount++;}
                if(!StringUtils.isNullOrEmpty(min_price)){currentFilterCount++;}
                if(!StringUtils.isNullOrEmpty(hotel_type)){currentFilterCount++;}
                if(!StringUtils.isNullOrEmpty(amenity)){currentFilterCount++;}
                if(!StringUtils.isNullOrEmpty(hotel_category)){currentFilterCount++;}
                this.filterCountText.setText(String.valueOf(currentFilterCount));
                final String finalSort_by = sort_by;
                final String finalSort_type = sort_type;
                super.apiClient.searchHotels(true, true, app_key, request_id, check_in_date, total_nights, hotel_name, province, city, area, geo_coordinate, min_price, max_price, star_rates, hotelTypes, null, hotel_category, amenity, hotel_type, sort_by, sort_type, String.valueOf(currentPage), String.valueOf(pageSize), new LocationHelper.ResponseCallback() {
                    @Override
                    public void onResponse(int code, final String body) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final String sort_by = finalSort_by;
                                try {
                                    HotelSearchResult result = gson.fromJson(body, HotelSearchResult.class);
                                    if (result != null && result.hotels != null && result.hotels.size() != 0) {
                                        searchResult.hotels.addAll(result.hotels);
                                        // Under a price sort, the whole list, old pages and new,
                                        // is sorted again on the client by BigDecimal price. The
                                        // comparator sorts ascending when the sort mode equals the
                                        // price-ascending mode, and descending otherwise. For
                                        // example, prices 300 and 200 compare as greater, which
                                        // returns 1 under ascending mode and places 200 first.
                                        if(!StringUtils.isNullOrEmpty(sort_by) && (sort_by.equals(VNPConstants.SORT_BY.get(R.id.menuPriceAsc).sortBy) || sort_by.equals(VNPConstants.SORT_BY.get(R.id.menuPriceDesc).sortBy))){
                                            Collections.sort(searchResult.hotels, new Comparator<HotelSearchResult.HotelItem>() {
                                                @Override
                                                public int compare(HotelSearchResult.HotelItem o1, HotelSearchResult.HotelItem o2) {
                                                    if (new BigDecimal(o1.finalPriceOneNight).compareTo(new BigDecimal(o2.finalPriceOneNight)) > 0) {
                                                        return finalSort_type.equals(VNPConstants.SORT_BY.get(R.id.menuPriceAsc).sortMode) ? 1 : -1;
                                                    } else if (new BigDecimal(o1.finalPriceOneNight).compareTo(new BigDecimal(o2.finalPriceOneNight)) < 0) {
                                                        return finalSort_type.equals(VNPConstants.SORT_BY.get(R.id.menuPriceAsc).sortMode) ? -1 : 1;
                                                    }
                                                    return 0;
                                                }
                                            });
                                            // Sorting moves hotels to new indexes, so the
                                            // index-titled markers and the card's tag would point
                                            // at the wrong hotels. The map is cleared and every
                                            // flag reset so that addMarkers rebuilds all markers
                                            // with their new indexes, and the list scrolls back to
                                            // the top.
                                            hotelList.scrollToPosition(0);
                                            if (googleMap != null) {
                                                googleMap.clear();
                                                selectedMarker = null;
                                            }
                                            mapItemView.setVisibility(View.GONE);
                                            for (HotelSearchResult.HotelItem h : searchResult.hotels) {
                                                h.isAddedInToMap = false;
                                            }
                                        }
                                        hotelAdapter.notifyDataSetChanged();
                                        addMarkers();
                                        moveCameraToResults();
                                    }else{
                                        noMoreResults = true;
                                    }
                                    // Within this handler, loadingMore is cleared only on this path.
                                    // If parsing throws, it stays set and blocks further paging.
                                    loadingMore = false;
                                } catch (Exception e) {}
                            }
                        });
                    }

                    @Override
                    public void onResponse(int code, final String message, final String errorCode, String requestId) {
                        // Any paging error stops further pages until the next reloadResults. Code
                        // "78" also shows a confirm dialog whose button goes back.
                        noMoreResults = true;
                        loadingMore = false;
                        if (errorCode.compareTo("78") == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showConfirm(apiClient.getErrorMessage(errorCode), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onBackPressed();
                                        }
                                    });
                                }

                            });
                        }
                    }
                });
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child screen's result is passed on and this screen closes when the child returns OK,
        // or when it cancels with EXTRA_CANCEL_BOOKING set to true. Any other cancel keeps this
        // screen open.
        if (resultCode == RESULT_OK ||
                (resultCode == RESULT_CANCELED && data != null && data.hasExtra("EXTRA_CANCEL_BOOKING") && data.getBooleanExtra("EXTRA_CANCEL_BOOKING", false))) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // An open filter sheet takes the first back press, which only hides it and leaves the
        // screen open.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.hide();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Limits the camera target to the hard-coded bounds with a minimum zoom of 6.5. It then
        // draws the results that were loaded before the map existed, since addMarkers and
        // moveCameraToResults return early while googleMap is null.
        this.googleMap = googleMap;
        LatLngBounds vietnamBounds = new LatLngBounds(new LatLng(7.047079, 102.100000), new LatLng(23.679281, 109.606000));
        this.googleMap.setLatLngBoundsForCameraTarget(vietnamBounds);
        this.googleMap.setMinZoomPreference(6.5f);
        addMarkers();
        moveCameraToResults();
    }

    /**
     * getMapAsync later calls onMapReady on this activity. The GoogleApiClient with
     * LocationServices is built only once and then connected; its callbacks here have empty
     * bodies, so connecting changes nothing in this class.
     */
    public void setupMap() {
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        if (googleApiClient != null)
            googleApiClient.connect();
    }
}
