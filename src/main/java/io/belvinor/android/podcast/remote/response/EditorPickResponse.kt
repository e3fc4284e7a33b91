/*
 * Wraps a single EditorPick as a typed response through SingleResponse.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.EditorPick

class EditorPickResponse : SingleResponse<EditorPick>()
