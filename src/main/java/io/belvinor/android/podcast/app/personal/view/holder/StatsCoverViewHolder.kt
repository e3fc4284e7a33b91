/*
 * Shows the listening-time cover card: hour and minute counters plus two rows of six cover images.
 * Styling, the gradient mask and the click route are set once from init, and bind only refreshes
 * the numbers and images when it is handed a PlayedTimeItem. Clicking the stats area opens the
 * mileage page through startRouter.
 */
package io.belvinor.android.podcast.app.personal.view.holder

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PersonalListenDataBinding
import io.belvinor.android.podcast.app.profile.data2.PlayedTimeItem
import io.belvinor.android.podcast.glide.ColorBackgroundTransform
import io.belvinor.android.podcast.glide.placeholderColor
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.time.formatTwoDigits
import io.belvinor.android.podcast.utils.time.formatTwoDigitsCapped
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.content.color
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.podcast.utils.view.findAncestor
import io.belvinor.android.sdk.ktx.view.setStartPadding
import router.startRouter
import kotlin.math.max

class StatsCoverViewHolder(private val binding: PersonalListenDataBinding) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    /**
     * Runs once per holder, so the click subscription in setupView is made once, not on every
     * rebind.
     */
    init {
        setupView(binding)
    }

    private fun bindStats(k: PersonalListenDataBinding, i: PlayedTimeItem) {
        // Hours use the capped two-digit formatter and minutes use the plain one.
        k.listenTimeHour.text = i.hours.formatTwoDigitsCapped()
        k.listenTimeMinute.text = i.minutes.formatTwoDigits()
        k.loadPicUrls(i.picUrlList)
    }

    private fun setupView(k: PersonalListenDataBinding) {
        k.statsLayout.setStartPadding(k.context.dpToPx(5))
        k.listenTimeHour.typeface = BarlowTypeface.getBarlowMedium(k.context)
        k.listenTimeMinute.typeface = BarlowTypeface.getBarlowMedium(k.context)
        // A four-stop gradient, running left to right through the light gray colors, is set as the
        // mask view's background.
        k.maskView.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                k.context.color(R.color.c_very_light_gray_f7),
                k.context.color(R.color.c_very_light_gray),
                k.context.color(R.color.c_very_light_gray_ar85),
                k.context.color(R.color.c_very_light_gray_ar58)
            )
        )
        k.statsLayout.clicks()
            .doOnNext {
                k.context.startRouter(
                    path = "cosmos://page.cos/mileage"
                )
            }.subscribe()
    }

    override fun bind(data: Any) {
        if (data is PlayedTimeItem) {
            bindStats(binding, data)
        }
    }

    @SuppressLint("CheckResult")
    fun PersonalListenDataBinding.loadPicUrls(picUrls: List<String>) {
        // Returns early unless findAncestor yields a ConstraintLayout. The predicate it receives
        // is whether any URLs were given, and the modulo indexing below needs a non-empty list.
        val constraintLayout = picsLayout.findAncestor {
            picUrls.isNotEmpty()
        } as? ConstraintLayout ?: return
        listOf(pic1, pic2, pic3, pic4, pic5, pic6).forEachIndexed { index, view ->
            val caption = picUrls[(index + picUrls.size - 1) % picUrls.size]
            view.load2<Bitmap>(caption) {
                placeholderColor()
                // Each loaded bitmap gets a white background and then corners rounded with radius
                // 2. Both rows use the same transforms.
                transform(ColorBackgroundTransform(Color.WHITE), RoundedCornersTransformation(radius = 2f))
            }
        }
        listOf(pic2_1, pic2_2, pic2_3, pic2_4, pic2_5, pic2_6).forEachIndexed { index, view ->
            val caption = picUrls[(index + max(picUrls.size - 2, 0)) % picUrls.size]
            view.load2<Bitmap>(caption) {
                placeholderColor()
                transform(ColorBackgroundTransform(Color.WHITE), RoundedCornersTransformation(radius = 2f))
            }
        }
    }
}
