package net.galletro

import k.b0
import k.w
import l.a0
import l.e_2
import l.f_2
import l.j_2
import l.p
import java.io.IOException

/**
 * 文件上传封装类
 */
class ProgressRequestBody constructor(
    private val key: Any,
    private val body: b0,
    private val updater: ProgressUpdater
) : b0() {

    private fun wrapSink(delegate: f_2): a0 {
        return object : j_2(
            delegate
        ) {
            private var bytesWritten: Long = 0
            private val contentLength: Long by lazy { body.a() }

            @Throws(IOException::class)
            override fun l0(source: e_2, byteCount: Long) {
                super.l0(source, byteCount)
                bytesWritten += byteCount
                updater.onUploadProgress(key, bytesWritten, contentLength)
            }
        }
    }

    @Throws(IOException::class)
    override fun a(): Long {
        return body.a()
    }

    override fun b(): w? {
        return body.b()
    }

    @Throws(IOException::class)
    override fun g(sink: f_2) {
        val bufferedSink = p.a(wrapSink(sink))
        body.g(bufferedSink)
        bufferedSink.flush()
    }
}
