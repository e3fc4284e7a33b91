/*
 * Sets up a full-screen React Native activity: inflates the ReactFrag layout, sets it as content,
 * then hands its binding to a helper and to the subclass's delegate.
 */
package io.belvinor.android.podcast.rnlib.activity

import android.os.Bundle
import com.facebook.react.ReactActivity
import io.belvinor.android.podcast.rnlib.databinding.ReactFragBinding
import io.belvinor.android.podcast.utils.system.SystemUi

abstract class ReactFragActivity : ReactActivity() {

    private val helper = ReactFragHelper()

    /**
     * Final, so subclasses only supply the delegate.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SystemUi.setFullScreen(this, 0)
        val binding = ReactFragBinding.inflate(layoutInflater)
        setContentView(binding.root)
        helper.bind(binding, getFragmentDelegate())
        getFragmentDelegate().bindView(binding)
    }

    abstract fun getFragmentDelegate(): ReactFragDelegate
}
