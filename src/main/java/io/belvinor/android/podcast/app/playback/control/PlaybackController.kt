/*
 * Connects a Player to the app's selection list, progress cache, tracking and notification code by
 * registering listeners in attachPlayer. Each call creates fresh progress, finish and play
 * trackers, which the listeners capture, and registers another set of listeners. When the episode
 * changes, it is pushed to the top of the selection and the media session. On ENDED, the next
 * selected episode that is not a trial near its end is chosen, and playback goes on through tip
 * audio or by player mode. Progress ticks update remaining time, the progress cache and the
 * trackers, and selection changes drive playback in normal mode.
 */
package io.belvinor.android.podcast.app.playback.control

import android.annotation.SuppressLint
import io.belvinor.android.podcast.app.episodestate.PlaybackScheduler
import io.belvinor.android.podcast.app.mileage.PlayMileageHandler
import io.belvinor.android.podcast.app.playback.state.Player
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.player.episode.PlayerSettings
import io.belvinor.android.podcast.app.player.notification.view.ensureRunning
import io.belvinor.android.podcast.app.playlist.guide.toTopAddInfo
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.station.StationService
import io.belvinor.android.podcast.app.teenmode.TeenModeManager
import io.belvinor.android.podcast.app.tipplayer.TipAudioManager
import io.belvinor.android.podcast.app.tracking.play.PlayTracker
import io.belvinor.android.podcast.database.playmedia.PlayMediaCache
import io.belvinor.android.podcast.database.progress.PlayProgressCache
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getKey
import io.belvinor.android.podcast.model.isAccessible
import io.belvinor.android.podcast.model.isTrialNearEnd
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.player.contract.PlayerStatus
import io.belvinor.android.podcast.utils.time.toMillis
import io.belvinor.android.podcast.utils.time.toSeconds

/**
 * 播放控制器
 * 设置播放器监听，实现播放自动切换、进度更新等核心逻辑
 */
class PlaybackController {

    /**
     * Starts false and is set true by the first selection-episode callback, so only that first
     * callback passes autoPlay = true and every later one passes false.
     */
    private var pendingAutoPlay = false

    @SuppressLint("CheckResult")
    fun attachPlayer(player: Player) {
        // 初始化播放处理器
        val mileageHandler = PlayMileageHandler()
        // These trackers belong to this attachPlayer call and keep their state across the
        // callbacks that capture them.
        val progressReporter = PlayProgressReporter()
        val finishTracker = EpisodeFinishTracker()
        val playTracker = EpisodePlayTracker()

        // Runs with null too: the selection and notification steps are skipped, but the media
        // session is still given the null episode.
        player.setEpisodeChangedListener { episode ->
            // 当前播放节目变化时，更新各个相关组件的状态
            if (episode != null) {
                // A new episode is promoted in the selection only in NORMAL mode with teen mode
                // off. In station or other modes, and whenever teen mode is on, the selection is
                // left alone.
                val isNormalMode = player.playerMode == PlayerMode.NORMAL &&
                    !TeenModeManager.isTeenModeEnabled()
                
                episode.takeIf { isNormalMode }
                    ?.toTopAddInfo()
                    ?.let { SelectionManager.addInfo(it) }
                
                // 启动播放通知
                player.ensureRunning()
                
                // Runs for every non-null episode, whatever the mode, after the notification is
                // started.
                EpisodeRemovalHandler.confirmRemoval(episode)
            }
            
            // Called after the branch above, so the media session sees the episode only once
            // selection and notification work is done.
            MediaSessionHandler.setCurrentEpisode(episode)
        }

        // 设置播放记录器
        player.setEpisodeRecorder { mileageHandler.setEpisode(it) }

        // 获取底层播放控制器
        val controller = player.getControl()

        // 监听播放状态变化
        controller.addStatusListener { status ->
            when (status) {
                // findNextEpisode and the pause-on-end flag are read before any branch, so both
                // branches use the same choice of next episode.
                PlayerStatus.ENDED -> {
                    // 获取下一个节目信息（已经过滤掉试听即将结束的节目）
                    val nextEpisode = findNextEpisode()

                    // 检查是否需要在播放结束后暂停
                    val shouldPauseOnEnd = PlayerSettings.resetPauseOnEnd()
                    // The flag is only reset and read here. It is applied below both at once and
                    // again inside the tip-audio callback, where it blocks the resume.
                    if (shouldPauseOnEnd) {
                        controller.setPlayWhenReady(false)
                    }

                    // 检查当前节目是否可以正常播放
                    val currentEpisode = player.currentEpisode
                    // An accessible episode hands control to the tip audio, and playback stays
                    // paused until its callback runs. Any other case takes the direct path below.
                    if (currentEpisode != null && currentEpisode.isAccessible) {
                        // 如果可以播放，暂停当前节目
                        controller.setPlayWhenReady(false)
                        
                        // 播放打赏音频
                        TipAudioManager.play(player.currentEpisode?.getKey()) {
                            // 如果有下一个节目就自动播放
                            nextEpisode?.let {
                                // Playback resumes only if pause-on-end was not set, but the next
                                // episode is still added to the selection either way.
                                if (!shouldPauseOnEnd) {
                                    controller.setPlayWhenReady(true)
                                }
                                it.toTopAddInfo()?.let { info -> 
                                    SelectionManager.addInfo(info) 
                                }
                            }
                        }
                    } else {
                        // 移除已播放完成的节目的进度记录
                        player.currentEpisode?.getKey()
                            ?.let { PlayProgressCache.removeProgress(it).subscribe() }
                        
                        // The id and mode are read once here, so the removal and finish tracking
                        // below use the values from the moment the episode ended.
                        val currentEid = player.currentEid
                        val playMode = player.playerMode
                        
                        // 根据播放模式处理下一个节目
                        when (playMode) {
                            // For example, if the selection is [A, B] and A ends, B is added to
                            // the top and A's id is removed. With no next episode, playback is
                            // paused instead.
                            PlayerMode.NORMAL -> {
                                // 普通模式：自动播放下一个节目
                                nextEpisode?.toTopAddInfo()?.let {
                                    SelectionManager.addInfo(it)
                                }
                                if (nextEpisode == null) {
                                    controller.setPlayWhenReady(false)
                                }
                                
                                // 移除已播放的节目
                                currentEid?.let {
                                    // The id is passed as a one-element set, with null as the
                                    // first argument.
                                    SelectionManager.removeEids(null, setOf(currentEid))
                                }
                            }
                            
                            // In station mode the next episode comes from StationService, and the
                            // selection is not changed.
                            PlayerMode.STATION -> {
                                // 电台模式
                                StationService.getNextEpisode()
                            }
                            
                            else -> {
                                // 其他模式：什么也不做
                            }
                        }
                        
                        // 记录播放完成信息
                        currentEid?.let(finishTracker::trackEpisode)
                    }
                }

                else -> {
                    // 其他状态不需要特殊处理
                }
            }
        }

        // 监听播放进度变化
        controller.addProgressListener { progress, total ->
            // 更新当前播放节目的剩余时间
            player.currentEpisode?.let { episode ->
                episode.remainSec = (total - progress).coerceAtLeast(0)
                // The remaining time above is stored in the units progress and total arrive in,
                // clamped at 0. For example, progress 320 of total 300 gives 0. The cache, by
                // contrast, gets both values through toMillis.
                episode.getKey()?.let {
                    PlayProgressCache.saveProgress(
                        it,
                        progress.toMillis(),
                        total.toMillis()
                    ).subscribe()
                }
            }

            // The position is read from the controller on each tick, apart from the progress and
            // total given to the callback. Its mediaId decides whether the reporter is updated.
            val position = controller.position

            // 当播放位置有媒体ID时，更新播放进度报告器和相关数据
            position.mediaId?.let { mediaId ->
                progressReporter.savePosition(mediaId, position)
                
                // 获取并验证当前播放参数
                val validPlayParam = player.playParam?.takeIf { it.episodeId == mediaId }
                
                // The play parameters are passed only when their episodeId matches the reported
                // mediaId, and otherwise null is passed. The flag is true only in STATION mode.
                progressReporter.updatePlayData(
                    PlayProgressReporter.PlayData(
                        validPlayParam,
                        player.playerMode == PlayerMode.STATION
                    )
                )
            }

            // 检查播放进度
            finishTracker.checkProgress(progress, total, player.currentEid)
            
            // 记录播放追踪数据
            playTracker.trackProgress(
                position.mediaId,
                position.curPosMillis
            )
        }

        // 监听播放错误事件
        controller.addErrorListener { errorMsg ->
            // 记录播放失败
            PlayTracker.recordPlayFail(errorMsg)
            
            // 清除当前节目的媒体缓存
            player.currentEpisode
                ?.getKey()
                ?.let { PlayMediaCache.removeMedia(it).subscribe() }
        }

        // 获取选择管理器
        val selectionManager = SelectionManager
        
        // 节目选择变化时更新剩余时间
        selectionManager.addSelectionListener(EpisodeProgressUpdater::updateRemainSecs)

        // 绑定播放相关的处理器
        MileageBinder().bind(player, mileageHandler, progressReporter)

        // 当用户选择节目列表变化时自动播放选中的节目
        selectionManager.addEpisodeListener { episode: EpisodeWrapper? ->
            val needAutoPlay = !pendingAutoPlay
            // Set before any checks, so even callbacks that end up doing nothing use up the single
            // autoPlay = true.
            pendingAutoPlay = true
            val isNormalMode = player.playerMode == PlayerMode.NORMAL
            val currentEid = player.currentEid
            // A null episode gives a null eid, so a null selection stops the player only if it
            // currently has an eid.
            val episodeEid = episode?.getEid()
            
            // 只在普通模式下且不是当前播放节目时才自动播放
            if (isNormalMode && currentEid != episodeEid && !TeenModeManager.isTeenModeEnabled()) {
                // This is reached only in NORMAL mode, with teen mode off and the selected eid
                // different from the playing one.
                if (episode == null) {
                    // 没有选中节目，停止播放
                    player.stop()
                } else {
                    // 播放选中的节目
                    player.playEpisode(episode) {
                        // The episode is queued with playDirectly false, and autoPlay is true only
                        // on the first callback.
                        playDirectly = false
                        autoPlay = needAutoPlay
                    }
                }
            }
        }
        
        // 列表为空时触发刷新
        selectionManager.addEmptyListener(HideNotificationAction::noOp)
    }

    /**
     * 查找下一个可播放的节目
     * 按播放列表顺序，取第一个不是试听即将结束的节目
     * 
     * @return 下一个可播放的节目，如果没有则返回null
     */
    private fun findNextEpisode(): EpisodeWrapper? {
        // In playlist order, so the entry after the ended head plays next. For example, with
        // [A, B, C] where A is a trial near its end, B is returned. An empty list returns null.
        val episodes = SelectionManager.getSelectedEpisodes()
            .takeIf { it.isNotEmpty() }
            ?.toMutableList()
            ?.firstOrNull { !it.isTrialNearEnd } // 过滤掉试听即将结束的节目
        // Returns the first entry of the selection that is not a trial near its end, or null for
        // an empty selection or when every entry is one.
        return episodes
    }

    /**
     * 节目进度更新器
     * 用于更新选中节目列表中各个节目的剩余时间
     */
    @SuppressLint("CheckResult")
    private object EpisodeProgressUpdater {

        /**
         * 更新单个节目的剩余时间
         * @param episode 要更新的节目
         * @param progressPair 包含当前进度和总时长的Pair
         */
        private fun updateRemainSec(
            episode: EpisodeWrapper,
            progressPair: Pair<Long, Long>
        ) {
            // The first value is the progress and the second the total. The difference is clamped
            // at 0 and then converted with toSeconds.
            val (progress, total) = progressPair
            // 计算并设置剩余时间（秒）
            episode.remainSec = (total - progress).coerceAtLeast(0).toSeconds()
        }

        /**
         * 批量更新节目列表的剩余时间
         * @param episodes 要更新的节目列表
         */
        fun updateRemainSecs(episodes: List<EpisodeWrapper>) {
            // Episodes without a key are skipped. Each of the others gets its own cache read, and
            // its remaining time is set when that read succeeds.
            episodes.forEach { episode ->
                val key = episode.getKey() ?: return@forEach
                // 读取播放进度缓存，更新剩余时间
                PlayProgressCache.observeProgress(key)
                    .doOnSuccess { updateRemainSec(episode, it) }
                    .subscribe()
            }
        }
    }

    /**
     * 选中列表为空时的回调对象
     */
    private object HideNotificationAction {
        /**
         * Called when the selection becomes empty. It asks PlaybackScheduler to refresh and passes
         * EmptyAction's no-op as the callback.
         */
        fun noOp() {
            PlaybackScheduler.refreshWithCallback(EmptyAction::noOp)
        }
    }

    /**
     * 空操作回调
     * 传给 refreshWithCallback 使用
     */
    private object EmptyAction {
        /**
         * Returns Unit and does nothing, so the refresh has no follow-up action.
         */
        fun noOp() = Unit
    }
}
