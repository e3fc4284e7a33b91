/*
 * Downloads one media item into an ExoPlayer cache through a CacheWriter and stops once more than
 * maxBytes are cached. download wraps the writer in a task run on the executor and blocks until it
 * ends, re-running it when a PriorityTaskManager preempts it. Each writer progress update passes
 * through onCacheProgress, which sets capReached and cancels past the cap. The
 * CancellationException that follows is swallowed, so a capped download returns normally, while
 * any other cancellation is rethrown. remove deletes the cached resource under the same cache key.
 */
package io.belvinor.android.podcast.player.remote.ffcache;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.RunnableFutureTask;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class FfCacheDownloader implements Downloader {
    private final Executor executor;
    private final DataSpec dataSpec;
    private final CacheDataSource cache;
    private final CacheWriter cacheWriter;
    private final PriorityTaskManager priorityTaskManager;
    private final long maxBytes;
    private volatile RunnableFutureTask<Void, IOException> downloadTask;
    /**
     * Once set, cancelled stops the retry loop in download from starting the task again.
     */
    private volatile boolean cancelled;
    /**
     * Set only by onCacheProgress, to tell a cap-triggered cancel apart from an outside cancel.
     */
    private volatile boolean capReached;
    private Downloader.ProgressListener progressListener;

    public FfCacheDownloader(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory, Executor executor, long maxBytes) {
        this.executor = Assertions.checkNotNull(executor);
        Assertions.checkNotNull(mediaItem.localConfiguration);
        // FLAG_ALLOW_CACHE_FRAGMENTATION lets the cache store the resource as several fragments.
        this.dataSpec =
                new DataSpec.Builder().setUri(mediaItem.localConfiguration.uri).setKey(mediaItem.localConfiguration.customCacheKey).setFlags(DataSpec.FLAG_ALLOW_CACHE_FRAGMENTATION).build();

        this.cache = cacheDataSourceFactory.createDataSourceForDownloading();
        // Routes every writer progress update through onCacheProgress so the byte cap is checked
        // each time data is written.
        CacheWriter.ProgressListener listener = (requestLength, bytesCached, newBytesCached) -> onCacheProgress(requestLength, bytesCached, newBytesCached);
        // A null temporary buffer lets CacheWriter allocate its own.
        this.cacheWriter = new CacheWriter(
                this.cache,
                this.dataSpec,
                null, listener
        );
        // The manager may be null; every use below is null-checked.
        this.priorityTaskManager = cacheDataSourceFactory.getUpstreamPriorityTaskManager();
        this.maxBytes = maxBytes;
    }


    private void notifyProgress(long requestLength, long bytesCached, long newBytesCached) {
        // The listener is read once into a local so the null check and the call use the same
        // value.
        Downloader.ProgressListener listener = this.progressListener;
        if (listener == null) {
            return;
        }
        // Percentage is bytesCached*100/requestLength: 500 of 2000 bytes gives 25.0; an unknown or
        // zero length gives PERCENTAGE_UNSET, avoiding a division by zero.
        listener.onProgress(
                requestLength,
                bytesCached,
                requestLength == C.LENGTH_UNSET || requestLength == 0
                        ? C.PERCENTAGE_UNSET
                        : (bytesCached * 100f / requestLength));
    }

    private void onCacheProgress(long requestLength, long bytesCached, long newBytesCached) {
        // The test is strictly greater: with maxBytes 1000, 1000 cached bytes continue and 1500
        // trigger the cancel. Progress is still reported after cancelling.
        if (bytesCached > maxBytes) {
            capReached = true;
            cancel();
        }
        notifyProgress(requestLength, bytesCached, newBytesCached);
    }

    @Override
    public void download(Downloader.ProgressListener listener) throws IOException, InterruptedException {
        this.progressListener = listener;
        // A new task is built on each call; cancelWork stops the writer and doWork runs it to the
        // end of the data.
        downloadTask = new RunnableFutureTask<Void, IOException>() {
            @Override
            protected void cancelWork() {
                cacheWriter.cancel();
            }

            @Override
            protected Void doWork() throws IOException {
                cacheWriter.cache();
                return null;
            }
        };

        boolean finished = false;
        // -1000 is the priority this download registers with.
        if (priorityTaskManager != null) {
            priorityTaskManager.add(-1000);
        }
        // Every add(-1000) above is matched by remove(-1000) in finally, whatever way the loop ends.
        try {
            while (!finished && !cancelled) {
                if (priorityTaskManager != null) {
                    // Wait for any other thread with higher priority to finish its job.
                    priorityTaskManager.proceed(-1000);
                }
                // The same task object is executed again on each pass after preemption.
                executor.execute(downloadTask);
                try {
                    // Blocks until the writer finishes, fails or is cancelled.
                    downloadTask.get();
                    finished = true;
                } catch (ExecutionException e) {
                    // A PriorityTooLowException cause falls through so the loop retries.
                    Throwable cause = Assertions.checkNotNull(e.getCause());
                    if (cause instanceof PriorityTaskManager.PriorityTooLowException) {
                        // The next loop iteration will ensure the DownloadTask is re-executed.
                    } else if (cause instanceof IOException) {
                        throw (IOException) cause;
                    } else {
                        // Rethrows any other cause unchecked.
                        Util.sneakyThrow(cause);
                    }
                } catch (CancellationException e) {
                    // After a cap cancel, cancelled is already true, so the loop exits and
                    // download returns without error.
                    if (!capReached) {
                        throw e;
                    }
                }
            }
        } finally {
            // Waits for the task to end so the writer is not still running when the priority is
            // given up.
            downloadTask.blockUntilFinished();
            if (priorityTaskManager != null) {
                priorityTaskManager.remove(-1000);
            }
        }
    }

    @Override
    public void cancel() {
        // The flag is set before the task is cancelled so the loop in download cannot start it
        // again.
        this.cancelled = true;
        RunnableFutureTask<Void, IOException> downloadTask = this.downloadTask;
        if (downloadTask != null) {
            // cancel(true) runs the task's cancelWork, which cancels the CacheWriter.
            downloadTask.cancel(true);
        }
    }

    @Override
    public void remove() {
        // The key is built from the same DataSpec as the download, so a custom cache key from the
        // MediaItem is honoured.
        this.cache.getCache().removeResource(cache.getCacheKeyFactory().buildCacheKey(dataSpec));
    }
}
