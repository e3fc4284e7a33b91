/*
 * Base for the Glide bitmap transformations here: one string key, a fixed numeric prefix plus the
 * subclass's getKeyPart, drives the disk cache digest, equality and hash code, so instances with
 * equal key parts share cached results.
 */
package io.belvinor.android.sdk.glide.transform

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

abstract class BaseTransformation : BitmapTransformation() {
    private fun buildKey(): String = String.format("%s%s", 100, getKeyPart())

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(buildKey().toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && this.javaClass.isAssignableFrom(other.javaClass)) {
            return buildKey() == (other as? BaseTransformation)?.buildKey()
        }
        return false
    }

    override fun hashCode(): Int {
        return buildKey().hashCode()
    }

    protected abstract fun getKeyPart(): String
}
