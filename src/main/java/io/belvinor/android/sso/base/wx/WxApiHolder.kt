/*
 * Holds one process-wide WeChat API built from the WX_APPID manifest meta-data; init must run
 * before wxApi or openId are read, and each call rebuilds both.
 */
package io.belvinor.android.sso.base.wx

import android.content.Context
import android.content.pm.PackageManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxApiHolder {
    lateinit var wxApi: IWXAPI
        private set
    lateinit var openId: String
        private set

    fun init(context: Context) {
        // A missing WX_APPID entry falls back to an empty id.
        this.openId =
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData
                .getString("WX_APPID") ?: ""
        this.wxApi =
            WXAPIFactory.createWXAPI(context.applicationContext, openId, true)
        wxApi.registerApp(openId)
    }
}
