package vn.cyrorel.mbanking.activity.utility.pdfviewer

import android.annotation.SuppressLint
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import vn.cyrorel.mbanking.activity.utility.pdfviewer.interfaces.OnErrorListener
import vn.cyrorel.mbanking.activity.utility.pdfviewer.interfaces.OnPageChangedListener
import vn.cyrorel.mbanking.activity.utility.pdfviewer.utils.PdfPageQuality
import vn.cyrorel.mbanking.activity.utility.pdfviewer.view.adapter.DefaultPdfPageAdapter

/**
 * Shows a pdf document as a vertical list of rendered pages inside rootView. load takes an http(s)
 * address, which is downloaded to the cache first, or the name of a file in the app's assets.
 * Work runs in scope, so it stops with the screen that owns the scope.
 */
class PdfViewer private constructor(private val builder: Builder) {

    fun load(source: String) {
        val root = builder.rootView
        // Without a root there is nowhere to add the page list. The missing root is reported as an
        // attach error, and nothing is launched.
        if (root == null) {
            builder.onErrorListener?.onAttachViewError(IllegalStateException("no view to show the pdf in"))
            return
        }
        builder.scope.launch {
            val file = try {
                // Only the download or asset copy runs on Dispatchers.IO. Everything after it
                // resumes on the scope's dispatcher, and attach adds views there, so that
                // dispatcher must be the main thread.
                withContext(Dispatchers.IO) { copyToCache(root, source) }
            } catch (e: Exception) {
                builder.onErrorListener?.onFileLoadError(e)
                return@launch
            }
            val adapter = try {
                // Only IOException is caught here and reported as a renderer error. Any other
                // exception thrown while building the adapter leaves the coroutine unhandled by
                // these listeners.
                DefaultPdfPageAdapter(file, builder.quality, builder.dispatcher, builder.scope).also { it.itemCount }
            } catch (e: IOException) {
                builder.onErrorListener?.onPdfRendererError(e)
                return@launch
            }
            try {
                attach(root, adapter)
            } catch (e: Exception) {
                builder.onErrorListener?.onAttachViewError(e)
            }
        }
    }

    private fun copyToCache(root: ViewGroup, source: String): File {
        // The cache name comes from source.hashCode(), so loading the same source again overwrites
        // the same file. A negative hash gives a name like "pdfviewer_-42.pdf".
        val file = File(root.context.cacheDir, "pdfviewer_" + source.hashCode() + ".pdf")
        val input: InputStream = if (source.startsWith("http://") || source.startsWith("https://")) {
            val connection = URL(source).openConnection() as HttpURLConnection
            // Only 200 is accepted. Any other status, 204 or 304 included, fails the load, and the
            // code is named in the message.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP " + connection.responseCode + " for " + source)
            }
            connection.inputStream
        } else {
            root.context.assets.open(source)
        }
        // use closes both streams, even when the copy throws.
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return file
    }

    private fun attach(root: ViewGroup, adapter: DefaultPdfPageAdapter) {
        // total is fixed when the list is built, and every page report uses it.
        val total = adapter.itemCount
        val list = RecyclerView(root.context)
        val layoutManager = LinearLayoutManager(root.context)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at -1 so that the first scroll with a visible item always reports.
            private var shown = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = layoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition gives -1 when nothing is laid out, and those calls
                // are skipped. Positions count from 0, so position 0 is reported as page 1.
                if (first >= 0 && first != shown) {
                    shown = first
                    builder.onPageChangedListener?.onPageChanged(first + 1, total)
                }
            }
        })
        if (builder.zoomEnabled) {
            enableZoom(list)
        }
        root.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Page 1 is reported at once on attach. shown is still -1 at that point, so a later scroll
        // that stays at position 0 reports page 1 a second time.
        builder.onPageChangedListener?.onPageChanged(1, total)
    }

    /**
     * Pinch zoom of the whole page list, from 1 (fit to width) up to maxZoom.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun enableZoom(list: RecyclerView) {
        val detector = ScaleGestureDetector(list.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // The scale never goes below 1 or above maxZoom, so with the default maxZoom of 1
                // a pinch does nothing. For example, scaleX 1.5 times a factor of 1.2 gives 1.8,
                // which a maxZoom of 1.6 clamps to 1.6. A maxZoom below 1 makes coerceIn throw.
                val scale = (list.scaleX * detector.scaleFactor).coerceIn(1f, builder.maxZoom)
                list.scaleX = scale
                list.scaleY = scale
                return true
            }
        })
        list.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            // Returning false leaves the event to the RecyclerView, so scrolling keeps working
            // alongside the pinch.
            false
        }
    }

    class Builder(internal val rootView: ViewGroup?, internal val scope: CoroutineScope) {
        /**
         * Defaults: no zoom, 1080 px page width, rendering on Dispatchers.Default.
         */
        internal var maxZoom = 1f
        internal var zoomEnabled = false
        internal var quality = PdfPageQuality.QUALITY_1080
        internal var onErrorListener: OnErrorListener? = null
        internal var onPageChangedListener: OnPageChangedListener? = null
        internal var dispatcher: CoroutineDispatcher = Dispatchers.Default

        fun setMaxZoom(maxZoom: Float) = apply { this.maxZoom = maxZoom }

        fun setZoomEnabled(zoomEnabled: Boolean) = apply { this.zoomEnabled = zoomEnabled }

        fun quality(quality: PdfPageQuality) = apply { this.quality = quality }

        fun setOnErrorListener(listener: OnErrorListener) = apply { this.onErrorListener = listener }

        fun setOnPageChangedListener(listener: OnPageChangedListener) = apply { this.onPageChangedListener = listener }

        fun setRenderDispatcher(dispatcher: CoroutineDispatcher) = apply { this.dispatcher = dispatcher }

        fun build() = PdfViewer(this)
    }
}
