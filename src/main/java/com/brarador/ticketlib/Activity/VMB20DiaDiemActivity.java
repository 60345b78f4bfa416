/*
 * Shows a searchable list of departure points, arrival points or airlines passed in by intent, and
 * returns the row the user taps to the caller as an activity result. onCreate reads the mode enums
 * and the list from the intent, then initView binds the views and the toggle row, and setUI builds
 * the recent list, wires search filtering and creates the adapter. The toggle row switches the
 * adapter between the full list and the recent list, using the shared isCollapse flag and the two
 * list fields. Tapping a selectable row puts its DetailEntity into a result Intent, sets RESULT_OK
 * and finishes.
 */
package com.brarador.ticketlib.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Adapter.VMB20SearchDetailEntityAdapter;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Component.item_horizontal_text_image;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.LocationEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.RecentLocationControler;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.BaseAdapterListener;

import java.util.ArrayList;

public class VMB20DiaDiemActivity extends VMB20BaseActivity
        implements AdapterView.OnItemClickListener {
    /**
     * Public key constant, so callers can refer to it from outside this class.
     */
    public static final String KEY_DATA = VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("");


    RecyclerView recycler_view;
    /**
     * Chooses which labels, hint and recent store setUI uses; a null value makes the switch in
     * setUI throw NullPointerException.
     */
    Enums.DiaDiem diaDiem;
    /**
     * Chooses between the domestic and international recent stores, and decides which rows count
     * as selectable on tap.
     */
    Enums.CHANGBAY changbay;
    /**
     * Full list received through the intent extras; onCreate replaces null with an empty list, so
     * later loops and the adapter never see null.
     */
    public ArrayList<DetailEntity> listFlight = new ArrayList<>();
    /**
     * Recent entries shown when the toggle is expanded; setUI fills it.
     */
    public ArrayList<DetailEntity> listFlightLocal = new ArrayList<>();
    private TextView tvEmpty;
    private VMB20SearchDetailEntityAdapter mAdapter;
    private item_horizontal_text_image item_horizontal_text_image;

    /**
     * True means the full list is shown with a down arrow; false means the recent list is shown
     * with an up arrow.
     */
    private boolean isCollapse = true;


    private void initView() {
        recycler_view = findViewById(R.id.recycler_view);
        tvEmpty = findViewById(R.id.tvEmpty);
        // Anonymous subclass over the toggle row; each tap flips isCollapse and redraws through
        // setCollapse.
        item_horizontal_text_image = new item_horizontal_text_image(getWindow().getDecorView(), R.id.item_horizontal_text_image) {
            @Override
            public void setItem_horizontal_text_imageClick() {
                isCollapse = !isCollapse;
                setCollapse();
            }
        };
        // When the intent carries this extra, the toggle row is hidden, so only the full list can
        // be shown.
        if (getIntent().hasExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))) {
            findViewById(R.id.item_horizontal_text_image).setVisibility(View.GONE);
        }

    }

    /**
     * Must not run before setUI has created mAdapter. A null or empty list hides the RecyclerView
     * and shows tvEmpty, and leaves the adapter's old data in place. The filter is always reset to
     * an empty query, so text left in the search box is no longer applied after a switch.
     */
    private void setAdapterData(ArrayList<DetailEntity> item) {
        if (item != null && item.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            mAdapter.setData(item);
            mAdapter.notifyDataSetChanged();
        } else {
            recycler_view.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.getFilter().filter("");
    }


    /**
     * Both branches go through setAdapterData, so switching lists also clears any active search
     * filter.
     */
    private void setCollapse() {
        if (isCollapse) {
            item_horizontal_text_image.setImageResouce(R.drawable.vmb20_arrow_down_ico);
            setAdapterData(listFlight);
        } else {
            item_horizontal_text_image.setImageResouce(R.drawable.vmb20_arrow_up_ico);
            setAdapterData(listFlightLocal);
        }
    }

    private void setUI() {
        // The recent store reads from the shared preferences instance provided by the base
        // activity.
        RecentLocationControler recentLocationControler = new RecentLocationControler(getSPFInstance());
        LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + new Gson().toJson(recentLocationControler.getAllDepartureInland()));
        LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + new Gson().toJson(recentLocationControler.getAllArriveInland()));
        LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + new Gson().toJson(recentLocationControler.getAllArriveInternational()));
        LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + new Gson().toJson(recentLocationControler.getAllArriveInternational()));

        // Holds a stored JSON list for the chosen mode; it stays null for Airline and for any
        // combination not handled below.
        String string = null;
        ArrayList<LocationEntity> listLocation = new ArrayList<>();
        switch (diaDiem) {
            case DiemDi:
                item_horizontal_text_image.setTvText(new DetailEntity.builder(getString(R.string.vmb20_lable_DiemKhoiHanhGanDay)).build());
                titleBar.setHintEdtSearch(getString(R.string.vmb20_lable_ChonDiemkhoiHanh));
                switch (changbay) {
                    case NoiDia:
                        listLocation = recentLocationControler.getAllDepartureInland();
                        string = getSPFInstance().getString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
                        break;
                    case QuocTe:
                        listLocation = recentLocationControler.getAllDepartureInternational();
                        string = getSPFInstance().getString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
                        break;
                }
                break;

            case DiemDen:
                item_horizontal_text_image.setTvText(new DetailEntity.builder(getString(R.string.vmb20_lable_DiemDenGanDay)).build());
                titleBar.setHintEdtSearch(getString(R.string.vmb20_lable_ChonDiemDen));
                switch (changbay) {
                    case NoiDia:
                        listLocation = recentLocationControler.getAllArriveInland();
                        string = getSPFInstance().getString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
                        break;
                    case QuocTe:
                        listLocation = recentLocationControler.getAllArriveInternational();
                        string = getSPFInstance().getString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
                        break;
                }
                break;
            case Airline:
                titleBar.setHintEdtSearch(getString(R.string.vmb20_label_chon_hang_hang_khong));
                break;
        }
        // keep the recent locations that also appear in the flight list
        for (LocationEntity entity : listLocation) {
            boolean bl = false;
            for (DetailEntity recentEntity : listFlight) {
                if (recentEntity.value.compareTo(entity.value) == 0) {
                    bl = true;
                    break;
                }
            }
            if (bl) {
                DetailEntity detailEntity = new DetailEntity.builder(entity.name)
                        .value(entity.value).build();
                listFlightLocal.add(detailEntity);
            }
        }
        // A non-empty stored JSON string replaces the whole list built by the loop above. HTML
        // escaping is turned off for this Gson instance.
        if (!Utils_String.isNullOrEmpty(string)) {
            GsonBuilder builder = new GsonBuilder()
                    .disableHtmlEscaping();
            Gson gson = builder.create();
            listFlightLocal = gson.fromJson(string, new TypeToken<ArrayList<DetailEntity>>() {
            }.getType());
        }

        // The watcher is registered before mAdapter exists, so onTextChanged checks for null.
        titleBar.setOnTextChangedEdtSearch(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) {
                    // The query is passed through toUrlFriendly before filtering, so typed text is
                    // matched in that form.
                    mAdapter.getFilter().filter(Utils_String.toUrlFriendly(String.valueOf(s)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the search box holds text.
                if (Utils_String.isNullOrEmpty(s.toString())) {
                    titleBar.getIvClean().setVisibility(View.GONE);
                } else {
                    titleBar.getIvClean().setVisibility(View.VISIBLE);
                }
            }
        });
        item_horizontal_text_image.setTvTextColor(this, R.attr.vmb20_color_text_content_focus);
        item_horizontal_text_image.setMarginLinearLayout((int) getResources().getDimension(R.dimen._15sdp), (int) getResources().getDimension(R.dimen._10sdp), (int) getResources().getDimension(R.dimen._15sdp), (int) getResources().getDimension(R.dimen._10sdp));
        recycler_view.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        Drawable verticalItemDivider = ContextCompat.getDrawable(this, R.drawable.vmb20_bg_divider_default);

        dividerItemDecoration.setDrawable(verticalItemDivider);
        recycler_view.addItemDecoration(dividerItemDecoration);

        // The adapter must exist before setAdapterData and setCollapse run below, since both call
        // into mAdapter.
        mAdapter = new VMB20SearchDetailEntityAdapter(VMB20DiaDiemActivity.this, new BaseAdapterListener() {
            @Override
            public void onItemClicked(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
                DetailEntity detailEntity = ((VMB20SearchDetailEntityAdapter) adapter).getItem(position);
                // Domestic mode returns any tapped row. International and Airline return only rows
                // whose typeRecycle is body, so taps on other row types do nothing.
                switch (changbay) {
                    case NoiDia:
                        Intent intentNoiDia = new Intent();
                        // The chosen entity goes into the result Intent's bundle before setResult;
                        // finish then hands it back to the caller.
                        BundleUtils.putDataBundle(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), detailEntity, intentNoiDia);
                        setResult(Activity.RESULT_OK, intentNoiDia);
                        finish();
                        break;
                    case QuocTe:
                        if (detailEntity.typeRecycle.equals(Enums.TYPERECYCLE.body)) {
                            Intent intentQuocte = new Intent();
                            BundleUtils.putDataBundle(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), detailEntity, intentQuocte);
                            setResult(Activity.RESULT_OK, intentQuocte);
                            finish();
                        }
                        break;
                    case Airline:
                        if (detailEntity.typeRecycle.equals(Enums.TYPERECYCLE.body)) {
                            Intent intentQuocte = new Intent();
                            BundleUtils.putDataBundle(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), detailEntity, intentQuocte);
                            setResult(Activity.RESULT_OK, intentQuocte);
                            finish();
                        }
                        break;
                }


            }
        });
        recycler_view.setAdapter(mAdapter);
        // setCollapse then runs with isCollapse still true, so the first screen shows the full
        // list.
        setAdapterData(listFlight);
        setCollapse();
    }

    @Override
    public void clickImageLeft() {
        super.clickImageLeft();
        // Routes the title bar's left icon through onBackPressed, which finishes with no result
        // set.
        onBackPressed();
    }

    private void setClick() {

    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so the caller receives the default canceled result.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.vmb20_activity_diadiem);
        // Templates 07 and 11 get title bar style 0; every other template gets style 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        titleBar.setLayout(TitleBar.LAYOUTTYPE.search);
        titleBar.setImageRight(-1);

        diaDiem = (Enums.DiaDiem) getIntent().getSerializableExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
        changbay = (Enums.CHANGBAY) getIntent().getSerializableExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
        // The list arrives as JSON-typed data in the extras and is read back as DetailEntity
        // objects.
        listFlight = BundleUtils.getBundleDataArrayList(getIntent().getExtras(), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), ArrayList.class, new TypeToken<ArrayList<DetailEntity>>() {
        }.getType());
        if (listFlight == null) {
            listFlight = new ArrayList<>();
        }
        // Order matters: initView must bind the views and the toggle row before setUI uses them.
        initView();
        setUI();
        setClick();
    }

    @Override
    public void clickTitleBarSearch() {

    }

    /**
     * Left empty; taps on RecyclerView rows reach onItemClicked in the adapter listener set in
     * setUI.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
