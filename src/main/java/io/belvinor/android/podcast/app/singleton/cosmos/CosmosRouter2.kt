/*
 * Opens a route through Router and handles only failure: a hierarchical URI whose scheme is not
 * cosmos is retried as the in-app web page, and anything else shows an unsupported-scheme toast
 * only when showTip is set.
 */
package io.belvinor.android.podcast.app.singleton.cosmos

import android.content.Context
import android.net.Uri
import app.podcast.cosmos.R
import app.uri.callback.ResponseListener
import app.uri.model.UriResponse
import router.startRouter
import io.belvinor.android.podcast.utils.format.ToastUtils

/**
 * 打开一个路由
 */
fun Context.openUrl(path: String, showTip: Boolean = false) =
  startRouter(this, path, object : ResponseListener {
    override fun onSuccess(response: UriResponse) {
    }

    override fun onFailure(response: UriResponse) {
      val uri = Uri.parse(path)
      if (uri.isHierarchical && uri.scheme != "cosmos") {
        // 直接打开外链
        startRouter(this@openUrl, path.webUrl())
      } else {
        if (showTip) {
          ToastUtils.showToast(
            this@openUrl,
            R.string.schema_not_support_tips,
          )
        }
      }
    }
  })
