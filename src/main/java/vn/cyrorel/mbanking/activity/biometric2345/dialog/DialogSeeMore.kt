/*
 * Full-screen dialog fragment that renders a PDF from the url held in its Build object. onCreate
 * sets the full-screen style, and initView shows the progress bar and starts loading through
 * PdfViewer. onStart then applies the window animation and transparent background. The progress
 * bar is hidden on the first page-change callback or on any of the three error callbacks. Errors
 * only print a stack trace and leave the dialog open. The close icon dismisses the fragment.
 */
package vn.cyrorel.mbanking.activity.biometric2345.dialog

import android.os.Bundle
import android.view.View
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.base.BaseDialogBinding
import vn.cyrorel.mbanking.activity.utility.gone
import vn.cyrorel.mbanking.activity.utility.visible
import vn.cyrorel.mbanking.activity.utility.pdfviewer.PdfViewer
import vn.cyrorel.mbanking.activity.utility.pdfviewer.interfaces.OnErrorListener
import vn.cyrorel.mbanking.activity.utility.pdfviewer.interfaces.OnPageChangedListener
import vn.cyrorel.mbanking.activity.utility.pdfviewer.utils.PdfPageQuality
import vn.cyrorel.mbanking.databinding.DialogTermBinding
import java.io.IOException

class DialogSeeMore(private val build: Build) : BaseDialogBinding<DialogTermBinding>(DialogTermBinding::inflate),
    OnErrorListener, OnPageChangedListener {
    companion object {
        const val TAG = "DialogSeeMore"
    }

    /**
     * Holds the PDF url, and build() wraps it in a new DialogSeeMore that reads url when loading
     * starts.
     */
    class Build(val url: String) {
        fun build() = DialogSeeMore(this)
    }

    override fun onStart() {
        super.onStart()

        // The window is configured in onStart, once the dialog exists. The safe calls skip this if
        // the dialog or its window is null.
        dialog?.window?.apply {
            setWindowAnimations(R.style.DialogAnimationTerm)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

    }

    override fun initView(view: View) {
        binding.progressBar.visible()
        // Loads with zoom up to 4x at the 1080 quality setting and renders on Dispatchers.Default.
        // The scope passed is the fragment's lifecycleScope, which is cancelled when the fragment
        // is destroyed.
        PdfViewer.Builder(binding.rootView, lifecycleScope)
            .setMaxZoom(4f)
            .setZoomEnabled(true)
            .quality(PdfPageQuality.QUALITY_1080)
            .setOnErrorListener(this)
            .setOnPageChangedListener(this)
            .setRenderDispatcher(Dispatchers.Default)
            .build()
            .load(build.url)
    }

    override fun initListener() {
        binding.ivClose.setOnClickListener { dismiss() }

    }

    override fun initObserve() {

    }

    override fun onAttachViewError(e: Exception) {
        binding.progressBar.gone()
        e.printStackTrace()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate so the FullScreenDialog style is in place before the
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    /**
     * Load and render errors hide the spinner and print the stack trace, but no message is shown
     * and the dialog stays open with an empty viewer.
     */
    override fun onFileLoadError(e: Exception) {
        binding.progressBar.gone()
        e.printStackTrace()
    }

    /**
     * Any page change, including the first, hides the progress bar. Later calls just repeat that.
     */
    override fun onPageChanged(page: Int, total: Int) {
        binding.progressBar.gone()
    }

    override fun onPdfRendererError(e: IOException) {
        binding.progressBar.gone()
        e.printStackTrace()
    }
}
