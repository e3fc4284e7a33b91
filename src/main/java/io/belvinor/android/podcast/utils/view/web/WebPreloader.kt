/*
 * Loads a URL in a hidden, throwaway WebView placed in the activity's root layout, then removes
 * that WebView five seconds later. Nothing happens if the content view's first child is not a
 * ViewGroup. runCatching swallows failures both during setup and during removal.
 */
package io.belvinor.android.podcast.utils.view.web

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

fun Activity.preloadUrl(url: String) {
    runCatching {
        val content = findViewById<View>(android.R.id.content)
        (content as? ViewGroup)?.getChildAt(0)?.let { root ->
            (root as? ViewGroup)?.let { parent ->
                val webView = WebView(this)
                // Inserted behind the existing children. It is full width and 1 pixel high.
                parent.addView(webView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
                webView.visibility = View.INVISIBLE
                webView.loadUrl(url)

                val remove = Runnable {
                    runCatching {
                        // Once the activity is finishing, the WebView is left in place rather than
                        // removed.
                        if (!isFinishing) {
                            parent.removeView(webView)
                        }
                    }
                }
                parent.postDelayed(remove, 5_000L)
            }
        }
    }
}
