/*
 * Shows a full-height bottom sheet where the user types an analytics query, fetches autocomplete
 * suggestions from the server, and hands a finished query JSON to the host activity. setupDialog
 * binds the views and starts a first fetch. Each edit goes through the text watcher, which either
 * filters the last server response locally or starts a new fetch through getSuggestion. The parsed
 * response is kept in suggestionModel, and addSuggestion renders it as rows. Tapping a row or
 * pressing search builds the query through sendRequest, passes it to the QueryListener that
 * onAttach obtained from the host context, and dismisses the sheet.
 */
package com.zoho.ask.zia.analytics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.ChatObjectRepo;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.model.ChatObject;
import com.zoho.ask.zia.analytics.model.Suggestion;
import com.zoho.ask.zia.analytics.model.SuggestionModel;
import com.zoho.ask.zia.analytics.network.GZippedHttpRequestHandler;
import com.zoho.ask.zia.analytics.network.NetworkRequestCallBack;
import com.zoho.ask.zia.analytics.network.NetworkRequestError;
import com.zoho.ask.zia.analytics.util.APIUtil;
import com.zoho.ask.zia.analytics.util.SuggestionCallBack;
import com.zoho.ask.zia.analytics.view.ZOSTextView;
import com.zoho.ask.zia.analytics.view.ZRelativeLayout;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionDialogFragment extends BottomSheetDialogFragment implements TextWatcher, TextView.OnEditorActionListener {
    private EditText queryEditText;
    private LinearLayout suggestionContainer;
    /**
     * Latest parsed server response, shared by the cache filter, table-name lookup and request
     * building. It is null until the first response arrives and again after the clear button, so
     * getSuggestionListFromCache returns an empty list in those states and the next edit forces a
     * fetch.
     */
    private SuggestionModel suggestionModel;
    private ImageView clearIcon;
    /**
     * Most recent chat entry, captured when the dialog is created; its qD value is passed into
     * every submitted query JSON when it is present.
     */
    private ChatObject chatObject;
    /**
     * Receives the suggested-query items; addSuggestedQueryLayout only appends to it and never
     * clears it.
     */
    private LinearLayout horizontalScrollContainer;
    /**
     * Host context cast in onAttach and cleared in onDetach, so submit paths assume the fragment
     * is still attached.
     */
    private QueryListener queryListener;

    /**
     * Sets no arguments; a caller that wants prefilled text must put a "query" string into the
     * arguments before the dialog is set up.
     */
    public static SuggestionDialogFragment newInstance() {
        SuggestionDialogFragment suggestionsDialogFragment = new SuggestionDialogFragment();
        return suggestionsDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before any content view is set; setupDialog sets the content
        // later, so this order must be kept.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Index size minus one selects the last entry in the repository.
        chatObject = ChatObjectRepo.getchatObject(ChatObjectRepo.chatObjectSize() - 1);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // Posting with zero delay runs the expansion on a later message-loop turn, after
                // onShow has returned, rather than inside the show callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet));
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }, 0);

            }
        });
        return dialog;
    }

    /**
     * Called by the fragment with the dialog that onCreateDialog built. The content view must be
     * set before any findViewById. The watcher and editor listeners are registered before the
     * initial text is applied, so prefilled text also triggers the watcher.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        final BottomSheetDialog currentDialog = (BottomSheetDialog) dialog;
        currentDialog.setContentView(R.layout.fragment_suggestion_dialog_list_dialog);
        ZRelativeLayout.setActivity(this);
        queryEditText = (EditText) currentDialog.findViewById(R.id.edit_query_box);
        clearIcon = (ImageView) currentDialog.findViewById(R.id.clear);
        horizontalScrollContainer = (LinearLayout) currentDialog.findViewById(R.id.suggested_query_container);
        queryEditText.addTextChangedListener(this);
        queryEditText.setOnEditorActionListener(this);
        suggestionContainer = (LinearLayout) dialog.findViewById(R.id.suggestion_container);
        ((ImageView) currentDialog.findViewById(R.id.clear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryEditText.setText("");
                suggestionContainer.removeAllViews();
                suggestionModel = null;
                getSuggestion("", null);
            }
        });
        queryEditText.requestFocus();
        // Starting with no model, setText fires the watcher, which finds no cached match and
        // fetches too. This explicit call is a further request for the same text, and setSelection
        // puts the caret at the end.
        if (getArguments() != null && getArguments().containsKey("query")) {
            String query = getArguments().getString("query");
            queryEditText.setText(query);
            queryEditText.setSelection(query.length());
            getSuggestion(query, null);
        } else {
            getSuggestion("", null);
        }

        // Keep the sheet expanded: any drag attempt is snapped back to the expanded state
        try {
            // Reads the dialog's private field named "behavior" by reflection; if it is missing or
            // inaccessible, the exception is swallowed and the sheet simply stays draggable.
            Field behaviorField = currentDialog.getClass().getDeclaredField("behavior");
            behaviorField.setAccessible(true);
            final BottomSheetBehavior behavior = (BottomSheetBehavior) behaviorField.get(currentDialog);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }

        // Resizes the window above the soft keyboard instead of letting the keyboard cover the
        // input box and suggestion list.
        currentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Shows the clear icon only when there is text. If the last response still has suggestions
     * that match the new text, they are re-rendered locally with no request. Otherwise the rows
     * are cleared and a fetch starts. afterTextChanged repeats the same steps, so one edit runs
     * this logic twice.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String enteredText = charSequence.toString();
        if (enteredText.isEmpty()) {
            clearIcon.setVisibility(View.GONE);
        } else {
            clearIcon.setVisibility(View.VISIBLE);
        }
        // Example: with a suggestion-after value of "sales by " and text "sales by reg", the
        // filter compares against "reg", so a cached "Region" matches ignoring case and no request
        // is sent.
        List<Suggestion> suggestions = getSuggestionListFromCache();
        if (!suggestions.isEmpty()) {
            addSuggestion(suggestions);
        } else {
            suggestionContainer.removeAllViews();
            getSuggestion(enteredText, null);
        }
    }

    /**
     * Same filter-or-fetch logic as onTextChanged, run again once the edit has been applied.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String enteredText = editable.toString();
        if (enteredText.isEmpty()) {
            clearIcon.setVisibility(View.GONE);
        } else {
            clearIcon.setVisibility(View.VISIBLE);
        }
        List<Suggestion> suggestions = getSuggestionListFromCache();
        if (!suggestions.isEmpty()) {
            addSuggestion(suggestions);
        } else {
            suggestionContainer.removeAllViews();
            getSuggestion(enteredText, null);
        }
    }

    /**
     * Asks the server for suggested queries in the selected workspace. Only a non-empty success
     * list is used. isAdded keeps the layout from being built after the fragment has left its
     * host.
     */
    private void sendSuggestedQueryRequest() {
        APIUtil.sendSuggestedQueryRequest(AskZiaSDK.getSelectedWorkSpace().getWsID(), new SuggestionCallBack() {
            @Override
            public void onRecentSearchSuccess(List<Suggestion> suggestions) {

            }

            @Override
            public void onSuggestedQuerySuccess(List<Suggestion> suggestions) {
                if (isAdded() && suggestions != null && !suggestions.isEmpty()) {
                    addSuggestedQueryLayout("Suggested Query", suggestions);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Inflates one item per suggestion into the horizontal container. A tap sends that
     * suggestion's statement JSON to the listener and closes the sheet without using the typed
     * text.
     */
    private void addSuggestedQueryLayout(String headerText, List<Suggestion> suggestions) {
        for (final Suggestion suggestion : suggestions) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.suggestion_item, null, false);
            ZOSTextView queryTextView = (ZOSTextView) itemView.findViewById(R.id.text_view);
            queryTextView.setText(suggestion.getSuggestedQuery());
            queryTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    queryListener.onQueryClickListener(suggestion.getQueryJSONForStatements());
                    dismiss();
                }
            });
            horizontalScrollContainer.addView(itemView);
        }
    }

    /**
     * Collects the "query" string of each array element in order; elements are expected to be JSON
     * objects.
     */
    private List<String> parseSuggestedQuery(JSONArray jsonArray) {
        List<String> queryList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            queryList.add(jsonArray.optJSONObject(i).optString("query"));
        }
        return queryList;
    }


    /**
     * Only the search action on the query box submits the whole typed text. The method returns
     * true for every action, so unmatched actions are consumed as well.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (textView.getId() == R.id.edit_query_box && actionId == EditorInfo.IME_ACTION_SEARCH) {
            sendRequest(queryEditText.getText().toString());
        }
        return true;
    }

    /**
     * Public hook that closes the sheet when a caller forwards a back press to it.
     */
    public void onBackPressed() {
        dismiss();
    }


    /**
     * Builds the final query from the typed text and the current model, with no selected
     * suggestion, passes the chat entry's qD only when one exists, and then closes the sheet.
     */
    private void sendRequest(String suggestedQuery) {
        if (chatObject != null) {
            queryListener.onQueryClickListener(APIUtil.getJSONForSuggestion(suggestedQuery, suggestionModel, null, false, chatObject.getqD(), false));
        } else {
            queryListener.onQueryClickListener(APIUtil.getJSONForSuggestion(suggestedQuery, suggestionModel, null, false, null, false));
        }
        dismiss();
    }

    /**
     * Same as the single-argument form, but includes the suggestion the user tapped so its table
     * choice and position data reach the query JSON.
     */
    private void sendRequest(String suggestedQuery, Suggestion selectedSuggestion) {
        if (chatObject != null) {
            queryListener.onQueryClickListener(APIUtil.getJSONForSuggestion(suggestedQuery, suggestionModel, selectedSuggestion, false, chatObject.getqD(), false));
        } else {
            queryListener.onQueryClickListener(APIUtil.getJSONForSuggestion(suggestedQuery, suggestionModel, selectedSuggestion, false, null, false));
        }
        dismiss();
    }

    /**
     * Renders at most five rows. The outer loop looks at up to five suggestions, but a suggestion
     * with table IDs becomes one row per table, and currentSuggestionSize caps the total. Example:
     * a first suggestion with three table IDs and a second with four give three rows plus two
     * rows, and then it stops.
     */
    private void addSuggestion(List<Suggestion> suggestions) {
        suggestionContainer.removeAllViews();
        int currentSuggestionSize = 0;
        for (int i = 0; i < 5 && i < suggestions.size(); i++) {
            if (currentSuggestionSize >= 5) {
                break;
            }
            final Suggestion suggestion = suggestions.get(i);
            final String suggestionString = suggestion.getSuggestedQuery();
            if (suggestion.getTableID() != null) {
                final List<String> tableIDs = suggestion.getTableID();
                for (final String tableID : tableIDs) {
                    if (currentSuggestionSize >= 5) {
                        break;
                    }
                    View item = LayoutInflater.from(getActivity()).inflate(R.layout.history_item, null);
                    ZOSTextView suggestionTextView = (ZOSTextView) item.findViewById(R.id.text_view);
                    ImageView appendText = item.findViewById(R.id.append_query);
                    String tableName = getTableName(tableID);
                    // The row reads "suggestion - table". The span colours everything from the end
                    // of the suggestion text onward, the " - table" part, in the primary colour.
                    // If no table is found, the text ends with " - ".
                    Spannable spannable = new SpannableString(suggestionString + " - " + (tableName != null ? tableName : ""));
                    spannable.setSpan(new ForegroundColorSpan(AskZiaSDK.getColorPrimary()), suggestionString.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    suggestionTextView.setText(spannable);
                    suggestionTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // All rows of one suggestion share the same Suggestion object, so
                                // the tapped row's table index must be written into it just before
                                // the request is built.
                                suggestion.setTableID(tableIDs.indexOf(tableID));
                                JSONArray suggestionInfo = suggestion.getSuggestionInfo();
                                // The "s" value of the first info entry is the offset where the
                                // suggested word starts. Text before it is kept and the suggestion
                                // replaces the rest. Example: "sales by re" with s 9 and
                                // suggestion "Region" gives "sales by Region". Math.min stops
                                // substring from going past the current text length.
                                int startIndex = suggestionInfo.getJSONObject(0).getInt("s");
                                sendRequest(queryEditText.getText().toString().substring(0, Math.min(startIndex, queryEditText.getText().length())) + suggestionString, suggestion);
                            } catch (JSONException ex) {
                                Log.d(getClass().getSimpleName(), "JSON exception while creating a Json for get suggestion");
                            }

                        }
                    });
                    // Instead of submitting, writes the completed text into the box and moves the
                    // caret to the end. It then requests suggestions for the next word with this
                    // suggestion selected. The setText call also fires the watcher.
                    appendText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            suggestion.setTableID(tableIDs.indexOf(tableID));
                            JSONArray suggestionInfo = suggestion.getSuggestionInfo();
                            try {
                                int startIndex = suggestionInfo.getJSONObject(0).getInt("s");
                                queryEditText.setText(queryEditText.getText().toString().substring(0, Math.min(startIndex, queryEditText.getText().length())) + suggestionString);
                            } catch (JSONException e) {
                                Log.d(getClass().getSimpleName(), "JSON exception while creating a Json for get suggestion");
                            }
                            int caretPostion = queryEditText.getText().length();
                            queryEditText.setSelection(caretPostion);
                            getSuggestion(queryEditText.getText().toString(), suggestion);
                        }
                    });
                    suggestionContainer.addView(item);
                    currentSuggestionSize++;
                }
            } else {
                // A suggestion without table IDs gets a single plain row, with the same tap and
                // append behaviour minus the table selection.
                View item = LayoutInflater.from(getActivity()).inflate(R.layout.history_item, null);
                ZOSTextView suggestionTextView = (ZOSTextView) item.findViewById(R.id.text_view);
                ImageView appendText = item.findViewById(R.id.append_query);
                SpannableString spannableContent = new SpannableString(suggestionString);
                suggestionTextView.setText(spannableContent);
                suggestionTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            JSONArray infoarray = suggestion.getSuggestionInfo();
                            int startIndex = infoarray.getJSONObject(0).getInt("s");
                            sendRequest(queryEditText.getText().toString().substring(0, Math.min(startIndex, queryEditText.getText().length())) + suggestionString, suggestion);
                        } catch (JSONException ex) {
                            Log.d(getClass().getSimpleName(), "JSON exception while creating a Json for get suggestion");
                        }
                    }
                });
                appendText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JSONArray infoarray = suggestion.getSuggestionInfo();
                        try {
                            int startIndex = infoarray.getJSONObject(0).getInt("s");
                            queryEditText.setText(queryEditText.getText().toString().substring(0, Math.min(startIndex, queryEditText.getText().length())) + suggestionString);
                        } catch (JSONException ex) {
                            Log.d(getClass().getSimpleName(), "JSON exception while creating a Json for get suggestion");
                        }
                        int caretPostion = queryEditText.getText().length();
                        queryEditText.setSelection(caretPostion);
                        getSuggestion(queryEditText.getText().toString(), suggestion);
                    }
                });
                suggestionContainer.addView(item);
                currentSuggestionSize++;
            }
        }
    }

    /**
     * Renders the suggestion list of a freshly parsed response.
     */
    private void addSuggestion(SuggestionModel suggestionModel) {
        addSuggestion(suggestionModel.getSuggestionList());
    }

    /**
     * Builds the suggestions URL from the server host, the workspace ID and a URL-encoded token
     * JSON derived from the text, the current model and any selected suggestion. It then posts it
     * with an empty body. Failures are ignored, and parse errors are only logged.
     */
    private void getSuggestion(String enteredSearchText, Suggestion selectedSuggestion) {
        final StringBuilder builder = new StringBuilder(AskZiaSDK.getServerHost() + "/mobileview/reportsnlp/getsuggestions");
        builder.append("?DBID=");
        builder.append(AskZiaSDK.getSelectedWorkSpace().getWsID());
        builder.append("&ZOHO_TOKENS=");
        JSONObject zohoTokensJson = APIUtil.getJSONForSuggestion(enteredSearchText, suggestionModel, selectedSuggestion);
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not reached in
            // practice.
            builder.append(URLEncoder.encode(zohoTokensJson.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.d(getClass().getSimpleName(), "JSON exception while creating a Json for get suggestion");
        }
        GZippedHttpRequestHandler gZippedHttpRequestHandler = new GZippedHttpRequestHandler();
        gZippedHttpRequestHandler.sendPostHTTPRequest(builder.toString(), "", new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String successResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(successResponse);
                    // The model is replaced even if the fragment has left its host; isAdded only
                    // guards the view work.
                    suggestionModel = parseSuggestions(jsonObject);
                    if (isAdded()) {
                        addSuggestion(suggestionModel);
                    }
                } catch (JSONException ex) {
                    Log.d(getClass().getSimpleName(), "JSON exception while parsing a Json - get suggestion");
                }
            }

            @Override
            public void onFailure(NetworkRequestError error, String message) {

            }
        });
    }

    /**
     * Copies top-level seninfo, servinfo and sugaf as strings, and a sugaf inside "sug" overrides
     * the top-level one. "suglt" maps topic names to suggestion arrays and "sil" maps the same
     * names to info arrays. "pc" gives the topic order, so the list follows it. A topic missing
     * from suglt makes get throw, which aborts the parse and leaves the old model in place.
     */
    private SuggestionModel parseSuggestions(JSONObject jsonObject) throws JSONException {
        SuggestionModel suggestionModel = new SuggestionModel();
        if (jsonObject.has("seninfo")) {
            suggestionModel.setSentenceInfoJSON(jsonObject.getString("seninfo"));
        }
        if (jsonObject.has("servinfo")) {
            suggestionModel.setServerInfoJSON(jsonObject.getString("servinfo"));
        }
        if (jsonObject.has("sugaf")) {
            suggestionModel.setSuggestionAfter(jsonObject.getString("sugaf"));
        }

        if (jsonObject.has("sug")) {
            jsonObject = jsonObject.optJSONObject("sug");
            if (jsonObject.has("sugaf")) {
                suggestionModel.setSuggestionAfter(jsonObject.getString("sugaf"));
            }
            if (jsonObject.has("tc")) {
                suggestionModel.setTableColumnJSON(jsonObject.getJSONObject("tc"));
            }
            if (jsonObject.has("suglt")) {
                JSONObject suggestionLexicalTopic = jsonObject.optJSONObject("suglt");
                JSONObject suggestionInfoLexicalTopic = jsonObject.optJSONObject("sil");
                List<Suggestion> suggestionList = new ArrayList<>();
                if (jsonObject.has("pc")) {
                    JSONArray lexicalTopics = jsonObject.getJSONArray("pc");
                    for (int i = 0; i < lexicalTopics.length(); i++) {
                        String lexicalTopic = lexicalTopics.getString(i);
                        if (suggestionLexicalTopic.get(lexicalTopic) instanceof JSONArray) {
                            JSONArray suggestion = suggestionLexicalTopic.optJSONArray(lexicalTopic);
                            JSONArray suggestionInfo = suggestionInfoLexicalTopic.getJSONArray(lexicalTopic);
                            suggestionList.addAll(getSuggestionList(suggestion, suggestionInfo));
                        }
                    }
                }
                suggestionModel.setSuggestionList(suggestionList);
            }
        }
        return suggestionModel;
    }

    /**
     * Removes the suggestion-after text from the current input and keeps, in their original order,
     * the cached suggestions whose text starts with what remains, ignoring case. It returns an
     * empty list when no model is cached.
     */
    private List<Suggestion> getSuggestionListFromCache() {
        List<Suggestion> suggestionList = new ArrayList<>();
        if (suggestionModel != null) {
            String tempQuery = queryEditText.getText().toString().replace(suggestionModel.getSuggestionAfter(), "");
            for (Suggestion suggestion : suggestionModel.getSuggestionList()) {
                if (suggestion.getSuggestedQuery().toLowerCase().startsWith(tempQuery.toLowerCase())) {
                    suggestionList.add(suggestion);
                }
            }
        }
        return suggestionList;
    }

    /**
     * The table-column JSON maps table names to objects keyed by table ID. The first name whose
     * object contains the ID is returned, else null. Example: {"Sales":{"t1":...}} with "t1" gives
     * "Sales".
     */
    private String getTableName(String tableID) {
        JSONObject tcJson = suggestionModel.getTableColumnJSON();
        Iterator<String> iterator = tcJson.keys();
        while (iterator.hasNext()) {
            String tableName = iterator.next();
            try {
                if (tcJson.get(tableName) instanceof JSONObject && tcJson.getJSONObject(tableName).has(tableID)) {
                    return tableName;
                }
            } catch (JSONException e) {
                Log.d(getClass().getSimpleName(), "JSON exception while parsing a Json to get table names");
            }
        }
        return null;
    }

    /**
     * Pairs the i-th suggestion string with the i-th info array by index; if the info array is
     * shorter, optJSONArray yields null for that entry.
     */
    private List<Suggestion> getSuggestionList(JSONArray suggestion, JSONArray suggestionInfo) {
        List<Suggestion> suggestionList = new ArrayList<>();
        Suggestion tempSuggestion = null;
        for (int i = 0; i < suggestion.length(); i++) {
            tempSuggestion = new Suggestion();
            tempSuggestion.setSuggestedQuery(suggestion.optString(i));
            tempSuggestion.setSuggestionInfo(suggestionInfo.optJSONArray(i));
            suggestionList.add(tempSuggestion);
        }
        return suggestionList;
    }

    /**
     * The host context must implement QueryListener. The cast happens before super.onAttach, and a
     * failure is rethrown with a message naming the context.
     */
    @Override
    public void onAttach(Context context) {
        try {
            queryListener = (QueryListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement QueryListener");
        }
        super.onAttach(context);
    }

    /**
     * Drops the listener and unhooks this fragment from the edit text so that no further text or
     * editor callbacks reach it. Setting the key listener to null also makes the field
     * non-editable.
     */
    @Override
    public void onDetach() {
        queryListener = null;
        queryEditText.setKeyListener(null);
        queryEditText.removeTextChangedListener(this);
        queryEditText.setOnEditorActionListener(null);
        super.onDetach();
    }

    /**
     * Receives the finished query JSON from each submit path: the search action, a suggestion row
     * tap and a suggested-query tap.
     */
    public interface QueryListener {
        public void onQueryClickListener(JSONObject queryJSON);
    }
}
