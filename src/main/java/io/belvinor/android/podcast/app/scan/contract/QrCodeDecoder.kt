/*
 * Adds decoding of a QR code from an image Uri to the scan callbacks it inherits.
 */
package io.belvinor.android.podcast.app.scan.contract

import android.content.Context
import android.net.Uri
import io.belvinor.android.scan.ScanCallback

interface QrCodeDecoder : ScanCallback {
    fun decode(context: Context, uri: Uri)
}
