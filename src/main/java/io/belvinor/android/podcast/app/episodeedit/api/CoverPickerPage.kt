/*
 * Page actions the edit presenter drives: picking an image, showing a cover, closing, and
 * reporting page names for tracking.
 */
package io.belvinor.android.podcast.app.episodeedit.api

import android.net.Uri
import com.ralrero.podcast.proto.PageName

interface CoverPickerPage {

    fun pickImage(callback: (image: Uri) -> Unit)

    fun showCover(cover: Any)

    fun dismiss()

    fun getPageNames(): Pair<PageName, PageName>
}
