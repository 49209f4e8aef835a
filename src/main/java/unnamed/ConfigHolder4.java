/*
 * Serializable holder of a label, a description, a section and three lists, with a companion
 * object and a per-field table of lazily built values.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class ConfigHolder4 {
    /**
     * Created once, when the class is initialized.
     */
    public static final ConfigHolderCompanion Companion = new ConfigHolderCompanion();
    public String label;
    public String description;
    public SectionDto config;
    public ArrayList items;
    public ArrayList entries;
    public ArrayList options;

    // One slot per field; only the three list fields get a lazily created value
    public static final Lazy[] lazyDelegates = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(4)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(5)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(6))};
}
