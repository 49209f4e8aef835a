/*
 * ViewModel base that keeps its Application and hands it back through an unchecked cast to
 * whatever subtype the caller asks for.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import android.app.Application;

public abstract class ApplicationAware extends ViewModel {
    private final Application application;

    public ApplicationAware(Application application) {
        this.application = application;
    }

    public <T extends Application> T getApplication() {
        Application application = this.application;
        return (T) application;
    }
}
