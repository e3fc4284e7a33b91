package io.belvinor.android.podcast.player.remote.ffcache;

import com.google.android.exoplayer2.offline.z;

import f.d.a.a.i1;
import f.d.a.a.x2.p0.e_2;
import f.d.a.a.x2.p0.l_2;
import f.d.a.a.x2.s;
import f.d.a.a.y2.g0;
import f.d.a.a.y2.g_2;
import f.d.a.a.y2.i0;
import f.d.a.a.y2.s0;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Caches one media item through a cache writer, cancelling itself once more than maxBytes are
 * cached.
 */
public class FfCacheDownloader implements z {
    private final Executor executor;
    private final s dataSpec;
    private final e_2 cache;
    private final l_2 cacheWriter;
    private final g0 priorityTaskManager;
    private final long maxBytes;
    private volatile i0<Void, IOException> downloadTask;
    private volatile boolean cancelled;
    private z.a progressListener;

    public FfCacheDownloader(i1 mediaItem, e_2.c_2 cacheDataSourceFactory, Executor executor, long maxBytes) {
        this.executor = g_2.e(executor);
        g_2.e(mediaItem.c);
        this.dataSpec =
                new s.b_2().i(mediaItem.c.a).f(mediaItem.c.f_4).b(4).a();

        this.cache = cacheDataSourceFactory.c();
        l_2.a listener = (requestLength, bytesCached, newBytesCached) -> onCacheProgress(requestLength, bytesCached, newBytesCached);
        this.cacheWriter = new l_2(
                this.cache,
                this.dataSpec,
                null, listener
        );
        this.priorityTaskManager = cacheDataSourceFactory.h();
        this.maxBytes = maxBytes;
    }


    /**
     * Percent is bytesCached / requestLength * 100, e.g. 500 of 2000 gives 25.0; a length of 0
     * also reports -1 so it never divides by zero.
     */
    private void notifyProgress(long requestLength, long bytesCached, long newBytesCached) {
        z.a listener = this.progressListener;
        if (listener == null) {
            return;
        }
        // A request length of -1 means the length is unknown.
        listener.onProgress(
                requestLength,
                bytesCached,
                requestLength == -1L || requestLength == 0
                        ? -1.0f
                        : (bytesCached * 100f / requestLength));
    }

    private void onCacheProgress(long requestLength, long bytesCached, long newBytesCached) {
        // The check runs after bytes are already cached, so the cache can end above maxBytes; e.g.
        // a limit of 1000 with a report of 1200 cancels at 1200. Progress is still reported for
        // that update.
        if (bytesCached > maxBytes) {
            cancel();
        }
        notifyProgress(requestLength, bytesCached, newBytesCached);
    }

    @Override
    public void a(z.a listener) throws IOException, InterruptedException {
        this.progressListener = listener;
        // Stored in the field before it runs, so a cancel() from another thread or from the
        // progress callback can reach it.
        downloadTask = new i0<Void, IOException>() {
            @Override
            protected void c() {
                cacheWriter.b();
            }

            @Override
            protected Void d() throws IOException {
                cacheWriter.a();
                return null;
            }
        };

        boolean finished = false;
        // -1000 is the priority this download registers with.
        if (priorityTaskManager != null) {
            priorityTaskManager.a(-1000);
        }
        // Every a(-1000) above is matched by d(-1000) in finally, whatever way the loop ends.
        try {
            // cancelled is checked before every pass, so a cancel stops any further retry.
            while (!finished && !cancelled) {
                if (priorityTaskManager != null) {
                    // Wait for any other thread with higher priority to finish its job.
                    priorityTaskManager.b(-1000);
                }
                // The same task object is submitted again on each retry.
                executor.execute(downloadTask);
                try {
                    downloadTask.get();
                    finished = true;
                } catch (ExecutionException e) {
                    Throwable cause = g_2.e(e.getCause());
                    if (cause instanceof g0.a) {
                        // The next loop iteration will ensure the DownloadTask is re-executed.
                    } else if (cause instanceof IOException) {
                        throw (IOException) cause;
                    } else {
                        // Rethrows any other cause unchecked.
                        s0.H0(cause);
                    }
                }
            }
        } finally {
            downloadTask.a();
            if (priorityTaskManager != null) {
                priorityTaskManager.d(-1000);
            }
        }
    }

    @Override
    public void cancel() {
        // The flag is set first so the loop cannot start a new pass after the running task is
        // cancelled.
        this.cancelled = true;
        i0<Void, IOException> downloadTask = this.downloadTask;
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    @Override
    public void remove() {
        // Uses the same dataSpec as the download, so it targets the content this downloader wrote.
        this.cache.q().j(cache.r().a(dataSpec));
    }
}
