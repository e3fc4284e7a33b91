/*
 * Fetches playable media from the API and gets a length for media urls through HEAD requests on a
 * separate "media" client. getDuration checks an in-memory map first; otherwise it wraps the
 * asynchronous OkHttp call in a Single and stores the result on the main thread.
 */
package io.belvinor.android.podcast.remote.api

import app.network.NetworkManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.model.media.PlayMedia
import io.belvinor.android.podcast.remote.response.PlayMediaResponse
import io.reactivex.Single
import io.reactivex.SingleEmitter
import okhttp3.internal.headersContentLength
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

object PlayMediaRepo {

    private val client by lazy {
        NetworkManager.getClient("media").apply { setClientConfig() }.okClient
    }

    private val durationCache = LinkedHashMap<String, Long>()

    private val PlayMediaResponse.playMedia: PlayMedia
        get() {
            // When data is null or not valid, check throws IllegalStateException inside map, and
            // the Single turns that into an error.
            check(data?.isValid == true) { "data is not valid $data" }
            return data.throwIfNull()
        }

    private fun download(url: String, emitter: SingleEmitter<Long>) {
        val req = Request.Builder().url(url).head().build()
        client.newCall(req).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                emitter.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response. headersContentLength reads Content-Length and gives -1
                // when the header is absent or unparsable, and that -1 is still emitted and
                // cached.
                val duration = response.use { it.headersContentLength() }
                emitter.onSuccess(duration)
            }
        })
    }

    private fun cacheDuration(url: String, duration: Long) {
        durationCache[url] = duration
    }

    fun getPlayMedia(eid: String, disable: Boolean): Single<PlayMedia> {
        val endPoint = "/private-media/get"
        return getSingle(endPoint, PlayMediaResponse::class.java, {
            isQuiet = disable
        }, {
            put("eid", eid)
        }).map {
            it.playMedia
        }
    }

    // Serves the cached value for this url, otherwise requests it and caches the result
    fun getDuration(url: String): Single<Long> {
        // The cache is read when getDuration is called, not on subscribe, so two calls for an
        // uncached url each issue their own request.
        val cache = durationCache[url]
        if (cache != null) {
            return Single.just(cache)
        }
        return Single
            .create<Long> {
                download(url, it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                cacheDuration(url, it)
            }
    }

}
