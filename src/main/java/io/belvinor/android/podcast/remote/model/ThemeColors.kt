/*
 * Light and dark colour strings that can be passed through a Parcel; writeToParcel and
 * createFromParcel must keep the same field order.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ThemeColors(
  var light: String? = null,
  var dark: String? = null
) : Parcelable {

  /**
   * Writes light before dark; createFromParcel reads them back in that order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(light)
    parcel.writeString(dark)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR so the Android framework finds it when rebuilding the object from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<ThemeColors> {
    override fun createFromParcel(parcel: Parcel): ThemeColors {
      // The first string read becomes light and the second becomes dark.
      return ThemeColors(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<ThemeColors?> {
      return arrayOfNulls(size)
    }
  }
}
