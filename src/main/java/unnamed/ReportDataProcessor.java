/*
 * Holds text-input settings and callbacks and applies batches of edit commands. processAndPublish
 * copies the given commands and puts a FinishComposingTextCommand at the front. It runs the list
 * through the controller's EditApplier and passes the result to onResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ReportDataProcessor {
    public final AnimationController config;
    public final ShareAccessCallback dataSource;
    public final TextFieldValue dataMapper;
    public final boolean compact;
    public final boolean enabled;
    public final TextFormatter formatter;
    public final IntMapper sizeSpec;
    public final ChunkedTextBuilder styleSpec;
    public final LayoutSpec layoutSpec;
    public final CanvasTextRenderer defaultLocator;
    public final Function1 onResult;
    public final int flags;

    public ReportDataProcessor(AnimationController animationController, ShareAccessCallback shareAccessCallback, TextFieldValue textFieldValue, boolean z16, boolean z17, TextFormatter textFormatter, IntMapper intMapper, ChunkedTextBuilder chunkedTextBuilder, LayoutSpec layoutSpec, Function1 function1, int i3) {
        // defaultLocator always takes TextInputDefaults.DEFAULT_RENDERER; no constructor argument
        // sets it.
        CanvasTextRenderer defaultRenderer = TextInputDefaults.DEFAULT_RENDERER;
        this.config = animationController;
        this.dataSource = shareAccessCallback;
        this.dataMapper = textFieldValue;
        this.compact = z16;
        this.enabled = z17;
        this.formatter = textFormatter;
        this.sizeSpec = intMapper;
        this.styleSpec = chunkedTextBuilder;
        this.layoutSpec = layoutSpec;
        this.defaultLocator = defaultRenderer;
        this.onResult = function1;
        this.flags = i3;
    }

    public final void processAndPublish(List list) {
        EditApplier editApplier = this.config.editApplier;
        // Working on a copy leaves the caller's list unchanged while the extra command is
        // inserted.
        ArrayList arrayList = new ArrayList((Collection) list);
        // At index 0 the composing region is finished before the caller's edits apply; an empty
        // input still sends this one command.
        arrayList.add(0, new FinishComposingTextCommand());
        this.onResult.invoke(editApplier.apply(arrayList));
    }
}
