package io.belvinor.android.sso.share

import android.app.Application
import androidx.fragment.app.FragmentActivity
import io.belvinor.android.sso.share.core.AppNotInstalledError
import io.belvinor.android.sso.share.core.ShareLauncher
import io.belvinor.android.sso.share.core.ShareListener
import io.belvinor.android.sso.share.core.SharePlatformError
import io.belvinor.android.sso.share.wx.WxMiniAppShare
import io.belvinor.android.sso.share.wx.WxShareContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sharing to WeChat on a device without the WeChat app reports that it is not installed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WechatShareTest {

    @Test
    fun shareWithoutWechatReportsAppNotInstalled() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val outcomes = mutableListOf<Any>()
        val listener = object : ShareListener {
            override fun onError(error: SharePlatformError) { outcomes += error }
            override fun onCancel() { outcomes += "cancel" }
            override fun onSuccess() { outcomes += "success" }
        }

        ShareLauncher.share(activity, WxMiniAppShare, WxShareContent.LinkContent("The Lighthouse Keeper", "A keeper who never slept.", "cosmos://page.cos/episode/e1", null), listener)

        assertEquals(1, outcomes.size)
        assertTrue(outcomes[0].toString(), outcomes[0] is AppNotInstalledError)
    }
}
