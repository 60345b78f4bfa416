/*
 * Provides a counter whose minus and plus buttons step a displayed integer by one within a minimum
 * and a maximum, reporting each step to an optional listener. The text in numberView is the only
 * live value: getCurrentNumber, the click handlers and refreshColors all parse it back, so it must
 * hold plain integer digits. BaseWidget's constructor inflates bh_item_number and calls initViews
 * before this class's field initializers and init run. init then applies the XML attributes, shows
 * the default number and colors the buttons through refreshColors.
 */
package com.ralleza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ralleza.R;

public class BHWidgetNumber extends BaseWidget {

    /**
     * These view fields have no initializer because initViews sets them during the BaseWidget
     * constructor; an initializer would run afterwards and reset them to null.
     */
    private TextView titleView, numberView, minusView, plusView;
    private String title;
    /**
     * These initializers run after initViews but before init, so the attribute values read in init
     * replace them. With the one-argument constructor init is skipped and these initial values
     * stay.
     */
    private int defaultNumber = -111111, minNumber = -111111, maxNumber = -111111, numberEndColor = 0xff000000, numberNextColor = 0xff000000, minusDisabledColor = 0xff888888, minusEnabledColor = 0xff000000, plusDisabledColor = 0xff888888, plusEnabledColor = 0xff000000;;
    private OnNumberChangeListener listener;

    public BHWidgetNumber(Context context) {
        super(context);
    }

    public BHWidgetNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BHWidgetNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BHWidgetNumber(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void setListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    private void init(Context context, AttributeSet attrs) {
        try {
            TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.BHWidgetNumber);

            if (typedArray != null) {
                title = typedArray.getString(R.styleable.BHWidgetNumber_bh_title);

                int titleFontSize = typedArray.getDimensionPixelSize(R.styleable.BHWidgetNumber_bh_titleFontSize, 0);
                if (titleFontSize > 0) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize);
                }

                boolean titleEnable = typedArray.getBoolean(R.styleable.BHWidgetNumber_bh_titleEnable, true);
                titleView.setVisibility(titleEnable ? View.VISIBLE : View.GONE);

                numberEndColor = typedArray.getColor(R.styleable.BHWidgetNumber_bh_numberEndColor, 0xff000000);
                numberNextColor = typedArray.getColor(R.styleable.BHWidgetNumber_bh_numberNextColor, 0xff000000);

                minusDisabledColor = typedArray.getColor(R.styleable.BHWidgetNumber_bh_buttonMinusDisenableColor, 0xff888888);
                minusEnabledColor = typedArray.getColor(R.styleable.BHWidgetNumber_bh_buttonMinusEnableColor, 0xff000000);
                plusDisabledColor = typedArray.getColor(R.styleable.BHWidgetNumber_bh_buttonPlusDisenableColor, 0xff888888);
                plusEnabledColor = typedArray.getColor(R.styleable.BHWidgetNumber_bh_buttonPlusEnableColor, 0xff000000);

                int numberFontSize = typedArray.getDimensionPixelSize(R.styleable.BHWidgetNumber_bh_numberFontSize, 0);
                if (numberFontSize > 0) {
                    numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberFontSize);
                }

                // Without attributes the counter starts at 1 with a range of 0 to 999.
                defaultNumber = typedArray.getInteger(R.styleable.BHWidgetNumber_bh_numberDefaultValue, 1);
                minNumber = typedArray.getInteger(R.styleable.BHWidgetNumber_bh_numberMinValue, 0);
                maxNumber = typedArray.getInteger(R.styleable.BHWidgetNumber_bh_numberMaxValue, 999);
            }

            if (title != null) titleView.setText(Html.fromHtml(title));
            // The default is shown as given even when it lies outside the min to max range;
            // nothing clamps it.
            numberView.setText(String.valueOf(defaultNumber));

            if (getCurrentNumber() == minNumber) minusView.setTextColor(minusDisabledColor);
            else minusView.setTextColor(minusEnabledColor);

            if (getCurrentNumber() == maxNumber) plusView.setTextColor(plusDisabledColor);
            else plusView.setTextColor(plusEnabledColor);

            // refreshColors sets the minus, plus and number colors again, replacing the two button
            // colors set just above.
            refreshColors();
        } catch (Exception ex) {
        }
    }//end-init


    @Override
    public final void initViews() {
        titleView = (TextView) findViewById(R.id.tvTitle);
        numberView = (TextView) findViewById(R.id.tvNumber);
        minusView = (TextView) findViewById(R.id.tvMinus);
        plusView = (TextView) findViewById(R.id.tvPlus);

        minusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus computes the value one below the shown number and applies it only when it
                // stays at or above minNumber. With min 0 and 1 shown, the first click shows 0 and
                // reports -1; a second click changes nothing and reports nothing.
                int temp = Integer.parseInt(numberView.getText().toString()) - 1;
                if (temp >= minNumber) {
                    numberView.setText(String.valueOf(temp));
                    if (listener != null) listener.onNumberChanged(-1);
                }
                refreshColors();
            }
        });
        plusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus mirrors minus against maxNumber and reports 1; colors are refreshed even
                // when the click is refused.
                int temp = Integer.parseInt(numberView.getText().toString()) + 1;
                if (temp <= maxNumber) {
                    numberView.setText(String.valueOf(temp));
                    if (listener != null) listener.onNumberChanged(1);
                }
                refreshColors();
            }
        });
    }//end-initViews

    @Override
    public int getLayoutId() {
        return R.layout.bh_item_number;
    }//end-getLayoutId

    public int getNumberDefault() {
        return defaultNumber;
    }//end-getNumberDefault
    /**
     * The default, min and max setters only store the value. The shown number and the button
     * colors stay as they are until the next click, setNumber or refreshColors call.
     */
    public void setNumberDefault(int defaultNumber) {
        this.defaultNumber = defaultNumber;
    }//end-setNumberDefault

    public int getMin() {
        return minNumber;
    }//end-getMin
    public void setMin(int minNumber) {
        this.minNumber = minNumber;
    }//end-setMin

    public int getMax() {
        return maxNumber;
    }//end-getMax
    public void setMax(int maxNumber) {
        this.maxNumber = maxNumber;
    }//end-setMax

    public void setTitle(String title) {
        if (titleView != null) titleView.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
    }//end-setTitle

    /**
     * Once initViews has found tvNumber this parses the displayed text, so defaultNumber is
     * returned only while numberView is null.
     */
    public int getCurrentNumber() {
        if (numberView != null) return Integer.parseInt(numberView.getText().toString());
        else return defaultNumber;
    }//end-getCurrentNumber

    /**
     * setNumber does not clamp to the range and does not call the listener; a value outside the
     * range leaves both buttons in their enabled colors.
     */
    public void setNumber(int number) {
        if (numberView != null) {
            numberView.setText(String.valueOf(number));
            refreshColors();
        }
    }//end-setNumber

    public static void refreshColors(BHWidgetNumber __this) {
        __this.refreshColors();
    }//end-refreshColors

    private void refreshColors() {
        // The minimum is tested first, so when min equals max the minus button is disabled and
        // plus stays enabled. The number uses numberEndColor only at the minimum and
        // numberNextColor everywhere else.
        if (getCurrentNumber() == minNumber) {
            minusView.setTextColor(minusDisabledColor);
            plusView.setTextColor(plusEnabledColor);
            numberView.setTextColor(numberEndColor);
        } else if (getCurrentNumber() == maxNumber) {
            minusView.setTextColor(minusEnabledColor);
            plusView.setTextColor(plusDisabledColor);
            numberView.setTextColor(numberNextColor);
        } else {
            minusView.setTextColor(minusEnabledColor);
            plusView.setTextColor(plusEnabledColor);
            numberView.setTextColor(numberNextColor);
        }
    }//end-refreshColors

    /**
     * These static accessors give callers holding an instance its private number view, bounds and
     * listener.
     */
    public static TextView getNumberView(BHWidgetNumber __this) {
        return __this.numberView;
    }//end-getNumberView

    public static int getMinNumber(BHWidgetNumber __this) {
        return __this.minNumber;
    }//end-getMinNumber

    public static int getMaxNumber(BHWidgetNumber __this) {
        return __this.maxNumber;
    }//end-getMaxNumber

    public static OnNumberChangeListener getListener(BHWidgetNumber __this) {
        return __this.listener;
    }//end-getListener

    /**
     * onNumberChanged receives the step that was applied, -1 from minus and 1 from plus, never the
     * resulting number.
     */
    public interface OnNumberChangeListener {
        void onNumberChanged(int value);
    }//end-OnNumberChangeListener
}
