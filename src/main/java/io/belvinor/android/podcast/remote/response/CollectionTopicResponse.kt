/*
 * Concrete SingleResponse subclass whose type argument is fixed to CollectionTopic.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.CollectionTopic

class CollectionTopicResponse : SingleResponse<CollectionTopic>()
