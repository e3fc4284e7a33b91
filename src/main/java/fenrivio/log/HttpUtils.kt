/*
 * Helpers for assembling OkHttp requests and handling their results: they set headers, choose a
 * JSON or multipart body, append query parameters to a URL, parse a response stream with Gson and
 * format dates in HTTP style. Each function stands alone. The only state they share is
 * NetworkManager.gson, which serializes the JSON bodies.
 */
package fenrivio.log

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import app.network.NetworkManager
import net.jalrenix.MultipartBuilder
import net.jalrenix.QueryParams
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.UTC

/**
 * headers() replaces every header already on the builder. An empty params map returns the builder
 * untouched, so any existing headers survive.
 */
fun applyHeaders(builder: Request.Builder, headers: QueryParams): Request.Builder {
    if (headers.params.isEmpty())
        return builder

    val headerBuilder = Headers.Builder()
    // add() appends rather than replaces, so a name can appear in more than one header line.
    headers.params.forEach { (key, value) -> headerBuilder.add(key, value) }

    builder.headers(headerBuilder.build())
    return builder
}

fun buildRequestBody(params: MultipartBuilder): RequestBody {
    // With no files, all fields (null ones included) go out as a JSON body. With at least one
    // file, a multipart form is built: null fields are dropped and the rest are stringified.
    return if (params.files.isEmpty()) {
        val json = NetworkManager.gson.toJson(params.fields)
        json.toRequestBody(MultipartBuilder.getJsonType())
    } else {
        val multipartBodyBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        // Add string fields
        params.fields.filterValues { it != null }.forEach { (key, value) ->
            multipartBodyBuilder.addFormDataPart(
                name = key,
                value = value.toString()
            )
        }

        // Add files
        params.files.forEach { (name, file) ->

            val requestBody = file.asRequestBody(MultipartBuilder.getBinaryType())
            // The file's path is sent as the part's filename.
            multipartBodyBuilder.addFormDataPart(name, file.path, requestBody)
        }

        multipartBodyBuilder.build()
    }
}

fun buildUrl(url: String, params: Map<String, Any?>): String {

    // Entries with null values are skipped and the rest are stringified, so buildUrl("/p",
    // mapOf("a" to 1, "b" to null)) gives "/p?a=1".
    val uriBuilder = Uri.parse(url).buildUpon()
    // appendQueryParameter encodes non-ASCII text
    params.entries
        .filter { it.value != null }
        .forEach { (key, value) ->
            uriBuilder.appendQueryParameter(key, value.toString())
        }

    return uriBuilder.build().toString()
}

@Throws(JsonSyntaxException::class, JsonIOException::class)
internal fun <T> Gson.fromJsonStream(inputStream: InputStream, clazz: Class<T>): T {
    // The reader uses the platform default charset and is not closed here, so the caller keeps
    // ownership of inputStream.
    val reader = InputStreamReader(inputStream)
    return fromJson(reader, clazz)
}

fun Date.formatHttpDate(): String {
    // A new formatter is made on each call because SimpleDateFormat instances are not thread-safe.
    // Locale.US keeps day and month names in English, and the UTC zone makes the literal GMT
    // suffix accurate.
    val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
    format.isLenient = false
    format.timeZone = UTC
    return format.format(this)
}
