/*
 * Stands in for the bank's card registration service (the app's CreditRegisterApiServices, path
 * ebankuser/card-register/...): the address lists, the accounts a debit card may be issued on, the
 * debit card offer, applying for a debit or credit card (the application is kept until its SMS OTP
 * confirms it, then the card is issued, not yet activated), and the follow-up calls (steps reached,
 * referral code, secure question, the terms documents), which are only acknowledged.
 */
package stub.bank;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.bank.Bank.Customer;
import stub.bank.Bank.Refusal;

final class CardRegisterApi {
    private static final String TERMS = "https://www.bank.example/the/dieu-khoan-the.pdf";
    private final Bank bank;
    private final JsonApi api;
    private final Map<String, JsonObject> pending = new HashMap<>();

    CardRegisterApi(Bank bank, JsonApi api) {
        this.bank = bank;
        this.api = api;
    }

    void register() {
        String r = "api/ebankuser/card-register/";
        api.route(r + "address", this::address);
        api.route(r + "debit-accounts", (b, c) -> {
            JsonArray casas = new JsonArray();
            for (Bank.Account a : c.accounts) {
                casas.add(JsonApi.with(new JsonObject(), "accountNo", a.no, "avaiableBalance", a.balance));
            }
            return JsonApi.with(JsonApi.ok(), "casas", casas);
        });
        api.route(r + "debit-invitation-info", (b, c) -> {
            JsonArray offers = new JsonArray();
            JsonArray vn = new JsonArray();
            JsonArray en = new JsonArray();
            JsonObject content = JsonApi.with(new JsonObject(), "vn", vn, "en", en);
            // the invitation's title and lines (DebitInviationInfoDialog)
            JsonArray titleVn = new JsonArray();
            titleVn.add(JsonApi.with(new JsonObject(), "subTitle", "Mo the <c>ghi no quoc te</c> truc tuyen"));
            JsonArray titleEn = new JsonArray();
            titleEn.add(JsonApi.with(new JsonObject(), "subTitle", "Open an <c>international debit card</c> online"));
            JsonArray linesVn = new JsonArray();
            linesVn.add(JsonApi.with(new JsonObject(), "subTitle", "Mien phi phat hanh, giao the tan nha", "listPromo", new JsonArray()));
            JsonArray linesEn = new JsonArray();
            linesEn.add(JsonApi.with(new JsonObject(), "subTitle", "No issuing fee, delivered to your door", "listPromo", new JsonArray()));
            offers.add(JsonApi.with(new JsonObject(), "cardName", "THE GHI NO QUOC TE", "cardCode", "DEBIT_INTL",
                    "cardType", "DEBIT", "contractId", "HDGN" + c.cif, "contentDetail", content,
                    "popupTitle", JsonApi.with(new JsonObject(), "descriptionsVn", titleVn, "en", titleEn),
                    "popupContent", JsonApi.with(new JsonObject(), "vn", linesVn, "en", linesEn)));
            return JsonApi.with(JsonApi.ok(), "cardInvitationInfos", offers);
        });
        api.route(r + "create-debit", (b, c) -> apply(b, c, "DEBIT"));
        api.route(r + "create", (b, c) -> apply(b, c, "CREDIT"));
        api.route(r + "confirm-debit", this::confirm);
        api.route(r + "confirm", this::confirm);
        api.route(r + "save-step", (b, c) -> JsonApi.ok());
        api.route(r + "save-ref-code", (b, c) -> JsonApi.ok());
        api.route(r + "secure-question", (b, c) -> JsonApi.ok());
        api.route(r + "credit-policy", (b, c) -> JsonApi.with(JsonApi.ok(), "data", TERMS));
        api.route(r + "debit-policy", (b, c) -> JsonApi.with(JsonApi.ok(), "data", TERMS));
    }

    /** The provinces, the districts of cityId, or the wards of districtId (the seed has none). */
    private JsonObject address(JsonObject b, Customer c) {
        JsonArray provinces = new JsonArray();
        JsonArray districts = new JsonArray();
        for (Bank.Province p : bank.seed.provinces) {
            provinces.add(JsonApi.with(new JsonObject(), "id", p.id, "name", p.name));
            if (p.id.equals(JsonApi.str(b, "cityId"))) {
                for (Bank.Province d : p.districts) {
                    districts.add(JsonApi.with(new JsonObject(), "id", d.id, "name", d.name));
                }
            }
        }
        if (JsonApi.str(b, "cityId").isEmpty()) {
            return JsonApi.with(JsonApi.ok(), "provinces", provinces);
        }
        if (JsonApi.str(b, "districtId").isEmpty()) {
            return JsonApi.with(JsonApi.ok(), "districts", districts);
        }
        return JsonApi.with(JsonApi.ok(), "wards", new JsonArray());
    }

    /** An application on one of the customer's accounts with a delivery address; an OTP is sent to confirm it. */
    private JsonObject apply(JsonObject b, Customer c, String type) {
        if (type.equals("DEBIT")) {
            bank.ownAccount(c, JsonApi.str(b, "account"));
        }
        if (JsonApi.str(b, "addressDetail").isEmpty() || JsonApi.str(b, "cityId").isEmpty()) {
            return JsonApi.fail("99", "Dia chi nhan the khong hop le", "Invalid delivery address");
        }
        String id = "CR" + bank.nextSerial();
        b.addProperty("cardType", type);
        pending.put(id, b);
        return JsonApi.with(JsonApi.ok(), "reqId", id, "messageId", id, "verifyInfo", api.verifyInfo(c));
    }

    /** The OTP of the kept application: the card is issued, to be activated once delivered. */
    private JsonObject confirm(JsonObject b, Customer c) {
        JsonObject p = pending.get(JsonApi.str(b, "reqTranId"));
        if (p == null) {
            throw new Refusal("99", "Yeu cau mo the khong ton tai", "Unknown card application");
        }
        bank.checkOtp(c, JsonApi.str(b, "reqOtpId"), JsonApi.str(b, "otpCode"));
        pending.remove(JsonApi.str(b, "reqTranId"));
        boolean credit = JsonApi.str(p, "cardType").equals("CREDIT");
        Bank.Card card = new Bank.Card();
        int n = bank.nextSerial();
        card.token = Bank.md5(c.cif + "card" + n).toUpperCase();
        card.number = (credit ? "5123459" : "9704999") + String.format("%09d", n);
        card.type = JsonApi.str(p, "cardType");
        card.product = JsonApi.str(p, "cardName");
        card.holder = c.name;
        card.status = "INACTIVE";
        card.account = credit ? c.defaultAccount : JsonApi.str(p, "account");
        card.openDate = Bank.today();
        card.expDate = LocalDate.now().plusYears(5).format(java.time.format.DateTimeFormatter.ofPattern("MM/yy"));
        card.limit = credit ? Math.max(0, JsonApi.num(p, "debitLimit")) : 0;
        card.available = card.limit;
        card.pinSet = false;
        c.cards.add(card);
        return JsonApi.with(JsonApi.ok(), "ebTranId", "CR" + n, "custName", c.name, "messageId", JsonApi.str(p, "messageId"),
                "approvalType", "FINAL_APPROVAL", "cardName", card.product);
    }
}
