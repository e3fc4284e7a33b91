/*
 * Builds a JikeApi after storing the optional entry class in the process-wide EntryClassHolder.
 */
package io.belvinor.android.jike.sso.api

import android.content.Context

object ApiFactory {

  @JvmStatic
  fun createApi(context: Context, appId: String, checkSignature: Boolean = true, entryClass: Class<*>? = null): Api {
    EntryClassHolder.setEntryClass(entryClass)
    return JikeApi(context, appId, checkSignature)
  }
}
