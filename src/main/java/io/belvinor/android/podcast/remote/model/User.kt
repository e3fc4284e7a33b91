/*
 * Models a user received from the remote side so that it can be written into a Parcel and rebuilt
 * from one. writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel
 * reads them back in exactly that order as constructor arguments, so any change to one must be
 * mirrored in the other. Each nullable nested object or map is preceded by an int presence flag,
 * and booleans travel as ints. equals and hashCode rest on uid alone.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.RemoteItem
import java.util.Date

@Keep
open class User(
    var uid: String? = null,
    var nickname: String? = null,
    var avatar: Avatar? = null,
    var bio: String? = null,
    var isCancelled: Boolean = false,
    var relation: String? = null,
    var type: String? = null,
    var gender: String? = null,
    var debug: Boolean = false,
    var birth: Date? = null,
    var phoneNumber: PhoneNumber? = null,
    var wechatUserInfo: WechatUserInfo? = null,
    var jikeUserInfo: JikeUserInfo? = null,
    var readTrackInfo: Map<String, String>? = null,
    var wechatRebindRequired: Boolean = false
) : Parcelable,
    RemoteItem {
    override fun describeContents(): Int = 0

    /**
     * Each write here must match the read at the same position in createFromParcel, because
     * inserting or reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(nickname)
        // A 0 marks a null avatar and nothing follows it. A 1 is followed by the Avatar's own
        // parcel data, which Avatar.CREATOR reads back.
        when (avatar) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                avatar?.writeToParcel(out, flags)
            }
        }
        out.writeString(bio)
        // compareTo(false) gives 1 for true and 0 for false, so a cancelled user writes 1.
        out.writeInt(isCancelled.compareTo(false))
        out.writeString(relation)
        out.writeString(type)
        out.writeString(gender)
        out.writeInt(debug.compareTo(false))
        out.writeSerializable(birth)
        when (phoneNumber) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                phoneNumber?.writeToParcel(out, flags)
            }
        }
        when (wechatUserInfo) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                wechatUserInfo?.writeToParcel(out, flags)
            }
        }
        when (jikeUserInfo) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                jikeUserInfo?.writeToParcel(out, flags)
            }
        }
        // The map is written as a presence flag, then its size, then each key followed by its
        // value, so a two-entry map writes 1, 2 and then four strings.
        when (readTrackInfo) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                readTrackInfo?.let {
                    out.writeInt(it.size)
                    it.forEach { (k, v) ->
                        out.writeString(k)
                        out.writeString(v)
                    }
                }
            }
        }
        out.writeInt(wechatRebindRequired.compareTo(false))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<io.belvinor.android.podcast.remote.model.User> =
            object : Parcelable.Creator<io.belvinor.android.podcast.remote.model.User> {
                override fun newArray(size: Int): Array<io.belvinor.android.podcast.remote.model.User?> =
                    arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): io.belvinor.android.podcast.remote.model.User {
                    return io.belvinor.android.podcast.remote.model.User(
                        parcel.readString(),
                        parcel.readString(),
                        when (parcel.readInt()) {
                            0 -> null
                            else -> Avatar.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readString(),
                        parcel.readInt().compareTo(0) !=
                            0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().compareTo(0) !=
                            0,
                        parcel.readSerializable() as Date?,
                        when (parcel.readInt()) {
                            0 -> null
                            else -> PhoneNumber.CREATOR.createFromParcel(parcel)
                        },
                        when (parcel.readInt()) {
                            0 -> null
                            else -> WechatUserInfo.CREATOR.createFromParcel(parcel)
                        },
                        when (parcel.readInt()) {
                            0 -> null
                            else -> JikeUserInfo.CREATOR.createFromParcel(parcel)
                        },
                        when (parcel.readInt()) {
                            0 -> null
                            else -> {
                                // Reads the entry count and then one key and one value per entry,
                                // in the order they were written.
                                val size = parcel.readInt()
                                mutableMapOf<String?, String?>().also { map ->
                                    repeat(size) {
                                        map[parcel.readString()] = parcel.readString()
                                    }
                                } as Map<String, String>
                            }
                        },
                        parcel.readInt()
                            .compareTo(0) != 0
                    )
                }
            }
    }

    /**
     * Only uid is compared. Two users with the same uid but different nicknames are equal, and so
     * are two users whose uid is null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is io.belvinor.android.podcast.remote.model.User) return false

        if (uid != other.uid) return false

        return true
    }

    /**
     * Hashes only uid to stay consistent with equals, giving 0 when uid is null.
     */
    override fun hashCode(): Int {
        return uid?.hashCode() ?: 0
    }
}
