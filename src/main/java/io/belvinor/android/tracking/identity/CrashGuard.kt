/*
 * Installs itself as the default uncaught-exception handler and checks each crash's stack for
 * classes in com.bun.miitmdid. When one matches, it saves that SDK's version in PrefsStore, then
 * hands the crash to the handler that was installed before it. IdentityManager reads
 * isCrashLibRisky to skip that SDK on later launches.
 */
package io.belvinor.android.tracking.identity

object CrashGuard : Thread.UncaughtExceptionHandler {
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    // Remembers the mdid SDK version when a crash comes from inside that SDK
    private fun checkStackForCrashLib(throwable: Throwable) {
        var matched = false
        // A null stack trace ends the check without saving anything.
        for (stack in throwable.stackTrace ?: return) {
            if (stack.className.contains("com.bun.miitmdid")) {
                matched = true
                break
            }
        }
        if (matched) {
            PrefsStore.lastCrashLibVersion = "2.0.1"
        }
    }

    fun install() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    val isCrashLibRisky
        get() = PrefsStore.lastCrashLibVersion == "2.0.1"

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        checkStackForCrashLib(throwable)
        previousHandler?.uncaughtException(thread, throwable)
    }
}
