/*
 * SingleResponse typed to Bulletin; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Bulletin

@Keep
class BulletinResponse : SingleResponse<Bulletin>()
