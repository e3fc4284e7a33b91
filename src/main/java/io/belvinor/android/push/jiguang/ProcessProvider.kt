/*
 * When the provider is created, installs Condom in its process so that every outbound request is
 * logged and allowed only when its target package is the app's own package.
 */
package io.belvinor.android.push.jiguang

import android.app.Application
import com.rennotix.condom.CondomOptions
import com.rennotix.condom.CondomProcess
import io.belvinor.android.push.core.BaseProvider
import io.belvinor.android.push.core.PushLogger

/**
 * Installs condom in the current process, only allowing outbound requests to the app's own package.
 */
class ProcessProvider : BaseProvider() {

    override fun onCreate(): Boolean {
        // A null context skips the install, and onCreate still returns true.
        context?.let { jpushContext ->
            CondomProcess.installInCurrentProcess(
                jpushContext as Application,
                "JPUSH",
                CondomOptions()
                    .setOutboundJudge { type, _, targetPackage ->
                        val application = jpushContext as Application
                        PushLogger.logDebug("intercept from jpush process ${type.name} ${application.packageName} $targetPackage")
                        // Returning false for any other package blocks that request.
                        targetPackage == application.packageName
                    }
            )
        }
        return true
    }
}
