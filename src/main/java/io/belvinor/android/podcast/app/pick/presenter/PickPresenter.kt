/*
 * Drives the pick-writing screen: it loads the title and color through the data source, tracks the
 * typed text and the emotion detected for it, and publishes the pick. Text changes go through
 * onContentChanged, which cancels any earlier detection request before starting a new one. They
 * also go through updateCharCount, which keeps content, text size, submit state and the over-limit
 * count in step. The emotion starts as LIKE, which is sent to the server as null, and a reset
 * clears it to null. Saving posts an EpisodeOptions event for the episode and closes the view.
 */
package io.belvinor.android.podcast.app.pick.presenter

import android.content.Intent
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.episode.event.EpisodeOptions
import io.belvinor.android.podcast.app.pick.data.PickDataSource
import io.belvinor.android.podcast.app.pick.view.PickView
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addEventById
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.remote.model.PickStory
import io.belvinor.android.podcast.utils.format.showToast
import io.reactivex.disposables.Disposable

class PickPresenter(val view: PickView, val eid: String, intent: Intent?) {
    private val dataSource = PickDataSource(eid, intent)
    /**
     * Compared case-insensitively; LIKE means no special icon and is sent as no emotion.
     */
    private var emotion: String? = "LIKE"
    var content: String = ""
    private var disposable: Disposable? = null

    init {
        if (!dataSource.hasTitle()) {
            view.showInvalidIntent()
        }
        // On failure, including an episode with no title or no pick support, a load-error toast is
        // shown and the view finishes.
        dataSource
            .loadTitleAndColor()
            .doOnSuccess { applyPickInfo(it) }
            .doOnError { onLoadError(it) }
            .subscribe()
    }

    fun submit() {
        dataSource
            .publishPick(PickStory(content, emotionOrNull()))
            .doOnComplete { onPickSaved() }
            .subscribe()
    }

    fun onContentChanged(content: CharSequence?) {
        // Only the latest detection request stays live, so a slow answer for older text cannot
        // overwrite a newer emotion.
        disposable?.disposeSubscription()
        if (content.isNullOrEmpty()) {
            if (!emotion.equals("LIKE", true)) {
                //没有内容,不是喜欢  -> 重置默认
                view.setIconUrl(null)
                emotion = "LIKE"
            }
            return
        }
        disposable = dataSource
            .createPick(PickStory(content.toString()))
            .doOnSuccess { onEmotionSelected(it) }
            .subscribe()
    }

    fun updateCharCount(content: CharSequence?) {
        if (content != null) {
            val count = content.length
            this.content = content.toString()
            // For example, 41 characters drops the text size from 24 to 20.
            view.setInputTextSize(if (count > 40) 20 else 24)
            // Submit is enabled for 1 to 140 characters.
            view.setSubmitEnabled(count != 0 && count <= 140)
            // For example, 150 characters gives 10, the characters over the limit.
            view.setRemainingCount(count - 140)
        }
    }

    private fun applyPickInfo(info: Pair<String, Int?>) {
        view.setTitle(info.first)
        view.setThemeColor(info.second)
        view.showContent()
    }

    private fun onLoadError(throwable: Throwable) {
        R.string.utils_load_error.showToast()
        view.finish()
    }

    private fun emotionOrNull(): String? {
        // A null emotion left by a reset also yields null here.
        if (emotion.equals("LIKE", true)) {
            return null
        }
        return emotion
    }

    private fun onPickSaved() {
        EventBusHelper.post(EpisodeOptions(eid))
        view.finish()
    }

    private fun onEmotionSelected(e: PickStory) {
        // Only a change of emotion, ignoring case, touches the icon, so repeated answers with the
        // same emotion cause no redraw.
        if (!e.emotion.equals(emotion, true)) {
            emotion = e.emotion
            updateIcon(e)
        }
    }

    private fun updateIcon(e: PickStory) {
        if (emotion.equals("LIKE", true)) {
            view.setIconUrl(null)
        } else {
            view.setIconUrl(e.iconUrl)
        }
    }

    fun onCloseClick() {
        track {
            addPageNames(view.getPageNames())
            addContentInfo(ContentType.EPISODE, eid)
            addClickEvent("pick_close_click")
        }
        if (content.isNotEmpty()) {
            view.yesOrNoDialog(R.string.pick_abandon_hint) {
                setPositiveListener {
                    view.finish()
                }
            }
        } else {
            view.finish()
        }
    }

    fun onResetEmotion() {
        track {
            addEventById("reset_emotion")
            addPageNames(view.getPageNames())
            contentInfo {
                type = ContentType.EPISODE
                id = eid
                source = emotion ?: ""
            }
        }
        emotion = null
        view.clearEmotion()
    }
}
