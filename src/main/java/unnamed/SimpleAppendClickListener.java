package unnamed;

import android.util.Log;
import android.view.View;

import com.zoho.ask.zia.analytics.model.Suggestion;

import org.json.JSONException;

/**
 * The append arrow of a suggestion row without tables (SuggestionDialog.showItems): the query box gets the typed
 * text up to the suggestion's start ("s" of its first info entry) followed by the suggestion, the caret goes to the
 * end, and suggestions are fetched again with the suggestion as context.
 */
public final class SimpleAppendClickListener implements View.OnClickListener {
    public final Suggestion suggestion;
    public final SuggestionDialog owner;
    public final String suffix;

    public SimpleAppendClickListener(Suggestion suggestion, SuggestionDialog dialog, String suffix) {
        this.suggestion = suggestion;
        this.owner = dialog;
        this.suffix = suffix;
    }

    @Override
    public final void onClick(View view) {
        SuggestionDialog suggestionDialog = this.owner;
        try {
            int i = (this.suggestion.getSuggestionInfo().getJSONObject(0)).getInt("s");
            suggestionDialog.queryBox.setText(suggestionDialog.queryBox.getText().toString().substring(0, i).concat(this.suffix));
        } catch (JSONException unused) {
            Log.d(SimpleAppendClickListener.class.getSimpleName(), "JSON exception while creating a Json for get suggestion");
        }
        suggestionDialog.queryBox.setSelection(suggestionDialog.queryBox.getText().length());
        suggestionDialog.fetchSuggestions(suggestionDialog.queryBox.getText().toString(), this.suggestion);
    }
}
