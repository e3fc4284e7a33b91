package io.belvinor.android.update.e

/**
 * 尚未初始化异常
 */
class NotInitializedException
    : RuntimeException("please call 'install()' first")
