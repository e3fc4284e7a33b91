/*
 * Starts HomeActivity with the extra "type" set to "restart", for the activity to act on.
 */
package io.belvinor.android.podcast.app.home.index.view

import android.content.Context
import android.content.Intent

internal fun Context.restart() {
    val intent = Intent(this, HomeActivity::class.java)
    intent.putExtra("type", "restart")
    startActivity(intent)
}
