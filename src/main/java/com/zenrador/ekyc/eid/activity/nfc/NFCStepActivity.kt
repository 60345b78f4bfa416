package com.zenrador.ekyc.eid.activity.nfc

import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.zenrador.ekyc.eid.R
import com.zenrador.ekyc.eid.databinding.BottonSheetNfcFptBinding
import com.zenrador.ekyc.eid.model.nfc.NFCResponse
import com.zenrador.ekyc.eid.preference.BaseEidActivity
import com.zenrador.ekyc.eid.preference.Cache
import com.zenrador.ekyc.eid.preference.EncryptUtils
import com.zenrador.ekyc.eid.preference.RSAEncrypt
import com.zenrador.ekyc.eid.preference.SecuredSharedPref
import com.zenrador.ekyc.eid.preference.toBase64
import java.io.ByteArrayOutputStream

/**
 * The chip reader screen: waits for the ID card on the NFC reader, reads the chip's data groups
 * (DG1 MRZ, DG2 face, DG13 extra data, DG14/DG15, SOD), keeps them in Cache and hands the host the
 * encrypted result as an NFCResponse. The same card (same ID number and issue date) is answered
 * from Cache without a new read. No card within NFCConfigManager.timeOutSeconds ends in
 * ERROR_TIME_OUT, the cancel button in ERROR_CODE_USER_CANCELED.
 */
class NFCStepActivity : BaseEidActivity(), NfcAdapter.ReaderCallback {

    lateinit var viewBinding: BottonSheetNfcFptBinding
    private val statusText = MutableLiveData<String>()
    private val descriptionText = MutableLiveData<String>()
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutStep = Runnable { runPendingStep(this) }
    private var finished = false
    private var failure: String? = null

    companion object {
        const val ERROR_TIME_OUT = "ERROR_TIME_OUT"
        const val ERROR_CODE_USER_CANCELED = "ERROR_CODE_USER_CANCELED"
        const val ERROR_READ_CHIP = "ERROR_READ_CHIP"

        /** Files of the LDS application, by short file id. */
        private val DATA_GROUPS = linkedMapOf(
            "dg1" to 0x0101, "dg2" to 0x0102, "dg13" to 0x010D, "dg14" to 0x010E, "dg15" to 0x010F, "sod" to 0x011D
        )
        private val LDS_AID = byteArrayOf(0xA0.toByte(), 0x00, 0x00, 0x02, 0x47, 0x10, 0x01)

        @JvmStatic
        fun onFirstTextChanged(activity: NFCStepActivity, text: String?) {
            activity.viewBinding.tvStatus.text = text
        }

        @JvmStatic
        fun onSecondTextChanged(activity: NFCStepActivity, text: String?) {
            activity.viewBinding.textDes.text = text
        }

        /**
         * The step left pending when the reader timed out: the read fails with ERROR_TIME_OUT.
         */
        @JvmStatic
        fun runPendingStep(activity: NFCStepActivity) {
            activity.fail(ERROR_TIME_OUT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = BottonSheetNfcFptBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        statusText.observe(this) { onFirstTextChanged(this, it) }
        descriptionText.observe(this) { onSecondTextChanged(this, it) }
        statusText.value = getString(R.string.text_ready_scan)
        viewBinding.giffSuccess.visibility = View.GONE
        viewBinding.nfcLoading.visibility = View.GONE
        viewBinding.btnCancel.setOnClickListener {
            fail(ERROR_CODE_USER_CANCELED)
            NFCConfigManager.closeListener?.closeNFC(this)
        }
        Cache.load(this)
        if (Cache.isSame() && Cache.dg1?.isNotEmpty() == true && Cache.SOD?.isNotEmpty() == true) {
            val cached = linkedMapOf(
                "dg1" to Cache.dg1, "dg2" to Cache.dg2, "dg13" to Cache.dg13, "dg14" to Cache.dg14,
                "dg15" to Cache.dg15, "sod" to Cache.SOD
            )
            succeed(cached)
            return
        }
        handler.postDelayed(timeoutStep, NFCConfigManager.timeOutSeconds * 1000L)
    }

    override fun onResume() {
        super.onResume()
        NfcAdapter.getDefaultAdapter(this)?.enableReaderMode(
            this, this,
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
            null
        )
    }

    override fun onPause() {
        NfcAdapter.getDefaultAdapter(this)?.disableReaderMode(this)
        super.onPause()
    }

    override fun onDestroy() {
        handler.removeCallbacks(timeoutStep)
        super.onDestroy()
        // A failure reaches the host once this screen is gone and the host is in front again:
        // the host answers it with its own sheet, which a stopped screen cannot show.
        failure?.let { NFCConfigManager.responseListener?.onFail(it) }
    }

    /**
     * Runs on the reader's thread: reads every data group, then reports on the main thread.
     */
    override fun onTagDiscovered(tag: Tag) {
        handler.removeCallbacks(timeoutStep)
        handler.post {
            NFCConfigManager.responseListener?.onLoading()
            viewBinding.nfcLoading.visibility = View.VISIBLE
            statusText.value = getString(R.string.text_loading)
        }
        val files = try {
            readChip(tag)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        handler.post {
            NFCConfigManager.responseListener?.onStopLoading()
            viewBinding.nfcLoading.visibility = View.GONE
            if (files == null) {
                fail(ERROR_READ_CHIP)
            } else {
                Cache.saveDG1(files["dg1"]!!, this)
                files["dg2"]?.let { Cache.saveDG2(it, this) }
                files["dg13"]?.let { Cache.saveDG13(it, this) }
                files["dg14"]?.let { Cache.saveDG14(it, this) }
                files["dg15"]?.let { Cache.saveDG15(it, this) }
                Cache.saveSOD(files["sod"]!!, this)
                Cache.savePreviousID(NFCConfigManager.idCard, this)
                Cache.savePreviousIssueDate(NFCConfigManager.issueDate, this)
                succeed(files)
            }
        }
    }

    /**
     * Selects the LDS application and reads DG1, DG2, DG13, DG14, DG15 and the SOD in full; DG1 and
     * the SOD must be there, the others may be missing.
     */
    private fun readChip(tag: Tag): LinkedHashMap<String, ByteArray?> {
        val isoDep = IsoDep.get(tag) ?: throw IllegalStateException("not an ISO-DEP card")
        isoDep.connect()
        isoDep.timeout = 5000
        try {
            check(isoDep, byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x0C, LDS_AID.size.toByte()) + LDS_AID)
            val files = LinkedHashMap<String, ByteArray?>()
            for ((name, fid) in DATA_GROUPS) {
                files[name] = try {
                    readFile(isoDep, fid)
                } catch (e: Exception) {
                    if (name == "dg1" || name == "sod") throw e
                    null
                }
            }
            return files
        } finally {
            isoDep.close()
        }
    }

    private fun readFile(isoDep: IsoDep, fid: Int): ByteArray {
        check(isoDep, byteArrayOf(0x00, 0xA4.toByte(), 0x02, 0x0C, 0x02, (fid shr 8).toByte(), fid.toByte()))
        val out = ByteArrayOutputStream()
        var total = -1
        while (total < 0 || out.size() < total) {
            val offset = out.size()
            val want = if (total < 0) 4 else minOf(0xDF, total - offset)
            val data = check(isoDep, byteArrayOf(0x00, 0xB0.toByte(), (offset shr 8).toByte(), offset.toByte(), want.toByte()))
            if (data.isEmpty()) break
            out.write(data)
            if (total < 0) total = tlvTotalLength(out.toByteArray())
        }
        return out.toByteArray().copyOf(total.coerceAtMost(out.size()))
    }

    /** The whole length of the TLV at the start of the file: tag, length bytes and value. */
    private fun tlvTotalLength(head: ByteArray): Int {
        val first = head[1].toInt() and 0xFF
        return when {
            first < 0x80 -> 2 + first
            first == 0x81 -> 3 + (head[2].toInt() and 0xFF)
            else -> 4 + ((head[2].toInt() and 0xFF) shl 8 or (head[3].toInt() and 0xFF))
        }
    }

    /** Sends the command and returns its data; any status other than 9000 throws. */
    private fun check(isoDep: IsoDep, command: ByteArray): ByteArray {
        val response = isoDep.transceive(command)
        val n = response.size
        if (n < 2 || response[n - 2] != 0x90.toByte() || response[n - 1] != 0x00.toByte()) {
            throw IllegalStateException("chip refused the command")
        }
        return response.copyOf(n - 2)
    }

    /**
     * The data groups as base64 in one JSON, AES-GCM encrypted under a fresh key, the key wrapped
     * for the partner (see EncryptUtils.encryptIV and RSAEncrypt).
     */
    private fun succeed(files: Map<String, ByteArray?>) {
        if (finished) return
        finished = true
        handler.removeCallbacks(timeoutStep)
        viewBinding.giffSuccess.visibility = View.VISIBLE
        statusText.value = getString(R.string.text_success)
        val json = JsonObject()
        json.addProperty("idCard", NFCConfigManager.idCard)
        for ((name, bytes) in files) {
            if (bytes != null) json.addProperty(name, bytes.toBase64())
        }
        val iv = SecuredSharedPref.getUUIDRandom()
        val encrypted = EncryptUtils.encryptIV(json.toString(), iv, this)
        if (encrypted.size < 2) {
            finished = false
            fail(ERROR_READ_CHIP)
            return
        }
        val response = NFCResponse(encrypted[1], iv, RSAEncrypt(this).encryptPublicKeyPartner(encrypted[0]))
        NFCConfigManager.responseListener?.onSuccess(response)
        finish()
    }

    private fun fail(errorCode: String) {
        if (finished) return
        finished = true
        handler.removeCallbacks(timeoutStep)
        failure = errorCode
        finish()
    }
}
