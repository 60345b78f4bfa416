/*
 * Shows a searchable, single-pick list of KeyValueEntity items in a centered dialog and forwards
 * the picked row to the caller's IClick. The constructor stores the list and, when it is
 * non-empty, a separate copy. onCreate builds the RecyclerView and its AdapterDialogNormal, then
 * setClick hooks up the close icon and the search box. Typing in the search box drives the
 * adapter's filter. Tapping a row dismisses the dialog, records that row in the adapter and then
 * calls the caller's callback.
 */
package com.brarador.ticketlib.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.AdapterDialogNormal;
import com.brarador.ticketlib.Entity.KeyValueEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.HipHopCapture;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class ListDialogNormal extends ListDialogBase {
    private Context context;
    private TextView tvTitle;
    private RecyclerView rvData;
    private AdapterDialogNormal adapter;
    private IClick click;
    /**
     * arrList is the caller's own list, which is handed straight to the adapter; arrayListOrig is
     * a separate list built in the constructor.
     */
    private ArrayList<KeyValueEntity> arrList, arrayListOrig;
    private String title;
    private boolean checked;
    private int modeLine;
    private EditText edtSearch;
    private ImageView ivClose;

    public ListDialogNormal(@NonNull Context context, ArrayList<KeyValueEntity> arrList, boolean checked, int modeLine, String title, IClick click) {
        super(context);
        this.context = context;
        this.arrList = arrList;
        this.title = title;
        this.click = click;
        this.checked = checked;
        this.modeLine = modeLine;
        // The copy is made only for a non-empty list, so arrayListOrig stays null otherwise; it
        // holds the same element objects, not clones.
        if (arrList != null && arrList.size() > 0) {
            arrayListOrig = new ArrayList<>();
            arrayListOrig.addAll(arrList);
        }
    }

    private void setClick() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDialogNormal.this.dismiss();
            }
        });
        // The watcher casts context to VMB20BaseActivity, so this dialog must be built with that
        // activity type or setClick throws ClassCastException.
        edtSearch.addTextChangedListener(new HipHopCapture((VMB20BaseActivity) context, edtSearch, Integer.MAX_VALUE, Enums.HIPHOP_TPYE.VIETNAMESE_SPACE_NUMBER) {
            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                // The base watcher runs first, then the current text goes to the adapter's filter;
                // with a null or empty list no adapter exists and the text is ignored.
                super.onTextChanged(text, start, lengthBefore, lengthAfter);
                if (adapter != null)
                    adapter.getFilter().filter(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isShowing()) {
            dismiss();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View contentView = mInflater.inflate(R.layout.dialog_list_normal, null, false);
        // Width is 85% of getWidth(), for example 918 px on a 1080 px screen, while the height
        // fills the parent.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(((int) getWidth() * 85) / 100, FrameLayout.LayoutParams.MATCH_PARENT);
        setContentView(contentView, lp);

        tvTitle = findViewById(R.id.tvTitle);
        ivClose = findViewById(R.id.ivClose);
        rvData = findViewById(R.id.rvSearch);
        edtSearch = findViewById(R.id.edtSearch);
        rvData.setLayoutManager(new LinearLayoutManager(context));
        rvData.setHasFixedSize(true);
        if (tvTitle != null && !Utils_String.isNullOrEmpty(title))
            tvTitle.setText(title);
        // No adapter is attached for a null or empty list, which leaves the RecyclerView blank and
        // the search filter inactive.
        if (arrList != null && arrList.size() > 0) {
            adapter = new AdapterDialogNormal(arrList, context, checked, modeLine, new IClick() {
                @Override
                public void Click(int position, Object item) {
                    // Dismiss comes first. The adapter then stores the picked position and
                    // redraws, and the caller's callback runs last, only when one was given.
                    ListDialogNormal.this.dismiss();
                    adapter.setPosition(position);
                    adapter.notifyDataSetChanged();
                    if (ListDialogNormal.this.click != null)
                        ListDialogNormal.this.click.Click(position, item);
                }
            });
            rvData.setAdapter(adapter);
        }
        // setClick must follow the findViewById calls because it dereferences ivClose and
        // edtSearch.
        setClick();
    }

    /**
     * Clearing the text fires the watcher, which refilters the adapter with an empty query;
     * calling this before onCreate throws because edtSearch is still null.
     */
    public void resetKeySearch() {
        edtSearch.setText("");
    }
}
