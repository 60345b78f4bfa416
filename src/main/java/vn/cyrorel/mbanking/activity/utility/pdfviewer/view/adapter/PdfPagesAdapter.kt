package vn.cyrorel.mbanking.activity.utility.pdfviewer.view.adapter

import android.graphics.Bitmap

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher

import vn.cyrorel.mbanking.activity.utility.pdfviewer.renderer.PdfPageRenderer
import vn.cyrorel.mbanking.activity.utility.pdfviewer.utils.PdfPageQuality

/**
 * The Adapter that is being used in the pdf viewer
 * used to render the pages of the pdf
 *
 * @param pdfFile the pdf file being rendered
 * @param quality the quality in which the pages should be rendered
 * @param dispatcher the coroutine dispatcher used to render the pdf
 *
 * @see ListAdapter
 */
internal abstract class PdfPagesAdapter<T : PdfPageViewHolder>(
    private val pdfFile: File,
    private val quality: PdfPageQuality,
    private val dispatcher: CoroutineDispatcher
) : ListAdapter<Bitmap, T>(DiffCallback()) {

    /**
     * Lazy, so the file is first opened when RecyclerView first asks for the item count or a page.
     */
    private val pdfPageRenderer by lazy {
        PdfPageRenderer(pdfFile, quality, dispatcher)
    }

    /**
     * The count comes from the document, not from the submitted list, so every page is shown
     * whatever list was submitted.
     */
    override fun getItemCount(): Int = pdfPageRenderer.pageCount

    suspend fun renderPage(position: Int) = pdfPageRenderer.render(position)

    /**
     * Bitmaps count as the same item only when they are one instance; contents compare by hash
     * code.
     */
    class DiffCallback : DiffUtil.ItemCallback<Bitmap>() {

        /**
         * compares the bitmaps by their hash codes
         */
        override fun areContentsTheSame(oldItem: Bitmap, newItem: Bitmap): Boolean = oldItem.hashCode() == newItem.hashCode()

        /**
         * checks if both items are the same bitmap instance
         */
        override fun areItemsTheSame(oldItem: Bitmap, newItem: Bitmap): Boolean = oldItem === newItem

    }

}
