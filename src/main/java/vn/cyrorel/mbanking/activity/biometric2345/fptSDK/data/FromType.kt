/*
 * Lists three source kinds, OCR, NFC and LN, with no attached data.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

enum class FromType {
    OCR, NFC, LN
}
