package io.belvinor.android.podcast.app.pilot

import android.content.Context

/**
 * Receiver form of [copyBackendLink], as the studio pages call it.
 */
fun Context.copyBackendLink() = copyBackendLink(this)

/**
 * Receiver form of [showDeletePilotDialog], as the podcast menu and the pilot studio call it.
 */
fun Context.showDeletePilotDialog(callback: () -> Unit) = showDeletePilotDialog(this, callback)
