/*
 * Contract for a view that takes a Presupposition and exposes its context and page names.
 */
package io.belvinor.android.podcast.app.presupposition.contract

import android.content.Context
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.remote.model.Presupposition

interface PresuppositionView {

    fun setPresupposition(presupposition: Presupposition)

    val context: Context

    /**
     * Returns two page names. The second may be null.
     */
    fun pageNames(): Pair<PageName, PageName?>

}
