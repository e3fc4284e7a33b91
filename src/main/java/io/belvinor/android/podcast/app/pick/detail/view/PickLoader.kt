/*
 * Finds the pick to show and reports it through callbacks. A pick passed in the intent is reported
 * at once and then refetched by its id only to get the liker list. With none passed, the id extra
 * is fetched, and both pick and likers come from that response.
 */
package io.belvinor.android.podcast.app.pick.detail.view

import android.content.Intent
import io.belvinor.android.podcast.model.convert.rx.wrapPick
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.api.PickApi
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.model.Pick
import io.belvinor.android.podcast.remote.model.User

class PickLoader(
    intent: Intent,
    isFromSchemeCallback: (Boolean) -> Unit,
    val pickDataCallback: (PickWrapper?) -> Unit,
    val pickLikeDataCallback: (List<User>) -> Unit
) {

    /**
     * With fromScheme false, neither success nor error reaches pickDataCallback, since the pick is
     * already shown; a null id reports null either way.
     */
    private fun loadPick(id: String?, fromScheme: Boolean) {
        id?.let {
            PickApi.get(it)
                .map { pair ->
                    pair.second?.apply { pickLikeDataCallback(this) }

                    // Likers are reported before this check, so they can arrive even when the pick
                    // is missing.
                    pair.first.throwIfNull<Pick>()
                }
                .wrapPick()
                .doOnSuccess { if (fromScheme) pickDataCallback(it) }
                .doOnError { if (fromScheme) pickDataCallback(null) }
                .subscribe()
        } ?: pickDataCallback(null)
    }

    init {
        val pickWrapper: PickWrapper? = intent.getParcelableExtra<PickWrapper>("pick_data")?.apply {
            // This runs before pickDataCallback, so the enter animation starts before the card is
            // bound.
            isFromSchemeCallback(false)

            pickDataCallback(this)

            this@PickLoader.loadPick(
                id = this.id,
                fromScheme = false
            )
        }

        // The id extra is used only when the intent carries no pick.
        if (pickWrapper == null) {
            isFromSchemeCallback(true)

            loadPick(
                id = intent.getStringExtra("id"),
                fromScheme = true
            )
        }
    }
}
