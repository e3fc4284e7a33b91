package io.belvinor.android.podcast.player.remote.cache

import android.os.HandlerThread
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import h.b.s
import h.b.t
import h.b.x.c.a

object DownloadsObserver {

    /**
     * One thread is shared by all calls; it starts on the first observeDownloads call and is never
     * stopped.
     */
    private val downloadThread = HandlerThread("ExoPlayer:DownloadManager")

    fun observeDownloads(manager: DownloadManager): s<MutableList<Download>> {
        if (downloadThread.isAlive.not()) downloadThread.start()
        return s
            .e<MutableList<Download>> { loadDownloads(manager, it) }
            .F(a.a(downloadThread.looper)).x(a.c())
    }

    /**
     * Each subscription reads the whole index once and passes that list to the emitter.
     */
    private fun loadDownloads(manager: DownloadManager, emitter: t<MutableList<Download>>) {
        getDownloads(manager)
            .also { emitter.a(it) }
    }
}
