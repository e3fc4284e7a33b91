package net.galletro

import k.d0
import k.w
import l.c0
import l.g_2
import l.k_2
import l.p
import java.io.IOException

/**
 * 文件下载封装类（ResponseBody）
 */
class ProgressResponseBody constructor(
    private val key: Any,
    private val body: d0,
    private val updater: ProgressUpdater
) : d0() {

    private val source: g_2 by lazy {  p.b(wrapSource(body.x())) }

    private fun wrapSource(delegate: c0): c0 {
        return object : k_2(
            delegate
        ) {
            private var bytesRead: Long = 0
            private val contentLength: Long by lazy { body.t() }

            @Throws(IOException::class)
            override fun J0(sink: l.e_2, byteCount: Long): Long {
                val read = super.J0(sink, byteCount)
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

    override fun t(): Long {
        return body.t()
    }

    override fun v(): w? {
        return body.v()
    }

    override fun x(): g_2 {
        return source
    }
}
