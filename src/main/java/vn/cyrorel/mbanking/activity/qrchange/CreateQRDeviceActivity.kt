/*
 * Requests a device QR code from the server, draws it, and counts down to its expiry. Before each
 * request, checkAccessibility may compare the enabled accessibility services with
 * AppConst.listAppLockAccessibility. On a match it shows a blocking or optional warning and logs
 * the event. requestData builds a CMD#-style command from stored preferences and runs a fresh
 * GeneratedQR on gPool3. That task's success handler starts the timer and shows the bitmap, and
 * its other handlers show dialogs. Companion functions repeat the screen's click and dialog
 * actions as static handlers.
 */
package vn.cyrorel.mbanking.activity.qrchange

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Html
import android.view.View
import android.view.accessibility.AccessibilityManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Date
import java.util.HashMap
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.SHBApplication
import vn.cyrorel.mbanking.activity.Login
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.constants.AppConst
import vn.cyrorel.mbanking.constants.LogAccessibility
import vn.cyrorel.mbanking.databinding.ActivityCreateQrdeviceBinding
import vn.cyrorel.mbanking.dialog.DialogLoading
import vn.cyrorel.mbanking.dialog.DialogMessage
import vn.cyrorel.mbanking.dialog.DialogPopupWarning
import vn.cyrorel.mbanking.utility.Preference
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask

class CreateQRDeviceActivity : BaseCustomActivity<ActivityCreateQrdeviceBinding>(ActivityCreateQrdeviceBinding::inflate) {

    /**
     * Holds the countdown that startTimer last created.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * A new instance is created on every requestData call, because an AsyncTask can be executed
     * only once.
     */
    lateinit var downloadTask: GeneratedQR

    /**
     * Created in initView and handed to every GeneratedQR. It must be set before requestData runs,
     * or the lateinit access throws.
     */
    lateinit var dialogLoading: DialogLoading
    override fun initListener() {
        binding.btnGenQr.setOnClickListener { checkAccessibility() }
        binding.imgActionBarBack.setOnClickListener { finish() }
    }

    override fun initView() {
        // This has to come before checkAccessibility below, because that call can reach
        // requestData, which uses dialogLoading.
        dialogLoading = DialogLoading(this)
        binding.tvShbRecommend.text = Html.fromHtml(resources.getString(R.string.recomment_qr))
        // The check and request run as soon as the screen opens, without waiting for the generate
        // button.
        checkAccessibility()
    }

    override fun initObserve() {

    }

    /**
     * The flag value decides the path: "0" skips the check, "1" makes any match blocking, and any
     * other value makes the warning optional. If accessibility is off or no services are enabled,
     * the request goes ahead directly.
     */
    private fun checkAccessibility() {
        if (AppConst.isShowAccessibilityWarning == "0") {
            requestData() //goi request khong can check Accessibility
            return
        }

        //Check Accessibility
        val builder = StringBuilder()
        // The !! on the next line requires the system to return this service.
        val accessibilityManager = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager?

        //nếu có check accessibility, kiểm tra có software accessbility đang bật không
        if (accessibilityManager!!.isEnabled) {
            val serviceInfos = accessibilityManager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_ALL_MASK
            )
            // Builds one entry per enabled service as "Label(package)," from its application info.
            if (!serviceInfos.isEmpty()) {
                for (accessibilityServiceInfo in accessibilityManager.getEnabledAccessibilityServiceList(
                    AccessibilityServiceInfo.FEEDBACK_ALL_MASK
                )) {
                    builder.append(
                        packageManager.getApplicationLabel(accessibilityServiceInfo.resolveInfo.serviceInfo.applicationInfo)
                            .toString() + "(" + accessibilityServiceInfo.resolveInfo.serviceInfo.applicationInfo.packageName + ")"
                    )
                    builder.append(",")
                }
                // The loop appends a comma after every entry, so a non-empty list always has one
                // trailing comma to strip. For example, "A(a.pkg),B(b.pkg)," becomes
                // "A(a.pkg),B(b.pkg)".
                var result: StringBuilder?
                result = if (builder.toString().endsWith(",")) {
                    StringBuilder(
                        builder.substring(
                            0,
                            builder.toString().length - 1
                        )
                    )
                } else {
                    builder
                }

                // get list App accessibility vi pham
                val areYouInstalled: List<String>? = AppConst.containsString(
                    AppConst.listAppLockAccessibility,
                    result.toString()
                )
                // Only null counts as no match. Any non-null list, even an empty one, takes the
                // warning path.
                if (areYouInstalled != null) {
                    //show warning App Accessibility vi pham
                    val strLockApp = AppConst.convertListToString(areYouInstalled)
                    // The blocking dialog has a single action, which opens the system
                    // accessibility settings and closes this screen.
                    if (AppConst.isShowAccessibilityWarning == "1") {
                        // open the accessibility settings and close this screen
                        val dialog = DialogPopupWarning(
                            this, getString(R.string.accessibility_disable_app, strLockApp),
                            false
                        ) {
                            startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                            finish()
                        }
                        dialog.show()
                    } else {
                        // either continue without the accessibility check, or open the settings and close this screen
                        val dialog = DialogPopupWarning(
                            this, resources.getString(R.string.accessibility_disable_app, strLockApp),
                            true, { requestData() }, {
                                startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                                finish()
                            }
                        )
                        dialog.show()
                    }
                    //log accessibility
                    val accessibilityAsyn = LogAccessibility(
                        this,
                        "NULL"
                    )
                    val application = SHBApplication.getInstance()
                    val Cif = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE)
                    // The log is sent on gPool whichever dialog is shown, and it runs while the
                    // dialog is open. The command carries the CIF, the device id and the form name
                    // CREATE_QR.
                    accessibilityAsyn.executeOnExecutor(
                        application.gPool, String.format(
                            "CMD#LOG_ACCESSIBILITY|CIF_NO#%s|UUID#%s|FORM_NAME#%s",
                            Cif, AppConst.getDeviceId(this), "CREATE_QR"
                        )
                    )
                } else {
                    //khong vi pham
                    requestData()
                }
            } else {
                requestData() //goi request khong can check Accessibility
            }
        } else {
            requestData() //goi request khong can check Accessibility
        }
    }

    /**
     * Reads username, CIF, active code and token from Preference, together with the device id and
     * app version. It fills them in order into MOBILE_NO, CIF_NO, ACTIVE_CODE, DeviceId, AppVer
     * and TOKEN. String.format writes any null value as "null".
     */
    fun requestData() {
        downloadTask = GeneratedQR(this, "QueryAccount.txt")
        downloadTask.setDialogLoading(dialogLoading)
        val application = SHBApplication.getInstance()
        val Username = Preference.getInstance(this).getString(Preference.KEY_USERNAME)
        val Cif = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE)
        val ActiveCode = Preference.getInstance(this).getString(Preference.KEY_ACTIVE_CODE)
        val Token = Preference.getInstance(this).getString(Preference.KEY_TOKEN)
        val Deviceid = AppConst.getDeviceId(this)
        // Reads the installed version name through the versionName getter below.
        val AppVer = versionName
        downloadTask.executeOnExecutor(
            application.gPool3,
            String.format(
                "CMD#CREATE_QR_DEVICE|MOBILE_NO#%s|CIF_NO#%s|ACTIVE_CODE#%s|DeviceId#%s|AppVer#%s|TOKEN#%s",
                Username,
                Cif,
                ActiveCode,
                Deviceid,
                AppVer,
                Token
            )
        )
    }

    /**
     * Encodes the text as a 500 by 500 RGB_565 QR bitmap with a one-module margin. If encoding
     * throws a WriterException, the bitmap was never created, so the result is null.
     */
    private fun generateQRBitmap(text: String): Bitmap? {
        val bitmapSize = 500
        val qrCodeWriter = QRCodeWriter()
        var bitmap: Bitmap? = null
        try {
            //Encoding options: margin size
            val hints =
                HashMap<EncodeHintType, Any>()
            hints[EncodeHintType.MARGIN] = 1

            //Encode the text
            val bitMatrix = qrCodeWriter.encode(
                text,
                BarcodeFormat.QR_CODE,
                bitmapSize,
                bitmapSize,
                hints
            )

            //Set the bitmap colors
            bitmap = Bitmap.createBitmap(
                bitmapSize,
                bitmapSize,
                Bitmap.Config.RGB_565
            )
            // Sets 250,000 pixels one at a time, drawing set modules black and all others white.
            for (x in 0 until bitmapSize) {
                for (y in 0 until bitmapSize) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Looks up this app's own package info and returns its versionName.
     */
    private val versionName: String
        get() {
            var pInfo: PackageInfo? = null
            try {
                pInfo = packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return pInfo!!.versionName
        }

    /**
     * onTick shows the remaining time in whole seconds, with integer division truncating it; for
     * example, 59,999 ms shows "59". onFinish makes the generate button visible again after the
     * success handler hid it.
     */
    private fun startTimer(l: Long) {
        // l: time in millisecond

        // create a new timer that runs for l milliseconds, with callbacks every 1000ms (1 second)
        countDownTimer = object : CountDownTimer(l, 1000L) {
            // this method will be called every 1000ms (1 second)
            override fun onTick(l: Long) {
                // update TextView with the contents of this string
                // also converts ms to seconds for human-readable time
                binding.tvCountDown.text = Html.fromHtml(
                    getString(
                        R.string.qr_change_create_timeout,
                        (l / 1000).toString()
                    )
                )
            }

            // this method will be called once the timer has finished
            override fun onFinish() {
                // update TextView to display a finished message
                binding.btnGenQr.visibility = View.VISIBLE
                binding.tvCountDown.text = getString(R.string.qr_change_create_expire)
            }
        }.start()
    }

    /**
     * Each override calls the base handler first and then updates this activity's UI.
     */
    inner class GeneratedQR(context: Context?, fileNameAsset: String?) :
        QueryAndCheckCodeAsyncTask(context, fileNameAsset) {
        override fun handleWithSuccess() {
            super.handleWithSuccess()
            // EXPIRED_DATE is read as epoch milliseconds, and the countdown length is that expiry
            // minus the current time. For example, an expiry 60,000 ms ahead gives a 60-second
            // countdown. For a zero or negative length, CountDownTimer calls onFinish right away.
            try {
                binding.btnGenQr.visibility = View.INVISIBLE
                // Any missing or unparsable value lands in the catch block below, which only
                // prints the stack trace.
                val OTPID = responseData.getValue("OTP_ID")
                val OTP = responseData.getValue("OTP")
                val expiredDate = responseData.getValue("EXPIRED_DATE")
                val expire = java.lang.Long.valueOf(expiredDate)
                val expiredD = Date(expire)
                val date = Date()
                val diff = expiredD.time - date.time
                startTimer(diff)
                // The QR payload is the OTP id and OTP joined by "|". For example, id 12 with OTP
                // 345678 encodes "12|345678".
                val bitmap = generateQRBitmap("$OTPID|$OTP")
                binding.imgQr.setImageBitmap(bitmap)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * The dialog's action sends the user to the login screen instead of retrying.
         */
        override fun handleWithInvildToken() {
            super.handleWithInvildToken()
            val msg = context.getString(R.string.transferConfirmDialog_txtErrInvalidToken)
            // go back to the login screen
            val dialog = DialogMessage(
                this@CreateQRDeviceActivity, "SHB", msg
            ) {
                val intent = Intent(context, Login::class.java)
                // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return
                // to this screen or the ones behind it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                this@CreateQRDeviceActivity.startActivity(intent)
                this@CreateQRDeviceActivity.finish()
            }
            dialog.show()
        }

        /**
         * A general error shows the same no-Wi-Fi message as handleWithNoConnection. The dialog's
         * action does nothing.
         */
        override fun handleWithErr() {
            super.handleWithErr()

            val dialog = DialogMessage(
                this@CreateQRDeviceActivity,
                resources.getString(R.string.dialogTitle_warning),
                getString(R.string.alert_NoWifi),
                { }
            )
            dialog.show()
        }

        /**
         * A client timeout shows the no-connection message, with no retry.
         */
        override fun handleWithTimeoutClient() {
            super.handleWithTimeoutClient()

            val dialog = DialogMessage(
                this@CreateQRDeviceActivity,
                resources.getString(R.string.dialogTitle_warning),
                getString(R.string.alert_NoConnect),
                { }
            )
            dialog.show()
        }

        override fun handleWithNoConnection() {
            super.handleWithNoConnection()

            // khong ket noi wifi
            val dialog = DialogMessage(
                this@CreateQRDeviceActivity,
                resources.getString(R.string.dialogTitle_warning),
                getString(R.string.alert_NoWifi),
                { }
            )
            dialog.show()
        }

        /**
         * A QR-creation error shows the white_list_create_qr message.
         */
        override fun handleWithCreateQRError() {
            super.handleWithCreateQRError()

            val dialog = DialogMessage(
                this@CreateQRDeviceActivity,
                resources.getString(R.string.dialogTitle_warning),
                getString(R.string.white_list_create_qr),
                { }
            )
            dialog.show()
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(unused: String) {
            super.onPostExecute(unused)
        }
    }

    /**
     * Static handlers that repeat the lambdas above. The dismiss handlers have empty bodies,
     * matching the empty dialog actions.
     */
    companion object {
        // OK of GeneratedQR's error, timeout, create-QR error and no-connection dialogs: nothing to do.
        @JvmStatic
        fun onErrorDialogDismiss(view: View) {
        }

        @JvmStatic
        fun onTimeoutDialogDismiss(view: View) {
        }

        @JvmStatic
        fun onCreateQrErrorDialogDismiss(view: View) {
        }

        @JvmStatic
        fun onNoConnectionDialogDismiss(view: View) {
        }

        // Login button of GeneratedQR's invalid-token dialog: back to a fresh Login task.
        @JvmStatic
        fun onInvalidTokenLoginClick(task: GeneratedQR, activity: CreateQRDeviceActivity, view: View) {
            // This does the same as the dialog lambda in handleWithInvildToken. The task parameter
            // is never read.
            val intent = Intent(activity, Login::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }

        // The screen's clicks in the order they are set: generate button, back, the warning's
        // settings action, the optional warning's continue and settings actions.
        @JvmStatic
        fun onFirstButtonClick(activity: CreateQRDeviceActivity, view: View) = activity.checkAccessibility()

        /**
         * Second handler: finishes the screen, like the back arrow.
         */
        @JvmStatic
        fun onSecondButtonClick(activity: CreateQRDeviceActivity, view: View) = activity.finish()

        /**
         * Third handler: the blocking warning's action, which opens accessibility settings and
         * then closes the screen.
         */
        @JvmStatic
        fun onThirdButtonClick(activity: CreateQRDeviceActivity, view: View) {
            activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            activity.finish()
        }

        /**
         * Fourth handler: the optional warning's continue action, which sends a new request
         * without re-checking accessibility.
         */
        @JvmStatic
        fun onFourthButtonClick(activity: CreateQRDeviceActivity, view: View) = activity.requestData()

        /**
         * Fifth handler: the optional warning's settings action, which does the same as the third
         * handler.
         */
        @JvmStatic
        fun onFifthButtonClick(activity: CreateQRDeviceActivity, view: View) {
            activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            activity.finish()
        }
    }
}
