package io.belvinor.android.sso.share.wx

import app.image.source.ImageSource2

/**
 * Content types that can be shared to WeChat.
 */
sealed class WxShareContent {
  /**
   * Plain text content; [content] can only be read from outside.
   */
  class TextContent protected constructor() : WxShareContent() {
    /**
     * The constructor is protected and content has a private setter, so only code inside TextContent can
     * create an instance or assign content.
     */
    var content: String? = null
      private set

    /**
     * Equality and hash depend on content alone, so two TextContents with equal content, both null
     * included, are interchangeable as map keys.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is TextContent && content == other.content)

    override fun hashCode(): Int = content?.hashCode() ?: 0

    override fun toString(): String = "TextContent(content=$content)"

    /**
     * The empty companion gives extension functions a receiver, callable as TextContent.someExtension().
     */
    companion object
  }

  data class ImageContent(val image: ImageSource2) : WxShareContent() {
    companion object
  }

  data class MusicContent(
      val title: String,
      val summary: String,
      val thumb: ImageSource2?,
      val url: String,
      val musicDataUrl: String,
  ) : WxShareContent() {
    companion object
  }

  data class LinkContent(
      val title: String,
      val summary: String,
      val url: String,
      val thumb: ImageSource2?,
  ) : WxShareContent() {
    companion object
  }

  data class MiniProgramContent(
      val title: String,
      val desc: String,
      val userName: String,
      val path: String,
      val type: MiniAppEnvType,
      val webPageUrl: String,
      val thumb: ImageSource2,
  ) : WxShareContent() {
    companion object
  }

  data class EmojiContent(
      val image: ImageSource2,
      val thumb: ImageSource2,
  ) : WxShareContent() {
    companion object
  }
}
