package unnamed;

import androidx.compose.runtime.Composer;

/**
 * ReportUtils.rememberHolder, which nothing calls, moved here unchanged so that ReportUtils
 * compiles: RememberHolder1 is declared nowhere in the tree nor in a served library.
 */
final class RememberHolder {
    public static RememberHolder1 rememberHolder(Composer composerImpl) {
        RememberHolder1 rememberHolder1 = new RememberHolder1();
        composerImpl.updateRememberedValue(rememberHolder1);
        return rememberHolder1;
    }
}
