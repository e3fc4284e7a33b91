/*
 * A User subtype that adds a certifications list, empty unless set.
 */
package io.belvinor.android.podcast.remote.model

import io.belvinor.android.podcast.remote.gson.CertificationType

class ProfileUser(var certifications: List<CertificationType> = emptyList()): User()
