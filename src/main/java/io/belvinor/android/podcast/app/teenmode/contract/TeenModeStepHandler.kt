/*
 * Runs the action for the current teen mode step.
 */
package io.belvinor.android.podcast.app.teenmode.contract

interface TeenModeStepHandler {

    fun execute()
}
