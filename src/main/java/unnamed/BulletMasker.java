/*
 * Masks text for display by producing a string of bullets as long as the input, paired with
 * EmptyAnnotations.identity in a TransformedText.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
public final class BulletMasker implements Converter2 {
    // Replaces every character of the input with a bullet
    @Override
    public final TransformedText convert(AnnotatedString inputText) {
        // The length counts UTF-16 units, so "abc" gives three bullets.
        String masked = kotlin.text.StringsKt.repeat(String.valueOf('•'), inputText.getText().length());
        return new TransformedText(
                new AnnotatedString(masked),
                EmptyAnnotations.identity);
    }

    @Override
    public final boolean equals(Object other) {
        // Every BulletMasker equals every other, matching the constant hash code.
        return this == other ? true : other instanceof BulletMasker;
    }

    @Override
    public final int hashCode() {
        return Character.hashCode('•');
    }
}
