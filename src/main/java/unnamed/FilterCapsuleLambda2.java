/*
 * Wraps a Compose call that renders a filter capsule. It captures content, size, enabled flag, two
 * colors and a count at construction, and passes them on when invoked with a Composer and an
 * Integer. The id picks the renderer: 0 calls selectionCapsule and any other value calls
 * includeExcludeCapsule.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleContent;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleKt;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleSize;

import kotlin.jvm.functions.Function2;

public final class FilterCapsuleLambda2 implements Function2 {
    public final boolean enabled;
    public final long fillColor;
    public final long borderColor;
    public final int count;
    public final FilterCapsuleContent content;
    public final FilterCapsuleSize size;
    public final int id;

    public FilterCapsuleLambda2(FilterCapsuleContent filterCapsuleContent, FilterCapsuleSize filterCapsuleSize, boolean z, long jValue, long jValue2, int index, int i) {
        this.content = filterCapsuleContent;
        this.id = i;
        this.size = filterCapsuleSize;
        this.enabled = z;
        this.fillColor = jValue;
        this.borderColor = jValue2;
        this.count = index;
    }

    @Override
    public final Object invoke(Object function2, Object function22) {
        if ((this.id) == 0) {
            // The content is cast to the subtype that matches the id. Content of the other kind
            // paired with this id throws ClassCastException here or in the other branch.
            return FilterCapsuleKt.selectionCapsule((FilterCapsuleContent.Selection) this.content, this.size, this.enabled, this.fillColor, this.borderColor, this.count, (Composer) function2, (Integer) function22);
        }
        return FilterCapsuleKt.includeExcludeCapsule((FilterCapsuleContent.IncludeExclude) this.content, this.size, this.enabled, this.fillColor, this.borderColor, this.count, (Composer) function2, (Integer) function22);
    }
}
