/*
 * Uploads image or media files in two steps. It first asks the provision endpoint for an upload
 * token for the file type, then uploads the file with that token and returns the file value from
 * the upload result. Because flatMap starts the upload only after a token arrives, any error in
 * the token step ends the chain without an upload.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.http.balloonUrl
import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.api.http.uploadFile
import io.belvinor.android.podcast.remote.model.QiniuCertificate
import io.belvinor.android.podcast.remote.model.QiniuResult
import io.reactivex.Single
import java.io.File

object UploadApi {

  // an empty token is treated like a missing one
  private fun extractToken(it: QiniuCertificate): String {
    return (if (it.token.isNullOrEmpty()) null else it.token).throwIfNull()
  }

  private fun requestFileToken(type: FileType): Single<String> {
    // The provision path goes through balloonUrl, while the other calls here use plain paths.
    return getSingle(url = balloonUrl("/qiniu/provision"), responseType = QiniuCertificate::class.java) {
      put("type", type.toApiName())
      put("midway-project-id", "YOUR_MIDWAY_PROJECT_ID")
    }
      .map(::extractToken)
  }

  private fun extractImageUrl(it: QiniuResult): Any {
    // A result with success false throws IllegalStateException inside map. This fails the returned
    // Single instead of emitting a value.
    if (!it.success) {
      throw IllegalStateException("uploading image to qiniu fails, returned success == false")
    }
    return it.file.throwIfNull()
  }

  private fun uploadImageWithToken(bmpFile: File, token: String): Single<Any> {
    return uploadFile(QiniuResult::class.java, token, bmpFile)
      .map(::extractImageUrl)
  }

  fun uploadImageFile(bmpFile: File): Single<Any> {
    return requestFileToken(FileType.IMAGE)
      .flatMap {
        uploadImageWithToken(bmpFile, it)
      }
  }

  private fun extractMediaUrl(it: QiniuResult): Any {
    if (!it.success) {
      throw IllegalStateException("uploading media to qiniu fails, returned success == false")
    }
    return it.file.throwIfNull()
  }

  private fun uploadMediaWithToken(file: File, token: String): Single<Any> {
    return uploadFile(QiniuResult::class.java, token, file)
      .map(::extractMediaUrl)
  }

  fun uploadMediaFile(file: File): Single<Any> {
    return requestFileToken(FileType.MEDIA)
      .flatMap {
        uploadMediaWithToken(file, it)
      }
  }

  /**
   * toApiName returns each constant's own name, and that name is sent as the type to the provision
   * endpoint.
   */
  enum class FileType {
    IMAGE, MEDIA, OTHER;

    fun toApiName() = when (this) {
      IMAGE -> "IMAGE"
      MEDIA -> "MEDIA"
      OTHER -> "OTHER"
    }
  }

  // The name FileApi callers use.
  fun uploadFile(file: File) = uploadImageFile(file)
}
