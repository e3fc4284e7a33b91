/*
 * Concrete notification service; all behavior comes from BasePlayerNotiService.
 */
package io.belvinor.android.podcast.app.player.notification.remote

import io.belvinor.android.podcast.app.player.notification.common.view.BasePlayerNotiService

class PlayProcessNotiService : BasePlayerNotiService()
