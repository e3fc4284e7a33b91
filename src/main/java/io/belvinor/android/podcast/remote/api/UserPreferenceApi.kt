/*
 * Reads and writes the user's preference flags: hidden listen mileage, hidden recently played and
 * rejected hot push. Each observe method fetches the whole preference object through
 * getUserPreference and keeps one flag. Each setter posts a single key through updatePreference.
 */
package io.belvinor.android.podcast.remote.api

import io.reactivex.Completable
import io.reactivex.Single
import io.belvinor.android.podcast.remote.api.http.getSingleDefault
import io.belvinor.android.podcast.remote.api.http.postSingleDefault
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.model.UserPreference
import io.belvinor.android.podcast.remote.response.UserPreferenceResponse

object UserPreferenceApi {
  /**
   * Despite the observe name, this is a Single that emits one value per subscription.
   */
  fun observeListenMileageHidden(): Single<Boolean> {
    return getUserPreference().map { it.extractListenMileageHidden() }
  }

  fun observeRejectHotPush(): Single<Boolean> {
    return getUserPreference().map { it.extractRejectHotPush() }
  }

  fun observeRecentPlayedHidden(): Single<Boolean> {
    return getUserPreference().map { it.extractRecentPlayedHidden() }
  }

  fun setListenMileageHidden(isHidden: Boolean): Completable {
    return updatePreference {
      // The server key is "isListenMileageHiddenInComment", which is longer than the method name
      // suggests.
      put("isListenMileageHiddenInComment", isHidden)
    }
  }

  fun setRecentPlayedHidden(isHidden: Boolean): Completable {
    return updatePreference {
      put("isRecentPlayedHidden", isHidden)
    }
  }

  fun setRejectHotPush(reject: Boolean): Completable {
    return updatePreference {
      put("rejectHotPush", reject)
    }
  }

  private fun getUserPreference(): Single<UserPreference> {
    return getSingleDefault("/user-preference/get", UserPreferenceResponse::class.java)
      .map { it.unwrapUserPreference() }
  }

  private fun UserPreference.extractListenMileageHidden() = isListenMileageHiddenInComment

  private fun UserPreference.extractRejectHotPush() = rejectHotPush

  private fun UserPreference.extractRecentPlayedHidden() = isRecentPlayedHidden

  /**
   * Missing data fails the Single rather than falling back to default flag values.
   */
  private fun UserPreferenceResponse.unwrapUserPreference(): UserPreference =
    data.throwIfNull()

  /**
   * The block adds the keys to send. The reply is parsed as UserPreferenceResponse but dropped by
   * ignoreElement, so callers see only completion or an error.
   */
  private fun updatePreference(block: MutableMap<String, Any?>.() -> Unit): Completable {
    return postSingleDefault("/user-preference/update", UserPreferenceResponse::class.java) {
      block()
    }.ignoreElement()
  }
}
