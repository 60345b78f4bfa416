/*
 * Three error kinds, to be reported as typed values instead of raw codes.
 */
package com.zenrador.ekyc.eid.preference

enum class ErrorCode {
    LIVENESS_TIMEOUT,
    USER_REFUSE_PERMISSION,
    DEVICE_NOT_SATISFIED
}
