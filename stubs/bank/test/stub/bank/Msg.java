/*
 * Stands in for the bank gateway's message format (process_new.aspx): one request
 * "CMD#NAME|KEY#value|..." and the reply built for it, "<MSG>KEY#value|...</MSG>". A record value
 * holds rows joined by '^' and columns joined by '$', as SHBMessage reads them.
 */
package stub.bank;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Msg {
    private final Map<String, String> in = new LinkedHashMap<>();
    private final Map<String, String> out = new LinkedHashMap<>();

    /**
     * Reads a request body in any of the three forms the app can send: SHBMessage.Send's
     * "=" + urlencoded("REQ=" + cmd), a plain "REQ=" + urlencoded(cmd) form, or sendWithRealData's
     * writeUTF("REQ=" + cmd).
     */
    static Msg parse(byte[] body) throws Exception {
        String text;
        if (body.length > 2 && body[0] >= 0 && body[0] < 0x20) {
            text = new DataInputStream(new ByteArrayInputStream(body)).readUTF();
        } else {
            text = new String(body, StandardCharsets.ISO_8859_1).trim();
            if (text.startsWith("=")) {
                text = text.substring(1);
            }
            text = URLDecoder.decode(text, "UTF-8");
        }
        if (text.startsWith("REQ=")) {
            text = text.substring(4);
        }
        Msg msg = new Msg();
        for (String field : text.split("\\|")) {
            int hash = field.indexOf('#');
            if (hash > 0) {
                msg.in.put(field.substring(0, hash), field.substring(hash + 1));
            }
        }
        return msg;
    }

    String cmd() {
        return get("CMD");
    }

    /** The request value, "" when absent or one of the app's "no value" placeholders. */
    String get(String key) {
        String value = in.get(key);
        if (value == null || value.equals("_NULL") || value.equals("_NULL_") || value.equals("null")) {
            return "";
        }
        return value.trim();
    }

    /** An amount as the app sends it ("1500000", "1500000.0", "1,500,000"); -1 when not a number. */
    long amount(String key) {
        try {
            return Math.round(Double.parseDouble(get(key).replace(",", "")));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    Msg put(String key, Object value) {
        out.put(key, clean(String.valueOf(value == null ? "" : value)));
        return this;
    }

    /** Puts a record; an empty list leaves the key out, which the app reads as "no rows". */
    Msg putRecord(String key, List<List<Object>> rows) {
        if (rows.isEmpty()) {
            return this;
        }
        StringBuilder sb = new StringBuilder();
        for (List<Object> row : rows) {
            if (sb.length() > 0) {
                sb.append('^');
            }
            for (int i = 0; i < row.size(); i++) {
                if (i > 0) {
                    sb.append('$');
                }
                Object cell = row.get(i);
                sb.append(clean(String.valueOf(cell == null ? "" : cell)).replace("$", "").replace("^", ""));
            }
        }
        out.put(key, sb.toString());
        return this;
    }

    Msg ok() {
        return code("00");
    }

    Msg code(String errCode) {
        out.remove("ERR_CODE");
        Map<String, String> rest = new LinkedHashMap<>(out);
        out.clear();
        out.put("ERR_CODE", errCode);
        out.putAll(rest);
        return this;
    }

    /** An error with its message in both languages: ERR_DESC "vi$en", ERR_DESC_VI and ERR_DESC_EN. */
    Msg error(String errCode, String vi, String en) {
        code(errCode);
        out.put("ERR_DESC", clean(vi) + "$" + clean(en));
        out.put("ERR_DESC_VI", clean(vi));
        out.put("ERR_DESC_EN", clean(en));
        return this;
    }

    String errCode() {
        return out.getOrDefault("ERR_CODE", "");
    }

    String reply() {
        StringBuilder sb = new StringBuilder("<MSG>");
        boolean first = true;
        for (Map.Entry<String, String> e : out.entrySet()) {
            if (!first) {
                sb.append('|');
            }
            first = false;
            sb.append(e.getKey()).append('#').append(e.getValue());
        }
        return sb.append("</MSG>").toString();
    }

    /** The reply format has no escaping: a '|' or '#' inside a value would split it. */
    private static String clean(String value) {
        return value.replace('|', '/').replace('#', ' ').replace("\r", "").replace("\n", " ");
    }
}
