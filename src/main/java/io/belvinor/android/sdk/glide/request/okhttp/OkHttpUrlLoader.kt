/*
 * ModelLoader that backs each GlideUrl with a new OkHttpStreamFetcher, all sharing one
 * Call.Factory; handles accepts every GlideUrl. Factory is what AppGlideModule registers, and it
 * returns a new loader on each build call.
 */
package io.belvinor.android.sdk.glide.request.okhttp

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import okhttp3.Call

internal class OkHttpUrlLoader(private val client: Call.Factory) :
    ModelLoader<GlideUrl, InputStream> {

  override fun buildLoadData(
    model: GlideUrl, width: Int, height: Int,
    options: Options
  ): ModelLoader.LoadData<InputStream> {
    // The GlideUrl itself is the cache key; width, height and options do not affect the request.
    return ModelLoader.LoadData<InputStream>(
        model,
        OkHttpStreamFetcher(client, model)
    )
  }

  override fun handles(glideUrl: GlideUrl): Boolean {
    return true
  }

  class Factory(private val client: Call.Factory) :
      ModelLoaderFactory<GlideUrl, InputStream> {

    /**
     * teardown releases nothing; the client is passed in and is not closed here.
     */
    override fun teardown() {}

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
      return OkHttpUrlLoader(client)
    }
  }
}
