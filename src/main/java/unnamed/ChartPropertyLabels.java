/*
 * Serializable record of a label list, an index object, a name and a description. getLabel takes
 * one of nine ColorParamKey constants, asks the indices object for that key's position and returns
 * the string at that position in labels. The static serializers array lazily builds a
 * list-of-strings serializer for the first property and leaves the other three slots null.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class ChartPropertyLabels {
    public static final ChartPropertyLabelsSerializerProvider Companion;
    /**
     * One slot per property in declaration order. PUBLICATION mode allows concurrent first calls
     * to each build the serializer, but all of them then see a single published value.
     */
    public static final Lazy[] serializers;
    public List labels;
    public com.zoho.zdcore.zdcommon.libs.ZDColorDetailKey indices; // (LabelIndices: zdcore's key-index holder, ISDEF … BRTNS)
    public String name;
    public String description;

    public final String getLabel(ColorParamKey colorParamKey) {
        String string;
        // Each case breaks out of this labeled block straight to the return with the string it
        // looked up.
        block9: {
            com.zoho.zdcore.zdcommon.libs.ZDColorDetailKey labelIndices = this.indices;
            List list = this.labels;
            // getClass() acts as a null check, so a null key throws NullPointerException before
            // the switch.
            colorParamKey.getClass();
            switch (colorParamKey) {
                case ISDEF: {
                    // list.get throws IndexOutOfBoundsException if the index that indices reports
                    // is outside the labels list.
                    string = (String)list.get(labelIndices.getISDEF());
                    break block9;
                }
                case DISPNAME: {
                    string = (String)list.get(labelIndices.getDISPNAME());
                    break block9;
                }
                case CLRS: {
                    string = (String)list.get(labelIndices.getCLRS());
                    break block9;
                }
                case RGRAD: {
                    string = (String)list.get(labelIndices.getRGRAD());
                    break block9;
                }
                case STEPS: {
                    string = (String)list.get(labelIndices.getSTEPS());
                    break block9;
                }
                case TRANS: {
                    string = (String)list.get(labelIndices.getTRANS());
                    break block9;
                }
                case MGRAD: {
                    string = (String)list.get(labelIndices.getMGRAD());
                    break block9;
                }
                case CNTRST: {
                    string = (String)list.get(labelIndices.getCNTRST());
                    break block9;
                }
                case BRTNS: {
                    string = (String)list.get(labelIndices.getBRTNS());
                    break block9;
                }
            }
            // Reached only for a constant not handled by the cases above.
            Preconditions.throwNoWhenBranchMatched();
            string = null;
        }
        return string;
    }

    static {
        Companion = new ChartPropertyLabelsSerializerProvider();
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE))), null, null, null};
    }
}
