package vn.cyrorel.mbanking.activity.utility.pdfviewer.interfaces

/**
 * The page shown on top of the viewer, counted from 1, and the number of pages.
 */
interface OnPageChangedListener {
    /**
     * Called on attach with page 1, then whenever the top page changes.
     */
    fun onPageChanged(currentPage: Int, totalPage: Int)
}
