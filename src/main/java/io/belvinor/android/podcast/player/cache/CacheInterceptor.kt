/*
 * AspectJ advice that lets ExoPlayer downloads proceed on mobile data when the user allows it. For
 * a Download whose request data decodes to a CacheOption with couldDownloadInMobileNetwork set,
 * the stop and cancel advice clear one bit in the `notMetRequirements` field of DownloadManager's
 * nested InternalHandler, using reflection. The start and resume advice write the saved value
 * back. initReflection must run first; without it, the clear step fails and the error is only
 * logged. The singleton keeps a single saved value across all downloads.
 */
package io.belvinor.android.podcast.player.cache

import android.annotation.SuppressLint
import com.google.android.exoplayer2.offline.Download
import io.belvinor.android.log.logE
import io.belvinor.android.podcast.player.contract.CacheOption
import io.belvinor.android.podcast.remote.gson.fromJsonBytes
import java.lang.reflect.Field
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.annotation.Aspect

/**
 * 对缓存库代码注入，以达到在用户流量使用下载功能。
 * */
@Aspect
internal object CacheInterceptor {

    // 在移动数据情况下要求下载暂时能下载。
    private fun isMobileDownloadAllowed(download: Download?): Boolean {
        // Any null along the chain, or a false flag, yields false.
        return download?.request?.data?.fromJsonBytes(CacheOption::class.java)?.couldDownloadInMobileNetwork == true
    }

    /**
     * Both are filled once by initReflection and reused by every advice call.
     */
    private var internalHandlerClass: Class<*>? = null
    private var notMetRequirementsField: Field? = null

    /**
     * restoreNeeded means savedFlags holds the value from before the first clear that has not been
     * restored yet.
     */
    private var restoreNeeded = false
    private var savedFlags = 0

    @SuppressLint("PrivateApi")
    private fun findInternalHandlerClass(): Class<*> {
        val c = Class.forName("com.google.android.exoplayer2.offline.DownloadManager")
        val clses = c.declaredClasses
        // Throws NoSuchElementException if no nested class has that simple name; initReflection
        // does not catch it.
        return clses.first {
            it.simpleName == "InternalHandler"
        }
    }

    private fun restoreFlags(joinPoint: JoinPoint) {
        if (restoreNeeded) {
            // The flag is reset first, so each clear is restored at most once.
            restoreNeeded = false

            notMetRequirementsField?.set(joinPoint.target, savedFlags)
        }
    }

    // 允许移动网络下载时去掉不计流量网络的要求位（2），并保存原值以便恢复
    private fun clearNotMetRequirements(joinPoint: JoinPoint) {
        // The advised method's second argument must be a Download; otherwise the cast throws and
        // runSafely logs it.
        val download = joinPoint.args[1] as Download
        val target = joinPoint.target

        if (isMobileDownloadAllowed(download)) {
            val flags = notMetRequirementsField?.get(joinPoint.target) as Int
            // Only the first of several clears saves the value. Example: flags 3 becomes 1 and 3
            // is saved; a second clear reads 1 but savedFlags stays 3.
            if (!restoreNeeded) savedFlags = flags
            notMetRequirementsField?.set(target, flags and 2.inv())
            restoreNeeded = true
        }
    }

    @SuppressLint("PrivateApi")
    fun initReflection() {
        // Repeated calls do nothing once the class has been found.
        if (internalHandlerClass != null) return
        internalHandlerClass = findInternalHandlerClass()
        notMetRequirementsField =
            internalHandlerClass?.getDeclaredField("notMetRequirements")?.apply {
                // This lets get and set work whatever the field's visibility.
                isAccessible = true
            }
    }

    fun adviseStart(joinPoint: JoinPoint) {
        runSafely {
            restoreFlags(joinPoint)
        }
    }

    fun adviseResume(joinPoint: JoinPoint) {
        runSafely {
            restoreFlags(joinPoint)
        }
    }

    fun adviseStop(joinPoint: JoinPoint) {
        runSafely {
            clearNotMetRequirements(joinPoint)
        }
    }

    fun adviseCancel(joinPoint: JoinPoint) {
        runSafely {
            clearNotMetRequirements(joinPoint)
        }
    }

    private fun runSafely(block: () -> Unit) {
        // Failures are logged, not rethrown, so the advised library code still runs.
        runCatching {
            block()
        }.onFailure {
            logE("cache interceptor error:", it)
        }
    }
}
