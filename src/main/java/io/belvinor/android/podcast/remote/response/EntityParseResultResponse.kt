/*
 * SingleResponse typed to EntityParseResult, carrying a single parse result.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.EntityParseResult

class EntityParseResultResponse : SingleResponse<EntityParseResult>()
