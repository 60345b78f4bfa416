/*
 * Stands in for the bank's payments: the bill and top-up catalogue, bill look-ups, mobile price
 * lists, vouchers and QR discounts, then the payments themselves (BILLING, TOPUP, QR_PAYMENT,
 * CREDIT_CARD_PAYMENT, DO_TOPUP_PREPAID_CARD). A payment is authenticated and paid from an account
 * or, where the app allows it, from a credit card's available limit (SRC_ACCT = card token).
 */
package stub.bank;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.bank.Bank.Bill;
import stub.bank.Bank.Card;
import stub.bank.Bank.Carrier;
import stub.bank.Bank.Customer;
import stub.bank.Bank.Payee;
import stub.bank.Bank.Refusal;
import stub.bank.Bank.Service;
import stub.bank.Bank.Voucher;

final class PaymentCommands {
    private final Bank bank;

    PaymentCommands(Bank bank) {
        this.bank = bank;
    }

    void register(Gateway g) {
        g.on("GET_CATEGORY_BY_TRAN_TYPE", (m, c) -> {
            List<List<Object>> rows = new ArrayList<>();
            for (Bank.Category cat : bank.seed.categories) {
                if (m.get("TRAN_TYPE").isEmpty() || m.get("TRAN_TYPE").equals(cat.tranType)) {
                    rows.add(Arrays.asList(cat.id, cat.nameVi, cat.nameEn, cat.desc));
                }
            }
            m.ok().putRecord("RECORD", rows);
        });
        g.on("GET_SERVICES", (m, c) -> {
            List<List<Object>> rows = new ArrayList<>();
            for (Service s : bank.seed.services) {
                if (m.get("CATEGORY_ID").isEmpty() || m.get("CATEGORY_ID").equals(s.categoryId)) {
                    rows.add(Arrays.asList(s.id, s.nameVi, s.nameEn, s.desc, s.paycodeLabel, s.paycodeLabelEn, s.partnerId,
                            s.serviceCode, s.categoryId, s.categoryCode, s.serviceType, s.servicePriceType));
                }
            }
            m.ok().putRecord("RECORD", rows);
        });
        g.on("GET_BILL_INFO", this::billInfo);
        g.on("GET_BILL_DAIICHI", (m, c) -> {
            Bill bill = findBill(m.get("POLICYNUMBER"), "", "INSURANCE");
            m.ok().put("ERR_DESC", bill.customerName);
        });
        g.on("CHECK_PAY_CREDIT_BY_SERVICEID", (m, c) -> {
            Service s = service(m.get("SERVICE_ID"));
            if (s == null || !s.creditPayable) {
                throw new Refusal("99", "Dich vu khong ho tro thanh toan bang the tin dung", "Credit card payment not allowed");
            }
            m.ok();
        });
        g.on("GET_LIST_MOBILE_PRICE", this::mobilePrices);
        g.on("GET_VOUCHER_LIST", this::vouchers);
        g.on("CHECK_VOURCHER", (m, c) -> {
            Voucher v = voucher(m.get("PINNUM").isEmpty() ? m.get("VOUCHERCODE") : m.get("PINNUM"));
            checkVoucher(v, m.get("TRAN_TYPE"), m.amount("AMOUNT"));
            m.ok();
        });
        g.on("GET_QR_DISCOUNT", (m, c) -> {
            Voucher v = voucher(m.get("VOUCHER"));
            try {
                checkVoucher(v, "QR_PAYMENT", m.amount("AMOUNT"));
            } catch (Refusal r) {
                throw new Refusal("01", r.vi, r.en);
            }
            m.ok().put("VALUE", discount(v, m.amount("AMOUNT")));
        });
        g.on("GET_PREPAID_CARD_DETAIL", (m, c) -> {
            Bank.PrepaidCard p = prepaid(m.get("CARD_NUM").isEmpty() ? m.get("CARD_MD5") : m.get("CARD_NUM"));
            m.ok().put("CARD_NUM", p.number).put("CARD_MD5", p.md5).put("EMBOSS_NAME", p.embossName)
                    .put("CARD_TYPE_CODE", p.typeCode).put("CARD_TYPE_DESC", p.typeDesc).put("CARD_STATUS", p.status)
                    .put("AVAL_BALANCE", p.balance).put("CURRENCY", "VND").put("TOPUP_LIMIT_AMOUNT", p.topupLimit);
        });
        g.on("GET_CARD_NAME_BY_ACCTNO", (m, c) -> {
            for (Customer owner : bank.seed.customers) {
                for (Card card : owner.cards) {
                    if (card.type.equals("CREDIT") && card.number.equals(m.get("ACCTNO"))) {
                        m.ok().put("CARD_NAME", card.holder);
                        return;
                    }
                }
            }
            throw new Refusal("99", "The tin dung khong ton tai", "Credit card not found");
        });
        g.on("BILLING", this::payBill);
        g.on("TOPUP", this::topUp);
        g.on("QR_PAYMENT", this::qrPayment);
        g.on("CREDIT_CARD_PAYMENT", this::creditCardPayment);
        g.on("DO_TOPUP_PREPAID_CARD", this::prepaidTopUp);
    }

    private Service service(String id) {
        for (Service s : bank.seed.services) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** A bill by its id, in the given service or else in any service of the given category. */
    private Bill findBill(String billId, String serviceId, String categoryId) {
        for (Bill b : bank.seed.bills) {
            Service s = service(b.serviceId);
            if (b.billId.equalsIgnoreCase(billId)
                    && (serviceId.isEmpty() ? categoryId.isEmpty() || s.categoryId.equals(categoryId) : b.serviceId.equals(serviceId))) {
                return b;
            }
        }
        throw new Refusal("99", "Khong tim thay hoa don", "Bill not found");
    }

    /** GET_BILL_INFO: what is owed on a bill (0 once paid) and who it belongs to. */
    private void billInfo(Msg m, Customer c) {
        Bill b = findBill(m.get("BILL_ID"), m.get("SERVICE_ID"), m.get("CATEGORY_ID"));
        Service s = service(b.serviceId);
        long owed = b.paid ? 0 : b.amount;
        m.ok().put("BILL_ID", b.billId).put("BILL_AMOUNT", owed).put("TOTAL_DEBT", owed)
                .put("BILL_INFO_EXT1", b.customerName).put("BILL_INFO_EXT2", b.period).put("DESCRIPTION", b.description)
                .put("SERVICE_ID", s.id).put("SERVICE_CODE", s.serviceCode).put("PARTNER_ID", s.partnerId)
                .put("CATEGORY_CODE", s.categoryCode).put("CUSTOMER_INFO", b.billId + "$" + b.customerName);
        if (s.categoryId.equals("INSURANCE")) {
            m.putRecord("POLICY_DETAIL", Arrays.asList(Arrays.asList((Object) "POLICY_NUMBER", b.billId, "POLICY_OWNERNAME",
                    b.customerName, "AMOUNT", owed, "PREM_TYPE", b.period)));
        }
    }

    private Carrier carrier(String phone) {
        for (Carrier carrier : bank.seed.mobileCarriers) {
            for (String prefix : carrier.prefixes) {
                if (phone.startsWith(prefix)) {
                    return carrier;
                }
            }
        }
        throw new Refusal("99", "So dien thoai khong thuoc nha mang ho tro", "Unsupported phone number");
    }

    private void mobilePrices(Msg m, Customer c) {
        Carrier carrier = carrier(m.get("MOBILE_NO"));
        List<List<Object>> rows = new ArrayList<>();
        for (long[] price : carrier.prices) {
            rows.add(Arrays.asList(price[0], price[1]));
        }
        m.ok().put("PARTNER_ID", carrier.partnerId).put("CATEGORY_CODE", carrier.categoryCode)
                .put("SERVICE_CODE", carrier.serviceCode).put("SERVICE_ID", carrier.serviceId)
                .put("CATEGORY_ID", carrier.categoryId).putRecord("RECORD", rows);
    }

    private static long salePrice(Carrier carrier, long price) {
        for (long[] row : carrier.prices) {
            if (row[0] == price) {
                return row[1];
            }
        }
        return -1;
    }

    private Voucher voucher(String key) {
        for (Voucher v : bank.seed.vouchers) {
            if (key.equals(v.pin) || key.equals(v.code) || key.equals(v.id)) {
                return v;
            }
        }
        throw new Refusal("99", "Ma uu dai khong ton tai", "Voucher not found");
    }

    private static boolean eligible(Voucher v, String tranType, long amount) {
        return v.remain > 0 && amount >= v.minTrans && amount <= v.maxTrans
                && (v.tranTypes.isEmpty() || tranType.isEmpty() || v.tranTypes.contains(tranType));
    }

    private static void checkVoucher(Voucher v, String tranType, long amount) {
        if (!eligible(v, tranType, amount)) {
            throw new Refusal("99", "Ma uu dai khong ap dung cho giao dich nay", "Voucher not valid for this payment");
        }
    }

    static long discount(Voucher v, long amount) {
        return v.valueType.equals("PERCENT") ? amount * v.percent / 100 : Math.min(amount, v.amount);
    }

    private void vouchers(Msg m, Customer c) {
        long amount = m.amount("AMOUNT");
        List<List<Object>> rows = new ArrayList<>();
        for (Voucher v : bank.seed.vouchers) {
            rows.add(Arrays.asList("VOUCHERID", v.id, "VOUCHERCODE", v.code, "SERIALNUM", v.serial, "PINNUM", v.pin,
                    "VOUCHERDESCRIPTIONVN", v.descVn, "VOUCHERDESCRIPTIONEN", v.descEn, "EFFECTIVEDATE", v.effective,
                    "EXPIREDATE", v.expire, "VALUETYPE", v.valueType, "AMOUNTVAL", v.amount, "PERCENTVAL", v.percent,
                    "MINTRANSAMOUNT", v.minTrans, "MAXTRANSAMOUNT", v.maxTrans == Long.MAX_VALUE ? "" : v.maxTrans,
                    "ISELIGIBLE", eligible(v, m.get("TRAN_TYPE"), amount), "REMAINQUANTITY", v.remain,
                    "MAXQUANTITY", v.max, "REALAMOUT", Math.max(0, amount - discount(v, amount))));
        }
        m.ok().putRecord("LIST_VOUCHER", rows);
    }

    private Bank.PrepaidCard prepaid(String key) {
        for (Bank.PrepaidCard p : bank.seed.prepaidCards) {
            if (key.equals(p.number) || key.equalsIgnoreCase(p.md5)) {
                return p;
            }
        }
        throw new Refusal("99", "The tra truoc khong ton tai", "Prepaid card not found");
    }

    /** Pays from an account, or from an active credit card's available limit when SRC_ACCT is its token. */
    Bank.Txn pay(Customer c, String source, long amount, String desc) {
        for (Card card : c.cards) {
            if (card.type.equals("CREDIT") && source.equalsIgnoreCase(card.token)) {
                if (!card.status.equals("ACTIVE")) {
                    throw new Refusal("90", "The dang bi khoa", "Card is locked");
                }
                if (card.available < amount) {
                    throw new Refusal("90", "Han muc the khong du", "Insufficient card limit");
                }
                card.available -= amount;
                Bank.CardTxn ct = new Bank.CardTxn();
                ct.id = "CT" + bank.nextSerial();
                ct.date = Bank.now();
                ct.desc = desc;
                ct.amount = -amount;
                card.transactions.add(0, ct);
                Bank.Txn t = new Bank.Txn();
                t.time = ct.date;
                t.ref = ct.id;
                return t;
            }
        }
        return bank.debit(c, source, amount, 0, desc, "MB");
    }

    private void done(Msg m, Bank.Txn t) {
        m.code("0000").put("TRANID", bank.tranId()).put("TRAN_DATE", t.time).put("PAYMENT_CODE", t.ref);
    }

    /** BILLING: pays what is owed on an unpaid bill, once. */
    private void payBill(Msg m, Customer c) {
        bank.authorize(c, m);
        Bill b = findBill(m.get("BILL_ID"), m.get("SERVICE_ID"), m.get("CATEGORY_ID"));
        long amount = m.amount("AMOUNT");
        if (b.paid) {
            throw new Refusal("90", "Hoa don da duoc thanh toan", "Bill already paid");
        }
        if (amount != b.amount) {
            throw new Refusal("90", "So tien thanh toan khong khop voi hoa don", "Amount does not match the bill");
        }
        Bank.Txn t = pay(c, m.get("SRC_ACCT"), amount, "THANH TOAN HOA DON " + b.billId);
        b.paid = true;
        if (m.get("SAVE_TO_BENLIST").equals("1")) {
            Service s = service(b.serviceId);
            Payee p = new Payee();
            p.tranType = "BILL_MOB_OTHER";
            p.accountNo = b.billId;
            p.name = b.customerName;
            p.categoryId = s.categoryId;
            p.serviceId = s.id;
            p.partnerId = s.partnerId;
            p.categoryCode = s.categoryCode;
            p.serviceCode = s.serviceCode;
            p.servicePriceType = s.servicePriceType;
            p.serviceNameVi = s.nameVi;
            p.serviceNameEn = s.nameEn;
            TransferCommands.savePayee(c, p);
        }
        done(m, t);
    }

    /** TOPUP: ORDER_ID is the phone or wallet; AMOUNT is paid (PRICE less any voucher in PINNUM). */
    private void topUp(Msg m, Customer c) {
        bank.authorize(c, m);
        String target = m.get("ORDER_ID");
        long price = m.amount("PRICE");
        long amount = m.amount("AMOUNT");
        boolean mobile = false;
        for (Carrier carrier : bank.seed.mobileCarriers) {
            mobile |= carrier.serviceId.equals(m.get("SERVICE_ID"));
        }
        Voucher v = null;
        if (!m.get("PINNUM").isEmpty()) {
            v = voucher(m.get("PINNUM"));
            checkVoucher(v, "", price);
            if (amount != price - discount(v, price)) {
                throw new Refusal("90", "So tien sau uu dai khong dung", "Discounted amount does not match");
            }
        } else if (amount != price && price > 0 && !(mobile && amount == salePrice(carrier(target), price))) {
            // a mobile card is sold at the carrier's price for its face value (GET_LIST_MOBILE_PRICE)
            throw new Refusal("90", "So tien khong hop le", "Invalid amount");
        }
        if (mobile) {
            Carrier carrier = carrier(target);
            carrier.topups.add(price);
        }
        Bank.Txn t = pay(c, m.get("SRC_ACCT"), amount, "NAP TIEN " + target);
        if (v != null) {
            v.remain--;
        }
        if (m.get("SAVE_TO_BENLIST").equals("1")) {
            Payee p = new Payee();
            p.tranType = mobile ? "TOPUP_MOBILE" : "TOPUP_OTHER";
            p.accountNo = target;
            p.name = m.get("DES_NAME");
            p.categoryId = m.get("CATEGORY_ID");
            p.serviceId = m.get("SERVICE_ID");
            p.partnerId = m.get("PARTNER_ID");
            p.categoryCode = m.get("CATEGORY_CODE");
            p.serviceCode = m.get("SERVICE_CODE");
            TransferCommands.savePayee(c, p);
        }
        done(m, t);
    }

    /** QR_PAYMENT: pays a merchant QR; AMOUNT is what is paid after the voucher's discount. */
    private void qrPayment(Msg m, Customer c) {
        bank.authorize(c, m);
        long amount = m.amount("AMOUNT");
        long total = m.amount("TOTAL_AMOUNT");
        if (!m.get("VOUCHER").isEmpty()) {
            Voucher v = voucher(m.get("VOUCHER"));
            checkVoucher(v, "QR_PAYMENT", total);
            v.remain--;
        }
        Bank.Txn t = pay(c, m.get("SRC_ACCT"), amount, "THANH TOAN QR " + m.get("TERMINAL") + " " + m.get("ORDER_CODE"));
        done(m, t);
    }

    /** CREDIT_CARD_PAYMENT: repays a credit card of this bank (its available limit grows). */
    private void creditCardPayment(Msg m, Customer c) {
        bank.authorize(c, m);
        Card target = null;
        for (Customer owner : bank.seed.customers) {
            for (Card card : owner.cards) {
                if (card.type.equals("CREDIT") && (card.number.equals(m.get("DES_ACCT")) || card.token.equalsIgnoreCase(m.get("DES_ACCT")))) {
                    target = card;
                }
            }
        }
        if (target == null) {
            throw new Refusal("90", "The tin dung khong ton tai", "Credit card not found");
        }
        long amount = m.amount("AMOUNT");
        Bank.Txn t = bank.debit(c, m.get("SRC_ACCT"), amount, 0, "THANH TOAN THE " + AccountCommands.mask(target.number), "MB");
        target.available = Math.min(target.limit, target.available + amount);
        if (m.get("SAVE_TO_BENLIST").equals("1")) {
            Payee p = new Payee();
            p.tranType = "CREDIT_PAYMENT";
            p.accountNo = target.number;
            p.name = target.holder;
            p.alias = m.get("NICK_NAME");
            TransferCommands.savePayee(c, p);
        }
        done(m, t);
    }

    /** DO_TOPUP_PREPAID_CARD: CARD_NUM is the prepaid card's token; its balance grows. */
    private void prepaidTopUp(Msg m, Customer c) {
        bank.authorize(c, m);
        Bank.PrepaidCard p = prepaid(m.get("CARD_NUM"));
        long amount = m.amount("TRAN_AMOUNT");
        if (p.balance + amount > p.topupLimit) {
            throw new Refusal("90", "Vuot han muc nap the", "Exceeds the card's top-up limit");
        }
        Bank.Txn t = bank.debit(c, m.get("SRC_ACCT"), amount, 0, "NAP THE TRA TRUOC " + AccountCommands.mask(p.number), "MB");
        p.balance += amount;
        if (m.get("SAVE_TO_BENLIST").equals("1")) {
            Payee payee = new Payee();
            payee.tranType = "TOPUP_PREPAID_CARD";
            payee.accountNo = p.number;
            payee.name = m.get("BEN_NAME").isEmpty() ? p.embossName : m.get("BEN_NAME");
            payee.cardMd5 = p.md5;
            TransferCommands.savePayee(c, payee);
        }
        done(m, t);
    }
}
