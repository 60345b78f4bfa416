package vn.cyrorel.mbanking;

/**
 * Request codes that identify which data request a CallbackCommon answer belongs to.
 */
public class VSDataAsync {
    /**
     * CallbackCommon sends this code with every answer. It must differ from any other request code
     * added here.
     */
    public static final long OBTAIN_NEWS_DETAIL_REQUEST = 1001;
}
