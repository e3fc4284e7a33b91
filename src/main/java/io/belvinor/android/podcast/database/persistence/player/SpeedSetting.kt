/*
 * Room row of a key and a speed. create always uses the fixed common_speed key, so saving through
 * it keeps a single global speed row.
 */
package io.belvinor.android.podcast.database.persistence.player

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 全局的播放速度设置
 */
@Entity(tableName = "speed_setting")
class SpeedSetting(
    @PrimaryKey
    var key: String,
    var speed: Float
) {

    companion object {
        private const val KEY_COMMON_SPEED = "common_speed"

        fun create(speed: Float): SpeedSetting {
            return SpeedSetting(KEY_COMMON_SPEED, speed)
        }
    }
}
