/*
 * Stands in for the bank's JSON gateway (the app's Networking.callApi* calls, routed by path):
 * notifications, SMS-fee and game pop-ups, promotions, combo, saving products, card cashback,
 * scheduled bill payments, securities transfers and branches, the loan service (LoanApi), the card
 * registration (CardRegisterApi), and the
 * FPT eKYC REST calls. Replies use the gateway's envelope
 * {status, error, statusDetail{respCode, respDescVn, respDescEn}, messageId, ...}, status "0" = success.
 */
package stub.bank;

import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import stub.bank.Bank.Customer;
import stub.bank.Bank.Refusal;

final class JsonApi {
    interface Handler {
        JsonObject handle(JsonObject body, Customer c);
    }

    private final Bank bank;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> loggedOutStatus = new HashMap<>();
    private final Map<String, Bank.AutoBill> pendingAutoBills = new HashMap<>();
    private final Map<String, JsonObject> pendingStock = new HashMap<>();
    /** The HTTP status of the last answer: 401 for an ended session on the eKYC REST calls (api/fpt/), as FptSdkManager reads it. */
    int httpStatus;

    JsonApi(Bank bank) {
        this.bank = bank;
        route("api/ebanking/get/show-popup-count-sms", this::smsPopup);
        route("api/ebanking/get/update-popup-count-sms", (b, c) -> {
            c.smsPopupShown++;
            return ok();
        });
        route("api/ebanking/get/getListNotification", this::notifications);
        route("api/ebanking/get/getListAccountNice", this::niceNumbers);
        open("api/ebanking/ebankuser/getSavingPackage", (b, c) -> {
            JsonObject r = ok();
            r.add("listProduct", new Gson().toJsonTree(bank.seed.savingProducts));
            return r;
        });
        route("api/game/show-popup", (b, c) -> {
            String on = bank.seed.settings.gameCampaign && !c.gamePlayed ? "ON" : "OFF";
            return with(ok(), "statusPopup", on, "popupDate", String.valueOf(LocalDate.now().plusDays(1).toEpochDay() * 86400),
                    "statusGame", bank.seed.settings.gameCampaign ? "ON" : "OFF");
        });
        route("api/game/played", (b, c) -> {
            c.gamePlayed = true;
            return ok();
        });
        route("api/game/token", (b, c) -> with(ok(), "token", Bank.md5(c.cif + "game")));
        route("api/ebankuser/promo/v2/getApprovalInfo/v2", (b, c) -> with(ok(), "getPromoInfoResponse", offer(c),
                "creditCardPromoDetails", c.creOfferLimit > 0 ? new Gson().toJsonTree(bank.seed.creditCardOffers) : new JsonArray()));
        open("api/ebankuser/promo/notify-detail", this::notifyDetail);
        route("api/ebankuser/promo/get-user-journey-info", (b, c) -> with(ok(), "cifNo", c.cif, "journey", "HOME"));
        route("api/ebankuser/promo/partner/ccnc/promo-url", (b, c) -> with(ok(), "promoUrl",
                "https://www.bank.example/the-tin-dung?ref=" + c.cif));
        open("api/corebanking/v2/combo-info", this::combo);
        route("api/card/get_cashback_info", this::cashback);
        route("api/card/update_cashback_method", this::updateCashback);
        route("api/tran-auto-reg/get-tran-auto-by-custid", this::autoBills);
        route("api/tran-auto-reg/create-tran-auto", this::createAutoBill);
        route("api/tran-auto-reg/confirm-tran-auto", this::confirmAutoBill);
        route("api/tran-auto-reg/register-now", this::registerAutoBillNow);
        route("api/tran-auto-reg/delete-tran-auto", (b, c) -> {
            if (!c.autoBillings.removeIf(a -> a.id.equals(str(b, "id")))) {
                return fail("30", "Dang ky khong ton tai", "Registration not found");
            }
            return ok();
        });
        route("api/tran-auto-reg/update-tran-auto", (b, c) -> {
            for (Bank.AutoBill a : c.autoBillings) {
                if (a.id.equals(str(b, "id"))) {
                    long day = num(b, "scanDateOfMonth");
                    if (day < 1 || day > 28) {
                        return fail("30", "Ngay thanh toan khong hop le", "Invalid payment day");
                    }
                    a.scanDateOfMonth = (int) day;
                    a.txdesc = str(b, "txdesc").isEmpty() ? a.txdesc : str(b, "txdesc");
                    a.srcAcct = str(b, "srcAcct").isEmpty() ? a.srcAcct : bank.ownAccount(c, str(b, "srcAcct")).no;
                    return ok();
                }
            }
            return fail("30", "Dang ky khong ton tai", "Registration not found");
        });
        route("api/loyalty/reward-url", (b, c) -> with(ok(), "url", "https://reward.bank.example/?cif=" + c.cif + "&lang=" + str(b, "lang")));
        route("api/mgm/token", (b, c) -> with(ok(), "token", Bank.md5(c.cif + "mgm").substring(0, 16)));
        route("api/shs-stock/checkLimitByCif", (b, c) -> {
            Bank.StockAccount s = stock(c, "");
            // a customer with no securities account of his own pays in under his intra-bank limit
            return with(ok(), "currAmtIntra", String.valueOf(s == null ? 0 : s.usedToday),
                    "limitAmtIntra", String.valueOf(s == null ? c.limits.perTransIntra : s.limitIntra));
        });
        route("api/shs-stock/getInfoShsAccount", this::stockInfo);
        route("api/stock/getInfoStockAccount", this::stockInfo);
        route("api/shs-stock/createTransferShs", this::createStockTransfer);
        route("api/shs-stock/confirmTransferShs", this::confirmStockTransfer);
        open("api/ebanking/get/getListBranch", this::branches);
        new LoanApi(bank, this).register();
        new EkycApi(bank, this).register();
        new CardRegisterApi(bank, this).register();
        new NotificationApi(bank, this).register();
        new KeypassApi(bank, this).register();
        new FaceApi(bank, this).register();
        for (String prefix : new String[] {"api/tran-auto-reg/", "api/shs-stock/", "api/stock/"}) {
            loggedOutStatus.put(prefix, "14");
        }
        loggedOutStatus.put("api/vlploan/", "1");
        loggedOutStatus.put("api/ebankuser/overdraft/", "1");
    }

    /** A call that needs the session of the customer it names (ebToken with custId, cif or cifNo). */
    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A call the app also makes without a session; the customer it names, if any, is passed on. */
    void open(String path, Handler handler) {
        routes.put(path, handler);
        loggedOutStatus.put(path, "");
    }

    /** Answers a POST by the end of its path, e.g. ".../external_ebanking/v1/api/ebanking/get/x". */
    String answer(String path, String body) {
        JsonObject in;
        try {
            JsonElement e = JsonParser.parseString(body.isEmpty() ? "{}" : body);
            in = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            in = new JsonObject();
        }
        if (!in.has("ebToken") && in.has("tranAuto") && in.get("tranAuto").isJsonObject()) {
            in = in.getAsJsonObject("tranAuto");
        }
        int api = path.indexOf("api/");
        String key = api < 0 ? path : path.substring(api);
        httpStatus = 200;
        Handler handler = routes.get(key);
        if (handler == null) {
            return fail("99", "Chuc nang chua duoc ho tro", "Function not supported").toString();
        }
        bank.commands.add(key);
        String cif = str(in, "custId");
        for (String k : new String[] {"cif", "cifNo"}) {
            cif = cif.isEmpty() ? str(in, k) : cif;
        }
        if (cif.isEmpty() && in.has("customer") && in.get("customer").isJsonObject()) {
            cif = str(in.getAsJsonObject("customer"), "cifNo");
        }
        Customer c = bank.session(str(in, "ebToken"), cif);
        if (c == null && "".equals(loggedOutStatus.get(key))) {
            c = cif.isEmpty() ? null : bank.byCif(cif);
        } else if (c == null) {
            String status = "77";
            for (Map.Entry<String, String> e : loggedOutStatus.entrySet()) {
                if (key.startsWith(e.getKey()) && !e.getValue().isEmpty()) {
                    status = e.getValue();
                }
            }
            httpStatus = key.startsWith("api/fpt/") ? 401 : 200;
            return fail(status, "Phien dang nhap da het han", "Session expired").toString();
        }
        try {
            return handler.handle(in, c).toString();
        } catch (Refusal r) {
            return fail(r.code, r.vi, r.en).toString();
        } catch (RuntimeException e) {
            // A request the handler could not read (a missing or malformed field).
            return fail("99", "Du lieu yeu cau khong hop le", "Invalid request: " + e).toString();
        }
    }

    // ---- envelope helpers ----

    static JsonObject ok() {
        return envelope("0", "Thanh cong", "Success");
    }

    static JsonObject fail(String status, String vi, String en) {
        JsonObject r = envelope(status, vi, en);
        r.addProperty("error", vi);
        return r;
    }

    private static JsonObject envelope(String status, String vi, String en) {
        JsonObject detail = new JsonObject();
        detail.addProperty("respCode", status);
        detail.addProperty("respDescVn", vi);
        detail.addProperty("respDescEn", en);
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.add("error", JsonNull.INSTANCE);
        r.add("statusDetail", detail);
        r.addProperty("messageId", "MSG" + Bank.millis());
        return r;
    }

    /** Adds key, value pairs (strings, numbers, booleans, JSON or null) to an object. */
    static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(String.valueOf(v));
            o.add((String) kv[i], e);
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    static long num(JsonObject o, String key) {
        try {
            return Math.round(Double.parseDouble(str(o, key).replace(",", "")));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Checks the OTP of a JSON call (otpReqId + otpCode, or reqOtpId + otpCode). */
    void checkOtp(Customer c, JsonObject b) {
        checkOtp(c, b, "11");
    }

    /** As above, a wrong code refused with wrongCode (the billing gateway's screens read 30). */
    void checkOtp(Customer c, JsonObject b, String wrongCode) {
        String id = str(b, "otpReqId").isEmpty() ? str(b, "reqOtpId") : str(b, "otpReqId");
        bank.checkOtp(c, id, str(b, "otpCode"), wrongCode);
    }

    /** An OTP request, as the JSON services describe it: SMS, or Smart OTP of the challenge for auth method 5. */
    JsonObject verifyInfo(Customer c) {
        Bank.OtpRequest r = bank.issueOtp(c);
        return with(new JsonObject(), "reqId", r.id, "challengeCode", r.challenge,
                "verifyType", r.smart ? "SMART_OTP" : "SMS_OTP", "otpCode", "", "otpTimeout", 120, "email", c.email, "mobileNum", c.mobile,
                "mobileNumber", c.mobile, "verifyUrl", "");
    }

    // ---- handlers ----

    /**
     * The SMS-fee notice, for a customer charged for SMS Banking: the SMS sent since smsBankingFrom
     * (one a balance change) and their fee, collected at the month's end (expTime, epoch ms); nothing
     * to show (expTime in the past) for customers without SMS charges.
     */
    private JsonObject smsPopup(JsonObject b, Customer c) {
        if (c.smsBankingFrom.isEmpty()) {
            return with(ok(), "statusPopup", "OFF", "poupDate", Bank.today(), "expTime", 0, "data", JsonNull.INSTANCE);
        }
        LocalDate from = LocalDate.parse(c.smsBankingFrom, Bank.DAY);
        int sms = 0;
        for (Bank.Txn t : c.history) {
            sms += LocalDate.parse(t.time, Bank.TIME).isBefore(from) ? 0 : 1;
        }
        long due = LocalDate.now().withDayOfMonth(1).plusMonths(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        return with(ok(), "statusPopup", "ON", "poupDate", Bank.today(), "expTime", due, "data", with(new JsonObject(),
                "cif", c.cif, "frDt", c.smsBankingFrom, "toDt", Bank.today(), "totalSms", sms,
                "totalAmount", sms * bank.fee("SMS_BANKING", 0), "idCcomms", bank.seed.settings.smsFeeNews));
    }

    private JsonObject notifications(JsonObject b, Customer c) {
        int size = (int) Math.max(1, num(b, "pageSize") < 0 ? 20 : num(b, "pageSize"));
        int page = (int) Math.max(1, num(b, "pageIndex"));
        String word = str(b, "keyWord").toLowerCase();
        String tab = str(b, "tabType");
        JsonArray list = new JsonArray();
        int index = 0;
        for (Bank.News n : bank.seed.news) {
            if (!word.isEmpty() && !n.title.toLowerCase().contains(word)
                    || !tab.isEmpty() && !n.tab.equals("ALL") && !n.tab.equals(tab)) {
                continue;
            }
            if (index++ / size + 1 == page) {
                list.add(with(new JsonObject(), "id", n.id, "ref_id", n.parentId, "news_title", n.title,
                        "news_content", n.content, "news_date", n.date, "isRead", c.readNews.contains(n.id) ? "1" : "0",
                        "funcSrc", n.funcSrc));
            }
        }
        return with(ok(), "notification", list);
    }

    /**
     * getListAccountNice: the free 10-digit numbers ending in the digits asked for (the digits
     * themselves when they are 10), each priced by the run of one digit it ends with (fees NICE_3,
     * NICE_4, NICE_5 from three, four, five or more, plus 10% VAT; free below three); the reply's
     * jwtToken names this offer, which REGIST_ACCT_NICE must bring back with the fee of its number.
     */
    private JsonObject niceNumbers(JsonObject b, Customer c) {
        String digits = str(b, "accountNo");
        if (!digits.matches("\\d{1,10}")) {
            return fail("30", "So tai khoan gom 10 chu so", "An account number has 10 digits");
        }
        JsonArray list = new JsonArray();
        c.niceOffers.clear();
        for (int d = 1; d <= (digits.length() == 10 ? 1 : 9); d++) {
            String no = String.valueOf(d).repeat(10 - digits.length()) + digits;
            int run = 1;
            while (run < 10 && no.charAt(9 - run) == no.charAt(9)) {
                run++;
            }
            long fee = run < 3 ? 0 : bank.fee("NICE_" + Math.min(run, 5), 0);
            String group = run < 3 ? "THUONG" : run == 3 ? "TAM_HOA" : run == 4 ? "TU_QUY" : "NGU_QUY";
            if (bank.account(no) == null) {
                c.niceOffers.put(no, fee + fee / 10);
                list.add(with(new JsonObject(), "account", with(new JsonObject(), "accountNo", no), "accountNoDisplay", no,
                        "groupType", group, "feeAmount", fee, "vatAmount", fee / 10, "totalAmount", fee + fee / 10,
                        "feeAmoutAftDisc", fee, "vatAmountAftDisc", fee / 10, "totalAmountAftDisc", fee + fee / 10));
            }
        }
        c.niceToken = Bank.md5(c.cif + c.niceOffers + Bank.millis());
        return with(ok(), "data", list, "jwtToken", c.niceToken);
    }

    private JsonObject notifyDetail(JsonObject b, Customer c) {
        for (Bank.News n : bank.seed.news) {
            if (n.id.equals(str(b, "notifyId")) || n.id.equals(str(b, "refId"))) {
                if (c != null) {
                    c.readNews.add(n.id);
                }
                return with(ok(), "id", n.id, "refId", n.parentId, "title", n.title, "content", n.content,
                        "imageUrl", n.image, "notifyUrl", n.link, "payload", n.payload, "sendType", "", "dateFormat", n.date);
            }
        }
        return fail("99", "Thong bao khong ton tai", "Notification not found");
    }

    /** The customer's pre-approved overdraft offer, or null when there is none. */
    static JsonElement offer(Customer c) {
        if (c.odOfferLimit <= 0 && c.creOfferLimit <= 0) {
            return JsonNull.INSTANCE;
        }
        return with(new JsonObject(), "cifNo", c.cif, "approvalType", "OD", "odProductCode", "OD01",
                "odInterestRate", c.odOfferRate, "odApprovalLimit", c.odOfferLimit, "odApprovalLimitMin", 5000000,
                "totalApprovalLimit", c.odOfferLimit, "creApprovalLimit", c.creOfferLimit,
                "creApprovalLimitMin", c.creOfferLimitMin, "odStatus", 0);
    }

    /** combo-info: the app sends only {"customer":{"cifNo"}}, no session token. */
    private JsonObject combo(JsonObject b, Customer c) {
        if (c == null || c.comboName.isEmpty()) {
            return with(ok(), "data", JsonNull.INSTANCE);
        }
        return with(ok(), "data", with(new JsonObject(), "titleVN", c.comboName, "titleEN", c.comboName,
                "descriptionVN", c.comboDescriptionVn, "descriptionEN", c.comboDescriptionEn,
                "contentVN", c.comboContentVn, "contentEN", c.comboContentEn));
    }

    private JsonObject cashback(JsonObject b, Customer c) {
        Bank.Card card = bank.card(c, str(b, "cardMD5"));
        JsonArray methods = new JsonArray();
        String[][] all = {{"1", "HOAN TIEN MUA SAM", "Shopping cashback", "Hoan tien cho giao dich mua sam"},
                {"2", "HOAN TIEN AN UONG", "Dining cashback", "Hoan tien cho giao dich an uong"}};
        for (String[] m : all) {
            methods.add(with(new JsonObject(), "id", m[0], "name", m[1], "descriptionEn", m[2], "descriptionVn", m[3],
                    "cashbackPerTrans", "1%", "maxAmountPerBill", "100000", "maxAmountPerYear", "2000000"));
        }
        return with(ok(), "currentCashBackMethod", card.limitSettings.getOrDefault("CASHBACK", "1"), "listCardBackMethods", methods);
    }

    /**
     * update_cashback_method: the card's cashback method changes once the customer signs (MD5 of
     * the password for auth methods 1 and 2, else the OTP of requestId).
     */
    private JsonObject updateCashback(JsonObject b, Customer c) {
        Bank.Card card = bank.card(c, str(b, "cardMD5"));
        if (!str(b, "cashBackMethod").matches("[12]")) {
            return fail("99", "Phuong thuc hoan tien khong hop le", "Unknown cashback method");
        }
        if (c.authMethod == 1 || c.authMethod == 2) {
            if (!bank.passwordMatches(c, str(b, "tranPwd"))) {
                return fail("11", "Mat khau khong dung", "Wrong password");
            }
        } else {
            bank.checkOtp(c, str(b, "requestId"), str(b, "tranPwd"));
        }
        card.limitSettings.put("CASHBACK", str(b, "cashBackMethod"));
        return with(ok(), "currentCashBackMethod", str(b, "cashBackMethod"));
    }

    private JsonObject autoBills(JsonObject b, Customer c) {
        JsonArray list = new JsonArray();
        for (Bank.AutoBill a : c.autoBillings) {
            JsonObject o = new Gson().toJsonTree(a).getAsJsonObject();
            o.addProperty("custId", c.cif);
            o.addProperty("status", "ACTIVE".equals(a.status) ? 1 : 0); // a number in the app's TranAutoRegsItem
            list.add(o);
        }
        return with(ok(), "tranAutoRegs", list);
    }

    private Bank.AutoBill autoBillOf(JsonObject b, Customer c) {
        bank.ownAccount(c, str(b, "srcAcct"));
        boolean known = false;
        for (Bank.Bill bill : bank.seed.bills) {
            known |= bill.billId.equalsIgnoreCase(str(b, "orderId"));
        }
        if (!known) {
            throw new Refusal("30", "Khong tim thay hoa don", "Bill not found");
        }
        long day = num(b, "scanDateOfMonth");
        if (day < 1 || day > 28) {
            throw new Refusal("30", "Ngay thanh toan khong hop le", "Invalid payment day");
        }
        Bank.AutoBill a = new Bank.AutoBill();
        a.id = String.valueOf(bank.nextSerial()); // the app reads the registration id as a number
        a.srcAcct = str(b, "srcAcct");
        a.orderId = str(b, "orderId");
        a.orderOwner = str(b, "orderOwner");
        a.partnerCode = str(b, "partnerCode");
        a.categoryCode = str(b, "categoryCode");
        a.serviceCode = str(b, "serviceCode");
        a.serviceType = str(b, "serviceType");
        a.txdesc = str(b, "txdesc");
        a.scanDateOfMonth = (int) day;
        return a;
    }

    private JsonObject createAutoBill(JsonObject b, Customer c) {
        Bank.AutoBill a = autoBillOf(b, c);
        pendingAutoBills.put(a.id, a);
        return with(ok(), "reqTranId", a.id, "verifyInfo", verifyInfo(c));
    }

    private JsonObject confirmAutoBill(JsonObject b, Customer c) {
        Bank.AutoBill a = pendingAutoBills.get(str(b, "reqTranId"));
        if (a == null) {
            return fail("30", "Giao dich khong ton tai", "Unknown request");
        }
        checkOtp(c, b, "30");
        pendingAutoBills.remove(a.id);
        a.status = "ACTIVE";
        c.autoBillings.add(a);
        return with(ok(), "id", a.id);
    }

    /** register-now: the bill just paid (tranId) is scheduled again each month. */
    private JsonObject registerAutoBillNow(JsonObject b, Customer c) {
        Bank.AutoBill a = autoBillOf(b, c);
        a.status = "ACTIVE";
        c.autoBillings.add(a);
        return with(ok(), "id", a.id);
    }

    private Bank.StockAccount stock(Customer c, String acc) {
        for (Bank.StockAccount s : bank.seed.stockAccounts) {
            if (acc.isEmpty() ? s.cif.equals(c.cif) : s.holds(acc)) {
                return s;
            }
        }
        return null;
    }

    private JsonObject stockInfo(JsonObject b, Customer c) {
        Bank.StockAccount s = stock(c, str(b, "stockAcc"));
        if (s == null) {
            return fail("30", "Tai khoan chung khoan khong ton tai", "Securities account not found");
        }
        return with(ok(), "stockAcc", s.stockAcc, "stockAccountName", s.name, "subAccounts", String.join(",", s.subAccounts).replace(s.stockAcc, ""));
    }

    /** The transfer's first step (the app's confirm screen sends the OTP with confirmTransferShs). */
    private JsonObject createStockTransfer(JsonObject b, Customer c) {
        Bank.StockAccount s = stock(c, str(b, "stockAcc"));
        long amount = num(b, "amount");
        if (s == null) {
            return fail("30", "Tai khoan chung khoan khong ton tai", "Securities account not found");
        }
        if (amount <= 0 || s.usedToday + amount > s.limitIntra) {
            return with(fail("30", "Vuot han muc chuyen tien chung khoan", "Exceeds the securities transfer limit"), "limitType", "DAY");
        }
        bank.ownAccount(c, str(b, "srcAcct"));
        String id = "SHS" + bank.nextSerial();
        pendingStock.put(id, b);
        return with(ok(), "reqId", id, "messageId", id, "limitType", "", "verifyInfo", verifyInfo(c));
    }

    private JsonObject confirmStockTransfer(JsonObject b, Customer c) {
        JsonObject p = pendingStock.get(str(b, "reqTranId"));
        if (p == null) {
            return fail("30", "Giao dich khong ton tai", "Unknown request");
        }
        checkOtp(c, b, "30");
        pendingStock.remove(str(b, "reqTranId"));
        Bank.StockAccount s = stock(c, str(p, "stockAcc"));
        long amount = num(p, "amount");
        Bank.Txn t = bank.debit(c, str(p, "srcAcct"), amount, 0, "NOP TIEN CHUNG KHOAN " + s.stockAcc, "MB");
        s.usedToday += amount;
        return with(ok(), "coreTxnoRef", t.ref);
    }

    private JsonObject branches(JsonObject b, Customer c) {
        String word = str(b, "keyWord").toLowerCase();
        JsonArray list = new JsonArray();
        for (Bank.Branch br : bank.seed.branches) {
            if (word.isEmpty() || br.name.toLowerCase().contains(word) || br.address.toLowerCase().contains(word)) {
                list.add(with(new JsonObject(), "branch_name_1", br.name, "branch_address_1", br.address, "branch_pos", br.code));
            }
        }
        return with(ok(), "branch", list);
    }

    static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
