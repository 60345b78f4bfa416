/*
 * Wraps an editable form row, found by id inside a given view, made of an EditText with an info
 * label, an optional trailing icon and a bottom line. initView looks up the children, makes the
 * field visible and sends icon clicks to the subclass through onClickContent. While isFoucus is
 * true, every focus change resets the field's background to the gray bottom line. The setters
 * configure the field's text, hint, input rules and layout, and edtContent and bottomLine are also
 * public, so callers may change them directly.
 */
package com.brarador.ticketlib.Component;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_String;
import com.telviren.idg.sdk.MiscUtils;

public abstract class VMB20ThongTinInput {
    Context context;
    public View bottomLine;
    public EditText edtContent;
    public String InfoContent;
    public boolean isFoucus;
    private ImageView ivSrc;
    private LinearLayout linEdtContent;
    private TextView tvInfoContent;
    private final LinearLayout convertView;

    /**
     * Enables the background reset in the focus listener; the flag is read on each focus change,
     * so it can be toggled at any time.
     */
    public void setFoucus(boolean foucus) {
        isFoucus = foucus;
    }

    public VMB20ThongTinInput(Context context, View view, int id) {
        this.context = context;
        convertView = view.findViewById(id);
        initView();
    }

    private void initView() {
        tvInfoContent = convertView.findViewById(R.id.tvInfoContent);

        bottomLine =  convertView.findViewById(R.id.bottomLine);
        edtContent = convertView.findViewById(R.id.edtContent);
        linEdtContent = (LinearLayout) convertView.findViewById(R.id.linEdtContent);
        ivSrc = (ImageView) convertView.findViewById(R.id.ivSrc);
        edtContent.setVisibility(View.VISIBLE);
        ivSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickContent();
            }
        });

        edtContent.setVisibility(View.VISIBLE);
        edtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFavorite) {
                if (isFoucus) {
                    linEdtContent.setBackgroundResource(R.drawable.vmb20_line_bottom_gray);
                }
            }
        });
    }

    public String getContent() {
        return MiscUtils.getTrimmedText(edtContent);
    }

    public void setHintEdt(String s) {
        edtContent.setHint(s);
        edtContent.setHintTextColor(context.getResources().getColor(R.color.vmb20_gray7));
    }

    public void setImageResource(int resource) {
        // -1 is the sentinel for no icon; any other value is shown as an image resource.
        if (resource == -1) {
            ivSrc.setVisibility(View.GONE);
        } else {
            ivSrc.setImageResource(resource);
            ivSrc.setVisibility(View.VISIBLE);
        }

    }

    public void setInputType(int type) {
        edtContent.setInputType(type);
        // Only an exact match turns off single-line mode. A combined type such as TYPE_CLASS_TEXT
        // | TYPE_TEXT_FLAG_MULTI_LINE (0x20001) differs from the flag alone (0x20000) and leaves
        // the field as setInputType configured it.
        if (type == InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
            edtContent.setSingleLine(false);
        }
    }

    public void setMarginBody(int l, int t, int r, int b) {
        // New params replace the view's existing ones, so width and height become MATCH_PARENT
        // whatever the layout set.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(l, t, r, b);
        convertView.setLayoutParams(params);
    }

    public EditText getEdtContent() {return edtContent;}

    public abstract void onClickContent();
    public void setBackgoundEdtContent(int id) {
        linEdtContent.setBackgroundResource(id);
    }
    public void setBackgroundLlContent(int id) {
        linEdtContent.setBackgroundResource(id);
    }

    public void setBoldEdittext() {
        edtContent.setTypeface(edtContent.getTypeface(), Typeface.BOLD);
    }

    public void setEdtContent(String content) {
        if (Utils_String.isNullOrEmpty(content)) content = "";
        edtContent.setText(content);
    }

    public void setEdtContentHintColor(int color) {
      // Expects a color resource id, resolved through the stored context, not a color int.
      edtContent.setHintTextColor(ContextCompat.getColor(context,color));
    }

    public void setEnableEdtContent(boolean b) {
        edtContent.setEnabled(b);
    }

    public void setInputFilter(InputFilter[] inputFilter) {
        edtContent.setFilters(inputFilter);
    }

    public void setMaxLenghtContent(int l) {
        // Replaces all existing filters, including any set by setInputFilter; calling
        // setInputFilter afterwards removes this length limit in turn.
        edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(l)});
    }

    public void setPaddingContent(int l, int t, int r, int b) {
        edtContent.setPadding(l, t, r, b);
    }
    public  void setTextChangeListener(TextWatcher textChangeListener){
        // Adds a watcher without removing earlier ones, so repeated calls stack watchers on the
        // same field.
        edtContent.addTextChangedListener(textChangeListener);

    }

    public void setTvInfoContent(String value) {
        if (Utils_String.isNullOrEmpty(value)) value = "";
        tvInfoContent.setText(Html.fromHtml(value,Html.FROM_HTML_MODE_LEGACY));
    }


    public void setVisibility(int i) {
        convertView.setVisibility(i);
    }

    public void showBottomLine(boolean isShow) {
        bottomLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


}
