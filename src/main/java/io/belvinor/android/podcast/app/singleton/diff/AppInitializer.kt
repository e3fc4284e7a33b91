package io.belvinor.android.podcast.app.singleton.diff

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Build
import android.webkit.WebView
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import com.bumptech.glide.c_2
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
import io.belvinor.android.podcast.utils.format.ProcessUtils
import io.belvinor.android.podcast.utils.log.Logger2
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemChecker
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.widget.LoadImageConfig
import java.lang.reflect.Type

/**
 * Runs startup in a fixed order; later steps read state set by earlier ones, so keep the order.
 */
object AppInitializer {

    fun init(context: Application) {
        val appHolder = AppHolder
        // Must come first: EventBusHelper and Logger2 below read appHolder.isMainProcess.
        appHolder.init(context)
        // Must precede NetworkInitializer.init2, which reads test flags and the beta env from
        // PersistenceHolder.
        PersistenceHolder.init(context, GsonCodec)
        DebugSwitches.init(context)

        // postInit installs this again in the play process.
        RemoteGsonConfig.install(451)
        EventBusHelper.init(context, appHolder.isMainProcess)

        // Every throwable given to this handler goes to Logger2.exception.
        h.b.d0.a.x { logRxError(it) }

        // Kept so release() can run after PlayerManager.init.
        val bootLoader = AppBootstrap.apply { initialize(context) }

        VersionMigrator.migrate(context)
        NetworkInitializer.init2(context)

        // A null value serializes to null, and null JSON returns null without parsing.
        DatabaseConfig.configure(context, object : JsonConverter {
            override fun <T> toJson(any: T): String? {
                return any?.toJsonString()
            }

            override fun <T> fromJson(json: String?, type: Type): T? {
                return json?.fromJsonTypeOrNull(type)
            }
        })

        AppCacheCleaner.clearAll(context)

        PlayerManager.init(context)
        // Runs only after PlayerManager.init.
        bootLoader.release()

        AppDelegate.init(context)

        PodcastApp.init(context, InstallChannel.isGooglePlay)

        GlideSetup.registerGlideBuilder()
        // Size and corner radius come from param, and each of the three target callbacks maps to
        // exactly one LoadImageConfig callback.
        LoadImageConfig.configure { param, callback ->
            c_2.u(param.context)
                .t(param.url)
                .W(param.width, param.height)
                .i0(RoundedCornersTransformation(param.radius))
                .w0(object : com.bumptech.glide.request.k.c_2<Drawable>() {
                    override fun d(
                        resource: Drawable,
                        transition: com.bumptech.glide.request.l.f_2<in Drawable>?
                    ) {
                        callback.onResourceReady(resource)
                    }

                    override fun g(errorDrawable: Drawable?) {
                        callback.onLoadFailed()
                    }

                    override fun k(placeholder: Drawable?) {
                        callback.onLoadCleared()
                    }
                })
        }

        TrackingInitializer.init(context)

        AppInitializer2.init()

        HomeLauncher.launchIfReady()

        ScreenshotTracker.start(context)

        JkAuthManager.startSsoLogin(context)

        // Logging is on only in the main process.
        Logger2.setEnabled(appHolder.isMainProcess)

        // Android 9.0 起按进程区分 WebView 数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Since Android 9, processes cannot share a WebView data directory, so the process
            // name gives each process its own. This must run before the process's first WebView.
            WebView.setDataDirectorySuffix("_${ProcessUtils.getProcessName(context)}")
        }

        // The bundled config ships its own emoji font and needs no download.
        EmojiCompat.init(BundledEmojiCompatConfig(context))

        // 更新 RV Diff 的判断方法
        ItemChecker.setChecker(ItemDiffChecker::check)
    }

    private fun logRxError(throwable: Throwable) {
        Logger2.exception(throwable)
    }

    /**
     * Only the play process gets Looker, the Gson config and the cache reflection setup.
     */
    fun postInit(app: Application) {
        h.b.d0.a.x { logAsyncError(it) }

        PodcastApp.logDebugState(app)

        if (ProcessUtils.isPlayProcess(app)) {
            // 仅在播放进程中初始化 Looker
            LookerInitializer.initForProcess(app)

            RemoteGsonConfig.install(451)

            CacheInterceptor.initReflection()
        }

        // Android 9.0 起按进程区分 WebView 数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix("_${ProcessUtils.getProcessName(app)}")
        }
    }

    private fun logAsyncError(t: Throwable) {
        Logger2.exception(t)
    }

    /**
     * The context is unused. This only releases the player bootstrap.
     */
    fun initDeferred(context: Application) {
        AppBootstrap.releasePlayer()
    }
}
