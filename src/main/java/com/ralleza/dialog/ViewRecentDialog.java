package com.ralleza.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.ralleza.R;
import com.ralleza.activity.launch.Navigator;
import com.ralleza.adapter.HotelListAdapter;
import com.ralleza.api.LocationHelper;
import com.ralleza.api.model.HotelDetail;
import com.ralleza.api.model.HotelSearchResult;
import com.ralleza.api.model.RoomType;
import com.ralleza.base.BaseActivity2;
import com.ralleza.recent.RecentHotelStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * The hotels viewed in the last 24 hours (RecentHotelStore), over the main screen: a panel of
 * its layout, hidden until showDialog. A tap on a hotel opens it again as a search result does
 * (rooms for the current search, then the details); a tap beside the list closes the panel.
 */
public class ViewRecentDialog extends FrameLayout {
    private RecyclerView listView;
    private BaseActivity2 host;

    public ViewRecentDialog(Context context) {
        super(context);
        init();
    }

    public ViewRecentDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVisibility(View.GONE);
        // 0x99000000 is black at 60% opacity (0x99 is 153 of 255), which dims the screen behind
        // the list.
        setBackgroundColor(0x99000000);
        // A tap on the dim area closes the panel; taps on the list's rows are taken by the list
        // first.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        listView = new RecyclerView(getContext());
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setBackgroundColor(getResources().getColor(R.color.bh_color_background_app_default));
        // Wrap-content at the bottom, so a short list sits low and leaves the dim area above it to
        // tap.
        addView(listView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Reloads the list from the store, so it shows what was viewed up to now.
     */
    public void setupOrRestartData(BaseActivity2 host) {
        this.host = host;
        // Read fresh on every call. The click handler indexes this same list, so a position always
        // maps to the hotel shown.
        final ArrayList<HotelSearchResult.HotelItem> hotels = new RecentHotelStore(host.messenger).getRecentHotels();
        HotelListAdapter adapter = new HotelListAdapter(host, hotels);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openHotel(hotels.get(position));
            }
        });
        listView.setAdapter(adapter);
    }

    private void openHotel(final HotelSearchResult.HotelItem hotel) {
        // The same request id goes to the availability check and then on to the details screen.
        final String requestId = "20";
        // Check-in is sent as eight digits: year, month, day. Nights, rooms and guests come from
        // the current search as text.
        host.apiClient.checkRoomAvailability(true,
                new SimpleDateFormat("yyyyMMdd").format(BaseActivity2.searchSession.getDateRange().from), requestId,
                String.valueOf(BaseActivity2.searchSession.getNights()), host.pickLocalizedText(hotel.nameVi, hotel.name),
                hotel.id, String.valueOf(BaseActivity2.searchSession.getRoomCount()),
                String.valueOf(BaseActivity2.searchSession.getPassengerCount()), new LocationHelper.ResponseCallback() {
                    @Override
                    public void onResponse(int code, String body) {
                        try {
                            // Rooms are the room_data array of the reply's first element.
                            final ArrayList<RoomType> rooms = host.gson.fromJson(new JSONArray(body).getJSONObject(0).getJSONArray("room_data").toString(),
                                    new TypeToken<ArrayList<RoomType>>() {}.getType());
                            // Parsing runs on the callback's thread; only the next step is moved
                            // to the UI thread.
                            host.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    openDetails(hotel, rooms, requestId);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onResponse(int code, String message, String errorCode, String body) {
                    }
                });
    }

    private void openDetails(final HotelSearchResult.HotelItem hotel, final ArrayList<RoomType> rooms, final String requestId) {
        host.apiClient.getHotelDetail(hotel.id, new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int code, String body) {
                try {
                    // The details screen gets the first entry of the reply's hotel array.
                    ArrayList<HotelDetail> details = host.gson.fromJson(new JSONObject(body).getJSONArray("hotel").toString(),
                            new TypeToken<ArrayList<HotelDetail>>() {}.getType());
                    Navigator.openHotelDetails(host, rooms, hotel, details.get(0), requestId);
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(int code, String message, String errorCode, String body) {
            }
        });
    }

    public void showDialog() {
        setVisibility(View.VISIBLE);
    }

    public void dismissDialog() {
        setVisibility(View.GONE);
    }

    public boolean isShowing() {
        // Visibility alone is the state. Show and dismiss only toggle it, so the list keeps its
        // data between showings.
        return getVisibility() == View.VISIBLE;
    }
}
