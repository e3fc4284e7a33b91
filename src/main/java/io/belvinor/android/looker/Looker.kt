/*
 * Wraps Sentry so the app reports messages, exceptions, user data, extras and breadcrumbs through
 * one object. init must run first: until it sets initialized, every reporting call is dropped with
 * a logcat error. init also prepares LookerPrefs and records the process name. Setting disabled
 * blocks reporting calls and, through the beforeSend hook, drops events Sentry captures on its
 * own. BreadcrumbBuilder collects optional fields for addBreadcrumbWith.
 */
package io.belvinor.android.looker

import android.app.Application
import android.content.Context
import android.util.Log
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions

/**
 * Sentry 的高层封装
 * - 设置 disabled 后，上报方法都不再生效。
 * */
object Looker {

    /**
     * Only init sets this, and nothing in this object resets it.
     */
    private var initialized = false
    var disabled = false

    /**
     * Every public reporting call passes through this gate. Before init it only writes log to
     * logcat; when disabled it silently skips block.
     */
    private fun runIfEnabled(log: String, block: () -> Unit) {
        if (initialized) {
            if (!disabled) {
                block()
            }
        } else {
            Log.e("Looker", "Looker Not Installed!! when $log")
        }
    }

    private fun setCurrentProcess(context: Context) {
        setExtra("current_process", context.getProcessName())
    }

    private fun initSentry(
        context: Context,
        dsn: String,
        configBlock: ((SentryAndroidOptions) -> Unit)? = null,
        systemEventBreadcrumbs: Boolean = true
    ) {
        SentryAndroid.init(context) {
            configureOptions(dsn, systemEventBreadcrumbs, configBlock, it)
        }
    }

    private fun configureOptions(
        dsn: String,
        systemEventBreadcrumbs: Boolean,
        configBlock: ((SentryAndroidOptions) -> Unit)?,
        options: SentryAndroidOptions
    ) {
        // beforeSend reads disabled at send time, so toggling it also affects events captured
        // automatically after init.
        options.setBeforeSend { event: SentryEvent, _: Any? ->
            filterEvent(event)
        }
        options.setDsn(dsn)
        options.isEnableSystemEventBreadcrumbs = systemEventBreadcrumbs
        configBlock?.invoke(options)
    }

    /**
     * Returning null tells Sentry to drop the event.
     */
    private fun filterEvent(it: SentryEvent): SentryEvent? =
        if (disabled) null else it

    fun init(app: Application, dsn: String, configBlock: ((SentryAndroidOptions) -> Unit)?) {
        LookerPrefs.init(app)
        // A NullPointerException from the first init triggers a retry with system event
        // breadcrumbs off. An exception from the retry propagates out of init.
        val exception = try {
            initSentry(app, dsn, configBlock)
            null
        } catch (e: NullPointerException) {
            initSentry(app, dsn, configBlock, false)
            e
        }
        // This must come before setCurrentProcess and logException below, or runIfEnabled would
        // drop both.
        initialized = true
        setCurrentProcess(app)
        // The retry cause is reported only once Sentry is up, wrapped so the report says
        // breadcrumbs were disabled.
        exception?.also {
            logException(
                IllegalStateException(
                    "init fails, so we disable systemEventBreadcrumbs",
                    it
                )
            )
        }
    }


    fun logEvent(event: String) {
        runIfEnabled("log") {
            Sentry.captureMessage(event)
        }
    }

    fun logException(t: Throwable) {
        runIfEnabled("logException") {
            Sentry.captureException(t)
        }
    }

    fun setMainProcess(isMainProcess: Boolean) {
        setExtra("main_process", isMainProcess.toString())
    }

    fun setExtra(key: String, value: String) {
        runIfEnabled("setExtra(key, value)") {
            Sentry.setExtra(key, value)
        }
    }

    /**
     * userConfig fills a SentryUserConfig built around id, and its toUser result replaces the
     * current Sentry user.
     */
    fun setUser(id: String, userConfig: SentryUserConfig.() -> Unit) {
        runIfEnabled("setUser") {
            val config = SentryUserConfig(id)
            userConfig(config)
            val user = config.toUser()
            Sentry.setUser(user)
        }
    }

    class BreadcrumbBuilder {
        var category: String? = null
        var message: String? = null
        var type: String? = null
        var level: BreadcrumbLevel? = null
        val data = mutableMapOf<String, String>()

        enum class BreadcrumbLevel {
            DEBUG, INFO, WARNING, ERROR, FATAL;

            // Maps each level one-to-one to the Sentry level of the same name.
            val sentryLevel
                get() = when (this) {
                    DEBUG -> SentryLevel.DEBUG
                    INFO -> SentryLevel.INFO
                    WARNING -> SentryLevel.WARNING
                    ERROR -> SentryLevel.ERROR
                    FATAL -> SentryLevel.FATAL
                }
        }
    }


    fun addBreadcrumb(infoText: String) {
        runIfEnabled("track(infoText)") {
            Sentry.addBreadcrumb(infoText)
        }
    }
    /**
     * Only fields the block set are copied, so unset ones keep the Breadcrumb defaults. data is
     * copied only when it is non-empty.
     */
    fun addBreadcrumbWith(block: BreadcrumbBuilder.() -> Unit) {
        runIfEnabled("track(block)") {
            val builder = BreadcrumbBuilder()
            builder.block()
            val breadcrumb = Breadcrumb()
            builder.category?.also {
                breadcrumb.category = it
            }
            builder.message?.also {
                breadcrumb.message = it
            }
            builder.type?.also {
                breadcrumb.type = it
            }
            builder.level?.also {
                breadcrumb.level = it.sentryLevel
            }
            builder.data.takeIf { it.isNotEmpty() }?.also {
                breadcrumb.data.putAll(it)
            }
            Sentry.addBreadcrumb(breadcrumb)
        }
    }
}
