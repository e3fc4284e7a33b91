/*
 * Implements the UI side of the picture preview over a PictureBrowserBinding2, so a presenter can
 * show images, dialogs, toasts and navigation without touching views itself. Each call goes to the
 * binding's Context, read once at construction, or to one of the binding's two image views. Still
 * images go to the subsampling scale view and GIFs go to the plain image view.
 */
package io.belvinor.android.podcast.app.picture.view.preview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.davemorrissey.labs.subscaleview.ImageSource
import io.belvinor.android.podcast.app.binding.PictureBrowserBinding2
import io.belvinor.android.podcast.app.picture.PictureView as PictureUi
import router.startRouter as navigateTo
import io.belvinor.android.podcast.app.singleton.cosmos.qrcodeResultUrl
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.rxbinding.context as bindingContext
import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder
import io.belvinor.android.podcast.utils.view.dialog.showOptions
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.ktx.view.viewIf
import router.startRouter
import io.belvinor.android.sdk.glide.load2

class PictureView(binding: PictureBrowserBinding2) : PictureUi {

    private val scaleImageView = binding.scaleImageView
    private val gifView = binding.ivGif

    private val context: Context = binding.bindingContext

    override fun getContext(): Context = context

    /**
     * The raw content is first turned into a route by qrcodeResultUrl. openLink passes its url
     * straight to the same router function, which is imported there under an alias.
     */
    override fun openUrl(content: String) {
        context.startRouter(qrcodeResultUrl(content))
    }

    @SuppressLint("CheckResult")
    override fun showImage(
        uri: Uri,
        isGif: Boolean
    ) {
        // Only one of the two views is shown, depending on the image type
        scaleImageView.viewIf { !isGif }?.setImage(ImageSource.uri(uri))
        // dontTransform asks Glide to apply no cropping or fitting transformation to the GIF.
        gifView.viewIf { isGif }?.load2(uri) { dontTransform() }
    }

    override fun showOptionsDialog(construct: ChoiceListBuilder.() -> Unit) {
        context.showOptions(construct = construct)
    }

    override fun showToast(content: String) {
        ToastUtils.show(context, content)
    }

    override fun openLink(url: String) {
        context.navigateTo(url)
    }
}
