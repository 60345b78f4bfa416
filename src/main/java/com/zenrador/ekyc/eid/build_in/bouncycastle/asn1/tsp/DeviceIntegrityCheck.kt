package com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.tsp

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The SDK's device integrity check (kept under this package name by the SDK). invoke() returns one
 * flag per check, true when the check finds the device unsafe; the 1-based position is the check
 * id the server's rule list refers to:
 * 1 rooted (su binary, test-keys build), 2 emulator, 3 debugger attached, 4 developer options on,
 * 5 USB debugging on, 6 hooking framework installed.
 */
class DeviceIntegrityCheck(private val activity: Activity) {

    suspend operator fun invoke(): List<Boolean> = withContext(Dispatchers.IO) {
        listOf(isRooted(), isEmulator(), Debug.isDebuggerConnected(), isDeveloperMode(), isAdbEnabled(), hasHookFramework())
    }

    private fun isRooted(): Boolean {
        val paths = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/system/app/Superuser.apk")
        return Build.TAGS?.contains("test-keys") == true || paths.any { File(it).exists() }
    }

    private fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.PRODUCT.contains("sdk")

    private fun isDeveloperMode(): Boolean =
        Settings.Global.getInt(activity.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0

    private fun isAdbEnabled(): Boolean =
        Settings.Global.getInt(activity.contentResolver, Settings.Global.ADB_ENABLED, 0) != 0

    private fun hasHookFramework(): Boolean {
        val packages = arrayOf("de.robv.android.xposed.installer", "org.lsposed.manager", "com.saurik.substrate", "re.frida.server")
        return packages.any {
            try {
                activity.packageManager.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
