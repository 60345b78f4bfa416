/*
 * Collects passport details for the checked passengers in a check-in group whose check-in status
 * matches the values tested in NeedUpdatePassport, and submits them. setData reads the request ids
 * and passenger group from the launching intent, keeps the checked passengers, filters them, and
 * gives the result to an expandable list adapter. A dropdown tap in the adapter sends a GetCountry
 * request, and onSuccess gives the parsed countries back to that dropdown. The continue button
 * validates, builds one passport document per listed passenger from its row views and sends
 * UpdatePassport. On success the condition screen starts for result, and an OK from it is passed
 * back up.
 */
package com.brarador.ticketlib.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VNAExpInfoAdapter;
import com.brarador.ticketlib.Component.VMB20ThongTinDropBox;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.CountryEntity;
import com.brarador.ticketlib.Entity.DocumentEntity;
import com.brarador.ticketlib.Entity.DocumentRq;
import com.brarador.ticketlib.Entity.KeyValueEntity;
import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.Entity.PassportEntity;
import com.brarador.ticketlib.Entity.PersonNameEntity;
import com.brarador.ticketlib.Entity.Re_PassportEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_GetcountryEntity;
import com.brarador.ticketlib.Entity.Respon.ResultCountry;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.iface.dropBoxOnClick;
import com.brarador.ticketlib.widget.CustomButton;
import com.brarador.ticketlib.Network.VMB20MessageRequest;

import java.util.ArrayList;

public class UpdatePassportInfoActivity extends VMB20BaseActivity {
    private CustomButton btnContinue;
    private ListView expInfo;
    private VNAExpInfoAdapter vnaExpInfoAdapter;
    /**
     * Dropdown that most recently asked for the country list. onSuccess fills whichever dropdown
     * was tapped last, even if the response answers an earlier tap.
     */
    private VMB20ThongTinDropBox currentVMB20ThongTinDropBox;
    /**
     * Stays 0 if the intent lacks the key. It is sent unchanged in the update request and passed
     * on to the next screen.
     */
    private long ckin_req_id;
    private long mbCheckInReq;
    /**
     * Checked passengers from listGroups. This whole list, not only the updated subset, is
     * forwarded after a successful update.
     */
    ArrayList<Passenger> listpassenger = new ArrayList<>();
    /**
     * Rows shown by the adapter. The same objects are read back on submit through their
     * viewHolder.
     */
    ArrayList<Passenger> listPassengerNeedUpdate = new ArrayList<>();
    private ArrayList<Passenger> listGroups;

    /**
     * Returns a new list, in input order, of the passengers whose check-in status equals one of
     * the compared values. Every status must be non-null or equals throws.
     */
    private ArrayList<Passenger> NeedUpdatePassport(ArrayList<Passenger> data) {
        ArrayList<Passenger> lst = new ArrayList<>();
        for (Passenger passenger : data) {
            if (passenger.getCheckinStatus().equals(UpdateInfoActivity$CheckinActivity$7._access$902(""))
                    || passenger.getCheckinStatus().equals(UpdateInfoActivity$CheckinActivity$7._access$902(""))) {
                lst.add(passenger);
            }
        }
        return lst;
    }

    /**
     * Must run before setData, which sets the adapter on expInfo.
     */
    private void initView() {
        btnContinue = findViewById(R.id.btnContinue);
        expInfo = findViewById(R.id.expInfo);
    }

    private void setData() {
        // Starts empty so the loop below still runs when there are no extras or no group key.
        listGroups = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(UpdateInfoActivity$CheckinActivity$7._access$902(""))) {
                ckin_req_id = bundle.getLong(UpdateInfoActivity$CheckinActivity$7._access$902(""));
            }
            if (bundle.containsKey(UpdateInfoActivity$CheckinActivity$7._access$902(""))) {
                mbCheckInReq = bundle.getLong(UpdateInfoActivity$CheckinActivity$7._access$902(""));
            }
            if (bundle.containsKey(UpdateInfoActivity$CheckinActivity$7._access$902(""))) {
                // The TypeToken supplies the generic element type so the stored list is rebuilt as
                // Passenger objects.
                listGroups = (ArrayList<Passenger>) BundleUtils.getBundleDataArrayList(getIntent().getExtras(), UpdateInfoActivity$CheckinActivity$7._access$902(""), ArrayList.class, new TypeToken<ArrayList<Passenger>>() {
                }.getType());
            }
        }
        // Example: a group of 3 with 2 checked, one of which has a matching status, gives
        // listpassenger 2 entries and one adapter row.
        for (Passenger x : listGroups){
            if(x.getChecked()){
                listpassenger.add(x);
            }
        }

        for (Passenger x : NeedUpdatePassport(listpassenger))
            listPassengerNeedUpdate.add(x);

        if (listPassengerNeedUpdate != null) {
            // Opens the first row so the first form shows expanded.
            if (listPassengerNeedUpdate.size() > 0) listPassengerNeedUpdate.get(0).setExpander(true);
        }
        vnaExpInfoAdapter = new VNAExpInfoAdapter(listPassengerNeedUpdate, this, new dropBoxOnClick() {
            @Override
            public void ClickedItem(VMB20ThongTinDropBox dropBox) {
                currentVMB20ThongTinDropBox = dropBox;
                Re_BaseFlightEntity req = new Re_BaseFlightEntity();
                // The country list is fetched again on every tap. The request carries an empty
                // string and the current time in milliseconds as text.
                Re_GetcountryEntity item = new Re_GetcountryEntity("", String.valueOf(System.currentTimeMillis()));
                req.data = item;
                loadRequest(req, VMB20MessageRequest.GetCountry);
            }
        });
        expInfo.setAdapter(vnaExpInfoAdapter);

    }

    @Override
    public void clickImageRight() {
        super.clickImageRight();
        // Closes with RESULT_OK without sending any update.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK from the screen started with bookSuccess closes this one, and its data
            // intent is forwarded so the result keeps moving back.
            if (requestCode == Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue()) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vna_update_passport_info_activity);
        // Templates 05 and 07 use title bar style 0; all others use style 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())
                || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        titleBar.setImageRight(-1);
        titleBar.setTitle1(getString(R.string.vmb20_update_info));
        // Order matters: setEvent's click handler uses the adapter that setData creates.
        initView();
        setData();
        setEvent();
    }

    @Override
    public void onSuccess(int callType, String response) {
        super.onSuccess(callType, response);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        if (callType == VMB20MessageRequest.UpdatePassport) {
            // The next screen gets both request ids and the checked passengers.
            Intent intent = new Intent(this, CheckinConditionAcitvity.class);
            intent.putExtra(UpdateInfoActivity$CheckinActivity$7._access$902(""), ckin_req_id);
            intent.putExtra(UpdateInfoActivity$CheckinActivity$7._access$902(""), mbCheckInReq);
            if (listpassenger != null)
                BundleUtils.putDataBundle(UpdateInfoActivity$CheckinActivity$7._access$902(""), listpassenger, intent);
            // This request code is the one onActivityResult checks.
            startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());
        }
        if (callType == VMB20MessageRequest.GetCountry) {
            ArrayList<KeyValueEntity> lstQuocGia = new ArrayList<>();
            //Map to Entity
            ResultCountry result = gson.fromJson(response, ResultCountry.class);
            // If the parsed result, its data or its countryList is null, the dropdown is left
            // unchanged.
            if (result != null && result.getData() != null && result.getData().countryList != null) {
                ArrayList<CountryEntity> list = result.getData().countryList;
                if (list != null && list.size() > 0) {
                    for (CountryEntity country : list) {
                        // Each name and code is trimmed; a null name or code would throw here.
                        lstQuocGia.add(new KeyValueEntity(country.nation_name.trim(), country.nation_code.trim()));
                    }
                }
                // An empty countryList still reaches the adapter as an empty list.
                vnaExpInfoAdapter.setListQuocGia(lstQuocGia, currentVMB20ThongTinDropBox);
            }
        }
    }

    private void setEvent() {
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless the adapter reports every row valid.
                if (vnaExpInfoAdapter.validate()) {
                    Re_BaseFlightEntity<Re_PassportEntity> req = new Re_BaseFlightEntity<>();
                    ArrayList<PassportEntity> listpassengerpassport = new ArrayList<>();
                    for (Passenger x :listPassengerNeedUpdate){
                        ArrayList<DocumentRq> listdocument = new ArrayList<>();
                        // Builds one document per passenger from the passport-number text and from
                        // the tags on the nationality, birth-date, country and expiry views. Each
                        // tag must be non-null here or toString throws.
                        listdocument.add(new DocumentRq(
                                new DocumentEntity(x.viewHolder.layoutSoHC.getContent(),
                                    new PersonNameEntity(x.getPrefix(), x.getFirstName(), x.getLastName()),
                                    x.viewHolder.layoutQuocTich.llContent.getTag().toString(),
                                    "",
                                    x.viewHolder.layoutNgaySinh.llContent.getTag().toString(),
                                    x.viewHolder.layoutQuocGia.llContent.getTag().toString(),
                                    "",
                                    "",
                                    x.viewHolder.layoutNgayHetHan.llContent.getTag().toString(),
                                    x.getGender(),
                                    UpdateInfoActivity$CheckinActivity$7._access$902(""))
                                ));
                        // Each passenger entry carries its pax id and a one-document list; the
                        // third argument is null.
                        listpassengerpassport.add(new PassportEntity(x.getPaxId(), listdocument, null));
                    }
                    // Pairs both request ids with the passenger list and the current time in
                    // milliseconds as text.
                    req.data = new Re_PassportEntity(ckin_req_id, listpassengerpassport, mbCheckInReq, String.valueOf(System.currentTimeMillis()));
                    loadRequest(req,VMB20MessageRequest.UpdatePassport);
                }
            }
        });
    }
}
