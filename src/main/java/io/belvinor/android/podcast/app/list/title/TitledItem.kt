/*
 * A page loader of podcast wrappers that also carries a display title, so one object can both fill
 * a list and name it.
 */
package io.belvinor.android.podcast.app.list.title

import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader

interface TitledItem : PageLoader<PodcastWrapper> {

    val title: String
}
