/*
 * Lets the user pick between two transfer types and reports the choice as a Bundle to an
 * IDialogData listener. onCreate wires both option rows and the OK button to onClick. It marks the
 * current choice by showing line1 or line2 according to isFastTransfer, which must be set before
 * the first show. Every click dismisses the dialog first, and only the two rows produce a result.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IDialogData;

public class DialogTransferType extends AlertDialog implements View.OnClickListener {
 	public IDialogData resultListener;
	public Context context;
	
	public boolean isFastTransfer;
	
	public DialogTransferType(Context ct) {
		super(ct);
		this.context = ct;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		
		Bundle bundle = new Bundle();
		// The result carries the tag "TYPE_TRANSFER" and, for a row click, KEY_IS_FAST_TRANSFER:
		// true for holder1 and false for holder2. The OK button matches no case, so it only closes
		// the dialog.
		bundle.putString("KEY_RESULT_OBJECT", "TYPE_TRANSFER");
		
		switch (v.getId()) {
			case R.id.holder1: {
				bundle.putBoolean("KEY_IS_FAST_TRANSFER", true);
				if (resultListener != null)
					resultListener.finish(bundle);			
			} break;
			case R.id.holder2: {
				bundle.putBoolean("KEY_IS_FAST_TRANSFER", false);
				if (resultListener != null)
					resultListener.finish(bundle);
				break;
			}
		}
	};
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_type_transfer);

		this.setCanceledOnTouchOutside(true);
		
		RelativeLayout holder1 = (RelativeLayout) findViewById(R.id.holder1);
		RelativeLayout holder2 = (RelativeLayout) findViewById(R.id.holder2);
		Button btnOK = (Button) findViewById(R.id.OK);
		
		btnOK.setOnClickListener(this);
		holder1.setOnClickListener(this);
		holder2.setOnClickListener(this);
		
		final View line1 = findViewById(R.id.line1);
		final View line2 = findViewById(R.id.line2);
		
		if (isFastTransfer){
			line1.setVisibility(View.VISIBLE);
			line2.setVisibility(View.GONE);
		}else{
			line1.setVisibility(View.GONE);
			line2.setVisibility(View.VISIBLE);
		}
	}
	
	public void setDialogInterface(IDialogData resultListener){
		this.resultListener = resultListener;
	}
	
	public void setIsFastTransfer(boolean isFastTransfer){
		this.isFastTransfer = isFastTransfer;
	}
}
