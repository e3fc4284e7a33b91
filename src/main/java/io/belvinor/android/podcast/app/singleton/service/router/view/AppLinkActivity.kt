package io.belvinor.android.podcast.app.singleton.service.router.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.uri.model.toUriRequest
import io.belvinor.android.podcast.app.singleton.cosmos.openUrl

/**
 * 这个 Activity 是专门用来处理通用链接的
 */
class AppLinkActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    handleIntent(intent)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    handleIntent(intent)
  }

  private fun handleIntent(i: Intent?) {
    // Opens the link's page, or its web page when no route takes it.
    i?.toUriRequest(this)?.let { openUrl(it.uri.toString()) }
    // Finishes whether or not a request could be built, even for a null intent, so this activity
    // never stays open.
    finish()
  }
}
