package io.belvinor.android.podcast.app.notice.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ActivityNoticeBinding
import io.belvinor.android.podcast.app.notice.view.fragment.NoticeFragment

/**
 * "My notifications": tab 0 lists the interaction notices, tab 1 the podcaster's system notices.
 * The "tabIndex" extra picks the tab shown first (cosmos://page.cos/podcasterSystemNotification
 * opens tab 1).
 */
class NoticeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.setText(R.string.my_notice)
        binding.ivBack.setOnClickListener { finish() }
        binding.vpNotice.adapter = NoticePagerAdapter()
        binding.tabLayout.setupWithViewPager(binding.vpNotice)
        binding.vpNotice.currentItem = intent.getIntExtra("tabIndex", 0).coerceIn(0, TAB_TITLES.size - 1)
    }

    private inner class NoticePagerAdapter :
        FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = TAB_TITLES.size

        override fun getItem(position: Int): Fragment =
            NoticeFragment().apply { isPodcasterMode = position == 1 }

        override fun getPageTitle(position: Int): CharSequence = TAB_TITLES[position]
    }

    companion object {
        private val TAB_TITLES = arrayOf("互动消息", "主播消息")
    }
}
