/*
 * Wraps a row found by id inside a given view that shows a read-only value, an info label, an icon
 * and an optional bottom line. The constructor looks up the children first and only then attaches
 * the click handler, since setClick needs llContent. Clicks on the content row go to the subclass
 * through onClickContent, and the remaining methods restyle or fill single children.
 */
package com.brarador.ticketlib.Component;

import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_String;

public abstract class VMB20ThongTinDropBox {
    private View bottomLine;
    private ImageView ivContent;
    public LinearLayout llContent;
    private TextView tvContent;

    private TextView tvInfoContent;
    private final LinearLayout convertView;

    public VMB20ThongTinDropBox(View view, int id) {
        convertView = view.findViewById(id);
        initView();
        setClick();
    }

    private void initView() {
        tvInfoContent = convertView.findViewById(R.id.tvInfoContent);
        tvContent = convertView.findViewById(R.id.tvContent);
        ivContent = convertView.findViewById(R.id.ivContent);
        llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
        bottomLine =  convertView.findViewById(R.id.bottomLine);
    }

    public void setColorTvContent(int color) {
        // Text and hint share one color, so an empty row and a filled row look the same color.
        tvContent.setTextColor(color);
        tvContent.setHintTextColor(color);
    }

    public void setHintTvContent(String text) {
        tvContent.setHint(text);
    }

    public void setHintTvContent(String text, int color) {
        tvContent.setHint(text);
        tvContent.setHintTextColor(color);

    }

    private void setClick() {
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickContent();
            }
        });
    }

    /**
     * Returns the shown text, not the hint, so an empty row gives an empty string.
     */
    public String getContent() {
        return tvContent.getText().toString();
    }

    public  abstract void onClickContent();

    public void setBackgroundLlContent(int color) {
        // Takes a drawable or color resource id, not a color int.
        llContent.setBackgroundResource(color);
    }

    public void setBoldTextView() {
        // Keeps the current font family and only adds bold.
        tvContent.setTypeface(tvContent.getTypeface(), Typeface.BOLD);
    }

    public void setColorTvInfoContent(int color) {
        tvInfoContent.setTextColor(color);
    }

    public void setPaddingContent(int l, int t, int r, int b) {
        tvContent.setPadding(l, t, r, b);
    }

    public void setPaddingFrameLayout(int l, int t, int r, int b) {
        convertView.setPadding(l, t, r, b);
    }

    public void setSrcIvContent(int ic) {
        ivContent.setImageResource(ic);
    }

    public void setTextTvContent(String text) {
        tvContent.setText(text);
    }

    public void setTvInfoContent(String value) {
        // Null or empty input becomes an empty string so fromHtml always gets text; the value is
        // parsed as legacy HTML, so tags such as bold show as styling.
        if (Utils_String.isNullOrEmpty(value)) value = "";
        tvInfoContent.setText(Html.fromHtml(value,Html.FROM_HTML_MODE_LEGACY));
    }

    public void setVisibility(int i) {
        convertView.setVisibility(i);
    }

    public void setVisibilityTvInfoContent(int i) {
        tvInfoContent.setVisibility(i);
    }

    public void showBottomLine(boolean isShow) {
        bottomLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

}
