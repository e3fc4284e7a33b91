/*
 * Sealed marker for outline nodes; getXmlUrls branches on its OutlineNormal and OutlineRss forms.
 */
package io.belvinor.android.podcast.remote.opml.model

sealed interface Outline
