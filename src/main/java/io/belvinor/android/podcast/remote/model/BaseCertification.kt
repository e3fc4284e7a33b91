/*
 * Abstract base that gives subclasses a nullable, mutable kind property.
 */
package io.belvinor.android.podcast.remote.model

abstract class BaseCertification(var kind: String? = null)
