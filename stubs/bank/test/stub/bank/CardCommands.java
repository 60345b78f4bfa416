/*
 * Stands in for the bank's card services: a card's transactions, locking and unlocking (no
 * password is needed to lock), activating with the card number's last six digits, its PIN and
 * limits, converting a purchase into instalments, repaying a credit card automatically from an
 * account, and lifting the fraud rules that block a card.
 */
package stub.bank;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.bank.Bank.Card;
import stub.bank.Bank.CardTxn;
import stub.bank.Bank.Customer;
import stub.bank.Bank.FraudRule;
import stub.bank.Bank.Refusal;

final class CardCommands {
    /** Instalment plans: months, interest per year, conversion fee in percent of the amount. */
    private static final int[][] PLANS = {{3, 0, 1}, {6, 0, 2}, {12, 6, 2}};
    private final Bank bank;

    CardCommands(Bank bank) {
        this.bank = bank;
    }

    void register(Gateway g) {
        g.on("GET_CARD_LIST", this::cards);
        g.on("GET_CARD_TRAN_BY_ENQ_TYPE", this::transactions);
        g.on("HANDLE_CARD", this::handleCard);
        g.on("VERIFY_CARD_NUM", (m, c) -> {
            Card card = bank.card(c, m.get("CARDMD5"));
            if (!card.number.endsWith(m.get("CARDNUM")) || m.get("CARDNUM").length() != 6) {
                throw new Refusal("90", "So the khong dung", "Wrong card number");
            }
            m.ok();
        });
        g.on("SET_PIN_CARD", (m, c) -> {
            bank.authorize(c, m);
            Card card = bank.card(c, m.get("CARDMD5"));
            if (m.get("PIN").isEmpty()) {
                throw new Refusal("99", "Ma PIN khong hop le", "Invalid PIN");
            }
            card.pinSet = true;
            m.ok();
        });
        g.on("SET_LIMIT_CREDIT_CARD", this::limits);
        g.on("GET_CARD_INSTALLMENT_PERIOD", this::plans);
        g.on("GET_CARD_INSTALLMENT_PERIOD_BY_TRAN", this::planOfTransaction);
        g.on("GET_CARD_INSTALLMENT_SCHEDULE", this::schedule);
        g.on("RESGISTER_CARD_DPP", this::convert);
        g.on("GET_AUTO_DEBIT", (m, c) -> {
            Card card = bank.card(c, m.get("CARD_MD5"));
            m.ok().put("DEBIT_ACCT", card.autoDebitAccount).put("DEBIT_AMOUNT", card.autoDebitType);
        });
        g.on("HANDLE_AUTO_DEBIT", this::autoDebit);
        g.on("GET_DETAIL_UNBLOCK_CARD", (m, c) -> {
            List<List<Object>> rows = new ArrayList<>();
            for (FraudRule r : bank.card(c, m.get("CARD_MD5")).fraudRules) {
                rows.add(Arrays.asList(r.id, r.nameVi, r.nameEn, r.status, r.fromDate, r.toDate, r.amountLimit));
            }
            m.ok().putRecord("RECORD", rows);
        });
        g.on("UNBLOCK_CARD", this::unblock);
    }

    /** GET_CARD_LIST: columns in CardInfo's order (CardService); CanAction is what HANDLE_CARD may do next. */
    private void cards(Msg m, Customer c) {
        List<List<Object>> rows = new ArrayList<>();
        for (Card card : c.cards) {
            String action = card.status.equals("ACTIVE") ? "CLOSE_CARD" : card.status.equals("LOCKED") ? "OPEN_CARD" : "ACT_CARD";
            String vn = card.status.equals("ACTIVE") ? "Dang hoat dong" : card.status.equals("LOCKED") ? "Dang khoa" : "Chua kich hoat";
            String en = card.status.equals("ACTIVE") ? "Active" : card.status.equals("LOCKED") ? "Locked" : "Not activated";
            boolean credit = card.type.equals("CREDIT");
            long balance = credit ? card.available : bank.ownAccount(c, card.account).balance;
            long outstanding = credit ? card.limit - card.available : 0;
            rows.add(Arrays.asList(card.token, AccountCommands.mask(card.number), card.holder, card.openDate, card.expDate,
                    card.status, card.account, balance, card.type, card.product, action, vn, en, credit ? card.limit : 0,
                    outstanding, outstanding, outstanding, Math.round(outstanding * 0.05),
                    card.limitSettings.getOrDefault("CASHBACK", "1"), "HD" + card.token.substring(0, 8),
                    LocalDate.now().format(Bank.DAY), ""));
        }
        m.ok().putRecord("RECORD", rows);
    }

    private void transactions(Msg m, Customer c) {
        Card card = bank.card(c, m.get("CARD_NO"));
        List<List<Object>> rows = new ArrayList<>();
        for (CardTxn t : card.transactions) {
            // date, amount (in its currency), desc, currency, instalment state (0 may convert, 1 converted,
            // 3 not a purchase), id, sign (divAmt), amount in VND: as CardServiceDebitDetail reads them
            String dpp = t.amount >= 0 ? "3" : t.periodId.isEmpty() ? "0" : "1";
            rows.add(Arrays.asList(t.date, Math.abs(t.amount), t.desc, "VND", dpp, t.id,
                    t.amount < 0 ? "-" : "+", Math.abs(t.amount)));
        }
        if (rows.isEmpty()) {
            throw new Refusal("99", "Khong co giao dich", "No transactions");
        }
        m.ok().putRecord("RECORD_ACTIVITY", rows);
    }

    /** HANDLE_CARD: CLOSE_CARD locks, OPEN_CARD unlocks, ACT_CARD activates a new card. */
    private void handleCard(Msg m, Customer c) {
        Card card = bank.card(c, m.get("CARD_NO"));
        switch (m.get("TRAN_TYPE")) {
            case "CLOSE_CARD":
                if (!card.status.equals("ACTIVE")) {
                    throw new Refusal("99", "The khong o trang thai hoat dong", "Card is not active");
                }
                card.status = "LOCKED";
                break;
            case "OPEN_CARD":
                bank.authorize(c, m);
                if (!card.status.equals("LOCKED")) {
                    throw new Refusal("99", "The khong bi khoa", "Card is not locked");
                }
                card.status = "ACTIVE";
                break;
            case "ACT_CARD":
                bank.authorize(c, m);
                if (!card.status.equals("INACTIVE")) {
                    throw new Refusal("99", "The da duoc kich hoat", "Card already active");
                }
                if (!card.number.endsWith(m.get("CARDNUM")) || m.get("CARDNUM").length() != 6) {
                    throw new Refusal("99", "So the khong dung", "Wrong card number");
                }
                card.status = "ACTIVE";
                break;
            default:
                throw new Refusal("99", "Yeu cau khong hop le", "Unknown card request");
        }
        // the activation's reply names the card's type: a credit card has its own success screen
        m.ok().put("ERR_DESC", card.status).put("CARD_TYPE", card.type);
    }

    private void limits(Msg m, Customer c) {
        bank.authorize(c, m);
        Card card = bank.card(c, m.get("CARD_NO"));
        for (String key : Arrays.asList("ECOMMERCE", "PURCHASE_DAILY", "CASH_DAILY", "PURCHASE_MONTHLY")) {
            long value = m.amount(key + "_LIMIT");
            if (value < 0 || value > card.limit) {
                throw new Refusal("99", "Han muc vuot qua han muc the", "Limit above the card's credit limit");
            }
            card.limitSettings.put(key, value + "/" + m.get(key + "_TYPE"));
        }
        m.ok().put("TRANID", bank.tranId()).put("TRAN_DATE", Bank.now());
    }

    private CardTxn txn(Card card, String id) {
        for (CardTxn t : card.transactions) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        throw new Refusal("99", "Khong tim thay giao dich", "Transaction not found");
    }

    private int[] plan(String periodId) {
        for (int[] p : PLANS) {
            if (String.valueOf(p[0]).equals(periodId)) {
                return p;
            }
        }
        throw new Refusal("99", "Ky han tra gop khong hop le", "Unknown instalment plan");
    }

    /** One plan row: total$periodId$months$monthly$last month$fee %$rate$start$end$fee amount. */
    private static List<Object> planRow(long amount, int[] p, LocalDate start) {
        long fee = amount * p[2] / 100;
        long total = amount + fee + Math.round(amount * p[1] / 100.0 * p[0] / 12);
        long monthly = total / p[0];
        return Arrays.asList(total, p[0], p[0], monthly, total - monthly * (p[0] - 1), p[2], p[1],
                start.format(Bank.DAY), start.plusMonths(p[0]).format(Bank.DAY), fee);
    }

    private void plans(Msg m, Customer c) {
        Card card = bank.card(c, m.get("CARD_NO"));
        long amount = Math.abs(txn(card, m.get("TRANS_ID")).amount);
        List<List<Object>> rows = new ArrayList<>();
        for (int[] p : PLANS) {
            rows.add(planRow(amount, p, LocalDate.now()));
        }
        m.ok().putRecord("INSTALLMENT_PERIOD", rows);
    }

    private void planOfTransaction(Msg m, Customer c) {
        Card card = bank.card(c, m.get("CARD_NO"));
        CardTxn t = txn(card, m.get("TRANS_ID"));
        if (t.periodId.isEmpty()) {
            throw new Refusal("99", "Giao dich chua dang ky tra gop", "Not converted to instalments");
        }
        int[] p = plan(t.periodId);
        List<Object> row = planRow(Math.abs(t.amount), p, LocalDate.now());
        m.ok().putRecord("INSTALLMENT_PERIOD", Arrays.asList(Arrays.asList(t.id, Math.abs(t.amount), t.date,
                "TRA GOP " + p[0] + " THANG", p[0], "FLAT", p[1], p[2], card.limit, row.get(7), row.get(8), row.get(9))));
    }

    private void schedule(Msg m, Customer c) {
        int[] p = plan(m.get("PERIOD_ID"));
        long amount = m.amount("AMOUNT");
        if (amount <= 0) {
            amount = Math.abs(txn(bank.card(c, m.get("CARD_NO")), m.get("TRANS_ID")).amount);
        }
        List<Object> plan = planRow(amount, p, LocalDate.now());
        long total = (Long) plan.get(0);
        long monthly = (Long) plan.get(3);
        List<List<Object>> rows = new ArrayList<>();
        for (int i = 1; i <= p[0]; i++) {
            long paid = i == p[0] ? total - monthly * (p[0] - 1) : monthly;
            rows.add(Arrays.asList(i, LocalDate.now().plusMonths(i).format(Bank.DAY), paid, total - Math.min(total, monthly * i)));
        }
        m.ok().putRecord("INSTALLMENT_SCHEDULE", rows);
    }

    private void convert(Msg m, Customer c) {
        bank.authorize(c, m);
        Card card = bank.card(c, m.get("CARD_NO"));
        CardTxn t = txn(card, m.get("TRANS_ID"));
        plan(m.get("PERIOD_ID"));
        if (!t.periodId.isEmpty()) {
            throw new Refusal("99", "Giao dich da dang ky tra gop", "Already converted to instalments");
        }
        t.periodId = m.get("PERIOD_ID");
        m.ok();
    }

    /** HANDLE_AUTO_DEBIT: REGISTER (or update) / UNREGISTER the account that repays the card (MADR minimum, TADR total). */
    private void autoDebit(Msg m, Customer c) {
        bank.authorize(c, m);
        Card card = bank.card(c, m.get("CARD_MD5"));
        if (m.get("ACTION").equals("REGISTER")) {
            card.autoDebitAccount = bank.ownAccount(c, m.get("DEBIT_ACCT")).no;
            card.autoDebitType = m.get("DEBIT_AMOUNT");
        } else {
            card.autoDebitAccount = "";
            card.autoDebitType = "";
        }
        m.ok().put("DEBIT_ACCT", card.autoDebitAccount).put("DEBIT_AMOUNT", card.autoDebitType);
    }

    private void unblock(Msg m, Customer c) {
        bank.authorize(c, m);
        Card card = bank.card(c, m.get("CARD_MD5"));
        for (FraudRule r : card.fraudRules) {
            if (r.id.equals(m.get("UNBLOCK_TYPE"))) {
                // REGIST lifts the rule's block (the rule is on, "1"), UNREGIST puts it back
                r.status = m.get("ACTION").equals("UNREGIST") ? "0" : "1";
                r.fromDate = m.get("VALID_DATE");
                r.toDate = m.get("EXPIRE_DATE");
                r.amountLimit = Math.max(0, m.amount("AMOUNT"));
                m.ok().put("CORE_REF", "UB" + bank.nextSerial());
                return;
            }
        }
        throw new Refusal("99", "Quy tac khong ton tai", "Unknown rule");
    }
}
