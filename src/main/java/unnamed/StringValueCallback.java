/*
 * Receives a WebView script result and passes it to owner.onScriptResult. A null value makes
 * getClass throw NullPointerException, and a value that is not a String fails the cast.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {

    public final ScriptResultHandler owner;

    public StringValueCallback(ScriptResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String str = (String) value;
        str.getClass();
        this.owner.onScriptResult(str);
    }
}
