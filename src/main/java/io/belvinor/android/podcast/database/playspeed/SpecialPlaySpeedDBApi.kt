package io.belvinor.android.podcast.database.playspeed

import h.b.a
import h.b.s
import io.belvinor.android.podcast.database.api.util.completableFromAction
import io.belvinor.android.podcast.database.api.util.singleFromCallable
import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.persistence.player.SpeedSetting

object SpecialPlaySpeedDBApi {
    /**
     * The common speed is a single row under this fixed key.
     */
    private const val KEY = "common_speed"

    private val commonDao get() = AppDatabases.player.speedSettingDao

    fun observeHasCommonSpeed(): s<Boolean> {
        return singleFromCallable {
            commonDao.findByKey(KEY) != null
        }
    }

    fun getCommonSpeed(): s<Float> {
        return singleFromCallable {
            // With no stored row this returns 1x, so observeHasCommonSpeed is needed to tell the
            // default apart from a saved 1.
            commonDao.findByKey(KEY)?.speed ?: 1f
        }
    }

    fun saveCommonSpeed(speed: Float): a {
        return completableFromAction {
            commonDao.insert(SpeedSetting.create(speed))
        }
    }
}
