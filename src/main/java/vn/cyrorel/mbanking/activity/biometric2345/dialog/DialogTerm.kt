/*
 * Shows a full-screen dialog that loads a remote PDF into an embedded viewer, with a progress
 * spinner visible until the first page change or any load or render error. Styling is split by
 * lifecycle: the theme is set in onCreate, and the window animation and transparent background are
 * set in onStart. Every error callback and the page callback only hide the spinner, and errors are
 * printed, not shown to the user.
 */
package vn.cyrorel.mbanking.activity.biometric2345.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.base.BaseDialogBinding
import vn.cyrorel.mbanking.activity.utility.gone
import vn.cyrorel.mbanking.activity.utility.pdfviewer.PdfViewer
import vn.cyrorel.mbanking.activity.utility.pdfviewer.interfaces.OnErrorListener
import vn.cyrorel.mbanking.activity.utility.pdfviewer.interfaces.OnPageChangedListener
import vn.cyrorel.mbanking.activity.utility.pdfviewer.utils.PdfPageQuality
import vn.cyrorel.mbanking.activity.utility.visible
import vn.cyrorel.mbanking.databinding.DialogTermBinding

class DialogTerm(private val build: Build) : BaseDialogBinding<DialogTermBinding>(
    DialogTermBinding::inflate
), OnErrorListener, OnPageChangedListener {

    companion object {
        const val TAG = "DialogTerm"

    }

    /**
     * Holds no options; build() only wraps this builder in a new dialog.
     */
    class Build() {


        fun build(): DialogTerm {
            return DialogTerm(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the full-screen style is in place before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog does, so a null dialog or window skips this step.
        dialog?.window?.let { window ->
            window.setWindowAnimations(R.style.DialogAnimationTerm) // set full animation view

            window.setBackgroundDrawableResource(android.R.color.transparent) // make transparent background
        }


    }

    override fun initView(view: View) {
        // Stays visible until onPageChanged or one of the error callbacks hides it.
        binding!!.progressBar.visible()
        // Rendering runs on Dispatchers.Default inside this dialog's lifecycleScope, so it is
        // cancelled with the dialog's lifecycle.
        PdfViewer.Builder(binding!!.rootView, lifecycleScope)
            .setMaxZoom(4f)
            .setZoomEnabled(true)
            .quality(PdfPageQuality.QUALITY_1080)
            .setOnErrorListener(this)
            .setOnPageChangedListener(this)
            .setRenderDispatcher(Dispatchers.Default)
            .build()
            .load("https://portal.bank.example/mbgwretail/rpt/%C4%90K%C4%90K_BVDLCN_TO.pdf")
    }

    override fun initListener() {
        binding!!.ivClose.setOnClickListener {
            dismiss()
        }
    }


    override fun initObserve() {

    }

    /**
     * All three error paths behave the same: hide the spinner and print the trace.
     */
    override fun onAttachViewError(e: Exception) {
        binding!!.progressBar.gone()
        e.printStackTrace()
    }

    override fun onFileLoadError(e: Exception) {
        binding!!.progressBar.gone()
        e.printStackTrace()
    }

    override fun onPdfRendererError(e: IOException) {
        binding!!.progressBar.gone()
        e.printStackTrace()
    }

    /**
     * The first page change after loading hides the spinner; page and total are ignored.
     */
    override fun onPageChanged(page: Int, total: Int) {
        binding!!.progressBar.gone()
    }


}
