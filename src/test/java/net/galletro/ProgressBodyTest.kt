package net.galletro

import android.app.Application
import io.belvinor.android.podcast.app.start.AppHost
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Upload and download progress as ProgressInterceptor reports it for a tagged request, against the
 * replacement server: counts grow to the body's length and end there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressBodyTest {

    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun server() {
            base = AppHost.startServer()
        }
    }

    private class Recorder : ProgressUpdater {
        val uploads = mutableListOf<Pair<Long, Long>>()
        val downloads = mutableListOf<Pair<Long, Long>>()
        override fun onUploadProgress(tag: Any, bytesWritten: Long, contentLength: Long) {
            uploads += bytesWritten to contentLength
        }
        override fun onDownloadProgress(tag: Any, bytesRead: Long, contentLength: Long) {
            downloads += bytesRead to contentLength
        }
    }

    private val recorder = Recorder()
    private val client = OkHttpClient.Builder().addNetworkInterceptor(ProgressInterceptor(recorder)).build()

    @Test
    fun uploadReportsEachWriteUpToTheBodyLength() {
        val body = ByteArray(200_000) { it.toByte() }.toRequestBody()
        client.newCall(Request.Builder().url("$base/sa").tag("upload").post(body).build()).execute().close()

        assertTrue(recorder.uploads.size > 1)
        assertEquals(200_000L to 200_000L, recorder.uploads.last())
        assertEquals(recorder.uploads.map { it.first }.sorted(), recorder.uploads.map { it.first })
    }

    @Test
    fun downloadReportsTheWholeEpisodeAudio() {
        val response = client.newCall(Request.Builder().url("$base/media/e1.wav").tag("download").build()).execute()
        val bytes = response.body!!.bytes()

        val length = 44L + 8000 * 30 // the seed's episode e1: 30 s of 8 kHz 8-bit audio
        assertEquals(length, bytes.size.toLong())
        assertTrue(recorder.downloads.size > 1)
        assertEquals(length to length, recorder.downloads.last())
        assertTrue(recorder.downloads.all { it.first <= length })
    }
}
