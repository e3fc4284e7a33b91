/*
 * Connects a notice entry row to its presenter. bind creates a NoticeView, wraps it in a
 * NoticePresenterImpl and forwards each root click to onEntryClick. The binder stores no reference
 * to the presenter; only the click subscription's lambda holds it.
 */
package io.belvinor.android.podcast.app.notice

import android.annotation.SuppressLint
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.NoticeEntryBinding
import io.belvinor.android.podcast.app.notice.contract.ActionView
import io.belvinor.android.podcast.app.notice.presenter.NoticePresenterImpl

class NoticeBinder {

    fun bind(binding: NoticeEntryBinding) {
        val view = NoticeView(binding)
        binding.bindPresenter(NoticePresenterImpl(view))
    }

    @SuppressLint("CheckResult")
    fun NoticeEntryBinding.bindPresenter(presenter: ActionView) {
        root.clicks()
            .subscribe { presenter.onEntryClick() }
    }
}
