/*
 * Creates and binds the view holders for the PDF viewer's page list: each inflated holder gets the
 * shared coroutine scope and this adapter's renderPage, so binding a position starts an
 * asynchronous render inside the holder.
 */
package vn.cyrorel.mbanking.activity.utility.pdfviewer.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import vn.cyrorel.mbanking.activity.utility.pdfviewer.utils.PdfPageQuality
import vn.cyrorel.mbanking.databinding.PdfPageBinding

internal class DefaultPdfPageAdapter(
    file: File,
    quality: PdfPageQuality,
    dispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope
) : PdfPagesAdapter<DefaultPdfPageViewHolder>(file, quality, dispatcher) {

    override fun onBindViewHolder(holder: DefaultPdfPageViewHolder, position: Int) = holder.bind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultPdfPageViewHolder {
        // Passing false leaves attaching the row to RecyclerView, while parent still supplies its
        // layout params.
        val binding = PdfPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DefaultPdfPageViewHolder(binding.root, scope, this::renderPage)
    }

}
