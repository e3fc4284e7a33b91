/*
 * Joins PlayerManager and PlayerControl into one type for MessengerPlayer to delegate to.
 */
package io.belvinor.android.podcast.player.client.model

import io.belvinor.android.podcast.player.contract.PlayerControl
import io.belvinor.android.podcast.player.contract.PlayerManager

internal interface RemotePlayerModel : PlayerManager, PlayerControl
