package io.belvinor.android.podcast.app.widget.blur

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import io.belvinor.android.sdk.glide.transform.blur.BlurUtils

/*
 * A blurred snapshot of an activity's content, laid over that content while another page
 * (pick detail, bulletin, pick post) opens on top, and taken away when that page closes.
 */

private const val BLUR_OVERLAY_TAG = "blur_overlay"

/** The snapshot is drawn at this fraction of the content size before it is blurred. */
private const val SNAPSHOT_SCALE = 0.25f

private fun View.contentRoot(): FrameLayout? =
    rootView?.findViewById<View>(android.R.id.content) as? FrameLayout

private fun FrameLayout.blurOverlay(): View? = findViewWithTag(BLUR_OVERLAY_TAG)

/** Covers the content with a blurred snapshot of it, fading it in over [duration] ms. */
fun View.showBlurOnView(blurRadius: Int = 25, duration: Long = 280) {
    val content = contentRoot() ?: return
    if (content.blurOverlay() != null || content.width <= 0 || content.height <= 0) return
    val width = (content.width * SNAPSHOT_SCALE).toInt().coerceAtLeast(1)
    val height = (content.height * SNAPSHOT_SCALE).toInt().coerceAtLeast(1)
    val snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(snapshot).apply {
        scale(SNAPSHOT_SCALE, SNAPSHOT_SCALE)
        content.draw(this)
    }
    val overlay = ImageView(content.context).apply {
        tag = BLUR_OVERLAY_TAG
        scaleType = ImageView.ScaleType.FIT_XY
        setImageBitmap(BlurUtils.blurSafely(snapshot, blurRadius))
        alpha = 0f
        // Swallows touches so the covered page is not tapped through the blur.
        isClickable = true
    }
    content.addView(
        overlay,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    )
    overlay.animate().alpha(1f).setDuration(duration).start()
}

/** Fades the blur out after [delay] ms and removes it. */
fun View.fadeOutBlur(delay: Long = 0, duration: Long = 280) {
    val content = contentRoot() ?: return
    val overlay = content.blurOverlay() ?: return
    overlay.animate().cancel()
    overlay.animate().alpha(0f).setStartDelay(delay).setDuration(duration)
        .withEndAction { content.removeView(overlay) }
        .start()
}

fun Activity.showBlur(blurRadius: Int = 25, duration: Long = 280) {
    window?.decorView?.showBlurOnView(blurRadius, duration)
}

fun Activity.hideBlur(delay: Long = 0) {
    window?.decorView?.fadeOutBlur(delay)
}

@JvmName("hideBlurOf")
fun hideBlur(activity: Activity, delay: Long = 0) = activity.hideBlur(delay)

/** Removes the blur at once, without fading. */
fun Activity.hideBlurImmediately() {
    val content = window?.decorView?.contentRoot() ?: return
    content.blurOverlay()?.let {
        it.animate().cancel()
        content.removeView(it)
    }
}
