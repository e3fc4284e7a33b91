package io.belvinor.android.podcast.app.listentime.view

import com.ralrero.podcast.proto.ContentAddInfoKt

/**
 * Passed as a block to contentAddInfo; sets the type to "listen_data".
 */
object ListenDataInfoSetter : (ContentAddInfoKt.Dsl) -> Unit {
    override fun invoke(p1: ContentAddInfoKt.Dsl) {
        applyListenType(p1)
    }

    private fun applyListenType(x: ContentAddInfoKt.Dsl) {
        x.type = "listen_data"
    }
}
