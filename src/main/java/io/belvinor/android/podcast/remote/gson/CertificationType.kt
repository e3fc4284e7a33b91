/*
 * Empty marker interface; the "kind" field in JSON chooses which concrete class to build.
 */
package io.belvinor.android.podcast.remote.gson

interface CertificationType
