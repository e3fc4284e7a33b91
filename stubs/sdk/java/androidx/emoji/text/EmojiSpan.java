// Stand-in for the legacy androidx.emoji library, which no registry serves. It hands the work on to
// the served androidx.emoji2 (which must be initialised) and marks each emoji it finds with an EmojiSpan.
package androidx.emoji.text;

public class EmojiSpan {
}
