/*
 * A drop-down row made of a title, a value line and left and right icons, inflated by BaseWidget.
 * BaseWidget's constructor inflates the layout and calls findViewIdControl, so the views already
 * exist when config applies the XML attributes. Clicks on the container go to a listener that can
 * be set at any time. The single-argument constructor never runs config, so it shows the layout
 * exactly as inflated.
 */
package com.brarador.ticketlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.VMB20ThemeUtils;

public class DropDownWidget extends BaseWidget {

    /**
     * The view fields have no initializers on purpose. They are assigned inside the superclass
     * constructor, and an explicit initializer such as null would run after that and wipe them.
     */
    private ImageView ivImageLeft;
    private ImageView ivImageDropDown;
    private TextView tvTitle;
    private TextView tvValue;
    private LinearLayout llContains;
    private String title;
    private String value;
    private String valueHint;
    private View.OnClickListener listener;

    public DropDownWidget(Context context) {
        super(context);
    }

    /**
     * Any exception is logged and stops the remaining steps, so the attributes after the failing
     * one are not applied. The title, value and hint are applied last, as HTML.
     */
    private void config(Context context, AttributeSet attrs) {
        try {
            TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.DropDownWidget);
            if (a != null) {
                title = a.getString(R.styleable.DropDownWidget_title);

                // Sizes default to 0, and only a positive pixel size overrides the layout's text
                // size.
                int titleFontSize = a.getDimensionPixelSize(R.styleable.DropDownWidget_titleFontSize, 0);
                if (titleFontSize > 0)
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize);

                boolean titleEnable = a.getBoolean(R.styleable.DropDownWidget_titleEnable, true);
                tvTitle.setVisibility(titleEnable ? VISIBLE : GONE);

                int titleColor = a.getColor(R.styleable.DropDownWidget_titleColor, Color.BLACK);
                tvTitle.setTextColor(titleColor);

                value = a.getString(R.styleable.DropDownWidget_value);
                valueHint = a.getString(R.styleable.DropDownWidget_valueHint);

                int valueFontSize = a.getDimensionPixelSize(R.styleable.DropDownWidget_valueFontSize, 0);
                if (valueFontSize > 0)
                    tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueFontSize);

                // This shows or hides the parent of the value text, not the text view alone, so
                // the whole value row collapses.
                boolean valueEnable = a.getBoolean(R.styleable.DropDownWidget_valueEnable, true);
                ((View) tvValue.getParent()).setVisibility(valueEnable ? VISIBLE : GONE);

                int valueColor = a.getColor(R.styleable.DropDownWidget_valueColor, Color.BLACK);
                tvValue.setTextColor(valueColor);

                int valueHintColor = a.getColor(R.styleable.DropDownWidget_valueHintColor, Color.BLACK);
                tvValue.setHintTextColor(valueHintColor);

                // The margin is applied as top padding on the value's parent, and that call sets
                // the parent's other paddings to 0. For example, 8px gives padding 0, 8, 0, 0.
                int valueMarginTop = a.getDimensionPixelSize(R.styleable.DropDownWidget_valueMarginTop, 0);
                if (valueMarginTop > 0)
                    ((View) tvValue.getParent()).setPadding(0, valueMarginTop, 0, 0);

                // A missing attribute gives resource id 0. The image from the layout is kept
                // whenever the lookup returns null.
                int iconLeft = a.getResourceId(R.styleable.DropDownWidget_imageLeft, 0);
                Drawable drawableLeft = VMB20ThemeUtils.getDrawable(getContext(), iconLeft);
                if (drawableLeft != null) {
                    ivImageLeft.setImageDrawable(drawableLeft);
                }
                boolean imageLeftEnable = a.getBoolean(R.styleable.DropDownWidget_imageLeftEnable, true);
                ivImageLeft.setVisibility(imageLeftEnable ? VISIBLE : GONE);

                int imageLeftSize = a.getDimensionPixelSize(R.styleable.DropDownWidget_imageLeftSize, 0);
                // The params start as WRAP_CONTENT and become a square only for a positive size,
                // for example 48px gives 48 by 48. Either way the margins are set on them and
                // applied below, so any size set in the layout is replaced.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (imageLeftSize > 0) {
                    lp = new LinearLayout.LayoutParams(imageLeftSize, imageLeftSize);
                    ivImageLeft.setLayoutParams(lp);
                }

                int imageLeftMarginLeft = a.getDimensionPixelSize(R.styleable.DropDownWidget_imageLeftMarginLeft, 0);
                int imageLeftMarginTop = a.getDimensionPixelSize(R.styleable.DropDownWidget_imageLeftMarginTop, 0);
                int imageLeftMarginRight = a.getDimensionPixelSize(R.styleable.DropDownWidget_imageLeftMarginRight, 0);
                int imageLeftMarginBottom = a.getDimensionPixelSize(R.styleable.DropDownWidget_imageLeftMarginBottom, 0);

                lp.setMargins(imageLeftMarginLeft, imageLeftMarginTop, imageLeftMarginRight, imageLeftMarginBottom);

                ivImageLeft.setLayoutParams(lp);

                int iconDropDown = a.getResourceId(R.styleable.DropDownWidget_imageDropDown, 0);
                Drawable drawableDropDown = VMB20ThemeUtils.getDrawable(getContext(), iconDropDown);
                if (drawableDropDown != null) {
                    ivImageDropDown.setImageDrawable(drawableDropDown);
                }
                boolean imageDropDownEnable = a.getBoolean(R.styleable.DropDownWidget_imageDropDownEnable, true);
                ivImageDropDown.setVisibility(imageDropDownEnable ? VISIBLE : GONE);

                // The right-hand icon uses the same rules as the left one: WRAP_CONTENT unless a
                // positive size is given, plus the four margins.
                int imageDropDownSize = a.getDimensionPixelSize(R.styleable.DropDownWidget_imageDropDownSize, 0);
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (imageDropDownSize > 0) {
                    lp = new LinearLayout.LayoutParams(imageDropDownSize, imageDropDownSize);
                    ivImageDropDown.setLayoutParams(lp);
                }

                int imageDropDownMarginLeft = a.getDimensionPixelSize(R.styleable.DropDownWidget_imageDropDownMarginLeft, 0);
                int imageDropDownMarginTop = a.getDimensionPixelSize(R.styleable.DropDownWidget_imageDropDownMarginTop, 0);
                int imageDropDownMarginRight = a.getDimensionPixelSize(R.styleable.DropDownWidget_imageDropDownMarginRight, 0);
                int imageDropDownMarginBottom = a.getDimensionPixelSize(R.styleable.DropDownWidget_imageDropDownMarginBottom, 0);

                lp.setMargins(imageDropDownMarginLeft, imageDropDownMarginTop, imageDropDownMarginRight, imageDropDownMarginBottom);

                ivImageDropDown.setLayoutParams(lp);


            }
            // Runs even when the attribute array is null; a missing title, value or hint keeps
            // the layout text as it is.
            if (title != null)
                tvTitle.setText(Html.fromHtml(title));
            // The strings are parsed as HTML, so markup such as bold tags is rendered rather than
            // shown as text.
            if (value != null)
                tvValue.setText(Html.fromHtml(value));
            if (valueHint != null)
                tvValue.setHint(Html.fromHtml(valueHint));
        } catch (Exception e) {
            LogTicket.e(getClass().getSimpleName(), e);
        }

    }

    /**
     * This is called from BaseWidget.initView during the superclass constructor, before any
     * DropDownWidget constructor code runs.
     */
    @Override
    public void findViewIdControl() {
        ivImageLeft = findViewById(R.id.ivImageLeft);
        ivImageDropDown = findViewById(R.id.ivImageDropDown);
        tvTitle = findViewById(R.id.tvTitle);
        tvValue = findViewById(R.id.tvValue);
        llContains = findViewById(R.id.llContains);
        // The click handler reads listener only when a click happens, so
        // setOnContainsClickListener works whether it is called before or after inflation.
        llContains.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(v);
            }
        });
    }

    /**
     * The text is parsed as HTML, like the XML title. A null view, which happens when the layout
     * lacks the id, makes this do nothing.
     */
    public void setTitleText(String s) {
        if (tvTitle != null)
            tvTitle.setText(Html.fromHtml(s));
    }

    public void setValueText(String s) {
        if (tvValue != null)
            tvValue.setText(Html.fromHtml(s));
    }

    /**
     * Khai báo Contructor
     *
     * @param context
     * @param attrs
     */
    public DropDownWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super, which has already inflated the layout and bound the views that
        // config writes to.
        config(context, attrs);
    }

    /**
     * Contructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public DropDownWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        config(context, attrs);
    }

    public DropDownWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        config(context, attrs);
    }


    /**
     * This is called from the superclass constructor before this class's fields are set, so it
     * must not read instance state.
     */
    @Override
    public int getLayoutId() {
        return R.layout.vmb20_item_drop_down;
    }

    /**
     * Only one listener is kept, and passing null makes container clicks do nothing.
     */
    public void setOnContainsClickListener(OnClickListener l) {
        this.listener = l;
    }
}
