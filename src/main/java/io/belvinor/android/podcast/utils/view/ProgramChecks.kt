package io.belvinor.android.podcast.utils.view

import android.widget.CompoundButton
import java.util.WeakHashMap

private val programChecks = WeakHashMap<CompoundButton, Boolean>()

/** True while setMarkedProgramChecked is changing the button, so listeners can tell it from a tap. */
val CompoundButton.isMarkedProgram: Boolean
    get() = programChecks[this] == true

/** Checks or unchecks the button from code, marked with isMarkedProgram while the listeners run. */
fun CompoundButton.setMarkedProgramChecked(checked: Boolean) {
    programChecks[this] = true
    try {
        isChecked = checked
    } finally {
        programChecks.remove(this)
    }
}
