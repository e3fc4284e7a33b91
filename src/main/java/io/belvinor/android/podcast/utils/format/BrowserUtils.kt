/*
 * Starts outside activities for URLs and searches, each through an ACTION_VIEW intent built from a
 * parsed string. openUrl and openUrlWithChooser first check that some activity resolves the intent
 * and log an error otherwise. openUriOrToast starts the intent at once and turns any failure into
 * a toast. The two search methods start their intent with no check at all.
 */
package io.belvinor.android.podcast.utils.format

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.log.Logger2

object BrowserUtils {

    fun openUrl(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Without this check, startActivity would throw ActivityNotFoundException when nothing can
        // handle the URL.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Logger2.error("can't find activity for url $url")
        }
    }

    fun openUrlWithChooser(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(context.packageManager) != null) {
            // The resolve check above runs on the plain intent, and the chooser wraps it only
            // after a handler is known to exist.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器打开"))
        } else {
            Logger2.error("can't find activity for url $url")
        }
    }

    fun openUriOrToast(context: Context, uri: String, @StringRes id: Int = R.string.utils_not_install_app) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.showToast(id)
        } catch (e: Exception) {
            context.showToast("打开出错")
        }
    }

    fun canHandleUri(context: Context, uri: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        return intent.resolveActivity(context.packageManager) != null
    }

    fun searchMagi(context: Context, content: String) {
        // Uri.encode escapes the search text so that spaces and symbols stay inside the q
        // parameter.
        val uri = Uri.parse("https://magi.com/search?q=${Uri.encode(content)}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

    fun searchBaike(context: Context, content: String) {
        val uri = Uri.parse("https://www.baike.com/wiki/${Uri.encode(content)}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }
}
