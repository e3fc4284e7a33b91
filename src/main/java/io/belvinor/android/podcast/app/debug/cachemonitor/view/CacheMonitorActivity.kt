/*
 * Runs a debug screen that lists the downloader's cached items and reloads them every second while
 * the screen is visible. onCreate builds the list, keeps its model's requester in adapter and
 * loads once. onResume starts a ticker that reloads and reposts itself on the handler, and onPause
 * removes it. The episode cache is shared by every row holder for episode lookups and is disposed
 * in onDestroy.
 */
package io.belvinor.android.podcast.app.debug.cachemonitor.view

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.CacheMonitorBinding
import io.belvinor.android.podcast.app.binding.CacheMonitorItemBinding
import io.belvinor.android.podcast.app.episodecache.impl.EpisodeCacheImpl
import io.belvinor.android.podcast.player.contract.CacheItemInfo
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.utils.immersive.addTopPadding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.adapter.builder.createGeneric as makeNoStatus
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.sdk.ktx.dimen.dimenToPx as dimenPixelSize
import network.service.ServiceLocator

class CacheMonitorActivity : AppCompatActivity() {

    /**
     * Shared by all row holders created in setupList to look up episode details by cache id;
     * disposed in onDestroy.
     */
    private val cacheManager = EpisodeCacheImpl()
    /**
     * A Handler built with no argument uses the creating thread's looper, here the main thread, so
     * each tick runs on the UI thread.
     */
    private val handler = Handler()
    /**
     * Null until setupList runs; while it is null, loadCacheItems adds nothing.
     */
    private var adapter: ListStore<CacheItemInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(this, 0)

        val binding = CacheMonitorBinding.inflate(inflater)
        setContentView(binding.root)
        setupActionBar(binding)
        setupList(binding)
    }

    override fun onDestroy() {
        super.onDestroy()
        cacheManager.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending ticker ends the one-second reload loop while the screen is not in
        // the foreground.
        handler.removeCallbacks(ticker)
    }

    override fun onResume() {
        super.onResume()
        // Running the ticker directly loads at once and schedules the next reload 1000 ms later.
        ticker.run()
    }

    private fun setupActionBar(binding: CacheMonitorBinding) {
        // Each click on the back icon finishes the activity.
        binding.ivBack.clicks()
            .doOnNext {
                onBackClicked()
            }
            .subscribe()
        binding.layActionBar.addTopPadding(dimenPixelSize(R.dimen.action_bar_height))
    }

    private fun setupList(binding: CacheMonitorBinding) {
        // Only the built list's model requester is kept, and loadCacheItems fills it.
        adapter = binding.rvList.makeNoStatus {
            model(CacheItemModelBinder)

            // Each new row holder gets its own item binding, inflated without attaching to the
            // parent, plus the shared cacheManager.
            setViewHolder { parent ->
                val holderBinding = CacheMonitorItemBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )
                val adapter = CacheItemViewHolder(
                    holderBinding,
                    cacheManager
                )
                adapter
            }
        }.model.requester

        // The first load happens here, before onResume starts the ticker.
        loadCacheItems()
    }

    private fun loadCacheItems() {
        val items = mutableListOf<CacheItemInfo>()
        // Resolve the cached keys to their entries and keep only cache item infos
        val keys = ServiceLocator.downloader.getTaskUrls().toList()
        ServiceLocator.downloader.filterUrls(keys).forEach { cacheItem ->
            if (cacheItem !is CacheItemInfo) return@forEach
            items.add(cacheItem)
        }
        // Each call adds the whole current set again, even when it is empty.
        adapter?.addAll(items)
    }

    /**
     * Reloads, then reposts itself after 1000 ms on the same handler, forming a loop that only the
     * removeCallbacks in onPause stops.
     */
    private val ticker = object : Runnable {
        override fun run() {
            loadCacheItems()
            handler.postDelayed(this, 1000L)
        }
    }

    private fun onBackClicked() {
        finish()
    }
}
