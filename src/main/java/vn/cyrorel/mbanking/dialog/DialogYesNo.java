/*
 * A two-button confirmation dialog whose title, message, button titles, cancel-button weight and
 * message gravity are stored in fields and applied to the views in onCreate. Each button runs its
 * listener, if any, and then dismisses. The layout is chosen through the overridable
 * setContentView() hook, so subclasses can swap the layout while onCreate's lookups stay the same.
 * Only setMsg and setOkClickListener also update views that already exist; the other setters take
 * effect at the next onCreate.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;

public class DialogYesNo
		extends
		AlertDialog {

	public final View.OnClickListener cancelListener;
	public View.OnClickListener okListener;
	public int cancelWeight = 1;
	public String cancelTitle = null;
	public String okTitle = null;
	public String msg;
	public String title;
	public TextView okButton;
	public TextView messageView;
	public int gravity = Gravity.CENTER;

	private boolean leftAlign = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView();
		this.setCanceledOnTouchOutside(false);
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(title);

		messageView = (TextView) findViewById(R.id.txtContent);
		messageView.setText(msg);

		// gravity is applied first, and leftAlign, when true, overrides it with LEFT, so
		// setGravity has no effect on a left-aligned dialog.
		messageView.setGravity(gravity);

		TextView btnCANCEL = (TextView) findViewById(R.id.CANCEL);

		// CANCEL button weight

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnCANCEL.getLayoutParams();

		if (leftAlign) {
			messageView.setGravity(Gravity.LEFT);
		}

		// The weight only takes effect when the button already has LinearLayout params; for
		// example, if OK has weight 1, setCancelWeight(2) gives Cancel two thirds of the row.
		if (params != null) {
			params.weight = cancelWeight;
			btnCANCEL.setLayoutParams(params);
		}

		if (cancelTitle != null) {
			btnCANCEL.setText(cancelTitle);
		}

		btnCANCEL.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (cancelListener != null) {
					cancelListener.onClick(v);
				}
				DialogYesNo.this.dismiss();
			}

		});

		okButton = (TextView) findViewById(R.id.OK);

		if (okTitle != null) {
			okButton.setText(okTitle);
		}

		okButton.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (okListener != null) {
					okListener.onClick(v);
				}
				DialogYesNo.this.dismiss();
			}

		});

	}

	public void setMsg(String msg) {

		this.msg = msg;
		if (messageView != null)
			messageView.setText(msg);
	}

	/**
	 * After onCreate this replaces the button's wrapper listener, so OK then runs only the given
	 * listener and the dialog no longer dismisses itself.
	 */
	public void setOkClickListener(View.OnClickListener listener) {

		this.okListener = listener;
		if (okButton != null)
			okButton.setOnClickListener(listener);
	}

	public DialogYesNo(final Context context, final String title,
			final String msg, final View.OnClickListener cancelListener,
			final View.OnClickListener okListener, boolean leftAlign) {

		super(context);
		this.msg = msg;
		this.title = title;
		this.cancelListener = cancelListener;
		this.okListener = okListener;
		this.leftAlign = leftAlign;

	}

	/**
	 * Same as the six-argument form, with leftAlign left false.
	 */
	public DialogYesNo(final Context context, final String title,
			final String msg, final View.OnClickListener cancelListener,
			final View.OnClickListener okListener) {

		super(context);
		this.msg = msg;
		this.title = title;
		this.cancelListener = cancelListener;
		this.okListener = okListener;
	}

	public void setCancelTitle(String title) {

		this.cancelTitle = title;
	}

	public void setOkTitle(String title) {

		this.okTitle = title;
	}

	public void setCancelWeight(int cancelWeight) {

		this.cancelWeight = cancelWeight;
	}

	public void setContentView() {

		setContentView(R.layout.layout_popup_yesno);

	}

	public void setGravity(int gravity) {

		this.gravity = gravity;
	}

}
