package vn.cyrorel.mbanking.config;

/**
 * The one setting that points the app's servers somewhere else than the addresses written at their
 * call sites: the system property {@code mbanking.host} ("http://127.0.0.1:8080", say) takes the place
 * of the scheme, host and port of each address passed through {@link #of(String)}. Unset, every
 * address stays as the call site wrote it.
 */
public final class ServerHost {
    public static final String PROPERTY = "mbanking.host";

    private ServerHost() {
    }

    public static String of(String url) {
        String host = System.getProperty(PROPERTY);
        if (host == null || host.isEmpty()) {
            return url;
        }
        int scheme = url.indexOf("://");
        // The path starts at the first '/' after "://". An address without "://" keeps no path at
        // all.
        int path = scheme < 0 ? -1 : url.indexOf('/', scheme + 3);
        return host + (path < 0 ? "" : url.substring(path));
    }
}
