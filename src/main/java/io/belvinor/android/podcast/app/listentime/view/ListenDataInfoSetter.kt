/*
 * Fills a tracking content block with the listen-data type tag; it is passed as a function value
 * to the event builder's content step.
 */
package io.belvinor.android.podcast.app.listentime.view

import com.ralrero.podcast.proto.ContentAddInfoKt

object ListenDataInfoSetter : (ContentAddInfoKt.Dsl) -> Unit {
    override fun invoke(dsl: ContentAddInfoKt.Dsl) {
        applyListenType(dsl)
    }

    private fun applyListenType(dsl: ContentAddInfoKt.Dsl) {
        dsl.type = "listen_data"
    }
}
