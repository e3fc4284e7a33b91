/*
 * Episode holds one podcast episode as parsed from JSON and lets it be passed between Android
 * components as a Parcelable. Gson fills the constructor properties, and @SerializedName maps JSON
 * keys such as duration, clapCount, isFavorited, isPicked and mediaKey onto differently named
 * properties. writeToParcel writes the constructor properties in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order, using writeNullable's presence flag
 * for optional nested parcelables. The properties declared in the class body are not written to
 * the parcel, so a restored copy has them at their defaults. Identity, equality and hashing depend
 * on eid alone.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.belvinor.android.podcast.remote.gson.RemoteItem
import java.util.Date

@Keep
data class Episode(
  var eid: String? = null,
  var type: String? = null,
  var pid: String? = null,
  var title: String? = null,
  var description: String? = null,
  var enclosure: Enclosure? = null,
  var image: Image? = null,
  var pubDate: Date? = null,
  var shownotes: String? = null,
  @SerializedName("duration")
  var durationSec: Long = 0L,
  @SerializedName("clapCount")
  var likeCount: Int = 0,

  var playCount: Int = 0,
  var commentCount: Int = 0,
  var podcast: Podcast? = null,
  var isFinished: Boolean = false,
  var permissions: List<Permission> = ArrayList(),
  var commentPermission: String? = null,
  @SerializedName("isFavorited")
  var collected: Boolean = false,
  @SerializedName("isPicked")
  var picked: Boolean = false,
  var status: String? = null,
  var payType: String? = null,
  var isOwned: Boolean = false,
  var isPrivateMedia: Boolean = false,
  @SerializedName("mediaKey")
  var key: String? = null,
  var cachedMediaUrl: String? = null,
  var wechatShare: WechatShare? = null,
  var pilot: Pilot? = null,
  var reviewStatus: String? = null,
  var visibility: String? = null
) : RemoteItem, Parcelable {
  /**
   * These body properties fall outside the data class's generated copy and componentN functions
   * and are left out of both the parcel and toString.
   */
  var labels: List<EpisodeLabel> = ArrayList()
  var comment: Comment? = null
  var trial: EpisodeTrial? = null
  var product: Product? = null
  var truncatedDescription: String? = null
  var readTrackInfo: Map<String, String>? = null

  var recommendation: String? = null
  /**
   * Evaluates to null when podcast is null or has no image.
   */
  val podcastImage
    get() = podcast?.image

  /**
   * Only eid is compared, so two episodes with different titles but the same eid are equal, and
   * two with null eid are also equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as Episode

    if (eid != other.eid) return false

    return true
  }

  /**
   * Matches equals by hashing eid alone, and a null eid hashes to 0.
   */
  override fun hashCode(): Int {
    return eid?.hashCode() ?: 0
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return "Episode(eid=$eid, type=$type, pid=$pid, title=$title, " +
      "description=$description, enclosure=$enclosure, image=$image, " +
      "pubDate=$pubDate, shownotes=$shownotes, durationSec=$durationSec, " +
      "likeCount=$likeCount, playCount=$playCount, commentCount=$commentCount, " +
      "podcast=$podcast, isFinished=$isFinished, permissions=$permissions, " +
      "commentPermission=$commentPermission, collected=$collected, picked=$picked, " +
      "status=$status, payType=$payType, isOwned=$isOwned, isPrivateMedia=$isPrivateMedia, " +
      "key=$key, cachedMediaUrl=$cachedMediaUrl, wechatShare=$wechatShare, pilot=$pilot, " +
      "reviewStatus=$reviewStatus, visibility=$visibility)"
  }

  // Nullable parcelables are written as a 0/1 presence flag followed by the value itself
  private fun writeNullable(parcel: Parcel, value: Parcelable?, flags: Int) {
    // A 0 flag marks null, and createFromParcel reads this int first to decide whether to call the
    // nested CREATOR.
    if (value == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      value.writeToParcel(parcel, flags)
    }
  }

  /**
   * The write order here is the wire format, and createFromParcel must read in exactly this order.
   * A field added or moved on only one side shifts every later read.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(eid)
    parcel.writeString(type)
    parcel.writeString(pid)
    parcel.writeString(title)
    parcel.writeString(description)
    writeNullable(parcel, enclosure, flags)
    writeNullable(parcel, image, flags)
    // Date travels as a Serializable, and createFromParcel casts it back with as Date?, so null
    // round-trips as null.
    parcel.writeSerializable(pubDate)
    parcel.writeString(shownotes)
    parcel.writeLong(durationSec)
    parcel.writeInt(likeCount)
    parcel.writeInt(playCount)
    parcel.writeInt(commentCount)
    writeNullable(parcel, podcast, flags)
    // Booleans are written as 1 or 0 and read back as true for any nonzero int.
    parcel.writeInt(if (isFinished) 1 else 0)
    // The list is read once into a local, so the count written and the elements iterated come from
    // the same list. A list of two permissions writes 2 followed by two Permission records, with
    // no per-item presence flag.
    val permissions = this.permissions
    parcel.writeInt(permissions.size)
    for (permission in permissions) {
      permission.writeToParcel(parcel, flags)
    }
    parcel.writeString(commentPermission)
    parcel.writeInt(if (collected) 1 else 0)
    parcel.writeInt(if (picked) 1 else 0)
    parcel.writeString(status)
    parcel.writeString(payType)
    parcel.writeInt(if (isOwned) 1 else 0)
    parcel.writeInt(if (isPrivateMedia) 1 else 0)
    parcel.writeString(key)
    parcel.writeString(cachedMediaUrl)
    writeNullable(parcel, wechatShare, flags)
    writeNullable(parcel, pilot, flags)
    parcel.writeString(reviewStatus)
    parcel.writeString(visibility)
  }

  object PayType {
    const val FREE = "FREE"
    const val PAY_PODCAST_EPISODE = "PAY_PODCAST_EPISODE"
    const val PAY_EPISODE = "PAY_EPISODE"
  }

  /**
   * Naming the companion CREATOR gives the class the static CREATOR field that Android's
   * Parcelable mechanism looks up.
   */
  companion object CREATOR : Parcelable.Creator<Episode> {
    override fun createFromParcel(parcel: Parcel): Episode {
      // Each argument is evaluated in source order, which is what keeps these reads aligned with
      // the writes in writeToParcel.
      return Episode(
        eid = parcel.readString(),
        type = parcel.readString(),
        pid = parcel.readString(),
        title = parcel.readString(),
        description = parcel.readString(),
        enclosure = if (parcel.readInt() == 0) null else Enclosure.CREATOR.createFromParcel(parcel),
        image = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
        pubDate = parcel.readSerializable() as Date?,
        shownotes = parcel.readString(),
        durationSec = parcel.readLong(),
        likeCount = parcel.readInt(),
        playCount = parcel.readInt(),
        commentCount = parcel.readInt(),
        podcast = if (parcel.readInt() == 0) null else Podcast.CREATOR.createFromParcel(parcel),
        isFinished = parcel.readInt() != 0,
        permissions = parcel.readInt().let { count ->
          ArrayList<Permission>(count).apply {
            // The count read just before fixes both the ArrayList's initial capacity and how many
            // Permission records are consumed.
            repeat(count) { add(Permission.CREATOR.createFromParcel(parcel)) }
          }
        },
        commentPermission = parcel.readString(),
        collected = parcel.readInt() != 0,
        picked = parcel.readInt() != 0,
        status = parcel.readString(),
        payType = parcel.readString(),
        isOwned = parcel.readInt() != 0,
        isPrivateMedia = parcel.readInt() != 0,
        key = parcel.readString(),
        cachedMediaUrl = parcel.readString(),
        wechatShare = if (parcel.readInt() == 0) null else WechatShare.CREATOR.createFromParcel(parcel),
        pilot = if (parcel.readInt() == 0) null else Pilot.CREATOR.createFromParcel(parcel),
        reviewStatus = parcel.readString(),
        visibility = parcel.readString()
      )
    }

    /**
     * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires.
     */
    override fun newArray(size: Int): Array<Episode?> {
      return arrayOfNulls(size)
    }
  }
}
