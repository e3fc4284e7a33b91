/*
 * Wires a system-notice ViewBinding to a new NoticeViewHolder and NoticePresenterImpl, tints the
 * row's ripple, and routes taps to the presenter. The caller gets the presenter back and must pass
 * data to it through bindNotice. Taps before that do nothing, because the presenter's stored
 * notice is still null.
 */
package io.belvinor.android.podcast.app.notice.system.binding

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import com.jakewharton.rxbinding4.view.clicks
import io.belvinor.android.podcast.app.binding.SystemNoticeViewHolderBinding
import io.belvinor.android.podcast.app.notice.system.presenter.NoticePresenterImpl
import io.belvinor.android.podcast.app.notice.system.view2.NoticePresenter
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.setRippleColor
import io.belvinor.android.sdk.ktx.content.getColorCompat

class NoticeBinder {

  /**
   * 绑定点击事件
   */
  @SuppressLint("CheckResult")
  fun SystemNoticeViewHolderBinding.bindClicks(presenter: NoticePresenter) {
    // Taps on the details label go to onDetailsClick, and taps anywhere on the container go to
    // onContentClick.
    seeDetailsText.clicks().subscribe { presenter.onDetailsClick() }
    container.clicks().subscribe { presenter.onContentClick() }
  }

  /**
   * 为根布局设置水波纹颜色
   */
  private fun tintRoot(binding: SystemNoticeViewHolderBinding) {
    binding.root.setRippleColor(getColorCompat(binding.context, R.color.c_bright_cyan_ar3))
  }

  /**
   * 绑定[presenter]与[binding]
   * @return 对应presenter
   */
  fun bind(binding: SystemNoticeViewHolderBinding): NoticePresenter {
    val holder = NoticeViewHolder(binding)
    val presenter = NoticePresenterImpl(holder)
    tintRoot(binding)
    // Clicks are bound after the presenter is built so each subscription captures this same
    // instance.
    binding.bindClicks(presenter)
    return presenter
  }
}
