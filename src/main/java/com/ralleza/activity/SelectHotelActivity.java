/*
 * Lets the user choose where to search for hotels: favourite provinces passed in the launching
 * intent are listed, typed text runs a delayed suggestion search, and the current location can be
 * requested. onCreate parses the favourites, builds the views and then attaches listeners, so
 * every listener sees non-null views. Keystrokes reach performSearch, which stamps latestSearchId
 * so only the newest query is sent and only its response fills searchResults and the list.
 * Choosing a place or a location writes it into the shared searchSession and goes back. Choosing a
 * hotel checks room availability and loads its details before opening the details screen.
 */
package com.ralleza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralleza.R;
import com.ralleza.activity.launch.Navigator;
import com.ralleza.adapter.HotelSearchAdapter;
import com.ralleza.api.LocationHelper;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.DeviceUtils;
import com.ralleza.common.VNPConstants.SEARCH_ITEM_TYPE;
import com.ralleza.common.VNPConstants.SEARCH_TYPE;
import com.ralleza.model.GeoAddress;
import com.ralleza.model.LocalizedName;
import com.ralleza.model.SearchItem;
import com.ralleza.model.SortedLocalizedName;
import com.ralleza.api.model.HotelDetail;
import com.ralleza.api.model.HotelSearchResult;
import com.ralleza.api.model.LocationData;
import com.ralleza.api.model.RoomType;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state is switched between four panels by showState, and taps from favourites, the result
 * list and the location button all end in onSearchItemSelected or requestCurrentLocation.
 */
public class SelectHotelActivity extends BaseActivity2 {
    private LinearLayout emptyLayout;
    private LinearLayout favoriteContentLayout;
    private LinearLayout loadingLayout;
    private View clearSearchButton;
    private LinearLayout locationButton;
    private ListView resultListView;

    /**
     * Replaced by loadFavoriteProvinces before initViews iterates it, so the list built at
     * declaration is only a placeholder.
     */
    private ArrayList<SortedLocalizedName> provinceFavorites = new ArrayList<>();

    /**
     * Holds the epoch-millisecond time of the latest performSearch call as a string; it serves
     * both as the debounce clock and as the tag that filters out stale responses.
     */
    private String latestSearchId = "";
    private LinearLayout provinceFavoriteLayout;
    private LinearLayout resultLayout;
    private EditText searchInput;
    /**
     * Position i of the result list is looked up here, and each successful search assigns the same
     * list object it hands to the adapter, so indices line up.
     */
    public ArrayList<SearchItem> searchResults = new ArrayList<>();

    /**
     * Each state makes exactly one panel visible in showState: RUNNING the loading panel, COMPLETE
     * the results, ERROR the empty panel, CANCELLED the favourites with the clear button hidden.
     */
    public enum LoadState {
        RUNNING,
        COMPLETE,
        ERROR,
        CANCELLED
    }

    /**
     * Parses the JSON string extra into the favourites list; it must run before initViews, which
     * builds one row per entry.
     */
    private void loadFavoriteProvinces() {
        provinceFavorites = gson.fromJson(getIntent().getStringExtra("EXTRA_LIST_PROVINCE_FAVORITE"), new TypeToken<ArrayList<SortedLocalizedName>>() {}.getType());
    }

    private void initViews() {
        // Sizes the spacer to full width (-1 is MATCH_PARENT) and to the device status bar height,
        // so content sits below the transparent status bar.
        findViewById(R.id.llStatusBar).setLayoutParams(new LinearLayout.LayoutParams(-1, DeviceUtils.getStatusBarHeight(this)));
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectHotelActivity.this.onBackPressed();
            }
        });
        searchInput = (EditText) findViewById(R.id.etSearch);
        locationButton = (LinearLayout) findViewById(R.id.llSelectByCurrentLocation);
        provinceFavoriteLayout = (LinearLayout) findViewById(R.id.llProvinceFavorite);
        favoriteContentLayout = (LinearLayout) findViewById(R.id.llContentProvinceFavorite);
        loadingLayout = (LinearLayout) findViewById(R.id.llLoading);
        emptyLayout = (LinearLayout) findViewById(R.id.llEmpty);
        resultLayout = (LinearLayout) findViewById(R.id.llResult);
        resultListView = (ListView) findViewById(R.id.lvResult);
        clearSearchButton = findViewById(R.id.ivCancelSearch);
        // Starts in CANCELLED so the favourites show and the clear button stays hidden until text
        // is typed.
        showState(LoadState.CANCELLED);
        Iterator<SortedLocalizedName> it = provinceFavorites.iterator();
        while (it.hasNext()) {
            final SortedLocalizedName next = it.next();
            View inflate = getLayoutInflater().inflate(R.layout.bh_item_province_favorite, null);
            ((TextView) inflate.findViewById(R.id.tvTitle)).setText(next.name);
            // Wraps the favourite as a PROVINCE item, so a tap takes the same path as a province
            // picked from the search results.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSearchItemSelected(new SearchItem(SEARCH_ITEM_TYPE.PROVINCE, next));
                }
            });
            provinceFavoriteLayout.addView(inflate);
        }
    }

    /**
     * Needs initViews to have run first, since every listener is attached to a field that method
     * assigns.
     */
    private void bindListeners() {
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                triggerLocationRequest(SelectHotelActivity.this);
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fires on every keystroke; the delay and stale-result checks live inside
                // performSearch, not here.
                performSearch(charSequence.toString());
            }
        });
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text triggers onTextChanged, so performSearch clears the results
                // and returns to the CANCELLED state.
                getSearchInput(SelectHotelActivity.this).setText("");
            }
        });
        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                onSearchItemSelected(searchResults.get(i));
            }
        });
    }

    /**
     * On success it stores the address with search type LOCATION in the shared session and goes
     * back; on failure it only shows a message and stays.
     */
    private void requestCurrentLocation() {
        apiClient.getCurrentLocation(true, new LocationHelper.LocationCallback() {
            @Override
            public void onLocationError() {
                SelectHotelActivity.this.showNotify(SelectHotelActivity.this.getString(R.string.bh_khong_the_lay_duoc_vi_tri_hien_tai));
            }

            @Override
            public void onLocationFound(GeoAddress geoAddress) {
                searchSession.setSearchType(SEARCH_TYPE.LOCATION);
                searchSession.setLocation(geoAddress);
                SelectHotelActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Static pass-through accessors let the anonymous listener classes reach private members
     * through the activity instance.
     */
    public static void triggerLocationRequest(SelectHotelActivity selectHotelActivity) {
        selectHotelActivity.requestCurrentLocation();
    }

    public static EditText getSearchInput(SelectHotelActivity selectHotelActivity) {
        return selectHotelActivity.searchInput;
    }

    public static LinearLayout getEmptyLayout(SelectHotelActivity selectHotelActivity) {
        return selectHotelActivity.emptyLayout;
    }

    public static LinearLayout getFavoriteContentLayout(SelectHotelActivity selectHotelActivity) {
        return selectHotelActivity.favoriteContentLayout;
    }

    public static LinearLayout getLoadingLayout(SelectHotelActivity selectHotelActivity) {
        return selectHotelActivity.loadingLayout;
    }

    public static LinearLayout getResultLayout(SelectHotelActivity selectHotelActivity) {
        return selectHotelActivity.resultLayout;
    }

    public static View getClearSearchButton(SelectHotelActivity selectHotelActivity) {
        return selectHotelActivity.clearSearchButton;
    }

    public static String getLatestSearchId(SelectHotelActivity selectHotelActivity) {
        return selectHotelActivity.latestSearchId;
    }

    public static ListView getResultListView(SelectHotelActivity selectHotelActivity) {
        return selectHotelActivity.resultListView;
    }

    /**
     * Posted to the UI thread because it is called from API callbacks as well as from listeners.
     * Example: ERROR sets the empty panel to 0 (VISIBLE), the other three panels to 8 (GONE) and
     * leaves the clear button visible.
     */
    public void showState(final LoadState loadState) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getEmptyLayout(SelectHotelActivity.this).setVisibility(loadState == LoadState.ERROR ? 0 : 8);
                getFavoriteContentLayout(SelectHotelActivity.this).setVisibility(loadState == LoadState.CANCELLED ? 0 : 8);
                getLoadingLayout(SelectHotelActivity.this).setVisibility(loadState == LoadState.RUNNING ? 0 : 8);
                getResultLayout(SelectHotelActivity.this).setVisibility(loadState == LoadState.COMPLETE ? 0 : 8);
                getClearSearchButton(SelectHotelActivity.this).setVisibility(loadState == LoadState.CANCELLED ? 8 : 0);
            }
        });
    }

    /**
     * CITY, AREA and PROVINCE items are saved with search type PLACE and end this screen; HOTEL
     * items start booking; null or any other type does nothing.
     */
    public void onSearchItemSelected(SearchItem searchItem) {
        if (searchItem != null) {
            if (searchItem.itemType == SEARCH_ITEM_TYPE.CITY || searchItem.itemType == SEARCH_ITEM_TYPE.AREA || searchItem.itemType == SEARCH_ITEM_TYPE.PROVINCE) {
                searchSession.setSearchType(SEARCH_TYPE.PLACE);
                searchSession.setSearchItem(searchItem);
                onBackPressed();
            } else if (searchItem.itemType == SEARCH_ITEM_TYPE.HOTEL) {
                bookHotel(searchItem);
            }
        }
    }

    /**
     * Example: keys at t=1000 and t=1300 ms. The first delayed check runs at 1500, sees
     * 1500-1300=200 and skips; the second runs at 1800, sees 500 and sends the query.
     */
    public void performSearch(String query) {
        latestSearchId = String.valueOf(Calendar.getInstance().getTimeInMillis());
        // Captured so the response can be compared with latestSearchId after later keystrokes have
        // changed it.
        final String searchId = latestSearchId;
        // The empty branch still stamps latestSearchId first, so any response to an earlier query
        // is discarded once it arrives.
        if (query == null || query.length() == 0) {
            searchResults.clear();
            showState(LoadState.CANCELLED);
            return;
        }
        showState(LoadState.RUNNING);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only search once typing has paused for the debounce delay
                if ((Calendar.getInstance().getTimeInMillis() - Long.parseLong(latestSearchId)) >= 500) {
                    apiClient.searchSuggestions(query, false, false, new LocationHelper.ResponseCallback() {
                        @Override
                        public void onResponse(int i, String str) {
                            // Ignore responses that belong to an outdated query
                            if (searchId.compareTo(latestSearchId) == 0) {
                                LocationData locationData = gson.fromJson(str, LocationData.class);
                                // Items are added as hotels first, then provinces, then areas,
                                // which is the order the list shows.
                                ArrayList<SearchItem> arrayList = new ArrayList<>();
                                if (locationData.getHotels().length > 0) {
                                    for (int i2 = 0; i2 < locationData.getHotels().length; i2++) {
                                        arrayList.add(new SearchItem(SEARCH_ITEM_TYPE.HOTEL, locationData.getHotels()[i2]));
                                    }
                                }
                                if (locationData.getProvinces().length > 0) {
                                    for (int i3 = 0; i3 < locationData.getProvinces().length; i3++) {
                                        arrayList.add(new SearchItem(SEARCH_ITEM_TYPE.PROVINCE, locationData.getProvinces()[i3]));
                                    }
                                }
                                if (locationData.getAreas().length > 0) {
                                    for (int i4 = 0; i4 < locationData.getAreas().length; i4++) {
                                        arrayList.add(new SearchItem(SEARCH_ITEM_TYPE.AREA, locationData.getAreas()[i4]));
                                    }
                                }
                                // No suggestions at all shows the empty panel instead of an empty
                                // list.
                                if (arrayList.size() == 0) {
                                    showState(LoadState.ERROR);
                                    return;
                                }
                                searchResults = arrayList;
                                showState(LoadState.COMPLETE);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The adapter receives arrayList, the same object now in
                                        // searchResults, so click positions map onto it.
                                        getResultListView(SelectHotelActivity.this).setAdapter(new HotelSearchAdapter(BaseActivity2.getActivity(), arrayList));
                                    }
                                });
                            }
                        }

                        @Override
                        public void onResponse(int i, String str, String str2, String str3) {
                            // The four-argument callback variant is treated as a failure and shows
                            // the empty panel.
                            showState(LoadState.ERROR);
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * The item value must be a LocalizedName. Availability is queried with the session check-in
     * date formatted as yyyyMMdd, night, room and passenger counts, and the hotel name and id;
     * room types from the first element's room_data then feed a hotel detail request.
     */
    public void bookHotel(final SearchItem searchItem) {
        final LocalizedName localizedName = (LocalizedName) searchItem.value;
        apiClient.checkRoomAvailability(true, new SimpleDateFormat("yyyyMMdd").format(BaseActivity2.searchSession.getDateRange().from), "20", String.valueOf(BaseActivity2.searchSession.getNights()), pickLocalizedText(localizedName.nameVi, localizedName.name), localizedName.id, String.valueOf(BaseActivity2.searchSession.getRoomCount()), String.valueOf(BaseActivity2.searchSession.getPassengerCount()), new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int i, String str) {
                try {
                    // An exception while parsing either response stops the chain here, so no
                    // details screen is opened.
                    final ArrayList parsedRoomTypes = (ArrayList) gson.fromJson(new JSONArray(str).getJSONObject(0).getJSONArray("room_data").toString(), new TypeToken<ArrayList<RoomType>>() {}.getType());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            apiClient.getHotelDetail(localizedName.id, new LocationHelper.ResponseCallback() {
                                @Override
                                public void onResponse(int i, String str) {
                                    try {
                                        ArrayList arrayList = (ArrayList) gson.fromJson(new JSONObject(str).getJSONArray("hotel").toString(), new TypeToken<ArrayList<HotelDetail>>() {}.getType());
                                        // Serialising searchItem.value and reading it back as
                                        // HotelItem copies matching JSON fields into the type the
                                        // details screen expects; only the first hotel detail
                                        // entry is used.
                                        Navigator.openHotelDetails(BaseActivity2.getActivity(), parsedRoomTypes, gson.fromJson(gson.toJson(searchItem.value), HotelSearchResult.HotelItem.class), (HotelDetail) arrayList.get(0), "20");
                                    } catch (Exception unused) {
                                    }
                                }

                                @Override
                                public void onResponse(int i, String str, String str2, String str3) {

                                }
                            });
                        }
                    });
                } catch (Exception unused) {
                }
            }

            @Override
            public void onResponse(int i, String str, String str2, String str3) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A finished booking, or a cancel that carries EXTRA_CANCEL_BOOKING set to true, is
        // forwarded to the caller and closes this screen; any other result keeps it open.
        if (resultCode == Activity.RESULT_OK || (resultCode == Activity.RESULT_CANCELED && intent != null && intent.hasExtra("EXTRA_CANCEL_BOOKING") && intent.getBooleanExtra("EXTRA_CANCEL_BOOKING", false))) {
            setResult(resultCode, intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Order matters below: the layout must be set before views are looked up, favourites
        // parsed before rows are built, and views found before listeners attach.
        setTransparentStatusBar(0);
        setContentView(R.layout.bh_activity_select_hotel);
        loadFavoriteProvinces();
        initViews();
        bindListeners();
    }

}
