package io.belvinor.android.podcast.app.playback.state

enum class PlayerMode {
    NORMAL, STATION, ALL;

    /**
     * ALL accepts every mode, null included; other modes accept only themselves.
     */
    fun accepts(mode: PlayerMode?) = this == ALL || this == mode
}
