/*
 * Holds a media item's Uri, name, size and MIME type, all immutable.
 */
package vn.cyrorel.mbanking.model

import android.net.Uri

class MediaModel(
        val uri: Uri,
        val name: String,
        val size: Long,
        val mimeType: String) {
}
