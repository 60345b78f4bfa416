/*
 * Shows the terms-consent step before biometric enrollment, where a checkbox gates the accept
 * button. Accepting checks for NFC and then starts FptSdkManager.ocrScanCCCD. The scan's callbacks
 * either close the screen or move on to IntroScanNFCActivity, and they forward the deviceId and
 * sessionId taken from the launching intent. prepareViewTerm renders the HTML terms string and
 * turns its font-tagged part into a link that opens DialogTerm. The companion builds the launch
 * intent and offers static wrappers that forward to the private click and check handlers.
 */
package vn.cyrorel.mbanking.activity.biometric2345

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import java.util.Objects
import java.util.regex.Matcher
import java.util.regex.Pattern
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.activity.biometric2345.dialog.DialogTerm
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.NFCUtils
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.FptSdkManager
import vn.cyrorel.mbanking.databinding.ActivityAddNewBiometricBinding
import vn.cyrorel.mbanking.utility.Preference

@SuppressLint("NewApi")
class AddNewBiometricActivity :
    BaseCustomActivity<ActivityAddNewBiometricBinding>(ActivityAddNewBiometricBinding::inflate) {

    private var deviceId: String? = null
    private var sessionId: String? = null

    /**
     * Keeps the accept button's enabled state and text colour in step with the checkbox, so the
     * button can only be pressed while the terms are ticked.
     */
    private fun termCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.btnAccept.setTextColor(
            if (isChecked) {
                getColor(R.color.shb_white)
            } else {
                getColor(R.color.shb_gray_100)
            }
        )
        binding.btnAccept.isEnabled = isChecked
    }

    private fun onAcceptClicked() {
        checkDeviceSupportNFC()
    }

    private fun onSkipClicked() {
        finish()
    }

    /**
     * When NFC is not available this method does nothing more, so the scan is not started.
     */
    private fun checkDeviceSupportNFC() {
        if (NFCUtils.isNFCAvailable(this)) ocrScan()
    }

    private fun ocrScan() {
        // This is the same KEY_ADD_BIOMETRIC preference that AddBiometricSuccessActivity reads to
        // choose its button label; here it is passed as isConfirm.
        val isAddBiometric =
            Preference.getInstance(this).getBoolean(Preference.KEY_ADD_BIOMETRIC, false)
        FptSdkManager.ocrScanCCCD(
            activityParent = this,
            isConfirm = isAddBiometric,
            onHomePage = {
                finish()
            },
            onNextNFCScreen = { it, activity ->
                finish()
                startActivity(
                    IntroScanNFCActivity.intent(
                        activity,
                        it,
                        deviceId = deviceId,
                        sessionId = sessionId
                    )
                )
                activity.finish()
            },
            deviceId = deviceId,
            sessionId = sessionId
        )
    }


    /**
     * Renders the whole terms string, then uses a regex on the raw source to find the <font>
     * fragment. It renders that fragment alone and looks up its plain text inside the rendered
     * whole to get the span range.
     */
    private fun prepareViewTerm(tvTerm: AppCompatTextView) {

        val dataTerm = getString(R.string.shb_accept_term)
        val textBeforeHTMLConvert: Spanned = HtmlCompat.fromHtml(dataTerm, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannableString = SpannableStringBuilder(textBeforeHTMLConvert)


        var startIndexHTMLElement: Int? = null
        var endIndexHTMLElement: Int? = null
        val matcher: Matcher = Pattern.compile("(<font.*</font>)").matcher(dataTerm)
        if (matcher.find()) {
            val htmlFormParsed: Spanned =
                HtmlCompat.fromHtml(Objects.requireNonNull(matcher.group(1)), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // indexOf returns the first place where the fragment's rendered text occurs in the
            // rendered whole.
            startIndexHTMLElement = textBeforeHTMLConvert.toString().indexOf(htmlFormParsed.toString())
            endIndexHTMLElement = startIndexHTMLElement + htmlFormParsed.toString().length
        }

        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                showDialogTerm()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = Color.BLUE
            }
        }


        // When the regex found no fragment, the text is shown without any link.
        if (startIndexHTMLElement != null && endIndexHTMLElement != null) {
            spannableString.setSpan(
                clickSpan,
                startIndexHTMLElement,
                endIndexHTMLElement,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        tvTerm.movementMethod = LinkMovementMethod.getInstance()
        tvTerm.setText(spannableString)
    }

    private fun showDialogTerm() {
        val dialog = DialogTerm.Build().build()
        // Checking the tag keeps repeated taps from stacking a second DialogTerm; the dialog
        // object is still built before this check.
        if (!isDialogShowing("DialogTerm")) {
            dialog.show(supportFragmentManager, "DialogTerm")
        }
    }

    private fun isDialogShowing(tag: String): Boolean {
        return supportFragmentManager.findFragmentByTag(tag) != null
    }

    override fun initListener() {
        binding.checkBoxTerm.setOnCheckedChangeListener { buttonView, isChecked ->
            termCheckChanged(buttonView, isChecked)
        }
        binding.btnSkip.setOnClickListener { onSkipClicked() }
        binding.btnAccept.setOnClickListener { onAcceptClicked() }
    }

    override fun initView() {
        // Either value may be null; it is passed on unchanged to the SDK call and to the next
        // screen.
        deviceId = intent.getStringExtra(DEVICE_ID)
        sessionId = intent.getStringExtra(SESSION_ID)
        prepareViewTerm(binding.tvTerm)
    }

    override fun initObserve() {
    }

    companion object {

        private const val DEVICE_ID = "DEVICE_ID"
        private const val SESSION_ID = "SESSION_ID"

        @JvmStatic
        fun intent(
            context: Context,
            deviceId: String? = null,
            sessionId: String? = null
        ): Intent {
            val intent = Intent(context, AddNewBiometricActivity::class.java)
            intent.putExtra(DEVICE_ID, deviceId)
            intent.putExtra(SESSION_ID, sessionId)
            return intent
        }

        /**
         * These static wrappers let code outside the class call the private handlers through an
         * activity reference.
         */
        @JvmStatic
        fun onTermCheckChanged(activity: AddNewBiometricActivity, buttonView: CompoundButton?, isChecked: Boolean) =
            activity.termCheckChanged(buttonView, isChecked)

        @JvmStatic
        fun onSkipClicked(activity: AddNewBiometricActivity, view: View) = activity.onSkipClicked()

        @JvmStatic
        fun onAcceptClicked(activity: AddNewBiometricActivity, view: View) = activity.onAcceptClicked()
    }
}
