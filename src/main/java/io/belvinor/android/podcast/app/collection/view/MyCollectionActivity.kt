/*
 * Shows the collection screen by inflating its layout, making it the content view and handing the
 * binding to CollectionViewBinder.
 */
package io.belvinor.android.podcast.app.collection.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityMyCollectionBinding
import io.belvinor.android.podcast.utils.view.activity.isGuardActive

/** 我的收藏页面 */
class MyCollectionActivity : AppCompatActivity() {

    override fun onBackPressed() {
        // Back presses are ignored while isGuardActive() returns true; otherwise the default back
        // handling runs.
        if (!isGuardActive()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityMyCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        CollectionViewBinder().bind(binding)
    }
}
