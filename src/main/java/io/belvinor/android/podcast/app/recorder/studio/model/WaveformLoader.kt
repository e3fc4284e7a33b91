/*
 * Starts uploading the given file as soon as it is built and keeps the result in a
 * BehaviorSubject, so any later getAmplitudeSingle call receives it. After a failed upload, the
 * next getAmplitudeSingle call starts the upload again. cancel stops an upload still running.
 */
package io.belvinor.android.podcast.app.recorder.studio.model

import io.reactivex.subjects.BehaviorSubject

import io.belvinor.android.podcast.remote.api.UploadApi
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.io.File

class WaveformLoader(private val file: File) {

  private var disposable: Disposable? = null
  private var subject: BehaviorSubject<Any> = BehaviorSubject.create()
  private var errored = false

  init {
    load()
  }

  private fun load() {
    errored = false
    disposable = UploadApi.uploadMediaFile(file)
        .doOnSuccess { subject.onNext(it) }
        .doOnError {
          subject.onError(it)
          errored = true
        }
        .subscribe()
  }

  fun cancel() {
    disposable?.takeIf { it.isDisposed.not() }?.dispose()
    disposable = null
  }

  fun getAmplitudeSingle(): Single<Any> {
    if (errored) {
      // A new subject is needed because the failed one has already terminated with its error.
      subject = BehaviorSubject.create()
      load()
    }
    return subject.hide().firstOrError()
  }
}
