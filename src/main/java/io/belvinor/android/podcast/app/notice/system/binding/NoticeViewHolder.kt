/*
 * Implements NoticeView over the system-notice ViewBinding by caching its child views once. It
 * fills in title, content and time, loads an optional rounded image, and shows the details label
 * only when there is text for it. It opens in-app paths through the binding's context. Page names
 * are read a single time, when the holder is constructed.
 */
package io.belvinor.android.podcast.app.notice.system.binding

import android.widget.ImageView
import android.widget.TextView
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.SystemNoticeViewHolderBinding
import io.belvinor.android.podcast.app.notice.system.view2.NoticeView
import io.belvinor.android.podcast.app.singleton.cosmos.openUrl
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.sdk.ktx.view.visibleIf as visibleOrNull

/**
 * 处理宇宙 "Notification" 的 ViewBinding
 * @param binding 对应ViewBinding
 */
class NoticeViewHolder(
  private val binding: SystemNoticeViewHolderBinding
) : NoticeView {

  // 标题
  private val titleView: TextView = binding.titleText

  // 图片
  private val iconView: ImageView = binding.messageImage

  // 内容
  private val contentView: TextView = binding.contentText

  // 查看详情
  private val seeDetailsView: TextView = binding.seeDetailsText

  /**
   * Read once at construction, so later reads return the same pair.
   */
  override val pageNames: Pair<PageName, PageName> = binding.getRootPageNames()

  // 时间
  private val timeView: TextView = binding.timeText

  override fun setSeeDetailsText(text: String?) {
    // Visibility follows the text. The text and cyan rounded background are applied only when the
    // call returns the view, which is when the text is non-empty.
    seeDetailsView.visibleOrNull { !text.isNullOrEmpty() }?.also {
      it.text = text
      ShapeBackgrounds.roundRectFillColor(R.color.bright_cyan).withDefaultCornerRadius().apply(
        it
      )
    }
  }

  override fun bindContent(title: String?, content: String?, image: String?, time: String?) {
    // A null title, content or time shows as an empty TextView.
    titleView.text = title
    contentView.text = content
    timeView.text = time
    // A null or empty image URL hides the image and skips loading.
    iconView.visibleOrNull { !image.isNullOrEmpty() }?.also {
      it.load2(image) {
        // The corner radius is 3dp in pixels for this context; for example, at density 2 it is
        // 6px.
        val radius = dp(iconView.context, 3)
        transform(RoundedCornersTransformation(radius.toFloat()))
        placeholder(R.drawable.placeholder_corner_3)
      }
    }
  }

  override fun openPath(path: String, requireLogin: Boolean) {
    // The login flag is passed through unchanged to openUrl.
    binding.context.openUrl(path, requireLogin)
  }
}
