/*
 * Binds a BulletinItem to a bulletin card and opens the bulletin's detail screen on tap. bind
 * stores the item and reports a view event once. For a bulletin that is not offline, it also tints
 * the card with the podcast's dark colour and loads the first picture. Taps come from a
 * subscription made in init; they start the detail screen with shared-element transitions and then
 * report a click. callTrackBulletin builds both events.
 */
package io.belvinor.android.podcast.app.podcast.view.fragment.list.viewholder

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import io.belvinor.android.podcast.app.binding.ViewHolderPodBulletinBinding
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.podcast.bulletin.view.startBulletinDetail
import io.belvinor.android.podcast.app.subscribeguide.BulletinItem
import io.belvinor.android.podcast.model.getDarkColorInt
import io.belvinor.android.podcast.remote.model.Bulletin
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.time.formatRelativeTime
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import io.belvinor.android.sdk.ktx.view.checkViewCondition
import io.belvinor.android.sdk.ktx.view.viewIf

class BulletinViewHolder(
    private val binding: ViewHolderPodBulletinBinding
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private var item: BulletinItem? = null

    @SuppressLint("SetTextI18n")
    override fun bind(data: Any) {
        // If the data is not a BulletinItem, bind returns before the assignment, so the previous
        // item stays stored and the views keep what they showed.
        item = (data as? BulletinItem) ?: return

        val bulletin = item!!.bulletin
        val hasPicture = bulletin.pictures.isNotEmpty()

        // The selected flag lives on the item, not the holder, so rebinding the same item does not
        // report again, even in another holder.
        item!!.run {
            // the view event is reported only once per item
            if (!selected) {
                callTrackBulletin(bulletin, true)
                selected = true
            }
        }

        // Styling runs only when checkViewCondition passes for a bulletin that is not offline.
        binding.takeIf { it.root.checkViewCondition { !bulletin.offline } }?.run {
            val darkColor = bulletin.podcast.getDarkColorInt()
            tvTitle.setTextColor(darkColor)
            TextViewCompat.setCompoundDrawableTintList(
                tvTitle,
                ColorStateList.valueOf(darkColor)
            )
            // A missing creation time clears the text, so a recycled holder does not keep an old
            // date.
            tvPublishDate.text = bulletin.createdAt?.formatRelativeTime() ?: ""
            tvPublishDate.setTextColor(darkColor.withAlpha(0.2f))
            ivMore.imageTintList = ColorStateList.valueOf(darkColor)
            // With content "Hi" and one picture, the text becomes "Hi" followed by two line breaks
            // and a space; with no pictures it is just "Hi".
            tvContent.text = bulletin.content + if (hasPicture) "\n\n " else ""

            // Only the first picture's thumbnail is loaded, with a rounded placeholder.
            ivBulletin.viewIf { hasPicture }?.run {
                val url = bulletin.pictures.firstOrNull()?.thumbnailUrl
                load(url) {
                    downsample(DownsampleStrategy.DEFAULT)
                    roundRectPlaceholder(binding.context)
                }
            }
            // The background uses the same colour at two strengths: alpha 0.03 for the 1-wide
            // stroke and 0.07 for the fill.
            ShapeBackgrounds.gradientStrokeAttr(darkColor.withAlpha(0.03f))
                .setStrokeWidth(1f)
                .fillAttr(darkColor.withAlpha(0.07f))
                .apply(vBg)
        }
    }

    init {
        // The subscription is made once per holder, not on each bind, so rebinding adds no extra
        // listeners.
        binding.clickEvents()
            .doOnNext { openBulletin() }
            .subscribe()
    }

    private fun openBulletin() {
        item?.run {
            // The background and picture are passed as shared elements under the transition names
            // from resources, so the detail screen can animate them.
            val openOption = ActivityOptionsCompat.makeSceneTransitionAnimation(
                binding.getActivity()!!,
                Pair(
                    binding.vBg,
                    binding.context.getString(R.string.transition_bulletin)
                ),
                Pair(
                    binding.ivBulletin,
                    binding.context.getString(R.string.transition_bulletin_pic)
                )
            )
            binding.getActivity()?.startBulletinDetail(bulletin, bundle = openOption.toBundle())
        }

        item?.run {
            callTrackBulletin(bulletin, false)
        }
    }

    /**
     * isView chooses between the view event name and the click event name; the page names,
     * bulletin id and podcast pid are sent either way.
     */
    private fun callTrackBulletin(bulletin: Bulletin, isView: Boolean) {
        trackEvent {
            addPageNames(binding.getRootPageNames())
            addContentInfo(ContentType.BULLETIN, bulletin.id)
            addPageInfo(ContentType.PODCAST, bulletin.podcast?.pid)
            if (isView) addViewEvent("bulletin_view")
            else addClickEvent("bulletin_click")
        }
    }
}
