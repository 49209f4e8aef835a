/*
 * Helpers that move locale lists between Android Configuration objects, the app's AppLocaleList
 * and the process default, converting through language-tag strings each time.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {
    public static void applyLocaleDifference(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        LocaleList locales = configuration.getLocales();
        LocaleList locales2 = configuration2.getLocales();
        // When the first and second configurations share locales, the third is left untouched;
        // otherwise it takes the second's list and its legacy locale field.
        if (locales.equals(locales2)) {
            return;
        }
        configuration3.setLocales(locales2);
        configuration3.locale = configuration2.locale;
    }

    public static AppLocaleList localeOf(Configuration configuration) {
        return AppLocaleList.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setConfigurationLocale(Configuration configuration, AppLocaleList appLocaleList) {
        configuration.setLocales(LocaleList.forLanguageTags(appLocaleList.wrapper.localeList.toLanguageTags()));
    }

    public static void setDefaultLocale(AppLocaleList appLocaleList) {
        // LocaleList.setDefault changes the default for the whole process, not one configuration.
        LocaleList.setDefault(LocaleList.forLanguageTags(appLocaleList.wrapper.localeList.toLanguageTags()));
    }
}
