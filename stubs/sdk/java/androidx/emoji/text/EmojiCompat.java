// Stand-in for the legacy androidx.emoji library, which no registry serves. It hands the work on to
// the served androidx.emoji2 (which must be initialised) and marks each emoji it finds with an EmojiSpan.
package androidx.emoji.text;

import android.text.SpannableString;
import android.text.Spanned;

public class EmojiCompat {
    private static final EmojiCompat INSTANCE = new EmojiCompat();

    private EmojiCompat() {}

    public static EmojiCompat get() {
        androidx.emoji2.text.EmojiCompat.get();
        return INSTANCE;
    }

    public CharSequence process(CharSequence charSequence, int start, int end, int maxEmojiCount, int replaceStrategy) {
        CharSequence processed = androidx.emoji2.text.EmojiCompat.get()
                .process(charSequence, start, end, maxEmojiCount, replaceStrategy);
        if (!(processed instanceof Spanned)) return processed;
        Spanned spanned = (Spanned) processed;
        androidx.emoji2.text.EmojiSpan[] found =
                spanned.getSpans(0, spanned.length(), androidx.emoji2.text.EmojiSpan.class);
        if (found.length == 0) return processed;
        SpannableString result = new SpannableString(processed);
        for (androidx.emoji2.text.EmojiSpan span : found) {
            int spanStart = spanned.getSpanStart(span);
            int spanEnd = spanned.getSpanEnd(span);
            result.removeSpan(span);
            result.setSpan(new EmojiSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
