/*
 * A success/failure callback; StartViewUiType navigates only from onSuccess.
 */
package vn.cyrorel.mbanking.utility;

public interface onListen {
	void onSuccess();
	void onFail();
}
