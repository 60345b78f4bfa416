/*
 * Shows a caller-supplied ListAdapter in a full-width dialog that is as tall as its content and
 * has a transparent background. onCreate inflates the layout, sizes the window and attaches the
 * adapter to the list view. No item click listener is set here, so any selection handling must
 * come from the adapter or its views.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;

import vn.cyrorel.mbanking.R;

@SuppressWarnings("deprecation")
public class CreditRegisterListDialog extends Dialog {

    public Activity activity;
    public final ListAdapter adapter;
    public Dialog dialog;

    public CreditRegisterListDialog(Activity a, ListAdapter adapter) {
        super(a);
        this.activity = a;
        this.adapter = adapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_credit_regitser_list);
        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
    }
}
