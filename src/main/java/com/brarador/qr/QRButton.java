/*
 * Button that replaces its typeface with the app's shared typeface from AppPreferences in every
 * constructor, carrying over whether the current one is bold.
 */
package com.brarador.qr;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class QRButton extends AppCompatButton {


	public QRButton(Context context) {
		super(context);
		applyTypeface();
	}

	private void applyTypeface() {
		Typeface existing = this.getTypeface();
		// A bold current typeface maps to style argument 2, and anything else, including a null
		// typeface, maps to 0.
		boolean isBold = existing != null && existing.isBold();
		this.setTypeface(AppPreferences.getInstance().getTypeface(
				isBold ? 2 : 0,
				this.getContext()));
	}

	public QRButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface();
	}

	public QRButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyTypeface();
	}

}
