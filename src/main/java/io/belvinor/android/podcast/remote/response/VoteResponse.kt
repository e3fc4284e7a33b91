/*
 * Wraps a single Vote as a typed response through SingleResponse.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.Vote

class VoteResponse : SingleResponse<Vote>()
