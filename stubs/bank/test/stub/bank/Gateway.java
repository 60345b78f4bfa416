/*
 * Stands in for the bank gateway process_new.aspx: routes each request by its CMD to the handler
 * of its command family. Every command but the ones a logged-out app sends needs the session
 * TOKEN of the CIF_NO it names, else the reply is ERR_CODE 77 (session expired).
 */
package stub.bank;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Gateway {
    interface Handler {
        /** Fills the reply in m; c is the session's customer (null for an open command without one). */
        void handle(Msg m, Bank.Customer c);
    }

    private final Bank bank;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    Gateway(Bank bank) {
        this.bank = bank;
        new SessionCommands(bank).register(this);
        new AccountCommands(bank).register(this);
        new TransferCommands(bank).register(this);
        new PaymentCommands(bank).register(this);
        new SavingCommands(bank).register(this);
        new CardCommands(bank).register(this);
        new InfoCommands(bank).register(this);
    }

    /** A command of a logged-in customer. */
    void on(String cmd, Handler handler) {
        handlers.put(cmd, handler);
    }

    /** A command the app also sends before login or outside a session. */
    void open(String cmd, Handler handler) {
        handlers.put(cmd, handler);
        open.add(cmd);
    }

    String answer(byte[] body) throws Exception {
        Msg m = Msg.parse(body);
        String cmd = m.cmd();
        bank.commands.add(cmd);
        Handler handler = handlers.get(cmd);
        if (handler == null) {
            return m.error("99", "Chuc nang chua duoc ho tro", "Function not supported").reply();
        }
        Bank.Customer c = bank.session(m.get("TOKEN"), m.get("CIF_NO"));
        if (c == null && !open.contains(cmd)) {
            return m.error("77", "Phien dang nhap da het han", "Session expired").reply();
        }
        try {
            handler.handle(m, c);
        } catch (Bank.Refusal r) {
            m.error(r.code, r.vi, r.en);
            for (Map.Entry<String, String> e : r.extra.entrySet()) {
                m.put(e.getKey(), e.getValue());
            }
        } catch (RuntimeException e) {
            // A request the handler could not read (a missing or malformed field).
            m.error("99", "Du lieu yeu cau khong hop le", "Invalid request: " + e);
        }
        return m.reply();
    }
}
