package io.belvinor.android.podcast.utils.format

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import h.b.a
import h.b.m_2
import h.b.p
import io.belvinor.android.permission.IfPer
import io.belvinor.android.permission.Permissions
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView

/**
 * Only a FragmentActivity is passed on to the request. Anything else gets an
 * IllegalArgumentException handed to a.n, not thrown.
 */
fun Activity.requestStoragePermissions(): a {
    return when (this) {
        is FragmentActivity -> requestStorage(this)
        else -> null
    } ?: a.n(IllegalArgumentException("activity must be FragmentActivity!"))
}

/**
 * This follows the Activity version's rule, using the activity found from the view. A view with no
 * activity takes the same a.n path.
 */
fun View.requestStoragePermissions(): a {
    return findActivityFromView(this).let {
        when (it) {
            is FragmentActivity -> requestStorage(it)
            else -> null
        }
    } ?: a.n(IllegalArgumentException("View's context must be FragmentActivity!"))
}

private fun requestStorage(activity: FragmentActivity): a {
    return IfPer.with(activity).requestPermissions(*STORAGE_PERMISSIONS).K {
        mapPermissionResult(it)
    }.J().u()
}

private fun mapPermissionResult(permissions: Permissions): p<out Permissions> {
    // A partial grant counts as a denial. The exception holds the full Permissions result.
    return if (permissions.allGranted) m_2.Y(permissions)
    else m_2.F(PermissionDeniedException(permissions))
}

/**
 * A null activity goes to a.n and is never dereferenced.
 */
fun Activity?.requestStorageSafely(): a {
    return if (this == null) a.n(IllegalArgumentException("null activity"))
    else requestStoragePermissions()
}

private val STORAGE_PERMISSIONS =
        arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
