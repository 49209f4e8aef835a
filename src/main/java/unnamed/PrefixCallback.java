package unnamed;

/**
 * A callback over a text match, as HashVariant implements it (emoji2's private EmojiProcessor callback, which cannot be
 * named outside the library): its result, and a match over text[start, end) that may write the match's state.
 */
public interface PrefixCallback {
    Object getResult();

    boolean matchPrefix(CharSequence text, int start, int end, MatchState state);
}
