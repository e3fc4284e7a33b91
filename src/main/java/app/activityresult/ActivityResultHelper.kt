/*
 * Wraps an Activity Result launcher so each launch carries its own result callback. The launcher
 * is registered once when the helper is constructed, so the helper has to be created while the
 * caller is still being set up. Each launch stores its callback, and the result goes to the most
 * recently stored one.
 */
package app.activityresult

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class ActivityResultHelper<I, O> internal constructor(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>
) {

    private val launcher: ActivityResultLauncher<I> = caller.registerForActivityResult(contract) { result ->
        dispatchResult(result)
    }

    /**
     * Overwritten by every launch and never cleared. A later launch replaces an earlier pending
     * callback.
     */
    private var callback: ActivityResultCallback<O>? = null

    /**
     * If no launch has set a callback, the result is dropped.
     */
    private fun dispatchResult(result: O) = callback?.onActivityResult(result)

    fun launch(input: I, callback: ActivityResultCallback<O>) {
        this.callback = callback
        launcher.launch(input)
    }

    fun launchWithOptions(
        input: I,
        options: ActivityOptionsCompat?,
        callback: ActivityResultCallback<O>
    ) {
        this.callback = callback
        launcher.launch(input, options)
    }
}
