/*
 * Immutable value that pairs a display text with a title icon id. label() returns the display
 * text, and equals, hashCode and toString use both fields.
 */
package unnamed;

public final class AskZiaSkillsTitle extends SealedConfig {
    public final String displayText;
    public final String titleIconId;

    public AskZiaSkillsTitle(String displayText, String titleIconId) {
        this.displayText = displayText;
        this.titleIconId = titleIconId;
    }

    @Override
    public final String label() {
        return this.displayText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AskZiaSkillsTitle)) {
            return false;
        }
        AskZiaSkillsTitle that = (AskZiaSkillsTitle) other;
        // Both fields are dereferenced here and in hashCode, so neither may be null. Two titles
        // are equal only when the text and the icon id both match.
        return this.displayText.equals(that.displayText) && this.titleIconId.equals(that.titleIconId);
    }

    @Override
    public final int hashCode() {
        return (this.displayText.hashCode() * 31) + this.titleIconId.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils2.concat("ZDAskZiaSkillsTitle(displayText=", this.displayText, ", titleIconId=", this.titleIconId, ")");
    }
}
