/*
 * Runs one-time upgrade steps keyed on the version code stored in preferences. migrate reads the
 * stored code, posts the comparison to a Handler and immediately stores 451. The posted task uses
 * the captured old value, so it still sees the pre-upgrade code. The steps are cumulative
 * thresholds: upgrading from 200 runs the 230, 274, 321, 342 and 404 steps, in that order.
 */
package io.belvinor.android.podcast.app.singleton.diff

import android.content.Context
import android.os.Handler
import player.cache.clearPlayerCache
import network.service.ServiceLocator
import io.belvinor.android.podcast.app.recorder.studio.contract.RecordingFileMigrator
import io.belvinor.android.podcast.app.searchpage.history.contract.SearchHistoryMigrator
import io.belvinor.android.podcast.utils.preference.PersistenceHolder

/** 版本号及版本相关后续任务处理类. */
internal object VersionMigrator {

    private fun doForUpgrade(
        previous: Int,
        curr: Int,
        context: Context,
    ) {
        // A stored 0 means no code was ever saved and counts as a fresh install. An equal or
        // higher stored code, such as after a downgrade, skips migration entirely.
        if (previous == 0) return onFreshInstall()
        if (previous >= curr) return
        migrateFromVersion(previous, context)
    }

    /** 记录每个需要迁移的版本要执行的操作 */
    private fun migrateFromVersion(
        previous: Int,
        context: Context,
    ) {
        if (previous < 45) {
            ServiceLocator.downloader.clear()
        }

        if (previous < 60) {
            context.clearPlayerCache()
        }

        if (previous < 230) {
            RecordingFileMigrator.migrateRawFile()
        }

        val persistence = PersistenceHolder.persistence
        persistence.run {
            if (previous < 274) {
                put("should_show_episode_like_popup", true)
            }
        }

        if (previous < 321) {
            SearchHistoryMigrator.migrateSearchHistory()
        }

        persistence.run {
            if (previous < 342) {
                put("should_show_pick_like_guide", true)
                put("should_show_episode_swipe_guide", true)
            }
        }

        persistence.run {
            if (previous < 404) {
                put("should_show_new_studio_tips_213", true)
            }
        }
    }

    private fun onFreshInstall() {
    }

    fun migrate(context: Context) {
        val previous = PersistenceHolder.persistence.getWithDefault("app_version_code", 0)
        // previous is read before the post, so overwriting the key on the next line does not
        // affect the upgrade check.
        Handler().post {
            doForUpgrade(previous, 451, context)
        }
        PersistenceHolder.persistence.put("app_version_code", 451)
    }
}
