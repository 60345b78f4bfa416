/*
 * Turns OCR error codes 210 to 229 into string resource ids for their messages, returning one
 * fallback resource when no entry matches.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import vn.cyrorel.mbanking.R

/**
 * The lookup matches on code, not on the entry name, so renaming an entry does not change which
 * code it answers.
 */
enum class OcrErrorSDK(val code: String, val message: Int) {
    ERR_210("210",R.string.ocr_err_210),
    ERR_211("211",R.string.ocr_err_211),
    ERR_212("212",R.string.ocr_err_212),
    ERR_213("213",R.string.ocr_err_213),
    ERR_214("214",R.string.ocr_err_214),
    ERR_215("215",R.string.ocr_err_215),
    ERR_216("216",R.string.ocr_err_216),
    ERR_217("217",R.string.ocr_err_217),
    ERR_218("218",R.string.ocr_err_218),
    ERR_219("219",R.string.ocr_err_219),
    ERR_220("220",R.string.ocr_err_220),
    ERR_221("221",R.string.ocr_err_221),
    ERR_222("222",R.string.ocr_err_222),
    ERR_223("223",R.string.ocr_err_223),
    ERR_224("224",R.string.ocr_err_224),
    ERR_225("225",R.string.ocr_err_225),
    ERR_226("226",R.string.ocr_err_226),
    ERR_227("227",R.string.ocr_err_227),
    ERR_228("228",R.string.ocr_err_228),
    ERR_229("229",R.string.ocr_err_229);

    companion object {
        /**
         * Exact, case-sensitive match over all twenty entries: "215" yields ocr_err_215, but
         * "0215" or " 215" yields code_0, so callers must pass the bare code.
         */
        fun getMessageResId(code: String): Int {
            return values().find { it.code == code }?.message ?: R.string.code_0
        }
    }
}
