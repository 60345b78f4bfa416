/*
 * Shows the post-check-in screen for one passenger and lets the user continue to review, email the
 * check-in info, attach a loyalty card, and preview or save boarding passes. onCreate reads the
 * check-in id, the selected passenger and the PNR data from the intent extras, then builds the
 * views, fills them and attaches the listeners. Each action sends a request through loadRequest,
 * and onSuccess handles the reply by its request id. Boarding passes and the carrier list are
 * fetched on first use and then kept in fields for later taps. OK results from the review or
 * preview screen are passed back to the caller.
 */
package com.brarador.ticketlib.checkin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Dialog.DialogSendMail;
import com.brarador.ticketlib.Dialog.ListDialogNormal;
import com.brarador.ticketlib.Dialog.SingleDialogNormal;
import com.brarador.ticketlib.Entity.CarrierEntity;
import com.brarador.ticketlib.Entity.CheckinFlyEntity;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.KeyValueEntity;
import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.Entity.Request.ConfirmSendMailRq;
import com.brarador.ticketlib.Entity.Request.GetBroadingPassRq;
import com.brarador.ticketlib.Entity.Request.LoyaltyAccountEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_FlightThamSoEntity;
import com.brarador.ticketlib.Entity.Request.UpdateFFPEntity;
import com.brarador.ticketlib.Entity.Request.UpdateFFPInfoRq;
import com.brarador.ticketlib.Entity.Respon.GetCarrierResult;
import com.brarador.ticketlib.Entity.Respon.PnrInfoResult;
import com.brarador.ticketlib.Entity.Respon.ResponseEntity;
import com.brarador.ticketlib.Entity.Respon.UpdateFFPInfoResult;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.widget.CustomButton;
import com.brarador.ticketlib.Network.VMB20MessageRequest;

import java.util.ArrayList;

/**
 * Holds the screen state in fields shared by the click listeners, the onSuccess reply handler and
 * the permission callback.
 */
public class ReCheckinActivity extends VMB20BaseActivity {

    private CustomButton btnContinue, btnSendMail;
    private LinearLayout lnHangCapThe, lnFFPInfo, lnTicket, lncontent, lnXacThuc, lnFFP, lnPrint, lnHang;
    private TextView tvName, tvHang, tvHangCapThe, tvFFPNum, tvFFPRank;
    private AppCompatImageView ivArrow, ivArrowFFP;
    /**
     * Both toggle flags start true, so the collapsible sections begin expanded, and the arrow
     * icons set in setData match that.
     */
    private boolean isCheckXacThuc = true;
    private boolean isCheckFFPInfo = true;
    /**
     * Stays 0 when the intent carries no matching extra, and is sent as-is in every request this
     * screen builds.
     */
    private long ckin_req_id;
    private Passenger passengerSelected;
    private PnrInfoResult.DataPnrInfo dataPnrInfo;
    private String email;
    /**
     * Cached boarding-pass reply; while it is null, a tap on lnTicket or lnPrint fetches it first.
     */
    private PnrInfoResult broadingpassResult;
    /**
     * 0 until a tap chooses an action; 1 previews the ticket and 2 saves the boarding-pass images,
     * read again when the fetched reply arrives.
     */
    private int broadingType = 0;
    ArrayList<DetailEntity> entities = new ArrayList<>();
    private DialogSendMail dialogSendMail;
    private EditText edtFFP;
    private Passenger passengerEntity;
    private FrameLayout frXacThuc;
    /**
     * Kept in a field so processAfterPermission can still reach the flights after an asynchronous
     * permission prompt returns.
     */
    private ArrayList<CheckinFlyEntity> checkedInFlyList;
    private ProgressBar progressBar;
    /**
     * Created on the first carrier tap and reused after that; it shares the listCarrier instance
     * below.
     */
    private ListDialogNormal carrier;
    /**
     * An empty list means the carriers have not been fetched yet, so the next lnHang tap requests
     * them.
     */
    private ArrayList<KeyValueEntity> listCarrier = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vna_re_checkin);
        // TEMPLATE05 and TEMPLATE07 use title bar layout 0, and every other template uses layout
        // 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())
                || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        titleBar.setTitle1(getString(R.string.lam_thu_tuc_truc_tuyen));
        titleBar.setImageRight(-1);
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        Bundle bundle = getIntent().getExtras();

        // Each extra is read only when its key is present, so a missing key leaves the field at
        // null or 0.
        if (bundle != null) {
            if (bundle.containsKey(StringDecryptor.decrypt(""))) {
                ckin_req_id = bundle.getLong(StringDecryptor.decrypt(""));
            }
            if (bundle.containsKey(StringDecryptor.decrypt(""))) {
                passengerSelected = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decrypt(""),
                        Passenger.class);
            }
            if (bundle.containsKey(ActivityHelper.Key_DATA3)) {
                dataPnrInfo = BundleUtils.getBundleDataObject(getIntent().getExtras(), ActivityHelper.Key_DATA3,
                        PnrInfoResult.DataPnrInfo.class);
            }
        }

        // initView has to run first, because setData and setEvent both use the view fields it
        // assigns.
        initView();
        setData();
        setEvent();


    }

    private void setEvent() {
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-null objects are put into the bundle; the review screen is started with
                // the bookSuccess request code, which onActivityResult watches for.
                Intent intent = new Intent(ReCheckinActivity.this, PnrReviewActivity.class);
                if (dataPnrInfo != null) {
                    BundleUtils.putDataBundle(StringDecryptor.decrypt(""), dataPnrInfo, intent);
                }
                if (passengerSelected != null) {
                    BundleUtils.putDataBundle(StringDecryptor.decrypt(""), passengerSelected, intent);
                }
                startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());
            }
        });
        btnSendMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt on each tap with only the selected passenger, pre-checked and with the
                // checkbox hidden; the dialog is built once with the list from the first tap, and
                // later lists are not passed to it.
                entities = new ArrayList<>();
                entities.add(new DetailEntity.builder(passengerSelected.getFullName()).isCheck(true).value(passengerSelected.getPaxId() + "")
                        .setIsGoneCheck(true)
                        .build());
                if (dialogSendMail == null) {
                    dialogSendMail = new DialogSendMail(ReCheckinActivity.this, entities);
                    dialogSendMail.onSendMailClick(new IClick() {
                        @Override
                        public void Click(int position, Object obj) {
                            dialogSendMail.dismiss();
                            Re_BaseFlightEntity eSendMail = new Re_BaseFlightEntity();
                            // The request carries the check-in id, the address and pax ids chosen
                            // in the dialog, the current time in milliseconds as a string, and the
                            // checkin id from the PNR data.
                            ConfirmSendMailRq entity = new ConfirmSendMailRq(ckin_req_id, StringDecryptor.decrypt(""), dialogSendMail.getEmail(), dialogSendMail.getPaxIDList(), String.valueOf(System.currentTimeMillis()), dataPnrInfo.getMbCheckinId());
                            // Kept so the success dialog in onSuccess can show the address the
                            // mail went to.
                            email = dialogSendMail.getEmail();
                            eSendMail.data = entity;
                            loadRequest(eSendMail, VMB20MessageRequest.SentInfoCheckInViaEmail);
                        }
                    });
                }

                dialogSendMail.show();
            }
        });

        frXacThuc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here when no carrier is chosen or the card number is empty; validate shows
                // the message.
                if (!validate())
                    return;
                Re_BaseFlightEntity obj = new Re_BaseFlightEntity();
                ArrayList<UpdateFFPEntity> lstFFp = new ArrayList<>();
                ArrayList<LoyaltyAccountEntity> lstFL = new ArrayList<>();
                // The carrier code comes from tvHang's tag, which showDialogCarrier set together
                // with the visible name.
                lstFL.add(new LoyaltyAccountEntity(tvHang.getTag().toString(), edtFFP.getText().toString()));
                lstFFp.add(new UpdateFFPEntity(passengerSelected.getPaxId(), lstFL));
                obj.data = new UpdateFFPInfoRq(ckin_req_id, lstFFp, String.valueOf(System.currentTimeMillis()), dataPnrInfo.getMbCheckinId());
                loadRequest(obj, VMB20MessageRequest.UpdateFFPCard);
            }
        });
        lnXacThuc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and shows or hides lncontent, with the arrow icon matching the
                // new state.
                isCheckXacThuc = !isCheckXacThuc;
                lncontent.setVisibility(isCheckXacThuc ? View.VISIBLE : View.GONE);
                ivArrow.setImageResource(isCheckXacThuc ? R.drawable.ic_chung_thugon_1 : R.drawable.ic_chung_morong_1);
            }
        });

        lnFFPInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows or hides both the card row and the issuing-carrier row together.
                isCheckFFPInfo = !isCheckFFPInfo;
                lnFFP.setVisibility(isCheckFFPInfo ? View.VISIBLE : View.GONE);
                lnHangCapThe.setVisibility(isCheckFFPInfo ? View.VISIBLE : View.GONE);
                ivArrowFFP.setImageResource(isCheckFFPInfo ? R.drawable.ic_chung_thugon_1 : R.drawable.ic_chung_morong_1);
            }
        });
        lnHang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap fetches the carriers, and the GetCarrier reply in onSuccess opens
                // the dialog; later taps open it straight away.
                if (listCarrier == null || listCarrier.size() == 0) {
                    Re_BaseFlightEntity obj = new Re_BaseFlightEntity();
                    obj.data = new Re_FlightThamSoEntity();
                    loadRequest(obj, VMB20MessageRequest.GetCarrier);
                } else {
                    showDialogCarrier(tvHang);
                }
            }
        });
        lnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is set before a possible fetch, so the GetBoarding reply knows to run
                // the save path.
                broadingType = 2;
                if (broadingpassResult == null) {
                    getBroadingPass();
                } else {
                    SaveOrPrintTicket(broadingType);
                }
            }
        });
        lnTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 selects the preview path in SaveOrPrintTicket, either now or after the
                // boarding-pass reply arrives.
                broadingType = 1;
                if (broadingpassResult == null) {
                    getBroadingPass();
                } else {
                    SaveOrPrintTicket(broadingType);
                }
            }
        });

    }

    private void showDialogCarrier(final TextView t) {
        if (carrier == null) {
            // Each pick writes the carrier name into the text and its code into the tag; validate
            // checks the text and the FFP update reads the tag.
            carrier = new ListDialogNormal(this, listCarrier, false, Enums.MODE_LINE.TWO.getMode(), getString(R.string.Hang_hang_khong), new IClick() {
                @Override
                public void Click(int position, Object object) {
                    KeyValueEntity item = (KeyValueEntity) object;
                    t.setText(item.getKey());
                    t.setTag(item.getValue());
                }
            });
            carrier.show();
        } else {
            carrier.show();
        }
    }

    private boolean validate() {
        // Checks the visible carrier text, not the tag, so a carrier counts as chosen once the
        // dialog has set its name.
        if (Utils_String.isNullOrEmpty(tvHang.getText().toString())) {
            showDialog(getString(R.string.Vui_long_chon_hang_hang_khong));
            return false;
        } else if (Utils_String.isNullOrEmpty(edtFFP.getText().toString())) {
            showDialog(getString(R.string.Vui_long_nhap_so_the_ffp));
            return false;
        }
        return true;
    }

    /**
     * Closing through the right title image ends the screen with RESULT_OK and an empty intent.
     */
    @Override
    public void clickImageRight() {
        super.clickImageRight();
        Intent mIntent = new Intent();
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under the bookSuccess code is forwarded, together with the child's
        // data, and this screen closes; any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue()) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Finds the selected passenger in the boarding-pass reply by pax id and acts on the first
     * match only; nothing happens when the reply, its data or its passenger list is null.
     */
    private void SaveOrPrintTicket(int type) {
        if (broadingpassResult != null && broadingpassResult.getData() != null && broadingpassResult.getData().getPassengers() != null) {
            // The matched passenger's checked-in flights are stored in shared preferences as JSON
            // before TicketPreviewActivity starts, and that intent carries no extras; when the
            // flights are null, nothing starts.
            if (type == 1) {
                for (Passenger passenger : broadingpassResult.getData().getPassengers()) {
                    if (passenger == null || passengerSelected == null)
                        continue;
                    if (passenger.getPaxId() == passengerSelected.getPaxId()) {
                        Intent intent = new Intent(ReCheckinActivity.this, TicketPreviewActivity.class);
                        if (passenger.getCheckedInFlis() != null) {
                            Gson gson = new Gson();
                            String data = gson.toJson(passenger.getCheckedInFlis());
                            getSPFInstance().setString(StringDecryptor.decrypt(""), data);
                            startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());
                        }
                        break;
                    }
                }
            } else if (type == 2) {
                // The save path needs at least one checked-in flight, and shows a toast otherwise;
                // with the permission held it saves at once, and without it the save waits for the
                // permission callback.
                for (Passenger passenger : broadingpassResult.getData().getPassengers()) {
                    if (passenger.getPaxId() == passengerSelected.getPaxId()) {
                        if (passenger.getCheckedInFlis() != null && passenger.getCheckedInFlis().size() > 0) {
                            checkedInFlyList = (ArrayList<CheckinFlyEntity>) passenger.getCheckedInFlis();
                            if (ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt("")) != PackageManager.PERMISSION_GRANTED) {
                                requestPermission(this, StringDecryptor.decrypt(""), PERMISSION_WRITE_EXTERNAL_STORAGE_SAVE);
                            } else {
                                processAfterPermission(true, PERMISSION_WRITE_EXTERNAL_STORAGE_SAVE);
                            }
                        } else {
                            Toast.makeText(this, getString(R.string.Khong_the_luu_ve), Toast.LENGTH_SHORT).show();

                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Request code 12 links the call to requestPermission with the matching case in
     * processAfterPermission.
     */
    public final int PERMISSION_WRITE_EXTERNAL_STORAGE_SAVE = 12;


    /**
     * Asks for the single given permission under the given request code, which the base activity's
     * callback can then match.
     */
    public static void requestPermission(FragmentActivity activity, String permisson, int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permisson)) {
            ActivityCompat.requestPermissions(activity, new String[]{permisson}, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permisson}, requestCode);
        }
    }


    /**
     * Asks for the boarding passes with the check-in id, a millisecond timestamp and the checkin
     * id; the reply is handled in the GetBoarding case.
     */
    private void getBroadingPass() {
        Re_BaseFlightEntity obj = new Re_BaseFlightEntity();
        obj.data = new GetBroadingPassRq(ckin_req_id, String.valueOf(System.currentTimeMillis()), dataPnrInfo.getMbCheckinId());
        loadRequest(obj, VMB20MessageRequest.GetBoarding);
    }

    private void initView() {
        btnContinue = findViewById(R.id.btnContinue);
        btnSendMail = findViewById(R.id.btnSendMail);
        lnHangCapThe = findViewById(R.id.lnHangCapThe);
        ivArrowFFP = findViewById(R.id.ivArrowFFP);
        lnFFPInfo = findViewById(R.id.lnFFPInfo);
        lnTicket = findViewById(R.id.lnTicket);
        tvHang = findViewById(R.id.tvHang);
        lncontent = findViewById(R.id.lncontent);
        lnPrint = findViewById(R.id.lnPrint);
        frXacThuc = findViewById(R.id.frXacThuc);
        progressBar = findViewById(R.id.progressBar);
        edtFFP = findViewById(R.id.edtFFP);
        tvHangCapThe = findViewById(R.id.tvHangCapThe);
        tvName = findViewById(R.id.tvName);
        ivArrow = findViewById(R.id.ivArrow);
        lnXacThuc = findViewById(R.id.lnXacThuc);
        lnHang = findViewById(R.id.lnHang);
        lnFFP = findViewById(R.id.lnFFP);
        tvFFPRank = findViewById(R.id.tvFFPRank);
        tvFFPNum = findViewById(R.id.tvFFPNum);
    }

    private void setData() {
        if (passengerSelected != null) {
            tvName.setText(passengerSelected.getFullName());
        }
        // Sets the arrow icons to match the initial flags; before this they only had the layout
        // defaults.
        ivArrow.setImageResource(isCheckXacThuc ? R.drawable.ic_chung_thugon_1 : R.drawable.ic_chung_morong_1);
        ivArrowFFP.setImageResource(isCheckFFPInfo ? R.drawable.ic_chung_thugon_1 : R.drawable.ic_chung_morong_1);

        // True when the passenger already has at least one loyalty card; then the entry form and
        // its header are hidden and the card rows are shown.
        boolean isXacthuc = passengerSelected != null && passengerSelected.ffps != null && passengerSelected.ffps.size() > 0;
        lncontent.setVisibility(isXacthuc ? View.GONE : View.VISIBLE);
        lnXacThuc.setVisibility(isXacthuc ? View.GONE : View.VISIBLE);
        lnFFP.setVisibility(isXacthuc ? View.VISIBLE : View.GONE);
        lnFFPInfo.setVisibility(isXacthuc ? View.VISIBLE : View.GONE);
        if (isXacthuc) {
            if (passengerSelected != null && passengerSelected.ffps != null && passengerSelected.ffps.size() > 0) {
                // Only the first card is shown; for example, with two entries in ffps, the second
                // one is ignored.
                tvFFPNum.setText(passengerSelected.ffps.get(0).memberId);
                tvFFPRank.setText(passengerSelected.ffps.get(0).ffpClass);
                tvHangCapThe.setText(passengerSelected.ffps.get(0).memberAirline);

            }
        }


    }


    @Override
    public void onSuccess(int requestId, final String result) {
        super.onSuccess(requestId, result);
        // One Gson instance is built per reply and used by every case that parses JSON.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        switch (requestId) {
            case VMB20MessageRequest.SentInfoCheckInViaEmail:
                // Fills the format string with the address saved when the mail request was sent;
                // the dialog's click handler does nothing.
                SingleDialogNormal dialog = new SingleDialogNormal(this, String.format(getString(R.string.The_len_da_duoc_gui_thanh_cong_den), email), new IClick() {
                    @Override
                    public void Click(int position, Object obj) {

                    }
                });
                dialog.show();
                break;
            case VMB20MessageRequest.GetCarrier:
                ResponseEntity<GetCarrierResult.DataCarrier> infoCarrier = gson.fromJson(result, GetCarrierResult.class);
                if (infoCarrier != null && infoCarrier.data != null && infoCarrier.data.getAirlines() != null) {
                    // Cleared before refilling, so a repeat fetch replaces the entries and does
                    // not add them twice; trimmed airline names become keys and trimmed codes
                    // become values.
                    listCarrier.clear();
                    for (CarrierEntity entity : infoCarrier.data.getAirlines()) {
                        listCarrier.add(new KeyValueEntity(entity.airline_name.trim(), entity.airline_code.trim()));
                    }
                    showDialogCarrier(tvHang);
                }
                break;
            case VMB20MessageRequest.UpdateFFPCard:
                // Only the first returned passenger and that passenger's first card are used; the
                // number and class fill the card rows, and tvHangCapThe is left as it was.
                UpdateFFPInfoResult responseFFP = gson.fromJson(result, UpdateFFPInfoResult.class);
                if (responseFFP != null && responseFFP.getData() != null && responseFFP.getData().passengers != null && responseFFP.getData().passengers.size() > 0) {
                    passengerEntity = new Passenger();
                    passengerEntity.setFFP(true);
                    if (responseFFP.getData().passengers.get(0).ffps != null && responseFFP.getData().passengers.get(0).ffps.size() > 0) {
                        passengerEntity.setInfoEntity(responseFFP.getData().passengers.get(0).ffps.get(0));
                    }
                    lnFFP.setVisibility(View.VISIBLE);
                    if (passengerEntity != null && passengerEntity.getInfoEntity() != null) {
                        tvFFPNum.setText(passengerEntity.getInfoEntity().memberId);
                        tvFFPRank.setText(passengerEntity.getInfoEntity().ffpClass);
                    }
                }
                break;
            case VMB20MessageRequest.GetBoarding:
                // The reply is cached, so later taps on lnTicket or lnPrint reuse it without
                // fetching again; the action then runs for whichever type the last tap set.
                broadingpassResult = gson.fromJson(result, PnrInfoResult.class);
                SaveOrPrintTicket(broadingType);
                break;
        }
    }

    @Override
    public void processAfterPermission(boolean isPermissionGranted, int code) {
        // A denied permission ends here without saving anything.
        if (!isPermissionGranted)
            return;
        switch (code) {
            case PERMISSION_WRITE_EXTERNAL_STORAGE_SAVE:
                if (checkedInFlyList != null) {
                    for (CheckinFlyEntity fly : checkedInFlyList) {
                        // Saves each flight's boarding-pass bitmap; the third argument is true
                        // only when indexOf gives the last position, so three flights pass false,
                        // false and then true.
                        Utils.SaveBitmap(fly.broadingPass, this, checkedInFlyList.indexOf(fly) == checkedInFlyList.size() - 1);
                    }
                }
                break;
        }
    }

}
