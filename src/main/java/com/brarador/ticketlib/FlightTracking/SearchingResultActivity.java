/*
 * Shows flights passed in through the launching intent, grouped by flight status. The list is
 * built once in onCreate. Each group starts with a header entry whose only field set is
 * flightStatus, and groups with no flights are left out. A row tap sends a detail request using
 * the trackingID from the intent, and the reply opens the detail screen. The right title bar image
 * closes this screen.
 */
package com.brarador.ticketlib.FlightTracking;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.FlightTrackingAdapter;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_FlightDetailInfo;
import com.brarador.ticketlib.Entity.Respon.FlightDetailInfoResponse;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

public class SearchingResultActivity extends VMB20BaseActivity {
    public LinearLayout noResultLayout;
    public LinearLayout hasResultLayout;
    public RecyclerView flightDataList;
    public FlightTrackingAdapter trackingAdapter;
    public ArrayList<FlightDetailInfoEntity> listDataTracking;
    /**
     * Each of these lists starts with one header entry, so a size above 1 means at least one
     * flight matched that group.
     */
    public ArrayList<FlightDetailInfoEntity> movingDataTracking;
    public ArrayList<FlightDetailInfoEntity> getOffDataTracking;
    public ArrayList<FlightDetailInfoEntity> notUpdatedDataTracking;
    public ArrayList<FlightDetailInfoEntity> listFromIntent;
    public Re_BaseFlightEntity reqEntity;
    public Re_BaseFlightEntity entity;
    /**
     * A static value shared by every instance. It starts at 1 and is overwritten with the tapped
     * position on each tap.
     */
    public static int clickedItem = 1;

    public void initData() {
        // Without this extra, no list or adapter is built and neither layout's visibility is
        // changed here.
        if (getIntent().hasExtra(StringDecryptor.initData(""))) {
            listFromIntent = BundleUtils.getBundleDataArrayList(getIntent().getExtras(), StringDecryptor.initData(""), ArrayList.class, new TypeToken<ArrayList<FlightDetailInfoEntity>>() {
            }.getType());

            // Collects the first group's flights. Its header is added in front only after the
            // loop, and only if at least one flight matched.
            listDataTracking = new ArrayList<>();

            // Each group list starts with a header entry carrying the group title
            movingDataTracking = new ArrayList<>();
            FlightDetailInfoEntity entity = new FlightDetailInfoEntity();
            entity.flightStatus = mContext.getResources().getString(R.string.dang_di_chuyen);
            movingDataTracking.add(entity);

            getOffDataTracking = new ArrayList<>();
            FlightDetailInfoEntity entity1 = new FlightDetailInfoEntity();
            entity1.flightStatus = mContext.getResources().getString(R.string.da_ha_canh);
            getOffDataTracking.add(entity1);

            notUpdatedDataTracking = new ArrayList<>();
            FlightDetailInfoEntity entity2 = new FlightDetailInfoEntity();
            entity2.flightStatus = mContext.getResources().getString(R.string.chua_cap_nhat);
            notUpdatedDataTracking.add(entity2);

            // The four checks are separate if statements, not else-if, so a flight whose status
            // matches keys of several groups is added to each of them. A flight matching no key is
            // left out.
            for (FlightDetailInfoEntity item : listFromIntent) {
                if (StringDecryptor.initData("").equals(item.flightStatus)
                        || StringDecryptor.initData("").equals(item.flightStatus)) {
                    listDataTracking.add(item);
                }
                if (StringDecryptor.initData("").equals(item.flightStatus)
                        || StringDecryptor.initData("").equals(item.flightStatus)) {
                    movingDataTracking.add(item);
                }
                if (StringDecryptor.initData("").equals(item.flightStatus)
                        || StringDecryptor.initData("").equals(item.flightStatus)) {
                    getOffDataTracking.add(item);
                }
                if (StringDecryptor.initData("").equals(item.flightStatus)) {
                    notUpdatedDataTracking.add(item);
                }
            }
            // Inserting at index 0 puts the header before the flights already collected. With two
            // matches the list becomes header, f1, f2.
            if (listDataTracking.size() > 0) {
                FlightDetailInfoEntity firstTrackingStatusItemNotMove = new FlightDetailInfoEntity();
                firstTrackingStatusItemNotMove.flightStatus = mContext.getResources().getString(R.string.chua_khoi_hanh);
                listDataTracking.add(0, firstTrackingStatusItemNotMove);
            }
            // The groups are appended in a fixed order: first group, moving, landed, not updated.
            // A group holding only its header is skipped.
            if (movingDataTracking.size() > 1) {
                listDataTracking.addAll(movingDataTracking);
            }
            if (getOffDataTracking.size() > 1) {
                listDataTracking.addAll(getOffDataTracking);
            }
            if (notUpdatedDataTracking.size() > 1) {
                listDataTracking.addAll(notUpdatedDataTracking);
            }

            trackingAdapter = new FlightTrackingAdapter(mContext, listDataTracking);
            // The trackingID comes from another intent extra and is kept on the adapter. Both the
            // detail request and the detail screen reuse it.
            trackingAdapter.trackingID = getIntent().getExtras().getString(StringDecryptor.initData(""));
            trackingAdapter.setOnItemClickListener(new FlightTrackingAdapter.RecycleViewClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    onTrackingItemClick(position);
                }
            });

            flightDataList.setAdapter(trackingAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager((mContext));
            flightDataList.setLayoutManager(layoutManager);

            flightDataList.setHasFixedSize(true);
            // The result layout is shown whenever the extra is present, even if no flight fell
            // into any group.
            noResultLayout.setVisibility(View.GONE);
            hasResultLayout.setVisibility(View.VISIBLE);
        }
    }

    public void initView() {
        noResultLayout = (LinearLayout) findViewById(R.id.no_result_layout);
        hasResultLayout = (LinearLayout) findViewById(R.id.has_result_layout);

        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }

        titleBar.setTitle1(mContext.getResources().getString(R.string.theo_doi_chuyen_bay));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        titleBar.setImageRight(R.drawable.ic_ft_search_white);

        flightDataList = (RecyclerView) findViewById(R.id.lv_flight_data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_searching_result);
        initView();
        initData();
    }

    @Override
    public void onSuccess(int serviceCode, String result) {
        super.onSuccess(serviceCode, result);
        Gson gson = new Gson();
        if (serviceCode == VMB20MessageRequest.FLIGHT_DETAIL_INFO) {
            FlightDetailInfoResponse baseResponse = (FlightDetailInfoResponse) ViewHelpers.fromJson2(result, FlightDetailInfoResponse.class);
            if (baseResponse != null && baseResponse.data != null && baseResponse.data.flightInfo != null) {
                FlightDetailInfoEntity item = baseResponse.data.flightInfo;
                // Passes an empty string in the place where the following screen passes a
                // followID.
                ActivityHelper.openFlightDetailInfoFromSearchTab(SearchingResultActivity.this, trackingAdapter.trackingID, "", item, Enums.ACTIVITY_REQUESTCODE.getFlightDetailInfo);
            }
        }
    }

    /**
     * The position indexes listDataTracking, which includes the header entries. The request is
     * built from this entity's departCode, departDate and flightInfoID fields and the adapter's
     * trackingID.
     */
    public void onTrackingItemClick(int position) {
        clickedItem = position;
        FlightDetailInfoEntity item = listDataTracking.get(position);
        reqEntity = new Re_BaseFlightEntity();
        reqEntity.data = new Re_FlightDetailInfo("", "" + System.currentTimeMillis(), trackingAdapter.trackingID, item.airlineCode, item.departCode, item.departDate, item.flightNumber, item.flightInfoID, item.arrivalDate);
        loadRequest(reqEntity, VMB20MessageRequest.FLIGHT_DETAIL_INFO);

    }

    @Override
    public void clickImageRight() {
        finish();
    }
}
