/*
 * Shows the debit register policy as a PDF. onCreate inflates the layout and wires the views and
 * the error dialog. It then asks CreditRegisterApiServices for the policy and passes the returned
 * string to PdfViewer, which renders it into pdfRootView using lifecycleScope. RetrievePdfStream
 * is a separate AsyncTask path that downloads a stream and hands it to pdfView. Dismissing the
 * error dialog or pressing back ends the activity.
 */
package vn.cyrorel.mbanking.activity.creditregister

import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.android.volley.VolleyError
import com.github.barteksc.pdfviewer.PDFView
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.BaseActivity
import vn.cyrorel.mbanking.activity.utility.pdfviewer.PdfViewer
import vn.cyrorel.mbanking.activity.utility.pdfviewer.interfaces.OnErrorListener
import vn.cyrorel.mbanking.activity.utility.pdfviewer.interfaces.OnPageChangedListener
import vn.cyrorel.mbanking.activity.utility.pdfviewer.utils.PdfPageQuality
import vn.cyrorel.mbanking.dialog.DialogError
import vn.cyrorel.mbanking.dialog.DialogLoading
import vn.cyrorel.mbanking.model.CreditRegisterFormData
import vn.cyrorel.mbanking.type.ActionBarMode

class DebitRegisterPolicyActivity : BaseActivity(), OnPageChangedListener,
    OnErrorListener {

    var pdfView: PDFView? = null
    var pdfRootView: FrameLayout? = null
    var loadingDialog: DialogLoading? = null
    var dialogError: DialogError? = null
    var formData: CreditRegisterFormData? = null

    private fun initData() {
        dialogError = DialogError(this, getResources().getString(R.string.system_error_message),
            getResources().getString(R.string.system_error_message));
    }

    private fun initEvent() {
        // Any dismissal of the error dialog finishes the activity; the safe call skips
        // registration if initData has not created the dialog yet.
        dialogError?.setOnDismissListener { finish() }
        backIcon.setOnClickListener(this);
    }

    private fun initView() {
        // Must run after setContentView, otherwise findViewById finds nothing and the non-null
        // cast throws.
        pdfRootView = findViewById<View>(R.id.pdfRootView) as FrameLayout
        backIcon.setImageResource(R.drawable.icon_back_credit);
    }

    private fun loadPdf(url: String) {
        // Without the root view there is nothing to render into, so the load is skipped with no
        // error.
        if (pdfRootView != null) {
            // Pages render on Dispatchers.Default at 1080 quality with zoom up to 3x; errors and
            // page changes are reported back to this activity's listener methods.
            PdfViewer.Builder(pdfRootView!!, lifecycleScope)
                .setMaxZoom(3f)
                .setZoomEnabled(true)
                .quality(PdfPageQuality.QUALITY_1080)
                .setOnErrorListener(this)
                .setOnPageChangedListener(this)
                .setRenderDispatcher(Dispatchers.Default)
                .build()
                .load(url)
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.imgActionBarBack -> {
                this.finish();
            }
        }
    }

    override fun getMode(): ActionBarMode = ActionBarMode.LEFT

    override fun setMode(mode: ActionBarMode) {}

    override fun getTitleForActionBar(): String {
        return getString(R.string.term_title)
    }

    override fun onBackClick() {}

    override fun onNextClick() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = DialogLoading(this)
        // The order matters: the layout must come first so initView can find pdfRootView, and
        // initData must run before initEvent so the dismiss listener has a dialog to attach to.
        setContentView(R.layout.activity_debit_register_term_detail)
        initView()
        initData()
        initEvent()

        CreditRegisterApiServices(this).getRegisterDebitPolicy(
            object : CreditRegisterApiServices.CardCallApiListener<String> {
                // The result string is used directly as the PDF location given to loadPdf.
                override fun onFinish(result: String) {
                    try {
                        loadPdf(result)
                    } catch (e: Exception) {
                        // A document that cannot be shown is ignored
                    }
                }

                override fun onError(error: VolleyError) {
                }
            })
    }

    inner class RetrievePdfStream : AsyncTask<Any?, Any?, Any?>() {
        /**
         * Takes the URL as the first argument and returns a buffered stream only for HTTP 200; any
         * other status falls through to null, and an IOException also yields null.
         */
        protected override fun doInBackground(vararg strings: Any?): Any? {
            val inputStream: InputStream? = null

            loadingDialog?.show()

            try {
                val url = URL((strings as Array<String?>)[0])
                val urlConnection = url.openConnection() as HttpURLConnection
                if (urlConnection.responseCode == 200) {
                    return BufferedInputStream(urlConnection.inputStream)
                }
            } catch (e: IOException) {
                return null
            }
            return inputStream
        }

        override fun onPreExecute() {
            super.onPreExecute()
            loadingDialog?.show()
        }

        override fun onPostExecute(result: Any?) {
            // The stream from doInBackground is loaded only when pdfView has been assigned,
            // because of the safe calls.
            val inputStream = result as InputStream?
            loadingDialog!!.dismiss()
            pdfView?.fromStream(inputStream)?.load();
        }
    }

    override fun onPdfRendererError(e: IOException) {
    }

    override fun onPageChanged(page: Int, total: Int) {
    }

    override fun onAttachViewError(e: Exception) {
    }

    override fun onFileLoadError(e: Exception) {
    }

}
