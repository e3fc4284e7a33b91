/*
 * Two Long balances, each defaulting to zero when absent.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class Balance(var androidBalance: Long = 0, var iosBalance: Long = 0)
