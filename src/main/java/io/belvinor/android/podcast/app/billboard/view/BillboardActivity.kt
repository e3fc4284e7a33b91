/*
 * Hosts the billboard screen: it sets the status bar mode, inflates the layout and hands the
 * binding to BillboardBinder, and lets guardActivityBack decide what happens on a back press.
 */
package io.belvinor.android.podcast.app.billboard.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityBillboardBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.activity.guardActivityBack

class BillboardActivity : AppCompatActivity() {

    override fun onBackPressed() {
        // The default back handling runs only when guardActivityBack returns false.
        if (!guardActivityBack()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        ActivityBillboardBinding.inflate(layoutInflater).apply {
            setContentView(root)
            BillboardBinder().bind(this)
        }
    }
}
