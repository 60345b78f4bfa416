/*
 * Shows a one-button message popup from the layout_popup_msg_loan_amount layout. The title and
 * body are set as plain text, or as parsed HTML after showHtml(true). The constructor values and
 * the HTML flag are read only in onCreate, so they must be in place before the first show(). A tap
 * on the OK container dismisses the dialog, then calls the constructor's click listener and the
 * okClick callback from setListener, skipping either one that is null.
 */
package vn.cyrorel.mbanking.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;

public class DialogMessageLoanAmount extends android.app.AlertDialog implements View.OnClickListener {
	public Context context;
	public String msg;
	public String title;
	public final View.OnClickListener clickListener;
	private DialogMessageListener mDialogMessageListener;
	private String buttonText;
	private boolean isShowHTML = false;

	public DialogMessageLoanAmount(Context context, String title, String msg,
			View.OnClickListener clickListener) {
		super(context);
		this.context = context;
		this.msg = msg;
		this.title = title;
		this.clickListener = clickListener;
	}

	public DialogMessageLoanAmount(Context context, String title, String msg,
                                   String buttonText, View.OnClickListener clickListener) {
		super(context);
		this.context = context;
		this.msg = msg;
		this.title = title;
		this.buttonText = buttonText;
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (clickListener != null)
			clickListener.onClick(v);
		// The OK container is the only view wired to this handler, so with both callbacks set,
		// both run on each tap, the listener first.
		if (v.getId() == R.id.OK) {
			if (mDialogMessageListener != null)
				mDialogMessageListener.okClick();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_popup_msg_loan_amount);
		setCanceledOnTouchOutside(false);
		TextView mTitle = (TextView) findViewById(R.id.title_text);
		TextView mcontentText = (TextView) findViewById(R.id.content_text);
		if (!isShowHTML) {
			mcontentText.setText(msg);
			mTitle.setText(title);
		} else {
			System.out.println("DialogMessage.msg = " +msg);
			mcontentText.setText(Html.fromHtml(msg));
			mTitle.setText(Html.fromHtml(title));
		}
		TextView tvOk = findViewById(R.id.tvOk);
		// Here OK is a LinearLayout that takes the click, and its label is the separate tvOk view.
		// A null buttonText leaves that label as the layout defines it.
		LinearLayout btnOk = (LinearLayout) findViewById(R.id.OK);
		if (buttonText != null) tvOk.setText(buttonText);
		btnOk.setOnClickListener(this);
	}

	public void setListener(DialogMessageListener dataInterface) {
		this.mDialogMessageListener = dataInterface;
	}

	public interface DialogMessageListener {
		void okClick();
	}

	public void showHtml(boolean isShowHTML) {
		this.isShowHTML = isShowHTML;
	}
}
