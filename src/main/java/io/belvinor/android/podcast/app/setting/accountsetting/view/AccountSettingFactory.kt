/*
 * Builds the presenter for the account settings screen and fills the screen's item list.
 * createPresenter makes the view and wraps it in an AccountPresenter. It then adds four rows whose
 * clicks call presenter actions, and hands three of them to the view so the user's values can
 * later be shown in them.
 */
package io.belvinor.android.podcast.app.setting.accountsetting.view

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.account.presenter.AccountPresenter
import io.belvinor.android.podcast.app.account.view.AccountActions
import io.belvinor.android.podcast.app.account.view.AccountView
import io.belvinor.android.podcast.app.binding.ActivityAccountSettingBinding
import io.belvinor.android.podcast.app.setting.index.view.item.ItemBuilder
import io.belvinor.android.podcast.app.setting.index.view.item.ItemView
import io.belvinor.android.podcast.app.setting.index.view.item.createItem
import io.belvinor.android.podcast.utils.rxbinding.getContext

class AccountSettingFactory {
  private fun ActivityAccountSettingBinding.addItem(
    builder: ItemBuilder.() -> Unit
  ): ItemView {
    // Each item is appended to the binding's items container, so rows appear in the order they are
    // built.
    return createItem(getContext(), builder).apply {
      items.addView(root)
    }
  }

  private fun bindItems(
    binding: ActivityAccountSettingBinding,
    view: AccountView,
    action: AccountActions
  ) {
    // 手机号码
    val phoneItem = binding.addItem {
      iconRes = R.drawable.ic_settings_personal_mobile
      titleRes = R.string.phone_number
      clickListener = { action.openAccountSettings() }
    }
    // Each of these calls stores the item in the view, and showUser later writes its value there.
    view.showItem(phoneItem)
    // 微信
    val wechatItem = binding.addItem {
      iconRes = R.drawable.ic_settings_personal_wechat_account
      titleRes = R.string.wechat
      clickListener = {
        action.bindAccount()
      }
    }
    view.showItemDialog(wechatItem)
    // 即刻
    val jikeItem = binding.addItem {
      iconRes = R.drawable.ic_settings_personal_jike_account
      titleRes = R.string.jike
      clickListener = { action.bindJikeAccount() }
    }
    view.showLoginItem(jikeItem)
    // 更多
    binding.addItem {
      iconRes = R.drawable.ic_settings_personal_more
      titleRes = R.string.more
      clickListener = { action.openMoreSettings() }
    }
  }

  fun createPresenter(
    binding: ActivityAccountSettingBinding
  ): AccountActions {
    val view = AccountSettingViewImpl(binding)
    val presenter = AccountPresenter(view)
    // Items are bound after the presenter exists because their click listeners call into it.
    bindItems(binding, view, presenter)
    return presenter
  }
}
