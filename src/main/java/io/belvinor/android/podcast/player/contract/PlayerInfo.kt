/*
 * Holds a snapshot of player state in which every field is nullable. update merges another
 * snapshot into this one field by field, and a null incoming field leaves the current value as it
 * is. The Parcelable methods write each field as a presence flag followed by its value. Any new
 * field must be added to the constructor, update, writeToParcel and createFromParcel in the same
 * position.
 */
package io.belvinor.android.podcast.player.contract

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PlayerInfo(
    var playParam: PlayParam? = null,
    var playWhenReady: Boolean? = null,
    var position: PlayerPosition? = null,
    var playerState: Int? = null,
    var speed: Float? = null,
    var secForSleep: Long? = null,
    var errorMsg: String? = null,
    var trimSilence: Boolean? = null,
    var voiceBoost: Boolean? = null,
    var loudness: PlayerLoudness? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PlayerInfo> {
        override fun createFromParcel(parcel: Parcel): PlayerInfo {
            // Every nullable field except errorMsg is preceded by an int flag: 0 means null, and
            // any other value means the value follows. errorMsg relies on readString's own null
            // encoding.
            return PlayerInfo(
                playParam = if (parcel.readInt() == 0) null else PlayParam.CREATOR.createFromParcel(parcel),
                playWhenReady = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                position = if (parcel.readInt() == 0) null else PlayerPosition.CREATOR.createFromParcel(parcel),
                playerState = if (parcel.readInt() == 0) null else parcel.readInt(),
                speed = if (parcel.readInt() == 0) null else parcel.readFloat(),
                secForSleep = if (parcel.readInt() == 0) null else parcel.readLong(),
                errorMsg = parcel.readString(),
                trimSilence = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                voiceBoost = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                loudness = if (parcel.readInt() != 0) PlayerLoudness.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PlayerInfo?> = arrayOfNulls(size)
    }

    /**
     * Calls setter only when new is non-null and differs from current, so a null new never clears
     * a field. Example: new = 1.5f and current = 1.0f calls the setter and returns true, while new
     * = 1.0f returns false.
     */
    private fun <T : Any> updateIfNeed(
        new: T?,
        current: Any?,
        setter: (T) -> Unit
    ): Boolean {
        if (new != null && current != new) {
            setter(new)
            return true
        }
        return false
    }

    /**
     * Because `or` does not short-circuit, every field whose incoming value is non-null and
     * differs is copied. The result is true when any field was copied.
     */
    fun update(info: PlayerInfo): Boolean {
        return updateIfNeed(info.playParam, playParam) {
            playParam = it
        } or updateIfNeed(info.playWhenReady, playWhenReady) {
            playWhenReady = it
        } or updateIfNeed(info.position?.takeIf { it.isPositionValid() }, position) {
            position = it
        } or updateIfNeed(info.playerState, playerState) {
            playerState = it
        } or updateIfNeed(info.speed, speed) {
            speed = it
        } or updateIfNeed(info.secForSleep, secForSleep) {
            secForSleep = it
        } or updateIfNeed(info.errorMsg, errorMsg) {
            errorMsg = it
        } or updateIfNeed(info.trimSilence, trimSilence) {
            trimSilence = it
        } or updateIfNeed(info.voiceBoost, voiceBoost) {
            voiceBoost = it
        } or updateIfNeed(info.loudness, loudness) {
            loudness = it
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes flag 1 and then the value, or flag 0 alone. The field order here mirrors
        // createFromParcel.
        playParam.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        playWhenReady.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        position.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        playerState.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        speed.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeFloat(it)
            }
        }
        secForSleep.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        // No presence flag here, because writeString encodes null itself. This matches the bare
        // readString in createFromParcel.
        out.writeString(errorMsg)
        trimSilence.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        voiceBoost.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        // The reader tests this flag the other way round (non-zero means present), which decodes
        // the same as the other fields.
        loudness.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }
}
