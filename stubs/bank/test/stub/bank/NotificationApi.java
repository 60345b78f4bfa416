/*
 * Stands in for the bank's notice-channel service (the app's NotificationSettingController, path
 * ebanking/sms/...): which channels carry the customer's notices (SMS banking, push or both,
 * SMS by default), and changing them, which the customer confirms with the SMS OTP it sends.
 */
package stub.bank;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import stub.bank.Bank.Customer;
import stub.bank.Bank.Refusal;

final class NotificationApi {
    private final Bank bank;
    private final JsonApi api;
    /** The channel settings by CIF: regFunc, smsCheck, block1, block2. */
    private final Map<String, String[]> settings = new HashMap<>();
    /** Changes waiting for their OTP, by messageId. */
    private final Map<String, String[]> pending = new HashMap<>();

    NotificationApi(Bank bank, JsonApi api) {
        this.bank = bank;
        this.api = api;
    }

    void register() {
        String r = "api/ebanking/sms/";
        api.route(r + "check-vat", (b, c) -> {
            String[] s = of(c);
            boolean push = !s[0].equals("SMS");
            return JsonApi.with(JsonApi.ok(), "regFunc", s[0], "checkSms", s[1], "checkPush", push ? "Y" : "N");
        });
        api.route(r + "delete-sms-service", this::change);
        api.route(r + "confirm-vat", (b, c) -> {
            String[] change = pending.get(JsonApi.str(b, "messageId"));
            if (change == null || !change[4].equals(c.cif)) {
                throw new Refusal("11", "Yeu cau khong ton tai", "No such request");
            }
            bank.checkOtp(c, JsonApi.str(b, "reqOtpId"), JsonApi.str(b, "otpCode"));
            pending.remove(JsonApi.str(b, "messageId"));
            settings.put(c.cif, new String[] {change[0], change[1], change[2], change[3]});
            // notices by push only: no more SMS Banking to charge
            c.smsBankingFrom = change[0].equals("PUSH") ? "" : c.smsBankingFrom;
            return JsonApi.ok();
        });
    }

    private String[] of(Customer c) {
        return settings.computeIfAbsent(c.cif, k -> new String[] {"SMS", "Y", "Y", "Y"});
    }

    /** A new channel choice: SMS banking needs smsCheck "Y", and at least one channel stays. */
    private JsonObject change(JsonObject b, Customer c) {
        String regFunc = JsonApi.str(b, "regFunc");
        String sms = JsonApi.str(b, "smsCheck");
        if (!regFunc.equals("SMS") && !regFunc.equals("PUSH") && !regFunc.equals("ALL")) {
            throw new Refusal("12", "Kenh nhan thong bao khong hop le", "Invalid notice channel");
        }
        if (regFunc.equals("PUSH") == sms.equals("Y")) {
            throw new Refusal("12", "Lua chon SMS khong khop kenh", "SMS choice does not match the channel");
        }
        Bank.OtpRequest otp = bank.issueOtp(c, false);
        JsonObject r = JsonApi.ok();
        String messageId = r.get("messageId").getAsString() + otp.id;
        pending.put(messageId, new String[] {regFunc, sms, JsonApi.str(b, "block1"), JsonApi.str(b, "block2"), c.cif});
        JsonObject verify = JsonApi.with(new JsonObject(), "reqId", otp.id, "mobileNum", c.mobile, "verifyType", "SMS",
                "otpTimeout", 120);
        return JsonApi.with(r, "messageId", messageId, "verifyInfo", verify);
    }
}
