/*
 * Concrete SingleResponse subclass whose type argument is fixed to Gift.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.Gift

class GiftResponse : SingleResponse<Gift>()
