/*
 * Compound labeled field that reads hint text, value text and icon choices from XML attributes in
 * its constructors, then binds its hint, text and icon child views once inflation finishes.
 * setText drives the layout: it toggles which child views show, resizes the hint and resets
 * padding depending on whether the hint and the text are empty. Alongside the shown text it holds
 * a separate string value set by callers, and saves both through a Bundle in SavedState so they
 * survive recreation. Child views are looked up only in onFinishInflate, so the view setters and
 * getters must not run before inflation ends.
 */
package com.brarador.qr;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public class QRGTextView extends LinearLayout {

    private TextView hintView, textView;
    private AttributeSet attrs;
    private String hintText;
    private String textValue;
    private int iconRes;
    private boolean hasIcon;
    private String value;
    private ImageView iconView;
    private int hintIconRes;

    public QRGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(attrs);
    }

    /**
     * Runs from every constructor before children exist, so it only stores attribute values for
     * onFinishInflate to apply. The icon falls back to down_qr when gr_icon is absent, and
     * gr_has_icon defaults to true, so an icon shows unless turned off.
     */
    private void readAttrs(AttributeSet attrs) {
        this.attrs = attrs;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GTextView);
        hintText = a.getString(R.styleable.GTextView_gr_hint);
        textValue = a.getString(R.styleable.GTextView_gr_text);
        iconRes = a.getResourceId(R.styleable.GTextView_gr_icon, R.drawable.down_qr);
        // hintIconRes stays 0 when the attribute is missing, and onFinishInflate treats 0 as no
        // hint icon.
        if (a.hasValue(R.styleable.GTextView_gr_hint_icon)) {
            hintIconRes = a.getResourceId(R.styleable.GTextView_gr_hint_icon, 0);
        }
        hasIcon = a.getBoolean(R.styleable.GTextView_gr_has_icon, true);
        a.recycle();
    }

    /**
     * The inflated layout must contain views with ids hint, text and icon. The initial text goes
     * through setText so the visibility, size and padding rules apply; with no text attribute that
     * step is skipped and the children keep their layout state.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        hintView = (TextView) findViewById(R.id.hint);

        textView = (TextView) findViewById(R.id.text);

        iconView = findViewById(R.id.icon);

        if (!TextUtils.isEmpty(hintText)) {
            hintView.setText(hintText);
        }

        if (!TextUtils.isEmpty(textValue)) {
            setText(textValue);
        }

        if (hasIcon) {
            iconView.setImageDrawable(TintUtils.getDrawable(getContext(), iconRes));
        }
        if (hintIconRes > 0) {
            hintView.setCompoundDrawablesWithIntrinsicBounds(hintIconRes, 0, 0, 0);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public QRGTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public QRGTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttrs(attrs);
    }

    public String getHint() {
        // the hint is shown as the text of the hint view
        return hintView.getText().toString().trim();
    }

    public String getText() {
        return textView.getText().toString().trim();
    }

    public String getValue() {
        return value;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // now that all the information in the savedstate is there, we can
        // restore remaining state
        if (savedState.extras != null) {
            // Text is restored before value because setText clears the value when the text is
            // empty and a hint is shown.
            setText(savedState.extras.getString("text"));
            setValue(savedState.extras.getString("value"));

        }
    }

    /**
     * Stores the trimmed shown text and the separate value under the keys text and value, which
     * onRestoreInstanceState reads back.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);

        // add all necessary information to the savedstate..
        savedState.extras = new Bundle();
        savedState.extras.putString("text", getText());
        savedState.extras.putString("value", value);

        return savedState;
    }

    /**
     * Only sets and shows the hint; font size and padding are changed by setText, not here.
     */
    public void setHint(String hintText) {
        hintView.setText(hintText);
        hintView.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses one of three states. With no hint text, the hint is hidden, the text shown and
     * group_tv_padding used. With a hint and non-empty text, both show, the hint shrinks to
     * font_descript_size and padding_active_floating_gtv is used. With a hint and empty or null
     * text, the value is cleared, the text hidden and the hint grows to font_main_size with
     * group_tv_padding. Left and right padding are padding_left_floating_tv in all three.
     */
    public void setText(String text) {
        textView.setText(text);

        if (TextUtils.isEmpty(hintView.getText())) {

            hintView.setVisibility(GONE);

            textView.setVisibility(VISIBLE);

            int paddingUse = getContext().getResources().getDimensionPixelSize(R.dimen.group_tv_padding);
            int paddingLeft = getContext().getResources().getDimensionPixelSize(R.dimen.padding_left_floating_tv);
            this.setPadding(
                    paddingLeft, paddingUse, paddingLeft, paddingUse
            );
        } else {
            if (!TextUtils.isEmpty(text)) {

                textView.setVisibility(VISIBLE);

                hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getContext().getResources().getDimension(R.dimen.font_descript_size)
                );
                int higher = getContext().getResources().getDimensionPixelSize(R.dimen.padding_active_floating_gtv);
                int paddingLeft = getContext().getResources().getDimensionPixelSize(R.dimen.padding_left_floating_tv);
                this.setPadding(
                        paddingLeft, higher, paddingLeft, higher
                );
            } else {

                setValue(null);

                textView.setVisibility(GONE);

                hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getContext().getResources().getDimension(R.dimen.font_main_size)
                );
                int paddingUse = getContext().getResources().getDimensionPixelSize(R.dimen.group_tv_padding);
                int paddingLeft = getContext().getResources().getDimensionPixelSize(R.dimen.padding_left_floating_tv);
                this.setPadding(
                        paddingLeft, paddingUse, paddingLeft, paddingUse
                );

            }
        }
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Carries the field's extra state as a Bundle after the superclass state; the Parcel
     * constructor and writeToParcel must read and write in the same order.
     */
    public static class SavedState extends BaseSavedState {
        Bundle extras;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            extras = in.readBundle();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeBundle(extras);
        }

        /**
         * Android calls this creator to rebuild a SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

}
