package io.belvinor.android.podcast.app.setting.cache.view

import com.bumptech.glide.Glide
import io.belvinor.android.podcast.app.cache.CacheManager
import io.belvinor.android.podcast.app.databinding.ClearCacheBinding
import io.belvinor.android.podcast.app.preference.cache.contract.ClearCacheController
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * The created controller clears the audio cache and, off the main thread, Glide's image disk
 * cache as soon as the screen shows.
 */
class ClearCacheControllerFactory {

  fun create(binding: ClearCacheBinding): ClearCacheController {
    val context = binding.root.context.applicationContext
    CacheManager.instance.clearCache()
    val disposable = Completable.fromAction { Glide.get(context).clearDiskCache() }
      .subscribeOn(Schedulers.io())
      .subscribe({}, {})
    return object : ClearCacheController {
      override fun destroy() {
        disposable.dispose()
      }
    }
  }
}
