package io.belvinor.android.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable

class PermissionRequester private constructor(activity: FragmentActivity) {

  private val fragmentManager: FragmentManager = activity.supportFragmentManager

  /**
   * Reuses a fragment already attached under TAG, so several requesters on one activity share one
   * fragment; the lazy delays the transaction until the first request, which needs it attached.
   */
  private val fragmentLazy = lazy {
    var fragment: PermissionFragment? =
      fragmentManager.findFragmentByTag(TAG) as? PermissionFragment
    if (fragment == null) {
      fragment = PermissionFragment()
      fragmentManager.beginTransaction().add(fragment, TAG).commitNow()
    }
    fragment
  }

  private val fragment by fragmentLazy

  fun requestPermission(permission: String): Observable<Permission> {
    // the request emits one list; only its first entry is of interest here
    return fragment.requestPermissionResults(permission).toObservable().map {
      // first() throws on an empty list; a single-permission request normally yields exactly one
      // entry.
      it.first()
    }
  }

  fun requestPermissions(vararg permissions: String): Observable<Permissions> {
    return fragment.requestPermissionResults(*permissions).toObservable().map {
      Permissions(it)
    }
  }

  companion object {
    private val TAG = PermissionFragment::class.java.simpleName
    fun create(activity: FragmentActivity): PermissionRequester {
      return PermissionRequester(activity)
    }

    /**
     * Reads the current state only and never shows a prompt.
     */
    fun isGranted(context: Context, permission: String): Boolean {
      return ContextCompat.checkSelfPermission(context, permission) ==
          PackageManager.PERMISSION_GRANTED
    }

  }

}
