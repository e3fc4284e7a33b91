/*
 * SingleResponse typed to Balance; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Balance

@Keep
class BalanceResponse : SingleResponse<Balance>()
