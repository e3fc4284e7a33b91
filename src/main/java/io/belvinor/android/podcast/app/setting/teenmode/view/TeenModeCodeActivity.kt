/*
 * Hosts the teen mode code entry screen. onCreate inflates the layout and hands it to a
 * TeenModeSettingBinder. The activity finishes itself as soon as a TeenModeChangedEvent reaches
 * its subscriber method.
 */
package io.belvinor.android.podcast.app.setting.teenmode.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityTeenModeCodeBinding
import io.belvinor.android.podcast.app.teenmode.event.TeenModeChangedEvent
import io.belvinor.android.podcast.app.singleton.eventbus.ContextProvider
import org.greenrobot.eventbus.Subscribe

class TeenModeCodeActivity : AppCompatActivity(), ContextProvider {

    private val presenter: TeenModeSettingBinder = TeenModeSettingBinder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTeenModeCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.bind(binding)
    }

    /**
     * 青少年模式变更后关闭此页面
     */
    @Subscribe
    fun onEvent(event: TeenModeChangedEvent) {
        finish()
    }

    /**
     * Returns the activity itself as the ContextProvider context.
     */
    override fun getContext(): Context {
        return this
    }
}
