package vn.cyrorel.mbanking.activity.utility.pdfviewer.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses start rendering the page for the position in bind.
 */
internal abstract class PdfPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * renders a PDF page at the given position
     * @param position position of the page to render
     */
    abstract fun bind(position: Int)
}
