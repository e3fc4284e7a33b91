/*
 * ShareException whose message is the field name followed by fixed text.
 */
package io.belvinor.android.sso.share.core

class ShareIllegalArgumentException(platform: SharePlatform<*>, field: String) :
    ShareException(platform, "$field 字段不合法")
