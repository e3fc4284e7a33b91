package app.connectivity

import android.os.Build

import java.util.Locale

object DeviceBrand {

    /**
     * Read once per process and cached.
     */
    @get:JvmName("brandOnce") private val brand by lazy {
        // Locale.US keeps lowercasing independent of the device locale, so "xiaomi" still matches
        // under a Turkish locale.
        Build.BRAND.lowercase(Locale.US)
    }

    /**
     * Sub-brands are grouped with their parent, so isHuawei is also true on Honor devices.
     */
    private val huaweiOrHonor by lazy {
        brand in listOf("huawei", "honor")
    }

    private val xiaomiOrRedmi by lazy {
        brand in listOf("xiaomi", "redmi")
    }

    private val oppoOrRealme by lazy {
        brand in listOf("oppo", "realme")
    }

    private val oneplus by lazy {
        brand == "oneplus"
    }

    private val vivo by lazy {
        brand == "vivo"
    }

    private val meizu by lazy {
        brand == "meizu"
    }

    @JvmStatic
    fun getBrand() = brand

    /**
     * Returns true if the phone's brand is Huawei or Honor.
     */
    @JvmStatic
    fun isHuawei() = huaweiOrHonor

    /**
     * Returns true if the phone's brand is MEIZU.
     */
    @JvmStatic
    fun isMeizu() = meizu

    /**
     * Returns true if the phone's brand is OnePlus.
     */
    @JvmStatic
    fun isOnePlus() = oneplus

    /**
     * Returns true if the phone's brand is OPPO or Realme.
     */
    @JvmStatic
    fun isOppo() = oppoOrRealme

    /**
     * Returns true if the phone's brand is XiaoMi or Redmi.
     */
    @JvmStatic
    fun isXiaomi() = xiaomiOrRedmi
}
