/*
 * Host-screen side used by the presenter to show an option sheet it fills in and to supply the
 * page-name pair for event tracking.
 */
package io.belvinor.android.podcast.app.download.setting.model

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.utils.view.dialog.OptionSheet

interface DownloadSpaceView {

    fun showSelectionDialog(block: (OptionSheet) -> Unit)

    fun getPagePair(): Pair<PageName, PageName>
}
