/*
 * Captures Map<String, String> for Gson when parsing stored read-track JSON.
 */
package io.belvinor.android.podcast.model.mapper

import com.google.gson.reflect.TypeToken

class ReadTrackInfoTypeToken : TypeToken<Map<String, String>>()
