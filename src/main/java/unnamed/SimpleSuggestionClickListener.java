package unnamed;

import android.util.Log;
import android.view.View;

import com.zoho.ask.zia.analytics.model.Suggestion;

import org.json.JSONException;

/**
 * Click on a suggestion row without tables (SuggestionDialog.showItems): the typed text up to the suggestion's
 * start ("s" of its first info entry) followed by the suggestion is submitted with the suggestion.
 */
public final class SimpleSuggestionClickListener implements View.OnClickListener {
    public final Suggestion suggestion;
    public final SuggestionDialog owner;
    public final String suffix;

    public SimpleSuggestionClickListener(Suggestion suggestion, SuggestionDialog dialog, String suffix) {
        this.suggestion = suggestion;
        this.owner = dialog;
        this.suffix = suffix;
    }

    @Override
    public final void onClick(View view) {
        SuggestionDialog suggestionDialog = this.owner;
        try {
            int i = (this.suggestion.getSuggestionInfo().getJSONObject(0)).getInt("s");
            SuggestionDialog.submitSuggestion(this.suggestion, suggestionDialog, suggestionDialog.queryBox.getText().toString().substring(0, i).concat(this.suffix));
        } catch (JSONException unused) {
            Log.d(SimpleSuggestionClickListener.class.getSimpleName(), "JSON exception while creating a Json for get suggestion");
        }
    }
}
