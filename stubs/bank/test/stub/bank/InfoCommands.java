/*
 * Stands in for the bank's news, gift, secure-mail and vanity-account services: paged news with
 * each customer's read marks, received and given gifts (opening one marks it opened), the inbox and
 * outbox, and buying a chosen account number.
 */
package stub.bank;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stub.bank.Bank.Customer;
import stub.bank.Bank.Gift;
import stub.bank.Bank.Mail;
import stub.bank.Bank.News;
import stub.bank.Bank.Refusal;
import vn.cyrorel.mbanking.config.ServerHost;

final class InfoCommands {
    private final Bank bank;

    InfoCommands(Bank bank) {
        this.bank = bank;
    }

    void register(Gateway g) {
        g.open("LIST_NEWS", this::news);
        g.on("VIEW_NEWS", this::viewNews);
        g.open("VIEW_NEWS_ANON", this::viewNews);
        g.on("SET_UNREAD_NEWS", (m, c) -> {
            item(m.get("NEWS_ID"));
            c.readNews.add(m.get("NEWS_ID"));
            m.ok();
        });
        g.on("GET_GIFT_TYPE", (m, c) -> {
            List<List<Object>> rows = new ArrayList<>();
            for (Bank.GiftType t : bank.seed.giftTypes) {
                rows.add(Arrays.asList(t.type, t.nameVi, t.nameEn, ServerHost.of(t.url), t.color, t.position, t.name));
            }
            m.ok().putRecord("RECORD", rows);
        });
        g.on("GIVE_GIFT", this::giveGift);
        g.on("GIFT_HISTORY", this::gifts);
        g.on("OPEN_GIFT", this::gift);
        g.on("GIFT_DETAIL", this::gift);
        g.on("GET_INBOX_OUTBOX", (m, c) -> {
            String box = m.get("TYPE").isEmpty() ? "INBOX" : m.get("TYPE");
            List<List<Object>> rows = new ArrayList<>();
            for (Mail mail : c.inbox) {
                if (mail.box.equals(box)) {
                    rows.add(Arrays.asList(mail.id, mail.subject, mail.content, mail.sender));
                }
            }
            m.ok().putRecord("RECORD", rows);
        });
        g.on("SEND_MAIL_OUTBOX", (m, c) -> {
            if (m.get("SUBJECT").isEmpty() || m.get("CONTENT").isEmpty()) {
                throw new Refusal("99", "Tieu de va noi dung khong duoc de trong", "Subject and content are required");
            }
            Mail mail = new Mail();
            mail.id = "M" + bank.nextSerial();
            mail.box = "OUTBOX";
            mail.subject = m.get("SUBJECT");
            mail.content = m.get("CONTENT");
            mail.sender = c.name;
            c.inbox.add(0, mail);
            m.ok();
        });
        g.on("DELETE_MAIL", (m, c) -> {
            if (!c.inbox.removeIf(mail -> mail.id.equals(m.get("ID")))) {
                throw new Refusal("99", "Thu khong ton tai", "Message not found");
            }
            m.ok();
        });
        g.on("REGIST_ACCT_NICE", this::niceAccount);
    }

    private News item(String id) {
        for (News n : bank.seed.news) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        throw new Refusal("99", "Tin khong ton tai", "News not found");
    }

    /** LIST_NEWS: a page (PAGE_INDEX from 1) of name-keyed rows; IS_READ is "1.0" once read. */
    private void news(Msg m, Customer c) {
        int size = m.get("PAGE_SIZE").matches("\\d+") ? Integer.parseInt(m.get("PAGE_SIZE")) : 20;
        int page = m.get("PAGE_INDEX").matches("\\d+") ? Math.max(1, Integer.parseInt(m.get("PAGE_INDEX"))) : 1;
        List<News> all = new ArrayList<>();
        for (News n : bank.seed.news) {
            if (m.get("TAB_TYPE").isEmpty() || n.tab.equals("ALL") || n.tab.equals(m.get("TAB_TYPE"))) {
                all.add(n);
            }
        }
        List<List<Object>> rows = new ArrayList<>();
        for (News n : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
            boolean read = c != null && c.readNews.contains(n.id);
            rows.add(Arrays.asList("NEWS_ID", n.id, "PARENT_ID", n.parentId, "NEWS_TITLE", n.title, "NEWS_DATE", n.date,
                    "NEWS_IMG", n.image, "IS_READ", read ? "1.0" : "0.0"));
        }
        m.ok().putRecord("LIST_NEWS", rows);
    }

    private void viewNews(Msg m, Customer c) {
        News n = item(m.get("NEWS_ID"));
        if (c != null) {
            c.readNews.add(n.id);
        }
        // the page travels Base64-coded (NewsDetailsController decodes it)
        m.ok().put("NEWS_CONTENT", java.util.Base64.getEncoder().encodeToString(n.content.getBytes(java.nio.charset.StandardCharsets.UTF_8))).put("PAYLOAD_DATA", n.payload).put("NEWS_INSIDE_LINK", n.link);
    }

    /** GIFT_HISTORY: the gifts of a tab (RECEIVE or GIVE), code$name vi$name en$person$date$amount$status (PENDING, DONE). */
    private void gifts(Msg m, Customer c) {
        List<List<Object>> rows = new ArrayList<>();
        for (Gift g : c.gifts) {
            if (g.tab.equals(m.get("GIFT_TAB"))) {
                rows.add(Arrays.asList(g.refNo, g.nameVi, g.nameEn, g.fromName, g.date, g.amount, g.status));
            }
        }
        m.ok().putRecord("RECORD", rows);
    }

    /**
     * OPEN_GIFT / GIFT_DETAIL: one gift as single-cell records, its status as text (vi$en) and its
     * card's picture on the bank's image server; opening a received gift marks it opened for the
     * giver too.
     */
    private void gift(Msg m, Customer c) {
        for (Gift g : c.gifts) {
            if (g.refNo.equals(m.get("REF_NO")) && (m.get("GIFT_TAB").isEmpty() || g.tab.equals(m.get("GIFT_TAB")))) {
                if (m.cmd().equals("OPEN_GIFT") && g.tab.equals("RECEIVE") && g.status.equals("PENDING")) {
                    for (Customer who : bank.seed.customers) {
                        for (Gift copy : who.gifts) {
                            if (copy.refNo.equals(g.refNo)) {
                                copy.status = "DONE";
                                copy.openDate = Bank.now();
                            }
                        }
                    }
                }
                List<Object> status = g.status.equals("DONE") ? Arrays.asList("Da mo qua", "Opened")
                        : Arrays.asList("Chua mo qua", "Not opened yet");
                m.ok().put("CUSTOMER_NAME", g.fromName).put("SRC_ACCT", g.srcAcct).put("AMOUNT", g.amount)
                        .put("MESSAGE", g.message).put("REF_NO", g.refNo).put("CORE_DT", g.date)
                        .putRecord("STATUS", Collections.singletonList(status))
                        .put("CORE_DT_OPEN", g.openDate).put("URL", ServerHost.of(g.url)).put("COLOR", g.color).put("POSITION", g.position);
                return;
            }
        }
        throw new Refusal("99", "Qua tang khong ton tai", "Gift not found");
    }

    /** GIVE_GIFT: money to another customer of the bank with a card; both see it in their gift history. */
    private void giveGift(Msg m, Customer c) {
        bank.authorize(c, m);
        Bank.Account to = bank.account(m.get("DES_ACCT"));
        if (to == null || bank.ownerOf(to.no) == c) {
            throw new Refusal("90", "Tai khoan nhan qua khong hop le", "Invalid gift account");
        }
        long amount = m.amount("AMOUNT");
        bank.checkLimits(c, "INTRA", amount);
        Bank.Txn t = bank.debit(c, m.get("SRC_ACCT"), amount, 0, "QUA TANG " + m.get("MESSAGE"), "MB");
        t.kind = "INTRA";
        bank.credit(to, amount, "QUA TANG TU " + c.name, "MB");
        Customer receiver = bank.ownerOf(to.no);
        for (Customer who : new Customer[] {c, receiver}) {
            Gift g = new Gift();
            g.refNo = t.ref;
            g.tab = who == c ? "GIVE" : "RECEIVE";
            g.code = m.get("GIFT_TYPE");
            for (Bank.GiftType type : bank.seed.giftTypes) {
                if (type.type.equals(g.code)) {
                    g.nameVi = type.nameVi;
                    g.nameEn = type.nameEn;
                }
            }
            g.fromName = who == c ? receiver.name : c.name;
            g.srcAcct = m.get("SRC_ACCT");
            g.message = m.get("MESSAGE");
            g.date = t.time;
            g.amount = amount;
            g.url = m.get("URL");
            g.color = m.get("COLOR").isEmpty() ? "000000" : m.get("COLOR");
            g.position = m.get("POSITION");
            who.gifts.add(0, g);
        }
        if (m.get("SAVE_TO_BENLIST").equals("1")) {
            Bank.Payee p = new Bank.Payee();
            p.tranType = "GIVE_GIFT";
            p.accountNo = to.no;
            p.name = receiver.name;
            TransferCommands.savePayee(c, p);
        }
        m.code("0000").put("REF_NO", t.ref).put("TRAN_DATE", t.time).put("TRANID", bank.tranId());
    }

    /**
     * REGIST_ACCT_NICE: pays the fee for a number of the bank's last offer (JWTOKEN, from
     * getListAccountNice), which becomes a new current account.
     */
    private void niceAccount(Msg m, Customer c) {
        bank.authorize(c, m);
        String number = m.get("ACCOUNT_NO");
        Long offered = m.get("JWTOKEN").equals(c.niceToken) ? c.niceOffers.get(number) : null;
        if (offered == null || bank.account(number) != null) {
            throw new Refusal("99", "So tai khoan da duoc su dung", "Account number not available");
        }
        long fee = m.amount("AMOUNT");
        if (fee != offered) {
            throw new Refusal("99", "Phi so dep khong dung", "Wrong fee for this number");
        }
        c.niceOffers.clear();
        String ref = "NA" + bank.nextSerial();
        if (fee > 0) {
            ref = bank.debit(c, m.get("SRC_ACCT"), fee, 0, "PHI TAI KHOAN SO DEP " + number, "MB").ref;
        }
        Bank.Account a = new Bank.Account();
        a.no = number;
        a.name = "TK SO DEP";
        a.openDate = Bank.today();
        c.accounts.add(a);
        m.code("0000").put("REF_NO", ref).put("CORE_DT", Bank.now()).put("ACCOUNT_NO", number).put("CUST_NAME", c.name);
    }
}
