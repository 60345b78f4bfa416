/*
 * Shows a credit policy, fetched from the registration API as HTML, in a WebView and lets the user
 * accept it. onCreate first reads the form data from the launching intent, binds the views and
 * builds an error dialog that closes the screen when dismissed. It then builds a one-line address
 * and requests the policy with the card name, contract id, address, debit limit and validity
 * months. On success the payload is decoded, rendered and the confirm button is revealed. On error
 * a system error is reported and the button stays hidden. Accepting marks the policy as checked
 * and hands the same form object back to the caller as RESULT_OK.
 */
package vn.cyrorel.mbanking.activity.creditregister

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import com.android.volley.VolleyError
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.Utils
import vn.cyrorel.mbanking.activity.BaseActivity
import vn.cyrorel.mbanking.activity.utility.pdfviewer.interfaces.OnErrorListener
import vn.cyrorel.mbanking.activity.utility.pdfviewer.interfaces.OnPageChangedListener
import vn.cyrorel.mbanking.dialog.DialogError
import vn.cyrorel.mbanking.dialog.DialogLoading
import vn.cyrorel.mbanking.model.CreditRegisterFormData
import vn.cyrorel.mbanking.type.ActionBarMode

class CreditRegisterContractActivity : BaseActivity(), OnErrorListener,
    OnPageChangedListener {
    var loadingDialog: DialogLoading? = null

    /**
     * Read from the launching intent and later dereferenced with !!, so the caller must always
     * supply this extra.
     */
    var formData: CreditRegisterFormData? = null
    var pdfRootView: FrameLayout? = null
    var webView: WebView? = null
    var confirmRegisterBtn: Button? = null
    var dialogError: DialogError? = null

    private fun initData() {

        dialogError = DialogError(this, this.resources.getString(R.string.system_error_message), this.resources.getString(R.string.system_error_message))

    }

    private fun initDataOfIntent() {
        // The nullable cast turns a missing extra into null, but an extra of another type throws
        // ClassCastException.
        formData = intent.getSerializableExtra("CREDIT_REGISTER_FORM_DATA_KEY") as CreditRegisterFormData?
    }

    private fun initEvent() {
        // Any dismissal of the error dialog, including a back press, finishes this activity.
        dialogError!!.setOnDismissListener(fun(di: DialogInterface?) {
            finish()
        })

        backIcon.setOnClickListener(this)

        // The safe call skips the listener silently if the button is not yet bound, which is why
        // onCreate runs initView before initEvent.
        confirmRegisterBtn?.setOnClickListener(this)
    }

    private fun initView() {
        backIcon.setImageResource(R.drawable.icon_back_credit)
        pdfRootView = findViewById<View>(R.id.pdfRootView) as FrameLayout
        confirmRegisterBtn = findViewById<View>(R.id.confirmRegisterBtn) as Button
        webView = findViewById<View>(R.id.webView) as WebView
        // Kept hidden until the policy text arrives, so the user cannot accept a document that was
        // never shown.
        confirmRegisterBtn!!.visibility = View.GONE
    }

    override fun onPdfRendererError(e: IOException) {

    }

    override fun onFileLoadError(e: Exception) {

    }

    override fun onAttachViewError(e: Exception) {

    }

    override fun onPageChanged(current: Int, total: Int) {

    }

    inner class RetrievePdfStream : AsyncTask<String, InputStream?, InputStream?>() {
        /**
         * Opens the URL given as the first argument and returns a buffered stream only on HTTP
         * 200; any other status or an IOException yields null.
         */
        override fun doInBackground(vararg strings: String): InputStream? {
            loadingDialog!!.show()
            var inputStream: InputStream? = null
            try {
                val urlConnection =
                    URL(strings[0]).openConnection() as HttpURLConnection
                if (urlConnection.getResponseCode() === 200) {
                    inputStream = BufferedInputStream(urlConnection.getInputStream())
                }
            } catch (e: IOException) {
                return null
            }
            return inputStream
        }

        override fun onPostExecute(inputStream: InputStream?) {
            loadingDialog!!.dismiss()
        }

        override fun onPreExecute() {
            super.onPreExecute()
            loadingDialog!!.show()
        }
    }

    // The policy document arrives as Base64-encoded HTML and is shown in the web view.
    private fun loadPdf(urlPdf: String) {

        // Base64.decode throws IllegalArgumentException on malformed input, and nothing here
        // catches it.
        val data: ByteArray = Base64.decode(urlPdf, Base64.DEFAULT)
        val text = String(data, StandardCharsets.UTF_8)


        var webSettings = webView?.settings
        // With JavaScript off and wide viewport plus overview mode, the page is shown as static
        // content scaled to fit the screen width.
        webSettings?.let {
            it.javaScriptEnabled = false
            it.loadWithOverviewMode = true
            it.useWideViewPort = true
            it.domStorageEnabled = true
            it.javaScriptCanOpenWindowsAutomatically = false
            it.pluginState = WebSettings.PluginState.ON
            it.mediaPlaybackRequiresUserGesture = false
        }

        // With a null base URL, relative links in the HTML have no origin to resolve against.
        webView?.loadDataWithBaseURL(null,text,"text/html","UTF-8",null)
    }

    override fun onBackClick() {

    }

    override fun onNextClick() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgActionBarBack -> {
                finish()
            }
            R.id.confirmRegisterBtn -> {
                // The flag is set on the same form object that is returned, so the caller receives
                // it already marked as accepted.
                formData!!.isCheckPolicy = true
                // The intent only carries the result through setResult;
                // CreditRegisterFourthActivity is not started here.
                val intent = Intent(this, CreditRegisterFourthActivity::class.java)
                intent.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = DialogLoading(this)
        setContentView(R.layout.activity_credit_register_term_contract)
        initDataOfIntent()
        initView()
        initData()
        initEvent()

        // The ward is optional, so it is only included when present.
        val addressDesc = if (formData!!.address.ward != null) {
            // For example, detail "A" with ward "W", district "D" and city "C" gives "A, W, D, C",
            // and without a ward it gives "A, D, C".
            formData!!.address.addressDetail + ", " + formData!!.address.ward.name + ", " + formData!!.address.district.name + ", " + formData!!.address.city.name
        } else {
            formData!!.address.addressDetail + ", " + formData!!.address.district.name + ", " + formData!!.address.city.name
        }

        // The debit limit and validity months are sent to the API as Double values.
        CreditRegisterApiServices(this).getRegisterCreditPolicy(
            formData!!.cardName,
            formData!!.contractId,
            addressDesc,
            formData!!.debitLimit.toDouble(),
            formData!!.validityMonth.toDouble(),
            object : CreditRegisterApiServices.CardCallApiListener<String?> {
                @SuppressLint("SuspiciousIndentation")
                override fun onError(error: VolleyError) {
                    // The callback can arrive after the user has left, so views and dialogs are
                    // touched only while the activity is still alive.
                    if (!isFinishing() && !isDestroyed()) {
                        Utils.checkErrorFail(
                            this@CreditRegisterContractActivity,
                            "error",
                            resources.getString(R.string.system_error_message),
                            resources.getString(R.string.system_error_message)
                        )
                        confirmRegisterBtn!!.visibility = View.GONE
                    }
                }

                @SuppressLint("SuspiciousIndentation")
                override fun onFinish(data: String?) {
                    // A null payload leaves the page blank and the confirm button hidden, with no
                    // error shown.
                    data?.let {
                        loadPdf(it)
                        confirmRegisterBtn!!.visibility = View.VISIBLE
                    }

                }
            })
    }

    override fun getTitleForActionBar(): String = getString(R.string.str_contact)
    override fun getMode(): ActionBarMode = ActionBarMode.LEFT

    override fun setMode(mode: ActionBarMode) {
    }

}
