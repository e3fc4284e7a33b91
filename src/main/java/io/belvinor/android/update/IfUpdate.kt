/*
 * Entry point for update checks, holding process-wide state. init must run first: it builds the
 * AppInfo that UpgradeApi reads, registers activity tracking and creates the UpdateFlow. Before
 * init, the listener setter, checkUpdate and the settings accessors throw NotInitializedException.
 * checkUpdate fetches the server's answer and passes it to UpdateFlow.showUpdate, or reports the
 * failure to the current listener. The beta and Wi-Fi flags are read and written directly in
 * UpdateFlow's preference store.
 */
package io.belvinor.android.update

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import io.belvinor.android.update.e.NotInitializedException
import io.belvinor.android.update.e.UpdateWrapException
import io.belvinor.android.update.f.UpdateFlow
import io.belvinor.android.update.listener.DefaultViewListener
import io.belvinor.android.update.listener.ViewListener
import io.belvinor.android.update.model.AppInfo
import io.belvinor.android.update.model.Upgrade
import io.belvinor.android.update.util.ActivityTracker

/**
 * 更新入口
 */
object IfUpdate {

    // 未知来源提示
    val unknownSourceHint: String = "打开「安装外部来源应用」权限页失败，请前往应用商店更新"
    private lateinit var handler: UpdateFlow

    private var initialized = false
    private var disabled = false

    /**
     * View事件监听器
     */
    @JvmStatic
    var listener: ViewListener = DefaultViewListener()
        set(listener) {
            // Replacing the listener needs init, but reading it works at any time and starts as
            // DefaultViewListener.
            checkInitialized()
            field = listener
        }

    private fun checkInitialized() {
        if (!initialized) {
            throw NotInitializedException()
        }
    }

    /**
     * 是否进行更新检查
     * @param disabled true: 停止更新检查, false: 允许更新检查
     */
    @JvmStatic
    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }

    /**
     * 初始化App相关信息
     * @param paramBuilder [AppInfo.Builder]
     */
    @JvmStatic
    fun init(
        app: Application,
        paramBuilder: AppInfo.Builder.() -> Unit
    ) {
        val appInfo = AppInfo.Builder().apply(paramBuilder).build()
        UpgradeApi.param = appInfo

        // 维护activity栈
        ActivityTracker.registerCallbacks(app)
        // If no activity is tracked yet, the application's base context is used instead.
        val currentActivity: Context = ActivityTracker.getCurrentActivity() ?: app.baseContext
        // The lambda reads listener on each use, so a listener set after init still reaches
        // UpdateFlow.
        handler = UpdateFlow(currentActivity) { listener }
        initialized = true
    }

    /**
     * 检查更新
     * @param isManual true: 手动检查
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    fun checkUpdate(isManual: Boolean) {
        // A disabled check returns silently, before the init check, so it throws nothing even
        // without init.
        if (disabled) {
            return
        }
        checkInitialized()
        // fetchUpgrade reads isBeta and the AppInfo set in init, so this call must follow init.
        UpgradeApi.fetchUpgrade()
            .subscribe(
                { upgrade -> onUpgradeLoaded(isManual, upgrade) },
                { e -> onUpgradeError(isManual, e) }
            )
    }

    private fun onUpgradeLoaded(
        isManual: Boolean,
        upgrade: Upgrade
    ) {
        handler.showUpdate(upgrade, isManual)
    }

    private fun onUpgradeError(isManual: Boolean, e: Throwable) {
        listener.notifyCheckFail(isManual, UpdateWrapException(e))
    }

    /**
     * 是否使用beta环境
     * @return true : 是, false:否
     */
    @JvmStatic
    val isBeta: Boolean
        get() {
            checkInitialized()
            return handler.store.beta
        }

    /**
     * WiFi下是否自动下载
     * @return true : 是, false:否
     */
    @JvmStatic
    fun isBlocked(): Boolean {
        checkInitialized()
        // Returns the stored Wi-Fi auto-download flag, not a blocking state.
        return handler.store.wifiAutoDownload
    }

    /**
     * 设置是否使用beta环境
     * @param isIgnored : true:是, false: 否
     */
    @JvmStatic
    fun setIgnored(isIgnored: Boolean) {
        checkInitialized()
        // Writes the beta flag, which picks the host that UpgradeApi uses on the next check.
        handler.store.beta = isIgnored
    }

    /**
     * 设置WiFi下是否自动下载
     * @param isBlocked : true: 是, false: 否
     */
    @JvmStatic
    fun setRemindLater(isBlocked: Boolean) {
        checkInitialized()
        // Writes the Wi-Fi auto-download flag that UpdateFlow checks before downloading without
        // asking.
        handler.store.wifiAutoDownload = isBlocked
    }
}
