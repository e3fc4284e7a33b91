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
import f.g.a.c.b
import io.belvinor.android.podcast.app.binding.DebugActivityBinding
import io.belvinor.android.podcast.app.debug.cachemonitor.view.CacheMonitorActivity
import io.belvinor.android.podcast.app.debug.haptic.view.DebugHapticActivity
import io.belvinor.android.podcast.app.debug.twowayload.view.DebugTwoWayLoadActivity
import io.belvinor.android.podcast.app.log.LogStore
import io.belvinor.android.podcast.app.debug.DebugSettings
import io.belvinor.android.podcast.app.debug.DebugSwitches
import io.belvinor.android.podcast.app.helper.bgpercheck.view.BackgroundExePermissionCheckerActivity
import io.belvinor.android.podcast.app.home.main.view.MainActivity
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
import io.belvinor.android.push.core.PushManager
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
    // finish() only schedules the close, so bind still runs the rest of its setup afterwards.
    if (!DebugSettings.isDebugUser()) {
      getActivity(binding)?.finish()
    }
  }

  private fun populateHeader(binding: DebugActivityBinding) {
    binding.actionBar.addTopPadding(
      getContext(binding).dimenToPx(R.dimen.action_bar_height)
    )

    binding.pushVendor.append(PushManager.vendors.toString())
    // A missing key shows "production"; a stored env whose name is null shows "empty str beta".
    binding.betaApiEnv.text = PersistenceHolder.persistence.get("beta_api_env", BetaEnv::class.java)
      ?.let { it.name ?: "empty str beta" } ?: "production"

    // The first call flips the layout's initial visibility and sets the button label to match it.
    toggleUserInfo(binding)
    binding.toggleUserInfo.b().A {
      toggleUserInfo(binding)
    }.h0()
  }

  @SuppressLint("SetTextI18n")
  private fun setupListeners(binding: DebugActivityBinding) {
    binding.playerDebug.setOnCheckedChangeListener(::onFirstSwitchChecked)
    binding.updateDebug.setOnCheckedChangeListener(::onSecondSwitchChecked)
    binding.showLoudness.setOnCheckedChangeListener(::onThirdSwitchChecked)

    binding.debugHaptic.setOnClickListener {
      openHapticDebug(binding, it)
    }

    binding.switchEnv.setOnClickListener { switchEnv ->
      BetaEnvApi.listEnvs()
        .m {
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
              // Every choice, including "production", ends in a process restart.
              restartApp(binding)
            }
            .showBuilderSafely()
        }
        .C()
    }
    val p = PersistenceHolder.persistence
    val spfKey = "refresh_token_test_enable"

    // This holds the action the button will take, not the current state: with the key absent
    // (stored default false) it reads true, so the label offers to turn the mode on.
    val enabled = !p.getWithDefault(spfKey, false)
    binding.testRefreshToken.text = "${if (enabled) "打开" else "关闭"}refresh token 测试模式"

    binding.testRefreshToken.b().A {
      // Turning the mode off removes the key instead of storing false; getWithDefault treats a
      // missing key as false. The value is captured once per bind, and the restart rebinds with
      // the new state.
      if (enabled) {
        p.put(spfKey, true)
      } else {
        p.remove(spfKey)
      }
      restartApp(binding)
    }.h0()

    // 清除所有token
    binding.clearToken.b().A {
      TimeoutHeaderProvider.setAccessTokenTimeoutEnabled(true)
      ServiceLocator.account.logout()
    }.h0()

    binding.clearPlayUrlDb.b().A {
      PlayMediaCache.clearMedia().v()
    }.h0()

    binding.testPayPod.b().A {
      startRouter(getContext(binding), payPodcastUrl("5e9a2e51418a84a0468cdbab"))
    }.h0()
    binding.wallet.b().A {
      startRouter(getContext(binding), "cosmos://page.cos/wallet")
    }.h0()
    binding.debugBgPer.b().A {
      getContext(binding).startActivity(
        Intent(getActivity(binding), BackgroundExePermissionCheckerActivity::class.java)
      )
    }.h0()

    binding.guideEntrance.b().A {
      startRouter(getContext(binding), "cosmos://page.cos/guide")
    }.h0()
    binding.hybridTest.b().A {
      startRouter(getContext(binding), webUrl("https://h5.podcast.example/sdk-example"))
    }.h0()
    binding.monitorCache.b().A {
      getContext(binding).startActivity(
        Intent(getActivity(binding), CacheMonitorActivity::class.java)
      )
    }.h0()
    binding.netInfoDiagnose.b().A {
      startRouter(getContext(binding), "cosmos://page.cos/netInfoDiagnose")
    }.h0()
    binding.debugScheme.b().A {
      val et = EditText(getContext(binding))
      et.setText("cosmos://page.cos/")
      AlertDialog
        .Builder(getContext(binding))
        .u(et)
        .s("url:")
        .p("跳转") { dialog, _ ->
          dialog.dismiss()
          // Input is trimmed; empty or whitespace-only input opens nothing.
          val url = et.text.toString().trim().takeUnless { url -> url.isEmpty() }

          if (url != null) {
            startRouter(getContext(binding), url)
          }
        }
        .showBuilderSafely()
    }.h0()
    binding.twoWayLoad.throttleClicks().A {
      getContext(binding)
        .startActivity(
          Intent(getContext(binding), DebugTwoWayLoadActivity::class.java),
        )
    }.h0()
  }

  private fun onFirstSwitchChecked(buttonView: CompoundButton, isChecked: Boolean) {
    LogStore.setEnabled(isChecked)
  }

  private fun onSecondSwitchChecked(buttonView: CompoundButton, isChecked: Boolean) {
    IfUpdate.setIgnored(isChecked)
  }

  private fun onThirdSwitchChecked(buttonView: CompoundButton, isChecked: Boolean) {
    DebugSwitches.setShowLoudness(isChecked)
    // Playback is stopped and the current episode is played again, without looping, after the flag
    // changes. With no current episode, playback stays stopped.
    PlayerManager.episodePlayer.stop()
    SelectionManager.getCurrentEpisode()?.let {
      PlayerManager.episodePlayer.play(it) {
        loop(false)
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
    if (tvUserInfo.isVisible) {
      tvUserInfo.isVisible = false
      binding.toggleUserInfo.text = "show user info"
    } else {
      tvUserInfo.isVisible = true
      // The user JSON is read again each time the view is shown. With no current user, the text is
      // set to null.
      tvUserInfo.text = ServiceLocator.account.getCurrentUser()?.toJsonString()
      binding.toggleUserInfo.text = "hide user info"
    }
  }

  /**
   * 开关状态 [LogStore.isEnabled]
   */
  private fun syncSwitchStates(binding: DebugActivityBinding) {
    // Listeners are already attached, so a switch whose stored state differs from the layout
    // default fires its handler here. For showLoudness that stops and restarts playback.
    binding.playerDebug.isChecked = LogStore.isEnabled
    binding.updateDebug.isChecked = IfUpdate.isIgnored
    binding.showLoudness.isChecked = DebugSwitches.isShowLoudness
  }

  // schedules MainActivity to be relaunched shortly, then kills the process
  private fun restartApp(binding: DebugActivityBinding) {
    // Because the request code is fixed, repeated restarts reuse the same PendingIntent slot.
    val intent = PendingIntent.getActivity(
      getActivity(binding),
      20200713,
      Intent(getActivity(binding), MainActivity::class.java),
      Intent.FLAG_ACTIVITY_CLEAR_TOP or
          Intent.FLAG_ACTIVITY_NEW_TASK
    )
    val manager = getContext(binding).getSystemService(Context.ALARM_SERVICE)
      as? AlarmManager
    // The alarm must be set before exitProcess, which never returns. It fires 300 ms later on the
    // wall clock and relaunches MainActivity in a new process. If no AlarmManager is returned, the
    // process still exits but nothing relaunches it.
    manager?.set(AlarmManager.RTC, System.currentTimeMillis() + 300, intent)
    exitProcess(0)
  }
}
