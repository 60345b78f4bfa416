/*
 * Attaches a caller's TextWatcher to the search field edtSearch1 inside the container found by id,
 * so the caller sees every edit of that field.
 */
package com.brarador.ticketlib.Component;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brarador.ticketlib.R;

public abstract class item_editSearch {

    private EditText edtSearch;
    private LinearLayout convertView;

    public item_editSearch(View parent, int idLayout, TextWatcher textWatcher) {
        convertView = parent.findViewById(idLayout);

        edtSearch = convertView.findViewById(R.id.edtSearch1);
        edtSearch.addTextChangedListener(textWatcher);
        setClick();
    }

    private void setClick() {

    }

}
