/*
 * Message is prefixed with the platform's class name, e.g. "[AliPayPlatform] 未知错误".
 */
package io.belvinor.android.pay.core

class PayException constructor(platform: PayPlatform<*>, message: String) : Exception("[${platform::class.java.simpleName}] $message")
