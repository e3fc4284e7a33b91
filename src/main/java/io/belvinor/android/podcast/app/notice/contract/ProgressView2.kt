package io.belvinor.android.podcast.app.notice.contract

import h.b.m_2

interface ProgressView2 {

    fun setProgress(progress: Int)

    fun setText(text: String)

    fun clicks(): m_2<Unit>
}
