/*
 * Describes a share by a style and a url, and passes it between Android components as a Parcelable
 * that writes and reads the two strings in the same order.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WechatShare(
    /** @see STYLE */
    var style: String? = null,
    var url: String? = null
) : Parcelable {

    /**
     * Two instances are equal only when they have the same runtime class and equal style and url,
     * with two nulls counting as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WechatShare
        if (style != other.style) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = style?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(style)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WechatShare> = object : Parcelable.Creator<WechatShare> {
            // Reads style before url to match the write order in writeToParcel; changing either
            // order would swap the fields.
            override fun createFromParcel(parcel: Parcel): WechatShare =
                WechatShare(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<WechatShare?> = arrayOfNulls(size)
        }
    }

    /**
     * Known style values; the style field is a plain String and accepts any value.
     */
    object STYLE {
        const val LINK_CARD = "LINK_CARD"
        const val AUDIO_CARD = "AUDIO_CARD"
    }
}
