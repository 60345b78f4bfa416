package vn.cyrorel.mbanking.activity.utility.pdfviewer.renderer

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import vn.cyrorel.mbanking.activity.utility.pdfviewer.utils.PdfPageQuality

/**
 * Renders the pages of one pdf file with the platform's PdfRenderer, one page at a time (the
 * renderer allows a single open page), on the given dispatcher.
 */
internal class PdfPageRenderer(
    file: File,
    private val quality: PdfPageQuality,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The file is opened read-only. The descriptor belongs to the renderer from here on.
     */
    private val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
    private val mutex = Mutex()

    val pageCount: Int
        get() = renderer.pageCount

    /**
     * The page at position as a bitmap quality.value pixels wide on a white background.
     */
    suspend fun render(position: Int): Result<Bitmap> = withContext(dispatcher) {
        // The lock is needed because PdfRenderer allows one open page at a time, and a second
        // openPage while one is open throws. Concurrent render calls therefore wait their turn.
        mutex.withLock {
            runCatching {
                renderer.openPage(position).use { page ->
                    val width = quality.value
                    // The height keeps the page's proportions. For example, a 595 x 842 page at
                    // width 1080 gives 842 * 1080 / 595 = 1528.3, which truncates to 1528 px.
                    val height = (page.height.toDouble() * width / page.width).toInt()
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    // A new ARGB_8888 bitmap is transparent, so a page that paints no background
                    // would otherwise show through.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }
            }
        }
    }
}
