/*
 * Stores the app-wide playback speed as one setting row looked up under a fixed key, read back as
 * a Single and written as a Completable.
 */
package io.belvinor.android.podcast.database.playspeed

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.database.data.rx.completableFromAction
import io.belvinor.android.podcast.database.data.rx.singleFromCallable
import io.belvinor.android.podcast.database.cache.AppDatabases
import io.belvinor.android.podcast.database.persistence.player.SpeedSetting

object SpecialPlaySpeedDBApi {
    private const val KEY = "common_speed"

    private val commonDao get() = AppDatabases.player.speedSettingDao()

    fun observeHasCommonSpeed(): Single<Boolean> {
        return singleFromCallable {
            // True only if a row exists, which tells a saved speed apart from the 1f default
            // below.
            commonDao.findByKey(KEY) != null
        }
    }

    fun getCommonSpeed(): Single<Float> {
        return singleFromCallable {
            // With no row stored, normal speed 1 is returned.
            commonDao.findByKey(KEY)?.speed ?: 1f
        }
    }

    fun saveCommonSpeed(speed: Float): Completable {
        return completableFromAction {
            commonDao.insert(SpeedSetting.create(speed))
        }
    }
}

typealias SpecialPlaySpeedDbApi = SpecialPlaySpeedDBApi
