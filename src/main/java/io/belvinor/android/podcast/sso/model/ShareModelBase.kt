/*
 * Marker interface that extends ShareModel and adds no members of its own.
 */
package io.belvinor.android.podcast.sso.model

interface ShareModelBase : ShareModel
