/*
 * Implements the account screen's view on top of the layout binding. The factory fills the three
 * row references through showItem, showItemDialog and showLoginItem. showUser then writes the
 * phone number, WeChat nickname and Jike nickname into them. The other methods open router links,
 * show notice or confirmation dialogs through showBuilderSafely, and start the WeChat login flow
 * for binding.
 */
package io.belvinor.android.podcast.app.setting.accountsetting.view

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.account.view.AccountView
import io.belvinor.android.podcast.app.binding.ActivityAccountSettingBinding
import io.belvinor.android.podcast.app.login.contract.appendBindParams
import io.belvinor.android.podcast.app.login.wechat.presenter.WechatLoginHelper
import io.belvinor.android.podcast.app.setting.index.view.item.ItemView
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.dialog.showBuilderSafely
import router.startRouter

class AccountSettingViewImpl(
  private val binding: ActivityAccountSettingBinding
) : AccountView {

  /**
   * These stay null until the factory registers the rows, and showUser skips any that are still
   * null.
   */
  var phoneItem: ItemView? = null
    private set
  var wechatItem: ItemView? = null
    private set
  var jikeItem: ItemView? = null
    private set

  override val context: Context
    get() = binding.getContext()

  override fun showUser(user: User) {
    // A missing value at any level of the chain falls back to the same fixed placeholder text.
    phoneItem?.bindValue(user.phoneNumber?.mobilePhoneNumber ?: "未绑定")
    wechatItem?.bindValue(user.wechatUserInfo?.nickName ?: "未绑定")
    jikeItem?.bindValue(user.jikeUserInfo?.nickname ?: "未绑定")
  }

  override fun showUrl(path: String) {
    startRouter(binding.getContext(), path)
  }

  override fun openAccountSetting() {
    // appendBindParams adds the bind parameters to the fixed SMS login link before it is routed.
    val link = "internal://page.cos/login_with_sms".appendBindParams()
    startRouter(binding.getContext(), link)
  }

  override fun showCannotUnbindWechat() {
    val alert = AlertDialog.Builder(binding.getContext())
      .setMessage("微信是当前帐号唯一的登录方式，无法解绑")
      .setPositiveButton(R.string.i_know) { di, _ -> di.dismiss() }
      .setCancelable(true)
    showBuilderSafely(alert)
  }

  override fun confirmUnbindWechat(doUnbind: () -> Unit) {
    AlertDialog.Builder(binding.getContext())
      .setMessage("如果解绑微信将无法继续使用它登录小宇宙，确定解绑吗？")
      .setPositiveButton("确定解绑") { dialog, _ ->
        doUnbind()
        dialog.dismiss()
      }
      .setNegativeButton("取消") { dialog, _ ->
        dialog.dismiss()
      }
      .setCancelable(true)
      .run { showBuilderSafely(this) }
  }

  override fun confirmUnbindJike(doUnbind: () -> Unit) {
    val alert = AlertDialog.Builder(binding.getContext())
      .setTitle("确定要解除即刻绑定吗？")
      .setMessage("解绑后，即刻个人主页将不会再显示你最近收听的单集")
      .setPositiveButton("解绑") { di, _ ->
        doUnbind()
        di.dismiss()
      }
      .setNegativeButton("取消") { di, _ ->
        di.dismiss()
      }
      .setCancelable(true)
    showBuilderSafely(alert)
  }

  override fun requestWechatCode(onWechatAuthorize: (String) -> Unit) {
    // Without an activity the method returns early and the callback is never called.
    val context = binding.getActivity() ?: return
    WechatLoginHelper.loginWithWechat(
      context as AppCompatActivity,
      onSuccess = onWechatAuthorize,
      onFail = {
        if (it) {
          ToastUtils.showToast(context, "绑定失败，未安装微信")
        } else {
          ToastUtils.showToast(context, "绑定微信失败, 请稍候重试")
        }
      }
    ) {
    }
  }

  /**
   * These three setters only store the item and do not change what it displays.
   */
  override fun showItem(item: ItemView) {
    phoneItem = item
  }

  override fun showItemDialog(item: ItemView) {
    wechatItem = item
  }

  override fun showLoginItem(item: ItemView) {
    jikeItem = item
  }
}
