/*
 * Keeps the latest CacheInfo snapshot in a singleton and turns each new snapshot into change
 * callbacks. setCacheInfo is the entry point. It diffs the items against itemsById to fire
 * per-item progress callbacks, and it records known content lengths in UrlSizeStore. It then
 * compares sizes and id lists with the previous snapshot to notify the other listener sets. The
 * cacheEnabled flag masks reported progress, and toggling it re-emits progress to every observed
 * id, while the query methods read the stored snapshot and fall back to defaults before any
 * snapshot arrives.
 */
package io.belvinor.android.podcast.player.cache2

import com.google.android.exoplayer2.offline.Download
import io.belvinor.android.podcast.player.contract.CacheInfo
import io.belvinor.android.podcast.player.contract.CacheItemInfo
import io.belvinor.android.podcast.utils.ext.forEachEntry
import io.belvinor.android.podcast.utils.format.isNetworkAvailable

object CacheManager {

    private var cacheInfo: CacheInfo? = null

    /**
     * Mirror of the current snapshot's items keyed by id, kept in step by onItemChanged;
     * getProgress and getItemsByIds read it instead of scanning the list.
     */
    private val itemsById: MutableMap<String, CacheItemInfo> = mutableMapOf()

    /**
     * An id stays a key only while it has at least one callback, so setCacheEnabled visits only
     * observed ids.
     */
    private val progressListeners = mutableMapOf<String, MutableSet<(Float) -> Unit>>()
    private val downloadedSizeListeners = mutableSetOf<(Long) -> Unit>()
    private val occupiedSizeListeners = mutableSetOf<(Long) -> Unit>()
    private val itemIdsListeners = mutableSetOf<(List<String>) -> Unit>()
    private val itemsListeners = mutableSetOf<(Any) -> Unit>()

    /**
     * Read only through effectiveProgress and changed only by setCacheEnabled.
     */
    private var cacheEnabled = true

    private fun updateItems(items: List<CacheItemInfo>) {
        // Removing each matched id from newItems leaves only ids new in this snapshot; for
        // example, with stored {a, b} and incoming {b, c}, a is reported as removed, b is compared
        // old against new, and c is reported as added.
        val newItems = items.associateByTo(LinkedHashMap()) { it.id }
        // Iterates a copy because onItemChanged writes into itemsById during the loop.
        itemsById.toMap().forEachEntry { id, item ->
            onItemChanged(id, item, newItems.remove(id))
        }
        newItems.forEachEntry { id, item ->
            onItemChanged(id, null, item)
        }

        // -1 means the content length is not known yet
        items.map { it.uri.toString() to it.contentLengthBytes }
            .filter { it.second != -1L }
            .forEach { (url, length) ->
                UrlSizeStore.putLength(url, length)
            }
    }

    private fun notifyItemsChanged(newItems: Any) {
        // Copying the set first lets a listener add or remove listeners while it is being called;
        // the other notify loops copy for the same reason.
        itemsListeners.toList().forEach { it(newItems) }
    }

    private fun onItemChanged(cacheId: String, oldItem: CacheItemInfo?, newItem: CacheItemInfo?) {
        val oldProgress = oldItem?.progress
        val newProgress = newItem?.progress
        // Every update stores the item; listeners are notified only when the raw or effective
        // progress changes.
        if (newItem != null) itemsById[cacheId] = newItem else itemsById.remove(cacheId)
        // The extension getters accept null, so an added or removed item compares against -1; the
        // effective check also fires when only the item's cacheOption changes the masking.
        val needAddEvent = oldProgress != newProgress ||
            oldItem.effectiveProgress != newItem.effectiveProgress
        if (!needAddEvent) return
        onProgressEvent(cacheId, newItem.effectiveProgress)
    }

    // While the cache is disabled, only finished items or items allowed to download anyway report their progress
    private val CacheItemInfo?.effectiveProgress: Float
        get() = progress.let { p ->
            p.takeIf { cacheEnabled || this?.cacheOption?.couldDownloadEvenDisableCache == true || p == 1f }
                ?: -1f
        }

    // Download fraction while downloading, 1 when completed; -1 unknown, -2 failed, -3 waiting
    private val CacheItemInfo?.progress: Float
        get() = if (this == null) -1f else when (state) {
            Download.STATE_QUEUED -> -3f
            Download.STATE_DOWNLOADING -> downloadFraction
            Download.STATE_COMPLETED -> 1f
            Download.STATE_FAILED -> -2f
            else -> -1f
        }

    /**
     * Equal snapshots fire nothing. Items are merged before onCacheChanged, so progress callbacks
     * run first and later listeners already see the new itemsById.
     */
    fun setCacheInfo(info: CacheInfo) {
        if (cacheInfo == info) return
        val preInfo = cacheInfo
        cacheInfo = info
        updateItems(info.items)
        onCacheChanged(preInfo, info)
    }

    private fun onCacheChanged(preInfo: CacheInfo?, newInfo: CacheInfo) {
        // A null previous snapshot, as on the first call, fires both size listeners even when the
        // values are zero.
        if (preInfo == null || preInfo.downloadedSizeBytes != newInfo.downloadedSizeBytes) {
            downloadedSizeListeners.toList().forEach { it(newInfo.downloadedSizeBytes) }
        }
        if (preInfo == null || preInfo.occupiedSizeBytes != newInfo.occupiedSizeBytes) {
            occupiedSizeListeners.toList().forEach { it(newInfo.occupiedSizeBytes) }
        }
        val preIds = preInfo?.items?.map { it.id }
        val newIds = newInfo.items.map { it.id }
        // On the first call preIds is null, so id listeners fire even for an empty list; list
        // equality also counts a reorder as a change.
        if (preIds != newIds) {
            itemIdsListeners.toList().forEach { it(newIds) }
        }
        // Items listeners run on every accepted snapshot, whether or not the items changed.
        notifyItemsChanged(newInfo.items)
    }

    fun getItemUrl(cacheId: String): String? {
        return findItem(cacheId)?.uri?.toString()
    }

    /**
     * Before the first snapshot both sizes read 0 and non-Wi-Fi use counts as allowed.
     */
    fun getDownloadedSize(): Long = cacheInfo?.downloadedSizeBytes ?: 0

    fun getOccupiedSize(): Long = cacheInfo?.occupiedSizeBytes ?: 0

    fun isNonWifiAllowed() = cacheInfo?.enabledNonWifi ?: true

    fun getItemIds(): List<String> = cacheInfo?.items?.map { it.id } ?: emptyList()

    fun getItemsByIds(cacheIds: List<String>): List<CacheItemInfo> {
        // Ids with no stored item are dropped, so the result keeps input order but can be shorter.
        return cacheIds.mapNotNull { itemsById[it] }
    }

    fun isDownloading(cacheId: String): Boolean {
        val item = findItem(cacheId) ?: return false
        return item.state == Download.STATE_DOWNLOADING
    }

    fun isWaiting(cacheId: String): Boolean {
        val item = findItem(cacheId) ?: return false
        return item.state == Download.STATE_QUEUED
    }

    fun getProgress(cacheId: String): Float {
        val task = itemsById[cacheId]
        // A missing id gives -1; a downloading item at 0.4 also reads -1 while the cache is
        // disabled, unless its cacheOption allows downloading anyway.
        return task.effectiveProgress
    }

    fun getContentLength(cacheId: String): Long? {
        return findItem(cacheId)?.contentLengthBytes
    }

    fun canDownload(cacheId: String): Boolean {
        val item = findItem(cacheId)

        // Only an explicit false flag refuses; a missing item or a null cacheOption passes both
        // checks.
        if (cacheEnabled.not() && item?.cacheOption?.couldDownloadEvenDisableCache == false) {
            return false
        }

        if (isNonWifiAllowed().not() && isNetworkAvailable.not() &&
            item?.cacheOption?.couldDownloadInMobileNetwork == false
        ) {
            return false
        }
        return true
    }

    private fun findItem(cacheId: String?): CacheItemInfo? {
        // Linear scan of the snapshot list; gives null before any snapshot is set.
        return cacheInfo?.items?.find { it.id == cacheId }
    }

    private fun onProgressEvent(cacheId: String, value: Float) {
        progressListeners[cacheId]?.toList()?.forEach { it(value) }
    }

    /**
     * The returned function unregisters this exact function instance. Registering emits nothing,
     * so a caller needing the current value reads getProgress.
     */
    fun observeProgress(cacheId: String, onProgress: (Float) -> Unit): () -> Unit {
        addProgressListener(cacheId, onProgress)
        return { removeProgressListener(cacheId, onProgress) }
    }

    private fun addProgressListener(cacheId: String, currentProgress: (Float) -> Unit) {
        progressListeners.getOrPut(cacheId) { mutableSetOf() }
            .add(currentProgress)
    }

    private fun removeProgressListener(cacheId: String, onProgress: (Float) -> Unit) {
        progressListeners.get(cacheId)?.remove(onProgress)
        progressListeners.get(cacheId)?.isEmpty()?.takeIf { it }?.let {
            progressListeners.remove(cacheId)
        }
    }

    fun addDownloadedSizeListener(listener: (Long) -> Unit): () -> Unit {
        downloadedSizeListeners += listener
        // Only this adder and observeProgress return an unsubscribe function; id and items
        // listeners cannot be removed.
        return { downloadedSizeListeners.remove(listener) }
    }

    fun addItemIdsListener(listener: (List<String>) -> Unit) {
        itemIdsListeners += listener
    }

    fun addItemsListener(listener: (Any) -> Unit) {
        itemsListeners += listener
    }

    fun setCacheEnabled(enabled: Boolean) {
        val preEnabled = cacheEnabled
        cacheEnabled = enabled
        // Only a real toggle re-emits, and it then sends each observed id its effective progress
        // even if that value is unchanged.
        if (preEnabled != enabled) {
            progressListeners.keys.forEach { cacheId ->
                onProgressEvent(cacheId, itemsById[cacheId].effectiveProgress)
            }
        }
    }
}
