/*
 * Turns a hybrid bridge share request into an image share. directShare stores the payload's image
 * location and picks a target. Each target resolves that location to a File, either by downloading
 * a valid URL or by looking up a name in the app cache directory. It then hands the file to a
 * WeChat launcher, or to the system chooser through a FileProvider URI. imageUrl is read when a
 * share method runs, so directShare must set it first.
 */
package io.belvinor.android.podcast.sso.share.image

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import io.belvinor.android.podcast.glide.downloadFileObs
import io.belvinor.android.podcast.sso.R
import io.belvinor.android.podcast.sso.share.data.contract.HybridRegistrar
import io.belvinor.android.podcast.sso.image.source.ImageSource2
import io.belvinor.android.podcast.sso.wechat.WechatShareLauncher
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.storage.copyToInternalCache
import io.belvinor.android.podcast.utils.hybrid.handler.HybridPayloadShare
import io.belvinor.android.podcast.utils.hybrid.handler.HybridPayloadShareThumbnail
import io.belvinor.android.podcast.utils.hybrid.handler.registerShareDirect
import io.belvinor.android.podcast.utils.hybrid.handler.registerShareThumbnail
import io.belvinor.android.podcast.utils.view.activity.findFragmentActivity
import io.belvinor.android.webview.hybrid.HybridBridge
import io.reactivex.Single
import java.io.File

open class ImageShareHandler(private val context: Context) : HybridRegistrar {

    private var imageUrl: String? = null
    private var thumbnail: HybridPayloadShareThumbnail? = null

    /**
     * Returns null when no location is set or a cache name is rejected, and callers then start
     * nothing.
     */
    private fun resolveImageFile(): Single<File>? {
        val url = imageUrl ?: return null
        return if (URLUtil.isValidUrl(url)) {
            val uri = Uri.parse(url)
            context.downloadFileObs(uri).copyToInternalCache().firstOrError()
        } else {
            // A value that is not a URL names a file in the app's cache directory
            val file = resolveCacheFile(url) ?: return null
            Single.just(file)
        }
    }

    /**
     * Canonicalizing resolves ".." before the prefix test, so a name like "../other/a.png" falls
     * outside the cache and yields null. The added separator also rejects the cache directory
     * itself.
     */
    private fun resolveCacheFile(name: String): File? {
        val base = context.cacheDir.canonicalFile
        val file = File(base, name).canonicalFile
        return if (file.path.startsWith(base.path + File.separator)) file else null
    }

    /**
     * Returns the activity, or null without starting anything. The file is resolved and the
     * launcher run asynchronously after this returns.
     */
    private fun shareImage(
        block: WechatShareLauncher.() -> Unit,
    ): FragmentActivity? {
        val activity = context.findFragmentActivity() ?: return null
        resolveImageFile()?.doOnSuccess { file -> buildShareParams(block, activity, file) }?.subscribe()
        return activity
    }

    private fun buildShareParams(
        block: WechatShareLauncher.() -> Unit,
        fragActivity: FragmentActivity,
        file: File,
    ) {
        val uri = file.toUri()
        val resource = ImageSource2(uri)
        WechatShareLauncher(fragActivity, resource).run(block)
    }

    private fun startShare(uri: Uri) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "image/*"
        val title = ResourceUtils.getString(R.string.sso_share_more_title)
        val chooser = Intent.createChooser(intent, title)
        context.startActivity(chooser)
    }

    private fun shareFileUri(file: File) {
        // The authority must match a FileProvider declared for this package, and getUriForFile
        // throws for files outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        startShare(uri)
    }

    /**
     * Final, so subclasses keep this wiring. The method reference still reaches an overriding
     * directShare, and getThumbnail is read on each request rather than once here.
     */
    final override fun register(host: HybridBridge) {
        host.registerShareDirect(::directShare)
        host.registerShareThumbnail { getThumbnail() }
    }

    /**
     * Only these three types start a share here; any other type just replaces imageUrl.
     */
    open fun directShare(payload: HybridPayloadShare) {
        imageUrl = payload.imageUrl
        when (payload.type) {
            "wechat" -> this.shareWechat()
            "wechatTimeline" -> this.shareTimeline()
            "more" -> this.shareMore()
        }
    }

    open fun getThumbnail(): HybridPayloadShareThumbnail? = thumbnail

    open fun shareTimeline() {
        shareImage {
            shareToTimeline()
        }
    }

    open fun shareMore() {
        resolveImageFile()?.doOnSuccess { file -> shareFileUri(file) }?.subscribe()
    }

    open fun shareWechat() {
        shareImage {
            shareToSession()
        }
    }
}
