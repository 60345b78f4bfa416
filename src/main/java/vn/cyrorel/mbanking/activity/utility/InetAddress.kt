/*
 * Scans the device's network interfaces and returns the first non-loopback address of the
 * requested family as upper-cased text, or an empty string when none matches or enumeration
 * throws.
 */
package vn.cyrorel.mbanking.activity.utility

import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

fun getIPAddress(useIPv4: Boolean): String {
    try {
        val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (intf in interfaces) {
            val addrs = Collections.list(intf.inetAddresses)
            for (addr in addrs) {
                if (!addr.isLoopbackAddress) {
                    val sAddr = addr.hostAddress
                    val isIPv4 = sAddr.indexOf(':') < 0
                    if (useIPv4 == isIPv4) {
                        val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                        // Cuts the zone suffix before upper-casing, so "fe80::1%wlan0" becomes
                        // "FE80::1".
                        return if (delim < 0) sAddr.toUpperCase(Locale.getDefault()) else sAddr.substring(0, delim).toUpperCase(Locale.getDefault())
                    }
                }
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return ""
}
