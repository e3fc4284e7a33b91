/*
 * Builds a horizontal row of share buttons. Callers first fill the target list, from names or
 * presets, and set onTargetClick, then call renderInto. renderInto checks both, inflates one entry
 * per target in list order with its icon and label, and passes each click to the callback. Targets
 * pile up across add calls, and duplicates are kept.
 */
package io.belvinor.android.podcast.sso.share2

import android.view.ViewGroup
import android.widget.LinearLayout
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.sso.R
import io.belvinor.android.podcast.sso.share3.ShareEntryBinding
import io.belvinor.android.podcast.sso.share2.ShareButtonPanel.ShareTarget.*
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.getInflater
import io.belvinor.android.sdk.ktx.dimen.dp

class ShareButtonPanel {

  /**
   * List order is button order. Nothing removes repeats, so a target added twice gets two buttons.
   */
  private val targets = mutableListOf<ShareTarget>()

  enum class ShareTarget {
    IMAGE, WECHAT, MOMENT, WEIBO, JIKE, COPY, SAVE_IMAGE, OPML, MORE
  }

  var onTargetClick: ((ShareTarget) -> Unit)? = null

  /**
   * Only six names are known, and "wechatTimeline" maps to MOMENT. Unknown names are dropped
   * without error, so JIKE, SAVE_IMAGE and OPML can't be added this way. For example, ["wechat",
   * "foo", "copy"] adds WECHAT, then COPY.
   */
  fun addTargetsFromNames(buttons: Array<String>) {
    buttons.mapNotNull {
      when (it) {
        "image" -> {
          ShareTarget.IMAGE
        }
        "wechat" -> {
          ShareTarget.WECHAT
        }
        "wechatTimeline" -> {
          ShareTarget.MOMENT
        }
        "weibo" -> {
          ShareTarget.WEIBO
        }
        "copy" -> {
          ShareTarget.COPY
        }
        "more" -> {
          ShareTarget.MORE
        }
        else -> {
          null
        }
      }
    }.forEach {
      targets.add(it)
    }
  }

  private fun addButtonViews(layout: LinearLayout) {
    // IMAGE and SAVE_IMAGE share one icon but show different labels. The when covers every enum
    // value, so adding a target requires a new branch here.
    targets.forEach { target ->
      val (iconId, textId) = when (target) {
        IMAGE -> R.drawable.ic_system_action_sheet_share_save_image to R.string.sso_image
        SAVE_IMAGE -> R.drawable.ic_system_action_sheet_share_save_image to R.string.sso_save_image
        OPML -> R.drawable.ic_system_actionsheet_share_save_opml to R.string.sso_save_opml
        WECHAT -> R.drawable.ic_system_action_sheet_share_wechat to R.string.sso_wechat
        MOMENT -> R.drawable.ic_system_action_sheet_share_moment to R.string.sso_moment
        WEIBO -> R.drawable.ic_system_action_sheet_share_weibo to R.string.sso_weibo
        JIKE -> R.drawable.ic_system_action_sheet_share_jike to R.string.sso_jike
        COPY -> R.drawable.ic_system_action_sheet_share_link to R.string.sso_copy
        MORE -> R.drawable.ic_system_action_sheet_share_more to R.string.sso_more
      }
      // The entry is not attached when it is inflated; it is added to the row only after its click
      // handling is set up.
      val binding = ShareEntryBinding.inflate(
          layout.context.getInflater(),
          layout.context.createFrame(),
          false
      ).apply {
        iconImage.setImageResource(iconId)
        titleText.setText(textId)
      }
      // view clicks, run the callback on each click, then subscribe
      binding.root.clicks()
          .doOnNext { onTargetClick!!(target) }
          .subscribe()
      layout.addView(binding.root)
    }
  }

  /**
   * An empty target list or a missing callback makes renderInto throw IllegalArgumentException
   * before any view is built. The callback is read on each click, so assigning a new one later
   * replaces it.
   */
  private fun validate() {
    require(targets.isNotEmpty()) { "entries must not be empty" }
    requireNotNull(onTargetClick) { "must specific onEntryClick" }
  }

  fun renderInto(container: ViewGroup) {
    validate()
    val layout = LinearLayout(container.context).apply {
      orientation = LinearLayout.HORIZONTAL
      layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      )
      // 16dp of horizontal padding; the vertical padding stays as it was.
      val padding = context.dp(16)
      setPadding(padding, paddingTop, padding, paddingBottom)
    }
    addButtonViews(layout)
    container.addView(layout)
  }

  /**
   * Presets append to any existing targets instead of replacing them. Calling addDefaultTargets
   * twice gives ten buttons.
   */
  fun addDefaultTargets() {
    targets.addAll(listOf(WECHAT, MOMENT, WEIBO, COPY, MORE))
  }

  fun addDefaultWithJike() {
    targets.addAll(listOf(IMAGE, WECHAT, MOMENT, WEIBO, JIKE, COPY, MORE))
  }

  fun addDefaultWithOpml() {
    targets.addAll(listOf(IMAGE, WECHAT, MOMENT, WEIBO, OPML, COPY, MORE))
  }
}
