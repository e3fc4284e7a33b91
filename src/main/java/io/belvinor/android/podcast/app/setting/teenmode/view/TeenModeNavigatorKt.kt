/*
 * Starts TeenModeCodeActivity at a given step. It passes the step's ordinal, keyed by
 * TeenModeStep's qualified name, plus the optional originCode; TeenModeCodeController reads both
 * back.
 */
package io.belvinor.android.podcast.app.setting.teenmode.view

import android.content.Context
import android.content.Intent
import io.belvinor.android.podcast.app.teenmode.contract.TeenModeStep

fun Context.startTeenModeCode(openType: TeenModeStep, originCode: String? = null) {
    startActivity(
        Intent(this, TeenModeCodeActivity::class.java).apply {
            putExtra(TeenModeStep::class.qualifiedName, openType.ordinal)
            putExtra("originCode", originCode)
        }
    )
}
