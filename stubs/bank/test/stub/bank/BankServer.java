/*
 * Stands in for the bank's servers: one HTTP server on loopback answering the gateway
 * (.../mbgwretail/process_new.aspx, routed by CMD), the JSON gateway and the eKYC REST calls
 * (routed by path) and the gift cards' pictures (/gift/...), from the data in
 * stubs/bank/data/seed.json, loaded afresh at each start.
 * start() sets the system property mbanking.host to this server, so every call site that goes
 * through ServerHost reaches it; close() stops it and clears the property.
 */
package stub.bank;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import stub.keypass.SoftOtp;
import vn.cyrorel.mbanking.config.ServerHost;

public final class BankServer implements AutoCloseable {
    static final String SEED = "stubs/bank/data/seed.json";

    // The last stand-in's port, taken again when free: the app's singletons that built their
    // client from the host once (FptSdkManager's Retrofit) still reach the bank in later tests.
    private static int lastPort;

    private final HttpServer http;
    private final Bank bank;
    private final Gateway gateway;
    private final JsonApi json;

    private BankServer(Bank bank) throws Exception {
        this.bank = bank;
        this.gateway = new Gateway(bank);
        this.json = new JsonApi(bank);
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0);
        } catch (java.net.BindException taken) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        http = server;
        lastPort = http.getAddress().getPort();
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on a free loopback port with fresh seed data and points mbanking.host at it. */
    public static BankServer start() {
        try (Reader seed = Files.newBufferedReader(seedFile().toPath(), StandardCharsets.UTF_8)) {
            BankServer server = new BankServer(new Bank(new Gson().fromJson(seed, Bank.Seed.class)));
            System.setProperty(ServerHost.PROPERTY, server.host());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("bank stand-in did not start", e);
        }
    }

    private static File seedFile() {
        return projectFile(SEED);
    }

    /** A file of the project, looked for from the working directory upwards (tests run in the project root). */
    static File projectFile(String path) {
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, path);
            if (f.isFile()) {
                return f;
            }
        }
        throw new IllegalStateException(path + " not found above " + System.getProperty("user.dir"));
    }

    @Override
    public void close() {
        http.stop(0);
        if (host().equals(System.getProperty(ServerHost.PROPERTY))) {
            System.clearProperty(ServerHost.PROPERTY);
        }
    }

    public String host() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange ex) {
        try (HttpExchange e = ex) {
            byte[] body = readAll(e.getRequestBody());
            String path = e.getRequestURI().getPath();
            String reply;
            String type;
            int status = 200;
            synchronized (bank) {
                if (path.startsWith("/gift/")) {
                    send(e, "image/png", 200, giftCard());
                    return;
                }
                if (path.endsWith("process_new.aspx")) {
                    reply = gateway.answer(body);
                    type = "text/html; charset=utf-8";
                } else {
                    reply = json.answer(path, new String(body, StandardCharsets.UTF_8));
                    status = json.httpStatus;
                    type = "application/json; charset=utf-8";
                }
            }
            send(e, type, status, reply.getBytes(StandardCharsets.UTF_8));
        } catch (Exception failure) {
            failure.printStackTrace();
        }
    }

    private static void send(HttpExchange e, String type, int status, byte[] out) throws Exception {
        e.getResponseHeaders().set("Content-Type", type);
        e.sendResponseHeaders(status, out.length);
        try (OutputStream os = e.getResponseBody()) {
            os.write(out);
        }
    }

    /** The gift cards' pictures (the bank's image server, /gift/...): one plain placeholder card. */
    private static byte[] giftCard() throws Exception {
        BufferedImage card = new BufferedImage(480, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = card.createGraphics();
        g.setColor(new Color(0xFFE0B2));
        g.fillRect(0, 0, card.getWidth(), card.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(card, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- what tests look at ----

    /** The commands (gateway CMDs, JSON paths from "api/") received so far, in order. */
    public List<String> commands() {
        synchronized (bank) {
            return new ArrayList<>(bank.commands);
        }
    }

    /** An account's balance, or -1 when no customer holds it. */
    public long balance(String accountNo) {
        synchronized (bank) {
            Bank.Account a = bank.account(accountNo);
            return a == null ? -1 : a.balance;
        }
    }

    /** What another bank's account or card received from this bank's customers. */
    public long receivedElsewhere(String accountOrCard) {
        synchronized (bank) {
            long sum = 0;
            for (Bank.ExtAccount a : bank.seed.otherBankAccounts) {
                sum += a.accountNo.equals(accountOrCard) ? a.received : 0;
            }
            for (Bank.ExtCard c : bank.seed.otherBankCards) {
                sum += c.number.equals(accountOrCard) ? c.received : 0;
            }
            return sum;
        }
    }

    /** The SMS activation code the bank sends to this phone number. */
    public String activeCode(String mobile) {
        synchronized (bank) {
            return bank.byMobile(mobile).activeCode;
        }
    }

    /** The SMS OTP the bank sends this customer for any GET_OTP. */
    public String otp(String cif) {
        synchronized (bank) {
            return bank.byCif(cif).otp;
        }
    }

    /** Whether the customer has an open session. */
    public boolean loggedIn(String cif) {
        synchronized (bank) {
            return bank.hasSession(cif);
        }
    }

    /** Sets the login replies' IsDevice2345Enable (settings.device2345Enable, "FALSE" in the seed). */
    public void device2345Enable(boolean on) {
        synchronized (bank) {
            bank.seed.settings.device2345Enable = on ? "TRUE" : "FALSE";
        }
    }

    /** Ends the customer's session, as a server-side expiry would (the next call gets 77). */
    public void expireSession(String cif) {
        synchronized (bank) {
            bank.endSessions(cif);
        }
    }

    public boolean hasPayee(String cif, String tranType, String number) {
        synchronized (bank) {
            return TransferCommands.find(bank.byCif(cif), tranType, number) != null;
        }
    }

    /** The customer's term deposits (account numbers). */
    public List<String> savings(String cif) {
        synchronized (bank) {
            List<String> list = new ArrayList<>();
            for (Bank.Saving s : bank.byCif(cif).savings) {
                list.add(s.account);
            }
            return list;
        }
    }

    /** ACTIVE, LOCKED or INACTIVE. */
    public String cardStatus(String cif, String cardNumber) {
        synchronized (bank) {
            return bank.card(bank.byCif(cif), cardNumber).status;
        }
    }

    /** A credit card's available limit. */
    public long cardAvailable(String cif, String cardNumber) {
        synchronized (bank) {
            return bank.card(bank.byCif(cif), cardNumber).available;
        }
    }

    /** A loan's outstanding principal, or -1 when there is none with that account. */
    public long loanOutstanding(String cif, String loanAccount) {
        synchronized (bank) {
            for (Bank.Loan l : bank.byCif(cif).loans) {
                if (l.account.equals(loanAccount)) {
                    return l.outstanding;
                }
            }
            return -1;
        }
    }

    public boolean billPaid(String billId) {
        synchronized (bank) {
            for (Bank.Bill b : bank.seed.bills) {
                if (b.billId.equalsIgnoreCase(billId)) {
                    return b.paid;
                }
            }
            return false;
        }
    }

    /**
     * Starts a transfer on internet banking that waits for the customer's Smart OTP: the token's
     * transaction-info reports it (with the face check from settings.faceAuthAmount). Returns the
     * challenge code internet banking shows, for the token's challenge entry.
     */
    public String webTransfer(String cif, long amount, String desc) {
        synchronized (bank) {
            Bank.WebTransfer w = new Bank.WebTransfer();
            w.id = "IB" + bank.nextSerial();
            w.cif = bank.byCif(cif).cif;
            w.amount = amount;
            w.desc = desc;
            w.challenge = String.format("%06d", Math.abs(w.id.hashCode()) % 1000000);
            bank.webTransfers.add(w);
            return w.challenge;
        }
    }

    /** Internet banking's check of the Smart OTP typed for the customer's waiting transfer; true completes it. */
    public boolean confirmWebTransfer(String cif, String otp) {
        synchronized (bank) {
            Bank.Customer c = bank.byCif(cif);
            Bank.WebTransfer w = bank.webTransfer(c, "");
            if (w == null || bank.needsFace(w) || c.tokenSeed.isEmpty()
                    || !SoftOtp.verifyCrOtp(c.tokenSeed, w.challenge, otp, Bank.millis() + c.tokenDriftMs)) {
                return false;
            }
            bank.webTransfers.remove(w);
            return true;
        }
    }

    /** Runs the stand-in alone until the process is stopped, for a look with curl. */
    public static void main(String[] args) throws Exception {
        BankServer server = start();
        System.out.println("bank stand-in on " + server.host());
        Thread.currentThread().join();
    }
}
