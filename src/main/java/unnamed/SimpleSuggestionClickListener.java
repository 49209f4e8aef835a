package unnamed;

import android.util.Log;
import android.view.View;

import com.zoho.ask.zia.analytics.model.Suggestion;

import org.json.JSONException;

/**
 * The two clicks of a suggestion row without tables (SuggestionDialog.showItems), both over the typed text up to
 * the suggestion's start ("s" of its first info entry) followed by the suggestion: the row itself submits that
 * text with the suggestion; its append arrow (append = true) puts it into the query box, moves the caret to the
 * end and fetches suggestions again with the suggestion as context.
 */
public final class SimpleSuggestionClickListener implements View.OnClickListener {
    public final Suggestion suggestion;
    public final SuggestionDialog owner;
    public final String suffix;
    public final boolean append;

    public SimpleSuggestionClickListener(Suggestion suggestion, SuggestionDialog dialog, String suffix, boolean append) {
        this.suggestion = suggestion;
        this.owner = dialog;
        this.suffix = suffix;
        this.append = append;
    }

    @Override
    public final void onClick(View view) {
        SuggestionDialog suggestionDialog = this.owner;
        try {
            int i = (this.suggestion.getSuggestionInfo().getJSONObject(0)).getInt("s");
            String text = suggestionDialog.queryBox.getText().toString().substring(0, Math.min(i, suggestionDialog.queryBox.getText().length())).concat(this.suffix);
            if (!this.append) {
                SuggestionDialog.submitSuggestion(this.suggestion, suggestionDialog, text);
                return;
            }
            suggestionDialog.queryBox.setText(text);
        } catch (JSONException unused) {
            Log.d(SimpleSuggestionClickListener.class.getSimpleName(), "JSON exception while creating a Json for get suggestion");
            if (!this.append) {
                return;
            }
        }
        suggestionDialog.queryBox.setSelection(suggestionDialog.queryBox.getText().length());
        suggestionDialog.fetchSuggestions(suggestionDialog.queryBox.getText().toString(), this.suggestion);
    }
}
