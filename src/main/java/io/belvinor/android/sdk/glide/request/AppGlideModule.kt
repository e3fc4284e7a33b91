/*
 * Configures Glide for the whole app. Glide calls applyOptions while it builds its instance. That
 * call sets a 250 MiB internal disk cache, default decode options, a memory cache and bitmap pool
 * sized from screen and memory class, a connectivity monitor and a log level. registerComponents
 * then routes GlideUrl network loads through OkHttpUrlLoader, but only when GlideConfig supplies
 * an engine builder.
 */
package io.belvinor.android.sdk.glide.request

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.request.RequestOptions
import io.belvinor.android.sdk.glide.GlideConfig
import io.belvinor.android.sdk.glide.debug.DebugChecker
import io.belvinor.android.sdk.glide.request.okhttp.OkHttpUrlLoader
import java.io.InputStream

@GlideModule
internal class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {

  override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    // Without an engine builder from GlideConfig, no OkHttp loader factory is passed and GlideUrl
    // loading stays as the registry already has it.
    GlideConfig.getEngineBuilder()?.let {
      // replace drops the loaders already registered for GlideUrl to InputStream and installs this
      // factory, so every such load goes through OkHttpStreamFetcher using the supplied
      // Call.Factory.
      registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(it))
    }
  }

  override fun applyOptions(context: Context, builder: GlideBuilder) {
    // 1024 * 1024 * 250 is 262,144,000 bytes (250 MiB), kept in a folder with the given name under
    // the app's internal cache directory.
    builder.setDiskCache(
        InternalCacheDiskCacheFactory(
            context,
            "glide_image_disk_cache",
            1024 * 1024 * 250
        )
    )

    // GlideConfig.getRequestOptions() is applied last, so any setting it carries overrides the format and
    // downsampling chosen above.
    val requestOptions = RequestOptions()
        .format(DecodeFormat.PREFER_ARGB_8888)
        .disallowHardwareConfig()
        .downsample(MaxSizeDownsampleStrategy(1500))
        .apply(GlideConfig.getRequestOptions())
    builder.setDefaultRequestOptions(
        requestOptions
    )

    // The pool gets a quarter of a screen's worth of bitmap bytes, and memory cache plus pool
    // together are capped at 40% of the app's memory class; both sizes below come from this one
    // calculator.
    val calculator = MemorySizeCalculator.Builder(context)
        .setBitmapPoolScreens(0.25f)
        .setMaxSizeMultiplier(0.4f)
        .build()
    builder.setMemoryCache(
        LruResourceCache(calculator.memoryCacheSize.toLong())
    )

    builder.setBitmapPool(
        LruBitmapPool(calculator.bitmapPoolSize.toLong())
    )

    // The lambda's context parameter shadows the one passed to applyOptions; each monitor is built
    // from whatever context Glide hands in.
    builder.setConnectivityMonitorFactory { context, listener -> ConnectivityMonitorImpl(context, listener) }

    builder.setLogLevel(
        if (DebugChecker.isDebuggable(context)) {
          Log.DEBUG
        } else {
          Log.WARN
        }
    )
  }

  /**
   * Returning false stops Glide from scanning the manifest for module declarations, so modules
   * listed there are not applied.
   */
  override fun isManifestParsingEnabled(): Boolean {
    return false
  }
}
