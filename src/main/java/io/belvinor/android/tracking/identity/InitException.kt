/*
 * Reports an mdid init failure. The message combines the code and description, which default to -1
 * and null.
 */
package io.belvinor.android.tracking.identity

class InitException(code: Int = -1, desc: String? = null, cause: Throwable? = null) :
    RuntimeException("code: $code, desc: $desc", cause)
