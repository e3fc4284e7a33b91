/*
 * Hosts the pay podcast detail page as a trackable fragment. The caller binds a model, which also
 * sets the tracked page id. View creation then binds the inflated layout, and resume and pause
 * switch the web view on and off through the delegate.
 */
package io.belvinor.android.podcast.app.podcastdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.NestedWebViewBinding
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastListenerSource
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2

class PodcastDetailFragment : Fragment(R.layout.fragment_podcast_detail),
	PageInfo2 {
	private val detailDelegate = PodcastDetailDelegate()

	override val pageName: Any
		get() = PageName.PAY_PODCAST_DETAIL

	override val isTrackable: Boolean
		get() = true

	/**
	 * Null until bindModel or setPageId supplies a value.
	 */
	override val id: String? get() {
		return pageId
	}

	fun reloadWebView() {
		detailDelegate.reloadPage()
	}

	override val type: Any get() {
		return ContentType.PODCAST
	}

	fun setPageId(pageId: String?) {
		this.pageId = pageId
	}

	private var pageId: String? = null

	/**
	 * Call this before the view is created, since onCreateView hands the delegate's current model
	 * to the presenter it builds.
	 */
	fun bindModel(model: PodcastListenerSource) {
		detailDelegate.setPodcastModel(model)
		setPageId(model.pid)
	}

	fun destroyWebView() {
		detailDelegate.destroy()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The base class inflates the layout given to the constructor, and binding is skipped only
		// if no view comes back.
		val rootView = super.onCreateView(inflater, container, savedInstanceState)
		if (rootView != null) {
			detailDelegate.bindView(NestedWebViewBinding.bind(rootView))
		}
		return rootView
	}

	override fun onPause() {
		super.onPause()
		detailDelegate.notifyVisibilityChanged(false)
	}

	override fun onResume() {
		super.onResume()
		detailDelegate.notifyVisibilityChanged(true)
	}
}
