/*
 * Defines the result codes as String constants, so callers compare them with equals. SUCCESS is
 * "0", SYSTEM_ERROR is "100", and INVALID_SIGN is the only negative code.
 */
package vn.mk.result;

public class ResultCode {
	public static final String SYSTEM_ERROR                 = "100";
    public static final String SUCCESS                      = "0";
    public static final String ACT_INCORRECT_ACTIVATION_CODE      = "91";
    public static final String ACT_EXCEEDED_RETRY_COUNT_OF_5      = "89";
    public static final String ACT_ALREADY_USED                   = "97";
    public static final String ACT_EXPIRED_ACTIVATION_CODE        = "90";
    public static final String CONNECTION_ERR_COULD_NOT_CONNECT   = "7";
    public static final String INVALID_SIGN                       = "-101";
}
