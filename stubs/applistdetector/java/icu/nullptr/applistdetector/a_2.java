/*
 * Stand-in for the ApplistDetector library (package icu.nullptr.applistdetector, a root and
 * installed-app detector, not served by Maven Central): only the two callback interfaces of its
 * detector base class that the app's merged listeners implement.
 */
package icu.nullptr.applistdetector;

public abstract class a_2 {

    // a callback that receives one value
    public interface b {
        void a(Object obj);
    }

    // a function from one value to one result
    public interface a_3 {
        Object a(Object obj);
    }
}
