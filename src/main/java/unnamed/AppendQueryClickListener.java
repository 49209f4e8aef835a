package unnamed;

import android.util.Log;
import android.view.View;

import com.zoho.ask.zia.analytics.model.Suggestion;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * The append arrow of a suggestion row for one of the suggestion's tables (SuggestionDialog.showItems): the table is
 * recorded on the suggestion (its index among the table ids), the query box gets the typed text up to the
 * suggestion's start ("s" of its first info entry) followed by the suggestion, the caret goes to the end, and
 * suggestions are fetched again with the suggestion as context.
 */
public final class AppendQueryClickListener implements View.OnClickListener {
    public final SuggestionDialog owner;
    public final Suggestion suggestion;
    public final ArrayList items;
    public final String item;
    public final String suffix;

    public AppendQueryClickListener(SuggestionDialog dialog, Suggestion suggestion, ArrayList items, String item, String suffix) {
        this.owner = dialog;
        this.suggestion = suggestion;
        this.items = items;
        this.item = item;
        this.suffix = suffix;
    }

    @Override
    public final void onClick(View view) {
        SuggestionDialog suggestionDialog = this.owner;
        this.suggestion.setTableID(this.items.indexOf(this.item));
        try {
            int i = (this.suggestion.getSuggestionInfo().getJSONObject(0)).getInt("s");
            suggestionDialog.queryBox.setText(suggestionDialog.queryBox.getText().toString().substring(0, Math.min(i, suggestionDialog.queryBox.getText().length())).concat(this.suffix));
        } catch (JSONException unused) {
            Log.d(AppendQueryClickListener.class.getSimpleName(), "JSON exception while creating a Json for get suggestion");
        }
        suggestionDialog.queryBox.setSelection(suggestionDialog.queryBox.getText().length());
        suggestionDialog.fetchSuggestions(suggestionDialog.queryBox.getText().toString(), this.suggestion);
    }
}
