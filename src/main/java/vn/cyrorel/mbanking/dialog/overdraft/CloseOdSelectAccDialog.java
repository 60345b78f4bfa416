/*
 * Shows the caller's adapter rows in a full-width list with a transparent window background and a
 * close image that dismisses. No item click listener is set on the list here, so any selection has
 * to be handled by whatever the adapter's rows do. onViewClicked lets outside code trigger the
 * close.
 */
package vn.cyrorel.mbanking.dialog.overdraft;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import vn.cyrorel.mbanking.R;

public class CloseOdSelectAccDialog extends Dialog {
    public Activity activity;
    public Dialog dialog;
    public ListView listView;
    public ImageView closeImage;
    public final ListAdapter adapter;

    public CloseOdSelectAccDialog(Activity activity, ListAdapter adapter) {
        super(activity);
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.close_od_select_acc_dialog);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        listView = (ListView) findViewById(R.id.listView);
        closeImage = (ImageView) findViewById(R.id.imgClose);
        // The adapter stored by the constructor is attached only when onCreate runs.
        listView.setAdapter(adapter);
        closeImage.setOnClickListener(this::onCloseClick);

    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * A static wrapper around the private close handler.
     */
    public static void onViewClicked(CloseOdSelectAccDialog dialog, View view) {
        dialog.onCloseClick(view);
    }
}
