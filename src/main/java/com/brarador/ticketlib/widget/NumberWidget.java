/*
 * Stepper view that shows an integer between a minimum and a maximum, with minus and plus text
 * buttons and an optional HTML title. The constructors that take an AttributeSet call config,
 * which reads styled attributes for sizes, colors and the start, minimum and maximum values; the
 * Context-only constructor skips it. findViewIdControl binds the four TextViews and attaches the
 * click handlers. Once the views are bound, the number's text holds the current value.
 * getCurrentNumber parses that text, and each click rewrites it within bounds, reports a step of
 * -1 or +1 to the INumber listener, and calls notifiValueChanged to recolor the buttons and the
 * number.
 */
package com.brarador.ticketlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.LogTicket;

public class NumberWidget extends BaseWidget {
	private TextView tvNumber,tvMinus, tvPlus, tvTitle;
	// data
	private int numberDefault = -111111;
	private int min = -111111;
	private int max = -111111;
	private String title;
	/**
	 * The number uses the end color at the minimum and the next color otherwise; a button shows
	 * its disabled color when the value sits at that button's bound.
	 */
	private int numberEndColor = Color.BLACK,
			numberNextColor = Color.BLACK,buttonMinusDisenableColor =Color.GRAY,
			buttonMinusEnableColor=Color.BLACK,buttonPlusDisenableColor=Color.GRAY,buttonPlusEnableColor=Color.BLACK;

	// listener
	private INumber listener;

	public NumberWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		config(context, attrs);
	}

	public NumberWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		config(context, attrs);
	}

	public NumberWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		config(context, attrs);
	}

	/**
	 * Skips config, so min, max and numberDefault keep the -111111 marker until their setters are
	 * called.
	 */
	public NumberWidget(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.vmb20_item_number;
	}

	/**
	 * Uses the views bound by findViewIdControl, so they must already be set; an exception from
	 * any step is logged and the steps after it are skipped.
	 */
	private void config(Context context, AttributeSet attrs) {
	try {
			TypedArray attrArray = mContext.obtainStyledAttributes(attrs, R.styleable.NumberWidget);
			if (attrArray != null) {
				title = attrArray.getString(R.styleable.NumberWidget_title);
				int dimensionTitle = attrArray.getDimensionPixelSize(R.styleable.NumberWidget_titleFontSize, 0);
				if (dimensionTitle > 0) {
					tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionTitle);
				}
				boolean isShowTitle = attrArray.getBoolean(R.styleable.NumberWidget_titleEnable, true);
				tvTitle.setVisibility(isShowTitle ? VISIBLE : GONE);

				// When Constant.isNA is set, the NamA variants of the two number colors are read
				// in place of the plain ones.
				if (Constant.isNA) {
					numberEndColor = attrArray.getColor(R.styleable.NumberWidget_numberEndColorNamA, Color.BLACK);
					numberNextColor = attrArray.getColor(R.styleable.NumberWidget_numberNextColorNamA, Color.BLACK);
				} else {
					numberEndColor = attrArray.getColor(R.styleable.NumberWidget_numberEndColor, Color.BLACK);
					numberNextColor = attrArray.getColor(R.styleable.NumberWidget_numberNextColor, Color.BLACK);
				}
				buttonMinusDisenableColor =attrArray.getColor(R.styleable.NumberWidget_buttonMinusDisenableColor, Color.GRAY);
				buttonMinusEnableColor =attrArray.getColor(R.styleable.NumberWidget_buttonMinusEnableColor, Color.BLACK);
				buttonPlusDisenableColor =attrArray.getColor(R.styleable.NumberWidget_buttonPlusDisenableColor, Color.GRAY);
				buttonPlusEnableColor =attrArray.getColor(R.styleable.NumberWidget_buttonPlusEnableColor, Color.BLACK);



				int dimensionNumber = attrArray.getDimensionPixelSize(R.styleable.NumberWidget_numberFontSize, 0);
				if (dimensionNumber > 0) {
					tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionNumber);
				}
				// Each missing attribute takes its own default: start 1, min 0, max 999.
				numberDefault = attrArray.getInteger(R.styleable.NumberWidget_numberDefaultValue, 1);
				min = attrArray.getInteger(R.styleable.NumberWidget_numberMinValue, 0);
				max = attrArray.getInteger(R.styleable.NumberWidget_numberMaxValue, 999);
			}
			if (title != null) tvTitle.setText(Html.fromHtml(title));
			tvNumber.setText(String.valueOf(numberDefault));
			if (getCurrentNumber() == min) {
				tvMinus.setTextColor(buttonMinusDisenableColor);
			} else {
				tvMinus.setTextColor(buttonMinusEnableColor);
			}
			if (getCurrentNumber() == max) {
				tvPlus.setTextColor(buttonPlusDisenableColor);
			} else {
				tvPlus.setTextColor(buttonPlusEnableColor);
			}
			// Recomputes the button and number colors together, so the number color is also set
			// from the start value.
			notifiValueChanged();
		} catch (Exception e) {
			LogTicket.e(getClass().getSimpleName(), e);
		}
	}

	/**
	 * The min test comes first, so when min equals max the value counts as at min: minus is
	 * disabled and plus enabled. With min 0 and max 999, value 0 gives a disabled minus and an
	 * end-colored number, 999 a disabled plus, and 5 leaves both buttons enabled.
	 */
	private void notifiValueChanged() {
		if (getCurrentNumber() == min) {
			tvMinus.setTextColor(buttonMinusDisenableColor);
			tvPlus.setTextColor(buttonPlusEnableColor);
			tvNumber.setTextColor(numberEndColor);
		} else if (getCurrentNumber() == max) {
			tvMinus.setTextColor(buttonMinusEnableColor);
			tvPlus.setTextColor(buttonPlusDisenableColor);
			tvNumber.setTextColor(numberNextColor);
			tvNumber.setTextColor(numberNextColor);
		} else {
			tvMinus.setTextColor(buttonMinusEnableColor);
			tvPlus.setTextColor(buttonPlusEnableColor);
			tvNumber.setTextColor(numberNextColor);
		}
	}

	@Override
	public void findViewIdControl() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvNumber = (TextView) findViewById(R.id.tvNumber);
		tvMinus = (TextView) findViewById(R.id.tvMinus);
		tvPlus = (TextView) findViewById(R.id.tvPlus);

		// With min 0 and a shown value of 1, the text becomes 0 and the listener gets -1. At 0 the
		// step to -1 fails the check, so nothing is written or reported and only the colors are
		// reapplied.
		tvMinus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int current = Integer.parseInt(tvNumber.getText().toString());
				current = current - 1;
				if (current >= min) {
					tvNumber.setText(String.valueOf(current));
					if (listener != null) {
						// The listener receives the step, not the new value.
						listener.actionNumber(-1);
					}
				}
				notifiValueChanged();
			}
		});
		// Mirrors the minus handler against max: with max 999 and a shown value of 999, nothing is
		// written and the listener is not called.
		tvPlus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int current = Integer.parseInt(tvNumber.getText().toString());
				current = current + 1;
				if (current <= max) {
					tvNumber.setText(String.valueOf(current));
					if (listener != null) {
						listener.actionNumber(1);
					}
				}

				notifiValueChanged();

			}
		});
	}

	/**
	 * Before the views are bound, the stored start value is returned instead of the parsed text.
	 */
	public int getCurrentNumber() {
		if (tvNumber != null) {
			return Integer.parseInt(tvNumber.getText().toString());
		}
		return numberDefault;
	}

	/**
	 * Writes the value without comparing it to min or max; the colors change at the next click.
	 */
	public void setNumber(int number) {
		if (tvNumber != null) {
			tvNumber.setText(String.valueOf(number));
		}
	}

	public void setTitle(String title) {
		if (tvTitle != null) {
			tvTitle.setText(Html.fromHtml(title, 0));
		}
	}

	public int getMax() {
		return max;
	}

	/**
	 * The new bound is first used at the next click; the shown value and colors stay as they are.
	 */
	public void setMax(int max) {
		this.max = max;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getNumberDefault() {
		return numberDefault;
	}

	public void setNumberDefault(int numberDefault) {
		this.numberDefault = numberDefault;
	}


	public void addListenerValueChange(INumber listener) {
		this.listener = listener;
	}

	/**
	 * Callback for user steps: state is -1 after a minus click and +1 after a plus click that
	 * stayed within bounds.
	 */
	public static interface INumber {
		void actionNumber(int state);
	}


}
