/*
 * Shows a bottom-anchored sheet listing VJAncillaryFlight items through VJAncillaryAdapter, with a
 * title and a close icon. Picking an item dismisses the sheet and then forwards the position and
 * item to the caller's IClick, when one was given. The close icon only dismisses.
 */
package com.brarador.ticketlib.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Adapter.VjAddOn.VJAncillaryAdapter;
import com.brarador.ticketlib.Entity.VJAncillaryFlight;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class VJDialogAncillary extends ListDialogBase {
    private RecyclerView rv;
    private Context context;
    private ArrayList<VJAncillaryFlight> lists;
    private IClick click;
    private String title;
    private TextView tvTitle;
    private ImageView ivClose;
    public VJDialogAncillary(@NonNull Context context, String title, ArrayList<VJAncillaryFlight> lists, IClick click) {
        super(context);
        this.context = context;
        this.lists = lists;
        this.title = title;
        this.click = click;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.BOTTOM);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.vj_dialog_ancillary, null, false);
        // The sheet is the full screen width by half the screen height; a 1080x1920 screen gives
        // 1080 by 960 pixels, and the times-one factor leaves the value unchanged.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) getWidth(), ((int) getHeight() * 1) / 2);
        setContentView(contentView, lp);
        tvTitle = findViewById(R.id.tvTitle);
        ivClose = findViewById(R.id.ivClose);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setHasFixedSize(true);
        // The adapter is built without checking lists for null or empty, so the adapter alone
        // decides what an empty input shows.
        VJAncillaryAdapter ancillaryAdapter = new VJAncillaryAdapter(lists, context, new IClick() {
            @Override
            public void Click(int position, Object item) {
                // Dismiss runs before the callback, so the dialog is already closing when the
                // caller's code runs.
                dismiss();
                if (click != null) click.Click(position, item);
            }
        });
        rv.setAdapter(ancillaryAdapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The title is set only when the view exists and title is non-empty; otherwise the
        // layout's own text stays.
        if (tvTitle != null && !Utils_String.isNullOrEmpty(title))
            tvTitle.setText(title);
    }
}
