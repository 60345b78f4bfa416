package com.zenrador.ekyc.eid.activity.nfc;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrador.ekyc.eid.model.nfc.NFCResponse;

/**
 * Host callbacks of NFCConfigManager.config: the reader screen was closed, and the read's progress
 * and result.
 */
public interface NFCConfigListener {
    interface OnCloseNFC {
        /**
         * activity is the reader screen, passed when its cancel button is pressed.
         */
        void closeNFC(AppCompatActivity activity);
    }

    interface OnGetNFCResponse {
        void onLoading();

        void onStopLoading();

        void onSuccess(NFCResponse result);

        /**
         * error is one of NFCStepActivity's ERROR_ codes, sent once that screen is gone.
         */
        void onFail(String error);
    }
}
