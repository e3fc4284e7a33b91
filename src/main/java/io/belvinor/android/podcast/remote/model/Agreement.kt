/*
 * Holds terms data parsed from a remote response and can be passed between Android components as a
 * Parcelable. The parcel holds exactly the five constructor values, in a fixed order.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse

@Keep
class Agreement(
    var appId: String? = null,
    // 版本
    var version: Int = 0,
    // 标题
    var title: String? = null,
    // 条约协议地址
    var abstractUrl: String? = null,
    // 条约更新记录地址
    var changelogUrl: String? = null
) : RemoteHttpResponse(),
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in CREATOR. Any state inherited from
     * RemoteHttpResponse is not written by this method.
     */
    override fun writeToParcel(
        out: Parcel,
        i: Int
    ) {
        out.writeString(appId)
        out.writeInt(version)
        out.writeString(title)
        out.writeString(abstractUrl)
        out.writeString(changelogUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Agreement?> = object : Parcelable.Creator<Agreement?> {
            override fun createFromParcel(p: Parcel): Agreement {
                // The reads follow the same order as writeToParcel: appId, version, title,
                // abstractUrl, changelogUrl.
                return Agreement(p.readString(), p.readInt(), p.readString(), p.readString(), p.readString())
            }

            override fun newArray(i: Int): Array<Agreement?> {
                return arrayOfNulls(i)
            }
        }
    }
}
