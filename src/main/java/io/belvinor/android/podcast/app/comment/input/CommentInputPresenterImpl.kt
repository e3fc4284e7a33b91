/*
 * Drives the comment editor for one episode. It restores, saves and clears per-episode drafts,
 * posts comments through the model's poster, and keeps a reply target that sets the input hint. A
 * timestamp, from the launching intent or from TimestampPlayerTracker, is shown as a clickable
 * indicator once a theme colour has arrived on countObservable. Clicking the indicator either
 * jumps to the comment through the text listeners or hands its id to the send listeners. The
 * editing flag, set through setSending, drops the timestamp and keeps setLoading from starting the
 * tracker.
 */
package io.belvinor.android.podcast.app.comment.input

import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.reactivex.subjects.ReplaySubject
import io.reactivex.Single
import io.belvinor.android.podcast.app.comment.CommentActionListener
import io.belvinor.android.podcast.app.comment.CommentDraftView
import io.belvinor.android.podcast.app.comment.CommentEditorView
import io.belvinor.android.podcast.app.comment.CommentEpisodeView
import io.belvinor.android.podcast.app.comment.CommentPoster.CommentPostParam
import io.belvinor.android.podcast.app.episode.progress.CommentParamCache
import io.belvinor.android.podcast.app.comment.span.TimestampPlayerTracker
import io.belvinor.android.podcast.app.comment.span.TimestampPlayerTracker.ValidTimestamp
import io.belvinor.android.podcast.app.comment.reply.CommentEidLoader
import io.belvinor.android.podcast.app.comment.reply.CommentInputPresenter
import io.belvinor.android.podcast.app.comment.reply.postCommentWithLoading
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent as clickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo as currentContent
import io.belvinor.android.podcast.app.singleton.event.addPageNames as pageName
import io.belvinor.android.podcast.app.singleton.event.addPageInfo as relatedContent
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.singleton.event.addViewEvent as viewEvent
import io.belvinor.android.podcast.model.canComment
import io.belvinor.android.podcast.model.isCommentBlocked
import io.belvinor.android.podcast.model.isCommentLocked
import io.belvinor.android.podcast.model.sliceTextPrimary
import io.belvinor.android.podcast.model.sliceTextSecondary
import io.belvinor.android.podcast.model.themeColor
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.CommentApi.CommentSort
import io.belvinor.android.podcast.remote.gson.fromJsonOrNull
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.time.formatDuration as formatTimestamp
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.widget.slicetext.TextSlice
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.span.ColorSpan
import io.belvinor.android.widget.slicetext.span.TypefaceSpan

class CommentInputPresenterImpl(
        private val model: CommentEpisodeView,
        hostPresenter: CommentActionListener,
        private val view: CommentEditorView
) : CommentInputPresenter(view),
        CommentDraftView {

    /**
     * Supplies the model's episode id each time load() runs, which happens when the keyboard
     * becomes visible.
     */
    private val episodeIdSource = CommentEidLoader(view) {
        Single.just(model.eid)
    }

    /**
     * Backs countObservable and is fed the episode theme colour; as a replay subject its latest
     * value can be read synchronously by showTimestampIndicator.
     */
    private val subject: ReplaySubject<Int> = ReplaySubject.create()

    /**
     * Changed only by setSending; once an indicator click sets it to true, timestamps are dropped
     * and setLoading no longer starts the tracker.
     */
    private var editing: Boolean = false
    private var episode: EpisodeWrapper? = null

    /**
     * Current reply target; null means a top-level comment with the default hint.
     */
    private var comment: Comment? = null
    private var timestamp: ValidTimestamp? = null

    /**
     * Read at click time to learn the active sort; while unset, the TIMESTAMP check fails and a
     * click falls through to the send listeners.
     */
    private var modeGetter: (() -> CommentSort)? = null
    private val timestampTracker = TimestampPlayerTracker()

    /**
     * Each receives a timestamp comment id plus the indicator's dismiss callback, which it may
     * invoke itself.
     */
    private val listeners = mutableSetOf<(id: String, finish: () -> Unit) -> Unit>()
    private val textListeners = mutableSetOf<(content: String) -> Unit>()

    override fun setOptionProvider(getter: () -> CommentSort) {
        modeGetter = getter
    }

    override fun setOnSend(listener: (id: String, finish: () -> Unit) -> Unit) {
        listeners += listener
    }

    override fun close() {
        view.finish()
    }

    /**
     * Does nothing until an episode has arrived through setOnEpisodeChanged; the checks run in
     * order, so an episode that can comment enables send even if a later check would also match.
     */
    override fun openInput() {
        episode?.let {
            when {
                it.canComment() -> view.setSendEnabled(true)
                it.isCommentBlocked() -> view.clearInput()
                it.isCommentLocked() ->
                    model.episode
                            ?.let(view::showEpisodeLocked)
                else -> {
                    view.showError(ResourceUtils.getString(R.string.input_comment_error_tip))
                }
            }
        }
    }

    /**
     * Empty content yields no param, so clearing the input deletes the stored draft for this
     * episode instead of saving an empty one; no error is shown here.
     */
    override fun saveDraft(content: String) {
        createParam(content)
                ?.also { CommentParamCache.putParam(buildEpisodeKey(), it) }
                ?: CommentParamCache.removeParam(buildEpisodeKey())
    }

    override fun onKeyboardVisibilityChanged(enabled: Boolean) {
        if (enabled) episodeIdSource.load()
        else {
            // With a reply target but no input, the target is dropped before the send state is
            // refreshed.
            refreshComment()
            refreshSendState()
        }
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            // Passing false always stops the tracker, whatever the editing flag.
            if (!isEditing) timestampTracker.start()
        } else timestampTracker.stop()
    }

    /**
     * readIntentTimestamp runs before any colour exists, so it only stores the timestamp; the
     * indicator appears once the first episode callback pushes a colour.
     */
    init {
        readIntentTimestamp()

        model.setOnEpisodeChanged { newEpisode ->
            val episodeId = newEpisode.themeColor()
            view.setThemeColor(episodeId)
            // The colour must be pushed before showTimestampIndicator, which returns early without
            // one.
            countObservable.onNext(episodeId)
            showTimestampIndicator()
            // Assigned only after the indicator is refreshed; openInput reads this field.
            episode = newEpisode
            view.setSliceTextListener(
                    newEpisode.sliceTextPrimary(),
                    newEpisode.sliceTextSecondary()
            )
            view.showEpisode(newEpisode)
        }
        model.runWhenEmpty(view::finish)

        hostPresenter.setOnTargetSelected {
            forwardReplyTarget(it.comment)
        }
        // Sets the default hint before restoreParam, so a cached draft with a reply target
        // overrides it.
        setReplyTarget(null)

        restoreParam()

        // Only keep the hint while not editing and for the episode the tracker follows
        timestampTracker.addListener { validTimestamp ->
            timestamp = if (!isEditing && model.eid == timestampTracker.playingEid) validTimestamp else null
            showTimestampIndicator()
        }
    }

    override val countObservable: ReplaySubject<Int>
        get() = subject

    override fun send(content: String) {
        // Empty content shows an error and sends nothing.
        createParam(content, true)
                ?.let { param ->
                    view.setSendEnabled(false)
                    model.poster.postCommentWithLoading(
                            buildEpisodeKey(),
                            param,
                            view
                    ).doOnError {
                        // Runs when posting fails, putting the param's content and reply target
                        // back into the input.
                        applyParam(param)
                    }.subscribe()
                    // Input and reply target are cleared as soon as the post is subscribed,
                    // without waiting for its result.
                    setInputText(null)
                    setReplyTarget(null)
                }
    }

    override fun setOnTextChanged(listener: (content: String) -> Unit) {
        textListeners += listener
    }

    fun getComment(): Comment? = comment

    /**
     * Returns the same field as getComment.
     */
    override fun currentComment(): Comment? = comment

    override fun setSending(sending: Boolean) {
        editing = sending
    }

    private fun setReplyTarget(comment: Comment?) {
        this.comment = comment
        if (comment != null) {
            // The hint joins a fixed prefix, the author's nickname (empty when author or nickname
            // is null) and a full-width colon.
            updateInputHint(hint = "回复" + (comment.author?.nickname ?: "") + '：')
        } else {
            updateInputHint(resId = R.string.input_default_hint)
        }
    }

    private fun restoreParam() =
            CommentParamCache.getParam(
                    buildEpisodeKey()
            )?.let(this::applyParam)

    private fun applyParam(param: CommentPostParam) {
        setInputText(param.content)
        param.replyToComment
                ?.let(this::setReplyTarget)
    }

    /**
     * An eid of "42" gives ("episode", "42"); restore, save and posting all use this key.
     */
    private fun buildEpisodeKey(): Pair<String, String> = "episode" to model.eid

    private fun refreshComment() {
        getComment()?.let {
            if (getInput() == null) setReplyTarget(null)
        }
    }

    /**
     * Expects ValidTimestamp JSON under this extra; a missing activity or extra, or JSON that
     * fails to parse, leaves timestamp unchanged.
     */
    private fun readIntentTimestamp() {
        view.context?.findActivity()
                ?.intent
                ?.getStringExtra("epi_comment_valid_timestamp")
                ?.fromJsonOrNull(ValidTimestamp::class.java)
                ?.let {
                    timestamp = it
                    showTimestampIndicator()
                }
    }

    private fun setInputText(text: String?) = view.setText(text)

    private fun showTimestampIndicator() {
        // With no colour in countObservable yet the method returns before tracking, so the
        // indicator is neither shown, cleared nor counted as viewed.
        val color = countObservable.value ?: return

        // Editing clears the stored timestamp itself, not just the indicator.
        if (timestamp != null && isEditing) timestamp = null
        // Every call with a timestamp logs a view event, so each tracker update logs again.
        timestamp?.let { shown ->
            track {
                trackComment(this, shown)
                viewEvent("comment_indicator_view")
            }
        }

        // Null when there is no timestamp, and that null is what showIndicator receives; otherwise
        // a coloured label, a space and the formatted time in bold theme colour with the Barlow
        // medium typeface.
        val indicator = timestamp?.let { ts ->
            fun SliceBuilder.() {
                addColoredText("看看这一刻的评论", color)
                addText(" ")
                addSlice(
                        TextSlice(
                                formatTimestamp(ts.timestamp),
                                ColorSpan {
                                    this.color = color
                                    isBold = true
                                },
                                listOf(TypefaceSpan(BarlowTypeface.getBarlowMedium(context)))
                        )
                )
            }
        }

        // The handler reads timestamp when clicked, not the value the indicator was built from.
        view.showIndicator(indicator) { dismissCallback ->
            setSending(true)
            timestamp?.id?.let { id ->
                if (
                    modeGetter?.invoke() == CommentSort.TIMESTAMP &&
                    view.locateComment(id)
                ) {
                    notifyText(id)
                    dismissCallback.invoke()
                } else {
                    notifyTimestamp(id, dismissCallback)
                }
            } ?: dismissCallback.invoke()
            // Logged after handling; the timestamp is still set because setSending does not clear
            // it.
            timestamp?.let { clicked ->
                track {
                    trackComment(this, clicked)
                    clickEvent("comment_indicator_click")
                }
            }
        }
    }

    val isEditing: Boolean
        get() = editing

    private fun createParam(content: String, showError: Boolean = false): CommentPostParam? =
            if (content.isEmpty()) {
                if (showError) view.showError("评论内容不能为空")
                null
            } else CommentPostParam(content, getComment())

    private fun getInput() = view.input

    private fun forwardReplyTarget(target: Comment) {
        setReplyTarget(target)
        // Enables send regardless of the comment state that openInput checks.
        view.setSendEnabled(true)
    }

    private fun notifyTimestamp(id: String, finish: () -> Unit) {
        // Iterating a copy lets listeners register others during dispatch without a
        // ConcurrentModificationException.
        listeners.toList().forEach { it.invoke(id, finish) }
    }

    private fun notifyText(content: String) {
        textListeners.toList().forEach { it.invoke(content) }
    }

    /**
     * Records the timestamp value as content text, the comment id as COMMENT content, the view's
     * page names and the episode id as EPISODE.
     */
    private fun trackComment(editor: EventEditor, timestamp: ValidTimestamp) {
        editor.contentInfo {
            content = timestamp.timestamp.toString()
        }
        editor.currentContent(ContentType.COMMENT, timestamp.id)
        editor.pageName(view.pageNames)
        editor.relatedContent(ContentType.EPISODE, model.eid)
    }
}
