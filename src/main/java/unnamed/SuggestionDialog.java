/*
 * Bottom-sheet dialog fragment in which the user types a query and picks from at most five
 * suggestion rows. On each edit it filters the cached SuggestionModel by case-insensitive prefix.
 * When nothing matches, it requests fresh suggestions from the server with the workspace ID and
 * URL-encoded JSON tokens. Sending from the keyboard or choosing a suggestion builds a payload
 * with APIUtil.getJSONForSuggestion, passes it to the host's JsonCallback and dismisses the
 * dialog. That payload carries the qD of lastSearch, the last ChatObjectRepo entry read in
 * onCreateDialog. onAttach must run first to set listener; setupDialog binds the views and starts
 * the first fetch, and onDetach unregisters the listeners.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.ChatObjectRepo;
import com.zoho.ask.zia.analytics.model.ChatObject;
import com.zoho.ask.zia.analytics.model.Suggestion;
import com.zoho.ask.zia.analytics.model.SuggestionModel;
import com.zoho.ask.zia.analytics.util.APIUtil;
import com.zoho.ask.zia.analytics.view.ZOSTextView;
import com.zoho.ask.zia.analytics.view.ZRelativeLayout;
import com.zoho.zadashboards.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows suggestion options as a list. Selecting an option will auto complete the query into the query
 * EditText.
 * Each suggestion will have an arrow to auto complete to query to the query text box.
 */
public class SuggestionDialog extends BaseBottomSheetFragment implements TextWatcher, TextView
        .OnEditorActionListener {

    /**
     * Assigned in onAttach from the host context and cleared in onDetach; every submit path calls
     * onResult on it and then dismisses.
     */
    public JsonCallback listener;

    /**
     * Rebuilt from scratch on each showItems call, so it never holds more than five rows.
     */
    public LinearLayout suggestionContainer;

    //Query edit text view
    public EditText queryBox;

    /**
     * Refers to the same R.id.clear view that setupDialog wires as clearQuery; it is visible only
     * while the query text is non-empty.
     */
    public ImageView clearButton;

    //Data for which the suggestions are being fetched
    public SuggestionModel suggestionData;

    //last history item, used to fetch follow up items
    public ChatObject lastSearch;

    /**
     * Static form of the submit path. It passes the chosen item so the payload describes that
     * suggestion, and it passes lastSearch's qD when a previous search exists and null otherwise.
     */
    public static void submitSuggestion(Suggestion item, SuggestionDialog dialog, String query) {
        ChatObject lastSearch = dialog.lastSearch;
        JsonCallback jsonCallback = dialog.listener;
        SuggestionModel suggestionData = dialog.suggestionData;
        jsonCallback.onResult(APIUtil.getJSONForSuggestion(query, suggestionData, item, false,
                lastSearch != null ? lastSearch.getqD() : null, false));
        dialog.dismiss();
    }

    @Override
    public final void onAttach(Context context) {
        //handle fragment attach interface
        try {
            listener = (JsonCallback) context;
        } catch (ClassCastException exception) {

            throw new ClassCastException(context.toString() + " must implement QueryListener");
        }
        super.onAttach(context);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is set; setupDialog calls
        // setContentView later, so this order is required.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // With three stored chat objects, lastIndex is 2, so the last entry in the repository is
        // used as the previous search.
        int lastIndex = ChatObjectRepo.chatObjectSize() - 1;
        lastSearch = ChatObjectRepo.getchatObject(lastIndex);
        dialog.setOnShowListener(new DialogShowListener2());
        return dialog;
    }

    /**
     * Builds a fresh model from a server response; a missing key leaves its field unset, and a
     * nested sug.sugaf overrides a top-level sugaf because it is read later. Suggestions come only
     * from keys listed in pc, in pc's order. For example, pc ["a","b"], suglt.a ["x","y"] and
     * suglt.b "text" give two suggestions, x and y, with info sil.a[0] and sil.a[1]; b is skipped
     * because it is not an array. Without pc, the list stays empty even when suglt is present.
     */
    public static SuggestionModel parseSuggestions(SuggestionDialog suggestionDialog, JSONObject
            response) throws JSONException {
        SuggestionModel suggestionData = new SuggestionModel();
        suggestionData.setSuggestionList(new ArrayList<>());
        if (response.has("seninfo")) {
            suggestionData.setSentenceInfoJSON(response.getString("seninfo"));
        }
        if (response.has("servinfo")) {
            suggestionData.setServerInfoJSON(response.getString("servinfo"));
        }
        if (response.has("sugaf")) {
            suggestionData.setSuggestionAfter(response.getString("sugaf"));
        }
        if (response.has("sug")) {
            JSONObject sugObj = response.optJSONObject("sug");
            if (sugObj.has("sugaf")) {
                suggestionData.setSuggestionAfter(sugObj.getString("sugaf"));
            }
            if (sugObj.has("tc")) {
                suggestionData.setTableColumnJSON(sugObj.getJSONObject("tc"));
            }
            if (sugObj.has("suglt")) {
                JSONObject sugl = sugObj.optJSONObject("suglt");
                JSONObject sil = sugObj.optJSONObject("sil");
                ArrayList<Suggestion> suggestionList = new ArrayList<>();
                if (sugObj.has("pc")) {
                    JSONArray order = sugObj.getJSONArray("pc");
                    for (int i = 0; i < order.length(); i++) {
                        String key = order.getString(i);
                        // A key named in pc but absent from suglt makes get throw JSONException
                        // and aborts the whole parse; sil must also hold an array under the same
                        // key.
                        if (sugl.get(key) instanceof JSONArray) {
                            JSONArray sugh = sugl.optJSONArray(key);
                            JSONArray sil_sugh = sil.getJSONArray(key);
                            ArrayList<Suggestion> list = new ArrayList<>();
                            for (int j = 0; j < sugh.length(); j++) {
                                Suggestion item = new Suggestion();
                                item.setSuggestedQuery(sugh.optString(j));
                                // optJSONArray yields null when the sil entry at j is not an
                                // array, so a suggestion's info may be null.
                                item.setSuggestionInfo(sil_sugh.optJSONArray(j));
                                list.add(item);
                            }
                            suggestionList.addAll(list);
                        }

                    }
                }
                suggestionData.getSuggestionList().addAll(suggestionList);
            }
        }
        return suggestionData;
    }

    @Override
    public final void onDetach() {
        listener = null;
        // Clearing the key listener also stops the EditText from accepting typed input; the three
        // calls together detach every callback this fragment registered on the view.
        queryBox.setKeyListener(null);
        queryBox.removeTextChangedListener(this);
        queryBox.setOnEditorActionListener(null);
        super.onDetach();
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true for every action, including actions other than send, so the default IME
        // handling never runs for this box.
        if (v.getId() == R.id.edit_query_box) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String query = queryBox.getText().toString();
                ChatObject lastSearch = this.lastSearch;
                JsonCallback jsonCallback = this.listener;
                // No suggestion item is passed, so the payload is built from the raw typed text
                // alone.
                JSONObject zohoTokenParams = (APIUtil.getJSONForSuggestion(query,
                        suggestionData, null, false, lastSearch != null ? lastSearch.getqD() :
                                null, false));

                jsonCallback.onResult(zohoTokenParams);

                dismiss();
            }
        }
        return true;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = s.toString();
        if (query.isEmpty()) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
        ArrayList<Suggestion> filtered = filterSuggestions();
        if (!filtered.isEmpty()) {
            showItems(filtered);
        } else {
            suggestionContainer.removeAllViews();
            fetchSuggestions(query, null);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String query = s.toString();
        if (query.isEmpty()) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
        ArrayList<Suggestion> filtered = filterSuggestions();
        if (!filtered.isEmpty()) {
            showItems(filtered);
        } else {
            suggestionContainer.removeAllViews();
            fetchSuggestions(query, null);
        }
    }

    /**
     * Caps the output at five rows in total. A suggestion with table IDs expands to one row per
     * ID, and each row counts toward the cap. Example: if the first suggestion has three IDs and
     * the second has four, three rows come from the first and two from the second, then rendering
     * stops. The condition on i also limits the pass to the first five suggestions.
     */
    public final void showItems(ArrayList<Suggestion> filtered) {
        suggestionContainer.removeAllViews();
        int showCount = 0;
        for (int i = 0; i < 5 && i < filtered.size() && showCount < 5; i++) {
            Suggestion suggestion = filtered.get(i);
            String query = suggestion.getSuggestedQuery();
            //add footer only for tables
            if (suggestion.getTableID() != null) {
                // This local list shadows the suggestionData field; the click listeners receive
                // this table-ID list, not the model.
                ArrayList<String> suggestionData = new ArrayList<>(suggestion.getTableID());
                for (String tables : suggestionData) {
                    if (showCount < 5) {
                        View historyItem = LayoutInflater.from(getActivity()).inflate(R.layout.history_item,
                                null);
                        ZOSTextView textView = historyItem.findViewById(R.id.text_view);
                        ImageView queryFill = historyItem.findViewById(R.id.append_query);
                        StringBuilder spannableStringBuilder = TextUtils2.newBuilderPair(query, " - ");
                        String suggestionTable = null;
                        JSONObject tc = this.suggestionData.getTableColumnJSON();
                        // Scans tc for the first entry whose value is a JSONObject containing the
                        // table ID as a key, and uses that entry's key as the row suffix. Example:
                        // tc {"Sales": {"t1": ...}} with table ID "t1" gives the suffix "Sales".
                        // Values that are not objects are skipped, and the suffix is omitted when
                        // nothing matches.
                        Iterator<String> sampleItr = tc.keys();
                        while (sampleItr.hasNext()) {
                            String configKey = sampleItr.next();
                            try {
                                Object sampleObject = tc.get(configKey);
                                if (sampleObject instanceof JSONObject) {
                                    JSONObject element = tc.getJSONObject(configKey);
                                    if (element.has(tables)) {
                                        suggestionTable = configKey;
                                        break;
                                    }
                                }
                            } catch (JSONException exception) {
                                // A failed lookup is only logged, and the scan moves on to the
                                // next key.
                                Log.d(getClass().getSimpleName(), "JSON exception while parsing a Json to get table names");
                            }

                        }
                        if (suggestionTable != null) {
                            spannableStringBuilder.append(suggestionTable);
                        }
                        SpannableString finalText = new SpannableString(spannableStringBuilder.toString());
                        // The coloured span runs from query.length() to the end, so only the text
                        // after the query is painted in the primary colour.
                        finalText.setSpan(new ForegroundColorSpan(AskZiaSDK.getColorPrimary()), query.length(), finalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(finalText);
                        // The text and the arrow icon get different listener types but receive the
                        // same suggestion, table ID and query.
                        textView.setOnClickListener(new SuggestionClickListener(this, suggestion, suggestionData, tables, query));

                        queryFill.setOnClickListener(new AppendQueryClickListener(this, suggestion, suggestionData, tables, query));
                        suggestionContainer.addView(historyItem);
                        showCount++;
                    } else break;
                }

            } else {
                // A suggestion without table IDs renders as a single plain row with no suffix or
                // colouring.
                View historyItem = LayoutInflater.from(getActivity()).inflate(R.layout.history_item,
                        null);
                ZOSTextView textView = historyItem.findViewById(R.id.text_view);
                View queryFill = historyItem.findViewById(R.id.append_query);
                SpannableString spannable;
                spannable = new SpannableString(query);
                textView.setText(spannable);
                // Both views share one listener type and differ only in the final flag, false for
                // the text and true for the arrow.
                textView.setOnClickListener(new SimpleSuggestionClickListener(suggestion, this, query, false));
                queryFill.setOnClickListener(new SimpleSuggestionClickListener(suggestion, this, query, true));
                suggestionContainer.addView(historyItem);
                showCount++;
            }
        }
    }

    /**
     * Builds a GET URL of the form host/mobileview/reportsnlp/getsuggestions?DBID=<workspace
     * id>&ZOHO_TOKENS=<encoded JSON>. editIndex is passed to the token builder as the suggestion
     * item. Unlike the submit paths, no previous query is sent and the last flag is true.
     */
    public final void fetchSuggestions(String query, Suggestion editIndex) {
        StringBuilder url = new StringBuilder(AskZiaSDK.getServerHost() + "/mobileview/reportsnlp/getsuggestions");
        url.append("?DBID=");
        url.append(AskZiaSDK.getSelectedWorkSpace().getWsID());
        url.append("&ZOHO_TOKENS=");
        JSONObject suggestParams = APIUtil.getJSONForSuggestion(query,
                suggestionData, editIndex, false, null, true);
        try {
            // URL-encoding lets braces, quotes and spaces in the JSON travel inside the query
            // string; a space, for example, becomes "+".
            url.append(URLEncoder.encode(suggestParams.toString(),
                    "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.d(getClass().getSimpleName(), "JSON exception while creating a Json for get suggestion");
        }
        String requestUrl = url.toString();
        PolymorphicDelegate callback = new PolymorphicDelegate(this);
        System.currentTimeMillis();
        VolleyStringRequester request = new VolleyStringRequester(requestUrl, callback, "");
        // The request is sent once an auth token is available
        if (AskZiaSDK.getConfig() != null) { // the SDK is initialised by AskZiaSDK.register
            AskZiaSDK.getTokenWithCallback(request);
            return;
        }
        Log.e(getClass().getSimpleName(), "The SDK has not been initialized, make sure to call ZohoOneSearchSDK.initialize() first.");
    }


    /**
     * Removes every occurrence of suggestionAfter from the typed text, then keeps the suggestions
     * whose text starts with the remainder, ignoring case. Example: with suggestionAfter "show "
     * and typed text "show Sal", the remainder "Sal" matches "sales total". The result is empty
     * whenever suggestionData is null, as it is after the clear button is tapped.
     */
    public final ArrayList<Suggestion> filterSuggestions() {
        ArrayList<Suggestion> filtered = new ArrayList<>();
        if (suggestionData != null) {
            String query = queryBox.getText().toString();
            query = query.replace(suggestionData.getSuggestionAfter(), "");
            for (Suggestion suggestionItem : suggestionData.getSuggestionList()) {
                if (suggestionItem.getSuggestedQuery().toLowerCase().startsWith(query.toLowerCase())) {
                    filtered.add(suggestionItem);
                }
            }
        }
        return filtered;
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        // The dialog created by the superclass must be a BottomSheetDialog, or this cast
        // throws.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // setContentView runs here, after the no-title feature was requested in onCreateDialog.
        bottomSheetDialog.setContentView(R.layout.fragment_suggestion_dialog_list_dialog);
        ZRelativeLayout.setActivity(this);
        queryBox = bottomSheetDialog.findViewById(R.id.edit_query_box);
        clearButton = bottomSheetDialog.findViewById(R.id.clear);
        LinearLayout suggestedQuery =  bottomSheetDialog.findViewById(R.id.suggested_query_container);
        queryBox.addTextChangedListener(this);
        queryBox.setOnEditorActionListener(this);
        suggestionContainer = bottomSheetDialog.findViewById(R.id.suggestion_container);
        ImageView clearQuery = bottomSheetDialog.findViewById(R.id.clear);
        // setText("") fires the text watchers while the old model is still set, and an empty query
        // prefix-matches every cached suggestion. The rows are then removed, the model is dropped
        // and an unfiltered fetch is sent.
        clearQuery.setOnClickListener(v -> {
            queryBox.setText("");
            suggestionContainer.removeAllViews();
            suggestionData = null;
            fetchSuggestions("", null);
        });
        queryBox.requestFocus();
        // setText already triggers the watchers; the selection places the cursor after the preset
        // text before the explicit fetch.
        if (getArguments() != null && getArguments().containsKey("query")) {
            String query = getArguments().getString("query");
            queryBox.setText(query);
            queryBox.setSelection(query.length());
            fetchSuggestions(query, null);
        } else {
            fetchSuggestions("", null);
        }

        // Accessing private behavior object in BottomSheetDialog from SuggestionDialog fragment to setup callbacks
        try {
            // Reads BottomSheetDialog's private behavior field by reflection. If the field is
            // missing or inaccessible, the exception is swallowed, no callback is added and setup
            // continues.
            Field behaviorField = BottomSheetDialog.class.getDeclaredField("behavior");
            behaviorField.setAccessible(true);
            BottomSheetBehavior<View> bottomSheetBehavior = (BottomSheetBehavior<View>) behaviorField.get(bottomSheetDialog);
            BehaviorCallback behaviorCallback = new BehaviorCallback(bottomSheetBehavior, 1);
            // addBottomSheetCallback keeps a single registration per equal callback when setup runs
            // more than once.
            bottomSheetBehavior.addBottomSheetCallback(behaviorCallback);
        } catch (NoSuchFieldException noSuchFieldException) {
        } catch (IllegalAccessException illegalAccessException) {
        }
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, which keeps the
        // bottom-aligned sheet above it.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
