package io.belvinor.android.podcast.remote.api

/**
 * Names under which callers reach the API objects above.
 */
typealias SubscribeApi = PodcastApi

typealias EpisodeInboxApi = InboxApi

typealias PlayApi = MileageApi

typealias ProfileApi = UserApi

typealias EpisodeApi = EpisodeRemote

typealias FileApi = UploadApi

typealias NoticeApi = NoticeRepo

typealias ResBannerApi = BannerRepository

typealias PlayedEpiApi = RecentPlayedApi

typealias PlaylistUploadApi = PlaylistBackupApi

typealias UserInterestApi = DismissRepo

typealias DisRecomApi = DiscoverRepository

typealias AccountApi = UserRepository
