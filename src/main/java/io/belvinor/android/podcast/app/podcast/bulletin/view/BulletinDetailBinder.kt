/*
 * Reads a bulletin from the hosting activity's intent, fills the detail card from it and wires its
 * clicks. bind parses the "bulletin_json" extra, then runs bindBulletin to style and fill the
 * views and setupListener to attach handlers, passing the bulletin id back through its callback.
 * The activity is finished when the extra is missing or fails to parse. Every tint comes from the
 * podcast's dark colour at a fixed alpha, and an offline bulletin hides its read count, pictures
 * and date. Tapping a picture opens a picture browser with a scale-up animation and tracking data,
 * and tapping the root goes back.
 */
package io.belvinor.android.podcast.app.podcast.bulletin.view

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PodcastBulletinDetailBinding
import io.belvinor.android.podcast.app.picture.view.PictureBrowserActivity
import io.belvinor.android.podcast.app.picturemodel.PicturesInfo
import io.belvinor.android.podcast.app.singleton.event.addContentAddInfo as addContentTypeAndId
import io.belvinor.android.podcast.app.singleton.event.buildTrackBytes as trackByteArray
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.model.getDarkColorInt
import io.belvinor.android.podcast.model.getThumbnailImageUrl
import io.belvinor.android.podcast.remote.gson.fromJsonOrNull
import io.belvinor.android.podcast.remote.model.Bulletin
import io.belvinor.android.podcast.remote.model.Image
import io.belvinor.android.podcast.utils.time.formatRelativeTime
import io.belvinor.android.podcast.utils.rxbinding.dimenToPx
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.getScreenHeight
import io.belvinor.android.podcast.utils.view.measureHeight
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.dpToPxF
import io.belvinor.android.sdk.ktx.view.visibleIf

/**
 * Holds no state, so each bind call works only on the binding it is given.
 */
class BulletinDetailBinder {

    /**
     * If the binding yields no activity, nothing is bound and nothing is finished.
     */
    fun bind(binding: PodcastBulletinDetailBinding, getBulletinId: (String) -> Unit) {
        binding.getActivity()?.apply {
            var bulletin: Bulletin? = null
            val json = intent?.getStringExtra("bulletin_json")
            if (json != null) {
                val data = json.fromJsonOrNull(Bulletin::class.java)
                if (data != null) {
                    binding.bindBulletin(data)
                    binding.setupListener(data.pictures, data.id)
                    // The callback runs only for a non-null id, but a bulletin without an id is
                    // still shown.
                    data.id?.also(getBulletinId)
                    bulletin = data
                }
            }

            // The bulletin stays null when the extra is absent or fails to parse, and in both
            // cases the screen closes instead of showing an empty card.
            if (bulletin == null) {
                finish()
            }
        }
    }

    private fun PodcastBulletinDetailBinding.setupListener(pictures: List<Image>, id: String?) {
        // Going back through the activity's onBackPressed means the activity's own override also
        // runs, including its blur event.
        root.clicks().doOnNext { goBack() }.subscribe()

        // An empty picture list attaches no picture click handlers at all.
        val imgList = pictures.takeIf { it.isNotEmpty() }

        imgList?.also {
            // The slot index equals the position in pictures, which matches how bindBulletin fills
            // the same three views.
            arrayOf(ivPic0, ivPic1, ivPic2).forEachIndexed { index, iv ->
                iv.clicks().doOnNext {
                    openPictureBrowser(iv, imgList, index, id, pictures)
                }.subscribe()
            }
        }
    }

    private fun PodcastBulletinDetailBinding.openPictureBrowser(
        iv: ImageView,
        imgList: List<Image>,
        index: Int,
        id: String?,
        pictures: List<Image>,
    ) {
        // The scale-up starts from the tapped view's x/y and its measured width and height.
        val opts = ActivityOptionsCompat
            .makeScaleUpAnimation(
                iv, iv.x.toInt(), iv.y.toInt(),
                iv.measuredWidth, iv.measuredHeight
            )
            .toBundle()
        // Without an activity nothing opens, and the options bundle goes unused.
        getActivity()?.also {
            // Images without a URL are dropped, so picUrls and thumbnailPicUrls can be shorter
            // than pictures. amount still counts pictures; index counts positions in picUrls.
            val picUrls = imgList.mapNotNull { img -> img.picUrl }
            val thumbnailPicUrls = imgList.mapNotNull { img -> img.thumbnailUrl }
            val picturesInfo = PicturesInfo(picUrls, thumbnailPicUrls).also {
                // For example, with pictures [A with URL, B without, C with URL] and slot 2
                // tapped, take(2) gives A and B, so the count is 1, which selects C in picUrls [A,
                // C].
                it.index = imgList.take(index).count { img -> img.picUrl != null }
            }
            // The tracking payload tags the content as "BULLETIN" with the id, or an empty id when
            // it is null.
            PictureBrowserActivity.run { it.start(picturesInfo, trackByteArray {
                addContentTypeAndId(
                    "BULLETIN",
                    id.orEmpty()
                )
                contentAddInfo {
                    amount = pictures.size
                }
            }, opts) }
        }
    }

    private fun PodcastBulletinDetailBinding.goBack() {
        getActivity()?.onBackPressed()
    }

    private fun PodcastBulletinDetailBinding.bindBulletin(bulletin: Bulletin) {
        val podcast = bulletin.podcast
        // This one colour drives every tint below, each at its own alpha.
        val color = podcast.getDarkColorInt()

        val pictures = bulletin.pictures

        val isOffline = bulletin.offline

        // The four dots get an oval fill at 12% alpha, and the divider gets 7%.
        arrayOf(dot0, dot1, dot2, dot3).forEach { v ->
            ShapeBackgrounds.applyOvalColor(v, ColorUtils.withAlpha(color, 0.12F))
        }
        divide.setBackgroundColor(ColorUtils.withAlpha(color, 0.07F))

        ivPodcast.load(podcast?.getThumbnailImageUrl()) {
            transform(RoundedCornersTransformation(ivPodcast.context.dpToPxF(2)))
        }
        name.text = podcast?.title.orEmpty()

        // An offline card gets a stronger stroke (23% against 10%) and a stronger fill (5% against
        // 3%). The fill is composited over opaque white, so the card background stays opaque.
        ShapeBackgrounds.gradientStrokeAttr(
            ColorUtils.withAlpha(
                color,
                if (isOffline) 0.23F else 0.1F
            )
        )
            .fillAttr(androidx.core.graphics.ColorUtils.compositeColors(ColorUtils.withAlpha(color, if (isOffline) 0.05F else 0.03F), -1))
            .setCornerRadius(5F)
            .apply(cardBackground)

        // visibleIf's result is used with ?. here, so the text and the drawable tint are set only
        // when it returns the view.
        readCount.visibleIf { !isOffline }?.apply {
            text = bulletin.uniqueVisitorCount.toString()
            val colorInt = ColorUtils.withAlpha(color, 0.18F)
            setTextColor(colorInt)
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ColorStateList.valueOf(colorInt)
            )
        }
        // The offline text replaces the bulletin content entirely.
        content.text = if (isOffline) "公告已下线" else bulletin.content

        llPicArea.visibleIf { !isOffline && pictures.isNotEmpty() }?.apply {
            arrayOf(ivPic0, ivPic1, ivPic2).forEachIndexed { index, iv ->
                iv.visibleIf { index < pictures.size }
                    ?.load(pictures[index].thumbnailUrl) {
                        downsample(DownsampleStrategy.DEFAULT)
                        roundRectPlaceholder(iv.context)
                    }
            }
        }
        publishDate.visibleIf { !isOffline }?.apply {
            // The date gets a suffix. It is empty when createdAt is null or formats to null.
            text = bulletin.createdAt?.formatRelativeTime()?.run { "$this 发布" }.orEmpty()
        }

        // Cap the content height so the whole card still fits on screen
        val screenHeight = getContext().getScreenHeight()
        // This reads the picture area's visibility set above, so it must run after the picture
        // block. For example, with a 2000 px screen, dimenToPx(192)=576 and dimenToPx(87)=261, the
        // budget is 1163 px.
        val contentHeight = screenHeight - dimenToPx(192) - (if (llPicArea.visibility == View.VISIBLE) dimenToPx(87) else 0)
        // Content that already fits keeps its own layout height; only taller content is clamped.
        if (contentHeight < content.measureHeight()) {
            content.updateLayoutParams {
                // On very short screens the budget can go negative, so the height never drops
                // below dimenToPx(40).
                height = contentHeight.coerceAtLeast(dimenToPx(40))
            }
        }
    }
}
