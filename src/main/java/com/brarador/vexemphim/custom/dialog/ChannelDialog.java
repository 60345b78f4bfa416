package com.brarador.vexemphim.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarador.vexemphim.adapter.ListDialogAdapter;
import com.brarador.vexemphim.data.Result;

/**
 * A list to choose one item from (city, invoice channel), with a search field over it. A tap
 * passes the item's message, detail, position in the full list and payload to onItemSelected.
 */
public abstract class ChannelDialog extends Dialog {
    private final TextView tvTitle;
    private final ListView listView;
    private ListDialogAdapter adapter;

    public ChannelDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvTitle = new TextView(context);
        listView = new ListView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tvTitle);
        EditText search = new EditText(getContext());
        search.setSingleLine(true);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        root.addView(search);
        root.addView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Result item = adapter.getFilteredFilms().get(position);
                onItemSelected(item.getMessage(), item.getDetail(), item.getStatus(), item.getPayload());
            }
        });
        setContentView(root);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setHeaderTitle(String title) {
        tvTitle.setText(title);
    }

    public void setAdapter(ListDialogAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setListAdapter(ListDialogAdapter adapter) {
        setAdapter(adapter);
    }

    public abstract void onItemSelected(String message, String detail, int position, Object payload);
}
