/*
 * Shows the passengers who have completed online check-in in a list and lets the user attach a
 * frequent-flyer card, save or preview boarding passes, and email the check-in details. onCreate
 * reads the request ids and the selected passengers from the intent extras, reads a stored
 * check-in result as JSON, and keeps only the result's passengers whose paxId matches a selected
 * one. setData labels the passengers and wires the adapter callbacks, and setEvent wires the
 * continue button and the carrier picker. Each callback sends a request through loadRequest, and
 * onSuccess handles the reply by request code. Fields such as passengerEntity, currentHolder,
 * selectedTV, email and checkedInFlyList carry state from a callback to the later reply or
 * permission result.
 */
package com.brarador.ticketlib.checkin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VNACheckInInfoAdapter;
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
import com.brarador.ticketlib.Entity.PassengerObj;
import com.brarador.ticketlib.Entity.Request.ConfirmSendMailRq;
import com.brarador.ticketlib.Entity.Request.LoyaltyAccountEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_FlightThamSoEntity;
import com.brarador.ticketlib.Entity.Request.UpdateFFPEntity;
import com.brarador.ticketlib.Entity.Request.UpdateFFPInfoRq;
import com.brarador.ticketlib.Entity.Respon.ConfirmCheckInResult;
import com.brarador.ticketlib.Entity.Respon.GetCarrierResult;
import com.brarador.ticketlib.Entity.Respon.UpdateFFPInfoResult;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.iface.ItemClick;
import com.brarador.ticketlib.iface.SaveTicketListener;
import com.brarador.ticketlib.iface.TvItemClick;
import com.brarador.ticketlib.widget.CustomButton;
import com.brarador.ticketlib.Network.VMB20MessageRequest;

import java.util.ArrayList;

public class SendMailActivity extends VMB20BaseActivity {


    private RecyclerView recyclerView;
    /**
     * passengers is the list shown and mailed; listpassenger holds the passengers from the intent
     * and is used only to pick which result passengers to show.
     */
    private ArrayList<Passenger> passengers=new ArrayList<>(),listpassenger;
    private CustomButton btnContinue;
    /**
     * Both ids are read from the extras and sent with every request built here; if a key is
     * missing they stay 0.
     */
    private long ckin_req_id,mbCheckInRq;
    private ConfirmCheckInResult checkInResult;
    private VNACheckInInfoAdapter checkInInfoAdapter;
    /**
     * Built once from passengers on the first continue click and reused on later clicks.
     */
    ArrayList<DetailEntity> entities=new ArrayList<>();
    private DialogSendMail dialogSendMail;
    private String email;
    /**
     * Cached carrier picker entries; while empty, a carrier tap fetches them from the server
     * first.
     */
    private ArrayList<KeyValueEntity> listCarrier=new ArrayList<>();
    /**
     * selectedTV, currentHolder and passengerEntity are set in adapter callbacks and read when the
     * matching reply arrives in onSuccess.
     */
    private TextView selectedTV;
    private VNACheckInInfoAdapter.ViewHolder currentHolder;
    private Passenger passengerEntity;
    private ArrayList<CheckinFlyEntity> checkedInFlyList;
    /**
     * Request code that processAfterPermission checks before saving boarding passes.
     */
    public final int PERMISSION_WRITE_EXTERNAL_STORAGE_SAVE = 12;
    private void initView() {
        btnContinue = findViewById(R.id.btnContinue);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Asks for one permission under the given request code; whether or not a rationale should be
     * shown, the same request is made.
     */
    public static void requestPermission(FragmentActivity activity, String permission, int request_code)
    {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                permission)) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{permission},
                    request_code);
        } else {
            // permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(activity, new String[]{permission},
                    request_code);
        }
    }
    /**
     * Closing from the title bar returns RESULT_OK to the caller.
     */
    @Override
    public void clickImageRight() {
        super.clickImageRight();
        setResult(RESULT_OK,new Intent());
        finish();
    }
    /**
     * The preview screen is started with the bookSuccess code, so an OK from it also closes this
     * screen with OK and passes the result up the chain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK && requestCode== Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue()){
            setResult(RESULT_OK);
            finish();
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vna_checkin_mail);
        // Templates 05 and 07 use title bar style 0; every other template uses style 1.
        if(VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())||VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()))
            initTitleBar(0);
        else
            initTitleBar(1);
        titleBar.setImageRight(-1);
        titleBar.setTitle1(getString(R.string.lam_thu_tuc_truc_tuyen));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        Bundle bundle=getIntent().getExtras();
        if(bundle != null) {
            if(bundle.containsKey(StringDecryptor.decrypt(""))) {
                ckin_req_id = bundle.getLong(StringDecryptor.decrypt(""));
            }
            if(bundle.containsKey(StringDecryptor.decrypt(""))) {
                mbCheckInRq = bundle.getLong(StringDecryptor.decrypt(""));
            }
            if(bundle.containsKey(StringDecryptor.decrypt(""))) {
                // The list is deserialized with a TypeToken so Gson keeps the generic Passenger
                // element type.
                listpassenger =BundleUtils.getBundleDataArrayList(getIntent().getExtras(), StringDecryptor.decrypt(""), ArrayList.class,new TypeToken<ArrayList<Passenger>>() {}.getType());
            }

            if(getSPFInstance().checkKey(StringDecryptor.decrypt(""))) {
                checkInResult = new GsonBuilder().disableHtmlEscaping().create().fromJson(getSPFInstance().getString(StringDecryptor.decrypt("")), ConfirmCheckInResult.class);
                passengers=new ArrayList<>();
                // For each selected passenger, the first result passenger with the same paxId is
                // added, so the order follows listpassenger and unmatched ids are dropped; e.g.
                // selected ids 5,7 against result ids 7,9,5 gives [5,7].
                if(checkInResult != null && checkInResult.getData() != null && checkInResult.getData().getPassengers() != null && listpassenger != null) {
                    for (Passenger passenger:listpassenger){
                        for (Passenger passenger1:checkInResult.getData().getPassengers()){
                            if(passenger.getPaxId()==passenger1.getPaxId()){
                                passengers.add(passenger1);
                                break;
                            }
                        }
                    }
                }

                // The stored key is removed once it has been read, so the same check-in result is
                // not picked up when this screen is opened again.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.remove(StringDecryptor.decrypt(""));
                editor.apply();
            }
        }

        // Order matters: setData needs recyclerView from initView, and setEvent needs btnContinue
        // and the adapter created in setData.
        initView();
        setData();
        setEvent();
    }
    private void setData(){
        if(passengers!=null){
            // i counts every passenger, so numbers follow list position across types; adult,
            // child, adult become 1, 2, 3, and a passenger of another type still uses up a number.
            int i=0;
            for (Passenger passenger:passengers){
                ++i;
                if(passenger.getType().equals(StringDecryptor.decrypt(""))){
                    passenger.setDescription(String.format(getString(R.string.FFP_TRA_lbl_customer_adult_1),String.valueOf(i)));

                }else if(passenger.getType().equals(StringDecryptor.decrypt(""))){
                    passenger.setDescription(String.format(getString(R.string.FFP_TRA_lbl_customer_child_1),String.valueOf(i)));

                }else if(passenger.getType().equals(StringDecryptor.decrypt(""))){
                    passenger.setDescription(String.format(getString(R.string.FFP_TRA_lbl_customer_infant_1),String.valueOf(i)));

                }
            }
        }
        // Adds one loyalty account for one passenger as an UpdateFFPCard request; the passenger
        // and row holder are kept so the reply can update that row.
        checkInInfoAdapter=new VNACheckInInfoAdapter(this, passengers, new ItemClick() {
            @Override
            public void ClickedItem(LoyaltyAccountEntity id, Passenger passenger, VNACheckInInfoAdapter.ViewHolder holder) {
                Re_BaseFlightEntity re_check_in = new Re_BaseFlightEntity();
                ArrayList<UpdateFFPEntity> updateFFPEntities=new ArrayList<>();
                ArrayList<LoyaltyAccountEntity> LoyaltyAccountEntities=new ArrayList<>();
                LoyaltyAccountEntities.add(id);
                passengerEntity=passenger;
                currentHolder=holder;
                updateFFPEntities.add(new UpdateFFPEntity(passenger.getPaxId(),LoyaltyAccountEntities));
                // The current time in milliseconds is sent as a string together with both check-in
                // ids.
                re_check_in.data= new UpdateFFPInfoRq(ckin_req_id,updateFFPEntities,String.valueOf(System.currentTimeMillis()),mbCheckInRq);
                loadRequest(re_check_in,VMB20MessageRequest.UpdateFFPCard);
            }
        });
        // The boarding passes are kept in a field because, if permission must be asked for first,
        // they are saved later from processAfterPermission.
        checkInInfoAdapter.setSaveTicketListener(new SaveTicketListener() {
            @Override
            public void OnSaveImage(ArrayList<CheckinFlyEntity> checkedInFlyList) {
                SendMailActivity.this.checkedInFlyList=checkedInFlyList;
                if (ContextCompat.checkSelfPermission(SendMailActivity.this,
                        StringDecryptor.decrypt("")
                )!= PackageManager.PERMISSION_GRANTED) {
                    requestPermission(SendMailActivity.this,
                            StringDecryptor.decrypt(""),
                            PERMISSION_WRITE_EXTERNAL_STORAGE_SAVE);
                }
                else
                    processAfterPermission(true,PERMISSION_WRITE_EXTERNAL_STORAGE_SAVE);

            }

        });
        // The passes are handed to the preview as JSON in shared preferences rather than in the
        // intent; with null data no preview is opened.
        checkInInfoAdapter.setPreviewClick(new SaveTicketListener() {
            @Override
            public void OnSaveImage(ArrayList<CheckinFlyEntity> data) {
                Intent intent=new Intent(SendMailActivity.this,TicketPreviewActivity.class);
                if(data!=null) {
                    String jsontext=new Gson().toJson(data);
                    getSPFInstance().setString(StringDecryptor.decrypt(""),
                            jsontext);
                    startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());
                }
            }

        });
        recyclerView.setAdapter(checkInInfoAdapter);

    }
    private void setEvent(){
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog list starts with every passenger checked, and each entry's value is
                // the paxId as a string.
                if(entities.size()==0) {
                    for (Passenger passenger : passengers) {
                        entities.add(new DetailEntity.builder(passenger.getFullName()).isCheck(true).value(passenger.getPaxId() + "").build());
                    }
                }
                // The dialog and its send listener are created once; later clicks show the same
                // dialog with the user's earlier input.
                if(dialogSendMail==null) {
                    dialogSendMail= new DialogSendMail(SendMailActivity.this, entities);
                    dialogSendMail.onSendMailClick(new IClick(){
                        @Override
                        public void Click(int pos, Object object) {
                            dialogSendMail.dismiss();
                            Re_BaseFlightEntity re_check_in = new Re_BaseFlightEntity();
                            // The request takes the email and the checked paxIds from the dialog;
                            // email is also kept for the success message.
                            re_check_in.data= new ConfirmSendMailRq(ckin_req_id,StringDecryptor.decrypt(""),
                                    dialogSendMail.getEmail(),dialogSendMail.getPaxIDList(),String.valueOf(System.currentTimeMillis()),mbCheckInRq);
                            email=dialogSendMail.getEmail();
                            loadRequest(re_check_in,VMB20MessageRequest.SentInfoCheckInViaEmail);
                        }
                    });
                }

                dialogSendMail.show();

            }
        });

        // The tapped TextView is remembered so the picker opened after the GetCarrier reply writes
        // into it; once carriers are cached, the picker opens at once.
        checkInInfoAdapter.setTvItemClick(new TvItemClick() {
            @Override
            public void Click(TextView tv, PassengerObj p) {
                selectedTV=tv;
                if(listCarrier==null||listCarrier.size()==0) {
                    Re_BaseFlightEntity re_check_in = new Re_BaseFlightEntity();
                    re_check_in.data=new Re_FlightThamSoEntity();
                    loadRequest(re_check_in,VMB20MessageRequest.GetCarrier);
                }
                else showDialogCarrier(selectedTV);
            }
        });
    }

    /**
     * The chosen entry's key, the airline name, becomes the text, and its value, the airline code,
     * is stored as the view's tag.
     */
    private void showDialogCarrier(final TextView textView){
        new ListDialogNormal(SendMailActivity.this, listCarrier, false, Enums.MODE_LINE.TWO.getMode(), getString(R.string.Hang_hang_khong), new IClick() {
            @Override
            public void Click(int pos, Object object) {
                textView.setText(((KeyValueEntity) object).getKey());
                textView.setTag(((KeyValueEntity) object).getValue());
            }
        }).show();
    }
    @Override
    public void onSuccess(int requestCode, String resultData) {
        super.onSuccess(requestCode, resultData);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        switch (requestCode) {
            case VMB20MessageRequest.SentInfoCheckInViaEmail:
                // Confirming the success message closes the screen with RESULT_OK.
                new SingleDialogNormal(SendMailActivity.this,String.format(getString(R.string.The_len_da_duoc_gui_thanh_cong_den),email),new IClick(){

                    @Override
                    public void Click(int pos, Object object) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }).show();
                break;
            case VMB20MessageRequest.GetCarrier:
                // On a reply with airlines the cache is replaced by trimmed name/code pairs and
                // the picker opens; on an empty or null reply nothing changes and no picker is
                // shown.
                GetCarrierResult carrierResult = gson.fromJson(resultData,GetCarrierResult.class);
                if(carrierResult!=null&&carrierResult.data!=null&&carrierResult.data.getAirlines()!=null){
                    listCarrier.clear();
                    for (CarrierEntity carrierEntity:carrierResult.data.getAirlines())
                        listCarrier.add(new KeyValueEntity(carrierEntity.airline_name.trim(),carrierEntity.airline_code.trim()));
                    showDialogCarrier(selectedTV);
                }
                break;
            case VMB20MessageRequest.UpdateFFPCard:

                UpdateFFPInfoResult checkinResult = gson.fromJson(resultData,UpdateFFPInfoResult.class);
                // Only the reply passenger with the same paxId as the one that was edited is used,
                // and only its first FFP entry; the row then shows the card number and rank and
                // hides the verify section.
                if(checkinResult!=null&&checkinResult.getData() != null && checkinResult.getData().passengers != null && checkinResult.getData().passengers.size() > 0) {
                    for (Passenger passenger:checkinResult.getData().passengers){
                        if(passenger.getPaxId() == passengerEntity.getPaxId()){
                            if(passenger.ffps != null  && passenger.ffps.size() > 0){
                                passengerEntity.setInfoEntity(passenger.ffps.get(0));
                                currentHolder.tvFFPNum.setText(passengerEntity.getInfoEntity().memberId);
                                currentHolder.tvFFPRank.setText(passengerEntity.getInfoEntity().ffpClass);
                                currentHolder.lnFFP.setVisibility(View.VISIBLE);
                                currentHolder.llVerify.setVisibility(View.GONE);
                            }
                            // The search stops at the first match even when it has no FFP entries,
                            // so the row is left unchanged.
                            break;
                        }
                    }
                } break;
            default:break;
        }
    }
    @Override
    public void processAfterPermission(boolean isGranted,int REQUEST_CODE) {
        if (!isGranted)
            return;
        if (REQUEST_CODE == PERMISSION_WRITE_EXTERNAL_STORAGE_SAVE) {
            if(checkedInFlyList!=null) {
                for (CheckinFlyEntity checkinFlyEntity : checkedInFlyList) {
                    // The last argument is true only for the final entry, found by indexOf; with
                    // three passes the calls get false, false, true.
                    Utils.SaveBitmap(checkinFlyEntity.broadingPass, SendMailActivity.this, checkedInFlyList.indexOf(checkinFlyEntity) == checkedInFlyList.size() - 1);
                }
            }
        }
    }

}
