/*
 * Device helpers. checkTls updates the security provider through Google Play services and then
 * builds a TLSv1.2 SSLContext and engine; any failure is only printed. getDeviceInfo joins the
 * SDK, device, model and product fields of Build with "&".
 */
package vn.cyrorel.mbanking.utility;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class DeviceUtils {

    public static void checkTls(Context c) {
        try {
            // installIfNeeded blocks until the provider is updated or throws, so it runs before
            // the TLS context is made.
            ProviderInstaller.installIfNeeded(c);
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null key managers, trust managers and random source make the context use the
            // platform defaults.
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();

        } catch (GooglePlayServicesRepairableException
                | GooglePlayServicesNotAvailableException
                | NoSuchAlgorithmException
                | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    public static String getDeviceInfo() {
        String result = "";
        try {
            result += Build.VERSION.SDK;
            result += "&" + Build.DEVICE;
            result += "&" + Build.MODEL;
            result += "&" + Build.PRODUCT;
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any failure while building the string gives an empty result instead of a partial one.
        return "";
    }
}
