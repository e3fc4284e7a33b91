package io.belvinor.android.podcast.app.start

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part of the Weibo SDK's native library (`sharewind`), which only an Android device
 * loads: the SDK's sign-on class loads nothing as it is set up, and its native call returns
 * nothing. The visitor sign-in that the SDK would post with it goes to Weibo's own server, which
 * no run reaches: it gets no answer, as on a device that is offline, and the SDK goes on without
 * it. Registered for every test in robolectric.properties.
 */
@Implements(className = "com.weibo.ssosdk.WeiboSsoSdk", isInAndroidSdk = false)
class HostWeiboSsoSdk {

    companion object {
        @JvmStatic
        @Implementation
        fun __staticInitializer__() = Unit
    }

    @Implementation
    protected fun riseWind(
        appKey: String?, packageName: String?, sub: String?, mfp: String?, from: String?, oldWm: String?,
        wm: String?, smid: String?, subSdk: String?, extra: String?, type: Int, count: Int,
    ): String? = null

    @Implementation
    protected fun do_post(body: String?): String? = null
}
