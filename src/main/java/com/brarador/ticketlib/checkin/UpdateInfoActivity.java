/*
 * Collects gender for the passengers marked checked on the previous check-in screen and sends it
 * in one request. onCreate reads the check-in ids and the passenger list from the intent, keeps
 * the checked passengers in listpassenger for the adapter, and wires the continue button. Once the
 * gender update succeeds, onSuccess opens either UpdatePassportInfoActivity or
 * CheckinConditionAcitvity with the same ids and list. When that screen returns RESULT_OK under
 * the bookSuccess code, this screen passes the result back and finishes, so the flow closes screen
 * by screen.
 */
package com.brarador.ticketlib.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VNAUpdateSexInfoAdapter;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.Entity.Request.CheckinUpdateCustomerGenderRq;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.widget.CustomButton;
import com.brarador.ticketlib.Network.VMB20MessageRequest;

import java.util.ArrayList;

public class UpdateInfoActivity extends VMB20BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Holds only the checked passengers; this list feeds the adapter, the request and the next
     * screen.
     */
    ArrayList<Passenger> listpassenger = new ArrayList<>();
    private ArrayList<Passenger> passengers;
    private VNAUpdateSexInfoAdapter vnaUpdateSexInfoAdapter;
    /**
     * Read from the extras and passed on unchanged; stays 0 when its key is absent.
     */
    private long ckin_req_id;
    private long mbCheckInReq;
    private CustomButton btnContinue;

    /**
     * Returns true as soon as any passenger's check-in status equals either decoded string, which
     * makes onSuccess open the passport screen instead of the condition screen. An empty list
     * gives false.
     */
    private boolean NeedUpdatePassport(ArrayList<Passenger> passengers) {
        ArrayList<String> listgender = new ArrayList<>();
        for (Passenger passenger : passengers) {
            if (passenger.getCheckinStatus().equals(StringDecryptor.decryptString(""))
                    || passenger.getCheckinStatus().equals(StringDecryptor.decryptString(""))) {
                return true;
            }

        }
        return false;
    }


    /**
     * Must run before setData and setEvent, which use recyclerView and btnContinue.
     */
    private void initView() {
        btnContinue = (CustomButton) findViewById(R.id.btnContinue);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);


    }
    private void setData() {
        // Starts empty so the loop below still runs, and shows nothing, when the extras or the
        // list key are missing.
        passengers = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            if (bundle.containsKey(StringDecryptor.decryptString(""))) {
                ckin_req_id = bundle.getLong(StringDecryptor.decryptString(""));
            }
            if (bundle.containsKey(StringDecryptor.decryptString(""))) {
                mbCheckInReq = bundle.getLong(StringDecryptor.decryptString(""));
            }
            if (bundle.containsKey(StringDecryptor.decryptString(""))){
                passengers=BundleUtils.getBundleDataArrayList(getIntent().getExtras(), StringDecryptor.decryptString(""), ArrayList.class, new TypeToken<ArrayList<Passenger>>() {
                }.getType());
            }
        }
        // Appends rather than replaces, because listpassenger is created at declaration.
        for (Passenger passenger : passengers) {
            if (passenger.getChecked()) {
                listpassenger.add(passenger);
            }
        }
        vnaUpdateSexInfoAdapter = new VNAUpdateSexInfoAdapter(this, listpassenger, null);
        recyclerView.setAdapter(vnaUpdateSexInfoAdapter);
    }


    @Override
    public void clickImageRight() {
        super.clickImageRight();
        // Returning RESULT_OK lets the calling screen close as well.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the bookSuccess request code, which both launches in onSuccess use.
        if (resultCode == RESULT_OK && requestCode == Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue()) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vna_update_info_activity);

        // Templates 05 and 07 get title bar style 0; all others get style 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue()) ||
                VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        titleBar.setImageRight(-1);
        titleBar.setTitle1(getString(R.string.lam_thu_tuc_truc_tuyen));
        titleBar.setImageRight(-1);
        Bundle bundle = getIntent().getExtras();
        // Order matters: views first, then data into the adapter, then the click listener.
        initView();
        setData();
        setEvent();
    }


    @Override
    public void onSuccess(int requsetCode, String response) {
        super.onSuccess(requsetCode, response);
        // Responses for other request codes are ignored here.
        if (requsetCode == VMB20MessageRequest.UpdateGender) {
            if (NeedUpdatePassport(listpassenger)) {
                Intent intent = new Intent(UpdateInfoActivity.this, UpdatePassportInfoActivity.class);
                intent.putExtra(StringDecryptor.decryptString(""), ckin_req_id);
                intent.putExtra(StringDecryptor.decryptString(""), mbCheckInReq);
                BundleUtils.putDataBundle(StringDecryptor.decryptString(""), listpassenger, intent);

                startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());

            } else {
                Intent intent = new Intent(UpdateInfoActivity.this, CheckinConditionAcitvity.class);
                intent.putExtra(StringDecryptor.decryptString(""), ckin_req_id);
                intent.putExtra(StringDecryptor.decryptString(""), mbCheckInReq);
                if (listpassenger != null) {
                    BundleUtils.putDataBundle(StringDecryptor.decryptString(""), listpassenger, intent);
                }
                startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());

            }
        }
    }

    private void setEvent() {
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Re_BaseFlightEntity<CheckinUpdateCustomerGenderRq> re_baseFlightEntity = new Re_BaseFlightEntity<>();
                ArrayList<CheckinUpdateCustomerGenderRq.CutomerEntity> cutomerEntities = new ArrayList<>();
                // Every passenger is checked before anything is built, so a single missing gender
                // shows the dialog and no request is sent.
                for (Passenger passenger : listpassenger) {
                    if (TextUtils.isEmpty(passenger.getGender())) {
                        showDialog(getString(R.string.vmb20_pls_input_gender));
                        return;
                    }
                }
                for (Passenger passenger : listpassenger) {

                    CheckinUpdateCustomerGenderRq.CutomerEntity customerEntity = new CheckinUpdateCustomerGenderRq.CutomerEntity(passenger.getGender(), String.valueOf(passenger.getPaxId()));

                    cutomerEntities.add(customerEntity);
                }


                // Carries both ids from the extras, the current time in milliseconds as a string,
                // and one entity per passenger with its gender and its paxId as a string.
                CheckinUpdateCustomerGenderRq checkinUpdateCustomerGenderRq = new CheckinUpdateCustomerGenderRq(ckin_req_id, mbCheckInReq, String.valueOf(System.currentTimeMillis()), cutomerEntities);
                re_baseFlightEntity.data = checkinUpdateCustomerGenderRq;
                loadRequest(re_baseFlightEntity, VMB20MessageRequest.UpdateGender);

            }
        });
    }


}
