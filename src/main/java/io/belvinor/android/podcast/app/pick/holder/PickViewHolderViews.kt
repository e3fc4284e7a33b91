package io.belvinor.android.podcast.app.pick.holder

// Property forms of PickViewHolder's getters, as its callers read them.

val PickViewHolder.episodeCoverView get() = getEpisodeCoverView()
val PickViewHolder.likeSharpView get() = getLikeSharpView()
val PickViewHolder.pickIconView get() = getPickIconView()
val PickViewHolder.episodeLayout get() = getEpisodeLayout()
val PickViewHolder.rootView get() = getRootView()
val PickViewHolder.pickContentView get() = getPickContentView()
val PickViewHolder.pickCountView get() = getPickCountView()
val PickViewHolder.pickTimeView get() = getPickTimeView()
val PickViewHolder.durationView get() = getDurationView()
val PickViewHolder.episodeTitleView get() = getEpisodeTitleView()
val PickViewHolder.backgroundView get() = getBackgroundView()
val PickViewHolder.divideView get() = getDivideView()
val PickViewHolder.likeBackgroundView get() = getLikeBackgroundView()
val PickViewHolder.footerView get() = getFooterView()
