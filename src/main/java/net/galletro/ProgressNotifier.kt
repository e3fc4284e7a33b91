/*
 * Turns byte counts from the progress bodies into percentages and sends them to every listener
 * registered under the matching tag, across all inner maps. Each callback is queued through
 * NetworkManager.runDelayed and is dropped if the listener reports cancellation when the callback
 * runs.
 */
package net.galletro

import app.network.NetworkManager
import java.util.concurrent.ConcurrentHashMap

/**
 * 进度通知分发器
 */
object ProgressNotifier : ProgressUpdater {
    /**
     * 进度通知监听器<br></br>
     * 内层 Map: [请求标识, 监听器]
     */
    private val listeners: ConcurrentHashMap<Any, ConcurrentHashMap<Any, ProgressListener>> = ConcurrentHashMap()

    private fun dispatch(tag: Any, bytesTransferred: Long, contentLength: Long, isUpload: Boolean) {
        // Counts above the total are ignored, so with an unknown length of -1 every report is
        // skipped while the count is positive. Otherwise 200 of 800 bytes gives 25.
        if (contentLength < bytesTransferred) {
            return
        }
        //当传入进度有误时，强行修改百分百的值
        val percent: Int = if (contentLength > 0) (100L * bytesTransferred / contentLength).toInt() else 100
        for (map in listeners.values) {
            val listener = map[tag]
            if (listener != null) {
                // At 100 percent the listener is removed from its map, but the captured reference
                // still receives this final callback.
                if (percent == 100) {
                    map.remove(tag)
                }
                NetworkManager.runDelayed {
                    if (listener.isCancelled()) {
                        return@runDelayed
                    }
                    if (isUpload) {
                        listener.onUpload(tag, percent)
                    } else {
                        listener.onDownload(tag, percent)
                    }
                }
            }
        }
    }

    override fun onUploadProgress(tag: Any, bytesWritten: Long, contentLength: Long) {
        dispatch(tag, bytesWritten, contentLength, true)
    }

    override fun onDownloadProgress(tag: Any, bytesRead: Long, contentLength: Long) {
        dispatch(tag, bytesRead, contentLength, false)
    }
}
