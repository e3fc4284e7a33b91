package io.belvinor.android.podcast.app.singleton.event

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ralrero.podcast.proto.PageName

/** Property form of [getRootPageNames]. */
val ViewBinding.rootPageNames: Pair<PageName, PageName> get() = getRootPageNames()

/** Property form of [getPageNamesOfView]. */
val View.pageNamesOfView: Pair<PageName, PageName> get() = getPageNamesOfView()

/** Property form of [getPageNames]. */
val Activity?.pageNames: Pair<PageName, PageName> get() = getPageNames()
