/*
 * Displays a PDF whose name or path comes from the launching intent's "DATA" extra. The PDF is
 * rendered by PdfViewer into the pdfRootView frame, tied to the activity's lifecycleScope and
 * drawing on Dispatchers.Default. The activity registers itself as the viewer's error and
 * page-change listener, and the bodies of those callbacks are empty. An inner AsyncTask fetches a
 * stream over HTTP and passes it to the pdfView field.
 */
package vn.cyrorel.mbanking.activity.openweb

import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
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
import vn.cyrorel.mbanking.type.ActionBarMode

class OpenPdfActivity : BaseActivity(), OnErrorListener, OnPageChangedListener {
    var pdfView: PDFView? = null
    var redirect = false
    var loadingFinished = true
    /**
     * A null name skips building the viewer entirely, so nothing is shown. Otherwise zoom is
     * allowed up to 3x and pages render at the 1080 quality level.
     */
    private fun loadPdf(pdfRootView: FrameLayout?, assetFileName: String?) {
        if (assetFileName != null) {
            val viewer = PdfViewer
                .Builder(pdfRootView, lifecycleScope)
                .setMaxZoom(3.0f)
                .setZoomEnabled(true)
                .quality(PdfPageQuality.QUALITY_1080)
                .setOnErrorListener(this)
                .setOnPageChangedListener(this)
                .setRenderDispatcher(Dispatchers.Default)
                .build()

            // Loading starts only after build(), so both listeners are already attached when
            // errors or page changes are reported.
            viewer.load(assetFileName)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debit_register_term_detail)
        // The layout must contain pdfRootView as a FrameLayout, because this cast throws for any
        // other view type.
        val pdfRootView = findViewById<View>(R.id.pdfRootView) as FrameLayout

        // get Data
        val extrasIntent = intent.extras
        // Without extras, loadPdf is never called and the screen stays empty. A missing "DATA" key
        // passes null, which loadPdf ignores.
        if (extrasIntent != null) {
            loadPdf(pdfRootView, extrasIntent.getString("DATA"))
        }
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    override fun onBackClick() {
        finish()
    }

    override fun onPdfRendererError(exception: IOException) {
    }

    override fun onNextClick() {
    }

    override fun getMode(): ActionBarMode {
        return ActionBarMode.LEFT
    }

    override fun setMode(mode: ActionBarMode) {
    }

    override fun getTitleForActionBar(): String {
        return getString(R.string.news_title)
    }

    override fun getTextForNextButton(): String {
        return getString(R.string.selectDefaultAct_titleNextActionBar)
    }

    override fun onAttachViewError(exception: Exception) {
    }

    override fun onFileLoadError(exception: Exception) {
    }

    override fun onPageChanged(currentPage: Int, totalPage: Int) {
    }

    /**
     * Takes the URL as its first argument. doInBackground returns a buffered stream only when the
     * response code is 200. Any other code leaves the stream null, and an IOException returns null
     * directly.
     */
    inner class RetrievePdfStream : AsyncTask<String, Void, Any?>() {
        override fun doInBackground(vararg strings: String): Any? {
            var inputStream: InputStream? = null
            try {
                val urlConnection = URL(strings[0]).openConnection() as HttpURLConnection
                if (urlConnection.responseCode == 200) {
                    inputStream = BufferedInputStream(urlConnection.inputStream)
                }
            } catch (e: IOException) {
                return null
            }
            return inputStream
        }

        override fun onPostExecute(result: Any?) {
            // Runs on the main thread with a stream that may be null. pdfView must be assigned
            // before this runs, because !! throws on null.
            pdfView!!.fromStream(result as InputStream?).load()
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }
    }
}
