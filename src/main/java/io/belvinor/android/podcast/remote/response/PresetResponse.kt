/*
 * Binds ListResponse to Presupposition items, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.Presupposition

@Keep
class PresetResponse : ListResponse<Presupposition>()
