package io.belvinor.android.podcast.model.wrapper.model

import io.belvinor.android.podcast.remote.model.ResBanner

class ResBannerWrapper(val raw: ResBanner) {
    /** The wrapped banner, under the name the banner views read it by. */
    val banner: ResBanner
        get() = raw

    /**
     * Excluded from equals and hashCode, so toggling it keeps hash-based lookups stable.
     */
    var selected: Boolean = false

    //<editor-fold desc="Override Object Functions">
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ResBannerWrapper

        if (raw != other.raw) return false

        return true
    }

    override fun hashCode(): Int {
        return raw.hashCode()
    }
    //</editor-fold>
}
