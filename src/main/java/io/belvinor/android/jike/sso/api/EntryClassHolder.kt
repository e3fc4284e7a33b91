/*
 * Holds one process-wide entry class; every createApi call overwrites it, null included.
 */
package io.belvinor.android.jike.sso.api

object EntryClassHolder {

  private var entryClass: Class<*>? = null

  fun getEntryClass(): Class<*>? = entryClass

  fun setEntryClass(clz: Class<*>?) {
    entryClass = clz
  }
}
