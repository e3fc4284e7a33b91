/*
 * Decides whether the personal page can be shown: with an "id" string extra it binds the profile
 * screen and the play bar, otherwise it finishes the activity.
 */
package io.belvinor.android.podcast.app.personal.view

import android.app.Activity
import io.belvinor.android.podcast.app.binding.ActivityPersonalBinding
import io.belvinor.android.podcast.app.playbar.PlayBarFactory
import io.belvinor.android.podcast.utils.rxbinding.activity

class PersonalIntentBinder {

    fun bindPage(binding: ActivityPersonalBinding) {
        val uid = readIdExtra(binding.activity)
        if (uid != null) {
            PersonalScreenBinder().bind(binding, uid)

            val factory = PlayBarFactory()
            factory.create(binding.content, binding.playBar)
        } else {
            binding.activity?.finish()
        }
    }

    fun readIdExtra(activity: Activity?): String? {
        // Yields null when the activity, its intent or the "id" extra is missing.
        return activity?.intent?.getStringExtra("id")
    }
}
