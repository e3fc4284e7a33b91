package io.belvinor.android.sso.share.core

/**
 * Error of invalid field.
 */
class FieldError(platform: SharePlatform<*>, field: String) :
    SharePlatformError(platform, "$field 字段不合法")
