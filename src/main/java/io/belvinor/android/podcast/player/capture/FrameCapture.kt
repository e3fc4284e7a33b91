package io.belvinor.android.podcast.player.capture

import android.graphics.Bitmap
import android.net.Uri
import android.view.TextureView
import android.view.View
import androidx.core.i.y
import f.d.a.a.f2
import f.d.a.a.i1
import f.d.a.a.s1
import f.d.a.a.t2.p0
import f.d.a.a.x2.w
import f.d.a.a.x2.x
import io.belvinor.android.podcast.utils.format.PlayerUtil

/**
 * endCallback gets this view's bitmap once the listener sees state 4; TextureView.bitmap is null
 * while the view's surface is unavailable.
 */
fun TextureView.captureFrame(
    uri: Uri,
    endCallback: (Bitmap?) -> Unit
) {
    val player = f2.b_2(context)
        .x()
        .apply {
            h0(object : s1.e_2 {
                override fun H(playWhenReady: Boolean, playbackState: Int) {
                    // 4 is the player's "ended" state
                    if (playbackState == 4) endCallback(this@captureFrame.bitmap)
                }
            })
            M0(this@captureFrame)
            H0(
                p0.b_2(
                    w(
                        this@captureFrame.context,
                        null,
                        x.b_2().d(PlayerUtil.userAgent)
                    )
                ).a(i1.b(uri))
            )
            A0()
            // I0(true) runs only once the view is attached; the listener removes itself first so a
            // later re-attach never repeats it.
            if (y.S(this@captureFrame)) {
                I0(true)
            } else {
                this@captureFrame.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        this@captureFrame.removeOnAttachStateChangeListener(this)
                        I0(true)
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                    }
                })
            }
        }
    // releasePlayer is reached only from the A callback registered on this view.
    f.g.a.c.a.c(this)
        .A { player.releasePlayer() }
        .h0()
}

private fun f2.releasePlayer() {
    I0(false)
    B0()
}
