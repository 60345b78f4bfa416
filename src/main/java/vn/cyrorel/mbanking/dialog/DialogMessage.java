/*
 * Shows a one-button message popup from the layout_popup_msg layout. The title and body are set as
 * plain text, or as parsed HTML after showHtml(true). The constructor values, the HTML flag and
 * leftAlign are read only in onCreate, which runs when the dialog is first shown, so they must be
 * set before show(). A tap on OK dismisses the dialog. It then calls the constructor's click
 * listener, followed by the okClick callback from setListener, skipping either one that is null.
 */
package vn.cyrorel.mbanking.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import vn.cyrorel.mbanking.R;

public class DialogMessage extends android.app.AlertDialog implements View.OnClickListener {
	public Context context;
	public String msg;
	public String title;
	public View.OnClickListener clickListener;
	private DialogMessageListener mDialogMessageListener;
	private String buttonText;
	/**
	 * Read once in onCreate, so changing it after the dialog has been created does not re-render
	 * the text.
	 */
	private boolean isShowHTML = false;

	/**
	 * Set only by the six-argument constructor. True switches the body to left gravity; false
	 * keeps the layout's own gravity.
	 */
	private boolean leftAlign = false;

	public DialogMessage(Context context, String title, String msg,
						 View.OnClickListener clickListener) {
		super(context);
		this.context = context;
		this.msg = msg;
		this.title = title;
		this.clickListener = clickListener;
	}

	public DialogMessage(Context context, String title, String msg,
						 String buttonText, View.OnClickListener clickListener) {
		super(context);
		this.context = context;
		this.msg = msg;
		this.title = title;
		this.buttonText = buttonText;
		this.clickListener = clickListener;
	}

	public DialogMessage(Context context, String title, String msg,
						 String buttonText, View.OnClickListener clickListener, boolean leftAlign) {
		super(context);
		this.context = context;
		this.msg = msg;
		this.title = title;
		this.buttonText = buttonText;
		this.clickListener = clickListener;
		this.leftAlign = leftAlign;
	}

	@Override
	public void onClick(View v) {
		// Dismisses before either callback runs. Both callbacks get the tapped view, and on the OK
		// button both fire, the constructor listener first.
		dismiss();
		if (clickListener != null)
			clickListener.onClick(v);
		if (v.getId() == R.id.OK) {
			if (mDialogMessageListener != null)
				mDialogMessageListener.okClick();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_popup_msg);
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

		if (leftAlign) {
			mcontentText.setGravity(Gravity.LEFT);
		}

		AppCompatTextView btnOk = (AppCompatTextView) findViewById(R.id.OK);
		// A null buttonText, as the four-argument constructor leaves it, keeps the label defined
		// in the layout.
		if (buttonText != null) btnOk.setText(buttonText);
		btnOk.setOnClickListener(this);

	}

	public void setListener(DialogMessageListener dataInterface) {
		this.mDialogMessageListener = dataInterface;
	}

	public interface DialogMessageListener {
		void okClick();
	}

	@Override
	public void show() {
		super.show();
	}

	public void showHtml(boolean isShowHTML) {
		this.isShowHTML = isShowHTML;
	}
}
