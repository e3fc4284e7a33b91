/*
 * Decides which episodes the shared downloader fetches and which finished files it deletes.
 * cacheEpisodes takes the ordered episode list and resolves URL and size for qualifying episodes
 * through UrlLengthFetcher. It drops duplicate URLs, stores the result in cacheItems and runs
 * processCacheQueue, which commits downloads in list order while space remains. Otherwise it calls
 * selectUrlToEvict. playlistIds mirrors the downloader's task ids, and subscribePlaylistIds
 * removes tasks that are neither in the saved playlist nor among the candidates. Downloader info
 * callbacks refresh the option registry and rerun the queue and the space check.
 */
package io.belvinor.android.podcast.app.cache

import com.ralrero.podcast.proto.ContentType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.belvinor.android.podcast.app.download.setting.data.DownloadSettingPrefs
import io.belvinor.android.podcast.app.singleton.event.addEventById
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.database.episode.PlaylistCache
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPlaybackSource
import io.belvinor.android.podcast.model.getTitle
import io.belvinor.android.podcast.model.isUrlMissing
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodes
import io.belvinor.android.podcast.model.mapper.EpisodeMapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.player.cache2.UrlSizeStore
import io.belvinor.android.podcast.player.contract.CacheOption
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.utils.format.bytesToMegabytes
import io.belvinor.android.podcast.utils.list.replaceAll
import network.service.ServiceLocator

class CacheManager : CacheBridge {

    companion object {

        /**
         * Single shared instance, so the init block registers its downloader and size listeners
         * once.
         */
        val instance: CacheBridge = CacheManager()
    }

    /**
     * Ids of the downloader's current tasks, replaced wholesale on every task-list change; an item
     * is "in playlist" when its cacheId is here.
     */
    private val playlistIds: MutableList<String> = ArrayList()
    /**
     * Ordered download candidates; each item's position is passed as the index argument to
     * startDownload and commitTask.
     */
    private val cacheItems: MutableList<CacheItem> = ArrayList()
    private val episodeCache: PlaylistCache<Episode> =
        PlaylistCache(EpisodeMapper())

    private val cacheOptionRegistry: CacheOptionRegistry = CacheOptionRegistry()

    /**
     * Each subscription is disposed before it is reassigned, so only the latest request acts on
     * the shared lists.
     */
    private var episodeSubscription: Disposable? = null
    private var playlistSubscription: Disposable? = null
    private var removeSubscription: Disposable? = null

    private fun log(msg: String) {
    }

    init {

        val downloader = ServiceLocator.downloader
        // Seeds the task ids before observing, so isInPlaylist is correct before the first
        // task-list callback.
        playlistIds.replaceAll(downloader.getTaskUrls())
        downloader.observeTaskList { tasks ->
            playlistIds.replaceAll(tasks)
            subscribePlaylistIds()
        }

        // Cached options are rebuilt before refreshCache, so the queue pass sees the downloader's
        // current options.
        downloader.addListener { infos ->
            cacheOptionRegistry.refreshFromInfos(infos)
            refreshCache()
        }

        if (CacheSizeLogger.isEnabled()) {
            // The lambda reads cacheItems on each call, so the logger always sees the current
            // candidates.
            CacheSizeLogger { cacheItems.filter { it.isInPlaylist() } }
        }

        // Updates lengthBytes on every candidate with this URL whose stored size differs; later
        // space checks then use the new size.
        UrlSizeStore.addListener { url, size ->
            cacheItems.filter { it.urlField == url && it.lengthField != size }
                .forEach { it.lengthBytes = size }
        }
    }

    /**
     * 还有空闲容量，则返回 true，否则返回 false
     */
    private fun hasSpace(incoming: Long, occupiedSizeBytes: Long): Boolean {
        // Strict comparison: with a limit of 500 MB, 450 MB occupied and 60 MB incoming, 50 > 60
        // fails. With incoming 0, it fails once occupied reaches the limit.
        val settingPrefs = DownloadSettingPrefs
        return settingPrefs.isUnlimited() ||
                settingPrefs.getMaxBytes() - occupiedSizeBytes > incoming
    }

    private fun containsPlaylistId(id: String): Boolean {
        return playlistIds.contains(id)
    }

    private fun resetCacheItem(cacheItem: CacheItem) {
        // Clears the one-shot user request, so later queue passes do not commit this item again as
        // a new user download.
        cacheItem.isNewFromUser = false
        cacheOptionRegistry.removeCacheOption(cacheItem.cacheId)
    }

    private fun refreshCache() {
        // The queue runs first; the eviction check then measures whatever the downloader reports
        // afterwards.
        processCacheQueue()
        checkSpaceAndRemove()
    }

    private fun isCacheEnabled(): Boolean {
        return DownloadSettingPrefs.isAutoDownloadEnabled()
    }

    private fun checkSpaceAndRemove() {
        val totalSize = ServiceLocator.downloader
            .getDownloadedBytes()

        // 容量超过后，移除一些
        if (hasSpace(0, totalSize).not() &&
            DownloadSettingPrefs.isAutoDownloadEnabled()
        ) {
            // Passing null makes indexOfFirst return -1, so the eviction search covers the whole
            // playlist from its start.
            selectUrlToEvict(null)
        }
    }

    private fun processCacheQueue() {
        log("tryCache")
        val autoDownload = DownloadSettingPrefs.isAutoDownloadEnabled()
        val downloader = ServiceLocator.downloader

        if (autoDownload) {
            // occupiedSizeBytes grows with each commit in this pass. Example: limit 100, 70
            // downloaded, items of 20 and 15. The first fits because 30 > 20, raising the total to
            // 90. The second fails because 10 > 15 is false, so eviction starts.
            var occupiedSizeBytes = downloader.getDownloadedBytes()
            cacheItems.forEachIndexed { index, cacheItem ->
                if (cacheItem.isInPlaylist()) {
                    // Items that already have a task are restarted at their position; user
                    // requests allowed on mobile networks are also committed again.
                    downloader.startDownload(cacheItem.url, index)
                    if (cacheItem.isNewFromUser &&
                        cacheItem.cacheOption?.couldDownloadInMobileNetwork == true
                    ) {
                        startCaching(cacheItem, index)
                        resetCacheItem(cacheItem)
                    }
                } else {
                    val hasSpace = hasSpace(cacheItem.lengthField, occupiedSizeBytes)
                    log("hasSpace $hasSpace for ${cacheItem.titleField} occupiedSizeBytes $occupiedSizeBytes")
                    if (hasSpace) {
                        startCaching(cacheItem, index)
                        occupiedSizeBytes += cacheItem.lengthField
                        trackCacheEvent(cacheItem, "auto_download")
                        log("auto download ${cacheItem.titleField}")
                    } else {
                        selectUrlToEvict(cacheItem)
                        // Non-local return from the inline loop ends processCacheQueue; later
                        // items wait for the next refresh.
                        return
                    }
                }
            }
        } else {
            // With auto download off, only new user requests whose option permits downloading with
            // caching disabled are committed.
            cacheItems.forEachIndexed { index, cacheItem ->
                // 自动下载没开，只下载手动缓存的
                if (cacheItem.cacheOption?.couldDownloadEvenDisableCache == true) {
                    if (cacheItem.isNewFromUser) {
                        startCaching(cacheItem, index)
                        resetCacheItem(cacheItem)
                    }
                } else if (cacheItem.isInPlaylist()) {
                    // Unfinished tasks for other items are removed; a task at progress 1f is kept.
                    if (downloader.getProgress(cacheItem.cacheId) != 1f) {
                        // 自动下载关闭，取消掉无用下载
                        downloader.remove(cacheItem.cacheId)
                    }
                }
            }
        }
    }

    private fun startCaching(cacheItem: CacheItem, index: Int) {
        // A null cacheOption sends false for both network and disabled-cache permissions.
        ServiceLocator.downloader
            .commitTask(
                cacheItem.cacheId,
                cacheItem.url,
                index,
                cacheItem.cacheOption?.couldDownloadInMobileNetwork == true,
                cacheItem.cacheOption?.couldDownloadEvenDisableCache == true,
            )
    }

    override fun cacheUrl(cacheId: String, cacheOption: CacheOption) {
        // Only records the option; it takes effect when cacheEpisodes next builds the matching
        // CacheItem.
        cacheOptionRegistry.putCacheOption(cacheId, cacheOption)
    }

    override fun cacheEpisodes(episodes: List<EpisodeWrapper>) {
        log("updateMemoryEpisodes")
        val episodeIds = episodes.mapNotNull(EpisodeWrapper::getEid)

        // 不在新 list 中的 episode，移除出缓存
        cacheItems.removeAll { it.eidField !in episodeIds }

        episodeSubscription?.takeUnless(Disposable::isDisposed)?.dispose()
        // When no episode qualifies for fetching, the result is empty, and doOnSuccess leaves
        // cacheItems empty.
        episodeSubscription = episodes.toCacheItemsIfUrlNoExists()
            .doOnSuccess { caches ->
                cacheItems.clear()
                // The first item for a URL wins; a later episode with the same URL is skipped, so
                // it is never downloaded twice.
                val duplicateUrl = mutableListOf<String>()
                caches.forEach { item ->
                    if (duplicateUrl.contains(item.urlField)) {
                        // 跳过重复下载的
                        return@forEach
                    }
                    duplicateUrl.add(item.urlField)
                    cacheItems.add(item)
                }
                processCacheQueue()
            }.subscribe()
        subscribePlaylistIds()
    }

    private fun List<EpisodeWrapper>.toCacheItemsIfUrlNoExists(): Single<List<CacheItem>> {
        // Keeps only episodes with a non-empty eid for which isUrlMissing is true.
        val neededFetchList: List<EpisodeWrapper> = mapNotNull {
            val eid = it.getEid()
            if (eid.isNullOrEmpty()) {
                return@mapNotNull null
            }
            if (it.isUrlMissing) {
                it
            } else {
                return@mapNotNull null
            }
        }

        // concatMap keeps the input order, and buffer(size) waits for one result per episode;
        // firstOrError then yields that single list. getPlaybackSource must be non-null for these
        // episodes, because the !! operator throws otherwise.
        return if (neededFetchList.isEmpty()) {
            Single.just(listOf())
        } else
            Observable.fromIterable(neededFetchList)
                .concatMap { episode ->
                    UrlLengthFetcher.urlLengthOfEpi(episode)
                        .map { (url, length) ->
                            val (cacheOption, isNewFromUser) = cacheOptionRegistry
                                .findCacheOption(episode.getPlaybackSource()!!)
                            // A user option found in the registry marks the item isNewFromUser;
                            // otherwise the downloader's cached option is used with false.
                            CacheItem(
                                eid = episode.getEid()!!,
                                cacheId = episode.getPlaybackSource()!!,
                                url = url,
                                lengthBytes = length,
                                title = getTitle(episode),
                                cacheOption = cacheOption,
                                isNewFromUser = isNewFromUser,
                            )
                        }
                        .toObservable()
                }
                .buffer(neededFetchList.size)
                .map { cacheItems -> cacheItems.filter { cacheItem -> cacheItem.isDownloadable } }
                .firstOrError()
    }

    private fun subscribePlaylistIds() {
        // Does nothing while auto download is off, so the task cleanup below only runs with auto
        // download enabled.
        if (isCacheEnabled().not()) return

        playlistSubscription?.takeUnless(Disposable::isDisposed)?.dispose()
        playlistSubscription = episodeCache
            .getPlaylistData()
            .wrapEpisodes()
            .map { epis ->
                epis.mapNotNull(EpisodeWrapper::getPlaybackSource)
            }
            .map { savedIds ->
                val unlistedIdSet = playlistIds.toMutableList()
                unlistedIdSet.removeAll(savedIds)
                unlistedIdSet.removeAll(cacheItems.map(CacheItem::cacheId))
                unlistedIdSet
            }
            .doOnSuccess { unlistedIdSet ->
                unlistedIdSet.forEach {
                    val downloader = ServiceLocator.downloader
                    downloader.remove(it)

                    // Records the file path and the getDuration value passed through
                    // bytesToMegabytes before tagging the event as auto_delete.
                    trackEvent {
                        downloader.getFilePath(it)?.let { filePath -> updateContentInfo { url = filePath } }
                        downloader.getDuration(it)?.let { fileSize ->
                            updateContentAddInfo {
                                amount = bytesToMegabytes(fileSize).toInt()
                            }
                        }
                        updateContentInfo {
                            type = ContentType.EPISODE
                            content = "non_playlist"
                        }
                        addEventById("auto_delete")
                    }
                }
            }
            .subscribe()
    }

    /**
     * Deletes at most one downloaded file per call. Example: playlist a, b, c, d with cacheItem b
     * gives start 2. The search runs backwards through c, d and removes d if d is a task.
     */
    private fun selectUrlToEvict(cacheItem: CacheItem?) {
        log("findUrlToRemove size ${cacheItem?.lengthField} ${cacheItem?.titleField}")
        // Disposes any earlier eviction search, so only the latest search can remove a file.
        removeSubscription?.dispose()
        removeSubscription = episodeCache
            .getPlaylistData()
            .wrapEpisodes()
            .map { episodes ->
                episodes.mapNotNull { episode ->
                    episode.getPlaybackSource()?.let { it to episode }
                }
            }
            .doOnSuccess { epiList ->
                // cacheItem 在淘汰列表中的位置之后开始
                val start = epiList.indexOfFirst { it.first == cacheItem?.cacheId } + 1
                val end = epiList.size
                log("searching epi to remove $start - $end")
                if (end > start) {
                    // Indexing at start is in range because end > start was checked above.
                    log("search start epi title ${getTitle(epiList[start].second)}")
                    val (playbackSource, episode) = epiList.subList(start, end)
                        .findLast { containsPlaylistId(it.first) } // 从后往前找到已下载的文件
                        ?: return@doOnSuccess
                    ServiceLocator.downloader
                        .remove(playbackSource)
                    trackAutoDelete(episode, "beyond_cache_limit")
                    log("auto delete ${getTitle(episode)}")
                }
            }
            .subscribe()
    }

    /**
     * True only when the downloader already holds a task for this item's cacheId.
     */
    private fun CacheItem.isInPlaylist(): Boolean = containsPlaylistId(cacheId)

    override fun clearCache() {
        // Reruns the queue and the space check; it does not empty the candidate or task lists.
        refreshCache()
    }
}
