/*
 * Stands in for the Keypass soft-token server (.../keypass.wsmobile/, which stub.keypass.KeypassSoftToken
 * calls for the app's token natives; JSON POSTs routed by path). activate takes "5200" + the SMS
 * activation code GET_ACTIVATION_CODE sent and issues the customer's token (serial, random seed);
 * server-time gives the bank's clock; transaction-info gives the internet-banking transfer waiting
 * for the token's Smart OTP, as TransactionInfoResponse (transactionStatusID 6 while it needs the
 * face check, 1 once it waits for the OTP only). responseCode as vn.mk.result.ResultCode: 0
 * success, 91 wrong code, 90 expired code, 89 locked after too many tries, 100 unknown token.
 */
package stub.bank;

import java.security.SecureRandom;
import java.util.HexFormat;

import com.google.gson.JsonObject;

import stub.bank.Bank.Customer;
import stub.bank.Bank.Refusal;

final class KeypassApi {
    static final String PATH = "/keypass.wsmobile/";
    /** MKDoActiveService.MK_PREFIX, put before the SMS code. */
    private static final String PREFIX = "5200";

    private final Bank bank;
    private final JsonApi api;
    private final SecureRandom random = new SecureRandom();

    KeypassApi(Bank bank, JsonApi api) {
        this.bank = bank;
        this.api = api;
    }

    void register() {
        api.open(PATH + "activate", this::activate);
        api.open(PATH + "server-time", (b, c) -> JsonApi.with(response(0), "serverTime", Bank.millis()));
        api.open(PATH + "transaction-info", this::transactionInfo);
    }

    private static JsonObject response(int code) {
        return JsonApi.with(new JsonObject(), "responseCode", code);
    }

    /** activate: the SMS code names the customer; a new token replaces the one before. */
    private JsonObject activate(JsonObject b, Customer ignored) {
        String code = JsonApi.str(b, "activationCode");
        String sms = code.startsWith(PREFIX) ? code.substring(PREFIX.length()) : "";
        Customer c = null;
        for (Customer each : bank.seed.customers) {
            c = !sms.isEmpty() && each.activeCode.equals(sms) ? each : c;
        }
        if (c == null) {
            return response(91);
        }
        try {
            bank.checkNotLocked(c);
            bank.checkActiveCode(c, sms);
        } catch (Refusal r) {
            return response(r.code.equals("95") ? 90 : r.code.equals("93") ? 89 : 91);
        }
        byte[] seed = new byte[20];
        random.nextBytes(seed);
        c.tokenSeed = HexFormat.of().formatHex(seed);
        c.tokenSN = String.format("52%08d", bank.nextSerial());
        c.tokenDriftMs = 0;
        return JsonApi.with(response(0), "tokenSN", c.tokenSN, "userID", c.cif, "userName", c.mobile,
                "customerName", c.name, "customerTypeID", "1", "seed", c.tokenSeed, "serverTime", Bank.millis());
    }

    /** transaction-info: the token (tokenSN of userID) asks for its waiting transfer (transactionID, or the latest). */
    private JsonObject transactionInfo(JsonObject b, Customer ignored) {
        Customer c = bank.byCif(JsonApi.str(b, "userID"));
        if (c == null || c.tokenSN.isEmpty() || !c.tokenSN.equals(JsonApi.str(b, "tokenSN"))) {
            return JsonApi.with(response(100), "message", "Token not found");
        }
        JsonObject r = JsonApi.with(response(0), "message", "Success", "userID", c.cif);
        Bank.WebTransfer w = bank.webTransfer(c, JsonApi.str(b, "transactionID"));
        if (w == null) {
            return JsonApi.with(r, "transactionStatusID", 0);
        }
        return JsonApi.with(r, "transactionID", w.id, "transactionTypeID", 1,
                "transactionData", w.desc + "|" + w.amount, "transactionStatusID", bank.needsFace(w) ? 6 : 1,
                "challenge", w.challenge, "isOnline", 1, "eSignerTypeID", 1, "channelID", 1);
    }
}
