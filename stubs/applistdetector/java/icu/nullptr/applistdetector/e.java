/*
 * Stand-in for the ApplistDetector library (package icu.nullptr.applistdetector, a root and
 * installed-app detector, not served by Maven Central): a package-name detector. This stand-in
 * finds nothing: each lookup answers "not found".
 */
package icu.nullptr.applistdetector;

public class e {

    public Object a(String packageName) {
        return Boolean.FALSE;
    }

    public Object b(String packageName) {
        return Boolean.FALSE;
    }

    public Object c(String packageName) {
        return Boolean.FALSE;
    }
}
