/*
 * Builds the download settings list and connects it to the download-space presenter. bind wraps
 * the binding in a DownloadSettingView and creates the presenter around it. It then appends three
 * rows in a fixed order: mode, maximum space and clear cache. Each row's click calls the
 * presenter, and the presenter's observe callbacks update the row's value. Shortly after binding,
 * the launching intent may click one row by its index, so the row order matters. The presenter is
 * disposed when the activity reports DESTROY.
 */
package io.belvinor.android.podcast.app.setting.downloadsetting.view

import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ActivityDownloadSettingBinding
import io.belvinor.android.podcast.app.download.setting.data.DownloadSettingPrefs
import io.belvinor.android.podcast.app.download.setting.model.DownloadSettingIntents
import io.belvinor.android.podcast.app.download.setting.model.DownloadSettingView as DownloadSpacePresenter
import io.belvinor.android.podcast.app.download.setting.presenter.DownloadSettingPresenter as DownloadSpacePresenterImpl
import io.belvinor.android.podcast.app.setting.index.view.item.ItemBuilder
import io.belvinor.android.podcast.app.setting.index.view.item.ItemView
import io.belvinor.android.podcast.app.setting.index.view.item.createItem
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext as getBindingContext
import io.belvinor.android.podcast.utils.view.activity.ActivityLifecycleEvent
import io.belvinor.android.podcast.utils.view.activity.lifecycleEvents
import io.belvinor.android.podcast.utils.view.dialog.yesOrNoDialog

class DownloadSettingPresenter {

  fun bind(binding: ActivityDownloadSettingBinding) {
    val view = DownloadSettingView(binding)
    setupItems(binding, DownloadSpacePresenterImpl(view))
    // This runs 150 ms later on the items layout's queue, after setupItems has already added every
    // row, so the index lookups in selectByIntent find them.
    binding.itemsLayout.postDelayed(150) { binding.selectByIntent() }
  }

  private fun ActivityDownloadSettingBinding.selectByIntent() {
    val openItem = getActivity()?.intent?.let { with(DownloadSettingIntents) { it.parseOpenItem() } }
    // parseOpenItem gives a nullable Boolean. If it is true, child 0 (auto-download mode) is
    // clicked; if false, child 1 (max space) is clicked; if null, nothing is clicked. The indices
    // follow the addItem order below.
    if (openItem == true) {
      itemsLayout.getChildAt(0)?.performClick()
    } else if (openItem == false) {
      itemsLayout.getChildAt(1)?.performClick()
    }
  }

  private fun ActivityDownloadSettingBinding.addItem(
    block: ItemBuilder.() -> Unit
  ): ItemView {
    val item = createItem(getBindingContext(), block)
    itemsLayout.addView(item.root)
    return item
  }

  private fun setupItems(
    binding: ActivityDownloadSettingBinding,
    presenter: DownloadSpacePresenter
  ) {
    // 选择自动下载模式
    binding
      .addItem {
        iconRes = R.drawable.ic_settings_download_switch
        titleRes = R.string.auto_download_mode_title
        description = R.string.auto_download_mode_description
        clickListener = { presenter.showModeDialog() }
      }
      .run {
        presenter.observeMode { bindValue(it) }
      }

    // 最大存储空间设置
    binding
      .addItem {
        iconRes = R.drawable.ic_settings_download_storage
        titleRes = R.string.download_max_space_title
        description = R.string.download_max_space_desc
        clickListener = { presenter.showMaxSpaceDialog() }
      }
      .run {
        // On each mode emission, the row's visibility is read from DownloadSettingPrefs, so the
        // max-space row is hidden while auto download is off.
        presenter.observeMode {
          root.isVisible = DownloadSettingPrefs.isAutoDownloadEnabled()
        }

        presenter.observeMaxSpace { bindValue(it) }
      }

    // 清理缓存
    binding
      .addItem {
        iconRes = R.drawable.ic_settings_download_clear
        titleRes = R.string.clear_download_title
        clickListener = {
          binding.getBindingContext().yesOrNoDialog(messageResId = R.string.clear_cache_double_check) {
            // clearCache runs only after the user confirms in the yes/no dialog.
            onPositive { presenter.clearCache() }
          }
        }
      }
      .run {
        presenter.observeCacheSizeText { bindValue(it) }
      }

    // 页面销毁时通知 presenter
    binding.getActivity()
      ?.lifecycleEvents()
      ?.filter { it == ActivityLifecycleEvent.DESTROY }
      ?.doOnNext {
        // Only DESTROY events pass the filter, so dispose runs once the activity is destroyed; if
        // no activity is found, none of this chain runs.
        presenter.dispose()
      }
      ?.subscribe()
  }
}
