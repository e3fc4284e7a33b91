/*
 * Adds extension functions to RxJava Single and Observable streams that turn remote podcast models
 * into wrapper models and back. Every Single extension hands a mapper, or a lambda built on one,
 * to singleConvert, while shared helpers below do the field copying. toEpisodeWrapper is the
 * common step for every episode: it adds the remaining play time from PlayProgressCache and a
 * playlist flag from PlaylistCache, so results reflect those caches at the moment of conversion.
 * unwrapEpisodePage and rewrapEpisodePage run the path backward and then forward again, which
 * refreshes those derived fields.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.database.episode.PlaylistCache
import io.belvinor.android.podcast.database.progress.PlayProgressCache
import io.belvinor.android.podcast.model.wrapper.model.EpisodeExtraWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.model.wrapper.model.StationEpisodeWrapper
import io.belvinor.android.podcast.remote.gson.DisRecomType
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.HistoryEpisode
import io.belvinor.android.podcast.remote.model.Pick
import io.belvinor.android.podcast.remote.model.RecommendedPick
import io.belvinor.android.podcast.remote.model.SquareEpisode
import io.belvinor.android.podcast.remote.model.picker.EpisodePicker
import io.belvinor.android.podcast.remote.model.picker.EpisodePickerPackage
import io.belvinor.android.podcast.remote.model.station.StationEpisode
import io.belvinor.android.podcast.utils.time.toSeconds
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The key type T is bounded to non-null here. PickPageMapper is a generic class rather than an
 * object, so every call creates a fresh instance.
 */
fun <T : Any> Single<Pair<List<Pick>, T>>.wrapPickPagesGeneric(): Single<Pair<List<PickWrapper>, T>> {
  return singleConvert(PickPageMapper<T>())
}

/**
 * The key type K may be nullable. PickListPageMapper returns an Any? key, so the lambda takes only
 * its list and pairs it again with page.second to keep the static type K.
 */
fun <K> Single<Pair<List<Pick>, K>>.wrapPickPages(): Single<Pair<List<PickWrapper>, K>> {
  return singleConvert { page -> PickListPageMapper(page).first to page.second }
}

/**
 * Entries that are not DisRecomEpiColl keep their original type, so callers receive a List<Any>
 * and must check each item's type themselves.
 */
fun Single<List<DisRecomType>>.wrapCollectionItems(): Single<List<Any>> {
  return singleConvert(CollectionItemListMapper)
}

/**
 * This is the single-item form of episode wrapping; remainSec and playlistAdded are read from the
 * caches when the mapper runs.
 */
fun Single<Episode>.wrapEpisode(): Single<EpisodeWrapper> {
  return singleConvert(EpisodeMapper)
}

fun Single<List<Episode>>.wrapEpisodes(): Single<List<EpisodeWrapper>> {
  return singleConvert(EpisodeListMapper)
}

/**
 * This uses the same re-pairing as wrapPickPages: EpisodePageMapper returns an Any? key, so
 * reusing page.second keeps the type K. rewrapEpisodePage relies on this to return its original
 * key type.
 */
fun <K> Single<Pair<List<Episode>, K>>.wrapEpisodePage(): Single<Pair<List<EpisodeWrapper>, K>> {
  return singleConvert { page -> EpisodePageMapper(page).first to page.second }
}

/**
 * This is the variant with a non-null key type T. EpisodeNullablePageMapper is a generic class, so
 * every call creates a new instance.
 */
fun <T : Any> Single<Pair<List<Episode>, T>>.wrapEpisodePageGeneric(): Single<Pair<List<EpisodeWrapper>, T>> {
  return singleConvert(EpisodeNullablePageMapper<T>())
}

fun Single<Pick>.wrapPick(): Single<PickWrapper> {
  return singleConvert(PickMapper)
}

fun Single<List<SquareEpisode>>.wrapSquareEpisodes(): Single<List<EpisodeExtraWrapper>> {
  return singleConvert(SquareEpisodeListMapper)
}

fun Single<List<StationEpisode>>.wrapStationEpisodes(): Single<List<StationEpisodeWrapper>> {
  return singleConvert(StationEpisodeListMapper)
}

/**
 * The picker's comment, recent audiences and recommendation are copied as they are. A null inner
 * episode gives a null episode wrapper instead of skipping the picker, so list mappers produce one
 * output for every input.
 */
internal fun createEpisodePickerWrapper(picker: EpisodePicker): EpisodeWrapperPicker {
  return EpisodeWrapperPicker(
    picker.comment,
    picker.episode?.toEpisodeWrapper(),
    picker.recentAudiences,
    picker.recommendation
  )
}

/**
 * Both recommendation fields default to null, and only RecommendedPickPageMapper passes values for
 * them. A pick without an episode still yields a PickWrapper, with a null episode.
 */
internal fun createPickWrapper(
  pick: Pick,
  recommendation: String? = null,
  recommendationTip: String? = null
): PickWrapper {
  // The arguments are positional, so their order must match the PickWrapper constructor's
  // parameter order.
  return PickWrapper(
    pick.episode?.toEpisodeWrapper(),
    pick.story,
    pick.id,
    pick.pickedAt,
    pick.user,
    pick.likeCount,
    pick.isLiked,
    recommendation,
    recommendationTip,
    pick.readTrackInfo
  )
}

/**
 * Returns null when the entry has no inner episode, and SquareEpisodeListMapper uses that null to
 * drop the entry. Otherwise the recommendation and label are attached to the wrapped episode.
 */
internal fun createSquareEpisodeWrapper(episode: SquareEpisode): EpisodeExtraWrapper? {
  val rawEpisode = episode.episode
  if (rawEpisode == null) {
    return null
  }
  val wrapper = rawEpisode.toEpisodeWrapper()
  return EpisodeExtraWrapper(wrapper, episode.recommendation, episode.label)
}

/**
 * Works like createSquareEpisodeWrapper but carries startPosition instead of a label. A null inner
 * episode yields null, so StationEpisodeListMapper skips that entry.
 */
internal fun createStationEpisodeWrapper(episode: StationEpisode): StationEpisodeWrapper? {
  val rawEpisode = episode.episode
  if (rawEpisode == null) {
    return null
  }
  val wrapper = rawEpisode.toEpisodeWrapper()
  return StationEpisodeWrapper(wrapper, episode.recommendation, episode.startPosition)
}

/**
 * Only the package's picks list survives this conversion.
 */
fun Single<EpisodePickerPackage>.wrapEpisodePickerPackage(): Single<List<EpisodeWrapperPicker>> {
  return singleConvert(EpisodePickerPackageMapper)
}

fun Single<Pair<List<RecommendedPick>, Any?>>.wrapRecommendedPickPages(): Single<Pair<List<PickWrapper>, Any?>> {
  return singleConvert(RecommendedPickPageMapper)
}

/**
 * Accepts a Single of any element type and widens it to Single<Any>. An emitted Episode comes out
 * wrapped, and any other value comes out unchanged.
 */
fun Single<out Any>.wrapAnyPage(): Single<Any> {
  return singleConvert(AnyEpisodeUnwrapper)
}

/**
 * Only Episode items in a mixed page are wrapped here; EpisodePicker entries are handled by
 * wrapPickerItemsPage.
 */
fun Single<Pair<List<Any>, Any?>>.wrapObjectItemsPage(): Single<Pair<List<Any>, Any?>> {
  return singleConvert(AnyItemPageMapper)
}

fun Single<List<EpisodePicker>>.wrapEpisodePickers(): Single<List<EpisodeWrapperPicker>> {
  return singleConvert(EpisodePickerListMapper)
}

/**
 * This is the counterpart of wrapObjectItemsPage for EpisodePicker entries. Running both on the
 * same page wraps both kinds of item.
 */
fun Single<Pair<List<Any>, Any?>>.wrapPickerItemsPage(): Single<Pair<List<Any>, Any?>> {
  return singleConvert(AnyPickerPageMapper)
}

/**
 * History entries that lack an episode disappear, so the page returned can be smaller than the
 * page received.
 */
fun Single<Pair<List<HistoryEpisode>, Any?>>.wrapHistoryEpisodePage(): Single<Pair<List<EpisodeWrapper>, Any?>> {
  return singleConvert(HistoryEpisodePageMapper)
}

/**
 * Goes through wrapObservableGeneric instead of singleConvert, so every emission of the Observable
 * is wrapped on its own.
 */
fun Observable<Episode>.wrapEpisodeObservable(): Observable<EpisodeWrapper> {
  return wrapObservableGeneric(EpisodeWrapperMapper)
}

// Converts each item on the io scheduler and delivers the result on the main thread
private fun <T : Any, R : Any> Observable<T>.wrapObservableGeneric(converter: (T) -> R): Observable<R> {
  // Each item gets its own inner subscription on io; they run one after another, so results arrive
  // in the order the source emitted them (a cached item never lands after the fresh one).
  return concatMap { t ->
    Observable.create<R> { emitter -> emitter.onNext(converter(t)); emitter.onComplete() }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }
}

/**
 * Creates the wrapper around this episode and then fills its two derived fields from local caches,
 * so wrapping the same episode again later can give different values.
 */
fun Episode.toEpisodeWrapper(): EpisodeWrapper {
  return EpisodeWrapper(this).apply {
    // Remaining time is the duration minus the saved progress, if that leaves anything
    remainSec = (key?.let {
      // For example, durationSec 1800 with a stored progress of 600 seconds gives remainSec 1200.
      // A progress of 1800 or more leaves 0 or less, so takeIf yields null and remainSec falls
      // back to the full 1800. A null key or no stored progress also gives the full duration.
      PlayProgressCache.getProgress(it)?.toSeconds()?.let { progress ->
        (raw.durationSec - progress).takeIf { remain -> remain > 0 }
      }
    } ?: raw.durationSec)

    // An episode without an eid is never marked as added to the playlist; otherwise PlaylistCache
    // decides.
    playlistAdded = raw.eid?.let { PlaylistCache.containsEid(it) } ?: false
  }
}

// * UNWRAP

val EpisodeWrapper.rawEpisode: Episode
  get() = raw

/**
 * Strips the wrappers and wraps the raw episodes again, so remainSec and playlistAdded are
 * recomputed from the current caches while the load-more key stays the same.
 */
fun Single<Pair<List<EpisodeWrapper>, Any>>.rewrapEpisodePage(): Single<Pair<List<EpisodeWrapper>, Any>> {
  return unwrapEpisodePage().wrapEpisodePage()
}

/**
 * The key must be non-null here, matching the Any key type of UnwrapEpisodePageMapper.
 */
fun Single<Pair<List<EpisodeWrapper>, Any>>.unwrapEpisodePage(): Single<Pair<List<Episode>, Any>> {
  return singleConvert(UnwrapEpisodePageMapper)
}
