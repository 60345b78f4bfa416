/*
 * Shows the flights the user follows and lets them open a flight's details or stop following it.
 * The list is fetched again on every resume with a List_Flight_Follow request. Every server reply
 * arrives in onSuccess and is routed by service code. A row tap sends a detail request, and the
 * reply opens the detail screen. A background click asks for confirmation and then sends a removal
 * request. The click handlers store the row in selectedIndex before sending, and the reply
 * handlers read it back to find the row the reply belongs to.
 */
package com.brarador.ticketlib.FlightTracking;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.FollowingFlightAdapter;
import com.brarador.ticketlib.Adapter.SwipeAdapter;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Dialog.DialogNotification;
import com.brarador.ticketlib.Dialog.DialogTraCuu;
import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_FlightDetailInfo;
import com.brarador.ticketlib.Entity.Request.Re_List_followEntity;
import com.brarador.ticketlib.Entity.Request.Re_Remove_Follow;
import com.brarador.ticketlib.Entity.Respon.FlightDetailInfoResponse;
import com.brarador.ticketlib.Entity.Respon.FollowingFlightResponse;
import com.brarador.ticketlib.Entity.Respon.TrackingFlightResponse;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

public class FollowingFlightActivity extends VMB20BaseActivity {
    public LinearLayout noResultLayout;
    public LinearLayout hasResultLayout;
    private ImageView ivSeach;
    public RecyclerView flightDataList;
    private SwipeAdapter adapter;
    public Re_BaseFlightEntity reqEntity;
    /**
     * Rebuilt from scratch on each list reply; the positions the adapter passes to the click
     * listeners index into this list.
     */
    public ArrayList<FollowingFlightResponse.FollowingFlightList.FollowingFlightEntity> listDataFollowing;
    public FollowingFlightAdapter followingAdapter;
    public Re_BaseFlightEntity entity;
    /**
     * Only one pending selection is kept, so a second click before the first reply arrives
     * overwrites the row the first reply will act on.
     */
    private int selectedIndex = 0;
    /**
     * Sent as the last argument of every Re_Remove_Follow request built here.
     */
    public static final int REQUEST_REMOVE_FOLLOW = 0;

    /**
     * Builds the list request from an empty first field, the current time in milliseconds as a
     * string, and a value from StringDecryptor.initData. The reply is handled in the
     * List_Flight_Follow branch of onSuccess.
     */
    public void initData() {
        entity = new Re_BaseFlightEntity();
        entity.data = new Re_List_followEntity("", String.valueOf(System.currentTimeMillis()),
                StringDecryptor.initData(""));
        loadRequest(entity, VMB20MessageRequest.List_Flight_Follow);
    }

    public void initView() {
        noResultLayout = (LinearLayout) findViewById(R.id.no_result_layout);
        hasResultLayout = (LinearLayout) findViewById(R.id.has_result_layout);

        // Templates 05 and 07 use title bar style 0, and every other template uses style 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }

        titleBar.setTitle1(mContext.getResources().getString(R.string.theo_doi_chuyen_bay));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        titleBar.setImageRight(R.drawable.ic_ft_search_white);

        flightDataList = (RecyclerView) findViewById(R.id.lv_flight_data);
        ivSeach = findViewById(R.id.ivSeach);
        // This icon and the title bar's right image open the same search screen with the same
        // request code.
        ivSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.openSearchFlight(FollowingFlightActivity.this, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_searching);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs here rather than in onCreate so the list reloads whenever the screen returns to the
        // foreground, for example after the detail or search screen closes.
        initData();
    }

    @Override
    public void onSuccess(int serviceCode, String result) {
        super.onSuccess(serviceCode, result);
        Gson gson = new Gson();
        if (serviceCode == VMB20MessageRequest.List_Flight_Follow) {

            FollowingFlightResponse baseResponse = (FollowingFlightResponse) ViewHelpers.fromJson2(result, FollowingFlightResponse.class);
            // A null reply, missing data or an empty flights list falls through to the else branch
            // and shows the no-result layout.
            if (baseResponse != null && baseResponse.data != null && baseResponse.data.flights != null && baseResponse.data.flights.size() > 0) {
                // A new list and a new adapter are made for each reply, so rows from an earlier
                // load do not linger.
                listDataFollowing = new ArrayList<>();

                for (FollowingFlightResponse.FollowingFlightList.FollowingFlightEntity item : baseResponse.data.flights) {

                    listDataFollowing.add(item);
                }
                followingAdapter = new FollowingFlightAdapter(mContext, listDataFollowing, new FollowingFlightAdapter.ItemClickListener() {
                    @Override
                    public void onForegroundClick(int position) {
                        showDetailItemClick(position);
                    }

                    @Override
                    public void onBackgroundClick(int position) {
                        removeFollowingItem(position);
                    }
                });

                flightDataList.setAdapter(followingAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                flightDataList.setLayoutManager(layoutManager);
                noResultLayout.setVisibility(View.GONE);
                hasResultLayout.setVisibility(View.VISIBLE);
            } else {
                noResultLayout.setVisibility(View.VISIBLE);
                hasResultLayout.setVisibility(View.GONE);

            }
        } else if (serviceCode == VMB20MessageRequest.FLIGHT_REMOVE_FOLLOW) {
            // Removes the row that removeFollowingItem stored. The reply body is not parsed, so
            // any callback with this service code deletes that row.
            listDataFollowing.remove(selectedIndex);
            followingAdapter.notifyItemRemoved(selectedIndex);
            // Rebinds the rows after the removed one so their positions match the new indices. For
            // example, removing index 1 of 4 leaves 3 rows, and rows from index 1 on are rebound.
            followingAdapter.notifyItemRangeChanged(selectedIndex, listDataFollowing.size());
            // When the last followed flight is removed, the screen switches to the no-result
            // layout.
            if (listDataFollowing.size() == 0) {
                noResultLayout.setVisibility(View.VISIBLE);
                hasResultLayout.setVisibility(View.GONE);
            }
            showDialog(getString(R.string.huy_theo_doi_chuyen_bay_thanh_cong));
        } else if (serviceCode == VMB20MessageRequest.LIST_FLIGHT_INFO) {
            TrackingFlightResponse baseResponse = (TrackingFlightResponse) ViewHelpers.fromJson2(result, TrackingFlightResponse.class);
            if (baseResponse != null && baseResponse.data != null && baseResponse.data.flightInfo != null) {
                // Only the first flightInfo entry is used. The trackingID comes from the reply,
                // while the followID comes from the stored row.
                FlightDetailInfoEntity item = baseResponse.data.flightInfo.get(0);
                ActivityHelper.openFlightDetailInfoFromSearchTab(FollowingFlightActivity.this, baseResponse.data.trackingID, listDataFollowing.get(selectedIndex).followID + "", item, Enums.ACTIVITY_REQUESTCODE.getFlightDetailInfoFromSearchTab);
            }
        } else if (serviceCode == VMB20MessageRequest.FLIGHT_DETAIL_INFO) {
            FlightDetailInfoResponse baseResponse = (FlightDetailInfoResponse) ViewHelpers.fromJson2(result, FlightDetailInfoResponse.class);
            if (baseResponse != null && baseResponse.data != null && baseResponse.data.flightInfo != null) {

                FlightDetailInfoEntity item = baseResponse.data.flightInfo;
                // The trackingId and followID come from the row that showDetailItemClick stored,
                // not from the reply.
                ActivityHelper.openFlightDetailInfoFromSearchTab(FollowingFlightActivity.this, listDataFollowing.get(selectedIndex).trackingId, listDataFollowing.get(selectedIndex).followID + "", item, Enums.ACTIVITY_REQUESTCODE.getFlightDetailInfo);
            }
        }
    }

    /**
     * selectedIndex is set only inside the callback, and only when the dialog reports position 0.
     * Any other position sends nothing and leaves the earlier selection in place.
     */
    public void removeFollowingItem(int _position) {
        new DialogNotification(this, getString(R.string.confirm_remove_follow), getString(R.string.vmb20_label_agree_1), getString(R.string.vmb20_label_cancel_huy), new DialogTraCuu.ClickButton() {
            @Override
            public void OKClickButton(String value, int posi) {
                if (posi == 0) {
                    selectedIndex = _position;
                    FollowingFlightResponse.FollowingFlightList.FollowingFlightEntity item = listDataFollowing.get(_position);
                    reqEntity = new Re_BaseFlightEntity();
                    reqEntity.data = new Re_Remove_Follow("", "" + System.currentTimeMillis(), item.followID, REQUEST_REMOVE_FOLLOW);
                    loadRequest(reqEntity, VMB20MessageRequest.FLIGHT_REMOVE_FOLLOW);
                }
            }

        }).show();
    }

    /**
     * Stores the position first, because the FLIGHT_DETAIL_INFO branch of onSuccess reads the
     * trackingId and followID from listDataFollowing at selectedIndex.
     */
    public void showDetailItemClick(int position) {
        selectedIndex = position;
        FollowingFlightResponse.FollowingFlightList.FollowingFlightEntity item = listDataFollowing.get(position);
        reqEntity = new Re_BaseFlightEntity();
        reqEntity.data = new Re_FlightDetailInfo("", "" + System.currentTimeMillis(), item.trackingId, item.airlineCode, item.departureCode, item.departureDate, item.flightNumber, item.flightID, item.arrivalDate);
        loadRequest(reqEntity, VMB20MessageRequest.FLIGHT_DETAIL_INFO);
    }

    @Override
    public void clickImageRight() {
        ActivityHelper.openSearchFlight(this, Enums.ACTIVITY_REQUESTCODE.searchFlight);
    }
}
