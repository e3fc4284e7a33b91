/*
 * Certification holding a list of show titles, extending BaseCertification and marked with
 * CertificationType.
 */
package io.belvinor.android.podcast.remote.model

import io.belvinor.android.podcast.remote.gson.CertificationType

class ShowCertification(
  var shows: List<Show> = listOf(),
) : BaseCertification(),
  CertificationType {

  /**
   * Each show carries only a nullable title.
   */
  class Show(
    var title: String? = null,
  )
}
