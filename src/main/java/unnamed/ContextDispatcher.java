/*
 * Function1 that carries a Context and a selector and casts its argument according to the selector
 * on each invoke. Selector 0 wraps the context in a ContextHolder. Selectors 1 to 3 add migrations
 * to a DatabaseBuilder and return that builder. Selector 4 passes a Boolean to
 * handlePublishToggle. Selectors 5 and 6 migrate or read a legacy setting by key. Any other value
 * passes a Boolean to onConsentChanged.
 */
package unnamed;

import android.content.Context;

import com.zoho.dashboards.shareview.views.PublishConfigurationsKt;
import com.zoho.dashboards.zdapp.migration.ZDLegacySettingsMigrator;
import com.zoho.dashboards.zdapp.privacy.ui.ZDPrivacyConsentHostKt;

import kotlin.jvm.functions.Function1;

public final class ContextDispatcher implements Function1 {
    public final int selector;
    public final Context context;

    public ContextDispatcher(Context context, int i) {
        this.selector = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            case 0:
                // A wrong argument type for the chosen selector throws ClassCastException at these
                // casts.
                ChartType chartType = (ChartType) object;
                // The ChartType is only null-checked; the result depends on the context alone.
                chartType.getClass();
                return new ContextHolder(this.context);
            case 1:
                DatabaseBuilder databaseBuilder = (DatabaseBuilder) object;
                databaseBuilder.getClass();
                // Migrations are added to the builder in place, and the caller gets back the same
                // builder it passed in.
                AccountsDatabase.addMigrations(databaseBuilder, this.context);
                return databaseBuilder;
            case 2:
                DatabaseBuilder databaseBuilder2 = (DatabaseBuilder) object;
                databaseBuilder2.getClass();
                AccountsDatabase.addMigrations(databaseBuilder2, this.context);
                return databaseBuilder2;
            case 3:
                DatabaseBuilder databaseBuilder3 = (DatabaseBuilder) object;
                databaseBuilder3.getClass();
                AccountsDatabase.addMigrations(databaseBuilder3, this.context);
                return databaseBuilder3;
            case 4:
                Boolean bl = (Boolean) object;
                return PublishConfigurationsKt.handlePublishToggle(this.context, bl);
            case 5:
                String string = (String) object;
                return ZDLegacySettingsMigrator.migrateSetting(this.context, string);
            case 6:
                String string2 = (String) object;
                return ZDLegacySettingsMigrator.readLegacySetting(this.context, string2);
            default:
        }
        // Default branch: every selector below 0 or above 6 ends here and expects a Boolean.
        Boolean bl = (Boolean) object;
        return ZDPrivacyConsentHostKt.onConsentChanged(this.context, bl);
    }
}
