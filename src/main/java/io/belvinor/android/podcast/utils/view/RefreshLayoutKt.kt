package io.belvinor.android.podcast.utils.view

import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import io.belvinor.android.widget.refresh.BaseRefreshView
import io.belvinor.android.widget.refresh.RefreshLayout

/**
 * Pull-to-refresh header driven by a Lottie view: the pull sets its progress, a refresh loops it.
 */
class LottieRefreshView(private val lottie: LottieAnimationView) : BaseRefreshView(lottie) {

    override val extraHeight: Int = 20

    override fun onProgress(progress: Float) {
        lottie.progress = progress
    }

    override fun onRefresh() {
        lottie.repeatCount = -1
        lottie.playAnimation()
    }

    override fun onSettle() {
        lottie.cancelAnimation()
        lottie.progress = 0f
    }
}

fun RefreshLayout.bindLottieRefresh() {
    val size = (resources.displayMetrics.density * 40).toInt()
    val lottie = LottieAnimationView(context).apply {
        layoutParams = FrameLayout.LayoutParams(size, size)
    }
    setRefreshView(LottieRefreshView(lottie))
}

fun RefreshLayout.setRefreshListener(listener: () -> Unit): Unit = setRefreshCallback(listener)

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun RefreshLayout.finishRefresh(): Unit = finishRefresh()
