/*
 * Ties a system player to the global player callbacks and to TipAudioManager. bindSystemPlayer
 * creates a ducking handler whose flag lambda reads AudioFocusSettings.isLowVolumeDuckLost each
 * time it is invoked. It then registers a listener that adds or removes that handler from
 * PlayerManager.playerCallback as play state changes. The same player is also registered with
 * TipAudioManager.
 */
package io.belvinor.android.podcast.app.playback.control

import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playback.state.AudioFocusManager
import io.belvinor.android.podcast.app.user.audiofocus.model.AudioFocusSettings
import io.belvinor.android.podcast.app.tipplayer.TipAudioManager
import io.belvinor.android.podcast.player.control.PlaybackController as SystemPlayer

/**
 * 系统播放器绑定器
 * 将系统播放器与音频焦点、打赏音频等绑定
 */
class SystemPlayerBinder {

    /**
     * 绑定系统播放器
     * @param systemPlayer 系统播放器
     */
    fun bindSystemPlayer(systemPlayer: SystemPlayer) {
        // 创建音频焦点处理器
        val listener = SystemPlayerListener(systemPlayer) { AudioFocusSettings.isLowVolumeDuckLost }

        // 注册播放状态回调
        systemPlayer.addListener(SystemPlayerCallbacks(listener))
        
        // 注册到打赏音频管理器
        TipAudioManager.registerPlayer(systemPlayer)
    }

    /**
     * 控制器回调类
     * 监听播放状态变化，将系统播放器状态与全局播放器管理器同步
     */
    private class SystemPlayerCallbacks(
        private val listener: SystemPlayerListener
    ) : SystemPlayer.PlaybackListener {

        /**
         * 播放状态变化回调
         * @param isPlaying 是否正在播放
         * @param userAction 为 true 时不做处理
         */
        override fun onPlaybackChanged(isPlaying: Boolean, userAction: Boolean) {
            // 只在 userAction 为 false 时同步状态
            if (!userAction) {
                // User-triggered changes skip this block, so the handler's registration stays as
                // it was.
                val playerListener = PlayerManager.playerCallback
                // While the system player plays, its handler is taken out of the global callbacks.
                // When it stops, the handler is added back.
                if (isPlaying) {
                    playerListener.removeCallback(listener)
                } else {
                    playerListener.addCallback(listener)
                }
            }
        }
    }

    /**
     * 系统播放器的音频焦点处理器
     */
    private class SystemPlayerListener(
        private val systemPlayer: SystemPlayer,
        headsetFlag: () -> Boolean
    ) : AudioFocusManager.DuckingHandler(headsetFlag) {

        /**
         * The ducking value is fixed at 2 for this handler.
         */
        override val duckVolume = 2
        
        /**
         * 将状态转交给系统播放器的 startOrPause
         */
        override fun applyVolume(ducking: Boolean) {
            // The ducking state goes straight to startOrPause, with true as its second argument.
            systemPlayer.startOrPause(ducking, true)
        }
    }
}
