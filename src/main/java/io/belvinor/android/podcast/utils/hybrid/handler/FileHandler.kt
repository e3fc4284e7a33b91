package io.belvinor.android.podcast.utils.hybrid.handler

import android.content.Context
import android.net.Uri
import io.belvinor.android.podcast.remote.gson.convertObject
import io.belvinor.android.podcast.utils.storage.ImageCopyUtils
import io.belvinor.android.podcast.utils.storage.ImageSaver
import io.belvinor.android.podcast.utils.file.storage.file2Uri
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
        if (action.hasCallback().not()) return
        if (fromCache) {
            val cacheDir = context.cacheDir
            convertObject(action.payload, HybridFile::class.java)
                ?.file
                ?.let { file ->
                    ImageSaver.saveBase64Image(file, cacheDir)
                        .m {
                            sendWithPayload(host, action, TransferPayload(it.file2Uri(context).toString()))
                        }
                        .k { sendError(host, action) }
                        .C()
                }
                ?: sendError(host, action)
        } else {
            convertObject(action.payload, HybridFileId::class.java)
                ?.fileId
                ?.let {
                    ImageCopyUtils.downloadToAlbum(context, Uri.parse(it))
                        .m { sendWithPayload(host, action, Unit) }
                        .k { sendError(host, action) }
                        .C()
                }
                ?: sendError(host, action)
        }
    }
}
