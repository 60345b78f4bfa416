/*
 * Callback that receives the SDK reply, decoded to a string, from the MK services.
 */
package vn.cyrorel.mbanking.service.MKService;

public interface MKReceiver {
	void onReceiver(String resp);
}
