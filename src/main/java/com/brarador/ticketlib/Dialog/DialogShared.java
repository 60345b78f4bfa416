/*
 * Small undimmed menu anchored to the top right with two rows. Tapping a row closes the menu and
 * calls IClick with 0 for share or 1 for show map. When no IClick was given, taps do nothing and
 * the menu stays open.
 */
package com.brarador.ticketlib.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brarador.ticketlib.R;
import com.brarador.ticketlib.iface.IClick;

public class DialogShared extends ListDialogBase {
    private Context context;
    private LinearLayout share_layout, show_map_layout;
    private IClick click;

    /**
     * Only the callback is kept; the context goes to the base dialog alone.
     */
    public DialogShared(@NonNull Context context, IClick iCheck) {
        super(context);
        this.click = iCheck;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
        // Being cancelable, a back press closes the menu without calling the callback.
        setCancelable(true);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.share_item_menu);
        share_layout = (LinearLayout) findViewById(R.id.share_layout);
        show_map_layout = (LinearLayout) findViewById(R.id.show_map_layout);
        show_map_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    // The menu is dismissed before the callback, so any screen the callback opens
                    // is not covered by it.
                    dismiss();
                    click.Click(1, null);
                }
            }
        });
        share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    dismiss();
                    click.Click(0, null);
                }
            }
        });
    }

}
