/*
 * Runs the app's startup wiring in three stages: init sets up shared holders, storage, networking,
 * database JSON conversion, the player, image loading, tracking and platform settings in a fixed
 * order; postInit adds setup for the play process only; initDeferred releases the player that
 * AppBootstrap holds. Several steps rely on this order, such as PersistenceHolder before
 * NetworkInitializer. The RxJava error handler set in init is replaced by the one set in postInit,
 * and both only log through Logger2.
 */
package io.belvinor.android.podcast.app.singleton.diff

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Build
import android.webkit.WebView
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.belvinor.android.podcast.app.debug.DebugSwitches
import io.belvinor.android.podcast.app.launch.HomeLauncher
import io.belvinor.android.podcast.app.jkapi.JkAuthManager
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.singleton.market.InstallChannel
import io.belvinor.android.podcast.app.singleton.module.delegate.AppDelegate
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.singleton.json.GsonCodec
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.database.config.DatabaseConfig
import io.belvinor.android.podcast.database.converter.JsonConverter
import io.belvinor.android.podcast.glide.GlideSetup
import io.belvinor.android.podcast.model.AppCacheCleaner
import io.belvinor.android.podcast.player.cache.CacheInterceptor
import io.belvinor.android.podcast.remote.gson.RemoteGsonConfig
import io.belvinor.android.podcast.remote.gson.fromJsonTypeOrNull
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.utils.PodcastApp
import io.belvinor.android.podcast.utils.format.isPlayProcess
import io.belvinor.android.podcast.utils.format.processName
import io.belvinor.android.podcast.utils.log.Logger2
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.activity.CurrentActivityTracker
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemChecker
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.widget.LoadImageConfig
import io.reactivex.plugins.RxJavaPlugins
import java.lang.reflect.Type

object AppInitializer {

    fun init(context: Application) {
        val appHolder = AppHolder
        // AppHolder is set up first, ahead of the later isMainProcess reads for EventBusHelper and
        // Logger2.
        appHolder.init(context)
        // Must precede NetworkInitializer.init, which reads test flags and the beta env from
        // PersistenceHolder.
        PersistenceHolder.init(context, GsonCodec)
        DebugSwitches.init(context)

        // The same value is installed again in postInit, but only in the play process.
        RemoteGsonConfig.install(451)
        EventBusHelper.init(context, appHolder.isMainProcess)

        // Without a handler, RxJava 2 sends undeliverable errors to the thread's
        // uncaught-exception handler; here they are only logged.
        RxJavaPlugins.setErrorHandler { logRxError(it) }

        // AppBootstrap is initialized before migration, networking and the database, and it is
        // released only after PlayerManager.init below.
        val bootLoader = AppBootstrap.apply { initialize(context) }

        VersionMigrator.migrate(context)
        NetworkInitializer.init(context)

        // Database JSON goes through the remote Gson helpers. toJson turns a null value into the
        // text null. fromJson returns null when json is null or when fromJsonTypeOrNull gives
        // null, and the unchecked cast passes that null on even for a non-null T.
        DatabaseConfig.configure(context, object : JsonConverter {
            override fun <T> toJson(any: T): String {
                return any?.toJsonString() ?: "null"
            }

            @Suppress("UNCHECKED_CAST")
            override fun <T> fromJson(json: String?, type: Type): T {
                return json?.fromJsonTypeOrNull<T>(type) as T
            }
        })

        AppCacheCleaner.init(context)

        PlayerManager.init(context)
        bootLoader.release()

        AppDelegate.init(context)

        PodcastApp.init(context, InstallChannel.isGooglePlay)
        CurrentActivityTracker.init(context)

        GlideSetup.registerGlideBuilder()
        // Each request is tied to param.tv through Glide.with and sized to width by height, with
        // corners rounded by radius. Each of the target's three outcomes is forwarded one-to-one
        // to the caller's callback.
        LoadImageConfig.configure { param, callback ->
            Glide.with(param.tv)
                .load(param.url)
                .override(param.width, param.height)
                .transform(RoundedCornersTransformation(param.radius))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        callback.onResourceReady(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callback.onLoadFailed()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        callback.onLoadCleared()
                    }
                })
        }

        TrackingInitializer.init(context)

        AppInitializer2.init()

        HomeLauncher.launchIfReady()

        ScreenshotTracker.start(context)

        JkAuthManager.init(context)

        // Logger2 is enabled only in the main process, and this is set near the end of init.
        Logger2.setEnabled(appHolder.isMainProcess)

        // Android 9.0 起按进程区分 WebView 数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix("_${context.processName}")
        }

        // Uses the system's emoji font provider; without one EmojiCompat stays uninitialized.
        DefaultEmojiCompatConfig.create(context)?.let { EmojiCompat.init(it) }

        // 更新 RV Diff 的判断方法
        ItemChecker.setChecker(ContentComparator::equalContent)
    }

    private fun logRxError(throwable: Throwable) {
        Logger2.exception(throwable)
    }

    fun postInit(app: Application) {
        // This replaces the handler set in init, so from here on undeliverable Rx errors go
        // through logAsyncError.
        RxJavaPlugins.setErrorHandler { logAsyncError(it) }

        PodcastApp.logDebugState(app)

        // LookerInitializer.initForProcess also returns early unless LookerInitializer.init has
        // already stored its flag.
        if (app.isPlayProcess) {
            // 仅在播放进程中初始化 Looker
            LookerInitializer.initForProcess(app)

            RemoteGsonConfig.install(451)

            CacheInterceptor.initReflection()
        }

        // Android 9.0 起按进程区分 WebView 数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix("_${app.processName}")
        }
    }

    private fun logAsyncError(t: Throwable) {
        Logger2.exception(t)
    }

    fun initDeferred(context: Application) {
        AppBootstrap.releasePlayer()
    }
}
