/*
 * Stepper widget that shows an integer in tvNumber with minus and plus buttons. Each click parses
 * the shown text and moves it by one if the result stays within min and max. It then tells the
 * listener which step was taken. Once the views are bound, the shown text is the current value;
 * defaultNumber, min and max are plain fields read by initViews and the click handlers.
 */
package com.brarador.vexemphim.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brarador.vexemphim.R;

public class NumberWidget extends BaseWidget {

    // -111111 marks a value that has not been set
    private int defaultNumber = -111111;
    private int min = -111111;
    private int max = -111111;

    public NumberWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NumberWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NumberWidget(Context context) {
        super(context);
    }

    public interface OnNumberChangeListener {
        void onNumberChanged(int change);
    }


    private OnNumberChangeListener listener;
    private TextView numberView;

    /**
     * Reads the value back from the text, so any text given to setText must be a plain integer or
     * parseInt throws NumberFormatException. Before the views are bound it returns defaultNumber
     * instead.
     */
    public int getCurrentNumber() {
        if (numberView != null) {
            String number = numberView.getText().toString();
            return Integer.parseInt(number);
        } else {
            return defaultNumber;
        }
    }

    /**
     * Only changes the field; the shown text is not updated by this call.
     */
    public void setNumberDefault(int number) {
        this.defaultNumber = number;
    }

    public void setListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getNumberDefault() {
        return defaultNumber;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public void setText(String text) {
        if (numberView != null) {
            numberView.setText(text);
        }
    }

    @Override
    public void initViews() {
        // Any field still holding the -111111 marker gets a fallback here: 1 for the default, 1
        // for min and 999 for max.
        if (defaultNumber == -111111) {
            defaultNumber = 1;
        }
        if (min == -111111) {
            min = 1;
        }
        if (max == -111111) {
            max = 999;
        }
        numberView = findViewById(R.id.tvNumber);
        numberView.setText(String.valueOf(defaultNumber));
        TextView minusView = findViewById(R.id.tvMinus);
        TextView plusView = findViewById(R.id.tvPlus);

        minusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = Integer.parseInt(numberView.getText().toString());
                // Bounds are inclusive: with min 1 and text "1", the check 0 >= 1 fails and the
                // click does nothing, while text "5" becomes "4".
                if (number - 1 >= min) {
                    numberView.setText(number - 1 + "");
                    OnNumberChangeListener listener = NumberWidget.this.listener;
                    if (listener != null) {
                        // The listener receives the step (-1), not the new value.
                        listener.onNumberChanged(-1);
                    }
                }
            }
        });

        plusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = Integer.parseInt(numberView.getText().toString());
                // With max 999, text "998" becomes "999", and further plus clicks are ignored.
                if (number + 1 <= max) {
                    numberView.setText(number + 1 + "");
                    OnNumberChangeListener listener = NumberWidget.this.listener;
                    if (listener != null) {
                        listener.onNumberChanged(1);
                    }
                }
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.vxp_item_number;
    }
}
