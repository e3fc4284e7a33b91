package io.belvinor.android.podcast.app.singleton.router.page

import android.net.Uri
import app.uri.router.PathHandler
import app.uri.router.UriPrefixHandler
import io.belvinor.android.podcast.app.account.password.view.LoginWithPasswordActivity
import io.belvinor.android.podcast.app.account.sms.index.view.SmsLoginActivity
import io.belvinor.android.podcast.app.debug.main.view.DebugActivity
import io.belvinor.android.podcast.app.listpage.user.view.UserListActivity
import io.belvinor.android.podcast.app.setting.about.view.AboutActivity
import io.belvinor.android.podcast.app.setting.accountsetting.moresetting.view.MoreAccountSettingActivity

/**
 * In-app pages under internal://page.cos.
 */
class PageRouter : UriPrefixHandler(Uri.parse("internal://page.cos")) {

  init {
    addPath("login_with_sms", LoginWithSmsRoute)
    addPath("login_with_password", LoginWithPasswordRoute)
    addPath("moreAccountSetting", MoreAccountSettingRoute)
    addPath("about", AboutRoute)
    addPath("debug", DebugRoute)
    addPath("likeList", LikeListRoute)
  }

  internal object LoginWithSmsRoute : (PathHandler) -> Unit by { path ->
    path.setActivity(SmsLoginActivity::class.java)
  }

  internal object LoginWithPasswordRoute : (PathHandler) -> Unit by { path ->
    path.setActivity(LoginWithPasswordActivity::class.java)
  }

  internal object MoreAccountSettingRoute : (PathHandler) -> Unit by { path ->
    path.setActivity(MoreAccountSettingActivity::class.java)
  }

  internal object AboutRoute : (PathHandler) -> Unit by { path ->
    path.setActivity(AboutActivity::class.java)
  }

  /** Opened by settingsUrl. */
  internal object DebugRoute : (PathHandler) -> Unit by { path ->
    path.setActivity(DebugActivity::class.java)
  }

  /** Likers of a pick or comment; the "type" and "third_person" extras come from the query. */
  internal object LikeListRoute : (PathHandler) -> Unit by { path ->
    path.setActivity(UserListActivity::class.java)
  }
}
