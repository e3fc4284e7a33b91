/*
 * SingleResponse typed to Deposit; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Deposit

@Keep
class DepositResponse : SingleResponse<Deposit>()
