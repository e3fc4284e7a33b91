/*
 * Adds nothing to Identifiable, so typed items keep its default id and type.
 */
package io.belvinor.android.podcast.utils.view.decoration.list.model

interface TypedItem : Identifiable
