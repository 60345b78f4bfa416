/*
 * Reads the ro.build.selinux system property through reflection on the hidden
 * android.os.SystemProperties class and reports whether it equals "1".
 */
package vn.mk.util.rootbeer.util;

import java.lang.reflect.Method;

public final class Utils {
    /**
     * This class is not allowed to be instantiated
     * */
    private Utils() throws InstantiationException {
        throw new InstantiationException("This class is not for instantiation");
    }

    /**
     * Any other value, a null result or any reflection failure gives false. invoke passes the
     * Class object as the receiver, which a static get method ignores.
     */
    public static boolean isSelinuxFlagInEnabled() {
        String result = null;
        final String keySystemProperties = "ro.build.selinux";
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method method = SystemProperties.getMethod("get", new Class[]{String.class});
            result = (String) method.invoke(SystemProperties, new Object[]{keySystemProperties});
            if ("1".equals(result)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
