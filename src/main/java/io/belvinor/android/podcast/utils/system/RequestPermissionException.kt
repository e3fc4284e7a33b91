/*
 * Unchecked exception that keeps the Permissions of a permission request.
 */
package io.belvinor.android.podcast.utils.system

import io.belvinor.android.permission.Permissions

internal class RequestPermissionException(private val permissions: Permissions) : RuntimeException()
