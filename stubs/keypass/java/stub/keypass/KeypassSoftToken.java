/*
 * Stands in for the Keypass soft-token native library (libKeypassSoftTokenSdk-1.5.2.so, with
 * stlport_shared and cryptopp_shared). The JNI functions of stubs/keypass/native forward every
 * native method of vn.mk.token.sdk.SdkNative that the app calls to the static method of the same
 * name here. Like the native library, it keeps the token through OtpSdk's store (SaveConfig) and
 * talks to the Keypass token server whose URL the app passes to doActive.
 *
 * Token server (answered by the bank's stand-in), JSON POSTs under that URL:
 * activate {activationCode, username, signature, timestamp} -> {responseCode, tokenSN, userID,
 * userName, customerName, customerTypeID, seed (hex), serverTime (ms)};
 * server-time {} -> {serverTime}; transaction-info {tokenSN, userID, transactionID, messageId}
 * -> TransactionInfoResponse.
 */
package stub.keypass;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONArray;
import org.json.JSONObject;

import vn.cyrorel.mbanking.config.ServerHost;
import vn.mk.otp.OtpSdk;
import vn.mk.result.ResultCode;

public final class KeypassSoftToken {

    private static final String SDK_VERSION = "1.5.2";
    private static final String WRONG_PIN = "21";

    private KeypassSoftToken() {
    }

    public static boolean checkAppActivated() {
        return OtpSdk.getTokenSn().length() > 0 && OtpSdk.getKey().length() > 0;
    }

    public static boolean deleteAllExistingTokens() {
        OtpSdk.saveTokenSN("");
        OtpSdk.saveKey("");
        OtpSdk.saveKey_v2("");
        OtpSdk.saveKey_v3("");
        OtpSdk.savePinNumber("");
        return true;
    }

    public static byte[] doActive(String activeCode, String username, String signature, String url) {
        try {
            JSONObject req = new JSONObject();
            req.put("activationCode", activeCode);
            req.put("username", username);
            req.put("signature", signature);
            req.put("timestamp", String.valueOf(System.currentTimeMillis()));
            JSONObject resp = post(url, "activate", req);
            if (resp == null) {
                return ResultCode.CONNECTION_ERR_COULD_NOT_CONNECT.getBytes();
            }
            String code = resp.optString("responseCode", ResultCode.SYSTEM_ERROR);
            if (!ResultCode.SUCCESS.equals(code)) {
                return code.getBytes();
            }
            long offset = (resp.optLong("serverTime", System.currentTimeMillis()) - System.currentTimeMillis()) / 1000;
            OtpSdk.saveActivationData(String.valueOf(offset), url, resp.getString("tokenSN"), "1", resp.getString("userID"));
            OtpSdk.saveKey(resp.getString("seed"));
            JSONObject user = new JSONObject();
            user.put("aidVersion", "1");
            user.put("customerName", resp.optString("customerName"));
            user.put("customerTypeID", resp.optString("customerTypeID", "1"));
            user.put("isUpdatedUserInfo", "1");
            user.put("key", "");
            user.put("sdkVersion", SDK_VERSION);
            user.put("tokenSN", resp.getString("tokenSN"));
            user.put("userID", resp.getString("userID"));
            user.put("userName", resp.optString("userName"));
            OtpSdk.saveKey_v2(user.toString());
            OtpSdk.savePinNumber("");
            return ResultCode.SUCCESS.getBytes();
        } catch (Exception e) {
            return ResultCode.SYSTEM_ERROR.getBytes();
        }
    }

    public static void setPin(String pin) {
        OtpSdk.savePinNumber(pinHash(pin));
    }

    public static byte[] loginPin(String pin) {
        if (!checkAppActivated()) {
            return ResultCode.SYSTEM_ERROR.getBytes();
        }
        String stored = OtpSdk.getPinNumber();
        return (stored.length() > 0 && stored.equals(pinHash(pin)) ? ResultCode.SUCCESS : WRONG_PIN).getBytes();
    }

    public static byte[] changePin(String oldPin, String newPin) {
        byte[] login = loginPin(oldPin);
        if (!ResultCode.SUCCESS.equals(new String(login))) {
            return login;
        }
        setPin(newPin);
        return ResultCode.SUCCESS.getBytes();
    }

    public static byte[] getUserListInJson() {
        JSONArray list = new JSONArray();
        try {
            if (checkAppActivated()) {
                JSONObject user = new JSONObject(OtpSdk.getKey_v2());
                user.put("serverTime", String.valueOf(serverTimeMs()));
                user.put("responseCode", ResultCode.SUCCESS);
                list.put(user);
            }
        } catch (Exception e) {
            // an unreadable entry is left out
        }
        return list.toString().getBytes();
    }

    /** The OTP for the transaction content or challenge; "" when no token is activated. */
    public static byte[] getCRotpWithTransactionInfo(String userId, String transactionInfo) {
        if (!checkAppActivated()) {
            return new byte[0];
        }
        return SoftOtp.crOtp(OtpSdk.getKey(), transactionInfo, SoftOtp.movingFactor(serverTimeMs())).getBytes();
    }

    /** Two consecutive time OTPs "otp1|otp2" for the server's resynchronisation. */
    public static byte[] getAdvanceOTPForSync() {
        if (!checkAppActivated()) {
            return new byte[0];
        }
        long t = SoftOtp.movingFactor(serverTimeMs());
        return (SoftOtp.hotp(OtpSdk.getKey(), t) + "|" + SoftOtp.hotp(OtpSdk.getKey(), t + 1)).getBytes();
    }

    /** Takes the token server's clock as the token's time; the stored offset moves the OTP's factor. */
    public static byte[] doSyncTime() {
        JSONObject resp = post(OtpSdk.getActiveUrl(), "server-time", new JSONObject());
        if (resp == null || !resp.has("serverTime")) {
            return ResultCode.CONNECTION_ERR_COULD_NOT_CONNECT.getBytes();
        }
        OtpSdk.saveTimeOffset(String.valueOf((resp.optLong("serverTime") - System.currentTimeMillis()) / 1000));
        return ResultCode.SUCCESS.getBytes();
    }

    /** Asks the token server for the transaction waiting for this token (TransactionInfoResponse JSON). */
    public static byte[] getTransactionInfo(String transactionId, String messageId) {
        try {
            JSONObject req = new JSONObject();
            req.put("tokenSN", OtpSdk.getTokenSn());
            req.put("userID", new JSONObject(OtpSdk.getKey_v2().isEmpty() ? "{}" : OtpSdk.getKey_v2()).optString("userID"));
            req.put("transactionID", transactionId);
            req.put("messageId", messageId);
            JSONObject resp = post(OtpSdk.getActiveUrl(), "transaction-info", req);
            if (resp == null) {
                return ("{\"responseCode\":" + ResultCode.CONNECTION_ERR_COULD_NOT_CONNECT + "}").getBytes();
            }
            return resp.toString().getBytes();
        } catch (Exception e) {
            return ("{\"responseCode\":" + ResultCode.SYSTEM_ERROR + "}").getBytes();
        }
    }

    static long serverTimeMs() {
        return System.currentTimeMillis() + OtpSdk.getTimeoffset() * 1000;
    }

    static String pinHash(String pin) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((OtpSdk.getTokenSn() + ":" + pin).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject post(String base, String path, JSONObject body) {
        if (base == null || base.isEmpty()) {
            return null;
        }
        try {
            String url = ServerHost.of(base.endsWith("/") ? base + path : base + "/" + path);
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }
}
