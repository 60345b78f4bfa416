/*
 * Looks up transaction details in the native SDK by transaction id and message id, on the caller's
 * thread, and passes the result string to the receiver. resultTransaction starts empty and is
 * overwritten only by a non-null reply. A null reply or a thrown exception therefore reports "".
 */
package vn.cyrorel.mbanking.service.MKService;

import vn.mk.token.sdk.SdkNative;

public class MKGetTransactionInfoService {

    private MKReceiver mMKReceiver;
    private String transactionId;
    /**
     * Because this is a field, calling execute again on the same instance after a null reply
     * reports the previous result.
     */
    private String resultTransaction = "";
    private String messageId;

    public MKGetTransactionInfoService(String idTrans,String msgId) {
        transactionId = idTrans;
        messageId = msgId;
    }

    public void execute(MKReceiver receiver) {
        this.mMKReceiver = receiver;
        byte[] dataResp;
        try {
            dataResp = SdkNative.getInstance().getTransactionInfo(transactionId, messageId);

            if (dataResp != null) {
                resultTransaction = new String(dataResp);
            }

            if (mMKReceiver != null) {
                mMKReceiver.onReceiver(resultTransaction);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.mMKReceiver.onReceiver(resultTransaction);
        }
    }

    public static MKGetTransactionInfoService getInstance(String idTrans,String msgId) {
        return new MKGetTransactionInfoService(idTrans,msgId);
    }

}
