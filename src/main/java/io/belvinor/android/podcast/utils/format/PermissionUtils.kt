package io.belvinor.android.podcast.utils.format

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import io.belvinor.android.permission.PermissionRequester
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.belvinor.android.permission.Permissions
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView

/**
 * Only a FragmentActivity is passed on to the request. Anything else gets an
 * IllegalArgumentException handed to Completable.error, not thrown.
 */
fun Activity.requestStoragePermissions(): Completable {
    return when (this) {
        is FragmentActivity -> requestStorage(this)
        else -> null
    } ?: Completable.error(IllegalArgumentException("activity must be FragmentActivity!"))
}

/**
 * This follows the Activity version's rule, using the activity found from the view. A view with no
 * activity takes the same Completable.error path.
 */
fun View.requestStoragePermissions(): Completable {
    return findActivityFromView(this).let {
        when (it) {
            is FragmentActivity -> requestStorage(it)
            else -> null
        }
    } ?: Completable.error(IllegalArgumentException("View's context must be FragmentActivity!"))
}

private fun requestStorage(activity: FragmentActivity): Completable {
    return PermissionRequester.create(activity).requestPermissions(*STORAGE_PERMISSIONS).flatMap {
        mapPermissionResult(it)
    }.ignoreElements()
}

private fun mapPermissionResult(permissions: Permissions): ObservableSource<out Permissions> {
    // A partial grant counts as a denial. The exception holds the full Permissions result.
    return if (permissions.allGranted) Observable.just(permissions)
    else Observable.error(PermissionDeniedException(permissions))
}

/**
 * A null activity goes to Completable.error and is never dereferenced.
 */
fun Activity?.requestStorageSafely(): Completable {
    return if (this == null) Completable.error(IllegalArgumentException("null activity"))
    else requestStoragePermissions()
}

private val STORAGE_PERMISSIONS =
        arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
