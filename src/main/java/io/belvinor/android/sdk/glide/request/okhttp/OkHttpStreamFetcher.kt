/*
 * Downloads the bytes behind a GlideUrl with OkHttp for Glide's decoder. loadData builds and
 * enqueues a request with this object as the OkHttp callback. onResponse hands a successful body
 * to Glide's callback, and any failure goes to onFailure. If a global requestInterceptor is set, a
 * failed request not tagged with Marker is handed to it on the main thread. The interceptor may
 * return a replacement request to enqueue, or null to have the failure reported. cleanup closes
 * the stream and body and drops the callback.
 */
package io.belvinor.android.sdk.glide.request.okhttp

import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

internal class OkHttpStreamFetcher(
  private val client: Call.Factory,
  private val url: GlideUrl
) : DataFetcher<InputStream>, Callback {

  companion object {

    /**
     * Shared by every fetcher. Receives the failed request and a fresh Marker; a request that
     * later carries a Marker as its tag is not offered to it again.
     */
    var requestInterceptor: ((Request, Any) -> Request)? = null
  }

  /** Tags a request that has already been passed through [requestInterceptor]. */
  private class Marker

  private var stream: InputStream? = null
  private var responseBody: ResponseBody? = null
  private var callback: DataFetcher.DataCallback<in InputStream>? = null

  /**
   * Volatile because a retry replaces it from the main thread while cancel may read it from
   * another thread.
   */
  @Volatile
  private var call: Call? = null

  override fun getDataClass(): Class<InputStream> = InputStream::class.java

  override fun cleanup() {
    try {
      stream?.close()
    } catch (e: IOException) {
      // Ignored
    }

    responseBody?.close()
    // With the callback cleared, a response or failure arriving after cleanup reaches no one.
    callback = null
  }

  override fun onResponse(call: Call, response: Response) {
    responseBody = response.body
    if (response.isSuccessful) {
      val contentLength = checkNotNull(responseBody).contentLength()
      // The wrapper checks the bytes read against the reported Content-Length, so a cut-off body
      // shows up as a read error rather than a short image.
      val nnStream = ContentLengthInputStream.obtain(responseBody!!.byteStream(), contentLength)
      stream = nnStream
      callback?.onDataReady(nnStream)
    } else {
      response.close()
      // A non-success status is turned into an IOException so it follows the same reporting and
      // retry path as a network error.
      onFailure(call, IOException("response is not successful"))
    }
  }

  override fun cancel() {
    // After a retry this cancels the replacement call, since call is reassigned when it is
    // enqueued.
    call?.cancel()
  }

  override fun onFailure(call: Call, e: IOException) {
    val request = call.request()
    val interceptor = requestInterceptor
    if (interceptor == null) {
      callback?.onLoadFailed(e)
    } else {
      val marker = request.tag(Marker::class.java)
      if (marker != null) {
        callback?.onLoadFailed(e)
      } else {
        Handler(Looper.getMainLooper()).post(object : Runnable {
          override fun run() {
            val safeRequest = requestInterceptor?.invoke(request, Marker())
            if (safeRequest == null) {
              // subscribeOn makes onLoadFailed run on an IO scheduler thread, not the main thread;
              // the emitted values have no observer.
              Observable.create(object : ObservableOnSubscribe<Any> {
                override fun subscribe(it: ObservableEmitter<Any>) {
                  callback?.onLoadFailed(e)
                  it.onNext(Unit)
                  it.onComplete()
                }
              })
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe()
            } else {
              // The new call reuses this fetcher as its callback, so its outcome comes back
              // through onResponse or onFailure.
              this@OkHttpStreamFetcher.call =
                  client
                      .newCall(safeRequest)
                      .apply { enqueue(this@OkHttpStreamFetcher) }
            }
          }
        })
      }
    }
  }

  override fun getDataSource(): DataSource {
    return DataSource.REMOTE
  }

  override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
    // The GlideUrl's headers are copied first; addHeader appends, so an accept header already
    // there is sent alongside image/webp rather than replaced.
    val request = Request.Builder()
        .url(url.toStringUrl())
        .apply {
          for ((key, value) in url.headers) {
            addHeader(key, value)
          }
        }
        .addHeader("accept", "image/webp")
        .build()
    // Stored before enqueue so a response arriving on OkHttp's thread finds it.
    this.callback = callback

    call = client.newCall(request).apply {
      enqueue(this@OkHttpStreamFetcher)
    }
  }
}
