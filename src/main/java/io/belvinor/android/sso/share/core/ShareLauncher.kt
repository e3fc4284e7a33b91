/*
 * Drives a share in stages: the availability check runs on the caller thread and prepare on the
 * background thread. Error reporting, or the permission request followed by platform.share, then
 * runs on the main thread.
 */
package io.belvinor.android.sso.share.core

import androidx.fragment.app.FragmentActivity

object ShareLauncher {

    fun <T> share(
        activity: FragmentActivity,
        platform: SharePlatform<T>,
        value: T,
        listener: ShareListener
    ) {
        if (!platform.isAvailable(activity)) {
            listener.onError(AppNotInstalledError(platform))
            return
        }
        ShareDispatcher.runOnBackground {
            val result = runCatching {
                // Any exception from prepare is captured so it can be reported on the main thread.
                platform.prepare(activity.baseContext, value)
            }
            ShareDispatcher.post {
                result.exceptionOrNull().let {
                    if (it != null) {
                        // A FieldError is passed through as is; any other exception becomes a
                        // ShareStateError with its message, or empty text when it has none.
                        when (it) {
                            is FieldError -> listener.onError(it)
                            else -> listener.onError(platform.stateError(it.message ?: ""))
                        }
                    }
                }

                result
                    .onSuccess {
                        platform.requestPermission(activity, it) { granted ->
                            if (!granted) {
                                return@requestPermission listener.onError(platform.stateError("缺少权限"))
                            }
                            platform.share(activity, it, listener)
                        }
                    }
            }
        }
    }
}
