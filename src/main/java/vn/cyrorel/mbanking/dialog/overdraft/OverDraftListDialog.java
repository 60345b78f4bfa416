/*
 * Shows a full-width dialog with a transparent window background and no title, whose only content
 * is a list filled from the adapter passed to the constructor. The view is bound and the adapter
 * attached in onCreate, and this class adds no click or close handling.
 */
package vn.cyrorel.mbanking.dialog.overdraft;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;

import vn.cyrorel.mbanking.R;

public class OverDraftListDialog extends Dialog {
public Activity activity;
public Dialog dialog;
    public final ListAdapter adapter;

    public OverDraftListDialog(Activity activity, ListAdapter adapter) {
        super(activity);
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_overdraft_list);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        ListView listView = (ListView) findViewById(R.id.listView);
        // The ListView is kept only in a local variable, so outside code can reach the rows only
        // through the adapter.
        listView.setAdapter(adapter);
    }
}
