/*
 * Offers four period labels from string resources in a vertical RecyclerView. Pressing a row
 * passes the adapter's int to the caller's listener and then dismisses. The close image dismisses,
 * while the select button gets a listener that does nothing. The static helpers expose the close
 * handler and the no-op.
 */
package vn.cyrorel.mbanking.dialog.overdraft;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.adapter.overdraft.OdRateTimeAdapter;

public class OdSelectRateTimeDialog extends Dialog {
    public Activity activity;
    public Dialog dialog;

    public ImageView closeImage;
    public Button selectButton;
    public RecyclerView rateTimeList;
    public final OdRateTimeAdapter.OdRateListener rateListener;
    public OdSelectRateTimeDialog(Activity activity, OdRateTimeAdapter.OdRateListener rateListener) {
        super(activity);
        this.activity = activity;
        this.rateListener = rateListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_od_select_rate_time);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.selectButton = findViewById(R.id.selectBtn);
        this.closeImage = findViewById(R.id.imgCLose);
        this.rateTimeList = findViewById(R.id.rvRateTime);
        rateTimeList.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        // The labels are added in a fixed order: this week, last week, this month, next month.
        ArrayList<String> arrangeItem = new ArrayList<>();
        Resources resources = getContext().getResources();
        arrangeItem.add(resources.getString(R.string.this_week));
        arrangeItem.add(resources.getString(R.string.last_week));
        arrangeItem.add(resources.getString(R.string.this_month));
        arrangeItem.add(resources.getString(R.string.next_month));

        closeImage.setOnClickListener(this::onCloseClick);

        // The caller's listener is wrapped so that the dialog dismisses right after the caller
        // handles the press, and the item int is passed through unchanged.
        OdRateTimeAdapter adapter = new OdRateTimeAdapter(arrangeItem, getContext(), new OdRateTimeAdapter.OdRateListener() {
            @Override
            public void onPressItem(int item) {
                rateListener.onPressItem(item);
                dismiss();
            }
        });
        rateTimeList.setAdapter(adapter);
        // The select button is given a listener that does nothing, so tapping it neither selects
        // nor dismisses.
        selectButton.setOnClickListener(OdSelectRateTimeDialog::ignoreClick);


    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private static void ignoreClick(View view) {

    }

    public static void onViewClicked(OdSelectRateTimeDialog dialog, View view) {
        dialog.onCloseClick(view);
    }

    /**
     * Calls the no-op handler, so it has no effect.
     */
    public static void onViewClick(View view) {
        ignoreClick(view);
    }
}
