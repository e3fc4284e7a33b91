/*
 * An unchecked error that holds the Permissions result of a denied request.
 */
package io.belvinor.android.podcast.utils.format

import io.belvinor.android.permission.Permissions

class PermissionDeniedException(private val permissions: Permissions) : RuntimeException()
