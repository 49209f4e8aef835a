/*
 * Decides whether a feature is available from two sets: a fixed exclusion set chosen by edition,
 * and a restricted set that applies only while flagSupplier returns true.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

public final class FeatureSupportPolicy implements FeatureSupport {
    public final Function0 flagSupplier;
    public final Set excludedFeatures;
    public final Set restrictedFeatures;

    public FeatureSupportPolicy(Edition edition, Function0 flagSupplier) {
        this.flagSupplier = flagSupplier;
        Set o2 = EmptySet.INSTANCE;
        // Edition ordinals 0 and 2 exclude nothing, 1 and 5 exclude the same six features, 4
        // excludes only PEPNS and 3 excludes thirteen. Any other ordinal throws
        // NoWhenBranchMatchedException.
        switch (edition.ordinal()) {
            case 0:
            case 2:
                break;
            case 1:
                o2 = kotlin.collections.SetsKt.setOf(new Feature2[]{Feature2.AskZia, Feature2.Anomaly, Feature2.Forecast, Feature2.Trendline, Feature2.FolderOperation, Feature2.Report});
                break;
            case 4:
                o2 = kotlin.collections.SetsKt.setOf(Feature2.PEPNS);
                break;
            case 5:
                o2 = kotlin.collections.SetsKt.setOf(new Feature2[]{Feature2.AskZia, Feature2.Anomaly, Feature2.Forecast, Feature2.Trendline, Feature2.FolderOperation, Feature2.Report});
                break;
            case 3:
                o2 = kotlin.collections.SetsKt.setOf(new Feature2[]{Feature2.Gallery, Feature2.OnPremise, Feature2.WhatsNewCard, Feature2.ListTypeSelection, Feature2.PushNotification, Feature2.Notification, Feature2.CloseAccount, Feature2.AskZia, Feature2.Insights, Feature2.SwitchAccount, Feature2.SharedTab, Feature2.ProfileIcon, Feature2.Report});
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        this.excludedFeatures = o2;
        // The same for every edition, and added to the exclusions only at query time.
        this.restrictedFeatures = kotlin.collections.SetsKt.setOf(new Feature2[]{Feature2.CloseAccount, Feature2.SwitchAccount, Feature2.Gallery, Feature2.PushNotification, Feature2.ProfileIcon});
    }

    @Override
    public final boolean isSupported(Feature2 feature, ScreenType screenType) {
        // The supplier runs on every call, so a change in its answer takes effect at the next
        // check. It must return a non-null Boolean.
        Iterable iterable = (Iterable) (((Boolean) this.flagSupplier.invoke()).booleanValue() ? this.restrictedFeatures : EmptySet.INSTANCE);
        // For example, with edition ordinal 1 and the flag true, Report (excluded) and Gallery
        // (restricted) are unsupported, while Insights is supported.
        return !kotlin.collections.SetsKt.plus(this.excludedFeatures, iterable).contains(feature);
    }
}
