/*
 * Bottom-anchored dialog that shows a title and a list of DetailEntity rows through
 * AdapterDetailFlight, with a close icon. The constructor only stores the context, list and title.
 * onCreate builds the full-width view, wires up the close icon, and attaches the adapter only when
 * the list has items.
 */
package com.brarador.ticketlib.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Adapter.AdapterDetailFlight;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_String;

import java.util.ArrayList;

public class DialogDetailsBottom extends ListDialogBase {
    private RecyclerView rvData;
    private TextView tvTitle;
    private Context context;
    private AdapterDetailFlight adapter;
    private ImageView ivClose;
    private ArrayList<DetailEntity> listData;
    private String title;

    /**
     * These values are read only in onCreate, so changing the list or title after the dialog is
     * created does not update the view.
     */
    public DialogDetailsBottom(@NonNull Context context, ArrayList<DetailEntity> listData, String title) {
        super(context);
        this.context = context;
        this.listData = listData;
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BOTTOM gravity pins the window to the bottom of the screen, and clearing FLAG_DIM_BEHIND
        // leaves the screen behind it undimmed.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        View viewDialog = LayoutInflater.from(context)
                .inflate(R.layout.dialog_detail_bottom, null, false);
        // The width is getWidth from ListDialogBase truncated to int, and the height wraps the
        // content.
        setContentView(viewDialog,
                new FrameLayout.LayoutParams((int) getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT));
        rvData = (RecyclerView) findViewById(R.id.rvData);
        rvData.setLayoutManager(new LinearLayoutManager(context));
        // setHasFixedSize tells the RecyclerView that adapter changes never alter its own size.
        rvData.setHasFixedSize(true);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        ivClose = (ImageView) findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogDetailsBottom.this.dismiss();
            }
        });
        // A null or empty title leaves whatever text the layout defines.
        if (tvTitle != null && !Utils_String.isNullOrEmpty(title)) {
            tvTitle.setText(title);
        }
        // If the list is null or empty, no adapter is set and the list area stays blank.
        if (listData != null && listData.size() > 0) {
            adapter = new AdapterDetailFlight(context, listData);
            rvData.setAdapter(adapter);
        }
    }
}
