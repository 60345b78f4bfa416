package vn.cyrorel.mbanking;

import android.view.View;

/**
 * Fixed per-instance handler choice: kind 0 routes to HomeGameClickHandler, any other value to
 * MenuLeftItemClickListener.
 */
public final class ClickDispatcher implements View.OnClickListener {
	public final int kind;
	
	public ClickDispatcher(int kind) { this.kind = kind; }
	
	// Selects which handler this listener forwards the click to
	@Override public final void onClick(View v) {
		switch (this.kind) { 
		case 0:
			HomeGameClickHandler.handleClick(v);
			break;
		default:
			MenuLeftItemClickListener.onEmptyClick(v);
			break;
		}
	}
}
