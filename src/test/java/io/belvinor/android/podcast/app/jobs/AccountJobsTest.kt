package io.belvinor.android.podcast.app.jobs

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.podcast.cosmos.R
import android.app.Activity
import android.view.View
import androidx.emoji2.text.EmojiCompat
import io.belvinor.android.jike.sso.checksum.Checksum
import io.belvinor.android.podcast.app.account.password.view.LoginWithPasswordActivity
import io.belvinor.android.podcast.app.account.wechat.view.WechatLoginActivity
import io.belvinor.android.podcast.app.agreement.view.AgreementActivity
import io.belvinor.android.podcast.app.setting.index.view.SettingActivity
import app.network.NetworkManager
import io.belvinor.android.podcast.app.singleton.diff.NetworkInitializer
import io.belvinor.android.podcast.app.start.AppHost
import network.service.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.startRouter
import io.belvinor.android.podcast.utils.R as UtilsR

/** The account jobs after the first login, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
        const val NICKNAME_PHONE = "13900007878" // a new user who renames themself
    }

    @Test
    fun logoutFromSettingsAsksThenSignsTheUserOut() {
        AppHost.loginByPhone("13800000002")
        val settings = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))!!
        settings.findViewById<TextView>(R.id.tvLogout).performClick()
        AppHost.idle()
        val ask = AppHost.dialog()!!
        assertEquals("Log out?", ask.findViewById<TextView>(android.R.id.message).text.toString())
        ask.findViewById<TextView>(android.R.id.button1).performClick()
        AppHost.waitFor("logged out") { !ServiceLocator.account.isLogin() }
    }

    @Test
    fun rebindWechatLinkPromptsAndTellsWhenWechatIsMissing() {
        AppHost.loginByPhone("13800000002")
        // the link as a page of the app opens it (a web page, a notice)
        val page = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))!!
        page.startRouter("cosmos://action.cos/auth/rebindWechat")
        AppHost.idle()
        val prompt = AppHost.dialog()!!
        assertEquals("Link your WeChat account so you can log in with WeChat next time.", prompt.findViewById<TextView>(android.R.id.message).text.toString())
        prompt.findViewById<TextView>(android.R.id.button1).performClick()
        // no WeChat on this device: the user is told so
        AppHost.waitFor("told WeChat is missing") {
            AppHost.dialog()?.findViewById<TextView>(android.R.id.message)?.text.toString() == "WeChat is not installed"
        }
    }

    @Test
    fun hiddenPasswordLoginSignsInWithEmailAndPassword() {
        AppHost.start()
        AppHost.dialog()!!.findViewById<TextView>(UtilsR.id.tvAgree).performClick()
        AppHost.idle()
        val wechat = AppHost.follow(null) ?: AppHost.current()!!
        wechat.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        wechat.findViewById<TextView>(R.id.tvUseSmsLogin).performClick()
        AppHost.idle()
        val sms = AppHost.follow(wechat)!!
        sms.findViewById<EditText>(R.id.etPhoneNumber).setText("52202")
        repeat(5) { sms.findViewById<TextView>(R.id.tvTitle).performClick() }
        AppHost.idle()
        val page = AppHost.follow(sms)
        assertTrue("${page?.javaClass}", page is LoginWithPasswordActivity)
        page!!.findViewById<EditText>(R.id.etUsername).setText("mira@example.com")
        page.findViewById<EditText>(R.id.etPassword).setText("mira-pass")
        page.findViewById<TextView>(R.id.btnLogin).performClick()
        AppHost.waitFor("login") { ServiceLocator.account.isLogin() }
        assertTrue(ServiceLocator.account.isSelf("u1"))
    }

    /** The server refuses the session and its refresh: the user is signed out onto the login page. */
    @Test
    fun failedTokenRefreshEndsOnTheLoginPage() {
        // the network client as this process's start sets it up: the host's JVM keeps the first
        // test's (whose set-up may be a plain one, without the app's refresh listener); put back after
        val field = NetworkManager.defaultClient.javaClass.getDeclaredField("clientConfig").apply { isAccessible = true }
        val kept = field.get(NetworkManager.defaultClient)
        field.set(NetworkManager.defaultClient, null)
        try {
            NetworkInitializer.init(RuntimeEnvironment.getApplication())
            AppHost.loginByPhone("13800000001")
            var top = AppHost.open("cosmos://page.cos/discover")
            AppHost.server.revokeTokens("u1")
            top!!.startRouter("cosmos://page.cos/podcast/p1")
            // as on a fresh start, the agreement shows over the login page
            AppHost.waitFor("signed out") { top = AppHost.follow(top) ?: AppHost.current(); top is AgreementActivity }
            AppHost.dialog()!!.findViewById<TextView>(UtilsR.id.tvAgree).performClick()
            AppHost.idle()
            val login = AppHost.follow(null) ?: AppHost.current()
            assertTrue("${login?.javaClass}", login is WechatLoginActivity)
            assertTrue(!ServiceLocator.account.isLogin())
        } finally {
            field.set(NetworkManager.defaultClient, kept)
        }
    }

    /** The Jike app's reply reaches the SSO entry; the account is bound with its code. */
    @Test
    fun jikeReplyBindsTheAccount() {
        AppHost.loginByPhone("13800000002")
        val account: Activity = AppHost.open("cosmos://page.cos/accountSettings")!!
        val jike = "com.ruguoapp.jike"
        val reply = Intent().setClassName(account, "io.belvinor.android.jike.sso.stub.jkapi.JkEntryActivity")
            .putExtra("_jkapi_app_package", jike)
            .putExtra("_jkapi_command_type", 2)
            .putExtra("_jkapi_checksum", Checksum.buildChecksum(null, 2, jike))
            .putExtra("_jkapi_sendauth_resp_code", "jk-2002")
        AppHost.follow(AppHost.launch(reply))
        AppHost.waitFor("bound on the server") {
            AppHost.server.table("users").any { it.get("uid").asString == "u2" && it.get("jikeId")?.asString == "jk-2002" }
        }
        AppHost.waitFor("shown") { AppHost.describe(account).contains("\"Jike user\"") }
        // the bound Jike row unbinds it, once confirmed
        fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        (views(account.window.decorView).first { it is TextView && it.text.toString() == "Jike user" }.parent as View).performClick()
        AppHost.idle()
        AppHost.dialog()!!.findViewById<TextView>(android.R.id.button1).performClick()
        AppHost.waitFor("unbound") {
            AppHost.server.table("users").any { it.get("uid").asString == "u2" && !it.has("jikeId") } && !AppHost.describe(account).contains("\"Jike user\"")
        }
    }

    /** Typed one character at a time, a nickname stops at 12 (an emoji counts one), as the counter shows. */
    @Test
    fun nicknameOverTwelveCharactersIsRefused() {
        AppHost.loginByPhone(NICKNAME_PHONE)
        val page = AppHost.open("cosmos://page.cos/profileEdit")!!
        // EmojiCompat loads the device's emoji font in the background
        AppHost.waitFor("emoji font") { runCatching { EmojiCompat.get().loadState }.getOrNull() == EmojiCompat.LOAD_STATE_SUCCEEDED }
        page.findViewById<View>(R.id.vNickname).performClick()
        AppHost.idle()
        val dialog = AppHost.dialog()!!
        val field = dialog.findViewById<EditText>(R.id.etNickname)
        field.setText("")
        val typed = "Radio \uD83D\uDE00 nightlife"
        var i = 0
        while (i < typed.length) {
            val next = i + Character.charCount(typed.codePointAt(i))
            field.text.append(typed, i, next)
            i = next
        }
        assertEquals("Radio \uD83D\uDE00 nigh", field.text.toString())
        assertEquals("12/12", dialog.findViewById<TextView>(R.id.tvCount).text.toString())
        dialog.findViewById<TextView>(R.id.tvConfirm).performClick()
        page.findViewById<TextView>(R.id.tvSave).performClick()
        AppHost.waitFor("saved") {
            AppHost.server.table("users").any { it.get("mobilePhoneNumber")?.asString == NICKNAME_PHONE && it.get("nickname").asString == "Radio \uD83D\uDE00 nigh" }
        }
    }
}
