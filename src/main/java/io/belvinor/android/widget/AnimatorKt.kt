/*
 * Stops an Animator by cancelling it only while it is running; when asked, listeners are removed
 * first, so the cancel and end callbacks reach none of them.
 */
package io.belvinor.android.widget

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * 清除 [Animator]：按需移除所有监听，并取消正在播放的动画
 */
fun Animator.clearAnimator(clearUpdateListeners: Boolean) {
    if (clearUpdateListeners) {
        removeAllListeners()
        if (this is ValueAnimator) {
            removeAllUpdateListeners()
        }
    }

    // 若动画播放中，则取消
    if (isRunning) {
        cancel()
    }
}
