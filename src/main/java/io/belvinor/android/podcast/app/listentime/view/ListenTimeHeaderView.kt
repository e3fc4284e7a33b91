/*
 * Drives the listen-time header from MileageCallback events: it shows the hour and minute totals
 * with an optional motto, passes title changes to the owning fragment, and recolours the tabs and
 * the Lottie animation when the theme colour changes. The init block shifts the animation 133dp
 * down and gives the tabs the default theme colour. From then on, each onThemeColorChanged call
 * registers colour filters on four animation layers, slides the animation back to 0 and recolours
 * the tabs with the same value.
 */
package io.belvinor.android.podcast.app.listentime.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import app.podcast.cosmos.R
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import io.belvinor.android.podcast.app.binding.ListenTimeBinding
import io.belvinor.android.podcast.app.mileage.contract2.MileageCallback
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.view.visibleIf as selectView

/**
 * The five view references are taken from the header binding once and reused by every callback.
 */
internal class ListenTimeHeaderView(
    binding: ListenTimeBinding,
    private val sevenDaysFrag: ListenTimeFragment
) : MileageCallback {

    private val hourText = binding.listenTimeHeader.tvHour
    private val minText = binding.listenTimeHeader.tvMin
    private val timeMottoText = binding.listenTimeHeader.tvTimeMotto
    private val animView = binding.listenTimeHeader.ltAnim
    private val tabLayout = binding.listenTimeHeader.layTab

    init {
        // Starts the animation 133dp lower, the same offset onThemeColorChanged animates from, so
        // the first slide-in begins without a jump.
        animView.translationY = binding.context.dpToPx(133).toFloat()
        applyTabColor(binding.context.getColorCompat(R.color.default_theme_color))
    }

    companion object {
    }

    /**
     * Selected tabs get the given colour and every other state gets very_dark_violet. The empty
     * state set must stay last because ColorStateList uses the first spec that matches, so putting
     * it first would make every tab violet.
     */
    private fun applyTabColor(@ColorInt color: Int) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        val colors = intArrayOf(
            color,
            tabLayout.context.getColorCompat(R.color.very_dark_violet)
        )
        val list = ColorStateList(states, colors)

        tabLayout.setTabTextColors(list)
        tabLayout.setSelectedTabIndicatorColor(color)
    }

    /**
     * These four filters ignore the frame info and return the same result. SRC_ATOP paints the
     * track colour only where the layer already has pixels, so the shape stays and only the colour
     * changes.
     */
    private fun wingLeftColorFilter(@ColorInt track: Int, f: LottieFrameInfo<ColorFilter>): ColorFilter {
        return PorterDuffColorFilter(track, PorterDuff.Mode.SRC_ATOP)
    }

    private fun wingRightColorFilter(@ColorInt track: Int, f: LottieFrameInfo<ColorFilter>): ColorFilter {
        return PorterDuffColorFilter(track, PorterDuff.Mode.SRC_ATOP)
    }

    private fun bodyFill1ColorFilter(@ColorInt track: Int, f: LottieFrameInfo<ColorFilter>): ColorFilter {
        return PorterDuffColorFilter(track, PorterDuff.Mode.SRC_ATOP)
    }

    private fun bodyFill2ColorFilter(@ColorInt track: Int, f: LottieFrameInfo<ColorFilter>): ColorFilter {
        return PorterDuffColorFilter(track, PorterDuff.Mode.SRC_ATOP)
    }

    // Callback
    override fun onTitleChanged(title: String) {
        sevenDaysFrag.setTitle(title)
    }

    @SuppressLint("SetTextI18n")
    override fun onMileageUpdated(hour: Long, min: Long, motto: String?) {
        // The numbers are shown raw, without padding, so 5 minutes displays as "5", not "05".
        hourText.text = "$hour"
        minText.text = "$min"
        // The motto view is shown only for a non-empty motto. The text goes through the nullable
        // view that selectView returns.
        timeMottoText.selectView {
            !motto.isNullOrEmpty()
        }?.text = motto
    }

    /**
     * All four key paths sit under "Pre-comp 4". Each lambda captures this call's track value, so
     * a later call registers callbacks that carry the newer colour.
     */
    override fun onThemeColorChanged(track: Int) {
        animView.run {
            addValueCallback(KeyPath("Pre-comp 4", "wing_left", "wing_left_fill"), LottieProperty.COLOR_FILTER) { f ->
                wingLeftColorFilter(track, f)
            }
            addValueCallback(KeyPath("Pre-comp 4", "wing_right", "wing_right_fill"), LottieProperty.COLOR_FILTER) { f ->
                wingRightColorFilter(track, f)
            }
            addValueCallback(KeyPath("Pre-comp 4", "body", "body1_fill"), LottieProperty.COLOR_FILTER) { f ->
                bodyFill1ColorFilter(track, f)
            }
            addValueCallback(KeyPath("Pre-comp 4", "body", "body2_fill"), LottieProperty.COLOR_FILTER) { f ->
                bodyFill2ColorFilter(track, f)
            }

            // Every theme colour change replays the slide from 133dp up to 0 over 1000 ms.
            ObjectAnimator.ofFloat(animView, "translationY", context.dpToPx(133).toFloat(), 0f)
                .apply {
                    interpolator = Interpolators.moderateEase
                    duration = 1000
                    start()
                }
        }

        // The tabs take the same colour as the animation layers, so the header stays in a single
        // theme colour.
        applyTabColor(track)
    }
}
