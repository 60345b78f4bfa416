/*
 * Stands in for the bank's account enquiries: the account lists of Home, QueryAccount and the
 * source-account pickers, a current account's balance and statement, a transaction's detail, a
 * term deposit's detail, the end-of-day status, exchange rates and the customer's combo package.
 */
package stub.bank;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.bank.Bank.Account;
import stub.bank.Bank.Card;
import stub.bank.Bank.Customer;
import stub.bank.Bank.Loan;
import stub.bank.Bank.Refusal;
import stub.bank.Bank.Saving;
import stub.bank.Bank.Txn;

final class AccountCommands {
    private final Bank bank;

    AccountCommands(Bank bank) {
        this.bank = bank;
    }

    void register(Gateway g) {
        g.on("GET_ACCT_LIST_QRY_N", this::accountList);
        g.on("GET_ACCT_LIST_HOMESCREEN_N", (m, c) -> m.ok().put("CASA_TOTAL", casaTotal(c)).put("TIDE_TOTAL", tideTotal(c)));
        g.on("GET_ACCT_BALANCE_HOMESCREEN_N", this::homeBalance);
        g.on("GET_ACCT_BALANCE_LIST_N", this::sourceAccounts);
        g.on("GET_ACCT_LIST_RECEIVE", this::sourceAccounts);
        g.on("GET_ACCT_CASA_INFO_N", this::casaInfo);
        g.on("GET_DETAIL_TRAN", this::transactionDetail);
        g.on("GET_ACCT_TIDE_INFO_N", this::tideInfo);
        g.on("GET_ACCT_LOAN_INFO_N", this::loanInfo);
        g.on("GET_EOD_STATUS", (m, c) -> {
            if (bank.seed.settings.endOfDay) {
                throw new Refusal("08", "He thong dang khoa so cuoi ngay, vui long thu lai sau", "End-of-day processing, please try later");
            }
            m.ok();
        });
        g.open("GET_FX_RATE", (m, c) -> {
            List<List<Object>> rows = new ArrayList<>();
            for (Bank.FxRate r : bank.seed.fxRates) {
                rows.add(Arrays.asList(r.ccy, r.buy, r.transfer, r.sell));
            }
            m.ok().putRecord("RECORD", rows);
        });
        g.on("COMBO_INFO", (m, c) -> {
            if (c.comboName.isEmpty()) {
                throw new Refusal("99", "Khach hang chua dang ky goi combo", "No combo package");
            }
            m.ok().put("NAME", c.comboName).put("DESCRIPTION_VN", c.comboDescriptionVn).put("DESCRIPTION_ENG", c.comboDescriptionEn)
                    .put("CONTENT_VN", c.comboContentVn).put("CONTENT_ENG", c.comboContentEn);
        });
    }

    static long casaTotal(Customer c) {
        return c.accounts.stream().mapToLong(a -> a.balance).sum();
    }

    static long tideTotal(Customer c) {
        return c.savings.stream().mapToLong(s -> s.principal).sum();
    }

    /** GET_ACCT_LIST_QRY_N: one row per account, columns as QueryAccount reads them (0 type ... 27 svn). */
    private void accountList(Msg m, Customer c) {
        List<List<Object>> rows = new ArrayList<>();
        for (Account a : c.accounts) {
            rows.add(queryRow("001", a.no, a.ccy, a.name, a.balance, "", c.comboName, "CASA"));
        }
        for (Saving s : c.savings) {
            long interest = Bank.interest(s.principal, s.rate, s.tenure, s.unit);
            rows.add(queryRow("002", s.account, s.ccy, "TIEN GUI CO KY HAN " + s.tenure + s.unit, s.principal, interest, "", String.valueOf(s.productCode)));
        }
        if (!c.odAccount.isEmpty()) {
            Account debit = bank.ownAccount(c, c.odDebitAccount);
            List<Object> od = queryRow("001", c.odAccount, "VND", "TAI KHOAN THAU CHI", Math.max(0, -debit.balance), "", "", "OD01");
            LocalDate start = LocalDate.parse(c.odStartDate, Bank.DAY);
            Object[][] cells = {{10, 0}, {13, 0}, {14, c.odStartDate}, {15, debit.overdraft}, {16, c.odOfferRate}, {17, 0},
                    {18, start.plusYears(1).format(Bank.DAY)}, {19, "OD"}, {20, debit.no}, {21, "N"}, {22, 0}, {24, 0}, {25, 0}};
            for (Object[] cell : cells) {
                od.set((Integer) cell[0], cell[1]);
            }
            rows.add(od);
        }
        long loanTotal = 0;
        for (Loan l : c.loans) {
            if (l.outstanding > 0) {
                rows.add(queryRow("003", l.account, "VND", l.product, l.outstanding, "", "", l.productCode));
                loanTotal += l.outstanding;
            }
        }
        m.ok().put("CASA_TOTAL", casaTotal(c)).put("TIDE_TOTAL", tideTotal(c)).put("LOAN_TOTAL", loanTotal).putRecord("RECORD", rows);
    }

    private static List<Object> queryRow(String type, String no, String ccy, String desc, long amount, Object interest,
                                         String combo, String product) {
        Object[] row = new Object[28];
        Arrays.fill(row, "");
        row[0] = type;
        row[1] = no;
        row[2] = ccy;
        row[3] = desc;
        row[4] = amount;
        row[6] = interest;
        row[7] = combo;
        row[23] = product;
        row[27] = "SVN";
        return Arrays.asList(row);
    }

    /** GET_ACCT_BALANCE_HOMESCREEN_N: the asked account, or the default (then first) one for "ALL". */
    private void homeBalance(Msg m, Customer c) {
        String no = m.get("ACCT_NO");
        if (no.isEmpty() || no.equals("ALL")) {
            no = c.defaultAccount != null && bank.account(c.defaultAccount) != null ? c.defaultAccount : c.accounts.get(0).no;
        }
        Account a = bank.ownAccount(c, no);
        m.ok().put("ACCTNO", a.no).put("CURR_BALANCE", a.balance).put("AVAIL_BALANCE", a.balance + a.overdraft);
    }

    /**
     * GET_ACCT_BALANCE_LIST_N and GET_ACCT_LIST_RECEIVE: the current accounts (BaseController
     * columns: no, ccy, name, balance, available, CASA), then for any TYPE but the CASA-only ones
     * the customer's usable credit cards (balance = available limit, column 4 = card token), except
     * with OVERDRAFT#1: its readers (PromoController's workers) take column 4 of every row as the
     * available balance.
     */
    private void sourceAccounts(Msg m, Customer c) {
        String ccy = m.get("CCYCD");
        String type = m.get("TYPE");
        List<List<Object>> rows = new ArrayList<>();
        for (Account a : c.accounts) {
            if (ccy.isEmpty() || ccy.equals(a.ccy)) {
                rows.add(Arrays.asList(a.no, a.ccy, a.name, a.balance, a.balance + a.overdraft, "CASA", ""));
            }
        }
        boolean casaOnly = type.startsWith("CASA") || m.cmd().equals("GET_ACCT_LIST_RECEIVE") || m.get("OVERDRAFT").equals("1");
        if (!casaOnly) {
            for (Card card : c.cards) {
                if (card.type.equals("CREDIT") && card.status.equals("ACTIVE")) {
                    rows.add(Arrays.asList(mask(card.number), "VND", card.product, card.available, card.token, "CREDIT", card.product));
                }
            }
        }
        m.ok().putRecord("RECORD", rows);
    }

    static String mask(String cardNumber) {
        return cardNumber.substring(0, 6) + "xxxxxx" + cardNumber.substring(cardNumber.length() - 4);
    }

    /** GET_ACCT_CASA_INFO_N: balance, month-end balances for the chart and the statement. */
    private void casaInfo(Msg m, Customer c) {
        Account a = bank.ownAccount(c, m.get("ACCTNO"));
        List<Txn> txns = statement(c, a.no, m.get("ENQUIRY_TYPE"));
        m.ok().put("ACCT_CURR_BALANCE", a.balance).put("ACCT_AVAI_BALANCE", a.balance + a.overdraft).put("COMBO", c.comboName);
        List<List<Object>> months = new ArrayList<>();
        YearMonth month = YearMonth.now();
        for (int i = 5; i >= 0; i--) {
            YearMonth ym = month.minusMonths(i);
            months.add(Arrays.asList(ym.format(DateTimeFormatter.ofPattern("MM/yyyy")), balanceAtEndOf(c, a, ym)));
        }
        m.put("ERR_CODE_BALANCE_HIST", "00").putRecord("RECORD_BALANCE_HIST", months);
        List<List<Object>> rows = new ArrayList<>();
        for (Txn t : txns) {
            rows.add(Arrays.asList(t.time, signed(t.amount), t.desc, t.ref, t.ccy, t.channel));
        }
        m.put("ERR_CODE_RECORD_ACTIVITY", rows.isEmpty() ? "99" : "00").putRecord("RECORD_ACTIVITY", rows);
    }

    /** The statement lines of an account: LASTn gives the last n, nD / nW / nM a period back from today. */
    private static List<Txn> statement(Customer c, String account, String enquiry) {
        List<Txn> all = new ArrayList<>();
        for (Txn t : c.history) {
            if (t.account.equals(account)) {
                all.add(t);
            }
        }
        String e = enquiry.toUpperCase();
        if (e.matches("LAST\\d+")) {
            return all.subList(0, Math.min(all.size(), Integer.parseInt(e.substring(4))));
        }
        if (e.matches("\\d+[DWM]")) {
            int n = Integer.parseInt(e.substring(0, e.length() - 1));
            LocalDate from = Bank.plus(LocalDate.now(), -n, e.substring(e.length() - 1));
            List<Txn> in = new ArrayList<>();
            for (Txn t : all) {
                if (!LocalDateTime.parse(t.time, Bank.TIME).toLocalDate().isBefore(from)) {
                    in.add(t);
                }
            }
            return in;
        }
        return all;
    }

    /** The balance at the end of a month: today's balance less what moved after it. */
    private static long balanceAtEndOf(Customer c, Account a, YearMonth ym) {
        long balance = a.balance;
        for (Txn t : c.history) {
            if (t.account.equals(a.no) && YearMonth.from(LocalDateTime.parse(t.time, Bank.TIME)).isAfter(ym)) {
                balance -= t.amount;
            }
        }
        return balance;
    }

    static String signed(long amount) {
        return (amount >= 0 ? "+" : "-") + String.format("%,d", Math.abs(amount));
    }

    /** GET_DETAIL_TRAN: row 0 title vi$en$amount, then label vi$label en$value rows. */
    private void transactionDetail(Msg m, Customer c) {
        for (Txn t : c.history) {
            if (t.ref.equals(m.get("REF_NO"))) {
                List<List<Object>> rows = new ArrayList<>();
                rows.add(Arrays.asList("CHI TIET GIAO DICH", "TRANSACTION DETAIL", signed(t.amount) + " " + t.ccy));
                rows.add(Arrays.asList("Tai khoan", "Account", t.account));
                rows.add(Arrays.asList("Noi dung", "Description", t.desc));
                rows.add(Arrays.asList("So giao dich", "Reference", t.ref));
                rows.add(Arrays.asList("Thoi gian", "Time", t.time));
                rows.add(Arrays.asList("Kenh", "Channel", t.channel));
                rows.add(Arrays.asList("So du sau giao dich", "Balance after", String.format("%,d %s", t.balanceAfter, t.ccy)));
                m.ok().putRecord("DETAIL", rows);
                return;
            }
        }
        throw new Refusal("99", "Khong tim thay giao dich", "Transaction not found");
    }

    /**
     * GET_ACCT_LOAN_INFO_N: a loan's principal, balance and what falls due next month (one month of
     * interest, the principal at maturity), with its repayments as RECORD_ACTIVITY date$amount$desc.
     */
    private void loanInfo(Msg m, Customer c) {
        for (Loan l : c.loans) {
            if (l.account.equals(m.get("ACCTNO"))) {
                LocalDate maturity = LocalDate.parse(l.maturityDate, Bank.DAY);
                LocalDate due = LocalDate.now().plusMonths(1).withDayOfMonth(Math.min(25, LocalDate.now().lengthOfMonth()));
                due = due.isAfter(maturity) ? maturity : due;
                long interest = Math.round(l.outstanding * l.rate / 100 / 12);
                long principalDue = due.equals(maturity) ? l.outstanding : 0;
                List<List<Object>> rows = new ArrayList<>();
                for (Txn t : c.history) {
                    if (t.desc.endsWith(l.account)) {
                        rows.add(Arrays.asList(t.time, -t.amount, t.desc));
                    }
                }
                m.ok().put("LOAN_PRIN_AMT", l.amount).put("LOAN_CURR_BALANCE", l.outstanding).put("PRIN_DUE", principalDue)
                        .put("INT_DUE", interest).put("TOTAL_DUE", principalDue + interest).put("DUE_DATE", due.format(Bank.DAY))
                        .putRecord("RECORD_ACTIVITY", rows);
                return;
            }
        }
        throw new Refusal("99", "Khoan vay khong ton tai", "Loan not found");
    }

    /** GET_ACCT_TIDE_INFO_N: one term deposit, as QueryTideAccount shows it. */
    private void tideInfo(Msg m, Customer c) {
        Saving s = bank.saving(c, m.get("ACCTNO"));
        long interest = Bank.interest(s.principal, s.rate, s.tenure, s.unit);
        m.ok().put("DEPOSIT_NO", s.depositNo).put("CURR_PRIN_AMT", s.principal).put("CCYCD", s.ccy)
                .put("TENURE", s.tenure).put("UNIT_TENURE", s.unit).put("VAL_DT", s.openDate).put("MAT_DT", s.maturityDate)
                .put("INT_RATE", s.rate).put("PRODUCT_CODE", s.productCode).put("INT_AMT", interest)
                .put("CURR_MAT_AMT", s.principal + interest).put("AUTO_REN_NO", 0).put("TD_ASSIGNMENT", s.pledged ? "1" : "0")
                .put("ALLOW_TIDEWDL_ONLINE", s.online && !s.pledged ? "1" : "0");
    }
}
