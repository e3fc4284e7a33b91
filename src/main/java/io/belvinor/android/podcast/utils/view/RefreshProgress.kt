package io.belvinor.android.podcast.utils.view

import android.graphics.ColorFilter
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import io.belvinor.android.widget.refresh.RefreshLayout

/**
 * Sets the pull-to-refresh header (see bindLottieRefresh) drawn in color.
 */
fun RefreshLayout.setRefreshProgress(color: Int) {
    val size = (resources.displayMetrics.density * 40).toInt()
    val lottie = LottieAnimationView(context).apply {
        layoutParams = FrameLayout.LayoutParams(size, size)
        addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieValueCallback<ColorFilter>(SimpleColorFilter(color)))
    }
    setRefreshView(LottieRefreshView(lottie))
}

@JvmName("setRefreshProgressFor")
fun setRefreshProgress(layout: RefreshLayout, color: Int) = layout.setRefreshProgress(color)
