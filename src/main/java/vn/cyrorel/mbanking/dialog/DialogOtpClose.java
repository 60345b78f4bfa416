/*
 * Shows a fixed close-confirmation popup from the layout_popup_close layout, with one OK button
 * and no text to fill. Touching outside does not close it. An OK tap dismisses it, then calls the
 * constructor's click listener and the okClick callback from setListener, each only when non-null.
 */
package vn.cyrorel.mbanking.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import vn.cyrorel.mbanking.R;

public class DialogOtpClose extends android.app.AlertDialog implements View.OnClickListener {
	public Context context;
	public final View.OnClickListener clickListener;
	private DialogMessageListener mDialogMessageListener;
	private boolean isShowHTML = false;

	public DialogOtpClose(Context context,
			View.OnClickListener clickListener) {
		super(context);
		this.context = context;
		this.clickListener = clickListener;
	}
	
	@Override
	public void onClick(View v) {
		dismiss();
		if (clickListener != null)
			clickListener.onClick(v);
		// Both callbacks can fire for one tap. The id check limits okClick to the OK button.
		if (v.getId() == R.id.OK) {
			if (mDialogMessageListener != null)
				mDialogMessageListener.okClick();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_popup_close);
		setCanceledOnTouchOutside(false);
		Button btnOk = (Button) findViewById(R.id.OK);
		btnOk.setOnClickListener(this);
	}

	public void setListener(DialogMessageListener dataInterface) {
		this.mDialogMessageListener = dataInterface;
	}

	public interface DialogMessageListener {
		void okClick();
	}
}
