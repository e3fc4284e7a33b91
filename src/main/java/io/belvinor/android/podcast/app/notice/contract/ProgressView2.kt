/*
 * View contract exposing progress and text setters plus a stream of clicks.
 */
package io.belvinor.android.podcast.app.notice.contract

import io.reactivex.Observable

interface ProgressView2 {

    fun setProgress(progress: Int)

    fun setText(text: String)

    fun clicks(): Observable<Unit>
}
