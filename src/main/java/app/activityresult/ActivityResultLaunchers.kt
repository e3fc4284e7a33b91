/*
 * Extension functions that build an ActivityResultHelper from any ActivityResultCaller.
 */
package app.activityresult

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Shortcut for the plain start-activity-for-result contract, which returns the result code and
 * data.
 */
fun ActivityResultCaller.createIntentLauncher(): ActivityResultHelper<Intent, ActivityResult> =
    createLauncher(ActivityResultContracts.StartActivityForResult())

fun <I, O> ActivityResultCaller.createLauncher(
    contract: ActivityResultContract<I, O>
): ActivityResultHelper<I, O> = ActivityResultHelper(this, contract)
