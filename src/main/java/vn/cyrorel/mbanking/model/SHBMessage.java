/*
 * Posts a request string to a gateway address taken from ServerHost.of and parses replies of the
 * form <MSG>key#value|key#value</MSG> into a field table, where a field's value may hold rows
 * split by ^ and columns split by $. Send and sendWithRealData return either the raw reply body or
 * a status word such as TIME_OUT, ERR_CONNECTION, CERT_INVALID or SERVER_SHUTDOWN. putToHash
 * resets both tables and refills the field table. The row getters split a field into rows on first
 * use and cache the array in hashRecord, so putToHash must run before any getter.
 */
package vn.cyrorel.mbanking.model;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.StrictHostnameVerifier;

import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.config.ServerHost;

public class SHBMessage {
    private BufferedReader in;
    /**
     * Field name to raw value, filled only by putToHash; a missing key makes the record getters
     * return null, or -1 for the row count.
     */
    private Hashtable<String, String> hashInfo = new Hashtable<>();
    /**
     * Rows of a hashInfo value split on ^, keyed like hashInfo, filled on first row access and
     * emptied together with hashInfo in putToHash so cached rows never outlive their reply.
     */
    private Hashtable<String, String[]> hashRecord = new Hashtable<>();

    /**
     * Builds a TLS context on the default trust store's managers (init with a null KeyStore) and
     * installs its socket factory as the process-wide default for later HttpsURLConnections;
     * failures are only printed, leaving the previous default in place.
     */
    private static void disableSSLCertificateChecking() {

        try {
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);

            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, tmf.getTrustManagers(), new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins URL-encoded key=value pairs with & in the map's iteration order; an empty map gives an
     * empty string, and {a=1 2} gives a=1+2.
     */
    public static String getParamsString(Map<String, String> params)
            throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            result.append("&");
        }

        String resultString = result.toString();
        // Drops the final character, which is the & appended after the last pair whenever anything
        // was appended.
        return resultString.length() > 0
                ? resultString.substring(0, resultString.length() - 1)
                : resultString;
    }

    /**
     * Installs process-wide defaults: a TLS socket factory on the default trust store and Apache
     * HttpClient's StrictHostnameVerifier, used by later HttpsURLConnections; any failure is
     * printed and ignored.
     */
    private void trustSSL() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);

            SSLContext mySSLContext = SSLContext.getInstance("TLS");
            mySSLContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(mySSLContext.getSocketFactory());
            HostnameVerifier verifier = new StrictHostnameVerifier();

            HttpsURLConnection.setDefaultHostnameVerifier(verifier);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts urlString as a form body and returns the response lines joined without line breaks. On
     * failure it returns a status word: TIME_OUT on timeout, ERR_CONNECTION when connecting fails,
     * CERT_INVALID on a TLS handshake failure, SERVER_SHUTDOWN for FileNotFoundException, unknown
     * host or no route, and the exception's text otherwise, so callers must tell these words from
     * a real reply.
     */
    public String Send(String urlString) {
        String line;
        StringBuffer sb;
        InputStream is;

        // Default result, kept by the catch branches that return without setting ret.
        String ret = "SERVER_SHUTDOWN";
        // The address always comes from this fixed string; urlString is only the request payload.
        String url = ServerHost.of("https://mbanking.bank.example/mbgwretail/process_new.aspx");

        try {
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);

            SSLContext context = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the provider pick its own randomness source.
            context.init(null, tmf.getTrustManagers(), null);

            URL conn = new URL(url);

            HttpURLConnection httpConn = null;
            // Only https URLs get the custom socket factory; an http address is opened without
            // TLS.
            if (conn.getProtocol().equals("https")) {
                httpConn = (HttpsURLConnection) conn.openConnection();
                ((HttpsURLConnection) httpConn).setSSLSocketFactory(context.getSocketFactory());
            } else
                httpConn = (HttpURLConnection) conn.openConnection();

            httpConn.setRequestMethod("POST");

            httpConn.setDoOutput(true);
            // Connect and read waits are each bounded by Utils.MSG_HTTP_TIMEOUT milliseconds;
            // exceeding either throws SocketTimeoutException, mapped to TIME_OUT below.
            httpConn.setReadTimeout(Utils.MSG_HTTP_TIMEOUT);
            httpConn.setConnectTimeout(Utils.MSG_HTTP_TIMEOUT);
            httpConn.setUseCaches(false);
            httpConn.setDoInput(true);
            httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String urlParameters = "REQ=" + urlString;
            Map<String, String> parameters1 = new HashMap<String, String>();

            // The only key is empty, so getParamsString yields = followed by the encoded
            // REQ=payload; payload a|b gives the body =REQ%3Da%7Cb.
            parameters1.put("", urlParameters);
            // The raw map and the encoded body, payload included, are printed to standard output.
            System.out.println("urlParameters1 = " + parameters1);
            System.out.println("urlParameters = " + getParamsString(parameters1));

            DataOutputStream wr = new DataOutputStream(httpConn.getOutputStream());
            // writeBytes keeps only each char's low byte, which is enough because URLEncoder
            // output is plain ASCII.
            wr.writeBytes(getParamsString(parameters1));
            wr.flush();
            wr.close();

            is = httpConn.getInputStream();
            // readLine strips line breaks, so a multi-line reply comes back as one line.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            sb = new StringBuffer();
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            reader.close();

            ret = sb.toString();
            System.out.println("ret --------------- " + ret);
        } catch (SocketTimeoutException ste) {
            ret = "TIME_OUT";
            return ret;
        } catch (FileNotFoundException ste) {
            return ret;
        } catch (UnknownHostException ste) {
            return ret;
        } catch (NoRouteToHostException ste) {
            return ret;
        } catch (ConnectException ste) {
            ret = "ERR_CONNECTION";
            return ret;
        } catch (SSLHandshakeException ste) {
            ret = "CERT_INVALID";
            ste.printStackTrace();
        } catch (Exception e) {
            ret = e.toString();
            return ret;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
            }
        }
        return ret;
    }

    /**
     * Returns the number of ^-separated rows in field key, or -1 when the key is absent; split
     * drops trailing empty rows and an empty value counts as one row, so a^b^ gives 2.
     */
    public int getLengthRowForRecord(String key) {
        String value = "";
        value = hashInfo.get(key);

        if (value == null)
            return -1;

        // Reuses the cached split if another getter already made it, so every row getter sees the
        // same array.
        String[] listTesst = hashRecord.get(key);
        if (listTesst == null) {
            listTesst = value.split("\\^");
            hashRecord.put(key, listTesst);
        }

        return listTesst.length;
    }

    /**
     * Returns the raw row at index row, or null for a missing key; an index outside the rows
     * throws ArrayIndexOutOfBoundsException, which is not caught here.
     */
    public String getRowForRecord(String key, int row) {
        String value = "";
        value = hashInfo.get(key);

        if (value == null)
            return null;

        String[] listTesst = hashRecord.get(key);
        if (listTesst == null) {
            listTesst = value.split("\\^");
            hashRecord.put(key, listTesst);
        }

        return listTesst[row];
    }

    /**
     * Returns the value of key, or an empty string when it is absent; a null key makes Hashtable
     * throw, which is swallowed and also gives an empty string. Use isHasKey to tell absent from
     * empty.
     */
    public String getValue(String key) {
        String val = "";

        try {
            val = hashInfo.getOrDefault(key, "");
        } catch (Exception e) {
        }
        return val;
    }

    /**
     * Returns column col of row row, columns split on $; a missing key gives null while a bad row
     * or column index gives an empty string. For x$y^z, row 0 col 1 gives y and row 0 col 2 gives
     * empty.
     */
    public String getValueForRecord(String key, int row, int col) {
        String val = null;
        String[] listTesst = null;
        String value = "";
        try {
            value = hashInfo.get(key);

            if (value == null)
                return null;

            listTesst = hashRecord.get(key);
            if (listTesst == null) {
                listTesst = value.split("\\^");
                hashRecord.put(key, listTesst);
            }
            String record = listTesst[row];
            String[] listField = record.split("\\$");
            val = listField[col];

        } catch (Exception e) {
            val = "";
        }
        return val;
    }

    /**
     * Reads a row as a name$value list, finds the first column equal to namekey and returns the
     * next column; every column is compared, so a value equal to namekey also matches. For
     * amt$100$cur$VND, namekey cur gives VND. A missing key gives null, an unmatched or final name
     * gives empty, and a bad row index throws.
     */
    public String getValueForRecordByNamekey(String key, int row, String namekey) {
        String val = "";
        String value = "";
        value = hashInfo.get(key);

        if (value == null)
            return null;

        String[] listTesst = hashRecord.get(key);
        if (listTesst == null) {
            listTesst = value.split("\\^");
            hashRecord.put(key, listTesst);
        }
        String record = listTesst[row];
        String[] listField = record.split("\\$");
        int indexTruyVan = -1;
        for (int i = 0; i < listField.length; i++) {
            if (listField[i].equals(namekey)) {
                indexTruyVan = i;
                break;
            }
        }

        if (indexTruyVan == -1) {
            val = "";
        } else {
            // Moves to the column after the matched name, where its value sits.
            indexTruyVan++;

            if (indexTruyVan >= listField.length)
                val = "";
            else
                val = listField[indexTruyVan];
        }

        return val;
    }

    /**
     * Clears both tables, takes the text between <MSG> and </MSG>, splits it on | and each item on
     * #, storing the first part as key and the second (or empty) as value; text after a second #
     * is dropped and a repeated key keeps its last value. For <MSG>A#1|B#x^y</MSG> this stores A=1
     * and B=x^y. A missing </MSG> makes substring throw, which is only printed, leaving the tables
     * cleared.
     */
    public void putToHash(String key) {
        try {
            hashInfo.clear();
            hashRecord.clear();
            // +5 skips the five characters of <MSG> itself.
            String param1 = key.substring(key.indexOf("<MSG>") + 5, key.indexOf("</MSG>"));
            String[] array = param1.split("\\|");
            for (int i = 0; i < array.length; i++) {
                String[] array1 = array[i].split("#");
                if (array1.length > 1)
                    hashInfo.put(array1[0], array1[1]);
                else
                    hashInfo.put(array1[0], "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same address, timeouts and status words as Send, but the body and reply are handled
     * differently below, and a newline follows every response line.
     */
    public String sendWithRealData(String urlString) {
        String line;
        StringBuffer sb;
        InputStream is;
        HttpURLConnection httpConn = null;
        String ret = "SERVER_SHUTDOWN";
        String url = ServerHost.of("https://mbanking.bank.example/mbgwretail/process_new.aspx");

        try {
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);

            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);

            URL conn = new URL(url);

            if (conn.getProtocol().equals("https")) {
                httpConn = (HttpsURLConnection) conn.openConnection();
                ((HttpsURLConnection) httpConn).setSSLSocketFactory(context.getSocketFactory());
            } else
                httpConn = (HttpURLConnection) conn.openConnection();

            httpConn.setRequestMethod("POST");
            httpConn.setDoOutput(true);
            httpConn.setReadTimeout(Utils.MSG_HTTP_TIMEOUT);
            httpConn.setConnectTimeout(Utils.MSG_HTTP_TIMEOUT);
            httpConn.setUseCaches(false);
            httpConn.setDoInput(true);
            String urlParameters = "REQ=" + urlString;

            DataOutputStream wr = new DataOutputStream(httpConn.getOutputStream());
            // writeUTF puts a two-byte length before the modified UTF-8 text, so the body is that
            // prefix plus REQ=payload, not URL-encoded; a payload over 65535 encoded bytes throws
            // UTFDataFormatException, returned as its text.
            wr.writeUTF(urlParameters);
            wr.flush();
            wr.close();

            is = httpConn.getInputStream();

            // No charset is given, so the platform default decodes the reply, unlike the UTF-8
            // reader in Send.
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));

            sb = new StringBuffer();
            while ((line = rd.readLine()) != null) {
                sb.append(line + "\n");
            }

            rd.close();

            ret = sb.toString();
        } catch (SocketTimeoutException ste) {
            ret = "TIME_OUT";
            return ret;
        } catch (FileNotFoundException ste) {
            return ret;
        } catch (UnknownHostException ste) {
            return ret;
        } catch (NoRouteToHostException ste) {
            return ret;
        } catch (ConnectException ste) {
            ret = "ERR_CONNECTION";
            return ret;
        } catch (SSLHandshakeException ste) {
            ret = "CERT_INVALID";
            ste.printStackTrace();
        } catch (Exception e) {
            ret = e.toString();
            return ret;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
            }
        }
        return ret;

    }

    /**
     * Installs a default-trust-store TLS socket factory and a process-wide host name verifier that
     * accepts exactly two fixed host names and rejects every other; failures are printed and
     * ignored.
     */
    private void trustSSL(HttpsURLConnection conn) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);

            SSLContext mySSLContext = SSLContext.getInstance("TLS");
            mySSLContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(mySSLContext.getSocketFactory());

            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return (hostname.equals("test.bank.example") || hostname.equals("mbanking.bank.example"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // getValueForRecord
    public String getValueForRecord(String key, int row, int col, String charNull) {
        // Same lookup as the three-argument getValueForRecord, but a bad row or column index
        // returns charNull instead of an empty string; a missing key still gives null.
        String val = null;
        String[] listTesst = null;
        String value = "";
        try {
            value = hashInfo.get(key);

            if (value == null)
                return null;

            listTesst = hashRecord.get(key);
            if (listTesst == null) {
                listTesst = value.split("\\^");
                hashRecord.put(key, listTesst);
            }
            String record = listTesst[row];
            String[] listField = record.split("\\$");
            val = listField[col];

        } catch (Exception e) {
            val = charNull;
        }
        return val;
    }

    /**
     * Returns the table itself, so caller changes affect every getter and the next putToHash
     * clears it.
     */
    public Hashtable<String, String> getHashtable() {
        return hashInfo;
    }

    /**
     * Gives null until a row getter has split that field since the last putToHash.
     */
    public String[] getListTesst(String key) {
        return hashRecord.get(key);
    }

    /**
     * True for every key putToHash stored, even one with an empty value, which getValue cannot
     * show.
     */
    public boolean isHasKey(String slvie) {
        return hashInfo.containsKey(slvie);
    }
}
