package io.belvinor.android.podcast.app.comment

import h.b.m_2

/**
 * Exposes comment counts as a stream of Int values.
 */
interface CommentCountSource {
    val countObservable: m_2<Int>
}
