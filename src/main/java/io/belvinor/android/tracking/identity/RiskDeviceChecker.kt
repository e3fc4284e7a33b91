/*
 * Flags a device as risky when its CPU ABI contains x86, its lowercased manufacturer is in
 * manufacturers, or its lowercased model contains any entry in models. Both lists are empty, so
 * only the ABI check can match.
 */
package io.belvinor.android.tracking.identity

import android.os.Build
import java.util.Locale

object RiskDeviceChecker {
    private val manufacturers: List<String> = emptyList()

    @Suppress("SpellCheckingInspection")
    private val models: List<String> = emptyList()

    fun isRiskDevice(): Boolean {
        if (Build.CPU_ABI.contains("x86")) return true
        if (manufacturers.contains(Build.MANUFACTURER.lowercase(Locale.US))) return true
        val model = Build.MODEL.lowercase(Locale.US)
        if (models.any { model.contains(it) }) return true
        return false
    }
}
