package vn.cyrorel.mbanking.activity.utility.pdfviewer.interfaces

import java.io.IOException

/**
 * Failures of the pdf viewer, one per stage: getting the file, putting the pages on the screen,
 * opening the document for rendering.
 */
interface OnErrorListener {
    fun onFileLoadError(e: Exception)

    /**
     * Also called when the builder has no root view, before anything loads.
     */
    fun onAttachViewError(e: Exception)

    fun onPdfRendererError(e: IOException)
}
