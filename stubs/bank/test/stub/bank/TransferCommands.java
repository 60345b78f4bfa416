/*
 * Stands in for the bank's transfers (TransferConfirmController's commands) with the look-ups the
 * transfer screens make first, and the saved-payee list. A transfer is authenticated, checked
 * against the customer's limits, debits the source account (amount plus fee) and credits the
 * beneficiary: another customer's account, or what the other bank received.
 */
package stub.bank;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.bank.Bank.Account;
import stub.bank.Bank.BankInfo;
import stub.bank.Bank.Customer;
import stub.bank.Bank.ExtAccount;
import stub.bank.Bank.ExtCard;
import stub.bank.Bank.Payee;
import stub.bank.Bank.Refusal;

final class TransferCommands {
    private final Bank bank;

    TransferCommands(Bank bank) {
        this.bank = bank;
    }

    void register(Gateway g) {
        g.on("GET_BENNAME_FROM_CASA_ACCOUNT", (m, c) -> m.ok().put("DES_NAME", internalOwner(m.get("DES_ACCT")).name));
        g.on("GET_247_ACCT_HOLDER", this::accountHolder);
        g.on("GET_247_ACCT_HOLDER_NEW", this::accountHolder);
        g.on("GET_247_ACCT_HOLDER_V2", this::accountHolder);
        g.on("GET_247_CARD_HOLDER", (m, c) -> {
            ExtCard card = externalCard(m.get("CARD_NO"));
            BankInfo b = bank.bank(card.bankCode);
            m.ok().put("BEN_NAME", card.name).put("BANK_NAME", b.nameVi).put("BANK_NAME_EN", b.nameEn);
        });
        g.on("GET_BANK_CODE_247_AC2AC", (m, c) -> {
            List<List<Object>> rows = new ArrayList<>();
            for (BankInfo b : bank.seed.banks) {
                if (b.fast247) {
                    rows.add(Arrays.asList(b.code, b.nameVi, b.nameEn));
                }
            }
            m.ok().putRecord("RECORD", rows);
        });
        g.on("GET_BANK_LIST", (m, c) -> {
            List<List<Object>> rows = new ArrayList<>();
            for (BankInfo b : bank.seed.banks) {
                rows.add(Arrays.asList(b.code, b.nameVi, b.nameEn));
            }
            m.ok().putRecord("RECORD", rows);
        });
        g.on("GET_FEE_BY_TRAN_TYPE", (m, c) -> m.ok().put("TOTAL_FEE", bank.fee(m.get("TRAN_TYPE"), m.amount("AMOUNT"))));
        g.on("GET_LIMIT_TRANSACTION_AMOUNT_V2", (m, c) -> m.ok().put("LIMIT_247AC", c.limits.perTrans247Ac)
                .put("LIMIT_247CARD", c.limits.perTrans247Card).put("LIMIT_DOMESTIC", c.limits.perTransDomestic)
                .put("LIMIT_AMT_MONTH", c.limits.perMonth).put("REMAIN_LIMIT_PER_DAY", bank.remainingToday(c, "OTHER"))
                .put("REG_USER", c.regUser));
        g.on("GET_CHARITY_LIST", (m, c) -> {
            List<List<Object>> rows = new ArrayList<>();
            for (Bank.Charity ch : bank.seed.charities) {
                rows.add(Arrays.asList(ch.code, ch.nameVi, ch.nameEn));
            }
            m.ok().putRecord("RECORD", rows);
        });
        g.on("GET_CITY_BY_BANK", (m, c) -> {
            List<List<Object>> rows = new ArrayList<>();
            for (Bank.BankBranch br : knownBank(m.get("BANK_CODE")).branches) {
                List<Object> row = Arrays.asList(br.city, provinceName(br.city));
                if (!rows.contains(row)) {
                    rows.add(row);
                }
            }
            m.ok().putRecord("RECORD", rows);
        });
        g.on("GET_BRANCH_BY_BANK_CITY", (m, c) -> {
            List<List<Object>> rows = new ArrayList<>();
            for (Bank.BankBranch br : knownBank(m.get("BANK_CODE")).branches) {
                if (br.city.equals(m.get("CITY_CODE"))) {
                    rows.add(Arrays.asList(br.code, br.name));
                }
            }
            m.ok().putRecord("RECORD", rows);
        });
        g.on("GET_STOCK_BRANCH", (m, c) -> {
            List<List<Object>> rows = new ArrayList<>();
            for (Bank.Branch br : bank.seed.stockBranches) {
                rows.add(Arrays.asList(br.code, br.name));
            }
            m.ok().putRecord("RECORD", rows);
        });
        g.on("UPDATE_TRANSFER_LIMIT", this::updateLimits);
        g.on("FUND_TRANSFER_SELF", this::selfTransfer);
        g.on("FUNDTRANSFER_INTRA", this::intraTransfer);
        g.on("DOMESTIC", this::otherBankTransfer);
        g.on("TRANSFER_247", this::otherBankTransfer);
        g.on("STOCK_TRANSFER", this::stockTransfer);
        g.on("CHARITY_TRANSFER", this::charityTransfer);
        g.on("GET_BENLIST_BY_TRAN_TYPE", this::payees);
        g.on("HANDLE_BENLIST", this::handlePayee);
    }

    private BankInfo knownBank(String code) {
        BankInfo b = bank.bank(code);
        if (b == null) {
            throw new Refusal("99", "Ngan hang khong ton tai", "Unknown bank");
        }
        return b;
    }

    private String provinceName(String id) {
        for (Bank.Province p : bank.seed.provinces) {
            if (p.id.equals(id)) {
                return p.name;
            }
        }
        return id;
    }

    /** UPDATE_TRANSFER_LIMIT: the daily limits inside the bank (IN) and to other banks (OUT), with the SMS OTP. */
    private void updateLimits(Msg m, Customer c) {
        bank.authorizeOtp(c, m.get("TRANPWD"));
        long in = m.amount("IN_LIMIT");
        long out = m.amount("OUT_LIMIT");
        long max = bank.seed.settings.maxDailyLimit;
        if (in <= 0 || out <= 0 || in > max || out > max) {
            throw new Refusal("99", "Han muc toi da la " + String.format("%,d", max) + " VND/ngay",
                    "The highest limit is " + String.format("%,d", max) + " VND a day");
        }
        c.limits.perDayIntra = in;
        c.limits.perDayOther = out;
        m.ok();
    }

    private Customer internalOwner(String accountNo) {
        Customer owner = bank.ownerOf(accountNo);
        if (owner == null) {
            throw new Refusal("99", "Tai khoan khong ton tai", "Account not found");
        }
        return owner;
    }

    /** GET_247_ACCT_HOLDER[_NEW/_V2]: the holder at another bank of the 24/7 network, else 14. */
    private void accountHolder(Msg m, Customer c) {
        BankInfo b = bank.bank(m.get("BANK_CODE"));
        ExtAccount a = b == null || !b.fast247 ? null : externalAccount(b, m.get("ACCTNO"));
        if (a == null) {
            throw new Refusal("14", "Khong tim thay thong tin tai khoan", "Account not found at the beneficiary bank");
        }
        m.ok().put("BEN_NAME", a.name).put("BANK_NAME", b.nameVi).put("BANK_NAME_EN", b.nameEn).put("CITAD_BNK_CD", b.citad);
    }

    private ExtAccount externalAccount(BankInfo b, String no) {
        for (ExtAccount a : bank.seed.otherBankAccounts) {
            if (a.bankCode.equals(b.code) && a.accountNo.equals(no)) {
                return a;
            }
        }
        return null;
    }

    private ExtCard externalCard(String number) {
        for (ExtCard card : bank.seed.otherBankCards) {
            if (card.number.equals(number)) {
                if (card.expired) {
                    throw new Refusal("54", "The da het han", "Card expired");
                }
                return card;
            }
        }
        throw new Refusal("14", "Khong tim thay thong tin the", "Card not found");
    }

    private void done(Msg m, Bank.Txn t) {
        m.code("0000").put("TRANID", bank.tranId()).put("TRAN_DATE", t.time).put("REF_NO", t.ref);
    }

    /** FUND_TRANSFER_SELF: between two of the customer's own accounts, no password. */
    private void selfTransfer(Msg m, Customer c) {
        Account to = bank.ownAccount(c, m.get("DES_ACCT"));
        if (to.no.equals(m.get("SRC_ACCT"))) {
            throw new Refusal("90", "Tai khoan nguon va dich trung nhau", "Source and destination are the same");
        }
        long amount = m.amount("AMOUNT");
        Bank.Txn t = bank.debit(c, m.get("SRC_ACCT"), amount, 0, m.get("TXDESC"), "SELF");
        bank.credit(to, amount, m.get("TXDESC"), "SELF");
        done(m, t);
    }

    /** FUNDTRANSFER_INTRA: to another account of this bank. */
    private void intraTransfer(Msg m, Customer c) {
        bank.authorize(c, m);
        Account to = bank.account(m.get("DES_ACCT"));
        if (to == null) {
            throw new Refusal("90", "Tai khoan nhan khong ton tai", "Beneficiary account not found");
        }
        if (to.no.equals(m.get("SRC_ACCT"))) {
            throw new Refusal("90", "Tai khoan nguon va dich trung nhau", "Source and destination are the same");
        }
        long amount = m.amount("AMOUNT");
        bank.checkLimits(c, "INTRA", amount);
        Bank.Txn t = bank.debit(c, m.get("SRC_ACCT"), amount, bank.fee("INTRA", amount), m.get("TXDESC"), "MB");
        t.kind = "INTRA";
        bank.credit(to, amount, m.get("TXDESC"), "MB");
        if (m.get("SAVE_TO_BENLIST").equals("1")) {
            Payee p = new Payee();
            p.tranType = "INTRA";
            p.accountNo = to.no;
            p.name = bank.ownerOf(to.no).name;
            savePayee(c, p);
        }
        done(m, t);
    }

    /**
     * DOMESTIC (interbank) and TRANSFER_247 (ACQ_247AC to an account, ACQ_247CARD to a card): the
     * fee is added to the debit (FEE_ACQ) or taken from what the beneficiary receives (FEE_BEN).
     */
    private void otherBankTransfer(Msg m, Customer c) {
        bank.authorize(c, m);
        String kind = m.cmd().equals("DOMESTIC") ? "DOMESTIC" : m.get("TRAN_TYPE");
        long amount = m.amount("AMOUNT");
        String name;
        BankInfo b;
        if (kind.equals("ACQ_247CARD")) {
            ExtCard card;
            try {
                card = externalCard(m.get("DES_ACCT"));
            } catch (Refusal r) {
                throw new Refusal("90", r.vi, r.en);
            }
            b = bank.bank(card.bankCode);
            name = card.name;
            bank.checkLimits(c, kind, amount);
            long fee = bank.fee(kind, amount);
            boolean benPays = m.get("TRANSFER_FEE").equals("FEE_BEN");
            Bank.Txn t = bank.debit(c, m.get("SRC_ACCT"), amount, benPays ? 0 : fee, m.get("TXDESC"), "MB");
            t.kind = "OTHER";
            card.received += benPays ? amount - fee : amount;
            finish(m, c, kind, name, b, t);
            return;
        }
        b = bank.bank(m.get("BANK_CODE"));
        ExtAccount a = b == null || (kind.equals("ACQ_247AC") && !b.fast247) ? null : externalAccount(b, m.get("DES_ACCT"));
        if (a == null) {
            throw new Refusal("90", "Tai khoan thu huong khong ton tai", "Beneficiary account not found");
        }
        name = a.name;
        bank.checkLimits(c, kind, amount);
        long fee = bank.fee(kind, amount);
        boolean benPays = m.get("TRANSFER_FEE").equals("FEE_BEN");
        Bank.Txn t = bank.debit(c, m.get("SRC_ACCT"), amount, benPays ? 0 : fee, m.get("TXDESC"), "MB");
        t.kind = "OTHER";
        a.received += benPays ? amount - fee : amount;
        finish(m, c, kind, name, b, t);
    }

    private void finish(Msg m, Customer c, String kind, String name, BankInfo b, Bank.Txn t) {
        if (m.get("SAVE_TO_BENLIST").equals("1")) {
            Payee p = new Payee();
            p.tranType = kind;
            p.accountNo = m.get("DES_ACCT");
            p.name = name;
            p.bankCode = b.code;
            p.bankName = b.nameVi;
            p.bankNameEn = b.nameEn;
            p.branchCode = m.get("BANK_BRANCH");
            p.branchName = m.get("BANK_BRANCH_NAME");
            p.cityCode = m.get("BANK_CITY");
            p.cityName = m.get("BANK_CITY_NAME");
            savePayee(c, p);
        }
        done(m, t);
    }

    private void stockTransfer(Msg m, Customer c) {
        bank.authorize(c, m);
        Bank.StockAccount target = null;
        for (Bank.StockAccount s : bank.seed.stockAccounts) {
            if (s.holds(m.get("DES_ACCT"))) {
                target = s;
            }
        }
        if (target == null) {
            throw new Refusal("90", "Tai khoan chung khoan khong ton tai", "Securities account not found");
        }
        long amount = m.amount("AMOUNT");
        bank.checkLimits(c, "INTRA", amount);
        Bank.Txn t = bank.debit(c, m.get("SRC_ACCT"), amount, 0, "NOP TIEN CHUNG KHOAN " + target.stockAcc, "MB");
        t.kind = "INTRA";
        target.usedToday += amount;
        done(m, t);
    }

    private void charityTransfer(Msg m, Customer c) {
        bank.authorize(c, m);
        Bank.Charity charity = null;
        for (Bank.Charity ch : bank.seed.charities) {
            if (ch.code.equals(m.get("CHARITY_CODE"))) {
                charity = ch;
            }
        }
        if (charity == null) {
            throw new Refusal("90", "Quy tu thien khong ton tai", "Charity not found");
        }
        long amount = m.amount("AMOUNT");
        Bank.Txn t = bank.debit(c, m.get("SRC_ACCT"), amount, 0, m.get("TXDESC"), "MB");
        Account to = bank.account(charity.account);
        if (to != null) {
            bank.credit(to, amount, "UNG HO " + m.get("SPONSOR"), "MB");
        }
        done(m, t);
    }

    // ---- saved payees ----

    /** The payee types a list asks for: the interbank lists gather several. */
    private static List<String> types(String tranType) {
        switch (tranType) {
            case "DOMESTIC_ALL": return Arrays.asList("DOMESTIC", "ACQ_247AC", "ACQ_247CARD");
            case "TOPUP_CARD_AND_ACCTNO":
            case "247_DOMESTIC": return Arrays.asList("ACQ_247AC", "ACQ_247CARD");
            default: return Arrays.asList(tranType);
        }
    }

    private static boolean isBankType(String type) {
        return type.equals("DOMESTIC") || type.startsWith("ACQ_247");
    }

    /** GET_BENLIST_BY_TRAN_TYPE: columns 0-18 as the payee lists read them (survey section 4.3). */
    private void payees(Msg m, Customer c) {
        List<String> types = types(m.get("TRAN_TYPE"));
        List<List<Object>> rows = new ArrayList<>();
        for (Payee p : c.payees) {
            if (!types.contains(p.tranType)
                    || (!m.get("CATEGORY_ID").isEmpty() && !m.get("CATEGORY_ID").equals(p.categoryId))
                    || (!m.get("SERVICE_ID").isEmpty() && !m.get("SERVICE_ID").equals(p.serviceId))) {
                continue;
            }
            boolean bankType = isBankType(p.tranType);
            Object col11 = bankType ? p.branchName : p.tranType.equals("TOPUP_PREPAID_CARD") ? p.cardMd5 : p.servicePriceType;
            Object col12 = bankType ? p.cityName : p.tranType.equals("TOPUP_SHS_AND_SHBS") ? p.branchName : p.partnerId;
            Object col13 = bankType ? p.bankNameEn : p.categoryCode;
            // a payee saved without a description: the server's "_NULL_", which the screens replace by their default
            rows.add(Arrays.asList(p.accountNo, p.name, p.alias, p.txDesc == null || p.txDesc.isEmpty() ? "_NULL_" : p.txDesc, p.bankCode, p.bankName, p.branchCode,
                    p.cityCode, p.categoryId, p.serviceId, p.tranType, col11, col12, col13, p.serviceCode,
                    p.categoryNameVi, p.categoryNameEn, p.serviceNameVi, p.serviceNameEn));
        }
        m.ok().putRecord("RECORD", rows);
    }

    /** HANDLE_BENLIST: ADDNEW, UPDATE or DELETE one payee, keyed by its type and number. */
    private void handlePayee(Msg m, Customer c) {
        String action = m.get("ACTION");
        Payee existing = find(c, m.get("TRAN_TYPE"), m.get("ACCTNO"));
        if (action.equals("DELETE")) {
            if (existing == null) {
                throw new Refusal("99", "Nguoi thu huong khong ton tai", "Payee not found");
            }
            c.payees.remove(existing);
            m.ok();
            return;
        }
        if (m.get("ACCTNO").isEmpty() || m.get("TRAN_TYPE").isEmpty()) {
            throw new Refusal("99", "Thong tin nguoi thu huong khong hop le", "Invalid payee");
        }
        if (action.equals("ADDNEW") && existing != null) {
            throw new Refusal("99", "Nguoi thu huong da ton tai", "Payee already saved");
        }
        if (!action.equals("ADDNEW") && existing == null) {
            throw new Refusal("99", "Nguoi thu huong khong ton tai", "Payee not found");
        }
        Payee p = existing != null ? existing : new Payee();
        p.tranType = m.get("TRAN_TYPE");
        p.accountNo = m.get("ACCTNO");
        p.name = m.get("ACCTNAME");
        p.alias = m.get("ACCT_NICK");
        p.txDesc = m.get("DEFAULT_TXDESC");
        p.bankCode = m.get("BANK_CODE");
        p.bankName = m.get("BANK_NAME");
        BankInfo b = bank.bank(p.bankCode);
        p.bankNameEn = b == null ? p.bankName : b.nameEn;
        p.branchCode = m.get("BANK_BRANCH");
        p.cityCode = m.get("BANK_CITY");
        p.categoryId = m.get("CATEGORY_ID");
        p.serviceId = m.get("SERVICE_ID");
        p.servicePriceType = m.get("BM1");
        p.partnerId = m.get("BM2");
        p.categoryCode = m.get("BM3");
        p.serviceCode = m.get("BM4");
        if (existing == null) {
            c.payees.add(p);
        }
        m.ok();
    }

    static Payee find(Customer c, String tranType, String accountNo) {
        for (Payee p : c.payees) {
            if (p.tranType.equals(tranType) && p.accountNo.equals(accountNo)) {
                return p;
            }
        }
        return null;
    }

    /** Saves a payee after a transfer that asked for it (SAVE_TO_BENLIST#1), unless already saved. */
    static void savePayee(Customer c, Payee p) {
        if (find(c, p.tranType, p.accountNo) == null) {
            c.payees.add(p);
        }
    }
}
