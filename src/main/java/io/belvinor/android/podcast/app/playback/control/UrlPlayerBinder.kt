/*
 * Ties a URL player to the global player callbacks, the URL player notification and activity
 * lifecycle. bindUrlPlayer builds a ducking handler whose flag lambda reads
 * AudioFocusSettings.isLowVolumeDuckLost when invoked, registers a state listener, and adds
 * lifecycle callbacks to the Application. The state listener shows or hides the URL notification
 * on every change. On changes that are not user actions, it also adds or removes the handler from
 * PlayerManager.playerCallback. When any activity other than PilotStudioActivity resumes, a URL
 * player that is playing gets startOrPause(false).
 */
package io.belvinor.android.podcast.app.playback.control

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.notification.view.stopService
import io.belvinor.android.podcast.app.player.urlnotification.view.dismiss as dismissUrlPlayerNotification
import io.belvinor.android.podcast.app.player.urlnotification.view.show as showUrlPlayerNotification
import io.belvinor.android.podcast.app.playback.state.AudioFocusManager
import io.belvinor.android.podcast.app.record.studio.pilot.view.PilotStudioActivity
import io.belvinor.android.podcast.app.user.audiofocus.model.AudioFocusSettings
import io.belvinor.android.podcast.player.progress.PlaybackControl
import io.belvinor.android.podcast.player.progress.PlaybackProgressListener
import io.belvinor.android.podcast.utils.view.activity.ActivityLifecycleListener

/**
 * URL播放器绑定器
 * 将URL播放器与音频焦点、通知、Activity生命周期绑定
 */
class UrlPlayerBinder {
    
    /**
     * 绑定URL播放器
     * @param app Application实例，用于监听生命周期
     * @param urlPlayer URL播放器
     */
    @SuppressLint("CheckResult")
    fun bindUrlPlayer(app: Application, urlPlayer: PlaybackControl) {
        // 创建音频焦点处理器
        val listener = UrlPlayerListener(urlPlayer) { AudioFocusSettings.isLowVolumeDuckLost }
        
        // 注册播放状态回调
        urlPlayer.addListener(UrlPlayerCallbacks(listener))
        
        // 注册Activity生命周期监听
        app.registerActivityLifecycleCallbacks(
            ResumeOnActivityCallbacks(urlPlayer)
        )
    }

    /**
     * 控制器回调类
     * 监听播放状态变化，管理通知和与全局播放器的音频焦点
     */
    private class UrlPlayerCallbacks(
        private val listener: UrlPlayerListener
    ) : PlaybackProgressListener {
        
        /**
         * 播放状态变化回调
         * @param isPlaying 是否正在播放
         * @param userAction 为 true 时不同步音频焦点
         */
        override fun onStateChanged(isPlaying: Boolean, userAction: Boolean) {
            // 根据播放状态更新通知显示
            if (isPlaying) {
                // The notification service is stopped before the URL notification is shown, so the
                // two are not left showing together.
                stopService()                       // 停止后台服务
                showUrlPlayerNotification() // 显示播放通知
            } else {
                // Any change to not playing hides the notification, even when the change comes
                // from a user action.
                dismissUrlPlayerNotification() // 隐藏播放通知
            }
            
            // 只在 userAction 为 false 时同步音频焦点状态
            if (!userAction) {
                // Unlike the notification updates above, this runs only when userAction is false.
                val playerListener = PlayerManager.playerCallback
                if (isPlaying) {
                    // While the URL player plays, its handler is out of the global callbacks. It
                    // is added back once the player stops.
                    playerListener.removeCallback(listener)
                } else {
                    playerListener.addCallback(listener)
                }
            }
        }

    }

    /**
     * URL播放器Activity生命周期监听器
     */
    private class ResumeOnActivityCallbacks(
        private val urlPlayer: PlaybackControl
    ) : ActivityLifecycleListener {
        
        /**
         * Activity恢复时的回调
         * @param activity 恢复的Activity
         */
        override fun onActivityResumed(activity: Activity) {
            // 排除PilotStudioActivity
            if (activity !is PilotStudioActivity) {
                // 对正在播放的URL播放器调用 startOrPause(false)
                urlPlayer.takeIf { it.isPlaying() }?.startOrPause(false)
            }
        }
    }

    /**
     * URL播放器的音频焦点处理器
     */
    private class UrlPlayerListener(
        private val urlPlayer: PlaybackControl,
        headsetFlag: () -> Boolean
    ) : AudioFocusManager.DuckingHandler(headsetFlag) {
        
        /**
         * The ducking value is fixed at 2 here, matching the system player's handler.
         */
        override val duckVolume = 2
        
        /**
         * 将状态转交给URL播放器的 startOrPause
         */
        override fun applyVolume(ducking: Boolean) {
            // Forwards the ducking state to startOrPause with true as the second argument, the
            // same as the system player's handler.
            urlPlayer.startOrPause(ducking, true)
        }
    }
}
