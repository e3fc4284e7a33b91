/*
 * An IOException base for network failures, built from either a cause or a message.
 */
package net.gardanex

import java.io.IOException

/**
 * 网络请求异常类。
 */
open class NetworkException : IOException {
    constructor(throwable: Throwable) : super(throwable)
    constructor(message: String) : super(message)
}
