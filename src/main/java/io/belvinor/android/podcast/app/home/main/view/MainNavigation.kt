/*
 * Starts MainActivity, which then routes to login, flash or home.
 */
package io.belvinor.android.podcast.app.home.main.view

import android.content.Context
import android.content.Intent

fun Context.startMainActivity() {
    startActivity(Intent(this, MainActivity::class.java))
}
