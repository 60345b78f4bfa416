/*
 * Stands in for the bank's online savings: the rate tables, the list of online term deposits,
 * opening one (TIDEBOOKING, or FLEXTIDEBOOKING split into child deposits, product 523) from a
 * current account, its detail, and closing or partly withdrawing it into a current account with
 * the interest earned (the full term's at maturity, the demand rate per day before it).
 */
package stub.bank;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.bank.Bank.Account;
import stub.bank.Bank.Customer;
import stub.bank.Bank.Refusal;
import stub.bank.Bank.Saving;
import stub.bank.Bank.SavingRate;

final class SavingCommands {
    static final int FLEXIBLE = 523;
    private final Bank bank;

    SavingCommands(Bank bank) {
        this.bank = bank;
    }

    void register(Gateway g) {
        g.on("GET_ACCT_TIDE_OL_INFO_LIST", this::list);
        g.open("GET_TIDE_INTEREST_RATE", (m, c) -> m.ok().putRecord("RECORD", rates(m, -1)));
        g.on("GET_FLEX_TIDE_RATE", (m, c) -> {
            int product = m.get("PRODCD").matches("\\d+") ? Integer.parseInt(m.get("PRODCD")) : -1;
            m.ok().putRecord("RECORD", rates(m, product));
        });
        g.on("TIDEBOOKING", this::open);
        g.on("FLEXTIDEBOOKING", this::open);
        g.on("GET_FLEX_TIDE_DETAIL", this::detail);
        g.on("TIDEWDL", this::close);
        g.on("FLEXTIDEWDL", this::close);
        g.on("GET_LIST_AUTO_SAVING", (m, c) -> {
            List<List<Object>> rows = new ArrayList<>();
            for (Bank.AutoSaving a : c.autoSavings) {
                if (m.get("TYPE").isEmpty() || m.get("TYPE").equals(a.depositType)) {
                    rows.add(Arrays.asList(a.legacyAc, a.minBalance, a.principal, a.amount, a.startDate));
                }
            }
            m.ok().putRecord("RECORD", rows);
        });
        g.on("HANDLE_AUTO_SAVING", this::handleAutoSaving);
        g.on("GET_DETAIL_AUTO_SAVING", this::autoSaving);
        g.on("GET_HIS_AUTO_SAVING", this::autoSavingHistory);
    }

    /** Rows ccy$tenure$unit$rate of one product (or of every product, one row per term). */
    private List<List<Object>> rates(Msg m, int product) {
        // the app asks by the ISO number of the currency (704) as well as by its code
        String ccy = m.get("CCYCD").isEmpty() || m.get("CCYCD").equals("704") ? "VND" : m.get("CCYCD");
        List<List<Object>> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (SavingRate r : bank.seed.savingRates) {
            String term = r.tenure + r.unit;
            if (r.ccy.equals(ccy) && (product < 0 ? !seen.contains(term) : r.productCode == product)) {
                seen.add(term);
                rows.add(Arrays.asList(r.ccy, r.tenure, r.unit, r.rate));
            }
        }
        return rows;
    }

    private SavingRate rate(int product, int tenure, String unit) {
        for (SavingRate r : bank.seed.savingRates) {
            if (r.productCode == product && r.tenure == tenure && r.unit.equalsIgnoreCase(unit)) {
                return r;
            }
        }
        throw new Refusal("99", "Ky han khong duoc ho tro", "Term not offered");
    }

    private void list(Msg m, Customer c) {
        List<List<Object>> rows = new ArrayList<>();
        long total = 0;
        for (Saving s : c.savings) {
            if (!s.online) {
                continue;
            }
            long interest = Bank.interest(s.principal, s.rate, s.tenure, s.unit);
            rows.add(Arrays.asList(s.account, s.ccy, s.productCode, s.principal, s.tenure, s.unit, s.rate, s.openDate,
                    s.maturityDate, interest, 0, interest, s.depositNo, s.instruction, interest, s.pledged ? "1" : "0", s.title));
            total += s.principal;
        }
        m.ok().put("TOTAL_AMOUNT", String.format("%,d", total)).putRecord("RECORD", rows);
    }

    /** TIDEBOOKING / FLEXTIDEBOOKING: a new deposit paid from a current account. */
    private void open(Msg m, Customer c) {
        boolean flexible = m.cmd().equals("FLEXTIDEBOOKING");
        int product = flexible ? FLEXIBLE : Integer.parseInt(m.get("PRODCD").isEmpty() ? "500" : m.get("PRODCD"));
        int tenure = Integer.parseInt(m.get("TENURE"));
        String unit = m.get("TENURE_UNIT");
        long amount = m.amount("AMOUNT");
        SavingRate r = rate(product, tenure, unit);
        if (c.savings.size() >= bank.seed.settings.maxSavings) {
            throw new Refusal("2000", "Vuot qua so luong so tiet kiem cho phep", "Too many savings");
        }
        if (amount < bank.seed.settings.minSavingAmount) {
            throw new Refusal("99", "So tien gui toi thieu la " + String.format("%,d", bank.seed.settings.minSavingAmount),
                    "The minimum deposit is " + String.format("%,d", bank.seed.settings.minSavingAmount));
        }
        Bank.Txn t = bank.debit(c, m.get("SRC_ACCT"), amount, 0, "MO SO TIET KIEM", "MB");
        Saving s = new Saving();
        int n = bank.nextSerial();
        s.account = "1900" + n;
        s.depositNo = "TD" + n;
        s.productCode = product;
        s.principal = amount;
        s.tenure = tenure;
        s.unit = unit;
        s.rate = r.rate;
        s.openDate = Bank.today();
        s.maturityDate = Bank.plus(LocalDate.now(), tenure, unit).format(Bank.DAY);
        s.instruction = m.get("MAT_INSTRUCTION").isEmpty() ? "ROLL*ROLL" : m.get("MAT_INSTRUCTION");
        s.sourceAccount = m.get("SRC_ACCT");
        s.children = flexible ? Math.max(1, Integer.parseInt(m.get("NUM_OF_PARENT_TIDE").matches("\\d+") ? m.get("NUM_OF_PARENT_TIDE") : "1")) : 1;
        c.savings.add(s);
        long interest = Bank.interest(amount, s.rate, tenure, unit);
        String tranId = bank.tranId();
        m.code("0000").put("TRANID", tranId).put("TRAN_DATE", t.time).put("INT_AMT", interest).put("TIDE_ACCT", s.account)
                .put("MAT_DT", s.maturityDate).put("VAL_DT", s.openDate);
        if (flexible) {
            m.put("RESTRANSID", tranId).put("DEPOSITNOPARENTTIDE", s.depositNo).put("ACCCOUNTNOPARENTTIDE", s.account)
                    .put("NUMOFPARENTTIDE", s.children).put("NUMOFCHILDTIDESUCCESS", s.children).put("VALDATE", s.openDate)
                    .put("MATDATE", s.maturityDate).put("TENURE", tenure).put("TENUREUNIT", unit)
                    .put("ORGAMOUNTCHILD", amount / s.children).put("INTERESTAMOUNTCHILD", interest / s.children)
                    .put("INTERESTAMOUNTPARENT", interest);
        }
    }

    private static String unitVn(String unit) {
        switch (unit.toUpperCase()) {
            case "D": return "NGAY";
            case "W": return "TUAN";
            case "Y": return "NAM";
            default: return "THANG";
        }
    }

    private static String unitEn(String unit) {
        switch (unit.toUpperCase()) {
            case "D": return "DAY";
            case "W": return "WEEK";
            case "Y": return "YEAR";
            default: return "MONTH";
        }
    }

    /** GET_FLEX_TIDE_DETAIL: the deposit and, for a flexible one, its child deposits. */
    private void detail(Msg m, Customer c) {
        Saving s = bank.saving(c, m.get("ACCTNO"));
        long interest = Bank.interest(s.principal, s.rate, s.tenure, s.unit);
        m.ok().put("SAVINGNO", s.depositNo).put("CCYCD", s.ccy).put("PRINAMT", s.principal).put("MATAMT", s.principal + interest)
                .put("INTAMT", interest).put("TENURE", s.tenure).put("UNITTENURE", s.unit).put("UNITTENUREEN", unitEn(s.unit))
                .put("UNITTENUREVN", unitVn(s.unit)).put("INTRATE", s.rate).put("VALDT", s.openDate).put("MATDT", s.maturityDate)
                .put("AUTORENNO", 0).put("INSTRUCTION", s.instruction).put("POSCD", "001").put("POSDES", "HOI SO")
                .put("ISPARENT", s.productCode == FLEXIBLE ? "1" : "0").put("PARENTDEPOSITNO", s.depositNo)
                .put("PARENTACCOUNTNO", s.account).put("TOTALINTERESTAMOUNTORG", interest)
                .put("TOTALPRINCIPLEAMOUNTORG", s.principal).put("TOTALINTERESTAMOUNTREMAIN", interest)
                .put("TOTALPRINCIPLEAMOUNTREMAIN", s.principal);
        List<List<Object>> children = new ArrayList<>();
        if (s.productCode == FLEXIBLE) {
            long each = s.principal / s.children;
            for (int i = 1; i <= s.children; i++) {
                long part = i == s.children ? s.principal - each * (s.children - 1) : each;
                long partInterest = Bank.interest(part, s.rate, s.tenure, s.unit);
                children.add(Arrays.asList(s.account, s.depositNo + "-" + i, s.ccy, "001", "HOI SO", s.productCode, part,
                        part + partInterest, partInterest, s.tenure, s.unit, unitVn(s.unit), unitEn(s.unit), s.rate,
                        s.openDate, s.maturityDate, 0, "TIET KIEM LINH HOAT", s.instruction, c.name, s.depositNo,
                        s.children, s.principal, s.children));
            }
        }
        m.putRecord("LISTCHILDDEPOSITS", children);
    }

    /** Interest earned on part of a deposit up to today. */
    private long earned(Saving s, long part) {
        LocalDate open = LocalDate.parse(s.openDate, Bank.DAY);
        LocalDate maturity = LocalDate.parse(s.maturityDate, Bank.DAY);
        if (!LocalDate.now().isBefore(maturity)) {
            return Bank.interest(part, s.rate, s.tenure, s.unit);
        }
        long days = ChronoUnit.DAYS.between(open, LocalDate.now());
        return Math.round(part * bank.seed.settings.demandRate / 100 * days / 365);
    }

    /** TIDEWDL closes the deposit; FLEXTIDEWDL withdraws AMOUNT of a flexible one. */
    private void close(Msg m, Customer c) {
        bank.authorize(c, m);
        Saving s = bank.saving(c, m.get("SRC_ACCT"));
        if (s.pledged) {
            throw new Refusal("99", "So tiet kiem dang duoc cam co", "The saving is pledged for a loan");
        }
        Account to = bank.ownAccount(c, m.get("DES_ACCT"));
        long part = m.cmd().equals("FLEXTIDEWDL") && m.amount("AMOUNT") > 0 ? m.amount("AMOUNT") : s.principal;
        if (part > s.principal) {
            throw new Refusal("99", "So tien rut vuot qua so du tien gui", "Amount exceeds the deposit");
        }
        long interest = earned(s, part);
        s.principal -= part;
        if (s.principal == 0) {
            c.savings.remove(s);
        }
        bank.credit(to, part + interest, "TAT TOAN TAI KHOAN " + s.account, "MB");
        m.code("0000").put("TRANID", bank.tranId()).put("TRAN_DATE", Bank.now()).put("CURRPRINAMT", part)
                .put("INTAMOUNT", interest).put("CURRMATAMT", part + interest).put("TENURE", s.tenure)
                .put("UNITTENURE", s.unit).put("INT_AMT", part + interest);
    }

    /** HANDLE_AUTO_SAVING: REGIST, UPDATE or CANCEL the plan of a current account, with the SMS OTP. */
    private void handleAutoSaving(Msg m, Customer c) {
        bank.authorizeOtp(c, m.get("TRANPWD"));
        String action = m.get("ACTION");
        Bank.AutoSaving a = null;
        for (Bank.AutoSaving plan : c.autoSavings) {
            a = plan.legacyAc.equals(m.get("LEGACY_AC")) ? plan : a;
        }
        if (action.equals("CANCEL")) {
            c.autoSavings.remove(autoPlan(c, m.get("LEGACY_AC")));
        } else {
            if (action.equals("REGIST") && a != null) {
                throw new Refusal("99", "Tai khoan da dang ky tiet kiem tu dong", "Automatic saving already registered");
            }
            if (!action.equals("REGIST") && a == null) {
                a = autoPlan(c, m.get("LEGACY_AC"));
            }
            bank.ownAccount(c, m.get("LEGACY_AC"));
            if (a == null) {
                a = new Bank.AutoSaving();
                c.autoSavings.add(a);
            }
            a.legacyAc = m.get("LEGACY_AC");
            a.minBalance = Math.max(0, m.amount("MIN_BAL"));
            a.amount = Math.max(0, m.amount("PRIN_AMT"));
            a.tenure = m.get("TENURE").matches("\\d+") ? Integer.parseInt(m.get("TENURE")) : 1;
            a.unit = m.get("TENURE_UNIT").isEmpty() ? "M" : m.get("TENURE_UNIT");
            a.maturityType = m.get("MAT_TYPE");
            a.frequency = m.get("FREQ_BOOKING");
            a.startDate = m.get("START_DT").isEmpty() ? Bank.today() : m.get("START_DT");
            a.depositType = m.get("DEPOSIT_TYPE").isEmpty() ? "0" : m.get("DEPOSIT_TYPE");
            a.referralCode = m.get("REFERRAL_CODE");
        }
        m.ok().put("REF_NO", "AS" + bank.nextSerial()).put("CORE_DT", Bank.now());
    }

    private Bank.AutoSaving autoPlan(Customer c, String legacyAc) {
        for (Bank.AutoSaving a : c.autoSavings) {
            if (a.legacyAc.equals(legacyAc)) {
                return a;
            }
        }
        throw new Refusal("99", "Khong co dang ky tiet kiem tu dong", "No automatic saving registered");
    }

    /** GET_DETAIL_AUTO_SAVING: the plan of a current account (row 0, columns as EditAutoSavingActivity reads them). */
    private void autoSaving(Msg m, Customer c) {
        Bank.AutoSaving a = autoPlan(c, m.get("LEGACY_AC"));
        Object[] row = new Object[21];
        Arrays.fill(row, "");
        row[0] = a.legacyAc;
        row[5] = a.minBalance;
        row[6] = a.amount;
        row[7] = a.tenure;
        row[8] = a.unit;
        row[9] = a.maturityType;
        row[10] = a.frequency;
        row[11] = a.startDate;
        row[20] = a.referralCode;
        m.ok().putRecord("RECORD", Arrays.asList(Arrays.asList(row)));
    }

    /** GET_HIS_AUTO_SAVING: what the plan moved, date$source$amount. */
    private void autoSavingHistory(Msg m, Customer c) {
        Bank.AutoSaving a = autoPlan(c, m.get("LEGACY_AC"));
        List<List<Object>> rows = new ArrayList<>();
        for (Bank.Txn t : c.history) {
            if (t.account.equals(a.legacyAc) && t.desc.startsWith("TIET KIEM TU DONG")) {
                rows.add(Arrays.asList(t.time, t.account, -t.amount));
            }
        }
        m.ok().putRecord("RECORD", rows);
    }
}
