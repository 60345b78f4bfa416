/*
 * Shows a terms and conditions PDF from a fixed URL in an in-app PdfViewer and lets the user
 * accept it. onCreate reads the form data from the intent and binds the views; initView then
 * starts the PDF load at once and shows the confirm button. The loading dialog shown at the start
 * of the load is closed by the first page-change callback or by any of the three error callbacks.
 * Accepting sets the policy flag and returns the form object to the caller as RESULT_OK, as the
 * contract screen does.
 */
package vn.cyrorel.mbanking.activity.creditregister

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import java.io.IOException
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

class CreditRegisterTermDetailActivity : BaseActivity(), OnErrorListener,
    OnPageChangedListener {
    var loadingDialog: DialogLoading? = null

    /**
     * Taken from the launching intent and dereferenced with !! on accept, so the caller must
     * always supply it.
     */
    var formData: CreditRegisterFormData? = null
    var confirmRegisterBtn: Button? = null
    var dialogError: DialogError? = null

    private fun initData() {

        dialogError = DialogError(
            this,
            this.resources.getString(R.string.system_error_message),
            this.resources.getString(R.string.system_error_message)
        )

    }

    private fun initDataOfIntent() {
        formData = intent.getSerializableExtra("CREDIT_REGISTER_FORM_DATA_KEY") as CreditRegisterFormData?
    }

    private fun initEvent() {
        // Dismissing the error dialog finishes this activity.
        dialogError!!.setOnDismissListener(fun(di: DialogInterface?) {
            finish()
        })

        backIcon.setOnClickListener(this)

        confirmRegisterBtn?.setOnClickListener(this)
    }

    private fun initView() {
        backIcon.setImageResource(R.drawable.icon_back_credit)
        val pdfRootView = findViewById<View>(R.id.pdfRootView) as FrameLayout
        confirmRegisterBtn = findViewById<View>(R.id.confirmRegisterBtn) as Button

        val pdfUrl = "https://www.bank.example/uploads/terms-and-conditions.pdf"
        // The load starts inside initView, so the loading dialog must already exist; onCreate
        // creates it before calling initView.
        loadPdf(pdfRootView,pdfUrl)
        // The button is shown right away, before any page has rendered or even if the load fails.
        confirmRegisterBtn!!.visibility = View.VISIBLE
    }

    override fun onAttachViewError(e: Exception) {
        // Each error callback only closes the loading dialog, so a failed load leaves an empty
        // view with no message.
        loadingDialog?.dismiss()

    }

    override fun onFileLoadError(e: Exception) {
        loadingDialog?.dismiss()

    }

    // The loading dialog is closed once the first page is shown.
    override fun onPageChanged(current: Int, total: Int) {
        loadingDialog?.dismiss()

    }

    override fun onPdfRendererError(e: IOException) {
        loadingDialog?.dismiss()

    }

    private fun loadPdf(view: FrameLayout, url: String) {
        loadingDialog?.show()
        // The viewer gets this activity's lifecycleScope, allows zoom up to 3x, renders at
        // QUALITY_1080 on Dispatchers.Default and reports errors and page changes back to this
        // activity.
        PdfViewer.Builder(view,this.lifecycleScope)
            .setMaxZoom(3.0f)
            .setZoomEnabled(true)
            .quality(PdfPageQuality.QUALITY_1080)
            .setOnErrorListener(this)
            .setOnPageChangedListener(this)
            .setRenderDispatcher(Dispatchers.Default)
            .build()
            .load(url)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgActionBarBack -> {
                finish()
            }
            R.id.confirmRegisterBtn -> {
                // Marks the same form object that is sent back, so the caller sees the terms as
                // accepted.
                formData!!.isCheckPolicy = true
                val intent = Intent(this, CreditRegisterFourthActivity::class.java)
                intent.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before initView, because the PDF load there shows this dialog.
        loadingDialog = DialogLoading(this)
        setContentView(R.layout.activity_debit_register_term_detail)
        initDataOfIntent()
        initView()
        initData()
        initEvent()
    }

    override fun onBackClick() {

    }

    override fun onNextClick() {

    }

    override fun getTitleForActionBar(): String = getString(R.string.term_title)
    override fun getMode(): ActionBarMode = ActionBarMode.LEFT

    override fun setMode(mode: ActionBarMode) {
    }

}
