/*
 * Reads the WX_APPID meta-data value from the application's info, then creates and registers a
 * shared IWXAPI with it. Each init call rebuilds both wxApi and openId, and both stay unset until
 * the first call, so every user calls init before touching wxApi.
 */
package io.belvinor.android.pay.wechat

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

internal object WxApiHolder {

    lateinit var wxApi: IWXAPI
        private set

    lateinit var openId: String
        private set

    fun init(context: Context) {
        val pm = context.packageManager
        val appInfo: ApplicationInfo = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val bundle: Bundle = appInfo.metaData
        val openId: String? = bundle.getString("WX_APPID")
        this.openId = openId.orEmpty()

        // Built with the application context rather than the context passed in, so the API does
        // not keep that activity.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, this.openId, true)
        this.wxApi = iwxapi
        iwxapi.registerApp(this.openId)
    }
}
