package io.belvinor.android.sdk.qrcode

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import io.belvinor.android.podcast.utils.bitmap.QrCodeScanner
import io.belvinor.android.sdk.qrcode.support.DecodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** QR codes read from a picture (the album scan, through Glide) and from a camera frame. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScannerTest {

    private val link = "cosmos://page.cos/episode/e1"
    private val matrix: BitMatrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240)

    /** The code drawn black on white at the top left of a larger picture. */
    private fun picture(withCode: Boolean): Bitmap {
        val pixels = IntArray(400 * 600) { Color.WHITE }
        if (withCode) for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix[x, y]) pixels[y * 400 + x] = Color.BLACK
        }
        return Bitmap.createBitmap(pixels, 400, 600, Bitmap.Config.ARGB_8888)
    }

    private fun scan(image: Bitmap): Any {
        var outcome: Any? = null
        QrCodeScanner.scanQrCode(RuntimeEnvironment.getApplication(), image, { outcome = it }, { outcome = it })
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            outcome?.let { return it }
            Thread.sleep(10)
        }
        error("no scan result")
    }

    @Test
    fun pictureWithCodeGivesItsText() {
        assertEquals(link, scan(picture(withCode = true)))
    }

    @Test
    fun pictureWithoutCodeReportsDecodeFailure() {
        assertTrue(scan(picture(withCode = false)) is DecodeException)
    }

    @Test
    fun cameraFrameIsReadInsideTheMaskRect() {
        val width = 400
        val luminance = ByteArray(width * 600 * 3 / 2) { 255.toByte() }
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix[x, y]) luminance[(y + 300) * width + x + 100] = 0
        }

        val inside = QrScanner.decodeBytes(luminance, width, 600, Rect(80, 280, 360, 560))
        val outside = QrScanner.decodeBytes(luminance, width, 600, Rect(0, 0, 400, 280))

        assertEquals(DecodeResult.Success(link), inside)
        assertTrue((outside as DecodeResult.Fail).isNotFound)
    }
}
