/*
 * Looks for signs that the app runs in an emulator. The checks cover build fields, system
 * properties, known files and sockets, telephony values, launcher packages, network configuration,
 * kernel driver text and input device names. runAllChecks runs a fixed list of
 * DeviceCheckPredicate checks in order and stops at the first that fires. It packs which check
 * fired, and which sub-check, into one long, and zero means none fired. The static detectedIndex
 * carries the sub-check number from a check such as hasEmulatorTelephony back to runAllChecks, so
 * calls running at the same time can overwrite each other's value. Errors inside individual probes
 * are swallowed and count as no detection.
 */
package com.telviren.idg.sdk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class DeviceChecks {
    /**
     * hasEmulatorLauncher flags the device if any of these packages has a launch intent that
     * resolves to at least one activity.
     */
    public static final String[] launcherPackages = {"com.google.android.launcher.layouts.genymotion",
            "com.bluestacks",
            "com.bignox.app",
            "com.vphone.launcher",
            "com.mumu.store",
            "com.microvirt.tools",
            "com.microvirt.download"};
    public static final String[] phoneNumbers = {"15555215554",
            "15555215556",
            "15555215558",
            "15555215560",
            "15555215562",
            "15555215564",
            "15555215566",
            "15555215568",
            "15555215570",
            "15555215572",
            "15555215574",
            "15555215576",
            "15555215578",
            "15555215580",
            "15555215582",
            "15555215584"};
    /**
     * The device ID is lower-cased before the lookup, so an entry here can only match if it is
     * written in lower case.
     */
    public static final String[] deviceIds = {"000000000000000",
            "e21833235b6eef10",
            "012345678912345"};
    /**
     * Compared exactly with the subscriber ID in hasEmulatorImsi.
     */
    public static final String[] imsis = {"310260000000000"};
    /**
     * hasQemuDriver searches for these as substrings in the text of /proc/tty/drivers and
     * /proc/cpuinfo.
     */
    public static final String[] emulatorHardware = {"goldfish"};

    /**
     * Each group is passed to hasAnyFile with its own offset: genymotion 1, andy 2, nox 3,
     * bluestacksDirs 4, qemu 5, x86 6 and the shared folder 7. The offset decides whether an entry
     * is looked up under external storage.
     */
    public static final String[] genymotionSockets = {"/dev/socket/genyd",
            "/dev/socket/baseband_genyd"};
    public static final String[] andyFiles = {"fstab.andy",
            "ueventd.andy.rc"};
    /**
     * Nox entries mix bare file names and paths that start with a slash. Under offset 3, only the
     * slashed entries are resolved under external storage.
     */
    public static final String[] noxFiles = {"fstab.nox",
            "init.nox.rc",
            "ueventd.nox.rc",
            "/BigNoxGameHD",
            "/YSLauncher"};
    public static final String[] bluestacksDirs = {"/Android/data/com.bluestacks.home",
            "/Android/data/com.bluestacks.settings"};
    public static final String[] bluestacksSharedFolders = {"/mnt/windows/BstSharedFolder"};
    public static final String[] qemuSockets = {"/dev/socket/qemud",
            "/dev/qemu_pipe"};
    public static final String[] x86Files = {"ueventd.android_x86.rc",
            "x86.prop",
            "ueventd.ttVM_x86.rc",
            "init.ttVM_x86.rc",
            "fstab.ttVM_x86",
            "fstab.vbox86",
            "init.vbox86.rc",
            "ueventd.vbox86.rc"};

    /**
     * Each entry holds a property name and an expected substring. A null expected value means any
     * non-empty value counts as a hit.
     */
    public static final SystemPropertyEntry[] systemProperties = {new SystemPropertyEntry("init.svc.qemud", null),
            new SystemPropertyEntry("init.svc.qemu-props", null),
            new SystemPropertyEntry("qemu.hw.mainkeys", null),
            new SystemPropertyEntry("qemu.sf.fake_camera", null),
            new SystemPropertyEntry("qemu.sf.lcd_density", null),
            new SystemPropertyEntry("ro.bootloader", "unknown"),
            new SystemPropertyEntry("ro.bootmode", "unknown"),
            new SystemPropertyEntry("ro.hardware", "goldfish"),
            new SystemPropertyEntry("ro.kernel.android.qemud", null),
            new SystemPropertyEntry("ro.kernel.qemu.gles", null),
            new SystemPropertyEntry("ro.kernel.qemu", "1"),
            new SystemPropertyEntry("ro.product.device", "generic"),
            new SystemPropertyEntry("ro.product.model", "sdk"),
            new SystemPropertyEntry("ro.product.name", "sdk"),
            new SystemPropertyEntry("ro.serialno", null)};

    /**
     * These are compared in lower case with lower-cased input device names, so each entry must
     * stay lower case.
     */
    public static final String[] emulatorInputDevices = {"bluestacks", "memuhyperv", "virtualbox"};

    /**
     * runAllChecks resets this to 0 before each check, and a check may set it to the sub-check
     * that fired. It ends up in the high 32 bits of the packed result.
     */
    public static int detectedIndex = 0;

    /**
     * Each property is read with android.os.SystemProperties.get, called by reflection. A failed
     * lookup leaves the value null, and null or empty values are skipped. For example,
     * ro.kernel.qemu counts only if its value contains 1. Hits from properties with a null
     * expected value come from mere presence.
     */
    public static boolean hasEmulatorProperties(Context ctx) {
        int count = 0;
        for (SystemPropertyEntry entry : systemProperties) {
            String name = entry.name;
            String value = null;
            try {
                ClassLoader cl = ctx.getClassLoader();
                Class<?> sp = cl.loadClass("android.os.SystemProperties");
                Method method = sp.getMethod("get", String.class);
                value = (String) method.invoke(sp, name);
            } catch (Exception ignored) {
            }
            if (value == null || value.isEmpty()) {
                continue;
            }
            if (entry.expectedValue == null || value.contains(entry.expectedValue)) {
                count++;
            }
        }
        // Both conditions must hold: at least five property hits and at least one x86 file
        // present. Five hits with no x86 file still returns false.
        return count >= 5 && hasAnyFile(ctx, x86Files, 6);
    }

    public static long runAllChecks(Context ctx, boolean androidOnly) {
        ArrayList<EmulatorCheck> checks = new ArrayList<>();
        // The order matters, because the first check that fires decides the packed position. Kind
        // 5 runs last in the fixed list.
        Collections.addAll(checks,
                new DeviceCheckPredicate(4),
                new DeviceCheckPredicate(7),
                new DeviceCheckPredicate(8),
                new DeviceCheckPredicate(9),
                new DeviceCheckPredicate(10),
                new DeviceCheckPredicate(11),
                new DeviceCheckPredicate(12),
                new DeviceCheckPredicate(13),
                new DeviceCheckPredicate(14),
                new DeviceCheckPredicate(15),
                new DeviceCheckPredicate(5));

        // When androidOnly is set, kind 6 is appended as check number 12.
        if (androidOnly) {
            checks.add(new DeviceCheckPredicate(6));
        }

        int index = 0;
        for (EmulatorCheck check : checks) {
            // The reset stops a sub-check index left over from an earlier check from being
            // attributed to this one.
            detectedIndex = 0;
            index++;
            try {
                // A check that throws is treated as not firing, and the loop moves on to the next
                // check.
                if (check.check(ctx)) {
                    // High half: sub-check index set by the check; low half: 1-based position of the check.
                    return ((long) detectedIndex << 32) | (index & 0xffffffffL);
                }
            } catch (Throwable ignored) {
            }
        }
        return 0L;
    }

    /**
     * Seven Build fields can each add at most one point, and more than 3 points, so 4 or more of
     * the 7, counts as an emulator. For example, a device matching only product, brand and model
     * scores 3 and returns false.
     */
    public static boolean isBuildEmulator(Context ctx) {
        int score = 0;

        String product = Build.PRODUCT;
        if (product.contains("sdk") || product.contains("Andy") || product.contains("ttVM_Hdragon") ||
                product.contains("google_sdk") || product.contains("Droid4X") || product.contains("nox") ||
                product.contains("sdk_x86") || product.contains("sdk_google") || product.contains("vbox86p")) {
            score++;
        }

        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equals("unknown") || manufacturer.equals("Genymotion") ||
                manufacturer.contains("Andy") || manufacturer.contains("MIT") ||
                manufacturer.contains("nox") || manufacturer.contains("TiantianVM")) {
            score++;
        }

        String brand = Build.BRAND;
        if (brand.equals("generic") || brand.equals("generic_x86") || brand.equals("TTVM") || brand.contains("Andy")) {
            score++;
        }

        String device = Build.DEVICE;
        if (device.contains("generic") || device.contains("generic_x86") || device.contains("Andy") ||
                device.contains("ttVM_Hdragon") || device.contains("Droid4X") || device.contains("nox") ||
                device.contains("generic_x86_64") || device.contains("vbox86p")) {
            score++;
        }

        String model = Build.MODEL;
        if (model.equals("sdk") || model.equals("google_sdk") || model.contains("Droid4X") ||
                model.contains("TiantianVM") || model.contains("Andy") ||
                model.equals("Android SDK built for x86_64") || model.equals("Android SDK built for x86")) {
            score++;
        }

        String hardware = Build.HARDWARE;
        if (hardware.equals("goldfish") || hardware.equals("vbox86") ||
                hardware.contains("nox") || hardware.contains("ttVM_x86")) {
            score++;
        }

        String fingerprint = Build.FINGERPRINT;
        if (fingerprint.contains("generic/sdk/generic") || fingerprint.contains("generic_x86/sdk_x86/generic_x86") ||
                fingerprint.contains("Andy") || fingerprint.contains("ttVM_Hdragon") ||
                fingerprint.contains("generic_x86_64") || fingerprint.contains("generic/google_sdk/generic") ||
                fingerprint.contains("vbox86p") || fingerprint.contains("generic/vbox86p/vbox86p")) {
            score++;
        }

        return score > 3;
    }

    /**
     * Returns true as soon as any path in the group exists, and false for an empty array. The
     * storage permission is checked again for every entry.
     */
    public static boolean hasAnyFile(Context ctx, String[] paths, int offset) {
        for (String rel : paths) {
            boolean hasPermission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            File target;
            // The else-if condition groups as (contains "/" and offset 3) or offset 4. With
            // READ_EXTERNAL_STORAGE granted, every bluestacksDirs entry and the slashed nox
            // entries get the external storage prefix. Without the permission, all entries are
            // used exactly as written.
            if (!hasPermission) {
                target = new File(rel);
            } else if (rel.contains("/") && offset == 3 || offset == 4) {
                // These groups hold paths relative to external storage
                target = new File(Environment.getExternalStorageDirectory() + rel);
            } else {
                target = new File(rel);
            }
            // exists() also returns false when the path cannot be checked, so an inaccessible file
            // counts as absent.
            if (target.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ID is lower-cased before the lookup, and an empty ID never matches.
     */
    public static boolean hasEmulatorDeviceId(TelephonyManager tm) {
        String deviceId = tm.getDeviceId();
        return !StringUtils.isEmpty(deviceId) && Arrays.asList(deviceIds).contains(deviceId.toLowerCase());
    }

    /**
     * Builds external storage plus windows/BstSharedFolder directly. Unlike the hasAnyFile group
     * at offset 7, this lookup does not depend on the storage permission.
     */
    public static boolean hasSharedFolder(Context ctx) {
        File file = new File(Environment.getExternalStorageDirectory().toString() + File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder");
        return file.exists();
    }

    /**
     * Only the exact, case-sensitive operator name android counts.
     */
    public static boolean hasAndroidOperator(TelephonyManager tm) {
        String operator = tm.getNetworkOperatorName();
        return !StringUtils.isEmpty(operator) && operator.equals("android");
    }

    public static boolean hasEmulatorPhoneNumber(TelephonyManager tm) {
        String phone = tm.getLine1Number();
        return !StringUtils.isEmpty(phone) && Arrays.asList(phoneNumbers).contains(phone);
    }

    /**
     * Runs /system/bin/netcfg and collects its output with stderr merged into stdout. If starting
     * or reading fails, the error is printed and whatever text was read so far is still scanned.
     */
    public static boolean hasEmulatorNetworkIp(Context ctx) {
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        String[] cmd = new String[]{"/system/bin/netcfg"};
        StringBuilder sb = new StringBuilder();
        try {
            ProcessBuilder builder = new ProcessBuilder(cmd);
            builder.directory(new File("/system/bin/"));
            builder.redirectErrorStream(true);
            Process process = builder.start();
            InputStream in = process.getInputStream();

            try {
                byte[] buf = new byte[1024];

                int read;
                while ((read = in.read(buf)) != -1) {
                    sb.append(new String(buf, 0, read));
                }
            } catch (Throwable th) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            in.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String output = sb.toString();

        if (!StringUtils.isEmpty(output)) {
            for (String line : output.split("\n")) {
                if ((line.contains("wlan0") || line.contains("tunl0") || line.contains("eth0")) &&
                        line.contains("10.0.2.15")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasEmulatorImsi(TelephonyManager tm) {
        String imsi = tm.getSubscriberId();
        return !StringUtils.isEmpty(imsi) && Arrays.asList(imsis).contains(imsi);
    }

    /**
     * A package counts only if its launch intent resolves to at least one default activity. Being
     * installed is not enough.
     */
    public static boolean hasEmulatorLauncher(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        for (String pkg : launcherPackages) {
            Intent intent = pm.getLaunchIntentForPackage(pkg);
            if (intent != null && !pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offset 5 is neither 3 nor 4, so the qemu paths are always checked as the absolute paths
     * given.
     */
    public static boolean hasQemuSockets(Context ctx) {
        return hasAnyFile(ctx, qemuSockets, 5);
    }

    /**
     * The groups are tried in the order shown, and the first group with an existing path ends the
     * search.
     */
    public static boolean hasEmulatorFiles(Context ctx) {
        return hasAnyFile(ctx, genymotionSockets, 1) ||
                hasAnyFile(ctx, andyFiles, 2) ||
                hasAnyFile(ctx, noxFiles, 3) ||
                hasAnyFile(ctx, bluestacksDirs, 4) ||
                hasAnyFile(ctx, bluestacksSharedFolders, 7);
    }

    /**
     * Files that are missing or unreadable are skipped. Each 1024-byte chunk is searched on its
     * own, and a read error moves on to the next file.
     */
    public static boolean hasQemuDriver(Context ctx) {
        File[] paths = {new File("/proc/tty/drivers"), new File("/proc/cpuinfo")};
        for (File path : paths) {
            boolean readable = path.exists() && path.canRead();
            if (!readable) {
                continue;
            }
            byte[] buf = new byte[1024];
            try {
                InputStream in = new FileInputStream(path);

                try {
                    int read;
                    while ((read = in.read(buf)) != -1) {
                        String data = new String(buf, 0, read);
                        for (String hw : emulatorHardware) {
                            if (data.contains(hw)) {
                                in.close();
                                return true;
                            }
                        }
                    }
                } catch (Throwable th) {
                    try {
                        in.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                in.close();
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    /**
     * Without READ_PHONE_STATE or the telephony feature, returns false and runs no sub-checks.
     * Otherwise, kinds 0 to 3 are tried in order, and the 0-based position of the first match goes
     * into detectedIndex. For example, if kind 2 fires, detectedIndex becomes 2.
     */
    public static boolean hasEmulatorTelephony(Context ctx) {
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        PackageManager pm = ctx.getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        int index = 0;
        for (EmulatorCheck check : Arrays.asList(new DeviceCheckPredicate(0),
                new DeviceCheckPredicate(1),
                new DeviceCheckPredicate(2),
                new DeviceCheckPredicate(3))) {
            try {
                if (check.check(tm)) {
                    detectedIndex = index;
                    return true;
                }
            } catch (Throwable ignored) {
            }
            index++;
        }
        return false;
    }

    /**
     * Keeps the text between the opening and closing quotes of each N: Name=" line by dropping the
     * first 9 characters and the last one. For example, N: Name="VirtualBox mouse" gives
     * VirtualBox mouse, which matches virtualbox once lower-cased.
     */
    public static boolean hasEmulatorInputDevice(Context ctx) {
        File file = new File("/proc/bus/input/devices");
        ArrayList<String> devices = null;
        if (file.canRead()) {
            try {
                devices = new ArrayList<>();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.startsWith("N: Name=\"")) {
                            String name = line.substring(9, line.length() - 1);
                            if (!StringUtils.isEmpty(name)) {
                                devices.add(name);
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        if (devices != null && !devices.isEmpty()) {
            for (String dev : devices) {
                for (String emu : emulatorInputDevices) {
                    if (dev.toLowerCase().contains(emu)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * runAllChecks calls check with a Context, and hasEmulatorTelephony calls it with a
     * TelephonyManager. Both use the raw type.
     */
    public interface EmulatorCheck<T> {
        boolean check(T obj);
    }

    public static class SystemPropertyEntry {
        public String name;
        public String expectedValue;

        public SystemPropertyEntry(String name, String value) {
            this.name = name;
            this.expectedValue = value;
        }
    }
}
