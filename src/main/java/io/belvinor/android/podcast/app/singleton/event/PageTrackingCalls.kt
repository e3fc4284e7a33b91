package io.belvinor.android.podcast.app.singleton.event

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.track.PageTrackable

/*
 * Call forms of the extensions in PageTrackingKt.kt, for callers that pass the receiver first.
 */

fun addClickEvent(editor: EventEditor, eventId: String) =
    editor.addClickEvent(eventId)

fun addContentInfo(editor: EventEditor, contentType: ContentType?, contentId: String?) =
    editor.addContentInfo(contentType, contentId)

fun addCurrentPageInfo(editor: EventEditor, pageInfoGetter: PageTrackable) =
    editor.addCurrentPageInfo(pageInfoGetter)

fun addCurrentPlayingInfo(editor: EventEditor) =
    editor.addCurrentPlayingInfo()

fun addPageInfo(editor: EventEditor, pageType: ContentType?, pageId: String?) =
    editor.addPageInfo(pageType, pageId)

fun addPageNames(editor: EventEditor, pageNames: Pair<PageName?, PageName?>) =
    editor.addPageNames(pageNames)

fun addPageNamesFromGetter(editor: EventEditor, pageInfoGetter: PageTrackable) =
    editor.addPageNamesFromGetter(pageInfoGetter)

fun addReadTrackInfo(editor: EventEditor, trackInfoMap: Map<String, String>?) =
    editor.addReadTrackInfo(trackInfoMap)

fun getPageInfoOfView(view: View) =
    view.getPageInfoOfView()

fun getPageNames(activity: Activity?) =
    activity.getPageNames()

fun getPageNamesOfView(view: View) =
    view.getPageNamesOfView()

fun getRootPageNames(binding: ViewBinding) =
    binding.getRootPageNames()

fun isSpecified(value: Any?) =
    value.isSpecified()
