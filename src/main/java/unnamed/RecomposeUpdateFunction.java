/*
 * When invoked with a Composer, calls appBarTitle again with the captured title, enabled flag,
 * shape, duration and text style, then returns Unit. The second invocation argument is not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdateFunction implements Function2 {
    public final int classId;
    public final String $title;
    public final boolean isEnabled;
    public final ViewListParser shape;
    public final long duration;
    public final ModuleHost textStyle;
    public final int changedFlags;

    /**
     * The sixth argument becomes changedFlags and the last becomes classId.
     */
    public RecomposeUpdateFunction(String str, boolean z, ViewListParser viewListParser, long j, ModuleHost moduleHost, int i, int i2) {
        this.classId = i2;
        this.$title = str;
        this.isEnabled = z;
        this.shape = viewListParser;
        this.duration = j;
        this.textStyle = moduleHost;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // All three classId branches make the same call, so classId does not change the behaviour.
        switch (this.classId) {
            case 0:
                // Sets bit 0 of the changed flags before spreading them with UiUtils.spreadBits;
                // for example, flags 6 become 7.
                int i = this.changedFlags | 1;
                TopAppBarKt.appBarTitle(this.$title, this.isEnabled, this.shape, this.duration, this.textStyle, composer, UiUtils.spreadBits(i));
                break;
            case 1:
                int i2 = this.changedFlags | 1;
                TopAppBarKt.appBarTitle(this.$title, this.isEnabled, this.shape, this.duration, this.textStyle, composer, UiUtils.spreadBits(i2));
                break;
            default:
                int i3 = this.changedFlags | 1;
                TopAppBarKt.appBarTitle(this.$title, this.isEnabled, this.shape, this.duration, this.textStyle, composer, UiUtils.spreadBits(i3));
                break;
        }
        return Unit.INSTANCE;
    }
}
