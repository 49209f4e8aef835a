/*
 * A Function1 whose behavior is fixed by variant at construction and which acts on whatever
 * receiver the caller supplies. Variant 0 looks up one token row through a SQLite connection,
 * variant 1 loads content into a WebView, and any other value sets a joined content description on
 * a semantics receiver. Depending on the variant, the two strings serve as query arguments, as a
 * URL and HTML, or as the two halves of the description. The receiver is cast to the type its
 * variant expects, so a mismatch throws ClassCastException.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import android.webkit.WebView;

import com.zoho.dashboards.zdapp.launcher.ZDLoginPromptRowKt;

import kotlin.jvm.functions.Function1;

public final class TokenQueryFunction implements Function1 {

    /**
     * 0 selects the token query, 1 selects the WebView load, and any other value selects the
     * content description.
     */
    public final int variant;

    public final String primaryText;

    public final String secondaryText;

    /**
     * The argument order differs from the field order: variant comes last.
     */
    public TokenQueryFunction(final String primaryText, final String secondaryText, final int variant) {
        this.variant = variant;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final Object invoke(final Object receiver) {
        final int variant = this.variant;
        final String primaryText = this.primaryText;
        final String secondaryText = this.secondaryText;
        switch (variant) {
            default: {
                // LoginPromptRow's merged semantics block: the prefix and the action read as one phrase.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription((androidx.compose.ui.semantics.SemanticsPropertyReceiver)receiver, primaryText + " " + secondaryText);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // ZDHtmlContent's special web view update: the url when given, else the HTML data.
                final WebView webView = (WebView)receiver;
                // A non-null primaryText wins even when secondaryText is also set, and when both
                // are null the WebView is left untouched.
                if (primaryText != null) {
                    webView.loadUrl(primaryText);
                } else if (secondaryText != null) {
                    // The base URL and history URL are both passed as null, with the HTML typed as
                    // text/html in UTF-8.
                    webView.loadDataWithBaseURL(null, secondaryText, "text/html", "utf-8", null);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                // primaryText is bound to the type parameter and secondaryText to zuid. A null
                // binds SQL NULL, and since = NULL compares as unknown in SQL, that argument then
                // matches no row and the result is null.
                final SQLiteStatement iamOAuth2Token = ((SQLiteConnection)receiver).prepare("SELECT * FROM token_db WHERE type = ? AND zuid = ?");
                try {
                    if (primaryText == null) {
                        iamOAuth2Token.bindNull(1);
                    }
                    else {
                        iamOAuth2Token.bindText(1, primaryText);
                    }
                    if (secondaryText == null) {
                        iamOAuth2Token.bindNull(2);
                    }
                    else {
                        iamOAuth2Token.bindText(2, secondaryText);
                    }
                    // getColumnIndexOrThrow throws if a column is absent from the result, before
                    // any row is stepped.
                    final int zuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(iamOAuth2Token, "zuid");
                    final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(iamOAuth2Token, "scopes");
                    final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(iamOAuth2Token, "token");
                    final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(iamOAuth2Token, "validUpto");
                    final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(iamOAuth2Token, "type");
                    // Only the first matching row is read and any further rows are ignored; when
                    // no row matches, null is returned.
                    if (iamOAuth2Token.step()) {
                        String nextRow;
                        if (iamOAuth2Token.isNull(zuidIndex)) {
                            nextRow = null;
                        }
                        else {
                            nextRow = iamOAuth2Token.getText(zuidIndex);
                        }
                        String nextRow2;
                        if (iamOAuth2Token.isNull(columnIndexOrThrow)) {
                            nextRow2 = null;
                        }
                        else {
                            nextRow2 = iamOAuth2Token.getText(columnIndexOrThrow);
                        }
                        String nextRow3;
                        if (iamOAuth2Token.isNull(columnIndexOrThrow2)) {
                            nextRow3 = null;
                        }
                        else {
                            nextRow3 = iamOAuth2Token.getText(columnIndexOrThrow2);
                        }
                        // Unlike the text columns, validUpto is read with getLong without a null
                        // check.
                        final long long1 = iamOAuth2Token.getLong(columnIndexOrThrow3);
                        String string;
                        if (iamOAuth2Token.isNull(columnIndexOrThrow4)) {
                            string = null;
                        }
                        else {
                            string = iamOAuth2Token.getText(columnIndexOrThrow4);
                        }
                        return new IAMOAuth2Token(nextRow, nextRow2, nextRow3, long1, string);
                    }
                    return null;
                }
                finally {
                    // Runs on every exit: the row return, the null return, and any exception
                    // thrown while binding or reading.
                    iamOAuth2Token.close();
                }
            }
        }
    }
}
