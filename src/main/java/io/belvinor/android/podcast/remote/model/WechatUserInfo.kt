/*
 * Carries a WeChat nickname and passes it between Android components as a Parcelable holding one
 * string.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class WechatUserInfo(
    var nickName: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nickName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WechatUserInfo> = object : Parcelable.Creator<WechatUserInfo> {
            // Rebuilds the object from the single string that writeToParcel wrote, so a null
            // nickname comes back as null.
            override fun createFromParcel(parcel: Parcel): WechatUserInfo = WechatUserInfo(parcel.readString())
            override fun newArray(size: Int): Array<WechatUserInfo?> = arrayOfNulls(size)
        }
    }
}
