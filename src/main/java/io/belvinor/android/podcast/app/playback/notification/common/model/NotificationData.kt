package io.belvinor.android.podcast.app.playback.notification.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the play-process notification shows, handed to PlayProcessNotiService as the
 * "notification_data" extra.
 */
class NotificationData(
    val episodeId: String?,
    val title: String?,
    val podcastTitle: String?,
    val playing: Boolean
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(episodeId)
        dest.writeString(title)
        dest.writeString(podcastTitle)
        dest.writeInt(if (playing) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData = NotificationData(parcel)

        override fun newArray(size: Int): Array<NotificationData?> = arrayOfNulls(size)
    }
}
