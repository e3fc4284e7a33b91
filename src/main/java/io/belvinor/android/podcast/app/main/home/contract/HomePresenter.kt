package io.belvinor.android.podcast.app.main.home.contract

import android.content.Intent

interface HomePresenter {
    fun onPageSelected(position: Int)
    fun onNewIntent(intent: Intent)
    fun onResume()
}
