/*
 * Handles two file requests from a web page, chosen by the fromCache flag set at construction. One
 * saves a base64 image into the app cache dir and replies with its URI string. The other parses a
 * file id as a URI, downloads it into the album and replies with an empty payload. Both run as
 * reactive streams subscribed here and report failure through sendError, and a payload missing its
 * file or file id also gets an error reply.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import android.content.Context
import android.net.Uri
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.utils.storage.ImageCopyUtils
import io.belvinor.android.podcast.utils.storage.ImageSaver
import io.belvinor.android.podcast.utils.storage.toUri
import io.belvinor.android.podcast.utils.hybridbridge.sendError
import io.belvinor.android.podcast.utils.hybridbridge.sendWithPayload
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridMethod

class FileHandler(
    host: HybridHost,
    private val context: Context,
    private val fromCache: Boolean
) : HybridMethod(host) {

    override fun handle(action: HybridAction) {
        // Without a callback nothing is done, because every outcome of both paths is a reply.
        if (action.hasCallback().not()) return
        if (fromCache) {
            val cacheDir = context.cacheDir
            action.payload.convertObject(HybridFile::class.java)
                ?.file
                ?.let { file ->
                    ImageSaver.saveBase64Image(file, cacheDir)
                        .doOnNext {
                            // The saved result is turned into a URI string with toUri and the
                            // context before it is sent.
                            sendWithPayload(getHost(), action, TransferPayload(it.toUri(context).toString()))
                        }
                        .doOnError { sendError(getHost(), action) }
                        .subscribe()
                }
                ?: sendError(getHost(), action)
        } else {
            action.payload.convertObject(HybridFileId::class.java)
                ?.fileId
                ?.let {
                    ImageCopyUtils.downloadToAlbum(context, Uri.parse(it))
                        .doOnNext { sendWithPayload(getHost(), action, Unit) }
                        .doOnError { sendError(getHost(), action) }
                        .subscribe()
                }
                ?: sendError(getHost(), action)
        }
    }
}
