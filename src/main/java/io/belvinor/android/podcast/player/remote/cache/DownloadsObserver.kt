/*
 * Runs the blocking index read on a dedicated HandlerThread and delivers the list on the main
 * thread as a Single.
 */
package io.belvinor.android.podcast.player.remote.cache

import android.os.HandlerThread
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

object DownloadsObserver {

    private val downloadThread = HandlerThread("ExoPlayer:DownloadManager")

    fun observeDownloads(manager: DownloadManager): Single<MutableList<Download>> {
        // The thread starts on first use; once it is alive, later calls skip the start.
        if (downloadThread.isAlive.not()) downloadThread.start()
        return Single
            .create<MutableList<Download>> { loadDownloads(manager, it) }
            .subscribeOn(AndroidSchedulers.from(downloadThread.looper)).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits one list per subscription; a throw while reading becomes the Single's error through
     * Single.create.
     */
    private fun loadDownloads(manager: DownloadManager, emitter: SingleEmitter<MutableList<Download>>) {
        getDownloads(manager)
            .also { emitter.onSuccess(it) }
    }
}
