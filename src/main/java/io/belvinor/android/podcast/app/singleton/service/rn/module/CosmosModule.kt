/*
 * React Native bridge module whose methods let scripts show images and toasts, finish the current
 * activity, read the session user, open routes or schemes, share images and toggle playback. Most
 * methods defer their work through safe onto the main looper, so calls return at once. Their
 * effects, including promise resolution in getUser, happen later on the main thread.
 * togglePlayerStatus either configures the player for a new episode or, for the current one,
 * records history and flips its playing flag. It reports the episode id whenever one was found.
 */
package io.belvinor.android.podcast.app.singleton.service.rn.module

import android.net.Uri
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import io.kit.android.core.session.Cosmos
import io.kit.android.router.openScheme
import io.belvinor.android.podcast.app.history.record.PlayHistoryRecorder
import io.belvinor.android.podcast.app.account.data.mapper.UserMapper
import io.belvinor.android.podcast.app.player.service.model.PlayerSources
import io.belvinor.android.podcast.app.playback.core.report.PlaybackReporter
import io.belvinor.android.podcast.player.facade.PlayerHolder
import io.belvinor.android.podcast.model.EpisodeHelper
import io.belvinor.android.podcast.model.rx.wrapper.EpisodeWrappers
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.rnlib.PromiseHelper
import io.belvinor.android.podcast.rnlib.RnMapUtils
import io.belvinor.android.podcast.sso.ShareHelper
import io.belvinor.android.podcast.sso.common.card.view.ShareImgActivity
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.reactivex.Single

class CosmosModule(
  private val reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

  /**
   * Bound to the context's main looper, so posted blocks run on the main thread.
   */
  private val handler: Handler = Handler(reactContext.mainLooper)

  /**
   * Posts rather than runs: the block executes later on the main thread, and any exception it
   * throws surfaces there, not to the caller.
   */
  private fun safe(block: () -> Unit) {
    handler.post(block)
  }

  /**
   * Parses the map into an Episode, drops it when eid is null or empty, then wraps it. Any failure
   * becomes an error Single instead of a null.
   */
  private fun epiWrapperSingle(map: ReadableMap): Single<EpisodeWrapper> {
    val episode = RnMapUtils.toModel(map, Episode::class.java)
      ?.takeUnless { it.eid.isNullOrEmpty() }
    if (episode != null) {
      val wrapper = Single.just(episode).let { EpisodeWrappers.wrap(it) }
      if (wrapper != null) return wrapper
    }
    return Single.error<EpisodeWrapper>(IllegalStateException("parse EpisodeWrapper fails from ReadableMap"))
  }

  /**
   * Name that scripts use to look up this module from JavaScript.
   */
  override fun getName(): String = "CosmosManager"

  @ReactMethod
  fun resolveImage(uri: String) = safe {
    (reactContext.currentActivity as? ShareImgActivity)?.showImage(uri)
  }

  @ReactMethod
  fun dismiss() = safe { reactContext.currentActivity?.finish() }

  @ReactMethod
  fun showHud(msg: String?, extra: String?) {
    // A null message is dropped before anything is posted.
    msg ?: return
    safe { ToastUtils.show(reactContext, msg) }
  }

  @ReactMethod
  fun updateUser(user: ReadableMap) = safe {
    Cosmos.session().apply {
      updateLocally { release() }
    }
  }

  @ReactMethod
  fun getUser(promise: Promise) = safe {
    PromiseHelper.resolveWith(promise) {
      UserMapper.toUserInfo(Cosmos.session())
    }
  }

  @ReactMethod
  fun onDiscoverEpisodeShow(episode: ReadableMap) = safe {
    // Returns without effect if the map does not parse or yields no eid.
    val ep = RnMapUtils.toModel(episode, Episode::class.java) ?: return@safe
    val eid = EpisodeHelper.eid(ep) ?: return@safe
    // Private media needs its URL loaded asynchronously before the route opens. Public media uses
    // its known URL, and a null URL opens nothing.
    if (ep.isPrivateMedia) {
      PlayerSources.loadMediaUrl(ep).doOnSuccess {
        Cosmos.router().open(eid, it)
      }.subscribe()
    } else {
      EpisodeHelper.mediaUrl(ep)?.let {
        Cosmos.router().open(eid, it)
      }
    }
  }

  @ReactMethod
  fun togglePlayerStatus(episode: ReadableMap, status: String) = safe {
    // A missing or null eid ends the call before any reporting.
    val eid = (if (episode.hasKey("eid")) episode.getString("eid") else null) ?: return@safe
    val holder = PlayerHolder
    val controller = holder.controller()
    // Any status other than "play" counts as a pause, e.g. "pause" or "stop" both give false.
    val targetStatus = status == "play"
    // For a different episode, only a play request configures the controller with the new eid. A
    // pause request leaves the player untouched.
    if (!controller.isCurrent(eid)) {
      if (targetStatus) {
        holder.controller().configure {
          eid(eid)
        }
      }
    } else {
      // For the current episode, the map must parse into a wrapper. The history record and playing
      // flag are written only when it does.
      epiWrapperSingle(episode).doOnSuccess {
        PlayHistoryRecorder.save(
          PlayHistoryRecorder.createRecord(
            it,
            targetStatus
          )
        )
        controller.session().isPlaying = targetStatus
      }.subscribe()
    }
    // Runs for every call that found an eid, even when nothing else changed.
    PlaybackReporter.report(eid)
  }

  @ReactMethod
  fun updateShowNotesHeight(height: Int, eid: String) {
  }

  @ReactMethod
  fun openUrlScheme(urlScheme: String, param: ReadableMap) = safe {
    reactContext.openScheme(urlScheme)
  }

  @ReactMethod
  fun share(type: String, options: ReadableMap) = safe {
    // Only "image" is handled, and any other type does nothing.
    when (type) {
      "image" -> {
        // Sharing needs both an imageURL value and a current activity that is a FragmentActivity;
        // otherwise nothing happens.
        val imageUrl = if (options.hasKey("imageURL")) options.getString("imageURL") else null
        imageUrl
          ?.let { Uri.parse(it) }
          ?.let { uri ->
            (reactContext.currentActivity as? FragmentActivity)
              ?.let { ShareHelper.shareImage(it, uri) }
          }
      }
    }
  }
}
