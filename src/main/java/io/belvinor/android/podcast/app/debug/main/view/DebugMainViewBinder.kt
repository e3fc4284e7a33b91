/*
 * Builds a debug screen from a view binding: it finishes the activity for users who are not debug
 * users, fills a header with push vendors, the stored beta API environment and the current user,
 * attaches click and switch handlers, and sets the switches from stored flags. bind runs these
 * four steps in that order. Click handlers use RxBinding streams that are subscribed once and
 * never disposed. Settings that are persisted here, such as the API environment and the
 * refresh-token test flag, are followed by restartApp, which schedules MainActivity and kills the
 * process.
 */
package io.belvinor.android.podcast.app.debug.main.view

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.DebugActivityBinding
import io.belvinor.android.podcast.app.debug.cachemonitor.view.CacheMonitorActivity
import io.belvinor.android.podcast.app.debug.haptic.view.DebugHapticActivity
import io.belvinor.android.podcast.app.debug.twowayload.view.DebugTwoWayLoadActivity
import io.belvinor.android.podcast.app.log.LogStore
import io.belvinor.android.podcast.app.debug.DebugSettings
import io.belvinor.android.podcast.app.debug.DebugSwitches
import io.belvinor.android.podcast.app.helper.bgpercheck.view.BackgroundExePermissionCheckerActivity
import io.belvinor.android.podcast.app.home.main.view.MainActivity
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.session.getCurrentUser
import io.belvinor.android.podcast.app.singleton.cosmos.payPodcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.webUrl
import io.belvinor.android.podcast.database.playmedia.PlayMediaCache
import io.belvinor.android.podcast.remote.api.BetaEnvApi
import io.belvinor.android.podcast.remote.http.TimeoutHeaderProvider
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.remote.model.debug.BetaEnv
import io.belvinor.android.podcast.utils.immersive.addTopPadding
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.dialog.showBuilderSafely
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.push.core.PushManager2
import io.belvinor.android.sdk.ktx.dimen.dimenToPx
import io.belvinor.android.update.IfUpdate
import kotlin.system.exitProcess
import network.service.ServiceLocator
import router.startRouter

class DebugMainViewBinder {
  fun bind(binding: DebugActivityBinding) {
    finishIfBlocked(binding)
    populateHeader(binding)
    setupListeners(binding)
    syncSwitchStates(binding)
  }

  /**
   * finish activity if it's not debug user
   */
  private fun finishIfBlocked(binding: DebugActivityBinding) {
    // Only debug users keep the screen open; getActivity may return null, in which case nothing is
    // finished.
    if (!DebugSettings.isDebugUser()) {
      getActivity(binding)?.finish()
    }
  }

  private fun populateHeader(binding: DebugActivityBinding) {
    binding.actionBar.addTopPadding(
      getContext(binding).dimenToPx(R.dimen.action_bar_height)
    )

    // Appends to whatever text the view already holds, so the layout's own label stays in front of
    // the vendor list.
    binding.pushVendor.append(PushManager2.getVendors().toString())
    // A stored BetaEnv with a null name shows "empty str beta"; no stored value at all shows
    // "production".
    binding.betaApiEnv.text = PersistenceHolder.persistence.get("beta_api_env", BetaEnv::class.java)
      ?.let { it.name ?: "empty str beta" } ?: "production"

    toggleUserInfo(binding)
    // Each click flips the user info panel; the initial call above decides the first state and
    // button label.
    binding.toggleUserInfo.clicks().doOnNext {
      toggleUserInfo(binding)
    }.subscribe()
  }

  @SuppressLint("SetTextI18n")
  private fun setupListeners(binding: DebugActivityBinding) {
    binding.playerDebug.setOnCheckedChangeListener(::onPlayerDebugChecked)
    binding.updateDebug.setOnCheckedChangeListener(::onUpdateDebugChecked)
    binding.showLoudness.setOnCheckedChangeListener(::onShowLoudnessChecked)

    binding.debugHaptic.setOnClickListener {
      openHapticDebug(binding, it)
    }

    binding.switchEnv.setOnClickListener { switchEnv ->
      BetaEnvApi.listEnvs()
        .doOnSuccess {
          // The list shows every environment name followed by "production", so with two
          // environments indices 0 and 1 pick an environment and index 2 falls past the list.
          AlertDialog
            .Builder(switchEnv.context)
            .setItems(
              it.map { env -> env.name }.toTypedArray().plus("production")
            ) { dialog, i ->
              val p = PersistenceHolder.persistence
              // the trailing "production" entry has no env and clears the override
              val env = it.getOrNull(i)
              if (env != null) {
                p.put("beta_api_env", env)
              } else {
                p.remove("beta_api_env")
              }
              // The process is restarted after either choice, whether an environment was stored or
              // the override was removed.
              restartApp(binding)
            }
            .showBuilderSafely()
        }
        .subscribe()
    }
    val p = PersistenceHolder.persistence
    val spfKey = "refresh_token_test_enable"

    // enabled means "the next click turns test mode on": with the flag absent or false it is true,
    // the label reads "打开…" and the click stores true. It is read once per bind, and every click
    // restarts the app, so label and action never go stale.
    val enabled = !p.getWithDefault(spfKey, false)
    binding.testRefreshToken.text = "${if (enabled) "打开" else "关闭"}refresh token 测试模式"

    binding.testRefreshToken.clicks().doOnNext {
      if (enabled) {
        p.put(spfKey, true)
      } else {
        p.remove(spfKey)
      }
      restartApp(binding)
    }.subscribe()

    // 清除所有token
    binding.clearToken.clicks().doOnNext {
      // The access token is marked as timed out before logging out, so both take effect in the
      // same click.
      TimeoutHeaderProvider.setAccessTokenTimeout(true)
      ServiceLocator.account.logout()
    }.subscribe()

    binding.clearPlayUrlDb.clicks().doOnNext {
      // The inner subscribe is what actually starts clearing the cache; its result and errors are
      // not observed.
      PlayMediaCache.clearMedia().subscribe()
    }.subscribe()

    binding.testPayPod.clicks().doOnNext {
      startRouter(getContext(binding), payPodcastUrl("5e9a2e51418a84a0468cdbab"))
    }.subscribe()
    binding.wallet.clicks().doOnNext {
      startRouter(getContext(binding), "cosmos://page.cos/wallet")
    }.subscribe()
    binding.debugBgPer.clicks().doOnNext {
      getContext(binding).startActivity(
        Intent(getActivity(binding), BackgroundExePermissionCheckerActivity::class.java)
      )
    }.subscribe()

    binding.guideEntrance.clicks().doOnNext {
      startRouter(getContext(binding), "cosmos://page.cos/guide")
    }.subscribe()
    binding.hybridTest.clicks().doOnNext {
      startRouter(getContext(binding), webUrl("https://h5.podcast.example/sdk-example"))
    }.subscribe()
    binding.monitorCache.clicks().doOnNext {
      getContext(binding).startActivity(
        Intent(getActivity(binding), CacheMonitorActivity::class.java)
      )
    }.subscribe()
    binding.netInfoDiagnose.clicks().doOnNext {
      startRouter(getContext(binding), "cosmos://page.cos/netInfoDiagnose")
    }.subscribe()
    binding.debugScheme.clicks().doOnNext {
      // The field is prefilled with the router scheme prefix so only the page path needs typing.
      val et = EditText(getContext(binding))
      et.setText("cosmos://page.cos/")
      AlertDialog
        .Builder(getContext(binding))
        .setView(et)
        .setTitle("url:")
        .setPositiveButton("跳转") { dialog, _ ->
          dialog.dismiss()
          // Input that is empty after trimming becomes null and the dialog closes without routing.
          val url = et.text.toString().trim().takeUnless { url -> url.isEmpty() }

          if (url != null) {
            startRouter(getContext(binding), url)
          }
        }
        .showBuilderSafely()
    }.subscribe()
    binding.twoWayLoad.throttleClicks().doOnNext {
      getContext(binding)
        .startActivity(
          Intent(getContext(binding), DebugTwoWayLoadActivity::class.java),
        )
    }.subscribe()
  }

  private fun onPlayerDebugChecked(buttonView: CompoundButton, isChecked: Boolean) {
    // The switch state is written straight through; syncSwitchStates later reads
    // LogStore.isEnabled back into the same switch.
    LogStore.setEnabled(isChecked)
  }

  private fun onUpdateDebugChecked(buttonView: CompoundButton, isChecked: Boolean) {
    // A checked switch sets the update check to ignored.
    IfUpdate.setIgnored(isChecked)
  }

  private fun onShowLoudnessChecked(buttonView: CompoundButton, isChecked: Boolean) {
    DebugSwitches.setShowLoudness(isChecked)
    // Playback is stopped and the current episode is played again, in normal mode, after the flag
    // changes. With no current episode, playback stays stopped.
    PlayerManager.episodePlayer.stop()
    // The episode is fetched after stop, and replay is forced into PlayerMode.NORMAL.
    SelectionManager.getCurrentEpisode()?.let {
      PlayerManager.episodePlayer.play(it) {
        playerMode = PlayerMode.NORMAL
      }
    }
  }

  private fun openHapticDebug(binding: DebugActivityBinding, view: View) {
    getContext(binding).startActivity(
      Intent(getActivity(binding), DebugHapticActivity::class.java),
    )
  }

  @SuppressLint("SetTextI18n")
  private fun toggleUserInfo(binding: DebugActivityBinding) {
    val tvUserInfo = binding.userInfo
    // Visibility is the only state kept; each time the panel is shown the user JSON is fetched
    // again, so it reflects the current login.
    if (tvUserInfo.isVisible) {
      tvUserInfo.isVisible = false
      binding.toggleUserInfo.text = "show user info"
    } else {
      tvUserInfo.isVisible = true
      tvUserInfo.text = ServiceLocator.account.getCurrentUser()?.toJsonString()
      binding.toggleUserInfo.text = "hide user info"
    }
  }

  /**
   * 开关状态 [LogStore.isEnabled]
   */
  private fun syncSwitchStates(binding: DebugActivityBinding) {
    // Switch positions come from the stores the listeners write to, except updateDebug, which
    // reads IfUpdate.isBeta.
    binding.playerDebug.isChecked = LogStore.isEnabled
    binding.updateDebug.isChecked = IfUpdate.isBeta
    binding.showLoudness.isChecked = DebugSwitches.isShowLoudness
  }

  // schedules MainActivity to be relaunched shortly, then kills the process
  private fun restartApp(binding: DebugActivityBinding) {
    val intent = PendingIntent.getActivity(
      getActivity(binding),
      20200713,
      Intent(getActivity(binding), MainActivity::class.java),
      Intent.FLAG_ACTIVITY_CLEAR_TOP or
          Intent.FLAG_ACTIVITY_NEW_TASK
    )
    val manager = getContext(binding).getSystemService(Context.ALARM_SERVICE)
      // A safe cast yields null if the service is missing; then no relaunch is scheduled but the
      // process still exits.
      as? AlarmManager
    // The alarm is set for wall-clock time now plus 300 ms; it is held by the system, so it still
    // fires after exitProcess below ends this process.
    manager?.set(AlarmManager.RTC, System.currentTimeMillis() + 300, intent)
    exitProcess(0)
  }
}
