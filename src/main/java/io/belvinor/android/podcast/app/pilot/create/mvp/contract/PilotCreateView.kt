/*
 * Screen operations the creation presenter drives: title, cover, image picking, loading, progress,
 * errors and tracking page names.
 */
package io.belvinor.android.podcast.app.pilot.create.mvp.contract

import android.net.Uri
import com.ralrero.podcast.proto.PageName

interface PilotCreateView {

    fun getPageName(): Pair<PageName, PageName>

    fun pickImage(callback: (Uri) -> Unit)

    fun setTitle(title: String)

    fun setLoading(ing: Boolean)

    fun showError(msg: String)

    fun showCover(any: Any)

    fun showProgress()

    fun hideProgress()
}
