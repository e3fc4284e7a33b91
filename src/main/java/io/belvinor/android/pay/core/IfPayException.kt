/*
 * Builds its message by prefixing the platform's runtime class name, e.g. a platform of class Foo
 * with s "timeout" gives "[Foo] timeout", and a null s reads "[Foo] null".
 */
package io.belvinor.android.pay.core

class IfPayException(
  platform: PayPlatform<*>,
  s: String?
) : Exception("[${platform::class.java.simpleName}] $s")
