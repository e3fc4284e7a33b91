/*
 * Resolves player cache directories under the app's external storage, creating each one on first
 * use, and clears one of them.
 */
package player.cache

import android.content.Context
import java.io.File

/**
 * 播放器缓存管理文件
 */

/**
 * 获得播放器缓存文件夹
 */
fun Context.getPlayerCacheDir(onGetParentFail: (path: String) -> Unit): File {
    val parent = getExternalFilesDir(null)
    return File(parent, "player_cache").apply {
        if (!exists()) {
            mkdirs()
        }
    }.also {
        // getExternalFilesDir returns null when external storage is unavailable. File then
        // resolves the relative child name alone, and the callback receives that fallback's
        // absolute path.
        if (parent == null) {
            onGetParentFail(it.absolutePath)
        }
    }
}


/**
 * 封面缓存文件夹
 */
fun Context.getFirstFrameCacheDir() =
    File(externalCacheDir, "player_first_frame_cache_1").apply {
        if (!exists()) mkdirs()
    }


/**
 * 最近播放缓存文件夹
 */
fun Context.getRecentPlayCacheDir() =
    File(externalCacheDir, "player_recent_play_cache_1").apply {
        if (!exists()) mkdirs()
    }

/**
 * 清空播放器缓存
 */
fun Context.clearPlayerCache() {
    val dir = File(externalCacheDir, "player_cache")
    if (dir.exists()) {
        dir.deleteRecursively()
    }
}
