package f1

import android.util.Base64
import java.net.URLEncoder

/**
 * Helpers of the signed (HMAC-SHA1) request URL built in s3.AppUtils: RFC 3986 percent-encoding,
 * the ordering of the query pairs and the Base64 form of the signature.
 */
object SignUtils {

    /** URL-encodes [value] as RFC 3986 wants it: space as %20, '*' as %2A, '~' kept; null gives "". */
    fun percentEncode(value: String?): String {
        if (value == null) return ""
        return URLEncoder.encode(value, "UTF-8")
            .replace("+", "%20")
            .replace("*", "%2A")
            .replace("%7E", "~")
    }

    /** Base64 of [bytes] on one line. */
    fun encodeBase64(bytes: ByteArray): ByteArray = Base64.encode(bytes, Base64.NO_WRAP)

    /** Orders the encoded "key=value" pairs by their text. */
    class QueryComparator : Comparator<String> {
        override fun compare(first: String, second: String): Int = first.compareTo(second)
    }
}
