/*
 * Drives the flight search form for domestic or international booking, chosen by the route type
 * read from the launching intent. Airport lists are fetched through loadRequest, and each response
 * comes back through onSuccess, keyed by request code, where it is parsed into DetailEntity lists
 * that feed a place picker. Every user choice is kept as a DetailEntity tag on its widget: the
 * place, date and airline screens opened via ActivityHelper write their results back into those
 * tags in onActivityResult, and validate and searchFlight read them. searchFlight fills
 * informationEntity and a request body and hands both to a loading screen, whose result is passed
 * straight back to this activity's caller. Several values are also stored in shared preferences
 * under keys obtained from StringDecryptor.
 */
package com.brarador.ticketlib.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Component.item_HangHangKhong;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.DienDenNoiBoEntity;
import com.brarador.ticketlib.Entity.InformationEntity;
import com.brarador.ticketlib.Entity.MoneyEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Serializable.MoneyDeserializer;
import com.brarador.ticketlib.Entity.ThamSoEntity;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.brarador.ticketlib.Network.VMB20SyntaxBusiness;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.widget.DropDownWidget;
import com.brarador.ticketlib.widget.NumberWidget;
import com.brarador.ticketlib.widget.SegmentedHoriontalControlWidget;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The widget tags are the shared state of this screen: a null tag means nothing is chosen yet, and
 * for the arrival widget the diemDenValueDefault instance also means nothing is chosen.
 */
public class VMB20TimChuyenBayActivity extends VMB20BaseActivity {

    private Button btnNext;
    private LinearLayout llChuY;
    private SegmentedHoriontalControlWidget segmentFlightType;
    private NumberWidget wdPassengerAdult, wdPassengerChilden, wdPassengerInfant;
    private DropDownWidget wdDepartFlight, wdArriveFlight, wdDepartTime, wdReturnTime;
    private item_HangHangKhong item_hangHangKhong;
    /**
     * The first two remember the last international departure and arrival so that a change can be
     * detected; diemDenValueDefault is a placeholder that the code checks by reference (==), so
     * only that exact instance counts as "no arrival".
     */
    DetailEntity diemDiQuocTeEntity, diemDenQuocTeEntity, diemDenValueDefault;
    /**
     * thamSoEntity holds the parsed response to the general parameter request, and thamSoEntity1
     * holds the response to the international arrival request; thamSoEntity1 is set only once an
     * arrival list has been loaded.
     */
    ThamSoEntity thamSoEntity, thamSoEntity1;
    public ArrayList<DetailEntity> listHangHangKhongQuocTeBuff,listDiaDiemNoiDia, listHangHangKhongQuocTe, listDiaDiem, listDiaDiemQuocTeDen;
    /**
     * Receives the raw JSON of the last general parameter response, in both the domestic and the
     * international parse.
     */
    public String dataLuggages = "";
    private InformationEntity informationEntity;

    /**
     * Read from the launching intent in onCreate; the intent must carry it, because the switch
     * statements on it throw a NullPointerException if it is null.
     */
    private Enums.CHANGBAY CHANGBAY;
    /**
     * Records which place picker is waiting for data; while it is None, parameter responses only
     * fill the lists and open no picker.
     */
    Enums.DiaDiem diaDiem = Enums.DiaDiem.None;

    public ArrayList<ThamSoEntity.Data.airwayEntity> airways = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: CHANGBAY must be read before setUI, which passes it to the airline item,
        // and initView must run before setUI and setClick because they use views and the airline
        // item that initView creates.
        super.onCreate(savedInstanceState);
        // Enable vector drawables from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        setContentView(R.layout.vmb20_activity_timchuyenbay);

        // Templates 07 and 11 use title bar variant 0 with a phone icon on the right; every other
        // template uses variant 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue())) {
            initTitleBar(0);
            titleBar.setImageRight(R.drawable.vmb20_phone_ico);
        } else {
            initTitleBar(1);
        }
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        CHANGBAY = (Enums.CHANGBAY) getIntent().getSerializableExtra(StringDecryptor.decrypt(""));
        initView();

        // With TEMPLATE10 the button is hidden and clickImageRight starts the search instead.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())) {
            btnNext.setVisibility(View.GONE);
        }

        setUI();
        setClick();
        switch (CHANGBAY) {
            case NoiDia:
                llChuY.setVisibility(View.GONE);
                titleBar.setTitle1(getString(R.string.vmb20_dat_ve_may_bay_noi_dia));
                break;
            case QuocTe:
                // International bookings get fixed counter ranges: adults 1 to 7, children 0 to 5,
                // infants 0 to 7; validate adds ratio rules on top of these.
                llChuY.setVisibility(View.VISIBLE);
                titleBar.setTitle1(getString(R.string.vmb20_dat_ve_may_bay_quoc_te));
                wdPassengerAdult.setMin(1);
                wdPassengerAdult.setMax(7);
                wdPassengerChilden.setMin(0);
                wdPassengerChilden.setMax(5);
                wdPassengerInfant.setMin(0);
                wdPassengerInfant.setMax(7);
                break;
            default:
                break;
        }
        // The list fields start out null, so a fresh create always issues the parameter request;
        // diaDiem is still None here, so the response only fills the list without opening a
        // picker.
        if (listDiaDiem == null || listDiaDiem.size() == 0)
            requestData();
    }

    private void initView() {
        segmentFlightType = (SegmentedHoriontalControlWidget) findViewById(R.id.segmentFlightType);
        llChuY = (LinearLayout) findViewById(R.id.llChuY);

        wdPassengerAdult = (NumberWidget) findViewById(R.id.wdPassengerAdult);
        wdPassengerChilden = (NumberWidget) findViewById(R.id.wdPassengerChilden);
        wdPassengerInfant = (NumberWidget) findViewById(R.id.wdPassengerInfant);

        wdDepartFlight = (DropDownWidget) findViewById(R.id.wdDepartFlight);
        wdArriveFlight = (DropDownWidget) findViewById(R.id.wdArriveFlight);
        wdDepartTime = (DropDownWidget) findViewById(R.id.wdDepartTime);
        wdReturnTime = (DropDownWidget) findViewById(R.id.wdReturnTime);

        wdDepartFlight.setOnContainsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // diaDiem is set before any request so that, when the response arrives,
                // setDiaDiemNoiDia or setDiaDiemQuocTe sees a pending picker and opens it.
                diaDiem = Enums.DiaDiem.DiemDi;
                if (listDiaDiem == null || listDiaDiem.size() == 0) {
                    requestData();
                } else
                    showDsDiem(listDiaDiem);
            }
        });

        wdArriveFlight.setOnContainsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Domestic routes fetch the arrival list for the chosen departure code on every
                // click and get it back under FlightDienDenNoiDia; international routes fetch only
                // while no real arrival is set and otherwise reuse listDiaDiemQuocTeDen.
                Re_BaseFlightEntity re_baseFlightEntity = null;
                switch (CHANGBAY) {
                    case NoiDia:
                        //api load dia diem noi bo
                        diaDiem = Enums.DiaDiem.DiemDen;
                        if (wdDepartFlight.getTag() == null) {
                            showDialog(getString(R.string.vmb20_lable_VuiLongChonDiemKhoiHanh));
                            return;
                        }

                        re_baseFlightEntity = new Re_BaseFlightEntity();
                        re_baseFlightEntity.data = VMB20SyntaxBusiness.getThamSoQuocTeChieuVeMayBay(VMB20TimChuyenBayActivity.this,((DetailEntity) wdDepartFlight.getTag()).value);
                        loadRequest(re_baseFlightEntity, VMB20MessageRequest.FlightDienDenNoiDia);
                        // end api load dia diem noi bo
                        break;
                    case QuocTe:
                        // A new international departure resets the arrival tag to the placeholder
                        // in onActivityResult, so this branch refetches the arrival list whenever
                        // the departure has changed.
                        if (wdArriveFlight.getTag() == null || wdArriveFlight.getTag() == diemDenValueDefault) {
                            if (wdDepartFlight.getTag() == null) {
                                showDialog(getString(R.string.vmb20_lable_VuiLongChonDiemKhoiHanh));
                                return;
                            }
                            diaDiem = Enums.DiaDiem.DiemDen;
                            //api load dia diem
                            re_baseFlightEntity = new Re_BaseFlightEntity();
                            re_baseFlightEntity.data = VMB20SyntaxBusiness.getThamSoQuocTeChieuVeMayBay(VMB20TimChuyenBayActivity.this,((DetailEntity)wdDepartFlight.getTag()).value);
                            loadRequest(re_baseFlightEntity, VMB20MessageRequest.FlightThamSoQuocTeChieuVe);
                            // end api load dia diem
                        } else {
                            diaDiem = Enums.DiaDiem.DiemDen;
                            showDsDiem(listDiaDiemQuocTeDen);
                        }

                        break;
                    default:
                        break;
                }

            }
        });

        // Created here, before any listener can fire, because the airline click and searchFlight
        // write into it.
        informationEntity = new InformationEntity();
        // Round trip is the default mode until the segment control is tapped.
        segmentFlightType.setTag(Enums.KIEUDICHUYEN.KhuHoi);
        segmentFlightType.setOnItemSegmentedClickListener(new SegmentedHoriontalControlWidget.OnItemSegmentedClickListener() {
            @Override
            public void onItemClick(View view, int index, String title) {
                // Templates 06, 11 and 07 show both dates in wdDepartTime alone, so switching mode
                // changes its title and clears both date tags and the shown text; a date range
                // picked in one mode is never reused in the other.
                if (VMB20TicketConfig.getConfig(VMB20TimChuyenBayActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE06.getValue()) || VMB20TicketConfig.getConfig(VMB20TimChuyenBayActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue()) || VMB20TicketConfig.getConfig(VMB20TimChuyenBayActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
                    if (index == 0) {
                        segmentFlightType.setTag(Enums.KIEUDICHUYEN.MotChieu);
                        wdDepartTime.setTitleText(getString(R.string.vmb20_ngy_khoi_hanh_new));
                        wdDepartTime.setValueText("");
                        arrayList = new ArrayList<>();
                        wdDepartTime.setTag(null);
                        wdReturnTime.setTag(null);
                        arrayList = new ArrayList<>();
                    } else {
                        wdDepartTime.setValueText("");
                        segmentFlightType.setTag(Enums.KIEUDICHUYEN.KhuHoi);
                        wdDepartTime.setTitleText(getString(R.string.vmb20_ngay_khoi_hanh_ngay_ve_new));
                        arrayList = new ArrayList<>();
                        wdDepartTime.setTag(null);
                        wdReturnTime.setTag(null);
                        arrayList = new ArrayList<>();
                    }
                } else {
                    // Other templates keep a separate return widget; index 0 means one way, any
                    // other index means round trip, and a stored preference value is overwritten
                    // in both cases.
                    if (index == 0) {
                        segmentFlightType.setTag(Enums.KIEUDICHUYEN.MotChieu);
                        // Xoá Data khi chọn kiểu 1 chiều
                        getSPFInstance().setString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    } else {
                        getSPFInstance().setString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        segmentFlightType.setTag(Enums.KIEUDICHUYEN.KhuHoi);
                    }
                    if (segmentFlightType.getTag().equals(Enums.KIEUDICHUYEN.KhuHoi)) {
                        wdReturnTime.setVisibility(View.VISIBLE);
                    } else if (segmentFlightType.getTag().equals(Enums.KIEUDICHUYEN.MotChieu)) {
                        // In one-way mode the return date is cleared as well as hidden, because
                        // searchFlight and the Thoigian value treat a non-null return tag as a
                        // round trip.
                        wdReturnTime.setVisibility(View.GONE);
                        wdReturnTime.setValueText("");
                        wdReturnTime.setTag(null);
                    }
                }
            }
        });

        wdDepartTime.setOnContainsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openThoiGianActivity(Enums.KIEUNGAY.NgayDi);
            }
        });

        wdReturnTime.setOnContainsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openThoiGianActivity(Enums.KIEUNGAY.NgayVe);
            }
        });

        item_hangHangKhong = new item_HangHangKhong(this, getWindow().getDecorView(), R.id.HangHangKhong) {
            @Override
            public void onItem_HangHangKhongClick() {
                // The preferred airline list depends on the arrival, so it is refused until a real
                // arrival is chosen.
                if (wdArriveFlight.getTag() == null || wdArriveFlight.getTag() == diemDenValueDefault) {
                    showDialog(getString(R.string.vmb20_lable_VuiLongChonDiemDen));
                    return;
                }
                // Builds the airline list for the chosen arrival code from thamSoEntity1, then
                // saves that list as JSON in preferences before opening the airline screen.
                thamSoEntity1.data.setAirlinesEntity(((DetailEntity)wdArriveFlight.getTag()).value);
                listHangHangKhongQuocTeBuff = new ArrayList<>();
                listHangHangKhongQuocTe = thamSoEntity1.data.processAirLine((Activity) VMB20TimChuyenBayActivity.this.mContext);
                informationEntity.listtypeflights = listHangHangKhongQuocTe;
                getSPFInstance().setString(StringDecryptor.decrypt(""), new Gson().toJson(informationEntity.listtypeflights));

                // Carries earlier ticks over by matching names: if "X" was checked in the item's
                // entities and the new list also holds "X", the new "X" is checked again.
                if (item_hangHangKhong.getEntities() != null && item_hangHangKhong.getEntities().size() > 0)
                    for (DetailEntity entity : item_hangHangKhong.getEntities()) {
                        for (DetailEntity entity1 : listHangHangKhongQuocTe) {
                            if (entity.name.equals(entity1.name) && entity.isCheck) {
                                entity1.isCheck = true;
                            }
                        }
                    }
                ActivityHelper.openHangHangKhongActivity(VMB20TimChuyenBayActivity.this, listHangHangKhongQuocTe, Enums.ACTIVITY_REQUESTCODE.getParamenterAirLine);
            }
        };

        btnNext = (Button) findViewById(R.id.btnNext);

        // The same templates as in the segment listener hide the return widget from the start and
        // give the departure widget the combined title.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE06.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            wdReturnTime.setVisibility(View.GONE);
            wdDepartTime.setTitleText(getString(R.string.vmb20_ngay_khoi_hanh_ngay_ve_new));
        } else {
            wdReturnTime.setVisibility(View.VISIBLE);
        }

    }

    /**********************************************************************************************
     * Set UI
     *********************************************************************************************/
    private void setUI() {
        // This is the single placeholder instance that the arrival checks compare by reference;
        // replacing it anywhere else would make those checks miss it.
        diemDenValueDefault = new DetailEntity.builder(getString(R.string.vmb20_lable_ChonDiemDen)).desc(getString(R.string.vmb20_lable_ChonDiemDen)).build();
        item_hangHangKhong.setHeader(getString(R.string.vmb20_lable_HangHangKhongUuThich));
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()))
            item_hangHangKhong.setColorHeader(Utils.getColorByTheme(this, R.attr.vmb20_color_text_content_level_1));
        item_hangHangKhong.setIvImage(R.drawable.vmb20_s_airline);
        item_hangHangKhong.setCHANGBAY(CHANGBAY);
        btnNext.setText(R.string.vmb20_lable_TimChuyenBay);

        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            btnNext.setAllCaps(true);
        }

    }

    private void setClick() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchFlight();
            }
        });
    }

    /**
     * The dates handed to the calendar screen as its preselection; it is rebuilt on each open.
     */
    ArrayList<Date> arrayList = new ArrayList<>();

    /**
     * Builds the preselection from the current tags: in round-trip mode departure then return,
     * each only if set; in one-way mode only departure. For example, a round trip with only the
     * departure chosen passes a list of one date.
     */
    private void openThoiGianActivity(Enums.KIEUNGAY kieuThoiGian) {
        arrayList = new ArrayList<>();
        switch ((Enums.KIEUDICHUYEN) segmentFlightType.getTag()) {

            case KhuHoi:
                if (wdDepartTime.getTag() != null)
                    arrayList.add(((DetailEntity) wdDepartTime.getTag()).date);
                if (wdReturnTime.getTag() != null)
                    arrayList.add(((DetailEntity) wdReturnTime.getTag()).date);
                break;
            case MotChieu:
                if (wdDepartTime.getTag() != null)
                    arrayList.add(((DetailEntity) wdDepartTime.getTag()).date);
                break;
            default:
                break;
        }
        ActivityHelper.openThoiGianActivity(this, (Enums.KIEUDICHUYEN) segmentFlightType.getTag(), kieuThoiGian, arrayList, Enums.ACTIVITY_REQUESTCODE.getParamenterTime);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing its message in a dialog.
     * For example, with 2 adults, 3 children and 2 infants, 3 <= 4 passes, 2 <= 2 passes, but 5 >
     * 4 fails the last rule.
     */
    private boolean validate() {
        if (wdDepartFlight.getTag() == null) {
            showDialog(getString(R.string.vmb20_lable_VuiLongChonDiemKhoiHanh));
            return false;
        }
        if (wdArriveFlight.getTag() == null || wdArriveFlight.getTag() == diemDenValueDefault) {
            showDialog(getString(R.string.vmb20_lable_VuiLongChonDiemDen));
            return false;
        }
        // Departure and arrival are compared by their code values, not by display name or object
        // identity.
        if (((DetailEntity) wdDepartFlight.getTag()).value.compareTo(((DetailEntity) wdArriveFlight.getTag()).value) == 0) {
            showDialog(getString(R.string.vmb20_lable_DiemKhoiHanhTrungDiemDi));
            return false;
        }
        if (wdDepartTime.getTag() == null) {
            showDialog(getString(R.string.vmb20_lable_VuiLongChonThoiGian));
            return false;
        }

        // A return date is required only in round-trip mode.
        if (segmentFlightType.getTag().equals(Enums.KIEUDICHUYEN.KhuHoi) && wdReturnTime.getTag() == null) {
            showDialog(getString(R.string.vmb20_lable_VuiLongChonThoiGian));
            return false;
        }

        // Each adult may bring at most two children: 1 adult with 3 children fails here.
        if (wdPassengerChilden.getCurrentNumber() > (wdPassengerAdult.getCurrentNumber()) * 2) {
            showDialog(getString(R.string.vmb20_label_1_hanh_khach_nguoi_lon_chi_kem_2_tre_em));
            return false;
        }

        if (wdPassengerInfant.getCurrentNumber() > (wdPassengerAdult.getCurrentNumber())) {
            showDialog(getString(R.string.vmb20_label_so_luong_hanh_khach_em_be_nho_hon_so_luong_nguoi_lon));
            return false;
        }

        // The combined rule: infants plus children may not exceed twice the adults, even when each
        // count passes alone.
        if ((wdPassengerInfant.getCurrentNumber() + wdPassengerChilden.getCurrentNumber()) > (wdPassengerAdult.getCurrentNumber()) * 2) {
            showDialog(getString(R.string.vmb20_label_1_hanh_khach_nguoi_lon_chi_1_em_be_1_tre_em));
            return false;
        }
        return true;
    }

    private void searchFlight() {

        if (!validate()) return;

        Re_BaseFlightEntity re_baseFlightEntity = new Re_BaseFlightEntity();

        // The time label holds only the formatted departure date when no return tag is set;
        // otherwise it holds departure, a separator and return, each formatted by Utils_Date.
        informationEntity.Thoigian =
                new DetailEntity.builder(
                        wdReturnTime.getTag() == null ?
                                Utils_Date.convertformDate(((DetailEntity) wdDepartTime.getTag()).date, StringDecryptor.decrypt(""), this) :
                                Utils_Date.convertformDate(((DetailEntity) wdDepartTime.getTag()).date, StringDecryptor.decrypt(""), this) + StringDecryptor.decrypt("") + Utils_Date.convertformDate(((DetailEntity) wdReturnTime.getTag()).date, StringDecryptor.decrypt(""), this)
                ).build();
        // The code entity keeps the departure code as its name and the arrival code as its value,
        // with a round-trip or one-way icon; setListFlight later matches on its value.
        informationEntity.diaDiemCode = new DetailEntity.builder(((DetailEntity) wdDepartFlight.getTag()).value)
                .value(((DetailEntity) wdArriveFlight.getTag()).value)
                .icLeft(segmentFlightType.getTag() == Enums.KIEUDICHUYEN.KhuHoi ? R.drawable.vmb20_arrow1_round_white_ico : R.drawable.vmb20_arrow1_oneway_white_ico)
                .build();
        // Same layout as the code entity, but with the display names of both places.
        informationEntity.diaDiemString = new DetailEntity.builder(((DetailEntity) wdDepartFlight.getTag()).name)
                .value(((DetailEntity) wdArriveFlight.getTag()).name)
                .icLeft(segmentFlightType.getTag() == Enums.KIEUDICHUYEN.KhuHoi ? R.drawable.vmb20_arrow_round_white_ico : R.drawable.vmb20_arrow_oneway_white_ico)
                .build();
        informationEntity.Adult = wdPassengerAdult.getCurrentNumber();
        informationEntity.Child = wdPassengerChilden.getCurrentNumber();
        informationEntity.Infant = wdPassengerInfant.getCurrentNumber();
        switch (CHANGBAY) {
            case NoiDia:
                // The domestic preferred airline is stored in preferences and also passed to the
                // search request, and the airline list parsed from the general parameters goes
                // with the search data.
                getSPFInstance().setString(StringDecryptor.decrypt(""), item_hangHangKhong.getValueNoiDia().preferAirline);
                re_baseFlightEntity.data = VMB20SyntaxBusiness.flightSearch(this, ((DetailEntity) wdDepartFlight.getTag()).value, ((DetailEntity) wdArriveFlight.getTag()).value, ((Enums.KIEUDICHUYEN) segmentFlightType.getTag()).getValue(), wdPassengerAdult.getCurrentNumber() + "", wdPassengerChilden.getCurrentNumber() + "", wdPassengerInfant.getCurrentNumber() + "", Utils_Date.convertformDate(((DetailEntity) wdDepartTime.getTag()).date, StringDecryptor.decrypt("")), (((DetailEntity) wdReturnTime.getTag()) == null ? "" : Utils_Date.convertformDate(((DetailEntity) wdReturnTime.getTag()).date, StringDecryptor.decrypt(""))), item_hangHangKhong.getValueNoiDia().preferAirline, item_hangHangKhong.getValueNoiDia().preferClassify);
                informationEntity.airlineEntities = thamSoEntity.data.airline;
                ActivityHelper.openLoadingActivity(this, 210, re_baseFlightEntity, informationEntity, CHANGBAY, (Enums.KIEUDICHUYEN) segmentFlightType.getTag(), Enums.ACTIVITY_REQUESTCODE.searchFlight);
                break;
            case QuocTe:
                // The chosen international airlines are stored only when the list is non-empty, so
                // an empty selection leaves the earlier stored value in place.
                if (listHangHangKhongQuocTe != null && listHangHangKhongQuocTe.size() > 0)
                    getSPFInstance().setString(StringDecryptor.decrypt(""), new Gson().toJson(listHangHangKhongQuocTe));
                re_baseFlightEntity.data = VMB20SyntaxBusiness.flightSearch(this, ((DetailEntity) wdDepartFlight.getTag()).value, ((DetailEntity) wdArriveFlight.getTag()).value, ((Enums.KIEUDICHUYEN) segmentFlightType.getTag()).getValue(), wdPassengerAdult.getCurrentNumber() + "", wdPassengerChilden.getCurrentNumber() + "", wdPassengerInfant.getCurrentNumber() + "", Utils_Date.convertformDate(((DetailEntity) wdDepartTime.getTag()).date, StringDecryptor.decrypt("")), wdReturnTime.getTag() == null ? "" : Utils_Date.convertformDate(((DetailEntity) wdReturnTime.getTag()).date, StringDecryptor.decrypt("")), item_hangHangKhong.getValueQuocTe(listHangHangKhongQuocTe).preferAirline, null);
                // Must run after diaDiemCode is set above, because setListFlight matches airways
                // against its value.
                setListFlight(thamSoEntity1.data.airways);
                ActivityHelper.openLoadingActivity(this, 52, re_baseFlightEntity, informationEntity, CHANGBAY, (Enums.KIEUDICHUYEN) segmentFlightType.getTag(), Enums.ACTIVITY_REQUESTCODE.searchFlight);
                break;

            default:
                break;
        }

    }

    /**
     * The picker receives diaDiem and CHANGBAY, and onActivityResult uses diaDiem again to decide
     * which widget gets the result.
     */
    private void showDsDiem(List<DetailEntity> arrayList) {
        ActivityHelper.openDiaDiemActivity(this, diaDiem, CHANGBAY, arrayList, Enums.ACTIVITY_REQUESTCODE.getParamenterPlace);
    }


    /**********************************************************************************************
     * Override
     *********************************************************************************************/

    @Override
    public void onBackPressed() {
        // Closes without setting a result, so the caller gets nothing back from a back press.
        finish();
    }

    @Override
    public void clickImageLeft() {
        // The left title image acts as back; the base class handler runs first.
        super.clickImageLeft();
        onBackPressed();
    }

    @Override
    public void clickImageRight() {
        super.clickImageRight();
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue()))
            searchFlight();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == Enums.ACTIVITY_REQUESTCODE.getParamenterTime.getValue()) {
                switch ((Enums.KIEUDICHUYEN) segmentFlightType.getTag()) {
                    case KhuHoi:
                        // For the combined-date templates both dates are read, the return widget
                        // gets its tag and text, and the departure widget shows the departure
                        // name, a separator and the return name.
                        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE06.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
                            DetailEntity detailEntity = BundleUtils.getBundleDataObject(data.getExtras(), StringDecryptor.decrypt(""), DetailEntity.class);
                            String goDate = detailEntity.name;
                            wdDepartTime.setTag(detailEntity);
                            detailEntity = BundleUtils.getBundleDataObject(data.getExtras(), StringDecryptor.decrypt(""), DetailEntity.class);
                            String backDate = detailEntity.name;
                            wdReturnTime.setTag(detailEntity);
                            wdReturnTime.setValueText(detailEntity.name);
                            wdDepartTime.setValueText(StringHelpers.newBuilderWith(goDate).append(StringDecryptor.decrypt("")).append(backDate).toString());
                        } else {
                            DetailEntity detailEntity = BundleUtils.getBundleDataObject(data.getExtras(), StringDecryptor.decrypt(""), DetailEntity.class);
                            wdDepartTime.setTag(detailEntity);
                            wdDepartTime.setValueText(detailEntity.name);
                            detailEntity = BundleUtils.getBundleDataObject(data.getExtras(), StringDecryptor.decrypt(""), DetailEntity.class);
                            wdReturnTime.setTag(detailEntity);
                            wdReturnTime.setValueText(detailEntity.name);
                        }
                        break;
                    case MotChieu:
                        // In one-way mode only the departure date is read and set.
                        DetailEntity detailEntity1 = BundleUtils.getBundleDataObject(data.getExtras(), StringDecryptor.decrypt(""), DetailEntity.class);
                        wdDepartTime.setTag(detailEntity1);
                        wdDepartTime.setValueText(detailEntity1.name);
                        break;
                    default:
                        break;
                }
            } else if (requestCode == Enums.ACTIVITY_REQUESTCODE.getParamenterPlace.getValue()) {
                DetailEntity detailEntity = BundleUtils.getBundleDataObject(data.getExtras(), StringDecryptor.decrypt(""), DetailEntity.class);
                switch (diaDiem) {
                    case DiemDi:
                        // A new departure always clears the arrival, since the arrival list
                        // depends on the departure.
                        wdArriveFlight.setTag(null);
                        wdArriveFlight.setValueText("");
                        wdDepartFlight.setTag(detailEntity);
                        wdDepartFlight.setValueText(detailEntity.name);
                        if (CHANGBAY == Enums.CHANGBAY.QuocTe) {
                            // On international routes a departure that differs (by equals) from
                            // the previous one sets the arrival to the placeholder and empties the
                            // airline selection; the placeholder makes the next arrival click
                            // fetch a fresh list.
                            if (diemDiQuocTeEntity == null || (!diemDiQuocTeEntity.equals(wdDepartFlight.getTag()))) {
                                listHangHangKhongQuocTe = new ArrayList<>();
                                wdArriveFlight.setTag(diemDenValueDefault);
                                wdArriveFlight.setValueText("");
                                item_hangHangKhong.setEntities(listHangHangKhongQuocTe);
                                diemDiQuocTeEntity = (DetailEntity) wdDepartFlight.getTag();
                            }
                        }
                        break;
                    case DiemDen:
                        wdArriveFlight.setTag(detailEntity);
                        wdArriveFlight.setValueText(detailEntity.name);
                        if (CHANGBAY == Enums.CHANGBAY.QuocTe) {
                            // A changed international arrival empties the airline selection,
                            // because airlines are derived from the arrival code.
                            if (diemDenQuocTeEntity == null || !diemDenQuocTeEntity.equals(wdArriveFlight.getTag())) {
                                listHangHangKhongQuocTe = new ArrayList<>();
                                item_hangHangKhong.setEntities(listHangHangKhongQuocTe);
                                diemDenQuocTeEntity = (DetailEntity) wdArriveFlight.getTag();
                            }
                        }
                        break;
                    default:
                        break;
                }

            } else if (requestCode == Enums.ACTIVITY_REQUESTCODE.getParamenterAirLine.getValue()) {
                // The airline screen returns the whole list with its ticks, which replaces the
                // current list rather than merging with it.
                listHangHangKhongQuocTe = BundleUtils.getBundleDataArrayList(data.getExtras(), StringDecryptor.decrypt(""), ArrayList.class, new TypeToken<ArrayList<DetailEntity>>() {
                }.getType());
                item_hangHangKhong.setEntities(listHangHangKhongQuocTe);
            } else if (requestCode == Enums.ACTIVITY_REQUESTCODE.searchFlight.getValue()) {
                // The result of the loading screen is passed through unchanged to this activity's
                // caller, and this screen closes.
                setResult(resultCode, data);
                finish();
            }
        }
    }

    /**
     * Parses the general parameters with the money deserializer and builds the departure list with
     * one entry per airport, shown by city name and keyed by airport code. Null or empty data does
     * nothing. After storing the ETag and the raw JSON, it opens the picker if one is pending;
     * otherwise it gives the parameters to the airline item.
     */
    public void setDiaDiemNoiDia(String data) {
        // khoi tao list airport

        if (!Utils_String.isNullOrEmpty(data)) {
            listDiaDiem = new ArrayList<>();
            Gson gson = new GsonBuilder().registerTypeAdapter(MoneyEntity.class, new MoneyDeserializer()).disableHtmlEscaping().create();
            thamSoEntity = gson.fromJson(data, ThamSoEntity.class);

            dataLuggages = data;

            DetailEntity detailEntity = null;

            for (ThamSoEntity.Data.airportEntity airportEntity : thamSoEntity.data.airport) {
                // The Vietnamese or English city name is chosen by comparing a stored preference
                // value with the vmb20_vi_Flight string.
                detailEntity = new DetailEntity.builder(getSPFInstance().getString(StringDecryptor.decrypt("")).equals(getString(R.string.vmb20_vi_Flight)) ? airportEntity.cityName : airportEntity.cityNameEn)
                        .value(airportEntity.code)
                        .desc("")
                        .build();
                listDiaDiem.add(detailEntity);
            }
            // The raw JSON saved here is what onSuccess falls back to when a later response is
            // empty.
            getSPFInstance().setString(StringDecryptor.decrypt(""), thamSoEntity.data.tETAG);
            getSPFInstance().setString(StringDecryptor.decrypt(""), data);
            if (diaDiem != Enums.DiaDiem.None) showDsDiem(listDiaDiem);
            else item_hangHangKhong.setThamSoEntity(thamSoEntity);
        }
    }

    /**
     * Builds the domestic arrival list from the airways in the response, keyed by code, and opens
     * the picker only if at least one entry was built; null or empty data does nothing.
     */
    public void ShowDsDiemDenNoiBo(String data) {
        // khoi tao list airport

        if (!Utils_String.isNullOrEmpty(data)) {
            listDiaDiemNoiDia = new ArrayList<>();
            Gson gson = new GsonBuilder().registerTypeAdapter(MoneyEntity.class, new MoneyDeserializer()).disableHtmlEscaping().create();
            DienDenNoiBoEntity dienDenNoiBoEntity = gson.fromJson(data, DienDenNoiBoEntity.class);

            DetailEntity detailEntity = null;

            for (DienDenNoiBoEntity.DataDiemDenNoBo.airwaysEntity pp : dienDenNoiBoEntity.data.airways) {
                detailEntity = new DetailEntity.builder(pp.cityName)
                        .value(pp.code)
                        .desc("")
                        .build();
                listDiaDiemNoiDia.add(detailEntity);
            }
            if (listDiaDiemNoiDia != null && listDiaDiemNoiDia.size() > 0) {
                showDsDiem(listDiaDiemNoiDia);
            }
        }
    }

    /**
     * Builds a grouped departure list: a Vietnam header followed by domestic airports, then an
     * international header followed by the rest. A null airport list becomes empty, so both loops
     * add nothing and both headers are removed again. Unlike the domestic parse, the language is
     * taken from a resource string, not a preference.
     */
    public void setDiaDiemQuocTe(String data) {
        // khoi tao list airport

        if (!Utils_String.isNullOrEmpty(data)) {
            listDiaDiem = new ArrayList<>();
            Gson gson = new GsonBuilder().registerTypeAdapter(MoneyEntity.class, new MoneyDeserializer()).disableHtmlEscaping().create();
            thamSoEntity = gson.fromJson(data, ThamSoEntity.class);
            dataLuggages = data;

            DetailEntity detailEntity;
            detailEntity = new DetailEntity.builder(getString(R.string.vmb20_viet_nam))
                    .desc(getString(R.string.vmb20_viet_nam))
                    .value(StringDecryptor.decrypt(""))
                    .typeRecycle(Enums.TYPERECYCLE.header)
                    .build();
            listDiaDiem.add(detailEntity);
            // Tracks whether the loop added at least one entry under the header just added.
            boolean isEqual = false;
            if (thamSoEntity.data.airport == null) {
                thamSoEntity.data.airport = new ArrayList<>();
            }
            for (ThamSoEntity.Data.airportEntity p : thamSoEntity.data.airport) {
                if (p.isDomestic) {
                    detailEntity = new DetailEntity.builder(getString(R.string.vmb20_Language_Flight).equals(getString(R.string.vmb20_vi_Flight)) ? p.cityName : p.cityNameEn)
                            .value(p.code)
                            .desc("")
                            .build();
                    listDiaDiem.add(detailEntity);
                    isEqual = true;
                }

            }
            // No domestic airport: drop the header
            if (!isEqual)
                listDiaDiem.remove(detailEntity);


            // Reset so that the international group is judged on its own.
            isEqual = false;
            detailEntity = new DetailEntity.builder(getString(R.string.vmb20_quoc_te))
                    .desc(getString(R.string.vmb20_quoc_te))
                    .value(StringDecryptor.decrypt(""))
                    .typeRecycle(Enums.TYPERECYCLE.header)
                    .build();
            listDiaDiem.add(detailEntity);
            for (ThamSoEntity.Data.airportEntity p : thamSoEntity.data.airport) {
                if (!p.isDomestic) {
                    detailEntity = new DetailEntity.builder(getString(R.string.vmb20_Language_Flight).equals(getString(R.string.vmb20_vi_Flight)) ? p.cityName : p.cityNameEn)
                            .value(p.code)
                            .desc("")
                            .build();
                    listDiaDiem.add(detailEntity);
                    isEqual = true;
                }
            }

            // If the loop added nothing, detailEntity still refers to the international header, so
            // this removes just that header.
            if (!isEqual) {
                listDiaDiem.remove(detailEntity);
            }

            getSPFInstance().setString(StringDecryptor.decrypt(""), thamSoEntity.data.tETAG);
            getSPFInstance().setString(StringDecryptor.decrypt(""), data);
            // Unlike the domestic parse, there is no else branch, so the airline item does not
            // receive these parameters here.
            if (diaDiem != Enums.DiaDiem.None) showDsDiem(listDiaDiem);
        }
    }


    @Override
    public void onSuccess(int requestCode, String data) {
        // The base class runs first, then the request code picks the handler.
        super.onSuccess(requestCode, data);

        switch (requestCode) {
            case VMB20MessageRequest.FlightThamSo://Noi Dia
                // An empty domestic response falls back to the JSON cached in preferences; if that
                // is empty too, setDiaDiemNoiDia does nothing.
                if (!Utils_String.isNullOrEmpty(data)) setDiaDiemNoiDia(data);
                else setDiaDiemNoiDia(getSPFInstance().getString(StringDecryptor.decrypt("")));
                break;
            case VMB20MessageRequest.FlightThamSoQuocTe://Quoc Te
                // The same fallback applies for international parameters.
                if (!Utils_String.isNullOrEmpty(data)) {
                    setDiaDiemQuocTe(data);
                } else setDiaDiemQuocTe(getSPFInstance().getString(StringDecryptor.decrypt("")));

                if (!Utils_String.isNullOrEmpty(data)) {
                    switch (CHANGBAY) {
                        case NoiDia:
                            if ((((Enums.KIEUDICHUYEN) segmentFlightType.getTag()).getValue()) == Enums.KIEUDICHUYEN.MotChieu.getValue()) {
                                Intent intent = new Intent(VMB20TimChuyenBayActivity.this, VMB20ListFlightActivity.class);
                                startActivity(intent);
                            }

                            if ((((Enums.KIEUDICHUYEN) segmentFlightType.getTag()).getValue()) == Enums.KIEUDICHUYEN.KhuHoi.getValue()) {
                                Intent intent = new Intent(VMB20TimChuyenBayActivity.this, VMB20RoundTripInternalActivity.class);
                                startActivity(intent);
                            }
                            break;
                    }
                }
                break;
            // Parses the international arrival response without the money deserializer into
            // thamSoEntity1, builds a list grouped like setDiaDiemQuocTe, opens the picker and
            // gives thamSoEntity1 to the airline item. An empty response ends the case without
            // changing anything.
            case VMB20MessageRequest.FlightThamSoQuocTeChieuVe: {
                if (Utils_String.isNullOrEmpty(data)) break;
                listDiaDiemQuocTeDen = new ArrayList<>();
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                thamSoEntity1 = gson.fromJson(data, ThamSoEntity.class);
                DetailEntity detailEntity;
                ArrayList<ThamSoEntity.Data.airportEntity> listAirPort = thamSoEntity1.data.getAirportsEntity();

                boolean isEqual = false;
                detailEntity = new DetailEntity.builder(getString(R.string.vmb20_viet_nam))
                        .desc(getString(R.string.vmb20_viet_nam))
                        .value(StringDecryptor.decrypt(""))
                        .typeRecycle(Enums.TYPERECYCLE.header)
                        .build();
                listDiaDiemQuocTeDen.add(detailEntity);

                for (ThamSoEntity.Data.airportEntity p : listAirPort) {
                    if (p.isDomestic) {
                        detailEntity = new DetailEntity.builder(getString(R.string.vmb20_Language_Flight).equals(getString(R.string.vmb20_vi_Flight)) ? p.cityName : p.cityNameEn)
                                .value(p.code)
                                .desc("")
                                .build();
                        listDiaDiemQuocTeDen.add(detailEntity);
                        isEqual = true;
                    }
                }

                // With no domestic entry, detailEntity is still the Vietnam header, and only that
                // header is removed.
                if (!isEqual)
                    listDiaDiemQuocTeDen.remove(detailEntity);

                isEqual = false;
                detailEntity = new DetailEntity.builder(getString(R.string.vmb20_quoc_te))
                        .desc(getString(R.string.vmb20_quoc_te))
                        .value(StringDecryptor.decrypt(""))
                        .typeRecycle(Enums.TYPERECYCLE.header)
                        .build();
                listDiaDiemQuocTeDen.add(detailEntity);
                for (ThamSoEntity.Data.airportEntity p : listAirPort) {
                    if (!p.isDomestic) {
                        detailEntity = new DetailEntity.builder(getString(R.string.vmb20_Language_Flight).equals(getString(R.string.vmb20_vi_Flight)) ? p.cityName : p.cityNameEn)
                                .value(p.code)
                                .desc("")
                                .build();
                        listDiaDiemQuocTeDen.add(detailEntity);
                        isEqual = true;
                    }
                }

                // With no international entry, only the international header is removed, in the
                // same way.
                if (!isEqual)
                    listDiaDiemQuocTeDen.remove(detailEntity);
                showDsDiem(listDiaDiemQuocTeDen);
                item_hangHangKhong.setThamSoEntity(thamSoEntity1);
                break;
            }
            // The domestic arrival list is built only from non-empty data; an empty response opens
            // no picker.
            case VMB20MessageRequest.FlightDienDenNoiDia:
                if (!Utils_String.isNullOrEmpty(data)) {
                    ShowDsDiemDenNoiBo(data);
                }
                break;
            default:
                break;
        }

    }

    private String getETag() {
        return "";
    }

    /**
     * Both route types send the same request body; only the request code differs, so onSuccess can
     * route the response to the domestic or the international parse.
     */
    public void requestData() {
        Re_BaseFlightEntity re_baseFlightEntity = new Re_BaseFlightEntity();
        re_baseFlightEntity.data = VMB20SyntaxBusiness.getThamSoMayBay(this, getETag());
        switch (CHANGBAY) {
            case NoiDia:
                loadRequest(re_baseFlightEntity, VMB20MessageRequest.FlightThamSo);
                break;
            case QuocTe:
                loadRequest(re_baseFlightEntity, VMB20MessageRequest.FlightThamSoQuocTe);
                break;
            default:
                break;
        }

    }

    // Takes the airlines of the airway whose code matches the selected arrival code
    public void setListFlight(ArrayList<ThamSoEntity.Data.airwayEntity> airways) {
        // A null or empty list leaves informationEntity.airlineEntities unchanged.
        if (airways != null && airways.size() > 0) {

            for (ThamSoEntity.Data.airwayEntity p : airways) {
                // All guards must pass before the codes are compared; the first airway whose code
                // equals the arrival code wins, and the break stops the search there.
                if (p != null && !Utils_String.isNullOrEmpty(p.code) && informationEntity != null && !Utils_String.isNullOrEmpty(informationEntity.diaDiemCode.value) && p.code.equals(informationEntity.diaDiemCode.value)) {
                    informationEntity.airlineEntities = p.airlines;
                    break;
                }
            }
        }
    }

}
