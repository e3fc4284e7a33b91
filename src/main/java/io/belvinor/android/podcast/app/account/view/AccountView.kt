package io.belvinor.android.podcast.app.account.view

import android.content.Context
import io.belvinor.android.podcast.app.setting.index.view.item.ItemView
import io.belvinor.android.podcast.remote.model.User

/**
 * The view invokes the callbacks given to requestWechatCode, confirmUnbindWechat and
 * confirmUnbindJike; the presenter runs its follow-up requests inside them.
 */
interface AccountView {
    fun showUser(user: User)
    fun requestWechatCode(onCode: (String) -> Unit)
    fun showCannotUnbindWechat()
    fun confirmUnbindWechat(doUnbind: () -> Unit)
    fun showUrl(url: String)
    fun openAccountSetting()
    fun showItem(item: ItemView)
    fun confirmUnbindJike(doUnbind: () -> Unit)
    fun showItemDialog(item: ItemView)
    val context: Context
    fun showLoginItem(item: ItemView)
}
