/*
 * Fetches the SDK's user list as JSON on a background thread and delivers it to an optional
 * MKReceiver passed as the first argument to execute. If the SDK throws, the reply falls back to
 * "". The inner TokenUser class is a read-only holder: it has getters but no setters and no
 * constructor arguments. Its fields therefore stay null unless they are set by reflection or by
 * code in this file.
 */
package vn.cyrorel.mbanking.service.MKService;

import android.os.AsyncTask;

import vn.mk.token.sdk.SdkNative;

public class MKGetTokenUserService extends AsyncTask {

    private MKReceiver mMKReceiver;

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object[] argc) {
        Object[] receivers = argc;
        if (receivers.length > 0)
            mMKReceiver = (MKReceiver) receivers[0];

        // Stays empty if the SDK call throws, so the receiver gets "" instead of null.
        String userListInJson = "";

        try {
            byte[] bytesUserList = SdkNative.getInstance().getUserListInJson();
            userListInJson = new String(bytesUserList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userListInJson;
    }

    @Override
    public final void onPostExecute(Object resp) {
        String ret = (String) resp;
        super.onPostExecute(ret);
        if (mMKReceiver != null) {
            mMKReceiver.onReceiver(ret);
        }
    }

    /**
     * Returns a new task on each call, because an AsyncTask instance can execute only once.
     */
    public static MKGetTokenUserService getInstance() {
        return new MKGetTokenUserService();
    }

    /**
     * This is a non-static inner class, so every instance is tied to an enclosing
     * MKGetTokenUserService instance.
     */
    public class TokenUser {
        private String aidVersion;
        private String customerName;
        private String customerTypeID;
        private String isUpdatedUserInfo;
        private String key;
        private String sdkVersion;
        private String serverTime;
        private String tokenSN;
        private String userID;
        private String userName;

        public String getAidVersion() {
            return aidVersion;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerTypeID() {
            return customerTypeID;
        }

        public String getIsUpdatedUserInfo() {
            return isUpdatedUserInfo;
        }

        public String getKey() {
            return key;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        public String getServerTime() {
            return serverTime;
        }

        public String getTokenSN() {
            return tokenSN;
        }

        public String getUserID() {
            return userID;
        }

        public String getUserName() {
            return userName;
        }
    }
}
