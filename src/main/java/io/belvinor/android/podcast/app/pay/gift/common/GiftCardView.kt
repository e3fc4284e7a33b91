/*
 * Shows a gift card as a Lottie animation, with a cover image in the bottom-left corner, filled
 * from a podcast or an episode. bindProduct dispatches on the product's target. Each bind stores a
 * theme color, title, link and type label, rebuilds the animation's text and loads the cover. The
 * card stays invisible until the first bind, and a tap opens the stored link if there is one.
 * Cover size and margins are set once, as fractions of the card width.
 */
package io.belvinor.android.podcast.app.pay.gift.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.podcast.cosmos.R
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.TextDelegate
import com.airbnb.lottie.model.KeyPath
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.model.themeColor
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.Product
import io.belvinor.android.podcast.utils.res.ResUtils
import io.belvinor.android.podcast.utils.text.ellipsize
import io.belvinor.android.sdk.ktx.view.setOnClick as onClick
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.ktx.view.updateMargins as setMargins
import io.belvinor.android.podcast.app.singleton.cosmos.openUrl

class GiftCardView(
    context: Context,
    attributeSet: AttributeSet?
) : RelativeLayout(context, attributeSet) {

    private val animationView: LottieAnimationView
    private val coverView: ImageView

    // region Fields

    private var themeColor: Int? = null
    /**
     * Stays null until a bind finds an id; taps do nothing while it is null.
     */
    private var jumpUrl: String? = null
    private var title = ""
    private var typeLabel = ""

    // endregion

    private fun relayoutImage() {
        // A 1000px-wide card gets a 205px cover with a 44px margin.
        val imageSize = (0.205 * width).toInt()
        val margin = (0.044 * width).toInt()
        coverView.layoutParams =
            LayoutParams(imageSize, imageSize).apply {
                addRule(ALIGN_PARENT_START)
                addRule(ALIGN_PARENT_BOTTOM)
            }
        coverView.setMargins(left = margin, bottom = margin)
    }

    private fun LottieAnimationView.setupAnimation() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setAnimation("lottie/giftcard.json")

        // Every font request gets the default typeface, whatever family the animation names.
        setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String?): Typeface {
                return Typeface.DEFAULT
            }
        })

        // The lambda reads themeColor when Lottie asks for it, and falls back to the default theme
        // color while it is null.
        addValueCallback(KeyPath("background", "background_color"), LottieProperty.COLOR) {
            themeColor ?: ResUtils.colorOf(R.color.c_default_theme_color)
        }

        // -1 as an ARGB int has every bit set, which is opaque white.
        addValueCallback(KeyPath("type"), LottieProperty.COLOR) {
            -1
        }
        addValueCallback(KeyPath("name"), LottieProperty.COLOR) {
            -1
        }
    }

    private fun bindEpisode(episode: Episode) {
        visibility = View.VISIBLE

        themeColor = episode.themeColor

        // A null title or id keeps the value from an earlier bind, so rebinding can leave the old
        // title or link.
        title = episode.podcast?.title ?: title
        jumpUrl = episode.eid?.shownotesUrl() ?: jumpUrl
        typeLabel = ResUtils.stringOf(R.string.pay_episode)

        // Must run after title and typeLabel are assigned, because the delegate reads them.
        updateTextDelegate()

        episode.podcastImage?.smallPicUrl?.let {
            coverView.load(it)
        }
    }

    private fun updateTextDelegate() = with(animationView) {
        // A fresh delegate replaces all text set by the previous bind.
        val newTextDelegate = TextDelegate(animationView)
        // Both keys must match the text in the animation's layers exactly.
        newTextDelegate.setText("标题", title.ellipsize(18, true))
        newTextDelegate.setText("类型", typeLabel)
        setTextDelegate(newTextDelegate)
    }

    fun bindEpisodeWrapper(episodeWrapper: EpisodeWrapper) =
        bindEpisode(episodeWrapper.raw)

    fun bindPodcast(podcast: Podcast) {
        visibility = View.VISIBLE

        themeColor = podcast.themeColor

        title = podcast.title ?: title
        jumpUrl = podcast.pid?.podcastUrl() ?: jumpUrl
        typeLabel = ResUtils.stringOf(R.string.pay_podcast)

        updateTextDelegate()

        podcast.image?.smallPicUrl?.let {
            coverView.load(it)
        }
    }

    fun bindProduct(product: Product) {
        // Targets that are neither Podcast nor Episode are ignored, so the card keeps its previous
        // state, or stays invisible if never bound.
        when (val t = product.target) {
            is Podcast -> bindPodcast(t)
            is Episode -> bindEpisode(t)
        }
    }

    init {
        // Hidden until a bind supplies content.
        visibility = View.INVISIBLE

        animationView = LottieAnimationView(context)
        addView(animationView)
        animationView.setupAnimation()

        coverView = ImageView(context)
        addView(coverView)

        // The card width is known only after layout. The listener removes itself first, so
        // relayoutImage runs once, and its new layout params don't trigger it again. Later width
        // changes are not reflected.
        coverView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                relayoutImage()
            }
        })

        onClick {
            jumpUrl?.let { context.openUrl(it) }
        }
        isClickable = true
    }
}
