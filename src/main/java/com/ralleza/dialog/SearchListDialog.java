/*
 * Shows a list dialog with a title, a cancel button, and a search box that filters the adapter as
 * the user types or presses search. Title and adapter can be set before the views exist: the
 * setters store them and onCreate applies them, while later calls update the views directly. The
 * search row is shown only when the adapter has six or more items, a check made in setAdapter,
 * onCreate and show. A tapped row is looked up in the adapter's filtered list and passed to
 * onItemPicked, which subclasses override.
 */
package com.ralleza.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralleza.R;
import com.ralleza.adapter.ItemAdapter;
import com.ralleza.custom.CustomEditText;
import com.ralleza.custom.CustomTextView;
import com.ralleza.model.MarkerItem;

public class SearchListDialog extends BaseDialog {
    /**
     * A titleResId of 0 means no resource title was set.
     */
    private int titleResId = 0;
    private String titleString = null;

    private CustomTextView titleText;
    private CustomTextView cancelButton;
    private CustomEditText searchEdit;
    private ListView listView;
    private ItemAdapter adapter;

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public SearchListDialog(Context context) {
        super(context);
        init();
    }

    public SearchListDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
    }

    /**
     * Does nothing when no view has focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus != null)
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * Before onCreate, listView is null and the adapter is only stored for onCreate to attach. Six
     * or more items show the search row, so five hide it.
     */
    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        if (listView != null) {
            if (this.adapter.getCount() >= 6)
                findViewById(R.id.llSearch).setVisibility(View.VISIBLE);
            else {
                findViewById(R.id.llSearch).setVisibility(View.GONE);
            }
            listView.setAdapter(this.adapter);
        }
    }

    public void setTitleText(String _title) {
        this.titleString = _title;
        if (titleText != null)
            this.titleText.setText(this.titleString);
    }

    /**
     * Hook that receives the tapped item's title, description, position and payload; empty by
     * default.
     */
    public void onItemPicked(String phone, String date, int registrationMonth, Object payload) {
    }

    public void clearSearch() {
        if (searchEdit != null)
            this.searchEdit.setText("");
    }

    /**
     * Final, so subclasses cannot change the view setup. setCancelable(false) stops the back key
     * and outside taps from dismissing the dialog, leaving the cancel button as the way out.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bh_dialog_list);
        setCancelable(false);

        titleText = findViewById(R.id.title_text);
        cancelButton = findViewById(R.id.tvHuy);
        listView = findViewById(R.id.recycler_view);
        searchEdit = findViewById(R.id.edtSearch);

        // The search key filters with the current text and consumes the action; other actions fall
        // through.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (adapter != null)
                        adapter.filter(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Filters on every change, including when clearSearch sets the text to empty.
            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null)
                    adapter.filter(searchEdit.getText().toString());
            }
        });

        // The string title is applied after the resource title, so it wins when both were set.
        if (titleResId != 0)
            this.titleText.setText(titleResId);
        if (titleString != null)
            this.titleText.setText(titleString);
        if (adapter != null)
            listView.setAdapter(adapter);

        if (this.adapter != null && this.adapter.getCount() >= 6)
            findViewById(R.id.llSearch).setVisibility(View.VISIBLE);
        else {
            findViewById(R.id.llSearch).setVisibility(View.GONE);
        }

        // The position indexes the filtered list, matching what the list shows after a search; the
        // keyboard is hidden first.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
                hideKeyboard();
                MarkerItem _item = adapter.getFilteredItems().get(_position);
                onItemPicked(_item.getTitle(), _item.getDescription(), _item.getPosition(), _item.getPayload());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                dismiss();
            }
        });
    }

    /**
     * Stores the id so onCreate can apply it when this is called before the view exists.
     */
    @Override
    public void setTitle(int resId) {
        this.titleResId = resId;
        if (this.titleText != null)
            this.titleText.setText(this.titleResId);
    }

    /**
     * super.show creates the dialog the first time, so the views exist when the search row is
     * toggled here.
     */
    @Override
    public void show() {
        super.show();
        if (adapter != null && adapter.getCount() >= 6)
            findViewById(R.id.llSearch).setVisibility(View.VISIBLE);
        else {
            findViewById(R.id.llSearch).setVisibility(View.GONE);
        }
    }
}
