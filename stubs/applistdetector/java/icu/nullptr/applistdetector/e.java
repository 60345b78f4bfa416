/*
 * Stand-in for the ApplistDetector library (package icu.nullptr.applistdetector, a root and
 * installed-app detector, not served by Maven Central): a package-name detector. Each lookup asks
 * the PackageManager it is given, by a call of its own, whether the package is installed.
 */
package icu.nullptr.applistdetector;

import android.content.pm.PackageManager;

public class e {

    private final PackageManager packageManager;

    public e(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    // by the package's information
    public Object a(String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return Boolean.TRUE;
        } catch (PackageManager.NameNotFoundException ex) {
            return Boolean.FALSE;
        }
    }

    // by the application's information
    public Object b(String packageName) {
        try {
            packageManager.getApplicationInfo(packageName, 0);
            return Boolean.TRUE;
        } catch (PackageManager.NameNotFoundException ex) {
            return Boolean.FALSE;
        }
    }

    // by the package's user id
    public Object c(String packageName) {
        try {
            packageManager.getPackageUid(packageName, 0);
            return Boolean.TRUE;
        } catch (PackageManager.NameNotFoundException ex) {
            return Boolean.FALSE;
        }
    }
}
