/*
 * Reads the Weibo app ID and redirect URL from manifest meta-data and registers a shared API
 * instance, which stays unset until register runs.
 */
package io.belvinor.android.sso.base.weibo

import android.content.Context
import android.content.pm.PackageManager
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory

object WeiboApiHolder {

    /**
     * Reading this before register throws, because lateinit has no default value.
     */
    lateinit var wbApi: IWBAPI
        private set

    private fun readMetaData(context: Context, key: String) = context.applicationContext
        .packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData
        .getString(key)

    /**
     * A missing ID becomes an empty string, and substring(2) then throws.
     */
    fun register(context: Context) {
        // the meta-data value carries a two-character prefix before the App ID
        val appId = readMetaData(context, "WEIBO_APPID")
            .orEmpty()
            .substring(2)
        val redirectUrl = readMetaData(context, "WEIBO_REDIRECT_URL").orEmpty()

        // init wbapi
        val authInfo = AuthInfo(context,
            appId,
            redirectUrl,
            "follow_app_official_microblog")
        wbApi = WBAPIFactory.createWBAPI(context)
        wbApi.registerApp(context, authInfo)
    }
}
