/*
 * ListResponse typed to BetaEnv, so data is a list of BetaEnv.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.debug.BetaEnv

class BetaEnvResponse : ListResponse<BetaEnv>()
