/*
 * Wraps an upload body so each chunk written to the network sink reports the running byte total
 * under the given key. Length and type come straight from the wrapped body.
 */
package net.galletro

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import java.io.IOException

/**
 * 文件上传封装类
 */
class ProgressRequestBody constructor(
    private val key: Any,
    private val body: RequestBody,
    private val updater: ProgressUpdater
) : RequestBody() {

    private fun wrapSink(delegate: BufferedSink): Sink {
        return object : ForwardingSink(
            delegate
        ) {
            private var bytesWritten: Long = 0
            private val contentLength: Long by lazy { body.contentLength() }

            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                // Bytes are counted only after the delegate accepts them, so a failed write
                // reports nothing.
                super.write(source, byteCount)
                bytesWritten += byteCount
                updater.onUploadProgress(key, bytesWritten, contentLength)
            }
        }
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return body.contentLength()
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val bufferedSink = wrapSink(sink).buffer()
        body.writeTo(bufferedSink)
        // Flushing pushes the last buffered bytes through the counting sink before writeTo
        // returns, so the final report arrives.
        bufferedSink.flush()
    }
}
