/*
 * Concrete SingleResponse subclass whose type argument is fixed to EpisodeLastListen.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.EpisodeLastListen

class EpisodeLastListenResponse : SingleResponse<EpisodeLastListen>()
