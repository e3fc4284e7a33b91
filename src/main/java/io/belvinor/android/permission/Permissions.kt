/*
 * Summarises one request's results; each derived value is computed on first access and then
 * cached.
 */
package io.belvinor.android.permission

data class Permissions(
  val permissionList: List<Permission>
) {
  val allGranted by lazy {
    permissionList.all {
      it.granted
    }
  }
  val anyNeverAsk by lazy {
    permissionList.any {
      it.neverAsk
    }
  }
  val neverAskPermissions by lazy {
    permissionList.filter {
      it.neverAsk
    }
  }
  val canRequestAgain by lazy {
    !anyNeverAsk && permissionList.any {
      !it.granted
    }
  }
  val deniedPermissions by lazy {
    // Holds denials only while none is never-ask; otherwise, or with all granted, it is empty.
    if (canRequestAgain) {
      permissionList.filter {
        !it.granted
      }
    } else {
      listOf<Permission>()
    }
  }

}
