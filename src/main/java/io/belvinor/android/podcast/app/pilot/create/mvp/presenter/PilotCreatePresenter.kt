/*
 * Coordinates pilot podcast creation between the screen and the upload model. On construction it
 * fills in the title from the signed-in user's nickname and shows their avatar as the default
 * cover. Any cover picked later replaces it. Each cover source is decoded to a Bitmap, saved as a
 * JPEG and stored in the model's tmpBmp, which createPodcast uploads before the podcast is
 * created.
 */
package io.belvinor.android.podcast.app.pilot.create.mvp.presenter

import android.graphics.Bitmap
import android.net.Uri
import com.ralrero.podcast.proto.ContentType
import network.service.ServiceLocator
import io.belvinor.android.podcast.app.pilot.create.mvp.contract.PilotCreateActions
import io.belvinor.android.podcast.app.pilot.create.mvp.contract.PilotCreateView
import io.belvinor.android.podcast.app.pilot.create.mvp.contract.PilotUploadModel
import io.belvinor.android.podcast.app.pilot.create.mvp.model.PilotUploadModelImpl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.bitmap.saveToJpegFile
import io.belvinor.android.podcast.utils.bitmap.uri2BitmapSingle
import io.belvinor.android.podcast.utils.bitmap.url2BitmapSingle
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class PilotCreatePresenter(
    page: PilotCreateView,
    private val onCreated: ((Podcast) -> Unit)?,
) : PilotCreateActions {

    private val view: PilotCreateView = page

    private val uploadModel: PilotUploadModel = PilotUploadModelImpl()

    init {
        (ServiceLocator.account.user as? User)?.let { u ->
            view.setTitle("${u.nickname}的个人播客")
            u.avatar?.picture?.middlePicUrl?.let { url ->
                view.showCover(url)
                // The avatar URL is already on screen, so loadCover(true) only stores the
                // downloaded JPEG for upload.
                url.url2BitmapSingle { reset() }
                    .loadCover(true)
            }
        }
    }

    /**
     * isCover marks a source that is already displayed; in the other case the saved file is shown.
     * A failed decode or save shows an error and leaves tmpBmp unchanged.
     */
    private fun Single<Bitmap>.loadCover(isCover: Boolean = false): Disposable =
        saveToJpegFile()
            .doOnSuccess {
                uploadModel.tmpBmp = it
                if (!isCover) {
                    view.showCover(it)
                }
            }
            .doOnError {
                view.showError("出错了，请重新选择图片")
            }
            .subscribe()

    override fun selectCover() {
        // Uses the default isCover of false, so the picked image's saved file becomes the
        // displayed cover.
        view.pickImage { uri: Uri ->
            uri.uri2BitmapSingle { reset() }.loadCover()
        }
    }

    /**
     * If no cover was ever saved, tmpBmp is still unassigned and the model's Single fails.
     */
    override fun createPodcast(title: String) {
        uploadModel
            .createPodcast(title)
            .doOnSubscribe {
                view.setLoading(true)
            }
            .doOnSuccess {
                // The creation callback runs between showProgress and hideProgress. Tracking with
                // the new pid happens only on success.
                view.showProgress()
                onCreated?.invoke(it)
                view.hideProgress()
                track {
                    addPageNames(view.getPageName())
                    addContentInfo(ContentType.PILOT_PODCAST, it.pid)
                    addClickEvent("create_pilot_podcast")
                }
            }
            .doFinally {
                // Clears loading after success, failure or disposal.
                view.setLoading(false)
            }
            .subscribe()
    }
}
