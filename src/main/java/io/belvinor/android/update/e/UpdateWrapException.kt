package io.belvinor.android.update.e

/**
 * 更新相关异常
 */
class UpdateWrapException(throwable: Throwable) : RuntimeException(throwable)
