/*
 * Stands in for the bank's start, activation, login and session commands (SplashScreen,
 * FragmentLogin, FragmentActiveCode, FragmentLoginActived, ActiveCodeActivity, the fingerprint,
 * forgotten-password, device-change and soft-token flows). Passwords arrive as MD5 hex and are
 * compared with the customer's passwordMd5; the SMS codes are the customer's seed activeCode and otp.
 */
package stub.bank;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import stub.bank.Bank.Customer;
import stub.bank.Bank.Refusal;
import stub.keypass.SoftOtp;

final class SessionCommands {
    /** How far (minutes) a token's clock may be off for SYNCHRONIZE_OTP to find it. */
    private static final int SYNC_WINDOW = 30;

    private final Bank bank;
    /** Forgotten-password requests: TRAN_ID to CIF. */
    private final Map<String, String> resets = new HashMap<>();
    /** Device-change QR codes made on the old phone: CIF to {code, expiry}. */
    private final Map<String, String[]> deviceQr = new HashMap<>();

    SessionCommands(Bank bank) {
        this.bank = bank;
    }

    void register(Gateway g) {
        g.open("GET_CUR_VER", this::currentVersion);
        g.open("LOG_ACCESSIBILITY", (m, c) -> m.ok());
        g.open("ACTIVE_MOB", this::activate);
        g.open("ACTIVE_MOB_V2", this::activate);
        g.open("RE_CREATE_ACTIVE_CODE", this::activate);
        g.open("ACTIVE_MOB_CONFIRM", this::confirmActivation);
        g.open("ACTIVE_MOB_CONFIRM_V2", this::confirmActivation);
        g.open("CHECK_LOGIN", this::login);
        g.open("LOGIN_FP", this::login);
        g.open("LOGOUT", (m, c) -> {
            bank.closeSession(m.get("TOKEN"));
            m.ok();
        });
        g.on("SET_FINGER_PRINT", this::fingerprint);
        g.on("SETTING", this::setting);
        g.open("CHANGE_PWD_VERIFY", this::forgotPassword);
        g.open("CHANGE_PWD_CONFIRM", this::resetPassword);
        g.on("CHANGE_PWD_TO_ENROLL_SAHA", this::changePassword);
        g.on("CHANGE_PWD", (m, c) -> {
            if (!bank.passwordMatches(c, m.get("OLD_PWD"))) {
                throw new Refusal("11", "Mat khau cu khong dung", "Wrong current password");
            }
            if (m.get("NEW_PWD").isEmpty() || m.get("NEW_PWD").equalsIgnoreCase(m.get("OLD_PWD"))) {
                throw new Refusal("99", "Mat khau moi phai khac mat khau cu", "The new password must differ from the current one");
            }
            c.passwordMd5 = m.get("NEW_PWD");
            c.reqPwdChange = false;
            m.ok();
        });
        g.on("INTRO_FRIEND", (m, c) -> {
            Customer referrer = bank.byCif(m.get("INTRO_CODE"));
            if (referrer == null || referrer == c) {
                throw new Refusal("99", "Ma gioi thieu khong hop le", "Invalid referral code");
            }
            if (!c.referredBy.isEmpty()) {
                throw new Refusal("99", "Khach hang da nhap ma gioi thieu", "A referrer was already given");
            }
            c.referredBy = referrer.cif;
            m.ok();
        });
        g.on("CREATE_QR_DEVICE", this::deviceQr);
        g.open("GET_OTP", this::otp);
        g.open("GET_ACTIVATION_CODE", this::tokenActivationCode);
        g.open("ACTIVE_OTP_DONE", this::tokenActivated);
        g.open("SYNCHRONIZE_OTP", this::tokenSync);
        g.open("CONFIRM_REGISTER_MGOLD", this::otpPhoneRequest);
        g.open("REGISTER_MGOLD", this::otpPhoneConfirm);
    }

    private void currentVersion(Msg m, Customer c) {
        Bank.Settings s = bank.seed.settings;
        m.ok().put("CUR_VER", s.currentVersion).put("FLAG", s.forceUpdate)
                .put("CHECK_ACCESSIBILITY", "0").put("LOCK_ACCESSIBILITY", "0").put("WHITELIST_APP", "")
                .put("DEVICE_MANAGER_ENABLED", s.deviceManagerEnabled);
    }

    /** The replies' IsDevice2345Enable: the customer's own Decision 2345 setting, else the bank's. */
    private String device2345(Customer c) {
        return c.device2345Enable != null ? c.device2345Enable : bank.seed.settings.device2345Enable;
    }

    /** ACTIVE_MOB[_V2] and RE_CREATE_ACTIVE_CODE: phone and password, then the SMS code is sent. */
    private void activate(Msg m, Customer ignored) {
        Customer c = bank.byMobile(m.get("MOBILE_NO"));
        if (c == null) {
            throw new Refusal("98", "Ten dang nhap hoac mat khau khong dung", "Wrong user name or password");
        }
        bank.checkNotLocked(c);
        if (!bank.passwordMatches(c, m.get("PWD"))) {
            throw bank.failure(c, "98", "Ten dang nhap hoac mat khau khong dung", "Wrong user name or password");
        }
        c.failures = 0;
        bank.sendActiveCode(c);
        m.ok().put("CUST_NAME", c.name).put("DEFAULT_ACCT", c.defaultAccount).put("AUTH_METHOD", c.authMethod)
                .put("EMAIL", c.email)
                .put("ERR_DESC", "Ma kich hoat da duoc gui toi so dien thoai " + masked(c.mobile));
        if (m.cmd().equals("ACTIVE_MOB_V2")) {
            boolean sameDevice = c.deviceId.isEmpty() || m.get("DeviceId").isEmpty() || c.deviceId.equals(m.get("DeviceId"));
            m.put("IS_OLD_DEVICE", sameDevice ? "True" : "False").put("IsDevice2345Enable", device2345(c));
            if (!sameDevice) {
                String tranId = "CD" + bank.nextSerial();
                String access = "OTA" + bank.nextSerial();
                bank.deviceChanges.put(tranId, new String[] {c.cif, access, m.get("DeviceId")});
                m.put("ChangeDeviceTransId", tranId).put("OneTimeAccessId", access)
                        .put("Cif", c.cif).put("FaceAuthCollectedStatus", c.biometricCollected ? "Collected" : "NotCollected");
            }
        }
    }

    /** ACTIVE_MOB_CONFIRM[_V2]: the SMS code (or the old phone's QR code) binds this device. */
    private void confirmActivation(Msg m, Customer ignored) {
        Customer c = bank.byMobile(m.get("MOBILE_NO"));
        if (c == null) {
            throw new Refusal("98", "Ma kich hoat khong dung", "Wrong activation code");
        }
        bank.checkNotLocked(c);
        String code = m.get("MOB_ACTIVE_CODE");
        String[] qr = deviceQr.get(c.cif);
        if (qr != null && qr[0].equals(code) && Long.parseLong(qr[1]) > Bank.millis()) {
            deviceQr.remove(c.cif);
        } else {
            bank.checkActiveCode(c, code);
        }
        if (!m.get("DeviceId").isEmpty()) {
            c.deviceId = m.get("DeviceId");
        }
        m.ok().put("CIF_NO", c.cif).put("TOKEN", bank.openSession(c)).put("REQ_PWD_CHANGE", c.reqPwdChange ? "1" : "0")
                .put("ADJUST_ID", c.adjustId).put("EMAIL", c.email).put("IsDevice2345Enable", device2345(c));
    }

    /** CHECK_LOGIN (password) and LOGIN_FP (fingerprint token) on an activated device. */
    private void login(Msg m, Customer ignored) {
        Customer c = bank.byCif(m.get("CIF_NO"));
        if (c == null) {
            throw new Refusal("99", "Khach hang khong ton tai", "Unknown customer");
        }
        bank.checkNotLocked(c);
        boolean otherDevice = !c.deviceId.isEmpty() && !m.get("DeviceId").isEmpty() && !c.deviceId.equals(m.get("DeviceId"));
        if (!c.activeCode.equals(m.get("ACTIVE_CODE")) || otherDevice) {
            throw new Refusal("19", "Tai khoan da duoc kich hoat tren thiet bi khac", "Activated on another device");
        }
        if (m.cmd().equals("LOGIN_FP")) {
            if (c.fpToken.isEmpty() || !c.fpToken.equals(m.get("FP_TOKEN"))) {
                throw new Refusal("99", "Xac thuc van tay khong hop le", "Fingerprint login not registered");
            }
        } else if (!bank.passwordMatches(c, m.get("PWD"))) {
            throw bank.failure(c, "99", "Mat khau khong dung", "Wrong password");
        }
        c.failures = 0;
        m.ok().put("TOKEN", bank.openSession(c)).put("REQ_PWD_CHANGE", c.reqPwdChange ? "1" : "0")
                .put("DATE_EXP_PWD", LocalDate.now().plusDays(90).format(Bank.DAY))
                .put("CUST_NAME", c.name).put("DEFAULT_ACCT", c.defaultAccount).put("EMAIL", c.email)
                .put("ADJUST_ID", c.adjustId).put("AUTH_METHOD", c.authMethod)
                .put("FP_TOKEN", c.fpToken.isEmpty() ? "_NULL_" : c.fpToken).put("IsDevice2345Enable", device2345(c));
        if (c.migration != null) { // the move to the new app: its windows as epoch milliseconds
            long day = 86400000L;
            m.put("START_ANNS", Bank.millis() + c.migration.announceDays * day)
                    .put("START_COUNTDOWN", Bank.millis() + c.migration.countdownDays * day)
                    .put("FORCE_MIGRATE_DATE", Bank.millis() + c.migration.forceDays * day);
        }
    }

    private void fingerprint(Msg m, Customer c) {
        if (!bank.passwordMatches(c, m.get("PWD"))) {
            throw new Refusal("11", "Mat khau khong dung", "Wrong password");
        }
        if (m.get("TYPE").equals("CREATE")) {
            c.fpToken = Bank.md5(c.cif + m.get("UUID") + bank.nextSerial());
        } else {
            c.fpToken = "";
        }
        m.ok().put("FP_TOKEN", c.fpToken.isEmpty() ? "_NULL_" : c.fpToken);
    }

    private void setting(Msg m, Customer c) {
        if (m.get("TYPE").equals("SET_ACCT_DEFAULT")) {
            c.defaultAccount = bank.ownAccount(c, m.get("VALUE")).no;
        }
        m.ok();
    }

    /** CHANGE_PWD_VERIFY: phone, ID number and an account of the customer; an OTP is sent. */
    private void forgotPassword(Msg m, Customer ignored) {
        Customer c = bank.byMobile(m.get("MOBILE"));
        if (c == null) {
            throw new Refusal("99", "Thong tin khach hang khong dung", "Customer details do not match");
        }
        bank.checkNotLocked(c);
        boolean ownsAccount = c.accounts.stream().anyMatch(a -> a.no.equals(m.get("LEGACYAC")));
        if (!c.idNumber.equals(m.get("PASSNO")) || !ownsAccount) {
            throw bank.failure(c, "99", "Thong tin khach hang khong dung", "Customer details do not match");
        }
        String tranId = "CP" + bank.nextSerial();
        resets.put(tranId, c.cif);
        Bank.OtpRequest otp = bank.issueOtp(c, false);
        m.ok().put("CIF_NO", c.cif).put("TRAN_ID", tranId).put("REQUEST_ID", otp.id)
                .put("CHALLENGE_CODE", challenge(otp)).put("AUTH_METHOD", "4").put("ADJUST_ID", c.adjustId)
                .put("EMAIL", c.email);
    }

    /** CHANGE_PWD_CONFIRM: with the OTP, the password becomes the customer's ID number, to be changed at the next login. */
    private void resetPassword(Msg m, Customer ignored) {
        Customer c = bank.byCif(resets.getOrDefault(m.get("TRAN_ID"), ""));
        if (c == null || !c.cif.equals(m.get("CIF_NO"))) {
            throw new Refusal("99", "Yeu cau khong hop le", "Unknown request");
        }
        bank.checkOtp(c, m.get("REQUEST_ID"), m.get("OTP"), "98");
        resets.remove(m.get("TRAN_ID"));
        c.passwordMd5 = Bank.md5(c.idNumber);
        c.reqPwdChange = true;
        m.ok().put("EMAIL", c.email);
    }

    private void changePassword(Msg m, Customer c) {
        bank.authorize(c, m);
        if (m.get("NEW_PWD").isEmpty()) {
            throw new Refusal("99", "Mat khau moi khong hop le", "Invalid new password");
        }
        c.passwordMd5 = m.get("NEW_PWD");
        c.reqPwdChange = false;
        m.ok();
    }

    /** CREATE_QR_DEVICE: a code the new phone scans to take over (valid three minutes). */
    private void deviceQr(Msg m, Customer c) {
        if (!c.activeCode.equals(m.get("ACTIVE_CODE"))) {
            throw new Refusal("88", "Khong tao duoc ma QR", "Could not create the QR code");
        }
        String code = String.format("%06d", (bank.nextSerial() * 7919) % 1000000);
        long expiry = Bank.millis() + 180000;
        deviceQr.put(c.cif, new String[] {code, String.valueOf(expiry)});
        m.ok().put("OTP_ID", c.mobile).put("OTP", code).put("EXPIRED_DATE", expiry);
    }

    /**
     * GET_OTP: opens an OTP request; the code sent by SMS is the customer's seed otp, a Smart OTP
     * customer's is the token's OTP of CHALLENGE_CODE. A Smart OTP AMOUNT from settings.faceAuthAmount
     * needs the face check first: OTP_STATUS 1 with OTP_TRAN_ID, the request face-authen names.
     */
    private void otp(Msg m, Customer c) {
        if (c == null) {
            c = bank.byCif(m.get("CIF_NO"));
        }
        if (c == null) {
            c = bank.byMobile(m.get("MOBILE_NO"));
        }
        if (c == null) {
            throw new Refusal("99", "Khach hang khong ton tai", "Unknown customer");
        }
        Bank.OtpRequest otp = bank.issueOtp(c);
        otp.faceRequired = otp.smart && m.amount("AMOUNT") >= bank.seed.settings.faceAuthAmount;
        m.ok().put("CHALLENGE_CODE", challenge(otp)).put("REQUEST_ID", otp.id)
                .put("TYPE_OTP", m.get("TYPE_OTP").isEmpty() ? String.valueOf(c.authMethod) : m.get("TYPE_OTP"))
                .put("OTP_STATUS", otp.faceRequired ? "1" : "").put("OTP_TRAN_ID", otp.faceRequired ? otp.id : "");
    }

    /**
     * GET_ACTIVATION_CODE: the soft token's activation code is sent by SMS, inside the app after
     * the password (session), outside it to the phone number given (the app sends no password).
     */
    private void tokenActivationCode(Msg m, Customer c) {
        Customer who = c != null ? c : bank.byMobile(m.get("MOBILE_NO"));
        if (who == null) {
            throw new Refusal("11", "So dien thoai khong dung", "Unknown phone number");
        }
        if (c != null && !bank.passwordMatches(who, m.get("PWD"))) {
            throw new Refusal("11", "Mat khau khong dung", "Wrong password");
        }
        bank.sendActiveCode(who);
        m.ok().put("AUTH_METHOD", who.authMethod).put("EMAIL", who.email)
                .put("ERR_DESC", "Ma kich hoat da duoc gui toi so dien thoai " + masked(who.mobile));
    }

    /** ACTIVE_OTP_DONE: the soft token is active, so transactions are signed with it (method 5). */
    private void tokenActivated(Msg m, Customer c) {
        Customer who = bank.byMobile(m.get("MOBILE"));
        if (who == null || who.tokenSeed.isEmpty()) {
            throw new Refusal("99", "Khach hang khong ton tai", "Unknown customer");
        }
        who.authMethod = 5;
        m.ok();
    }

    /**
     * SYNCHRONIZE_OTP: OTP1 and OTP2 are the token's time OTPs of two consecutive minutes; the
     * minute they match (searched SYNC_WINDOW minutes either side of now) gives the token's drift.
     */
    private void tokenSync(Msg m, Customer c) {
        Customer who = bank.byCif(m.get("CIF_NO"));
        if (who != null && !who.tokenSeed.isEmpty()) {
            long now = SoftOtp.movingFactor(Bank.millis());
            for (long t = now - SYNC_WINDOW; t <= now + SYNC_WINDOW; t++) {
                if (SoftOtp.hotp(who.tokenSeed, t).equals(m.get("OTP1")) && SoftOtp.hotp(who.tokenSeed, t + 1).equals(m.get("OTP2"))) {
                    who.tokenDriftMs = (t - now) * SoftOtp.TIME_STEP_SECONDS * 1000L;
                    m.ok();
                    return;
                }
            }
        }
        throw new Refusal("99", "Dong bo that bai", "Synchronisation failed");
    }

    /** CONFIRM_REGISTER_MGOLD: password, then an OTP is sent to the phone to register. */
    private void otpPhoneRequest(Msg m, Customer c) {
        Customer who = c != null ? c : bank.byCif(m.get("CIF_NO"));
        if (who == null || !bank.passwordMatches(who, m.get("PWD"))) {
            throw new Refusal("11", "Mat khau khong dung", "Wrong password");
        }
        Customer holder = bank.byMobile(m.get("MOBILE_NO_REGISTER"));
        if (holder != null && holder != who) {
            throw new Refusal("E90", "So dien thoai da duoc dang ky", "Phone number already registered");
        }
        Bank.OtpRequest otp = bank.issueOtp(who, false);
        m.ok().put("TRAN_ID", "RG" + bank.nextSerial()).put("SMS_CODE", "").put("MOBILE_NO", m.get("MOBILE_NO_REGISTER"))
                .put("CHALLENGE_CODE", challenge(otp)).put("REQUEST_ID", otp.id);
    }

    /** REGISTER_MGOLD: with the OTP, SMS OTP becomes the customer's way of signing transactions. */
    private void otpPhoneConfirm(Msg m, Customer c) {
        Customer who = c != null ? c : bank.byCif(m.get("CIF_NO"));
        if (who == null) {
            throw new Refusal("99", "Khach hang khong ton tai", "Unknown customer");
        }
        bank.checkOtp(who, m.get("REQUEST_ID"), m.get("ACTIVE_CODE"));
        who.authMethod = 4;
        m.ok();
    }

    private static String challenge(Bank.OtpRequest otp) {
        return otp.challenge;
    }

    private static String masked(String mobile) {
        return mobile.length() < 4 ? mobile : "xxxxxx" + mobile.substring(mobile.length() - 4);
    }
}
