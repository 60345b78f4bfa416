/*
 * Shared constants: three integer codes for authentication state, a "DATA" key string and, inside
 * the nested Actions class, one action name.
 */
package vn.cyrorel.mbanking.utility;

public class Constants {

    public static final int Authenticated = 1;
    public static final int NotYetAuthenticated = 2;
    public static final int HavenCalledYet = 3;

    public static final String DATA = "DATA";


    public final class Actions {
        public Actions() {
        }

        public static final String UPDATE_KEYBOARD = "UPDATE_KEYBOARD";
    }
}
