/*
 * Captures List<User> for Gson when parsing the stored podcaster JSON.
 */
package io.belvinor.android.podcast.model.mapper

import com.google.gson.reflect.TypeToken
import io.belvinor.android.podcast.remote.model.User

class PodcasterListTypeToken : TypeToken<List<User>>()
