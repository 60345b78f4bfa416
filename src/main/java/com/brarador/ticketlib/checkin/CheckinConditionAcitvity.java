/*
 * Runs the online check-in confirmation screen: a two-column grid of twelve restricted-item
 * conditions, a tappable terms text, a tick toggle and a check-in button. onCreate first reads the
 * request ids and passenger list from the launching intent, then builds the title bar, the grid
 * and the HTML terms text. The tick flips isCondition, and the button sends a ConfirmCheckIn
 * request only while that flag is true. onSuccess saves the raw response to shared preferences and
 * opens SendMailActivity for a result. onActivityResult passes a successful result back to the
 * caller and closes this screen.
 */
package com.brarador.ticketlib.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.AdapterCondition;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_ConfirmCheckInEntity;
import com.brarador.ticketlib.Entity.Respon.ConfirmCheckInResult;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Network.VMB20MessageRequest;

import java.util.ArrayList;

public class CheckinConditionAcitvity extends VMB20BaseActivity {
    private RecyclerView rvCondition;
    private AdapterCondition adapter;
    private ArrayList<DetailEntity> listConditions;
    private TextView tvCondition;
    private Button btnCheckIn;
    private ImageView ivCheck;
    /**
     * Starts false on every launch and is flipped only by the ivCheck listener; the check-in
     * button reads it to decide between a warning dialog and sending the request.
     */
    private boolean isCondition;
    /**
     * Read from the launch extras and sent in both the confirm request and the SendMailActivity
     * intent; it stays 0 when the extra is absent.
     */
    private long ckin_req_id;
    private long mbCheckInRq;
    /**
     * Stays null when the launch extras lack the passenger entry.
     */
    private ArrayList<Passenger> listpassenger;
    /**
     * Must run after rvCondition is assigned in onCreate, because it sets the adapter on it. The
     * order of the adds is the grid order, so the 12 entries fill six rows of the two-column
     * layout.
     */
    private void initData() {
        listConditions = new ArrayList<>();
        listConditions.add(new DetailEntity.builder(getString(R.string.Chatdechay)).icLeft(R.drawable.item_1).build());
        listConditions.add(new DetailEntity.builder(getString(R.string.PeroxitHuuCo)).icLeft(R.drawable.item_2).build());
        listConditions.add(new DetailEntity.builder(getString(R.string.Vatlieutuhoa)).icLeft(R.drawable.item_3).build());
        listConditions.add(new DetailEntity.builder(getString(R.string.Chatlaynhiem)).icLeft(R.drawable.item_4).build());
        listConditions.add(new DetailEntity.builder(getString(R.string.Chatno)).icLeft(R.drawable.item_5).build());
        listConditions.add(new DetailEntity.builder(getString(R.string.Vatlieuphongxa)).icLeft(R.drawable.item_6).build());
        listConditions.add(new DetailEntity.builder(getString(R.string.Chatanmon)).icLeft(R.drawable.item_7).build());
        listConditions.add(new DetailEntity.builder(getString(R.string.Chatdochai)).icLeft(R.drawable.item_8).build());
        listConditions.add(new DetailEntity.builder(getString(R.string.Khiga)).icLeft(R.drawable.item_9).build());
        listConditions.add(new DetailEntity.builder(getString(R.string.Chatlongdechay)).icLeft(R.drawable.item_10).build());
        listConditions.add(new DetailEntity.builder(getString(R.string.Pinlithium)).icLeft(R.drawable.item_11).build());
        listConditions.add(new DetailEntity.builder(getString(R.string.Dakho)).icLeft(R.drawable.item_12).build());
        adapter = new AdapterCondition(this, listConditions);
        rvCondition.setAdapter(adapter);
    }

    /**
     * Each value is read only when its key is present, so missing extras leave the field defaults
     * of 0 and null.
     */
    private void setData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey(StringDecryptor.decrypt(""))) {
                ckin_req_id = mBundle.getLong(StringDecryptor.decrypt(""));
            }
            if (mBundle.containsKey(StringDecryptor.decrypt(""))) {
                mbCheckInRq = mBundle.getLong(StringDecryptor.decrypt(""));
            }
            if (mBundle.containsKey(StringDecryptor.decrypt(""))) {
                // The TypeToken gives BundleUtils the full generic type ArrayList<Passenger>, so
                // the elements come back as Passenger objects.
                listpassenger = BundleUtils.getBundleDataArrayList(getIntent().getExtras(), StringDecryptor.decrypt(""), ArrayList.class, new TypeToken<ArrayList<Passenger>>() {
                }.getType());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the SendMailActivity launch, which uses the bookSuccess code, is
        // relayed. The same data intent goes back to this screen's caller, and any other result
        // leaves the screen open.
        if (resultCode == RESULT_OK && requestCode == Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue()) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.condition_activity);
        setData();
        // Templates 05 and 07 get title bar variant 0; every other template gets variant 1.
        if (VMB20TicketConfig.getConfig(CheckinConditionAcitvity.this).getTemplate().equals
                (VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue()) ||
                VMB20TicketConfig.getConfig(CheckinConditionAcitvity.this).getTemplate().equals
                        (VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        titleBar.setTitle1(getString(R.string.lam_thu_tuc_truc_tuyen));
        titleBar.setImageRight(-1);
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        ivCheck = findViewById(R.id.ivCheck);
        rvCondition = findViewById(R.id.rvCondition);
        tvCondition = findViewById(R.id.tvCondition);
        // Two columns, matching the pairs of condition icons built in initData.
        rvCondition.setLayoutManager(new GridLayoutManager(this, 2));

        btnCheckIn = findViewById(R.id.btnCheckIn);
        // Called after rvCondition and its layout manager are set, since initData attaches the
        // adapter.
        initData();
        // Builds markup around the two term strings, each coloured from the current theme. Masking
        // with 0xffffff drops the alpha byte, so a theme colour 0xFF1A2B3C is formatted as
        // 0x1A2B3C.
        StringBuffer tvTC1 = new StringBuffer();
        tvTC1.append(StringDecryptor.decrypt(""))
                .append(String.format(StringDecryptor.decrypt(""), Utils.getColorByTheme(this, R.attr.vmb20_black) & 0xffffff))
                .append(StringDecryptor.decrypt(""))
                .append(getString(R.string.vmb20_term_hanh_ly_1))
                .append(StringDecryptor.decrypt(""))
                .append(StringDecryptor.decrypt(""))
                .append(StringDecryptor.decrypt(""))
                .append(String.format(StringDecryptor.decrypt(""), Utils.getColorByTheme(this, R.attr.vmb20_color_default_app) & 0xffffff))
                .append(StringDecryptor.decrypt(""))
                .append(getString(R.string.vmb20_term_hanh_ly_2))
                .append(StringDecryptor.decrypt(""));
        // Html.fromHtml turns the assembled markup into styled text, so the colours take effect.
        tvCondition.setText(Html.fromHtml(tvTC1.toString()));
        tvCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckinConditionAcitvity.this, TermConditionActivity.class);
                startActivity(intent);
            }
        });
        btnCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCondition) {
                    showDialog(getString(R.string.vmb20_pls_agree_condition));
                } else {
                    // Passenger ids are collected in list order. This branch expects listpassenger
                    // to have been filled by setData.
                    ArrayList<Long> listPaxId = new ArrayList<>();
                    for (Passenger pax : listpassenger) {
                        listPaxId.add(pax.getPaxId());
                    }
                    Re_BaseFlightEntity re_baseFlightEntity = new Re_BaseFlightEntity();
                    // The current epoch time in milliseconds is sent as a string alongside the two
                    // request ids.
                    re_baseFlightEntity.data = (new Re_ConfirmCheckInEntity(ckin_req_id, mbCheckInRq, listPaxId, String.valueOf(System.currentTimeMillis())));
                    // The response comes back through onSuccess with requestCode ConfirmCheckIn.
                    loadRequest(re_baseFlightEntity, VMB20MessageRequest.ConfirmCheckIn);
                }
            }
        });
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts the flag and switches both the icon and its tint, so the
                // picture always shows the current agreement state.
                if (!isCondition) {
                    ivCheck.setImageResource(R.drawable.vmb20_ic_check);
                    ivCheck.setColorFilter(Utils.getColorByTheme(CheckinConditionAcitvity.this, R.attr.vmb20_color_default_app));
                    isCondition = true;
                } else {
                    isCondition = false;
                    ivCheck.setImageResource(R.drawable.ic_untick);
                    ivCheck.setColorFilter(Utils.getColorByTheme(CheckinConditionAcitvity.this, R.attr.vmb20_gray));
                }

            }
        });
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // HTML escaping is turned off, so characters such as < and & are not turned into escape
        // sequences by this Gson instance.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // Only the confirm check-in response is handled here; other request codes go only to the
        // base class.
        if (requestCode == VMB20MessageRequest.ConfirmCheckIn) {
            Intent intent = new Intent(this, SendMailActivity.class);
            intent.putExtra(StringDecryptor.decrypt(""), ckin_req_id);
            intent.putExtra(StringDecryptor.decrypt(""), mbCheckInRq);
            ConfirmCheckInResult confirmCheckInResult = gson.fromJson(response, ConfirmCheckInResult.class);
            // The raw JSON response is stored in shared preferences under a fixed key.
            getSPFInstance().setString(StringDecryptor.decrypt(""), response);
            // The passenger list is attached only when setData actually received one.
            if (listpassenger != null) {
                BundleUtils.putDataBundle(StringDecryptor.decrypt(""), listpassenger, intent);
            }
            // Started for a result with the bookSuccess code so that onActivityResult can relay
            // its outcome and close this screen.
            startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());
        }
    }
}
