/*
 * Stands in for the bank's core system: the customers, accounts, cards, savings, loans and payees
 * read from stubs/bank/data/seed.json (field names below are the seed file's keys), the sessions
 * and one-time passwords issued while the server runs, and the rules every money movement goes
 * through (ownership, balance, limits, authentication).
 */
package stub.bank;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.keypass.SoftOtp;

final class Bank {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    // ---- seed model ----

    static final class Seed {
        Settings settings = new Settings();
        List<BankInfo> banks = new ArrayList<>();
        List<Customer> customers = new ArrayList<>();
        List<ExtAccount> otherBankAccounts = new ArrayList<>();
        List<ExtCard> otherBankCards = new ArrayList<>();
        List<PrepaidCard> prepaidCards = new ArrayList<>();
        List<Charity> charities = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Service> services = new ArrayList<>();
        List<Bill> bills = new ArrayList<>();
        List<Carrier> mobileCarriers = new ArrayList<>();
        List<Voucher> vouchers = new ArrayList<>();
        List<SavingRate> savingRates = new ArrayList<>();
        List<FxRate> fxRates = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Branch> branches = new ArrayList<>();
        List<Branch> stockBranches = new ArrayList<>();
        /** Bank staff whose codes customers may give as the invitation code (code, name). */
        List<Branch> staff = new ArrayList<>();
        List<Province> provinces = new ArrayList<>();
        List<StockAccount> stockAccounts = new ArrayList<>();
        List<Map<String, String>> savingProducts = new ArrayList<>();
        List<GiftType> giftTypes = new ArrayList<>();
        /** The credit cards a customer with a credit offer may apply for (the app's CreditCardPromoDetail). */
        List<com.google.gson.JsonObject> creditCardOffers = new ArrayList<>();
        Applicant applicant = new Applicant();
    }

    /** The ID card the account-opening eKYC reads (its images are encrypted for the partner, so the stand-in cannot read them). */
    static final class Applicant {
        String idNumber, fullName, dateOfBirth, gender, nationality = "VIET NAM", homeTown, address, issuedDate, expiredDate;
        String issuedPlace, mobile;
    }

    static final class Settings {
        String currentVersion = "4.0.0,5.24.1";
        boolean forceUpdate;
        String deviceManagerEnabled = "1";
        int lockAfterFailures = 5;
        int lockMinutes = 30;
        int activeCodeMinutes = 5;
        String ekycFlag = "FPT";
        /** The login replies' IsDevice2345Enable ("TRUE" turns on the app's Decision 2345 device checks). */
        String device2345Enable = "FALSE";
        /** The integrity-check rule list ekyc-flag hands the liveness SDK (jsonStr, encrypted for the device). */
        String ekycRule = "";
        /** Smart OTP transactions from this amount need a face check first (OTP_STATUS 1). */
        long faceAuthAmount = 10000000;
        boolean endOfDay;
        boolean gameCampaign;
        /** The news of the SMS Banking fee schedule, which the SMS-fee notice links to. */
        String smsFeeNews = "";
        long minSavingAmount = 1000000;
        long maxDailyLimit = 2000000000;
        int maxSavings = 20;
        double demandRate = 0.1;
        Map<String, Long> fees = new HashMap<>();
        Loans loans = new Loans();
    }

    static final class Loans {
        double ratio = 0.9;
        long minimumLoan = 5000000;
        long maxOnline = 1000000000;
        double rate = 8.5;
    }

    static final class Limits {
        long perTransIntra = 500000000;
        long perTrans247Ac = 300000000;
        long perTrans247Card = 50000000;
        long perTransDomestic = 500000000;
        long perDayIntra = 1000000000;
        long perDayOther = 1000000000;
        long perMonth = 5000000000L;
    }

    static final class Customer {
        String cif, name, mobile, passwordMd5, idNumber, idIssuedDate, idExpiryDate, birthday, gender;
        String address, email, activeCode, otp, deviceId = "", fpToken = "", adjustId, defaultAccount;
        String comboName = "", comboDescriptionVn = "", comboDescriptionEn = "", comboContentVn = "", comboContentEn = "";
        String regUser = "", national = "VN";
        /** The Keypass soft token issued at activation: its serial and secret seed (hex). */
        String tokenSN = "", tokenSeed = "";
        /** The token clock's drift from the bank's, as SYNCHRONIZE_OTP last found it. */
        transient long tokenDriftMs;
        long odOfferLimit;
        double odOfferRate;
        /** The credit card limit the bank offers (most and least), 0 for none. */
        long creOfferLimit, creOfferLimitMin;
        String referredBy = "";
        /** An open overdraft: its account number and the current account it draws on. */
        String odAccount = "", odDebitAccount = "", odStartDate = "";
        /** Charged for SMS Banking since this day (dd/MM/yyyy; empty: not charged, or notices by push). */
        String smsBankingFrom = "";
        int authMethod = 2;
        boolean reqPwdChange, biometricCollected;
        /** Decision 2345's device checks for this customer ("TRUE"/"FALSE"; null: settings.device2345Enable). */
        String device2345Enable;
        /** The windows of the move to the new app, in days from today (null: none). */
        Migration migration;
        Limits limits = new Limits();
        List<Account> accounts = new ArrayList<>();
        List<Txn> history = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Saving> savings = new ArrayList<>();
        List<Loan> loans = new ArrayList<>();
        List<Payee> payees = new ArrayList<>();
        List<Mail> inbox = new ArrayList<>();
        List<Gift> gifts = new ArrayList<>();
        List<AutoBill> autoBillings = new ArrayList<>();
        List<AutoSaving> autoSavings = new ArrayList<>();
        transient int failures;
        transient long lockedUntil;
        transient int smsPopupShown;
        /** The nice numbers the bank last offered (getListAccountNice) with their fees, and the offer's token. */
        transient Map<String, Long> niceOffers = new HashMap<>();
        transient String niceToken = "";
        transient boolean gamePlayed;
        transient Set<String> readNews = new HashSet<>();
    }

    static final class Account {
        String no, ccy = "VND", name = "TK THANH TOAN", openDate = "01/01/2020";
        long balance;
        /** The overdraft limit this account may go below zero by. */
        long overdraft;
    }

    static final class Txn {
        /** kind: INTRA (this bank) or OTHER (other banks) for the daily limits; empty otherwise. */
        String account, time, desc, ref, channel = "MB", ccy = "VND", kind = "";
        long amount, balanceAfter;
    }

    static final class Card {
        String token, number, type = "CREDIT", product, holder, status = "ACTIVE", account, expDate, openDate;
        long limit, available;
        boolean pinSet = true;
        String autoDebitAccount = "", autoDebitType = "";
        Map<String, String> limitSettings = new HashMap<>();
        List<CardTxn> transactions = new ArrayList<>();
        List<FraudRule> fraudRules = new ArrayList<>();
    }

    static final class CardTxn {
        String id, date, desc, status = "POSTED", periodId = "";
        long amount;
    }

    static final class FraudRule {
        String id, nameVi, nameEn, status = "0", fromDate = "", toDate = "";
        long amountLimit;
    }

    static final class Saving {
        String account, depositNo, ccy = "VND", unit = "M", rate, openDate, maturityDate, instruction = "ROLL*ROLL";
        String sourceAccount, title = "";
        int productCode = 500, tenure, children = 1;
        long principal;
        boolean online = true, pledged;
    }

    static final class AutoSaving {
        String legacyAc, unit = "M", maturityType = "1", frequency = "M", startDate, referralCode = "", depositType = "0";
        long minBalance, amount, principal;
        int tenure;
    }

    static final class Loan {
        String account, product = "VAY CAM CO SO TIET KIEM", productCode = "VLP", bookingDate, maturityDate;
        String paymentAccount, disbursedAccount, tideNo = "", posCode = "001";
        double rate;
        long amount, outstanding;
        String status = "ACTIVE";
    }

    static final class Payee {
        String tranType, accountNo, name, alias = "", txDesc = "", bankCode = "", bankName = "", bankNameEn = "";
        String branchCode = "", branchName = "", cityCode = "", cityName = "", categoryId = "", serviceId = "";
        String servicePriceType = "", partnerId = "", categoryCode = "", serviceCode = "", cardMd5 = "";
        String categoryNameVi = "", categoryNameEn = "", serviceNameVi = "", serviceNameEn = "";
    }

    static final class Migration {
        int announceDays, countdownDays, forceDays;
    }

    static final class Mail {
        String id, box = "INBOX", subject, content, sender = "NGAN HANG";
    }

    static final class Gift {
        String refNo, tab = "RECEIVE", code, nameVi, nameEn, fromName, srcAcct, message, date, status = "PENDING";
        String openDate = "", url = "", color = "000000", position = "CENTER";
        long amount;
    }

    static final class AutoBill {
        String id, srcAcct, orderId, orderOwner, partnerCode, categoryCode, serviceCode, serviceType, txdesc;
        String status = "PENDING", reqOtpId = "";
        int scanDateOfMonth;
    }

    static final class GiftType {
        String type, nameVi, nameEn, url, color = "000000", position = "CENTER", name;
    }

    static final class BankInfo {
        String code, bin, citad, nameVi, nameEn;
        boolean fast247 = true;
        List<BankBranch> branches = new ArrayList<>();
    }

    static final class BankBranch {
        String city, code, name;
    }

    static final class ExtAccount {
        String bankCode, accountNo, name;
        long received;
    }

    static final class ExtCard {
        String number, name, bankCode;
        boolean expired;
        long received;
    }

    static final class PrepaidCard {
        String number, md5, embossName, typeCode, typeDesc, status = "ACTIVE";
        long balance, topupLimit;
    }

    static final class Charity {
        String code, nameVi, nameEn, account;
    }

    static final class Category {
        String id, nameVi, nameEn, desc = "", tranType;
    }

    static final class Service {
        String id, categoryId, nameVi, nameEn, desc = "", paycodeLabel = "", paycodeLabelEn = "", partnerId;
        String serviceCode, categoryCode, serviceType = "", servicePriceType = "";
        boolean creditPayable = true;
    }

    static final class Bill {
        String billId, serviceId, customerName, period, description = "";
        long amount;
        boolean paid;
    }

    static final class Carrier {
        List<String> prefixes = new ArrayList<>();
        String categoryId, categoryCode, serviceId, serviceCode, partnerId;
        List<long[]> prices = new ArrayList<>();
        List<Long> topups = new ArrayList<>();
    }

    static final class Voucher {
        String id, code, serial, pin, descVn, descEn, effective, expire, valueType = "AMOUNT";
        long amount, minTrans, maxTrans = Long.MAX_VALUE;
        int percent, remain, max;
        List<String> tranTypes = new ArrayList<>();
    }

    static final class SavingRate {
        int productCode;
        String ccy = "VND", unit = "M", rate;
        int tenure;
    }

    static final class FxRate {
        String ccy, buy, transfer, sell;
    }

    static final class News {
        String id, parentId = "0", title, date, image = "", content, link = "", payload = "", tab = "ALL";
        /** The function a notification opens in the app (its funcSrc, e.g. PUSH_GAME). */
        String funcSrc = "";
    }

    static final class Branch {
        String code, name, address, provinceId, districtId;
    }

    static final class Province {
        String id, name;
        List<Province> districts = new ArrayList<>();
    }

    static final class StockAccount {
        String stockAcc, name, cif;
        List<String> subAccounts = new ArrayList<>();
        long limitIntra = 500000000, usedToday;

        /** The account, a sub-account as listed (058C12345601), or as the app joins it from the lookup (058C123456.01). */
        boolean holds(String acc) {
            return stockAcc.equals(acc) || subAccounts.contains(acc.replace(stockAcc + ".", stockAcc));
        }
    }

    /** A rule refused the request: the reply carries this ERR_CODE and message. */
    static final class Refusal extends RuntimeException {
        final String code, vi, en;
        final Map<String, String> extra = new HashMap<>();

        Refusal(String code, String vi, String en) {
            super(code + " " + en);
            this.code = code;
            this.vi = vi;
            this.en = en;
        }
    }

    /**
     * A one-time password for one request id: sent by SMS (the customer's seed "otp"), or, for a
     * Smart OTP customer (auth method 5), computed by the soft token from the challenge. A Smart
     * OTP request above settings.faceAuthAmount needs the face check (face-authen) first.
     */
    static final class OtpRequest {
        final String cif, id, challenge;
        final boolean smart;
        boolean used, faceRequired, faceChecked;

        OtpRequest(String cif, String id, boolean smart) {
            this.cif = cif;
            this.id = id;
            this.smart = smart;
            this.challenge = String.format("%06d", Math.abs(id.hashCode()) % 1000000);
        }
    }

    /** A transfer made on internet banking that waits for the customer's Smart OTP (the token's transaction-info). */
    static final class WebTransfer {
        String id, cif, desc, challenge;
        long amount;
        boolean faceChecked;
    }

    // ---- state ----

    final Seed seed;
    final List<String> commands = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, OtpRequest> otps = new HashMap<>();
    final List<WebTransfer> webTransfers = new ArrayList<>();
    /** Device changes ACTIVE_MOB_V2 opened: ChangeDeviceTransId to {cif, OneTimeAccessId, new DeviceId}. */
    final Map<String, String[]> deviceChanges = new HashMap<>();
    private final Map<String, Long> pendingActivations = new HashMap<>();
    private int serial = 100000;

    Bank(Seed seed) {
        this.seed = seed;
        for (Customer c : seed.customers) {
            c.history.sort((a, b) -> LocalDateTime.parse(b.time, TIME).compareTo(LocalDateTime.parse(a.time, TIME)));
        }
    }

    // ---- look-ups ----

    Customer byCif(String cif) {
        for (Customer c : seed.customers) {
            if (c.cif.equals(cif)) {
                return c;
            }
        }
        return null;
    }

    Customer byMobile(String mobile) {
        for (Customer c : seed.customers) {
            if (c.mobile.equals(mobile)) {
                return c;
            }
        }
        return null;
    }

    Account account(String no) {
        for (Customer c : seed.customers) {
            for (Account a : c.accounts) {
                if (a.no.equals(no)) {
                    return a;
                }
            }
        }
        return null;
    }

    Customer ownerOf(String accountNo) {
        for (Customer c : seed.customers) {
            for (Account a : c.accounts) {
                if (a.no.equals(accountNo)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** One of the customer's own accounts, or a refusal. */
    Account ownAccount(Customer c, String no) {
        for (Account a : c.accounts) {
            if (a.no.equals(no)) {
                return a;
            }
        }
        throw new Refusal("90", "Tai khoan nguon khong hop le", "Invalid source account");
    }

    /** A card by its token (CARD_MD5) or its number. */
    Card card(Customer c, String key) {
        for (Card card : c.cards) {
            if (key.equalsIgnoreCase(card.token) || key.equals(card.number)) {
                return card;
            }
        }
        throw new Refusal("99", "The khong ton tai", "Card not found");
    }

    Saving saving(Customer c, String key) {
        for (Saving s : c.savings) {
            if (key.equals(s.account) || key.equals(s.depositNo)) {
                return s;
            }
        }
        throw new Refusal("99", "So tiet kiem khong ton tai", "Saving account not found");
    }

    BankInfo bank(String code) {
        for (BankInfo b : seed.banks) {
            if (code.equals(b.code) || code.equals(b.bin) || code.equals(b.citad)) {
                return b;
            }
        }
        return null;
    }

    // ---- sessions ----

    String openSession(Customer c) {
        endSessions(c.cif);
        String token = md5(c.cif + millis() + "/" + serial++).substring(0, 24).toUpperCase();
        sessions.put(token, c.cif);
        return token;
    }

    void closeSession(String token) {
        sessions.remove(token);
    }

    void endSessions(String cif) {
        sessions.values().removeIf(cif::equals);
    }

    boolean hasSession(String cif) {
        return sessions.containsValue(cif);
    }

    /** The customer the token's session belongs to, if it is the one the request names. */
    Customer session(String token, String cif) {
        String owner = sessions.get(token);
        if (owner == null || (!cif.isEmpty() && !cif.equals(owner))) {
            return null;
        }
        return byCif(owner);
    }

    // ---- passwords, activation codes and OTPs ----

    boolean passwordMatches(Customer c, String md5) {
        return c.passwordMd5.equalsIgnoreCase(md5);
    }

    /** Throws 93 while the customer is locked out after too many wrong passwords. */
    void checkNotLocked(Customer c) {
        if (c.lockedUntil > millis()) {
            Refusal r = new Refusal("93", "Tai khoan tam khoa do nhap sai mat khau", "Locked after wrong passwords");
            r.extra.put("LOCK_TIME", String.valueOf(c.lockedUntil));
            throw r;
        }
    }

    /** Counts a wrong password or code; the one that reaches the limit locks the customer out (93). */
    Refusal failure(Customer c, String code, String vi, String en) {
        c.failures++;
        if (c.failures >= seed.settings.lockAfterFailures) {
            c.failures = 0;
            c.lockedUntil = millis() + seed.settings.lockMinutes * 60000L;
            Refusal r = new Refusal("93", "Tai khoan tam khoa do nhap sai qua so lan quy dinh", "Locked after too many wrong attempts");
            r.extra.put("LOCK_TIME", String.valueOf(c.lockedUntil));
            return r;
        }
        return new Refusal(code, vi, en);
    }

    /** Sends the activation code (the customer's seed "activeCode") for this phone number. */
    void sendActiveCode(Customer c) {
        pendingActivations.put(c.mobile, millis());
    }

    /** Checks an activation code: 98 when wrong or never sent, 95 when sent too long ago. */
    void checkActiveCode(Customer c, String code) {
        Long sentAt = pendingActivations.get(c.mobile);
        if (sentAt == null) {
            throw new Refusal("98", "Chua yeu cau ma kich hoat", "No activation code was requested");
        }
        if (millis() - sentAt > seed.settings.activeCodeMinutes * 60000L) {
            throw new Refusal("95", "Ma kich hoat da het han", "Activation code expired");
        }
        if (!c.activeCode.equals(code)) {
            throw failure(c, "98", "Ma kich hoat khong dung", "Wrong activation code");
        }
        pendingActivations.remove(c.mobile);
        c.failures = 0;
    }

    /** An OTP request in the customer's way of signing: Smart OTP once a soft token is active (method 5), else SMS. */
    OtpRequest issueOtp(Customer c) {
        return issueOtp(c, c.authMethod == 5 && !c.tokenSeed.isEmpty());
    }

    OtpRequest issueOtp(Customer c, boolean smart) {
        OtpRequest r = new OtpRequest(c.cif, "REQ" + (serial++), smart);
        otps.put(r.id, r);
        return r;
    }

    OtpRequest otpRequest(String requestId) {
        return otps.get(requestId);
    }

    /** The customer's internet-banking transfer of that id (any, when id is empty) still waiting for the Smart OTP. */
    WebTransfer webTransfer(Customer c, String id) {
        for (int i = webTransfers.size() - 1; i >= 0; i--) {
            WebTransfer w = webTransfers.get(i);
            if (w.cif.equals(c.cif) && (id.isEmpty() || id.equals(w.id))) {
                return w;
            }
        }
        return null;
    }

    boolean needsFace(WebTransfer w) {
        return w.amount >= seed.settings.faceAuthAmount && !w.faceChecked;
    }

    /**
     * Checks an OTP sent for a request id; each one works once. A Smart OTP is the token's
     * challenge/response OTP of the request's challenge at the token's time (bank time plus drift).
     */
    void checkOtp(Customer c, String requestId, String otp) {
        checkOtp(c, requestId, otp, "11");
    }

    /** As above, a wrong code refused with the code the command's screen reads for it (wrongCode). */
    void checkOtp(Customer c, String requestId, String otp, String wrongCode) {
        OtpRequest r = otps.get(requestId);
        if (r == null || r.used || !r.cif.equals(c.cif)) {
            throw new Refusal("11", "Ma xac thuc khong hop le", "Invalid OTP request");
        }
        if (r.faceRequired && !r.faceChecked) {
            throw new Refusal("11", "Giao dich can xac thuc khuon mat", "Face authentication required");
        }
        boolean right = r.smart ? SoftOtp.verifyCrOtp(c.tokenSeed, r.challenge, otp, millis() + c.tokenDriftMs) : c.otp.equals(otp);
        if (!right) {
            throw new Refusal(wrongCode, "Ma OTP khong dung", "Wrong OTP");
        }
        r.used = true;
    }

    /** Authenticates with the SMS OTP the app asks for without a GET_OTP request (NewOTPTransVerificationFlow). */
    void authorizeOtp(Customer c, String otp) {
        if (!c.otp.equals(otp)) {
            throw new Refusal("11", "Ma OTP khong dung", "Wrong OTP");
        }
    }

    /**
     * Authenticates a transaction as the app signs it (TransferConfirmController) with the
     * customer's registered auth method: 1 and 2 send MD5(password) as TRANPWD; 4 (SMS OTP) and 5
     * (Smart OTP, the soft token's OTP of the CHALLENGE_CODE) send the OTP with the REQUEST_ID of
     * GET_OTP. A wrong value is refused with 11.
     */
    void authorize(Customer c, Msg m) {
        String pwd = m.get("TRANPWD");
        if (c.authMethod == 1 || c.authMethod == 2) {
            if (!passwordMatches(c, pwd)) {
                throw new Refusal("11", "Mat khau khong dung", "Wrong password");
            }
        } else {
            checkOtp(c, m.get("REQUEST_ID"), pwd);
        }
    }

    // ---- money ----

    String tranId() {
        return "MOB" + (serial++);
    }

    /**
     * Wall-clock time. Under Robolectric, System.currentTimeMillis in a loaded class reads the
     * paused test clock, while the app's Date and java.time read the real one; this reads the real one.
     */
    static long millis() {
        return java.time.Instant.now().toEpochMilli();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    long fee(String tranType, long amount) {
        return seed.settings.fees.getOrDefault(tranType, 0L);
    }

    /** The per-transaction and daily limits of the customer's outgoing transfers (1301, 13). */
    void checkLimits(Customer c, String kind, long amount) {
        long perTrans;
        switch (kind) {
            case "ACQ_247AC": perTrans = c.limits.perTrans247Ac; break;
            case "ACQ_247CARD": perTrans = c.limits.perTrans247Card; break;
            case "DOMESTIC": perTrans = c.limits.perTransDomestic; break;
            default: perTrans = c.limits.perTransIntra;
        }
        if (amount > perTrans) {
            throw new Refusal("1301", "Vuot han muc mot lan giao dich", "Exceeds the per-transaction limit");
        }
        if (amount > remainingToday(c, scope(kind))) {
            throw new Refusal("13", "Vuot han muc giao dich trong ngay", "Exceeds the daily limit");
        }
    }

    /** INTRA for transfers inside this bank, OTHER for transfers to other banks. */
    static String scope(String kind) {
        return kind.equals("DOMESTIC") || kind.startsWith("ACQ_247") ? "OTHER" : "INTRA";
    }

    /** The daily limit of one scope (INTRA or OTHER) less what the customer sent in it today. */
    long remainingToday(Customer c, String scope) {
        String day = today();
        long used = 0;
        for (Txn t : c.history) {
            if (t.amount < 0 && t.time.startsWith(day) && scope.equals(t.kind)) {
                used -= t.amount;
            }
        }
        long limit = scope.equals("OTHER") ? c.limits.perDayOther : c.limits.perDayIntra;
        return Math.max(0, limit - used);
    }

    /** Debits one of the customer's accounts (amount plus fee); 90 when it cannot pay. */
    Txn debit(Customer c, String accountNo, long amount, long fee, String desc, String channel) {
        if (amount <= 0) {
            throw new Refusal("90", "So tien khong hop le", "Invalid amount");
        }
        if (seed.settings.endOfDay) {
            throw new Refusal("08", "He thong dang khoa so cuoi ngay", "End-of-day processing, try later");
        }
        Account a = ownAccount(c, accountNo);
        if (a.balance + a.overdraft < amount + fee) {
            throw new Refusal("90", "So du tai khoan khong du", "Insufficient balance");
        }
        a.balance -= amount + fee;
        return record(c, a, -(amount + fee), desc, channel);
    }

    void credit(Account a, long amount, String desc, String channel) {
        a.balance += amount;
        record(ownerOf(a.no), a, amount, desc, channel);
    }

    private Txn record(Customer c, Account a, long signed, String desc, String channel) {
        Txn t = new Txn();
        t.account = a.no;
        t.time = now();
        t.amount = signed;
        t.desc = desc;
        t.ref = "FT" + (serial++);
        t.channel = channel;
        t.balanceAfter = a.balance;
        c.history.add(0, t);
        return t;
    }

    /** Interest of a deposit over its whole term, at its rate per year. */
    static long interest(long principal, String rate, int tenure, String unit) {
        double years;
        switch (unit.toUpperCase()) {
            case "D": years = tenure / 365.0; break;
            case "W": years = tenure * 7 / 365.0; break;
            case "Y": years = tenure; break;
            default: years = tenure / 12.0;
        }
        return Math.round(principal * Double.parseDouble(rate) / 100 * years);
    }

    static LocalDate plus(LocalDate from, int tenure, String unit) {
        switch (unit.toUpperCase()) {
            case "D": return from.plusDays(tenure);
            case "W": return from.plusWeeks(tenure);
            case "Y": return from.plusYears(tenure);
            default: return from.plusMonths(tenure);
        }
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    int nextSerial() {
        return serial++;
    }
}
