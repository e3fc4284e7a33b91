/*
 * A pass-through activity that starts the entry class from EntryClassHolder, or a fixed class name
 * in this app's package when none is set, and hands it the incoming extras. It then finishes
 * itself in every case.
 */
package io.belvinor.android.jike.sso.stub.jkapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import io.belvinor.android.jike.sso.api.EntryClassHolder
import io.belvinor.android.jike.sso.logging.SsoLogger

class JkEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            val entryClass = Intent().apply {
                EntryClassHolder.getEntryClass()?.also {
                    setClass(this@JkEntryActivity, it)
                } ?: setClassName(packageName, "$packageName.jkapi.JkEntryActivity")

                // This throws when the activity was started without extras. The catch below logs
                // it, and the activity still finishes without forwarding.
                putExtras(intent.extras!!)
            }

            startActivity(entryClass)
        } catch (e: Exception) {
            SsoLogger.error(e = e)
        }
        finish()
    }
}
