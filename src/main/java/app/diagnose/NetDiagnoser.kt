/*
 * Builds a network diagnosis report as a stream of text chunks that subscribers join in order.
 * diagnose chains app and device details, connectivity state, an optional stack trace and the
 * public IP lookup. It then resolves host lists through three DNS sources and pings each returned
 * address with ShellPinger. Work runs on the io scheduler and chunks arrive on the main thread.
 */
package app.diagnose

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import app.connectivity.ConnectivityHelper
import fenrivio.log.Logger2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import net.zalrorix.AliDns
import net.zalrorix.DnsSource
import net.zalrorix.SystemDns
import net.zalrorix.TencentDns
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 用于网络诊断
 */
object NetDiagnoser {

    /**
     * Reads the app label and version through PackageManager; getPackageInfo throws for an unknown
     * package, which ends the diagnose chain at its onErrorResumeNext.
     */
    private fun buildAppInfo(context: Context) = buildString {
        val applicationInfo = context.applicationInfo
        val appName = applicationInfo.loadLabel(context.packageManager)
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val version = "${packageInfo.versionName}(${PackageInfoCompat.getLongVersionCode(packageInfo)})"

        // Local time in the default zone, followed by that zone's display name.
        val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val timeZone = TimeZone.getDefault()
        val timeStr = "${timeFormat.format(System.currentTimeMillis())} 时区: ${timeZone.displayName}"

        appendLine("应用名称: $appName")
        appendLine("应用版本: $version")
        appendLine("生产商: ${Build.BRAND}")
        appendLine("手机型号: ${Build.MODEL}")
        appendLine("系统版本: ${Build.VERSION.RELEASE}")
        appendLine("时间: $timeStr")
    }

    private fun diagnoseHosts(hostnames: List<String>, dnsQuery: DnsSource): Observable<String> {
        // Each hostname gets a header line, then one ping line per resolved address; a failed
        // lookup becomes one ERROR line instead of failing the stream. No inner step sets a
        // scheduler, so each hostname finishes before the next one starts.
        return Observable.fromIterable(hostnames)
            .flatMap { hostname ->
                Observable.just("使用 ${dnsQuery.name} DNS 解析 $hostname\n")
                    .concat(
                        Observable
                            .fromCallable { dnsQuery.lookup(hostname) }
                            .concatMap { hosts -> pingIps(hosts) }
                            .onErrorReturn { error ->
                                "ERROR: 解析 DNS 失败\n $error \n"
                            }
                    )
                    .concatNewline()
            }
    }

    private fun pingIps(ips: List<String>): Observable<String> {
        return when {
            // An empty lookup result yields a placeholder line rather than no output.
            ips.isEmpty() -> Observable.just("返回为空").concatNewline()
            else -> ips.toObservable()
                .map { ipAddress -> ShellPinger.pingHost(ipAddress) + "\n" }
        }
    }

    private fun buildIpInfo() = buildString {
        val publicIpClient = PublicIpClient()

        // If the IP fetch fails, ip is null, the ISP fetch is skipped and both ERROR lines are
        // written.
        val ipResult = kotlin.runCatching {
            publicIpClient.fetchPublicIp()
        }

    ipResult.onFailure { exception ->
        Logger2.logError("get ip failed", exception)
    }
    val ip = ipResult.getOrNull()

    val ispResult = kotlin.runCatching {
        if (ip != null) {
            publicIpClient.fetchIpInfo(ip)
        } else null
    }
    ispResult.onFailure { exception ->
        Logger2.logError("get isp failed", exception)
    }
    val isp = ispResult.getOrNull()

    if (ip.isNullOrBlank()) {
        appendLine("ERROR: 获取本地 IP 失败")
    } else {
        appendLine("IP: $ip")
    }
    if (isp.isNullOrBlank()) {
        appendLine("ERROR: 获取运营商信息失败")
    } else {
        appendLine("运营商: $isp")
    }
}

private fun buildNetworkStatus(context: Context) = buildString {
    val isConnected = ConnectivityHelper.isConnected(context)
    appendLine("当前是否联网：$isConnected")
    if (isConnected) {
        val isWifiAvailable = ConnectivityHelper.isWifiAvailable(context)
        appendLine("联网类型：${if (isWifiAvailable) "WiFi" else "数据"}")
    }
}

private fun buildStacktrace(e: Throwable?) = buildString {
    if (e != null) {
        appendLine("错误堆栈信息：")
        appendLine(e.stackTraceToString())
    }
}

/**
 * 用于诊断网络状态
 */
fun diagnose(
    context: Context,
    error: Throwable?,
    firstHosts: List<String>,
    thirdHosts: List<String>,
): Observable<String> {
    // Arguments are evaluated now, but each text block and each DNS lookup only runs on
    // subscription. An error not handled inside a step replaces the rest of the chain up to
    // onErrorResumeNext with one error line, and the completion line is still emitted.
    return Observable.empty<String>()
        .concatLazy { "开始诊断" }
        .concatLazy { buildAppInfo(context) }
        .concatLazy { buildNetworkStatus(context) }
        .concatNewline()
        .concatLazy { buildStacktrace(error) }
        .concatLazy { buildIpInfo() }
        .concatNewline()
        .concat(diagnoseHosts(firstHosts, dnsQuery = AliDns(context)))
        .concat(diagnoseHosts(thirdHosts, dnsQuery = TencentDns()))
        .concat(diagnoseHosts(thirdHosts, dnsQuery = SystemDns()))
        .onErrorResumeNext { e: Throwable ->
            Observable.just("诊断出错：$e")
                .concatNewline()
        }
        .concatLazy { "诊断完成！" }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
}

private fun Observable<String>.concat(
    other: Observable<String>,
): Observable<String> {
    return this.concatWith(other)
}

/**
 * fromCallable defers block until this part of the chain is subscribed.
 */
private fun Observable<String>.concatLazy(block: () -> String): Observable<String> {
    return concat(Observable.fromCallable(block))
}

private fun Observable<String>.concatNewline(): Observable<String> {
    return concatLazy { "\n" }
}
