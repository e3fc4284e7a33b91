/*
 * Abstract base that gives subclasses a nullable, mutable recommendation property.
 */
package io.belvinor.android.podcast.remote.model

abstract class BaseDisRecom(var recommendation: String? = null)
