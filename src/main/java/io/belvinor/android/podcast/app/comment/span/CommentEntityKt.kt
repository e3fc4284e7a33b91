/*
 * Turns parsed remote entities into comment entities and writes them into editable comment text as
 * clickable spans. toEntity builds the display text and click action. applyEntitySpans replaces
 * each occurrence of an entity's origin with that text. It then gives each replacement an
 * EntitySpan whose child spans are laid out by setEntitySpan.
 */
package io.belvinor.android.podcast.app.comment.span

import android.text.Editable
import android.text.Spannable
import android.widget.TextView
import io.belvinor.android.podcast.remote.gson.RemoteItem
import io.belvinor.android.podcast.remote.model.EntityParseResult
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Podcast

private fun <T> String?.ifNotBlank(l: (String) -> T): T? {
  // Null or empty gives null, but a string of only spaces still reaches l.
  return if (isNullOrEmpty()) null else l(this)
}

fun Editable.applyEntitySpans(
  tv: TextView,
  radius: Int,
  entities: List<CommentEntity>
) {
  // Longest origins go first, so a shorter origin that is part of a longer one, such as "ab"
  // inside "abc", cannot consume it first.
  entities.sortedByDescending { it.origin.length }.forEach { e ->
    var sps = indexOf(e.origin)
    while (sps != -1) {
      val spe = sps + e.origin.length
      if (spe <= length) {
        replace(sps, spe, e.text)
        addEntitySpan(
          tv,
          radius,
          sps,
          sps + e.text.length,
          e
        )
      }
      // The search resumes after the inserted text because each replacement shifts offsets. The
      // loop ends once no further origin follows.
      sps = indexOf(e.origin, sps + e.text.length)
    }
  }
}

private fun Editable.addEntitySpan(
  view: TextView,
  radius: Int,
  start: Int,
  end: Int,
  entity: CommentEntity
) {
  if (end > start) {
    // A range that already carries an EntitySpan is left alone, so repeated calls do not stack
    // spans.
    val spans = getSpans(start, end, EntitySpan::class.java)
    if (spans.isEmpty()) {
      val s = EntitySpan(
        view,
        radius,
        entity
      )
      setEntitySpan(s, start, end)
    }
  }
}

/**
 * Sets [s] and its parts on start..end. Offsets follow the entity text layout " \uFEFF title  ":
 * the image sits on \uFEFF, the title after it.
 */
fun Spannable.setEntitySpan(s: EntitySpan, start: Int, end: Int) {
  setSpan(s, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  setSpan(s.backgroundSpan, start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  setSpan(s.sliceSpan, start + 1, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  // For title "AB" the text has 7 characters, so the title span covers 3..5 and the background
  // 0..6, leaving the last space outside the background.
  setSpan(s.textSpan, start + 3, end - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun EntityParseResult.toEntity(
  clickMaker: (RemoteItem) -> () -> Unit = { {} }
): CommentEntity? {
  // The result is null unless the origin, the image URL and the title are all non-empty. Podcast
  // titles are wrapped in 《》, and other entity types give null.
  return origin.ifNotBlank { o ->
    entity?.let { e ->
      val (img, text) = when (e) {
        is Episode -> e.podcastImage?.thumbnailUrl to e.title
        is Podcast -> e.image?.thumbnailUrl to e.title?.let { "《$it》" }
        else -> null to null
      }
      img.ifNotBlank { img ->
        text.ifNotBlank { t ->
          CommentEntity(
            o,
            clickMaker(e),
            img,
            " \uFEFF $t  "
          )
        }
      }
    }
  }
}
