/*
 * Connects a WebView file chooser to an activity. start stores the ValueCallback in a static field
 * and launches this activity with the chooser intent, which is reissued as an open-document pick.
 * The picked URI gets a persisted grant where possible. The result is then parsed and handed to
 * the callback, and the activity finishes.
 */
package io.belvinor.android.webview.page

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.appcompat.app.AppCompatActivity

/**
 * 用于选择文件
 */
class FileValueCallbackActivity : AppCompatActivity() {

    private fun launchPick() {
        // A missing intent extra or a failed launch reports null to the callback at once, so the
        // page is not left waiting.
        intent.getParcelableExtra<Intent>("data")?.let {
            try {
                it.action = Intent.ACTION_OPEN_DOCUMENT
                // The request code is the intent's hash; onActivityResult does not check it.
                startActivityForResult(it, it.hashCode())
            } catch (e: Exception) {
                callback?.onReceiveValue(null)
                finish()
            }
        } ?: run {
            callback?.onReceiveValue(null)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchPick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val resolver = applicationContext.contentResolver
        data?.data?.let {
            try {
                resolver.takePersistableUriPermission(
                    it,
                    (data?.flags ?: 0) and
                        (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                )
            } catch (e: SecurityException) {
            }
        }

        // A cancelled pick passes whatever parseResult returns for it to the callback.
        callback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

    companion object {
        /**
         * Only one callback is held at a time, so a second start replaces the first.
         */
        private var callback: ValueCallback<Array<Uri>>? = null

        fun setCallback(callback: ValueCallback<Array<Uri>>?) {
            this.callback = callback
        }

        fun start(context: Context, data: Intent, valueCallback: ValueCallback<Array<Uri>>) {
            setCallback(valueCallback)
            context.startActivity(
                Intent(context, FileValueCallbackActivity::class.java).apply {
                    putExtra("data", data)
                }
            )
        }
    }
}
