/*
 * Reads a stored JSON list of check-in flight entries and shows it in a vertical RecyclerView
 * under a title bar whose style depends on the configured template. onCreate sets the layout and
 * title bar, then calls initView before setData, because setData attaches the adapter to the
 * RecyclerView that initView finds. Tapping the right title-bar image closes the screen with
 * RESULT_OK.
 */
package com.brarador.ticketlib.checkin;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VNATicketPreviewAdapter;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.CheckinFlyEntity;
import com.brarador.ticketlib.R;

import java.util.ArrayList;

public class TicketPreviewActivity extends VMB20BaseActivity {

    private RecyclerView rvTicket;
    private VNATicketPreviewAdapter vnaTicketPreviewAdapter;
    private ArrayList<CheckinFlyEntity> lists;


    private void initView() {
        rvTicket = findViewById(R.id.rvTicket);
        rvTicket.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setData() {
        // The list and adapter are built only when the key is present; otherwise the RecyclerView
        // is left without an adapter.
        if (getSPFInstance().checkKey(Constants.ticketDataKey(""))) {
            String data = getSPFInstance().getString(Constants.ticketDataKey(""));
            // The TypeToken carries the generic ArrayList<CheckinFlyEntity> type, so Gson builds
            // entity objects rather than generic maps.
            lists = new GsonBuilder().disableHtmlEscaping().create()
                    .fromJson(data, new TypeToken<ArrayList<CheckinFlyEntity>>() {
                }.getType());
            vnaTicketPreviewAdapter = new VNATicketPreviewAdapter(this, lists);
            rvTicket.setAdapter(vnaTicketPreviewAdapter);
            // The stored ticket data is shown once, then removed
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(Constants.ticketDataKey(""));
            // apply() writes in the background; the adapter already holds the parsed list, so
            // removing the key does not change what is on screen.
            editor.apply();
        }
    }

    @Override
    public void clickImageRight() {
        super.clickImageRight();
        // The result is set before finish() so the calling activity receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vna_ticket_preview_activity);
        // Templates 05 and 07 get title bar style 0; every other template gets style 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        titleBar.setImageRight(-1);
        titleBar.setTitle1(getString(R.string.lam_thu_tuc_truc_tuyen));
        initView();
        setData();
    }
}
