/*
 * Runs the online check-in entry screen. The user picks whether to identify the booking by
 * reservation code or e-ticket number, types it and a last name, and chooses a departure airport
 * on a separate picker screen. The airport list is fetched on demand through loadRequest, and the
 * picker returns its choice in onActivityResult. The Continue button validates the form and sends
 * a PNR info request. onSuccess then turns the reply into either the next check-in step or a
 * status message.
 */
package com.brarador.ticketlib.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Component.VMB20ThongTinDropBox;
import com.brarador.ticketlib.Component.VMB20ThongTinInput;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Dialog.ListDialogNormal;
import com.brarador.ticketlib.Entity.AirportEntity;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.KeyValueEntity;
import com.brarador.ticketlib.Entity.Request.Re_AirportEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_PnrInfoEntity;
import com.brarador.ticketlib.Entity.Respon.AirportResult;
import com.brarador.ticketlib.Entity.Respon.PnrInfoResult;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.HipHopCapture;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.Network.VMB20MessageRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends VMB20BaseActivity, which supplies titleBar, initTitleBar, loadRequest, showDialog and
 * getSPFInstance; network replies arrive in the overridden onSuccess, keyed by the request
 * constant.
 */
public class CheckinActivity extends VMB20BaseActivity {

    /**
     * Drop-down showing which document type identifies the booking; tapping it opens issueDialog.
     */
    private VMB20ThongTinDropBox issueCheckIn;
    /**
     * Single input reused for both the reservation code and the e-ticket number; its label,
     * maximum length and text filter change with issueEntity.
     */
    private VMB20ThongTinInput pnrInfo;//ma dat cho
    /**
     * Last name input, capped at 25 characters and required to hold at least two before Continue
     * sends a request.
     */
    private VMB20ThongTinInput Ho;
    private VMB20ThongTinDropBox departPoint;
    /**
     * The two document choices, reservation code first, each holding its Enums.ISSUE_CHECK_IN
     * value as an Integer.
     */
    private ArrayList<KeyValueEntity> issuesCheckIns;
    /**
     * Current document choice; it starts as the first entry of issuesCheckIns and is replaced on
     * each dialog selection. Its value is cast to Integer wherever it is compared or sent.
     */
    private KeyValueEntity issueEntity;
    private Button btnContinue;
    /**
     * Picker entries built from the last airport reply; when null or empty, a tap on departPoint
     * fetches again instead of opening the picker.
     */
    private ArrayList<DetailEntity> listAirports;

    private ArrayList<AirportEntity> airports;
    private ListDialogNormal issueDialog;
    /**
     * Airport chosen in the picker, set only in onActivityResult; its value is the airport code
     * sent with the PNR request.
     */
    private DetailEntity departureEntity;
    /**
     * Optional DetailEntity from the launching intent; the second piece of its split value seeds
     * pnr.
     */
    private DetailEntity obj;
    private String pnr;

    private ListDialogNormal agentDialog;
    /**
     * Ticket-number filter currently attached to pnrInfo, kept so the next mode switch can detach
     * it before another is added.
     */
    private HipHopCapture hipHopCapture;
    private int maxLenght = 6;

    private ListDialogNormal airDialog;
    private ListDialogNormal arrivedDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_in_activity);
        // templates 05 and 07 use title bar type 0, all others type 1
        if (!VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())
                && !VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            initTitleBar(1);
        } else {
            initTitleBar(0);
        }
        titleBar.setImageRight(-1);
        titleBar.setTitle1(getString(R.string.lam_thu_tuc_truc_tuyen));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);

        // Order matters: initView reads issueEntity set by initData, getData writes into pnrInfo
        // created by initView, and setClick needs btnContinue from initView.
        initData();
        initView();
        getData();
        setClick();

    }

    private void getData() {
        // A code passed directly as an intent extra overrides one derived from obj in initData;
        // the field is filled only when the result is non-empty.
        if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
            pnr = getIntent().getStringExtra(StringDecryptor.decrypt(""));
        }
        if (!Utils_String.isNullOrEmpty(pnr)) {
            pnrInfo.setEdtContent(pnr);
        }
    }

    private void getListAirport() {
        Re_BaseFlightEntity entity = new Re_BaseFlightEntity<>();
        // The request body carries a value read from shared preferences plus the current time in
        // milliseconds; the reply is parsed in onSuccess.
        entity.data = new Re_AirportEntity(getSPFInstance().getString(StringDecryptor.decrypt("")), "", "", "", String.valueOf(System.currentTimeMillis()));
        // task 9: airport list
        loadRequest(entity, VMB20MessageRequest.GetListAirport);
    }

    private void getPnrInfo() {
        Re_BaseFlightEntity entity = new Re_BaseFlightEntity<>();
        // Sends the typed code or ticket number, the selected airport code and the last name, with
        // issueEntity's Integer value telling which document type was typed. departureEntity is
        // set here only because setClick refuses to call this until departPoint shows a choice.
        entity.data = new Re_PnrInfoEntity("", String.valueOf(System.currentTimeMillis()), pnrInfo.getContent(), StringDecryptor.decrypt(""), departureEntity.value, Ho.getContent(), "", "", "", "", "", (Integer) issueEntity.getValue());
        // task 81: PNR info
        loadRequest(entity, VMB20MessageRequest.PnrInfo);
    }

    private void initData() {
        airports = new ArrayList<>();
        issuesCheckIns = new ArrayList<>();
        // Reservation code goes first so it becomes the default choice just below.
        issuesCheckIns.add(new KeyValueEntity(getString(R.string.Ma_dat_cho), Integer.valueOf(Enums.ISSUE_CHECK_IN.PNR.getValue())));
        issuesCheckIns.add(new KeyValueEntity(getString(R.string.So_ve_dien_tu), Integer.valueOf(Enums.ISSUE_CHECK_IN.TECKITNO.getValue())));
        issueEntity = issuesCheckIns.get(0);

        if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
            obj = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decrypt(""), DetailEntity.class);
        }

        if (obj != null) {
            if (!Utils_String.isNullOrEmpty(obj.value)) {
                // Only a split with at least two parts sets pnr; a value with no separator leaves
                // pnr as it was.
                String[] s = obj.value.split(StringDecryptor.decrypt(""));
                if (s != null && s.length > 1) {
                    pnr = s[1];
                }
            }
        }
    }


    private void initView() {
        btnContinue = findViewById(R.id.btnContinue);
        // Anonymous subclasses supply the tap behaviour; the two text inputs below override
        // onClickContent with nothing, so a tap only edits text.
        issueCheckIn = new VMB20ThongTinDropBox(getWindow().getDecorView(), R.id.layoutIssue) {
            @Override
            public void onClickContent() {
                showIssueCheckIn();
            }
        };
        issueCheckIn.setTvInfoContent(getString(R.string.Lam_thu_tuc_bang));
        issueCheckIn.setTextTvContent(issueEntity.getKey());

        pnrInfo = new VMB20ThongTinInput(this, getWindow().getDecorView(), R.id.layoutPnr) {
            @Override
            public void onClickContent() {
            }
        };
        pnrInfo.showBottomLine(false);
        pnrInfo.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        pnrInfo.setTvInfoContent(getString(R.string.Ma_dat_cho));
        // Starts in reservation-code mode, matching the default issueEntity.
        listenerPnr();
        Ho = new VMB20ThongTinInput(this, getWindow().getDecorView(), R.id.layoutHo) {
            @Override
            public void onClickContent() {
            }
        };
        Ho.setTvInfoContent(getString(R.string.vmb20_ho_checkin));
        Ho.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        Ho.setMaxLenghtContent(25);
        // Ho gets its own HipHopCapture of type NON_NUMBER with argument 10; unlike the one on
        // pnrInfo, it is never detached.
        Ho.getEdtContent().addTextChangedListener(new HipHopCapture(this, Ho.getEdtContent(), 10, Enums.HIPHOP_TPYE.NON_NUMBER) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });

        departPoint = new VMB20ThongTinDropBox(getWindow().getDecorView(), R.id.layoutDiemDi) {
            @Override
            public void onClickContent() {
                // Uses the cached list when it has entries; otherwise it fetches, and onSuccess
                // opens the picker once the reply arrives.
                if (listAirports == null || listAirports.size() == 0) {
                    getListAirport();
                } else {
                    showDsDiem(listAirports);
                }
            }
        };
        departPoint.setTvInfoContent(getString(R.string.Diem_di));
    }

    private void listenerPnr() {
        // Reservation-code mode: a maximum of 6 characters and no extra filter. The ticket-number
        // filter is removed, but the field keeps its reference.
        pnrInfo.setMaxLenghtContent(6);
        if (hipHopCapture != null) {
            pnrInfo.getEdtContent().removeTextChangedListener(hipHopCapture);
        }
    }

    private void listenerTicketNo() {
        // Ticket-number mode: a maximum of 20 characters and a NUMBER-type HipHopCapture. The
        // previous filter is removed first, so switching modes repeatedly does not stack
        // listeners.
        pnrInfo.setMaxLenghtContent(20);
        if (hipHopCapture != null) {
            pnrInfo.getEdtContent().removeTextChangedListener(hipHopCapture);
        }
        hipHopCapture = new HipHopCapture(this, pnrInfo.getEdtContent(), 20, Enums.HIPHOP_TPYE.NUMBER) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        };
        pnrInfo.getEdtContent().addTextChangedListener(hipHopCapture);
    }

    private void showIssueCheckIn() {
        // The dialog is built once and reused, so later calls only show it again.
        if (issueDialog == null) {
            issueDialog = new ListDialogNormal(this, issuesCheckIns, false, Enums.MODE_LINE.ONE.getMode(), getString(R.string.Lam_thu_tuc_bang), new IClick() {
                @Override
                public void Click(int position, Object item) {
                    KeyValueEntity e = (KeyValueEntity) item;
                    issueCheckIn.setTextTvContent(e.getKey());
                    issueEntity = e;
                    // Clears the field before changing its rules, so text typed for one document
                    // type is not checked under the other's length or filter.
                    pnrInfo.setEdtContent("");
                    if (((Integer) issueEntity.getValue()) == Enums.ISSUE_CHECK_IN.PNR.getValue()) {
                        pnrInfo.setTvInfoContent(getString(R.string.Ma_dat_cho));
                        listenerPnr();
                    } else {
                        listenerTicketNo();
                        pnrInfo.setTvInfoContent(getString(R.string.So_ve_dien_tu));

                    }
                }
            });
            issueDialog.show();
        } else {
            issueDialog.show();
        }

    }

    @Override
    public void onSuccess(int TASK_TYPE, String response) {
        super.onSuccess(TASK_TYPE, response);
        Gson gson = new Gson();
        switch (TASK_TYPE) {
            case VMB20MessageRequest.GetListAirport:
                // Replaced on every airport reply, so an empty or unparsable reply leaves an empty
                // cache and the next tap on departPoint fetches again.
                listAirports = new ArrayList<>();
                AirportResult airportResult = gson.fromJson(response, AirportResult.class);
                if (airportResult != null && airportResult.getData() != null) {
                    airports = (ArrayList<AirportEntity>) airportResult.getData().getAirports();
                    if (airports != null && airports.size() > 0) {
                        for (AirportEntity e : airports) {
                            if (e != null) {
                                // Null entries are skipped; each airport becomes a picker row with
                                // its name as label and its code as value.
                                listAirports.add(new DetailEntity.builder(e.getAirportName()).value(e.getAirportCode()).build());
                            }
                        }
                        showDsDiem(listAirports);

                    }
                }
                break;
            case VMB20MessageRequest.PnrInfo:
                PnrInfoResult result1 = gson.fromJson(response, PnrInfoResult.class);
                // Nothing is shown when the reply has no data or an empty check-in status.
                if (result1 != null && result1.getData() != null && !Utils_String.isNullOrEmpty(result1.getData().getCheckinStatus())) {
                    if (result1.getData().getCheckinStatus().equals(StringDecryptor.decrypt(""))) {
                        // One status value opens the next check-in screen with the returned data
                        // under the payment request code. Two others mean the flight is outside
                        // the allowed window, a fourth means check-in is unavailable now, and any
                        // other value means online check-in is not allowed for this booking.
                        ActivityHelper.openCheckIncontinue(this, result1.getData(), Enums.ACTIVITY_REQUESTCODE.payment);
                    } else if (result1.getData().getCheckinStatus().equals(StringDecryptor.decrypt("")) || result1.getData().getCheckinStatus().equals(StringDecryptor.decrypt(""))) {
                        showDialog(getString(R.string.Cho_phep_lam_thu_tuc_tu_24h_den_truoc_bay_1h));
                    } else if (result1.getData().getCheckinStatus().equals(StringDecryptor.decrypt(""))) {
                        showDialog(getString(R.string.Khong_the_thuc_hien_check_in_trong_thoi_gian_nay));
                    } else {
                        showDialog(getString(R.string.Khong_duoc_phep_check_in_online_pnr_nay));
                    }
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful return from the departure picker, matched by getParamenterPlace,
            // is handled. The field shows the name and code joined by a separator, and that text
            // is what setClick checks for non-emptiness.
            if (requestCode == Enums.ACTIVITY_REQUESTCODE.getParamenterPlace.getValue()) {
                DetailEntity e = BundleUtils.getBundleDataObject(intent.getExtras(), StringDecryptor.decrypt(""), DetailEntity.class);
                departureEntity = e;
                departPoint.setTextTvContent(e.name + StringDecryptor.decrypt("") + e.value);
            }
        }

    }

    private void setClick() {
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issueEntity != null) {
                    // Document checks depend on mode. A reservation code must be non-empty and at
                    // least 6 characters, which under the 6-character cap means exactly 6. A
                    // ticket number only needs to be non-empty.
                    if (((Integer) issueEntity.getValue()) == Enums.ISSUE_CHECK_IN.PNR.getValue()) {
                        if (Utils_String.isNullOrEmpty(pnrInfo.getContent())) {
                            showDialog(getString(R.string.vmb20_pls_input_pnr));
                            return;
                        } else if (pnrInfo.getContent().length() < 6) {
                            showDialog(getString(R.string.vmb20_pnr_min_6_char));
                            return;
                        }

                    } else {
                        if (Utils_String.isNullOrEmpty(pnrInfo.getContent())) {
                            showDialog(getString(R.string.vmb20_pls_input_ticket_no));
                            return;
                        }
                    }
                }
                if (Utils_String.isNullOrEmpty(Ho.getContent())) {
                    showDialog(getString(R.string.vmb20_pls_input_last_name));
                    return;
                } else if (Ho.getContent().length() == 1) {
                    showDialog(getString(R.string.vmb20_pls_last_name_min_2));
                    return;
                }
                // Empty until a picker choice has come back through onActivityResult, which also
                // guarantees departureEntity is set for getPnrInfo.
                if (Utils_String.isNullOrEmpty(departPoint.getContent())) {
                    showDialog(getString(R.string.vmb20_pls_input_departute));
                    return;
                }
                // Reached only after every check passes; the reply is handled in onSuccess under
                // PnrInfo.
                getPnrInfo();
            }
        });
    }


    private void showDsDiem(List<DetailEntity> entityList) {
        // Opens the place picker in departure, domestic mode with request code getParamenterPlace,
        // so the chosen airport comes back through onActivityResult.
        ActivityHelper.openDiaDiemActivity(this, Enums.DiaDiem.DiemDi, Enums.CHANGBAY.NoiDia, entityList, Enums.ACTIVITY_REQUESTCODE.getParamenterPlace);

    }
}
