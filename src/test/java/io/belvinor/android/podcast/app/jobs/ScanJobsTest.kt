package io.belvinor.android.podcast.app.jobs

import android.content.Intent
import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.qrcode.result.view.QrcodeResultActivity
import io.belvinor.android.podcast.app.qrcode.scan.view.ScanActivity
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
