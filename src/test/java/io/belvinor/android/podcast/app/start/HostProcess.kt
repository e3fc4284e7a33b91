package io.belvinor.android.podcast.app.start

import android.app.Application
import android.os.HandlerThread
import android.util.SparseArray
import androidx.room.RoomDatabase
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import io.reactivex.subjects.CompletableSubject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * The end of a test's app process, which the host has to make: Robolectric keeps one class loader
 * for the tests of a sandbox, so the app's singletons outlive the test whose process filled them
 * (its players and download managers keep running, its listeners keep the old pages and players,
 * its caches and databases the old data, its once-a-process flags say the set-up has run).
 * As the test's process ends ([HostApplication]), the services the host runs end, and these
 * singletons are set back as a new process finds them: a flag false, a set or map of listeners
 * empty, an instance made on first use released and dropped, a subject new; an object held for
 * good has its listener sets emptied, its player released and its database dropped.
 */
internal object HostProcess {

    private val singletons = listOf(
        // the player (its service ends with the host's services)
        "io.belvinor.android.podcast.player.facade.PlayerHolder.cachedPlayer",
        "io.belvinor.android.podcast.app.player.PlayerManager.urlPlayer",
        "io.belvinor.android.podcast.app.player.PlayerManager.systemPlayer",
        "io.belvinor.android.podcast.app.player.notification.view.PlayerNotificationService.running",
        "io.belvinor.android.podcast.app.player.episode.PlayerSettings.listeners",
        "io.belvinor.android.podcast.app.playback.control.PlaySpeedManager.views",
        "io.belvinor.android.podcast.app.tipplayer.TipAudioManager.listeners",
        "io.belvinor.android.podcast.app.widget.player.view.PlayerWidgetUpdater.controller",
        // the playlist
        "io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager.store",
        "io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager.episodeManager",
        // downloads and caches
        "io.belvinor.android.podcast.player.remote.cache.DownloadManagerProvider.manager",
        "io.belvinor.android.podcast.player.remote.cache.DownloadManagerProvider.controller",
        "com.google.android.exoplayer2.offline.DownloadService.downloadManagerHelpers",
        "io.belvinor.android.podcast.player.remote.ffcache.DownloadManagerHolder.downloadManager",
        "io.belvinor.android.podcast.player.exoplayer.PlayerCache.cache",
        "io.belvinor.android.podcast.player.exoplayer.CacheHolder.cache",
        "io.belvinor.android.podcast.player.exoplayer.FirstFrameCacheHolder.cache",
        "io.belvinor.android.podcast.player.cache2.CacheManager.cacheInfo",
        "io.belvinor.android.podcast.player.cache2.CacheManager.itemsById",
        "io.belvinor.android.podcast.player.cache2.CacheManager.progressListeners",
        "io.belvinor.android.podcast.player.cache2.CacheManager.downloadedSizeListeners",
        "io.belvinor.android.podcast.player.cache2.CacheManager.occupiedSizeListeners",
        "io.belvinor.android.podcast.player.cache2.CacheManager.itemIdsListeners",
        "io.belvinor.android.podcast.player.cache2.CacheManager.itemsListeners",
        "io.belvinor.android.podcast.player.cache2.UrlSizeStore.sizes",
        "io.belvinor.android.podcast.player.cache2.UrlSizeStore.listeners",
        "io.belvinor.android.podcast.database.cache.AppDatabases.*",
        // the user's set-up, once a process
        "io.belvinor.android.podcast.app.singleton.init.SingletonInitializer.initialized",
        "io.belvinor.android.podcast.app.launch.HomeLauncher.launched",
        "io.belvinor.android.podcast.app.launch.HomeLauncher.relay",
        "io.belvinor.android.podcast.app.agreement.state.AgreementState.agreeAfterLogin",
        "io.belvinor.android.podcast.app.recommend.presenter2.SubscribeCallbacks.*",
        "io.belvinor.android.push.core.PushManager2.listener",
        "io.belvinor.android.push.core.PushManager2.prefs",
        "io.belvinor.android.push.core.PushManager2.clients",
        "io.belvinor.android.push.core.PushManager2.vendors",
        "io.belvinor.android.push.core.PushManager2.pushedIds",
        // event buses and listeners
        "io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper.subscribersByActivity",
        "io.belvinor.android.podcast.remote.feed.ListDispatcher.episodeListeners",
        "io.belvinor.android.podcast.remote.feed.ListDispatcher.podcastListeners",
        "io.belvinor.android.podcast.utils.view.activity.AppLifecycleMonitor.listeners",
        "io.belvinor.android.podcast.utils.view.activity.ActivityObserverRegistryKt.observersByActivity",
        "io.belvinor.android.sso.base.wx.WxEventDispatcher.reqListeners",
        "io.belvinor.android.sso.base.wx.WxEventDispatcher.respListeners",
        // a file provider's roots, which lie in the process's own folders
        "androidx.core.content.FileProvider.sCache",
    )

    /** Ends this test's app process. */
    fun end() {
        awaitRequests()
        HostStartedServices.endServices()
        AppHost.launched.clear()
        // the crash handlers the app chained (CrashGuard, Sentry) go with the process: a new one
        // chains its own, not onto the old ones (which made a loop)
        Thread.setDefaultUncaughtExceptionHandler(null)
        for (name in singletons) {
            val cls = Class.forName(name.substringBeforeLast('.'), false, javaClass.classLoader)
            if (unsafe.shouldBeInitialized(cls)) continue // not used by this process: as a new one finds it
            val field = name.substringAfterLast('.')
            val fields = if (field == "*") cls.declaredFields.filter { Modifier.isStatic(it.modifiers) } else listOf(cls.getDeclaredField(field))
            fields.forEach { setBack(it.apply { isAccessible = true }, null) }
        }
        // the playlist's head episode goes with its process (an old head made the next process's first
        // load of the list tell a change of head, which stopped the episode a link had just started)
        val selection = Class.forName("io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager", false, javaClass.classLoader)
        if (!unsafe.shouldBeInitialized(selection)) {
            val store = selection.getDeclaredField("store").apply { isAccessible = true }.get(null)
            store.javaClass.getDeclaredField("currentEpisode").apply { isAccessible = true }.set(store, null)
        }
        // the download cache's bridge listens to its process's downloader: a new process makes a new one
        val downloader = Class.forName("network.service.ServiceLocator").getDeclaredField("downloader").apply { isAccessible = true }
        if (downloader.get(null) != null) {
            val bridge = Class.forName("io.belvinor.android.podcast.app.cache.CacheManager")
            put(bridge.getDeclaredField("instance"), bridge.getDeclaredConstructor().newInstance())
        }
    }

    /**
     * Lets the requests under way finish while this process lives: their answers are posted to the
     * main looper, which the host keeps for the next test, so an answer that came later ran there
     * (a user stored, a page started in the next test's process).
     */
    private fun awaitRequests() {
        val manager = Class.forName("app.network.NetworkManager", false, javaClass.classLoader)
        if (unsafe.shouldBeInitialized(manager)) return
        val clients = (manager.getDeclaredField("clients").apply { isAccessible = true }.get(null) as Map<*, *>).values
            .mapNotNull { runCatching { (it as app.network.config.ApiClient).okClient.dispatcher }.getOrNull() }
        val deadline = System.currentTimeMillis() + 10_000
        var quiet = 0
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            quiet = if (clients.all { it.runningCallsCount() + it.queuedCallsCount() == 0 }) quiet + 1 else 0
            Thread.sleep(20)
        }
    }

    /** Sets [field] (static, or one of [owner]'s) back as a new process finds it. */
    private fun setBack(field: Field, owner: Any?) {
        val value = field.get(owner) ?: return
        when {
            value is MutableCollection<*> -> value.clear()
            value is MutableMap<*, *> -> value.clear()
            value is SparseArray<*> -> value.clear()
            released(value) -> if (!Modifier.isFinal(field.modifiers)) field.set(owner, null)
            owner != null -> Unit
            value is Boolean -> field.setBoolean(null, false)
            value is CompletableSubject -> put(field, CompletableSubject.create())
            else -> {
                generateSequence<Class<*>>(value.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                    .filter { !Modifier.isStatic(it.modifiers) }
                    .forEach { runCatching { setBack(it.apply { isAccessible = true }, value) } } // an unmodifiable list stays
                if (!Modifier.isFinal(field.modifiers)) field.set(null, null)
            }
        }
    }

    /** Releases what holds a thread, a file or a player; false for anything else. */
    private fun released(value: Any): Boolean {
        when (value) {
            is ExoPlayer -> value.release()
            is DownloadManager -> value.release()
            is SimpleCache -> value.release()
            is RoomDatabase -> Unit // dropped, not closed: a query of the old process may still hold it
            is HandlerThread -> value.quit()
            is Pair<*, *> -> value.first?.let(::released)
            is Lazy<*> -> if (value.isInitialized()) value.value?.let(::released)
            else -> return false
        }
        return true
    }

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** Writes a static final field, which reflection alone may not. */
    private fun put(field: Field, value: Any) {
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)
    }
}

/**
 * The host's part of ending the app's process: Robolectric terminates each test's application
 * (onTerminate) before it clears what the application registered; the process ends there
 * ([HostProcess]). Registered for every test in robolectric.properties.
 */
@Implements(Application::class)
class HostApplication : ShadowApplication() {

    @Implementation
    fun onTerminate() = HostProcess.end()
}
