/*
 * Separate callback type with the same onReceiver(String) signature as MKReceiver; the two types
 * are not interchangeable without an adapter.
 */
package vn.cyrorel.mbanking.service.MKService;

public interface MKTokenReceiver {
    void onReceiver(String resp);
}
