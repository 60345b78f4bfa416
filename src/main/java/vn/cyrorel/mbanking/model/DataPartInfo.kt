package vn.cyrorel.mbanking.model

/**
 * One file part of a multipart upload: its file name and content (a JPEG image by default).
 */
class DataPartInfo(val fileName: String, val content: ByteArray, val type: String = "image/jpeg")
