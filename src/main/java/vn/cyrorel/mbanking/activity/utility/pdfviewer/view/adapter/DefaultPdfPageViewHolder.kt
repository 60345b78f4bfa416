/*
 * Shows one PDF page: bind cancels any earlier render, launches a new one in the shared scope, and
 * displays a successful bitmap.
 */
package vn.cyrorel.mbanking.activity.utility.pdfviewer.view.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import vn.cyrorel.mbanking.R

internal class DefaultPdfPageViewHolder(
    view: View,
    private val scope: CoroutineScope,
    private val renderBlock: suspend (Int) -> Result<Bitmap>
) : PdfPageViewHolder(view) {

    private val imageView: ImageView = itemView.findViewById(R.id.image)
    private var renderJob: Job? = null

    override fun bind(position: Int) {
        renderJob?.cancel()
        renderJob = scope.launch {
            val result = renderBlock(position)
            // Throws if a rebind cancelled this job, so a recycled holder never shows a stale
            // page.
            ensureActive()
            result.onSuccess {
                // Keeps aspect ratio at the current width: 600x800 in a 300-pixel view gives
                // height 400.
                imageView.layoutParams.height = (it.height.toDouble() * imageView.width / it.width).toInt()
                imageView.setImageBitmap(it)
            }
        }
    }
}
