/*
 * Applies a chosen suggestion on click. It records the chosen item's position on the suggestion,
 * cuts the dialog's query text at a point read from the suggestion data, appends the suffix and
 * submits the result.
 */
package unnamed;

import com.zoho.ask.zia.analytics.model.Suggestion;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONException;

public final class SuggestionClickListener implements View.OnClickListener {
    public final SuggestionDialog owner;
    public final Suggestion adapter;
    public final ArrayList items;
    public final String item;
    public final String suffix;

    public SuggestionClickListener(SuggestionDialog dialog, Suggestion adapter, ArrayList items, String item, String suffix) {
        this.owner = dialog;
        this.adapter = adapter;
        this.items = items;
        this.item = item;
        this.suffix = suffix;
    }

    @Override
    public final void onClick(View view) {
        SuggestionDialog suggestionDialog = this.owner;
        Suggestion suggestionAdapter = this.adapter;
        try {
            // The position comes from ArrayList.indexOf, so a missing item gives -1 and duplicates
            // resolve to the first match.
            suggestionAdapter.setTableID(this.items.indexOf(this.item));
            int i = (suggestionAdapter.getSuggestionInfo().getJSONObject(0)).getInt("s");
            // For example, query "sales by re" with s 9 and suffix "region" submits "sales by
            // region"; Math.min keeps the cut within the text length.
            SuggestionDialog.submitSuggestion(suggestionAdapter, suggestionDialog, suggestionDialog.queryBox.getText().toString().substring(0, Math.min(i, suggestionDialog.queryBox.getText().length())).concat(this.suffix));

        } catch (JSONException unused) {
            // On malformed suggestion data only a debug log is written and nothing is submitted,
            // though the table ID set above stays.
            Log.d(SuggestionClickListener.class.getSimpleName(), "JSON exception while creating a Json for get suggestion");
        }
    }

}
