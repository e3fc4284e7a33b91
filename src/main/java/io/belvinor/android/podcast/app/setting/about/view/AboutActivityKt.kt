/*
 * Lets any Context open the About screen with an explicit intent.
 */
package io.belvinor.android.podcast.app.setting.about.view

import android.content.Context
import android.content.Intent

fun Context.startAboutActivity() {
    startActivity(Intent(this, AboutActivity::class.java))
}
