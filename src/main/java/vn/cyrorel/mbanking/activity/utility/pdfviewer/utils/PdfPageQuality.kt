package vn.cyrorel.mbanking.activity.utility.pdfviewer.utils

/**
 * The width in pixels each page is rendered at; the height follows the page's proportions.
 */
enum class PdfPageQuality(val value: Int) {
    /**
     * The only width offered, and the Builder's default.
     */
    QUALITY_1080(1080)
}
