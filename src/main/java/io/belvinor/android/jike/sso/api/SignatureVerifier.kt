/*
 * Decides whether an installed package is signed by the expected certificate. verifyPackage
 * fetches the package's signatures with the flag suited to the running API level and passes them
 * to containsSignature. containsSignature compares each signature's lowercase hex form with the
 * string resource jksso_jk_signature. Passing false for checkSignature skips all of this and
 * reports success.
 */
package io.belvinor.android.jike.sso.api

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import io.belvinor.android.jike.sso.R
import io.belvinor.android.jike.sso.logging.SsoLogger
import java.util.Locale

object SignatureVerifier {

  /**
   * Evaluated once when the object loads; true on Android 9 (API 28) and later, where signingInfo
   * replaces the deprecated signatures field.
   */
  private val sdk28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

  /**
   * 检查签名列表中是否包含指定签名
   */
  @JvmStatic
  fun containsSignature(sigs: Array<Signature>, signatureStr: String): Boolean {
    var pass = false
    for (sig in sigs) {
      // toCharsString gives hex and the result is lowercased, so the resource only matches if it
      // is lowercase too.
      val sigStr = sig.toCharsString().lowercase(Locale.US)
      SsoLogger.debug("check signature: $sigStr")
      if (sigStr == signatureStr) {
        pass = true
        break
      }
    }

    // 检查通过，打印成功
    if (pass) {
      SsoLogger.debug("signature pass")
    }

    return pass
  }

  /**
   * 验证包正确性
   * [checkSignature] 为 false 时跳过即刻 APP 签名校验
   */
  @JvmStatic
  fun verifyPackage(context: Context, packageName: String, checkSignature: Boolean): Boolean {
    // 需要忽略跳过
    if (!checkSignature) {
      SsoLogger.debug("ignore jike app signature validation")
      return true
    }

    val packageInfo = try {
      val packageManager = context.packageManager

      val getSigFlag = if (sdk28)
        PackageManager.GET_SIGNING_CERTIFICATES
      else
        PackageManager.GET_SIGNATURES

      packageManager.getPackageInfo(packageName, getSigFlag)
    } catch (e: Exception) {
      // Any lookup failure, including a missing package, counts as a failed verification.
      return false
    }

    // 兼容 9.0 及以上的签名获取逻辑
    val sigs = packageInfo
      .run {
        if (sdk28) {
          signingInfo.run {
            // With several signers only the current signer set is checked; with one signer the
            // whole rotation history is checked, so an older certificate in that history also
            // matches.
            if (hasMultipleSigners()) {
              SsoLogger.debug("multiple signers")
              apkContentsSigners
            } else {
              SsoLogger.debug("single signer")
              signingCertificateHistory
            }
          }
        } else {
          @Suppress("DEPRECATION")
          signatures
        }
      }

    return containsSignature(sigs, context.getString(R.string.jksso_jk_signature))
  }
}
