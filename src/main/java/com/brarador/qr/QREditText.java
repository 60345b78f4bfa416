/*
 * Edit text that reads optional left, top, right and bottom drawable attributes from layout XML,
 * then applies the app typeface the same way QRButton does. Both constructors call
 * applyDrawablesAndTypeface after super, so the base attributes are applied first.
 */
package com.brarador.qr;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class QREditText extends AppCompatEditText {

	private void applyDrawablesAndTypeface(AttributeSet attrs) {
		boolean changedDrawables = false;
		Drawable leftDrawable = null;
		Drawable topDrawable = null;
		Drawable rightDrawable = null;
		Drawable bottomDrawable = null;
		if (attrs != null) {
			TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.TextView);
			// Each side's drawable is loaded through TintUtils from that attribute's resource ID.
			if (a.hasValue(R.styleable.TextView_left)) {
				changedDrawables = true;
				leftDrawable = TintUtils.getDrawable(this.getContext(),
						a.getResourceId(R.styleable.TextView_left, 0));
			}
			if (a.hasValue(R.styleable.TextView_top)) {
				changedDrawables = true;
				topDrawable = TintUtils.getDrawable(this.getContext(),
						a.getResourceId(R.styleable.TextView_top, 0));
			}
			if (a.hasValue(R.styleable.TextView_right)) {
				changedDrawables = true;
				rightDrawable = TintUtils.getDrawable(this.getContext(),
						a.getResourceId(R.styleable.TextView_right, 0));
			}
			if (a.hasValue(R.styleable.TextView_bottom)) {
				changedDrawables = true;
				bottomDrawable = TintUtils.getDrawable(this.getContext(),
						a.getResourceId(R.styleable.TextView_bottom, 0));
			}
			// Compound drawables are replaced only when at least one side attribute is set; any
			// side not given is then cleared to null, and with none set the existing drawables
			// stay.
			if (changedDrawables)
				this.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);

			// recycle releases the TypedArray, so it has to follow every read from it.
			a.recycle();
		}

		// The typeface step runs even when attrs is null.
		Typeface existing = this.getTypeface();
		boolean isBold = existing != null && existing.isBold();
		this.setTypeface(AppPreferences.getInstance().getTypeface(
				isBold ? 2 : 0,
				this.getContext()));
	}

	public QREditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyDrawablesAndTypeface(attrs);
	}

	public QREditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyDrawablesAndTypeface(attrs);
	}
}
