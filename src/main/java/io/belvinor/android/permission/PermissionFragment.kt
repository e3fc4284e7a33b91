/*
 * Asks for runtime permissions from a headless fragment and delivers every result as one list
 * through a Single. requestPermissionResults resets the shared list and subject; once subscribed,
 * already-granted permissions are recorded directly and the rest go to the system prompt.
 * onRequestPermissionsResult appends those answers to the same list and completes the subject, so
 * both kinds arrive together.
 */
package io.belvinor.android.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

internal class PermissionFragment : Fragment() {

  private val requestCode = 234
  private var permissionsSubject: SingleSubject<List<Permission>>? = null
  private val permissionResults = mutableListOf<Permission>()

  private fun loadDescription(permission: String): String {
    return requireContext().packageManager.getPermissionInfo(
      permission,
      PackageManager.GET_META_DATA
    ).loadDescription(requireContext().packageManager)?.toString() ?: ""
  }

  private fun checkGranted(permission: String): Boolean {
    return PermissionRequester.isGranted(requireContext(), permission)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Keeps the subject and list across configuration changes, so a pending prompt's answer still
    // reaches the subscriber.
    retainInstance = true
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    if (requestCode.equals(this.requestCode)) {
      // Results and names match by position; PERMISSION_GRANTED marks granted, and a denial with
      // no rationale to show marks neverAsk.
      grantResults.zip(permissions).forEach { (grantResult, permissionName) ->
        val granted = isGranted(grantResult)
        permissionResults.add(
          Permission(
            permissionName,
            loadDescription(permissionName),
            granted,
            !granted && !shouldShowRequestPermissionRationale(permissionName)
          )
        )
      }
      // Passes a copy, since the next request clears the list.
      permissionsSubject?.onSuccess(permissionResults.toList())
    }
  }

  fun requestPermissionResults(vararg permissions: String): Single<List<Permission>> {
    // A new request drops earlier results and replaces the subject.
    permissionResults.clear()
    val tmp = SingleSubject.create<List<Permission>>()
    permissionsSubject = tmp
    // the permission check and the system request run once subscribed
    return tmp.doOnSubscribe {
      val requestPermissions = arrayListOf<String>()
      permissions.forEach { permission ->
        if (checkGranted(permission)) {
          permissionResults.add(
            Permission(
              permission,
              loadDescription(permission),
              true,
              false
            )
          )
        } else {
          requestPermissions.add(permission)
        }
      }
      if (requestPermissions.isNotEmpty()) {
        requestPermissions(requestPermissions.toTypedArray(), requestCode)
      } else {
        // Nothing needed the prompt, so the already-granted entries complete the request at once.
        permissionsSubject?.onSuccess(permissionResults.toList())
      }
    }
  }

  private fun isGranted(grantResult: Int) =
    grantResult == PackageManager.PERMISSION_GRANTED

}
