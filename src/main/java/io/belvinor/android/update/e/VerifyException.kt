package io.belvinor.android.update.e

/**
 * APK校验异常
 */
class VerifyException(
    errorMsg: String
) : RuntimeException(errorMsg)
