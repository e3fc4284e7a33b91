/*
 * Wraps a download body so every read from its source reports the running byte total under the
 * given key. The counting source is created once, lazily, so repeated source() calls share one
 * counter.
 */
package net.galletro

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import java.io.IOException

/**
 * 文件下载封装类（ResponseBody）
 */
class ProgressResponseBody constructor(
    private val key: Any,
    private val body: ResponseBody,
    private val updater: ProgressUpdater
) : ResponseBody() {

    private val source: BufferedSource by lazy {  wrapSource(body.source()).buffer() }

    private fun wrapSource(delegate: Source): Source {
        return object : ForwardingSource(
            delegate
        ) {
            private var bytesRead: Long = 0
            private val contentLength: Long by lazy { body.contentLength() }

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                // At end of stream the count is forced to the total. With an unknown length of -1
                // this reports -1 of -1, which the notifier turns into 100 percent.
                if (read == -1L) { // 如果读取结束，强制修改为 contentLength
                    bytesRead = contentLength //read() returns the number of bytes read, or -1 if this source is exhausted.
                } else {
                    bytesRead += read
                }
                updater.onDownloadProgress(key, bytesRead, contentLength)
                return read
            }
        }
    }

    override fun contentLength(): Long {
        return body.contentLength()
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun source(): BufferedSource {
        return source
    }
}
