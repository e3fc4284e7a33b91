/*
 * Forwards each intent, on launch or through onNewIntent, as a URI request to Router.dispatch and
 * then finishes at once.
 */
package io.belvinor.android.podcast.app.singleton.service.router.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import router.Router
import app.uri.model.toUriRequest

/**
 *
 * 这个 Activity 是专门用来“转发用的”
 */
class RouterActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    handleIntent(intent)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    handleIntent(intent)
  }

  private fun handleIntent(i: Intent?) {
    // A null intent or null request dispatches nothing, yet finish still runs.
    i?.toUriRequest(this)?.let { Router.dispatch(it) }
    finish()
  }
}
