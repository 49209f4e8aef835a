/*
 * Zero-argument function whose invoke returns one of several values, picked by the integer given
 * at construction. The values are list serializers over three element serializers, a descriptor
 * over the ZADUserRoles values, the serializers from two companions, a new nullable state holder,
 * or one of many no-op actions from the workspace screen code. Each call runs the chosen branch
 * again. The switch value cannot change after construction.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;

import kotlin.jvm.functions.Function0;

public final class ProviderSwitch implements Function0 {
    public final int switching_field;

    public ProviderSwitch(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        // Cases 25 and 28 both return the SerializedItem serializer. Case 27 and every unlisted
        // value, negatives included, return the SerializedRecord serializer.
        switch (switching_field) {
            case 0:
                // Cases 0, 1 and 26 differ only in the element serializer; each passes the same
                // trailing 0.
                return new ElementListSerializer(ItemElementSerializer.INSTANCE, 0);
            case 1:
                return new ElementListSerializer(EntryElementSerializer.INSTANCE, 0);
            case 2:
                ZADUserRoles[] values = ZADUserRoles.values();
                // getClass only forces a null check on the values array, which is then passed with
                // the fully qualified enum name.
                values.getClass();
                return new ElementDescriptor(values, "com.zoho.zdcore.common.ZADUserRoles");
            case 3:
                // Cases 3 through 23 each map to a distinct no-op action; case 7 alone uses
                // noOpScreenAction rather than a numbered preview variant.
                return ZDWorkspaceScreenKt.noOpPreviewAction219();
            case 4:
                return ZDWorkspaceScreenKt.noOpPreviewAction231();
            case 5:
                return ZDWorkspaceScreenKt.noOpPreviewAction205();
            case 6:
                return ZDWorkspaceScreenKt.noOpPreviewAction191();
            case 7:
                return ZDWorkspaceScreenKt.noOpScreenAction();
            case 8:
                return ZDWorkspaceScreenKt.noOpPreviewAction207();
            case 9:
                return ZDWorkspaceScreenKt.noOpPreviewAction193();
            case 10:
                return ZDWorkspaceScreenKt.noOpPreviewAction199();
            case 11:
                return ZDWorkspaceScreenKt.noOpPreviewAction225();
            case 12:
                return ZDWorkspaceScreenKt.noOpPreviewAction197();
            case 13:
                return ZDWorkspaceScreenKt.noOpPreviewAction203();
            case 14:
                return ZDWorkspaceScreenKt.noOpPreviewAction215();
            case 15:
                return ZDWorkspaceScreenKt.noOpPreviewAction195();
            case 16:
                return ZDWorkspaceScreenKt.noOpPreviewAction189();
            case 17:
                return ZDWorkspaceScreenKt.noOpPreviewAction209();
            case 18:
                return ZDWorkspaceScreenKt.noOpPreviewAction213();
            case 19:
                return ZDWorkspaceScreenKt.noOpPreviewAction227();
            case 20:
                return ZDWorkspaceScreenKt.noOpPreviewAction217();
            case 21:
                return ZDWorkspaceScreenKt.noOpPreviewAction223();
            case 22:
                return ZDWorkspaceScreenKt.noOpPreviewAction233();
            case 23:
                return ZDWorkspaceScreenKt.noOpPreviewAction201();
            case 24:
                // Case 24 is the only branch that returns a state holder rather than a serializer,
                // descriptor or action.
                return ZDWorkspaceScreenKt.newNullableStateHolder();
            case 25:
                return SerializedItem.Companion.serializer();
            case 26:
                return new ElementListSerializer(RecordElementSerializer.INSTANCE, 0);
            case 27:
                return SerializedRecord.Companion.serializer();
            case 28:
                return SerializedItem.Companion.serializer();
            default:
                return SerializedRecord.Companion.serializer();
        }
    }
}
