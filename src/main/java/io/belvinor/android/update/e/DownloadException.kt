/*
 * Failure of an update download, carrying one of the codes that UpdateFlow throws.
 */
package io.belvinor.android.update.e

/**
 * 下载异常
 */
class DownloadException(
    val code: Int,
    e: Throwable? = null
) : RuntimeException("update download fail: $code", e) {

    companion object {

        const val ERR_NO_PERMISSION = 1
        const val ERR_NO_URL = 2
    }
}
