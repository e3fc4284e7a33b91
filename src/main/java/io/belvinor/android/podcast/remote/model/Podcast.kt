/*
 * Carries one podcast's data and moves it between Android components through a Parcel. Equality
 * and hashing use only pid. writeToParcel and createFromParcel share one positional layout. A
 * nullable nested object is written as an int flag (0 for absent, 1 followed by its fields), and a
 * list is written as its size followed by its elements, so both methods must change together.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.belvinor.android.podcast.remote.gson.RemoteItem
import java.util.Date

@Keep
data class Podcast(
    var pid: String? = null,
    var title: String? = null,
    var type: String? = null,
    var author: String? = null,
    var description: String? = null,
    var image: Image? = null,
    var subscriptionStatus: String? = null,
    var subscribedAt: Date? = null,
    var subscriptionCount: Int = 0,
    var latestEpisodePubDate: Date? = null,
    var status: String? = null,
    var permissions: MutableList<Permission> = mutableListOf(),
    @SerializedName("subscriptionPush")
    var isPush: Boolean = false,
    var weiboName: String? = null,
    var color: ThemeColors? = null,
    var payType: String? = null,
    var isOwned: Boolean = false,
    var background: Image? = null,
    var pilot: Pilot? = null,
    var podcasters: List<User> = listOf(),
    var syncMode: String? = null,
    var reviewStatus: String? = null,
    var viewerRoles: List<String>? = null,
) : Parcelable, RemoteItem {
    // Not part of the primary constructor and not written to the parcel.
    var episodeCount: Int = 0
    var hasPopularEpisodes: Boolean = false
    var truncatedDescription: String? = null
    var product: Product? = null
    public var readTrackInfo: Map<String, String>? = null

    object PayType {
        const val FREE = "FREE"
        const val PAY_EPISODE_PODCAST = "PAY_EPISODE_PODCAST"
        const val PAY_PODCAST = "PAY_PODCAST"
    }

    /**
     * Two instances with the same pid are equal even if every other field differs, and two with
     * null pids are also equal. The exact class check means a subclass instance is never equal to
     * a Podcast.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Podcast::class.java) return false
        other as Podcast
        return this.pid == other.pid
    }

    /**
     * Matches equals by hashing only pid, with null mapping to 0, so podcasts that are equal land
     * in the same hash bucket.
     */
    override fun hashCode(): Int {
        return pid?.hashCode() ?: 0
    }

    /**
     * Field order here is the wire format, and createFromParcel reads it back position by
     * position. Adding, removing or reordering a write without the same change to the reader
     * shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(pid)
        out.writeString(title)
        out.writeString(type)
        out.writeString(author)
        out.writeString(description)
        // With image null, only 0 is written. Otherwise 1 comes first, then the image's own
        // fields. The reader consumes this flag before deciding whether to build an Image.
        if (image == null) out.writeInt(0) else {
            out.writeInt(1)
            image!!.writeToParcel(out, flag)
        }
        out.writeString(subscriptionStatus)
        out.writeSerializable(subscribedAt)
        out.writeInt(subscriptionCount)
        out.writeSerializable(latestEpisodePubDate)
        out.writeString(status)
        // The count goes first so the reader can size its list. For example, two permissions write
        // 2 followed by each permission's fields inline, with no class name.
        out.writeInt(permissions.size)
        for (i in permissions) {
            i.writeToParcel(out, flag)
        }
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        out.writeInt(if (isPush) 1 else 0)
        out.writeString(weiboName)
        if (color == null) out.writeInt(0) else {
            out.writeInt(1)
            color!!.writeToParcel(out, flag)
        }
        out.writeString(payType)
        out.writeInt(if (isOwned) 1 else 0)
        if (background == null) out.writeInt(0) else {
            out.writeInt(1)
            background!!.writeToParcel(out, flag)
        }
        if (pilot == null) out.writeInt(0) else {
            out.writeInt(1)
            pilot!!.writeToParcel(out, flag)
        }
        out.writeInt(podcasters.size)
        for (i in podcasters) {
            // Unlike permissions, each user goes through writeParcelable, which also records its
            // class. The reader uses readParcelable to match.
            out.writeParcelable(i, flag)
        }
        out.writeString(syncMode)
        out.writeString(reviewStatus)
        out.writeStringList(viewerRoles)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Podcast> {

        /**
         * The podcasters list is built from nullable readParcelable results and cast to
         * List<User>, so this suppression covers that unchecked cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Podcast {
            return with(parcel) {
                // Kotlin evaluates named arguments in the order they are written, which is what
                // keeps these reads in step with the write order.
                Podcast(
                    pid = readString(),
                    title = readString(),
                    type = readString(),
                    author = readString(),
                    description = readString(),
                    image = if (readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                    subscriptionStatus = readString(),
                    subscribedAt = readSerializable() as Date?,
                    subscriptionCount = readInt(),
                    latestEpisodePubDate = readSerializable() as Date?,
                    status = readString(),
                    permissions = MutableList(readInt()) { Permission.CREATOR.createFromParcel(parcel) },
                    isPush = readInt() != 0,
                    weiboName = readString(),
                    color = if (readInt() == 0) null else ThemeColors.CREATOR.createFromParcel(parcel),
                    payType = readString(),
                    isOwned = readInt() != 0,
                    background = if (readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                    pilot = if (readInt() == 0) null else Pilot.CREATOR.createFromParcel(parcel),
                    podcasters = List(readInt()) { readParcelable<User>(Podcast::class.java.classLoader) } as List<User>,
                    syncMode = readString(),
                    reviewStatus = readString(),
                    viewerRoles = createStringArrayList(),
                )
            }
        }

        /**
         * Fills the array with nulls to the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<Podcast?> {
            return arrayOfNulls(size)
        }
    }
}
