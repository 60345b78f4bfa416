/*
 * Stands in for the bank's face-authentication gateway (external_nhs_billing, FptSdkManager):
 * face-authen (in the app, for the OTP request otpReqId), nologin/face-device (a device change
 * ACTIVE_MOB_V2 opened), nologin/create-face-tran and nologin/confirm-face-tran (the soft token
 * outside the app, for the internet-banking transfer waiting for its OTP). The liveness capture
 * comes encrypted for the eKYC partner and is opened with stubs/fpt-partner-key/private.pem (the
 * RSA-wrapped hex AES key, then AES/GCM with the iv text); it must hold captured frames, and the
 * face is taken as the customer's when the customer's biometrics are on file. Replies are the
 * gateway envelope with codeStatus ("0" = success).
 */
package stub.bank;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stub.bank.Bank.Customer;

final class FaceApi {
    static final String PARTNER_KEY = "stubs/fpt-partner-key/private.pem";

    private final Bank bank;
    private final JsonApi api;
    /** Face transactions create-face-tran opened: secretData to the waiting transfer. */
    private final Map<String, Bank.WebTransfer> faceTrans = new HashMap<>();
    private static PrivateKey partnerKey;

    FaceApi(Bank bank, JsonApi api) {
        this.bank = bank;
        this.api = api;
    }

    void register() {
        api.route("api/face-authen", this::faceAuthen);
        api.open("api/nologin/face-device", this::faceDevice);
        api.open("api/nologin/create-face-tran", this::createFaceTran);
        api.open("api/nologin/confirm-face-tran", this::confirmFaceTran);
    }

    private static JsonObject ok(String codeTransaction) {
        return JsonApi.with(JsonApi.ok(), "codeStatus", "0", "codeTransaction", codeTransaction);
    }

    private static JsonObject fail(String code, String vi, String en) {
        return JsonApi.with(JsonApi.fail(code, vi, en), "codeStatus", code);
    }

    /** face-authen: the logged-in customer's face for an OTP request that asked for it (GET_OTP's OTP_TRAN_ID, verifyInfo.reqId). */
    private JsonObject faceAuthen(JsonObject b, Customer c) {
        Bank.OtpRequest r = bank.otpRequest(JsonApi.str(b, "otpReqId"));
        if (r == null || r.used || !r.cif.equals(c.cif)) {
            return fail("30", "Giao dich khong ton tai", "Unknown request");
        }
        JsonObject refused = checkFace(b, c);
        if (refused != null) {
            return refused;
        }
        r.faceChecked = true;
        return ok(r.id);
    }

    /** face-device: the face of the customer changing phones, for the ChangeDeviceTransId and OneTimeAccessId of ACTIVE_MOB_V2. */
    private JsonObject faceDevice(JsonObject b, Customer ignored) {
        String[] change = bank.deviceChanges.get(JsonApi.str(b, "changeDeviceTranId"));
        Customer c = change == null ? null : bank.byCif(change[0]);
        if (c == null || !change[0].equals(JsonApi.str(b, "cifNo")) || !change[1].equals(JsonApi.str(b, "sessionId"))
                || !change[2].equals(JsonApi.str(b, "deviceId"))) {
            return fail("451", "Yeu cau doi thiet bi khong hop le", "Unknown device change");
        }
        JsonObject refused = checkFace(b, c);
        return refused != null ? refused : ok(JsonApi.str(b, "changeDeviceTranId"));
    }

    /**
     * create-face-tran: the token (tokenKeypass = tokenSN) asks how to sign its waiting transfer:
     * isCollection 0 no biometrics on file (blockFunction 1), 1 face check first, 3 no face check.
     */
    private JsonObject createFaceTran(JsonObject b, Customer ignored) {
        String token = JsonApi.str(b, "tokenKeypass");
        Customer c = null;
        for (Customer each : bank.seed.customers) {
            c = !token.isEmpty() && each.tokenSN.equals(token) ? each : c;
        }
        Bank.WebTransfer w = c == null ? null : bank.webTransfer(c, "");
        if (w == null) {
            return fail("30", "Khong co giao dich cho xac thuc", "No transaction waiting for authentication");
        }
        String faceTranId = "FT" + bank.nextSerial();
        String secret = Bank.md5(faceTranId + c.tokenSeed);
        faceTrans.put(secret, w);
        boolean collected = c.biometricCollected;
        JsonObject check = JsonApi.with(new JsonObject(), "requestId", faceTranId, "decision", collected ? "TRUE" : "FALSE",
                "verificationResult", collected, "verificationResultV2", collected ? "TRUE" : "FALSE", "time", Bank.now());
        JsonObject data = JsonApi.with(JsonApi.ok(), "secretData", secret, "faceTranId", faceTranId,
                "isCollection", !collected ? 0 : bank.needsFace(w) ? 1 : 3,
                "data", JsonApi.with(new JsonObject(), "checkExist", check, "isVerifyByC06", collected ? "yes" : "no"),
                "expiryDate", c.idExpiryDate == null ? "" : c.idExpiryDate, "national", c.national, "validTime", "",
                "blockFunction", collected ? "0" : "1");
        return JsonApi.with(JsonApi.ok(), "codeStatus", "0", "dataResponse", data);
    }

    /** confirm-face-tran: the face for the face transaction of secretData; the transfer then waits for the OTP only. */
    private JsonObject confirmFaceTran(JsonObject b, Customer ignored) {
        Bank.WebTransfer w = faceTrans.get(JsonApi.str(b, "secretData"));
        if (w == null || !bank.webTransfers.contains(w)) {
            return fail("30", "Giao dich khong ton tai", "Unknown face transaction");
        }
        JsonObject refused = checkFace(b, bank.byCif(w.cif));
        if (refused != null) {
            return refused;
        }
        faceTrans.remove(JsonApi.str(b, "secretData"));
        w.faceChecked = true;
        return ok(w.id);
    }

    /** Null when the capture opens with frames and the customer's face is on file, else the refusal. */
    private JsonObject checkFace(JsonObject b, Customer c) {
        if (!c.biometricCollected) {
            return fail("452", "Khach hang chua dang ky sinh trac hoc", "No biometrics on file");
        }
        if (frames(b) == 0) {
            return fail("1900", "Xac thuc khuon mat khong thanh cong", "Face authentication failed");
        }
        return null;
    }

    /** The captured frames of the encrypted liveness payload (data, iv, secretKey); 0 when it does not open. */
    private int frames(JsonObject b) {
        JsonObject capture = opened(b);
        int n = 0;
        for (JsonElement image : capture == null || !capture.has("capturedImages") ? new JsonArray() : capture.getAsJsonArray("capturedImages")) {
            n += JsonApi.str(image.getAsJsonObject(), "imageCivilId").isEmpty() ? 0 : 1;
        }
        return n;
    }

    /** An eKYC payload (data, iv, secretKey: the RSA-wrapped hex AES key, then AES/GCM with the iv text) opened; null when it does not open. */
    static JsonObject opened(JsonObject b) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, partnerKey());
            String keyHex = new String(rsa.doFinal(Base64.getDecoder().decode(JsonApi.str(b, "secretKey"))), StandardCharsets.UTF_8);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(HexFormat.of().parseHex(keyHex), "AES"),
                    new GCMParameterSpec(128, JsonApi.str(b, "iv").getBytes(StandardCharsets.UTF_8)));
            byte[] plain = aes.doFinal(Base64.getMimeDecoder().decode(JsonApi.str(b, "data")));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static PrivateKey partnerKey() throws Exception {
        if (partnerKey == null) {
            String body = new String(Files.readAllBytes(BankServer.projectFile(PARTNER_KEY).toPath()), StandardCharsets.US_ASCII)
                    .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            partnerKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(body)));
        }
        return partnerKey;
    }
}
