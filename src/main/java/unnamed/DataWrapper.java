package unnamed;

import androidx.compose.foundation.text.selection.SelectableInfo;

/**
 * A text selection boundary: the packed start and end offsets of the unit (line, paragraph ...) of the text at the
 * offset (the shape of Compose's selection BoundaryFunction).
 */
public interface DataWrapper {
    long rangeAt(SelectableInfo info, int offset);
}
