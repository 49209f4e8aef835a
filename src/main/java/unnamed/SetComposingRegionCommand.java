/*
 * Text-editing command that replaces any composing region on a CommandWriter with one spanning
 * start to end, clamped to the buffer.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class SetComposingRegionCommand implements CommandInterface {

    public final int start;

    public final int end;

    public SetComposingRegionCommand(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public final void applyTo(CommandWriter commandWriter) {
        boolean hasComposition = commandWriter.compositionStart != -1;
        TextBuffer textBuffer = commandWriter.buffer;
        // The old region is dropped first, so even a command that sets nothing still leaves no
        // composition.
        if (hasComposition) {
            commandWriter.compositionStart = -1;
            commandWriter.compositionEnd = -1;
        }
        int clampedStart = RangesKt.coerceIn(this.start, 0, textBuffer.length());
        int clampedEnd = RangesKt.coerceIn(this.end, 0, textBuffer.length());
        // Equal bounds after clamping set no region: start -3 and end 0 both clamp to 0.
        if (clampedStart == clampedEnd) {
            return;
        }
        // Reversed bounds are swapped: on a 5-char buffer, start 7 and end 2 clamp to 5 and 2 and
        // give setComposition(2, 5).
        if (clampedStart < clampedEnd) {
            commandWriter.setComposition(clampedStart, clampedEnd);
        } else {
            commandWriter.setComposition(clampedEnd, clampedStart);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) obj;
        return this.start == setComposingRegionCommand.start && this.end == setComposingRegionCommand.end;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares start and end only.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return StringConcat.join(this.start, this.end, "SetComposingRegionCommand(start=", ", end=", ")");
    }
}
