/*
 * Wraps Glide loads of a Uri as RxJava streams, one for a decoded Bitmap and one for the
 * downloaded File. Subscribing starts the load through submit(), and a request listener forwards
 * the result to onNext or the failure to onError. No onComplete is ever sent, so each stream ends
 * only by error or disposal, and downloadBmp takes just the first item. Disposing cancels the
 * Glide target on the main thread, and all results reach subscribers on the main thread.
 */
package io.belvinor.android.podcast.glide

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import io.belvinor.android.sdk.glide.request.listener.NoOpRequestListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

fun Context.downloadBmpObs(uri: Uri): Observable<Bitmap> {
    // The create block runs on each subscription, so every subscriber starts its own Glide load.
    return Observable.create<Bitmap> {
        emitBitmap(uri, it)
    }.observeOn(AndroidSchedulers.mainThread())
}

fun Context.downloadFileObs(uri: Uri): Observable<File> {
    return Observable.create<File> {
        emitFile(uri, it)
    }.observeOn(AndroidSchedulers.mainThread())
}

private fun Context.emitBitmap(uri: Uri, emitter: ObservableEmitter<Bitmap>) {
    // submit() starts the load asynchronously and returns a target whose cancel stops it; the
    // target is kept for the cancellable registered below.
    val target = Glide.with(this)
        .asBitmap()
        .load(uri)
        .listener(object : NoOpRequestListener<Bitmap>() {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                // RxJava rejects a null throwable, so a GlideException is created when Glide
                // passes none.
                emitter.onError(e ?: GlideException("load failed"))
                return super.onLoadFailed(e, model, target, isFirstResource)
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                emitter.onNext(resource)
                return super.onResourceReady(
                    resource,
                    model,
                    target,
                    dataSource,
                    isFirstResource
                )
            }
        }).submit()
    // Posted, as onError disposes the emitter inside Glide's callback, where clearing throws.
    emitter.setCancellable { AndroidSchedulers.mainThread().scheduleDirect { target.cancel(true) } }
}

private fun Context.emitFile(uri: Uri, emitter: ObservableEmitter<File>) {
    // download yields the source data as a File rather than a decoded image.
    val target = Glide.with(this)
        .download(uri)
        .listener(object : NoOpRequestListener<File>() {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<File>,
                isFirstResource: Boolean
            ): Boolean {
                emitter.onError(e ?: GlideException("load failed"))
                return super.onLoadFailed(e, model, target, isFirstResource)
            }

            override fun onResourceReady(
                resource: File,
                model: Any,
                target: Target<File>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                emitter.onNext(resource)
                return super.onResourceReady(
                    resource,
                    model,
                    target,
                    dataSource,
                    isFirstResource
                )
            }
        }).submit()
    // Posted, as onError disposes the emitter inside Glide's callback, where clearing throws.
    emitter.setCancellable { AndroidSchedulers.mainThread().scheduleDirect { target.cancel(true) } }
}

/**
 * The first bitmap of downloadBmpObs as a Single.
 */
fun Context.downloadBmp(uri: Uri): Single<Bitmap> = downloadBmpObs(uri).firstOrError()
