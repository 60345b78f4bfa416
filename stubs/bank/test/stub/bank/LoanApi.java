/*
 * Stands in for the bank's loan service secured by a savings book (LoanAmountApiService, path
 * vlploan/user/...), the overdraft offer and the customer checks before a loan. A loan may reach
 * the saving's principal times settings.loans.ratio, less what other loans on it already use; it is
 * disbursed into a current account, repaid from one, and paid off with the interest accrued per day.
 */
package stub.bank;

import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.bank.Bank.Customer;
import stub.bank.Bank.Loan;
import stub.bank.Bank.Refusal;
import stub.bank.Bank.Saving;

final class LoanApi {
    private final Bank bank;
    private final JsonApi api;

    LoanApi(Bank bank, JsonApi api) {
        this.bank = bank;
        this.api = api;
    }

    void register() {
        String v = "api/vlploan/user/";
        api.route(v + "get-config", (b, c) -> {
            Bank.Loans l = bank.seed.settings.loans;
            return JsonApi.with(JsonApi.ok(), "data", JsonApi.with(new JsonObject(), "minimumMargin", "0",
                    "maxRatio", String.valueOf(l.ratio * 100), "minimumLoanValue", String.valueOf(l.minimumLoan),
                    "maxOnlineTideLoanValue", String.valueOf(l.maxOnline), "maxBrcTideLoanValue", String.valueOf(l.maxOnline),
                    "minimumInterestValue", "0", "lastestPaymentTime", "16:00"));
        });
        api.route(v + "accounts-v2", (b, c) -> {
            JsonArray loans = new JsonArray();
            JsonArray temps = new JsonArray(); // applied for, waiting for disbursement
            for (Loan l : c.loans) {
                if (l.status.equals("PENDING")) {
                    temps.add(loan(l));
                } else if (l.outstanding > 0) {
                    loans.add(loan(l));
                }
            }
            JsonArray ods = new JsonArray();
            if (!c.odAccount.isEmpty()) {
                ods.add(overdraft(c));
            }
            return JsonApi.with(JsonApi.ok(), "data", JsonApi.with(new JsonObject(), "loans", loans, "temps", temps,
                    "ods", ods, "odOfferAmount", c.odOfferLimit));
        });
        api.route(v + "loan-account-detail", (b, c) -> JsonApi.with(JsonApi.ok(), "data",
                !c.odAccount.isEmpty() && c.odAccount.equals(JsonApi.str(b, "accountNo")) ? overdraft(c)
                        : loan(loanOf(c, JsonApi.str(b, "accountNo")))));
        api.route(v + "saving-accounts", (b, c) -> {
            JsonArray list = new JsonArray();
            for (Saving s : c.savings) {
                list.add(saving(c, s));
            }
            return JsonApi.with(JsonApi.ok(), "data", list);
        });
        api.route(v + "saving-account-detail", (b, c) -> JsonApi.with(JsonApi.ok(), "data", saving(c, savingOf(c, b))));
        api.route(v + "check-condition", (b, c) -> {
            if (JsonApi.str(b, "accountNo").isEmpty()) {
                return JsonApi.ok(); // asked from the loan list before a saving is chosen: the customer's own check
            }
            Saving s = savingOf(c, b);
            if (available(c, s) < bank.seed.settings.loans.minimumLoan) {
                return JsonApi.fail("99", "So tiet kiem khong du dieu kien cam co", "The saving cannot secure a loan");
            }
            return JsonApi.with(JsonApi.ok(), "data", saving(c, s));
        });
        api.route(v + "age", (b, c) -> {
            LocalDate birthday = LocalDate.parse(c.birthday, Bank.DAY);
            return JsonApi.with(JsonApi.ok(), "data", JsonApi.with(new JsonObject(), "birthday", c.birthday,
                    "valid", Period.between(birthday, LocalDate.now()).getYears() >= 15));
        });
        api.route(v + "loan-interest", this::quote);
        api.route(v + "loan-interest-v2", this::quote);
        api.route(v + "otp", (b, c) -> JsonApi.with(JsonApi.ok(), "data", api.verifyInfo(c)));
        api.route(v + "loan-submission", this::submit);
        api.route(v + "loan-submission-v2", (b, c) -> {
            JsonObject booked = submit(b, c);
            String account = JsonApi.str(booked, "data");
            return JsonApi.with(JsonApi.ok(), "data", JsonApi.with(new JsonObject(), "loanAccountId", account,
                    "co", "HS" + account, "type", savingOf(c, b).online ? "ONLINE" : "PAPER"));
        });
        api.route(v + "loan-repayment", this::repay);
        api.route(v + "loan-payoff", this::payOff);
        api.route(v + "loan-list-of-tide", (b, c) -> {
            JsonArray list = new JsonArray();
            for (Loan l : c.loans) {
                if (l.tideNo.equals(JsonApi.str(b, "accountNo")) && l.outstanding > 0) {
                    list.add(loan(l));
                }
            }
            return JsonApi.with(JsonApi.ok(), "data", list);
        });
        api.route(v + "finalizing-tide-to-close-loans", this::closeWithSaving);
        api.route(v + "loan-change-roll", (b, c) -> {
            Saving s = savingOf(c, b);
            s.instruction = s.instruction.equals("ROLL*ROLL") ? "ROLL*CASA" : "ROLL*ROLL";
            return JsonApi.with(JsonApi.ok(), "data", s.instruction);
        });
        api.route(v + "loan-change-pos", (b, c) -> {
            for (Loan l : c.loans) {
                if (l.tideNo.equals(JsonApi.str(b, "tideNo"))) {
                    l.posCode = JsonApi.str(b, "posCode");
                }
            }
            return JsonApi.with(JsonApi.ok(), "data", JsonApi.str(b, "posCode"));
        });
        api.route(v + "loan-cancel", (b, c) -> {
            for (Loan l : c.loans) {
                if (l.tideNo.equals(JsonApi.str(b, "tideNo")) && l.status.equals("PENDING")) {
                    l.status = "CANCELLED";
                    return JsonApi.with(JsonApi.ok(), "data", l.account);
                }
            }
            return JsonApi.fail("99", "Khong co khoan vay cho giai ngan", "No pending loan");
        });
        api.route(v + "provinces", (b, c) -> {
            JsonArray list = new JsonArray();
            for (Bank.Province pr : bank.seed.provinces) {
                list.add(JsonApi.with(new JsonObject(), "id", pr.id, "name", pr.name));
            }
            return JsonApi.with(JsonApi.ok(), "data", list);
        });
        api.route(v + "districts", (b, c) -> {
            JsonArray list = new JsonArray();
            for (Bank.Province pr : bank.seed.provinces) {
                if (pr.id.equals(JsonApi.str(b, "dataId"))) {
                    for (Bank.Province d : pr.districts) {
                        list.add(JsonApi.with(new JsonObject(), "id", d.id, "name", d.name));
                    }
                }
            }
            return JsonApi.with(JsonApi.ok(), "data", list);
        });
        api.route(v + "branchs", (b, c) -> {
            JsonArray list = new JsonArray();
            for (Bank.Branch br : bank.seed.branches) {
                if (br.provinceId.equals(JsonApi.str(b, "provId"))
                        && (JsonApi.str(b, "distId").isEmpty() || br.districtId.equals(JsonApi.str(b, "distId")))) {
                    list.add(branch(br));
                }
            }
            return JsonApi.with(JsonApi.ok(), "data", list);
        });
        api.route(v + "branch-detail", (b, c) -> {
            for (Bank.Branch br : bank.seed.branches) {
                if (br.code.equals(JsonApi.str(b, "dataId"))) {
                    return JsonApi.with(JsonApi.ok(), "data", branch(br));
                }
            }
            return JsonApi.fail("99", "Chi nhanh khong ton tai", "Branch not found");
        });
        api.route("api/ebankuser/overdraft/v2/opening-info", this::overdraftOffer);
        String od = "api/ebankuser/overdraft/";
        api.route(od + "check-offer", (b, c) -> c.odOfferLimit <= 0 || !c.odAccount.isEmpty()
                ? JsonApi.fail("99", "Khach hang chua co han muc thau chi duoc duyet", "No approved overdraft")
                : JsonApi.with(JsonApi.ok(), "odOfferAmount", c.odOfferLimit));
        api.route(od + "check-invitation-code", (b, c) -> {
            for (Bank.Branch staff : bank.seed.staff) {
                if (staff.code.equalsIgnoreCase(JsonApi.str(b, "invitationCode"))) {
                    return JsonApi.with(JsonApi.ok(), "data", JsonApi.with(new JsonObject(), "maNhanVien", staff.code, "tenNhanVien", staff.name));
                }
            }
            return JsonApi.fail("99", "Ma gioi thieu khong ton tai", "Unknown invitation code");
        });
        api.route(od + "open/create-otp", (b, c) -> {
            long limit = JsonApi.num(b, "odLimit");
            if (!c.odAccount.isEmpty() || c.odOfferLimit <= 0 || limit <= 0 || limit > c.odOfferLimit) {
                return JsonApi.fail("99", "Han muc thau chi vuot han muc duoc duyet", "Limit above the approved overdraft");
            }
            bank.ownAccount(c, JsonApi.str(b, "debitAccount"));
            return pending(c, b);
        });
        api.route(od + "open/confirm-otp", (b, c) -> {
            JsonObject p = confirmed(c, b);
            c.odAccount = "OD" + bank.nextSerial();
            c.odDebitAccount = JsonApi.str(p, "debitAccount");
            c.odStartDate = Bank.today();
            bank.ownAccount(c, c.odDebitAccount).overdraft = JsonApi.num(p, "odLimit");
            return JsonApi.with(JsonApi.ok(), "accountOd", c.odAccount, "registerCreditAble", false);
        });
        api.route(od + "pending-result", (b, c) -> {
            if (c.odAccount.isEmpty()) {
                return JsonApi.fail("99", "Khach hang chua mo thau chi", "No overdraft");
            }
            return JsonApi.with(JsonApi.ok(), "custName", c.name, "startDate", c.odStartDate,
                    "endDate", LocalDate.parse(c.odStartDate, Bank.DAY).plusYears(1).format(Bank.DAY), "rate", c.odOfferRate,
                    "registerCreditAble", false, "limit", String.valueOf(bank.ownAccount(c, c.odDebitAccount).overdraft),
                    "odAccount", c.odAccount);
        });
        api.route(od + "get-reports", (b, c) -> {
            JsonArray items = new JsonArray();
            double total = 0;
            if (!c.odAccount.isEmpty()) {
                for (Bank.Txn t : c.history) {
                    if (t.account.equals(c.odDebitAccount) && t.balanceAfter < 0) {
                        double interest = Math.round(-t.balanceAfter * c.odOfferRate / 100 / 365);
                        total += interest;
                        items.add(JsonApi.with(new JsonObject(), "date", t.time.substring(0, 10), "intAmount", interest,
                                "curBal", (double) t.balanceAfter));
                    }
                }
            }
            return JsonApi.with(JsonApi.ok(), "items", items, "total", total);
        });
        api.route(od + "close/create-otp", (b, c) -> c.odAccount.isEmpty()
                ? JsonApi.fail("99", "Khach hang chua mo thau chi", "No overdraft") : pending(c, b));
        api.route(od + "close/confirm-otp", (b, c) -> {
            confirmed(c, b);
            Bank.Account a = bank.ownAccount(c, c.odDebitAccount);
            if (a.balance < 0) {
                return JsonApi.fail("99", "Vui long tra het du no thau chi truoc khi dong", "Repay the overdraft before closing it");
            }
            a.overdraft = 0;
            String closed = c.odAccount;
            c.odAccount = "";
            c.odDebitAccount = "";
            return JsonApi.with(JsonApi.ok(), "accountOd", closed);
        });
        api.route(od + "change-debit-account/create-otp", (b, c) -> {
            bank.ownAccount(c, JsonApi.str(b, "debitAccount"));
            return c.odAccount.isEmpty() ? JsonApi.fail("99", "Khach hang chua mo thau chi", "No overdraft") : pending(c, b);
        });
        api.route(od + "change-debit-account/confirm-otp", (b, c) -> {
            JsonObject p = confirmed(c, b);
            Bank.Account from = bank.ownAccount(c, c.odDebitAccount);
            Bank.Account to = bank.ownAccount(c, JsonApi.str(p, "debitAccount"));
            if (from.balance < 0) {
                return JsonApi.fail("99", "Vui long tra het du no thau chi truoc", "Repay the overdraft first");
            }
            to.overdraft = from.overdraft;
            from.overdraft = 0;
            c.odDebitAccount = to.no;
            return JsonApi.with(JsonApi.ok(), "accountOd", c.odAccount);
        });
        api.route(od + "close/send-email", (b, c) -> JsonApi.ok());
        api.route("api/corebanking/v2/customer-verify", (b, c) -> {
            boolean pledgeable = c.savings.stream().anyMatch(s -> available(c, s) >= bank.seed.settings.loans.minimumLoan);
            JsonObject status = JsonApi.with(new JsonObject(), "status", "0", "errorCode", "", "errorDesc", "");
            return JsonApi.with(new JsonObject(), "responseStatus", status, "esbMessageId", "ESB" + bank.nextSerial(),
                    "data", JsonApi.with(new JsonObject(), "xac_minh", c.biometricCollected, "cam_co", pledgeable,
                            "thau_chi", c.odOfferLimit > 0));
        });
    }

    private final java.util.Map<String, JsonObject> pendingOd = new java.util.HashMap<>();

    /** The first step of an overdraft change: the request is kept and an OTP is sent. */
    private JsonObject pending(Customer c, JsonObject b) {
        String id = "ODT" + bank.nextSerial();
        pendingOd.put(id, b);
        return JsonApi.with(JsonApi.ok(), "reqTranId", id, "verifyInfo", api.verifyInfo(c));
    }

    /** The second step: the OTP of the kept request; gives the request back. */
    private JsonObject confirmed(Customer c, JsonObject b) {
        JsonObject p = pendingOd.get(JsonApi.str(b, "reqTranId"));
        if (p == null) {
            throw new Refusal("99", "Giao dich khong ton tai", "Unknown request");
        }
        api.checkOtp(c, b);
        pendingOd.remove(JsonApi.str(b, "reqTranId"));
        return p;
    }

    private JsonObject branch(Bank.Branch br) {
        String provName = "";
        String distName = "";
        for (Bank.Province pr : bank.seed.provinces) {
            if (pr.id.equals(br.provinceId)) {
                provName = pr.name;
                for (Bank.Province d : pr.districts) {
                    distName = d.id.equals(br.districtId) ? d.name : distName;
                }
            }
        }
        return JsonApi.with(new JsonObject(), "id", br.code, "name", br.name, "address", br.address, "provId", br.provinceId,
                "provName", provName, "distId", br.districtId, "distName", distName);
    }

    private Saving savingOf(Customer c, JsonObject b) {
        for (String key : new String[] {"accountNo", "tideNo", "tideCode"}) {
            if (!JsonApi.str(b, key).isEmpty()) {
                return bank.saving(c, JsonApi.str(b, key));
            }
        }
        throw new Refusal("99", "Thieu so tiet kiem", "No saving given");
    }

    private Loan loanOf(Customer c, String account) {
        for (Loan l : c.loans) {
            if (l.account.equals(account)) {
                return l;
            }
        }
        throw new Refusal("99", "Khoan vay khong ton tai", "Loan not found");
    }

    /** What a saving can still secure: principal times the ratio, less the loans already on it. */
    private long available(Customer c, Saving s) {
        long used = 0;
        for (Loan l : c.loans) {
            used += l.tideNo.equals(s.account) ? l.outstanding : 0;
        }
        return Math.max(0, Math.min(bank.seed.settings.loans.maxOnline,
                Math.round(s.principal * bank.seed.settings.loans.ratio) - used));
    }

    private JsonObject saving(Customer c, Saving s) {
        long used = 0;
        for (Loan l : c.loans) {
            used += l.tideNo.equals(s.account) ? l.outstanding : 0;
        }
        long pledge = available(c, s);
        return JsonApi.with(new JsonObject(), "accountNo", s.account, "custId", c.cif, "principalAmount", s.principal,
                "intRate", Double.parseDouble(s.rate), "interestAmount", Bank.interest(s.principal, s.rate, s.tenure, s.unit),
                "maturityDate", s.maturityDate, "maxPledgeDate", s.maturityDate, "pledgeValue", pledge, "value", pledge,
                "collateralUsedAmount", used, "allowForLoan", pledge >= bank.seed.settings.loans.minimumLoan ? "Y" : "N",
                "online", s.online, "paymentAccount", s.sourceAccount, "posCode", "001", "posDesc", "HOI SO",
                "productCode", String.valueOf(s.productCode), "productDesc", "TIEN GUI CO KY HAN", "roll",
                s.instruction.startsWith("ROLL*ROLL"), "tideStatus", "ACTIVE", "validDate", s.openDate, "coreDate", Bank.today());
    }

    private long accrued(Loan l) {
        long days = Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(l.bookingDate, Bank.DAY), LocalDate.now()));
        return Math.round(l.outstanding * l.rate / 100 * days / 365);
    }

    private JsonObject loan(Loan l) {
        return JsonApi.with(new JsonObject(), "accountNo", l.account, "legacyAc", l.account, "title", l.product,
                "product", l.product, "productCode", l.productCode, "loanAmount", l.amount, "currentBalance", l.outstanding,
                "prinOS", l.outstanding, "revisedInterest", accrued(l), "revisedPrincipal", l.outstanding,
                "revisedPrincipalToday", l.outstanding, "totalPayment", l.outstanding + accrued(l), "bookingDate", l.bookingDate,
                "dueDate", l.maturityDate, "maturityDate", l.maturityDate, "tideNo", l.tideNo, "posCode", l.posCode,
                "currency", "VND", "netInterestRate", String.valueOf(l.rate), "disbursedAc", l.disbursedAccount,
                "debitInterestAccount", l.paymentAccount, "coreDate", Bank.today(), "overdraft", false,
                "fromOnlineTide", true, "totalDays", ChronoUnit.DAYS.between(LocalDate.parse(l.bookingDate, Bank.DAY),
                        LocalDate.parse(l.maturityDate, Bank.DAY)), "branch", "HOI SO");
    }

    /** loan-interest: the interest of a desired amount until a desired date (no later than the saving's maturity). */
    private JsonObject quote(JsonObject b, Customer c) {
        Saving s = savingOf(c, b);
        long amount = JsonApi.num(b, "desiredMoneyValue");
        // Without a desired date (the first quote of a new loan) the loan runs to the saving's maturity.
        String desired = JsonApi.str(b, "desiredDate").isEmpty() ? s.maturityDate : JsonApi.str(b, "desiredDate");
        LocalDate until = LocalDate.parse(desired, Bank.DAY);
        check(c, s, amount, until);
        long days = ChronoUnit.DAYS.between(LocalDate.now(), until);
        double rate = bank.seed.settings.loans.rate;
        return JsonApi.with(JsonApi.ok(), "data", JsonApi.with(new JsonObject(), "minimumValue", bank.seed.settings.loans.minimumLoan,
                "desiredMoneyValue", amount, "desiredDate", until.format(Bank.DAY), "numberOfLoanDate", days,
                "coreDate", Bank.today(), "interest", Math.round(amount * rate / 100 * days / 365), "maxDate", s.maturityDate,
                "intRate", rate));
    }

    private void check(Customer c, Saving s, long amount, LocalDate until) {
        if (amount < bank.seed.settings.loans.minimumLoan || amount > available(c, s)) {
            throw new Refusal("99", "So tien vay vuot qua han muc cam co", "Amount outside what the saving can secure");
        }
        if (!until.isAfter(LocalDate.now()) || until.isAfter(LocalDate.parse(s.maturityDate, Bank.DAY))) {
            throw new Refusal("99", "Ngay dao han khoan vay khong hop le", "Invalid loan maturity date");
        }
    }

    /** loan-submission: with the OTP, the loan is booked and paid into the disbursement account. */
    private JsonObject submit(JsonObject b, Customer c) {
        Saving s = savingOf(c, b);
        long amount = JsonApi.num(b, "loanAmount");
        LocalDate until = LocalDate.parse(JsonApi.str(b, "maturityDate"), Bank.DAY);
        check(c, s, amount, until);
        Bank.Account to = bank.ownAccount(c, JsonApi.str(b, "disburseAccount"));
        bank.ownAccount(c, JsonApi.str(b, "paymentAccount"));
        api.checkOtp(c, b);
        Loan l = new Loan();
        l.account = "LD" + bank.nextSerial();
        l.amount = amount;
        l.outstanding = amount;
        l.rate = bank.seed.settings.loans.rate;
        l.bookingDate = Bank.today();
        l.maturityDate = until.format(Bank.DAY);
        l.paymentAccount = JsonApi.str(b, "paymentAccount");
        l.disbursedAccount = to.no;
        l.tideNo = s.account;
        l.posCode = JsonApi.str(b, "posCode").isEmpty() ? "001" : JsonApi.str(b, "posCode");
        c.loans.add(l);
        s.pledged = true;
        bank.credit(to, amount, "GIAI NGAN KHOAN VAY " + l.account, "MB");
        return JsonApi.with(JsonApi.ok(), "data", l.account);
    }

    private void settle(Customer c, Loan l, long principal, String account) {
        long interest = principal == l.outstanding ? accrued(l) : 0;
        bank.debit(c, account, principal + interest, 0, "TRA NO KHOAN VAY " + l.account, "MB");
        l.outstanding -= principal;
        if (l.outstanding == 0) {
            l.status = "CLOSED";
            boolean stillPledged = false;
            for (Loan other : c.loans) {
                stillPledged |= other.tideNo.equals(l.tideNo) && other.outstanding > 0;
            }
            for (Saving s : c.savings) {
                if (s.account.equals(l.tideNo)) {
                    s.pledged = stillPledged;
                }
            }
        }
    }

    private JsonObject repay(JsonObject b, Customer c) {
        Loan l = loanOf(c, JsonApi.str(b, "loanAccount"));
        long amount = JsonApi.num(b, "amount");
        if (amount <= 0 || amount > l.outstanding) {
            return JsonApi.fail("99", "So tien tra no khong hop le", "Invalid repayment amount");
        }
        api.checkOtp(c, b);
        settle(c, l, amount, JsonApi.str(b, "paymentAccount"));
        return JsonApi.with(JsonApi.ok(), "data", String.valueOf(l.outstanding));
    }

    private JsonObject payOff(JsonObject b, Customer c) {
        Loan l = loanOf(c, JsonApi.str(b, "loanAccount"));
        if (l.outstanding == 0) {
            return JsonApi.fail("99", "Khoan vay da tat toan", "Loan already paid off");
        }
        api.checkOtp(c, b);
        settle(c, l, l.outstanding, JsonApi.str(b, "paymentAccount"));
        return JsonApi.with(JsonApi.ok(), "data", l.account);
    }

    /**
     * finalizing-tide-to-close-loans: the saving is closed, pays its loans off (the one given, or
     * every loan on it when loanAcctNumber is empty, as the passbook screens send it), and the rest
     * goes to casaAcctNumber, or to the account the saving was paid from when that is empty.
     */
    private JsonObject closeWithSaving(JsonObject b, Customer c) {
        Saving s = bank.saving(c, JsonApi.str(b, "tideNo"));
        java.util.List<Loan> loans = new java.util.ArrayList<>();
        if (JsonApi.str(b, "loanAcctNumber").isEmpty()) {
            for (Loan l : c.loans) {
                if (l.tideNo.equals(s.account) && l.outstanding > 0) {
                    loans.add(l);
                }
            }
        } else {
            loans.add(loanOf(c, JsonApi.str(b, "loanAcctNumber")));
        }
        String casa = JsonApi.str(b, "casaAcctNumber").isEmpty() ? s.sourceAccount : JsonApi.str(b, "casaAcctNumber");
        Bank.Account to = bank.ownAccount(c, casa);
        api.checkOtp(c, b);
        long due = 0;
        for (Loan l : loans) {
            due += l.outstanding + accrued(l);
        }
        long proceeds = s.principal + Math.round(s.principal * bank.seed.settings.demandRate / 100
                * ChronoUnit.DAYS.between(LocalDate.parse(s.openDate, Bank.DAY), LocalDate.now()) / 365);
        if (proceeds < due) {
            return JsonApi.fail("99", "So tiet kiem khong du tra no", "The saving does not cover the loan");
        }
        JsonArray list = new JsonArray();
        for (Loan l : loans) {
            l.outstanding = 0;
            l.status = "CLOSED";
            list.add(loan(l));
        }
        c.savings.remove(s);
        bank.credit(to, proceeds - due, "TAT TOAN SO TIET KIEM " + s.account + " TRA NO", "MB");
        return JsonApi.with(JsonApi.ok(), "data", list);
    }

    /** The open overdraft as a row of the loan list: its limit, what is used and left, the account it draws on. */
    private JsonObject overdraft(Customer c) {
        Bank.Account a = bank.ownAccount(c, c.odDebitAccount);
        long used = Math.max(0, -a.balance);
        return JsonApi.with(new JsonObject(), "accountNo", c.odAccount, "legacyAc", c.odAccount, "title", "THAU CHI TAI KHOAN",
                "product", "THAU CHI", "productCode", "OD", "overdraft", true, "overDraftLimit", a.overdraft, "prinOS", used,
                "currentBalance", a.overdraft - used, "revisedInterest", 0, "overdureIntAmt", 0, "odFee", 0, "odVatFee", 0,
                "netInterestRate", String.valueOf(c.odOfferRate), "bookingDate", c.odStartDate,
                "maturityDate", LocalDate.parse(c.odStartDate, Bank.DAY).plusYears(1).format(Bank.DAY), "odCloseFlg", "N",
                "debitInterestAccount", c.odDebitAccount, "currency", "VND", "coreDate", Bank.today(), "branch", "HOI SO");
    }

    private JsonObject overdraftOffer(JsonObject b, Customer c) {
        if (c.odOfferLimit <= 0) {
            return JsonApi.fail("99", "Khach hang chua co han muc thau chi duoc duyet", "No approved overdraft");
        }
        JsonObject info = JsonApi.with(new JsonObject(), "cif", c.cif, "clientName", c.name, "clientPhone", c.mobile,
                "clientEmail", c.email, "clientAddress", c.address, "idCardNumber", c.idNumber, "idCardDate", c.idIssuedDate,
                "idCardAddress", "CUC CANH SAT QUAN LY HANH CHINH VE TRAT TU XA HOI", "rate", String.valueOf(c.odOfferRate),
                "startDate", Bank.today(), "endDate", LocalDate.now().plusYears(1).format(Bank.DAY));
        JsonArray links = new JsonArray();
        links.add("https://www.bank.example/thau-chi");
        return JsonApi.with(JsonApi.ok(), "getPromoInfoResponse", JsonApi.offer(c), "openingInfo", info, "detailLink", links,
                "openingLink", "https://www.bank.example/thau-chi/dang-ky", "intro", null);
    }
}
