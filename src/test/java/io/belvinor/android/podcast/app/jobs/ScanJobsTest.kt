package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.TextView
import app.podcast.cosmos.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.belvinor.android.podcast.app.podcast.view.PodcastActivity
import io.belvinor.android.podcast.app.qrcode.result.view.QrcodeResultActivity
import io.belvinor.android.podcast.app.qrcode.scan.view.ScanActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** The scan jobs: the QR scanner page and the page that shows a scanned text. */
@RunWith(RobolectricTestRunner::class)
class ScanJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    @Test
    fun scannerOpensAndItsAlbumButtonAsksForAPicture() {
        AppHost.loginByPhone("13800000001")
        val scan = AppHost.open("cosmos://page.cos/scanQrcode")
        assertTrue("${scan?.javaClass}", scan is ScanActivity)
        scan!!.findViewById<TextView>(R.id.tvPhotoAlbum).performClick()
        AppHost.idle()
        val pick = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
    }

    @Test
    fun resultPageShowsTheScannedText() {
        AppHost.loginByPhone("13800000001")
        val result = AppHost.open("cosmos://page.cos/qrcodeResult?result=hello%20from%20a%20code")
        assertTrue("${result?.javaClass}", result is QrcodeResultActivity)
        assertEquals("hello from a code", result!!.findViewById<TextView>(R.id.tvResult).text.toString())
    }
}

/**
 * The album scan: the picked image is decoded as a real bitmap, so this runs with native graphics,
 * in a Robolectric sandbox of its own that starts its own server and points the app at it while it
 * runs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanAlbumJobsTest {

    companion object {
        private var before: String? = null

        @BeforeClass
        @JvmStatic
        fun server() {
            before = System.clearProperty("podcast.server")
            AppHost.startServer()
        }

        @AfterClass
        @JvmStatic
        fun otherServer() {
            before?.let { System.setProperty("podcast.server", it) } ?: System.clearProperty("podcast.server")
        }
    }

    /** A PNG of a QR code that says [text]. */
    private fun qrPng(text: String): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    @Test
    fun albumImageWithAnAppLinkOpensWhatTheCodeSays() {
        val app = RuntimeEnvironment.getApplication()
        // the device is online (a validated network), as the scanner checks before it asks the server
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        AppHost.loginByPhone("13700000031")
        val scan = AppHost.open("cosmos://page.cos/scanQrcode")!!
        scan.findViewById<TextView>(R.id.tvPhotoAlbum).performClick()
        AppHost.idle()
        val pick = shadowOf(scan).nextStartedActivityForResult
        shadowOf(scan).nextStartedActivity // the system's picker, which this test stands in for
        // the document the user picks, as the system's picker hands it over
        val picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A31")
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(qrPng("cosmos://page.cos/podcast/p2")))
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        AppHost.waitFor("code read") {
            shadowOf(scan).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null
        }
        val page = AppHost.follow(scan)
        assertTrue("${page?.javaClass}", page is PodcastActivity)
        AppHost.waitFor("podcast p2") { AppHost.describe(page!!).contains("\"Kitchen Lab\"") }
    }
}
