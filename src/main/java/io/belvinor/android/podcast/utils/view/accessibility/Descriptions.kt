package io.belvinor.android.podcast.utils.view.accessibility

import android.view.View

/*
 * Description forms the views use beside updateContentDescription and setLazyContentDescription.
 */

/** Sets the text read out for the view now; a blank text leaves nothing to read. */
fun View.setDescription(text: String?) = updateContentDescription { text }

fun View.setDescription(getDescription: () -> String?) = updateContentDescription(getDescription)
