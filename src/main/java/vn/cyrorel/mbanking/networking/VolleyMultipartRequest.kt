package vn.cyrorel.mbanking.networking

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import java.io.ByteArrayOutputStream
import vn.cyrorel.mbanking.config.ServerHost
import vn.cyrorel.mbanking.model.DataPartInfo

/**
 * A Volley POST sent as multipart/form-data: the request's params as text fields, then the files
 * that byteData names (part name to file). The raw response goes to the listener. The bank's
 * address goes through ServerHost.
 */
open class VolleyMultipartRequest(
    method: Int,
    url: String,
    private val listener: Response.Listener<NetworkResponse>,
    errorListener: Response.ErrorListener
) : Request<NetworkResponse>(method, ServerHost.of(url), errorListener) {

    /**
     * One boundary per request, taken from its creation time. It must not occur inside any field
     * value or file content, or the body is split there.
     */
    private val boundary = "apiclient-" + System.currentTimeMillis()

    open val byteData: Map<String, DataPartInfo>
        get() = emptyMap()

    /**
     * Must name the same boundary that getBody writes.
     */
    override fun getBodyContentType(): String = "multipart/form-data;boundary=$boundary"

    override fun getBody(): ByteArray {
        val out = ByteArrayOutputStream()
        // The request's text fields; null means none. Values are written as UTF-8.
        params?.forEach { (name, value) ->
            out.write(("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n").toByteArray())
            out.write(value.toByteArray(Charsets.UTF_8))
            out.write("\r\n".toByteArray())
        }
        // Files follow the text fields. Subclasses supply them by overriding byteData.
        byteData.forEach { (name, part) ->
            out.write(("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"; filename=\"${part.fileName}\"\r\n" +
                    "Content-Type: ${part.type}\r\n\r\n").toByteArray())
            out.write(part.content)
            out.write("\r\n".toByteArray())
        }
        // The closing delimiter ends with two extra dashes, which marks the end of the body.
        out.write("--$boundary--\r\n".toByteArray())
        return out.toByteArray()
    }

    /**
     * The whole response is passed on unparsed, with cache entries read from its headers.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<NetworkResponse> =
        Response.success(response, HttpHeaderParser.parseCacheHeaders(response))

    override fun deliverResponse(response: NetworkResponse) {
        listener.onResponse(response)
    }
}
