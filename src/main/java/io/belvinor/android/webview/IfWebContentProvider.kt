/*
 * Sets a per-process WebView data directory suffix when the process starts, since content
 * providers are created early in process startup. On API 28 and above, any process whose name
 * differs from the package name uses its process name as the suffix. The main process keeps the
 * default directory. The provider serves no data.
 */
package io.belvinor.android.webview

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.webkit.WebView
import app.connectivity.getProcessName

/**
 * 用于设置 WebView 的 dataDirectorySuffix。
 */
class IfWebContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context?.let {
                it.getProcessName()
            }?.let { suffix ->
                if (context?.applicationContext?.packageName != suffix) {
                    // setDataDirectorySuffix throws if WebView was already used in this process,
                    // and any such exception is swallowed.
                    runCatching {
                        WebView.setDataDirectorySuffix(suffix)
                    }
                }
            }
        }

        return true
    }

    /**
     * None of the data methods do anything; they return null or -1.
     */
    override fun insert(p0: Uri, p1: ContentValues?): Uri? {
        return null
    }

    override fun query(p0: Uri, p1: Array<out String>?, p2: String?, p3: Array<out String>?, p4: String?): Cursor? {
        return null
    }

    override fun update(p0: Uri, p1: ContentValues?, p2: String?, p3: Array<out String>?): Int {
        return -1
    }

    override fun getType(p0: Uri): String? {
        return null
    }

    override fun delete(p0: Uri, p1: String?, p2: Array<out String>?): Int {
        return -1
    }
}
