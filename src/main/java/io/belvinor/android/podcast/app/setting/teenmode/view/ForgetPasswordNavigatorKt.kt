/*
 * Extension that starts TeenModeForgetPasswordActivity from any Context, with no extras.
 */
package io.belvinor.android.podcast.app.setting.teenmode.view

import android.content.Context
import android.content.Intent

fun Context.openForgetPassword() {
    startActivity(Intent(this, TeenModeForgetPasswordActivity::class.java))
}
