package com.zenrador.ekyc.eid.activity.nfc;

import com.zenrador.ekyc.eid.model.nfc.NFCResponse;

/**
 * Result of one chip read: the encrypted chip data, or an error code such as "ERROR_TIME_OUT",
 * "ERROR_CODE_USER_CANCELED" or "ERROR_READ_CHIP".
 */
public interface NFCListener {
    /**
     * errorCode is a code string, not a message for display.
     */
    void onError(String errorCode);

    void onSuccess(NFCResponse result);
}
