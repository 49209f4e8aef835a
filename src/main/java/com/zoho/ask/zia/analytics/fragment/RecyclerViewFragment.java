/*
 * Runs a chat screen for analytics questions: every question, whether picked from a suggestion
 * chip, a follow-up chip, a chat option, or spoken aloud, ends in loadQueryJSFunction. That method
 * appends a ChatObject to ChatObjectRepo under the next position, shows it in the chat list, sends
 * the question to the server, and fills the object from the reply according to its numeric
 * category before refreshing that row. Voice input creates a fresh SpeechRecognizer per session in
 * promptSpeechInput and tears it down in stopVoiceRecognition. The position counter, the
 * repository and the adapters are shared by all these paths. onCreateView must run first, because
 * every other method uses the views it binds.
 */
package com.zoho.ask.zia.analytics.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.ChatObjectRepo;
import com.zoho.ask.zia.analytics.InsightsListener;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.askzia.ChatViewAdapter;
import com.zoho.ask.zia.analytics.askzia.FollowUpQueriesAdapter;
import com.zoho.ask.zia.analytics.askzia.FollowUpQueryOnClickListener;
import com.zoho.ask.zia.analytics.askzia.OptionsOnClickListener;
import com.zoho.ask.zia.analytics.constants.APIPathConstants;
import com.zoho.ask.zia.analytics.dialog.BaseActionsDialog;
import com.zoho.ask.zia.analytics.dialog.SuggestionDialogFragment;
import com.zoho.ask.zia.analytics.model.ChartInfo;
import com.zoho.ask.zia.analytics.model.ChatObject;
import com.zoho.ask.zia.analytics.model.FollowUpQuery;
import com.zoho.ask.zia.analytics.model.Suggestion;
import com.zoho.ask.zia.analytics.network.GZippedHttpRequestHandler;
import com.zoho.ask.zia.analytics.network.NetworkRequestCallBack;
import com.zoho.ask.zia.analytics.network.NetworkRequestError;
import com.zoho.ask.zia.analytics.util.APIUtil;
import com.zoho.ask.zia.analytics.util.ChartActions;
import com.zoho.ask.zia.analytics.util.HelpSearchUrlBuilder;
import com.zoho.ask.zia.analytics.util.NetworkUtil;
import com.zoho.ask.zia.analytics.util.SuggestionCallBack;
import com.zoho.ask.zia.analytics.view.RippleBackground;
import com.zoho.ask.zia.analytics.view.ZOSDialogBuilder;
import com.zoho.ask.zia.analytics.view.ZOSImageView;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class RecyclerViewFragment extends Fragment implements SuggestionDialogFragment.QueryListener {
    private ChatViewAdapter chatViewAdapter;
    private FollowUpQueriesAdapter followUpQueriesAdapter;
    /**
     * Starts at the size of the map that ChatObjectRepo exposes statically, so this fragment's
     * entries are keyed after any already there; loadQueryJSFunction adds one after each insert.
     */
    private int position = ChatObjectRepo.getChatObjectHashMap().size();
    private RecyclerView recyclerview;
    private RecyclerView followUpRecyclerView;
    private ZOSTextView queryTextView;
    private ZOSImageView mic, keyBoard;
    private ImageView micBG;
    private ImageView cancelMic;
    private String selectedWorkSpaceID;
    private LinearLayout horizontalScrollContainer;
    private HorizontalScrollView horizontalScrollView;
    private SpeechRecognizer speechRecognizer;
    private LinearLayout progressBarLayout;
    private ShimmerFrameLayout shimmerFrameLayout;
    private ImageView loadingView;
    private FrameLayout searchBarLayout, suggestedQueryLayout;
    private ChatObjectRepo chatObjectRepo = new ChatObjectRepo();
    private RecognitionListener listener;
    private LinearLayout actionLayout;
    private LinearLayout voiceListenerLayout;
    private RippleBackground rippleBackground;

    public RecyclerViewFragment() {

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The recognizer holds a connection to the speech service, so it is released together with
        // the view that drives it.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_zia_recycler_view, container, false);
        // Requires arguments carrying "workspaceid"; getArguments() returning null would throw
        // here. The id goes into every request URL built in loadQueryJSFunction.
        selectedWorkSpaceID = getArguments().getString("workspaceid");
        queryTextView = (ZOSTextView) view.findViewById(R.id.edit_query_box);
        mic = (ZOSImageView) view.findViewById(R.id.mike);
        micBG = (ImageView) view.findViewById(R.id.dummy_mike);
        keyBoard = (ZOSImageView) view.findViewById(R.id.keyboard);
        horizontalScrollContainer = (LinearLayout) view.findViewById(R.id.suggested_query_container);
        horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontal_scroll_view);
        // The suggestion chip row starts hidden; addSuggestedQueryLayout makes it visible once it
        // has chips to show.
        horizontalScrollView.setVisibility(View.GONE);
        progressBarLayout = (LinearLayout) view.findViewById(R.id.progress_bar_layout);
        loadingView = (ImageView) view.findViewById(R.id.loading_image);
        searchBarLayout = (FrameLayout) view.findViewById(R.id.search_bar_layout);
        shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        suggestedQueryLayout = (FrameLayout) view.findViewById(R.id.suggested_query_layout);
        rippleBackground = (RippleBackground) view.findViewById(R.id.imagebg);
        // The #AARRGGBB form puts alpha 0x33 (51 of 255, about 20% opacity) on the ripple shown
        // while listening.
        rippleBackground.setRippleColor(Color.parseColor("#33F57B7B"));
        actionLayout = (LinearLayout) view.findViewById(R.id.action_layout);
        cancelMic = (ImageView) view.findViewById(R.id.cancel_listening);
        // The typing and mic controls start visible and the listening panel starts hidden;
        // show/hideVoiceListeningLayout always swap these two.
        actionLayout.setVisibility(View.VISIBLE);
        voiceListenerLayout = (LinearLayout) view.findViewById(R.id.voice_listener_layout);
        voiceListenerLayout.setVisibility(View.GONE);
        recyclerview = (RecyclerView) view.findViewById(R.id.recycler_view);
        followUpRecyclerView = (RecyclerView) view.findViewById(R.id.follow_up_query);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps the newest chat entries at the bottom, as in a messaging
        // view.
        layoutManager.setStackFromEnd(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        chatViewAdapter = new ChatViewAdapter(getContext(), new OptionsOnClickListener() {
            @Override
            public void optionSelected(String option, ChatObject chatObject) {
                // Any chart option opens the same actions dialog; neither the option nor the chat
                // object is passed to it.
                BaseActionsDialog baseActionsDialog = new BaseActionsDialog();
                baseActionsDialog.show(getChildFragmentManager(),"chartaction");

            }

            @Override
            public void querySelected(String selectedQuery) {
                // A question tapped inside a chat row is sent as a new chat entry, with the same
                // JSON shape that follow-up chips use.
                loadQueryJSFunction(APIUtil.getJSONForSuggestion(selectedQuery, null, null, false, null, false));

            }

            @Override
            public void expandChart(String selectedOption, ChatObject chatObject) {
                ChartActions chartActions = new ChartActions(chatObject);
                // The full view is opened for the repository's selected position, not for the
                // tapped chatObject.
                AskZiaSDK.getChartRenderer().openFullViewActivity(selectedOption, ChatObjectRepo.getSelectedPosition());
            }

            @Override
            public void editQuery(String query) {
                // The dialog receives the current question under "query", so the user can edit it
                // and send it again.
                Bundle bundle = new Bundle();
                bundle.putString("query", query);
                SuggestionDialogFragment suggestionDialogFragmentFallow = SuggestionDialogFragment.newInstance();
                suggestionDialogFragmentFallow.setArguments(bundle);
                suggestionDialogFragmentFallow.show(getFragmentManager(), "test");
            }

            @Override
            public void moreResults(String htmlString) {
                openHelpPage(htmlString);
            }


        });
        recyclerview.setAdapter(chatViewAdapter);
        searchBarLayout.setVisibility(View.VISIBLE);
        // Each time the view is created, an "initConv" request is sent, which appends a new
        // conversation-start entry to the chat.
        loadQueryJSFunction(APIUtil.getJSONForSuggestion("initConv", null, null, true, null, false));
        StringBuilder stringBuilder = new StringBuilder(AskZiaSDK.getServerHost() + APIPathConstants.getAskZiaPath());

        if (ChatObjectRepo.getSelectedWorkSpace() != null) {

            stringBuilder.append("/workspace/" +
                    AskZiaSDK.getSelectedWorkSpace().getWsID()
                    + "/askZia?NLPTEXT=");
        }
        GradientDrawable backgroundgradient = (GradientDrawable) mic.getBackground();
        keyBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuggestionDialogFragment suggestionDialogFragment = SuggestionDialogFragment.newInstance();
                suggestionDialogFragment.show(getFragmentManager(), "test");
            }
        });

        mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listening starts only when RECORD_AUDIO is already granted. Otherwise the
                // permission is requested with request code 1, and that click does not start
                // recognition.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

                    promptSpeechInput();
                } else {
                    // When the system advises a rationale, a dialog explains it first, and the
                    // permission request is only sent from its positive button.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        AlertDialog alertDialog = new ZOSDialogBuilder(getContext()).setTitle(R.string.askzia_audio_permission_title)
                                .setMessage(R.string.askzia_audio_permission_message).setPositiveButton(R.string.askzia_ok, null).create();
                        alertDialog.setCancelable(true);
                        // The positive button exists only after the dialog is shown, so its colour
                        // and click handler are set in onShow. Replacing the click handler also
                        // stops the default dismiss, which is why dismiss() is called by hand.
                        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                Button btn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                btn.setTextColor(AskZiaSDK.getColorPrimary());
                                btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                                        alertDialog.dismiss();
                                    }
                                });
                            }
                        });
                        alertDialog.show();
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                    }
                }
            }
        });
        cancelMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both cancel controls end in stopVoiceRecognition, so they are only valid once
                // promptSpeechInput has created speechRecognizer; before that the field is null.
                speechRecognizer.setRecognitionListener(listener);
                stopVoiceRecognition();
            }
        });
        micBG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVoiceRecognition();
            }
        });
        return view;
    }

    /**
     * Swaps the search and suggestion bars for a spinning progress image; loadFragment hides the
     * progress layout again.
     */
    public void showLoadingView() {
        searchBarLayout.setVisibility(View.GONE);
        suggestedQueryLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation startRotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingView.startAnimation(startRotateAnimation);
    }

    /**
     * Hides the normal typing controls while listening, so only the listening panel and cancel
     * controls are visible.
     */
    public void showVoiceListeningLayout() {
        voiceListenerLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.GONE);
    }

    public void hideVoiceListeningLayout() {
        voiceListenerLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.VISIBLE);
    }


    private void loadFragment(Fragment fragment) {

        progressBarLayout.setVisibility(View.GONE);
        // Replaces whatever occupies R.id.container in the host activity, so this fragment is
        // removed from that container when it runs.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    private void loadSuggestionFragment() {
        // The new fragment receives the same workspace id that this one was given.
        SuggestionFragment suggestionFragment = new SuggestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("workspaceid", selectedWorkSpaceID);
        suggestionFragment.setArguments(bundle);
        loadFragment(suggestionFragment);
    }

    private void stopVoiceRecognition() {
        // Stops and releases the recognizer, then restores the typing controls. A later voice
        // session must go through promptSpeechInput, which creates a new recognizer.
        speechRecognizer.stopListening();
        speechRecognizer.destroy();
        hideVoiceListeningLayout();
    }

    public void promptSpeechInput() {
        // Follow-up chips are hidden while listening; they come back when a later server reply
        // carries follow-up queries.
        followUpRecyclerView.setVisibility(View.GONE);
        showVoiceListeningLayout();
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // 10000 ms of silence is asked for before input counts as complete, and partial results
        // are requested so the text box can show words as they are recognised.
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 10000L);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        // The device locale's BCP 47 tag, for example "en-US", selects the recognition language.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "speech");
        // Only one recognizer is kept: the previous one is destroyed before a new one replaces the
        // field.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        // Kept in a field so the cancel button can attach it again before stopping.
        listener = new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                // The hint and text colour come from the theme attribute
                // askzia_sdk_text_medium_color, and the ripple runs from the moment the service is
                // ready until the layout is hidden.
                queryTextView.setHint(R.string.askzia_voice_listening_text);
                TypedValue typedValue = new TypedValue();
                getContext().getTheme().resolveAttribute(R.attr.askzia_sdk_text_medium_color, typedValue, true);
                queryTextView.setTextColor(typedValue.data);
                queryTextView.setHintTextColor(typedValue.data);
                rippleBackground.startRippleAnimation();
            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float rmsdB) {

            }

            @Override
            public void onBufferReceived(byte[] buffer) {

            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onError(int error) {
                // A server error starts listening again with the same intent and leaves the
                // listening panel up. Each of the other listed errors ends the session through
                // stopVoiceRecognition. Error codes not listed here leave the session running.
                switch (error) {
                    case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                        stopVoiceRecognition();
                        break;
                    case SpeechRecognizer.ERROR_NETWORK:
                        stopVoiceRecognition();
                        return;
                    case SpeechRecognizer.ERROR_AUDIO:
                        stopVoiceRecognition();
                        break;
                    case SpeechRecognizer.ERROR_SERVER:
                        speechRecognizer.startListening(intent);
                        break;
                    case SpeechRecognizer.ERROR_CLIENT:
                        stopVoiceRecognition();
                        break;
                    case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                        stopVoiceRecognition();
                        break;
                    case SpeechRecognizer.ERROR_NO_MATCH:
                        stopVoiceRecognition();
                        break;
                    case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                        stopVoiceRecognition();
                        break;
                    case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                        stopVoiceRecognition();
                        break;
                }
            }

            @Override
            public void onResults(Bundle results) {
                ArrayList<String> matches = results
                        .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // Only the first match, the recognizer's best guess, is sent as a question; the
                // live text is then cleared. The session is stopped whether or not matches were
                // returned.
                if (matches != null) {
                    String recognizedString = matches.get(0);
                    // Uses the three-argument getJSONForSuggestion, unlike the six-argument form
                    // used for tapped questions.
                    loadQueryJSFunction(APIUtil.getJSONForSuggestion(recognizedString, null, null));

                    queryTextView.setText("");
                }
                stopVoiceRecognition();
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                ArrayList<String> matches = partialResults
                        .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // With no partial words yet, the hint reads "listening"; otherwise the best
                // partial guess is shown as the text so far.
                if (matches == null || matches.isEmpty()) {
                    queryTextView.setHint(R.string.askzia_listening_text);
                } else {
                    queryTextView.setText(matches.get(0));
                }
            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        };
        // When the device has no recognition service, the new recognizer is released at once, the
        // controls are restored, and a short Snackbar tells the user.
        if (SpeechRecognizer.isRecognitionAvailable(getActivity())) {
            speechRecognizer.setRecognitionListener(listener);
            speechRecognizer.startListening(intent);
        } else {
            speechRecognizer.destroy();
            hideVoiceListeningLayout();
            Snackbar.make(actionLayout, R.string.askzia_speech_recognition_not_avail_msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    private void sendSuggestedQueryRequest() {

        // Fetches suggested questions for the SDK's selected workspace.
        APIUtil.sendSuggestedQueryRequest(AskZiaSDK.getSelectedWorkSpace().getWsID(), new SuggestionCallBack() {
            @Override
            public void onSuggestedQuerySuccess(List<Suggestion> suggestions) {
                // The callback can arrive after the fragment is detached, so chips are built only
                // while isAdded() holds and the list is non-empty. Recent-search and failure
                // results change nothing.
                if (isAdded() && suggestions != null && !suggestions.isEmpty()) {
                    addSuggestedQueryLayout(suggestions);
                }
            }

            @Override
            public void onRecentSearchSuccess(List<Suggestion> suggestions) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Rebuilds the chip row from scratch. Old chips are removed and the row is scrolled back to
     * its start, so a shorter list never leaves stale chips or an off-screen offset.
     */
    private void addSuggestedQueryLayout(List<Suggestion> suggestions) {


        horizontalScrollView.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.GONE);
        horizontalScrollContainer.removeAllViews();
        // Scrolling to first position
        horizontalScrollView.smoothScrollTo(0, 0);
        for (Suggestion suggestion : suggestions) {
            final View suggestedQueryView = LayoutInflater.from(getContext()).inflate(R.layout.suggestion_item, null, true);
            ZOSTextView textView = (ZOSTextView) suggestedQueryView.findViewById(R.id.text_view);
            textView.setText(suggestion.getSuggestedQuery());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Offline, the chips stay in place and the shimmer placeholder is not shown.
                    // The question is still sent, and it ends through the request's failure path.
                    if (NetworkUtil.isInternetAvailable(getContext())) {
                        horizontalScrollContainer.removeAllViews();
                        horizontalScrollView.setVisibility(View.GONE);
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                    }
                    // The chip sends the suggestion's own prepared JSON, not a JSON built from its
                    // visible text.
                    loadQueryJSFunction(suggestion.getQueryJSONForStatements());


                }
            });
            horizontalScrollContainer.addView(suggestedQueryView);
        }
    }

    public void loadQueryJSFunction(JSONObject jsonObject) {
        final ChatObject chatObject = new ChatObject();
        chatObject.setNlpTextJSON(jsonObject);
        try {
            // "eq" holds the question text shown in the chat row. If it is absent, the text stays
            // unset and the request is still sent.
            chatObject.setQueryText(jsonObject.getString("eq"));
        } catch (JSONException e) {

        }
        // The slot is captured before the counter moves, so the callbacks below update this
        // entry's row even if more questions are sent before the reply. For example, with 3
        // entries already stored, this entry is keyed 3 and the counter becomes 4.
        final int chatPosition = position;
        chatObjectRepo.addChatobject(position, chatObject);
        position++;
        // The new row's adapter index is the repository size minus one, which is the entry just
        // added.
        chatViewAdapter.notifyItemInserted(ChatObjectRepo.getChatObjectHashMap().size() - 1);
        recyclerview.setVisibility(View.VISIBLE);
        recyclerview.smoothScrollToPosition(chatViewAdapter.getItemCount() - 1);

        // The whole request JSON is URL-encoded into the NLPTEXT parameter of the askZiaResponse
        // path for this fragment's workspace. The body argument is an empty string.
        String ziaUrl = AskZiaSDK.getServerHost() + "/analyticsapi/workspace/" + selectedWorkSpaceID + "/askZiaResponse?NLPTEXT=" + URLEncoder.encode(jsonObject.toString());
        String query = "";
        new GZippedHttpRequestHandler().sendHTTPRequest(ziaUrl, query, new NetworkRequestCallBack() {

            @Override
            public void onSuccess(String responseString) {
                // Server status is set to true on success and on failure alike, so the row is
                // refreshed as soon as any reply comes back, before the reply is parsed.
                chatObject.setServerStatus(true);
                chatViewAdapter.notifyItemChanged(chatPosition);
                try {
                    JSONObject responseJSON = new JSONObject(responseString);
                    if (responseJSON.has("ASKZIAOutput")) {
                        JSONObject ziaOutputResponse = responseJSON.optJSONObject("ASKZIAOutput");
                        // Starts as an empty object, so when the reply has no
                        // visualizationInformation, every has() check in the category switch is
                        // false and only the chart type is set.
                        JSONObject visualizationInformation = new JSONObject();
                        if (ziaOutputResponse.has("visualizationInformation")) {

                            visualizationInformation = ziaOutputResponse.optJSONObject("visualizationInformation");
                            // Every reply with visualization data either fills the follow-up chips
                            // or hides them, so chips never outlive the reply they came with.
                            if (visualizationInformation.has("followUpQueries")) {
                                followUpRecyclerView.setVisibility(View.VISIBLE);
                                addFallowUpQueries(visualizationInformation.getJSONArray("followUpQueries"));
                            } else {
                                followUpRecyclerView.setVisibility(View.GONE);
                            }
                            if (visualizationInformation.has("simpleResponseHtml")) {
                                // Same rewrite as getTransformedHtmlString. For example, <p
                                // style="x">Hi</p> becomes <span style="line-height: 1;margin:
                                // 0">Hi</span> inside Jsoup's html/head/body skeleton.
                                Document doc = Jsoup.parse(visualizationInformation.optString("simpleResponseHtml"));
                                Element p = doc.select("p").first();
                                p.removeAttr("style");
                                p.attr("style", "line-height: 1;margin: 0");
                                String outHtml = doc.outerHtml().replace("<p", "<span");
                                outHtml = outHtml.replace("</p>", "</span>");
                                chatObject.setSimpleHTMLres(outHtml);
                            }
                        }

                        if (ziaOutputResponse.has("contextualInformation")) {
                            JSONObject contextualInformation = ziaOutputResponse.optJSONObject("contextualInformation");

                            // The "qd" value of contextualInformation is kept on the entry; an
                            // absent key gives an empty string.
                            chatObject.setqD(contextualInformation.optString("qd"));
                        }

                        // A reply without "category" throws JSONException here. That exception is
                        // caught at the end, which skips the category handling and the parseResp
                        // step below.
                        chatObject.setCatagory(ziaOutputResponse.getInt("category"));
                        switch (chatObject.getCatagory()) {

                            case 0: {
                                chatObject.setChartType(ChatObject.ChartType.Widget);

                                // The output is first stored whole, then replaced below by the
                                // value under its first key.
                                if (visualizationInformation.has("widgetOutput")) {

                                    chatObject.setChartsJSON(visualizationInformation.optString("widgetOutput"));
                                    JSONObject widgetObject = visualizationInformation.optJSONObject("widgetOutput");
                                    final Map<String, String> map = new HashMap<>();
                                    // getString on a nested object returns its JSON text, so each
                                    // value in the map is a serialized block. Both lists come from
                                    // the same unmodified HashMap, so index 0 of each belongs to
                                    // the same entry. For example, {"k1": {...}} gives objKey "k1"
                                    // and chartsJSON the text of {...}.
                                    Iterator<String> iter = widgetObject.keys();
                                    while (iter.hasNext()) {
                                        String key = iter.next();
                                        String value = widgetObject.getString(key);
                                        map.put(key, value);
                                    }
                                    List<String> hashMapValues = new ArrayList<String>(map.values());
                                    List<String> hashMapKeys = new ArrayList<String>(map.keySet());
                                    chatObject.setObjKey(hashMapKeys.get(0));
                                    chatObject.setChartsJSON(hashMapValues.get(0));
                                    chatObject.setViewData(visualizationInformation.optString("viewInformation"));
                                    // Widget entries get view data and an interpreted question but
                                    // no ChartInfo list, unlike the pivot, summary and chart
                                    // cases.
                                    chatObject.setInterpretedQuery(getTransformedHtmlString(visualizationInformation.optString("interpretedQuery")));
                                }
                                break;
                            }
                            case 1: {
                                chatObject.setChartType(ChatObject.ChartType.Pivot);
                                if (visualizationInformation.has("pivotOutput")) {
                                    chatObject.setChartsJSON(visualizationInformation.optString("pivotOutput"));
                                    JSONObject pivotObject = visualizationInformation.optJSONObject("pivotOutput");
                                    final Map<String, String> map = new HashMap<>();
                                    Iterator<String> iter = pivotObject.keys();
                                    while (iter.hasNext()) {
                                        String key = iter.next();
                                        String value = pivotObject.getString(key);
                                        map.put(key, value);
                                    }
                                    List<String> hashMapValues = new ArrayList<String>(map.values());
                                    List<String> hashMapKeys = new ArrayList<String>(map.keySet());
                                    chatObject.setObjKey(hashMapKeys.get(0));
                                    chatObject.setChartsJSON(hashMapValues.get(0));
                                    chatObject.setViewData(visualizationInformation.optString("viewInformation"));
                                    // getChartInfoList turns the axis columns of viewInformation
                                    // into ChartInfo items for the row.
                                    chatObject.setChartInfo(getChartInfoList(visualizationInformation.optJSONObject("viewInformation")));
                                    chatObject.setInterpretedQuery(getTransformedHtmlString(visualizationInformation.optString("interpretedQuery")));
                                }
                                break;
                            }
                            case 2: {
                                chatObject.setChartType(ChatObject.ChartType.Summary);
                                if (visualizationInformation.has("summaryOutput")) {
                                    chatObject.setChartsJSON(visualizationInformation.optString("summaryOutput"));

                                    JSONObject summaryObject = visualizationInformation.optJSONObject("summaryOutput");
                                    final Map<String, String> map = new HashMap<>();
                                    Iterator<String> iter = summaryObject.keys();
                                    while (iter.hasNext()) {
                                        String key = iter.next();
                                        String value = summaryObject.getString(key);
                                        map.put(key, value);
                                    }
                                    List<String> hashMapValues = new ArrayList<String>(map.values());
                                    List<String> hashMapKeys = new ArrayList<String>(map.keySet());
                                    chatObject.setObjKey(hashMapKeys.get(0));
                                    chatObject.setChartsJSON(hashMapValues.get(0));


                                    chatObject.setChartInfo(getChartInfoList(visualizationInformation.optJSONObject("viewInformation")));
                                    chatObject.setViewData(visualizationInformation.optString("viewInformation"));
                                    chatObject.setInterpretedQuery(getTransformedHtmlString(visualizationInformation.optString("interpretedQuery")));
                                }
                                break;
                            }
                            case 3:
                                chatObject.setChartType(ChatObject.ChartType.Chart);
                                if (visualizationInformation.has("chartOutput")) {

                                    // Unlike the other chart cases, the whole chartOutput string
                                    // is not stored first; only the first entry's value is kept.
                                    JSONObject chartObject = visualizationInformation.optJSONObject("chartOutput");
                                    final Map<String, String> map = new HashMap<>();
                                    Iterator<String> iter = chartObject.keys();
                                    while (iter.hasNext()) {
                                        String key = iter.next();
                                        String value = chartObject.getString(key);
                                        map.put(key, value);
                                    }
                                    List<String> hashMapValues = new ArrayList<String>(map.values());
                                    List<String> hashMapKeys = new ArrayList<String>(map.keySet());
                                    chatObject.setObjKey(hashMapKeys.get(0));
                                    chatObject.setChartsJSON(hashMapValues.get(0));


                                    chatObject.setViewData(visualizationInformation.optString("viewInformation"));
                                    chatObject.setChartInfo(getChartInfoList(visualizationInformation.optJSONObject("viewInformation")));
                                    chatObject.setInterpretedQuery(getTransformedHtmlString(visualizationInformation.optString("interpretedQuery")));
                                }
                                break;
                            case 4:
                                chatObject.setChartType(ChatObject.ChartType.ChitChat);
                                if (visualizationInformation.has("chitChatOutput")) {
                                    chatObject.setChitChat(true);
                                    // getJSONObject throws if chitChatOutput is not an object, and
                                    // the catch at the end then abandons the rest of the parsing
                                    // for this reply.
                                    JSONObject chitchatRespObject = visualizationInformation.getJSONObject("chitChatOutput");
                                    chatObject.setHtmlResp(chitchatRespObject.optString("chitchat_html_output"));
                                }
                                break;
                            case 5:
                                chatObject.setChartType(ChatObject.ChartType.HelpSearch);
                                if (visualizationInformation.has("helpSearchOutput")) {
                                    chatObject.setHelpSearch(true);
                                    JSONObject helpObject = visualizationInformation.getJSONObject("helpSearchOutput");
                                    // Only the help page URL is kept; the row itself loads it.
                                    chatObject.setHelpSearchURL(helpObject.optString("helpSearch_meta_cdn_url"));
                                }
                                break;
                            case 6:
                                chatObject.setChartType(ChatObject.ChartType.Insights);
                                if (visualizationInformation.has("insightsOutput")) {

                                    // Insights are fetched for the chart of the preceding query
                                    ChatObject chatObject2 = ChatObjectRepo.getchatObject(chatPosition - 1);
                                    // When there is no earlier entry or it has no object key, no
                                    // insights request is sent and nothing is set here for this
                                    // entry.
                                    if (chatObject2 != null && chatObject2.getObjKey() != null) {
                                        // Insights are requested at the "medium" level. On success
                                        // the returned HTML becomes this entry's chart content,
                                        // and the whole list is rebound; failures leave the entry
                                        // as it is.
                                        AskZiaSDK.getZiaInsights(chatObject2.getObjKey(), "medium", selectedWorkSpaceID, new InsightsListener() {
                                            @Override
                                            public void onSucess(String htmlString) {
                                                chatObject.setChartsJSON(htmlString);
                                                chatViewAdapter.notifyDataSetChanged();

                                            }

                                            @Override
                                            public void onFailure(NetworkRequestError networkRequestError) {

                                            }
                                        });

                                    }
                                }
                                break;
                            case 7:
                                chatObject.setChartType(ChatObject.ChartType.InitConv);
                                if (visualizationInformation.has("initialConversationOutput")) {
                                    chatObject.setChitChat(true);
                                    chatObject.setHtmlResp(visualizationInformation.optString("initialConversationOutput"));
                                    // The greeting's suggested questions (HelpCommandOutput,
                                    // capital H) are shown as follow-up chips, not stored on the
                                    // chat entry.
                                    if (visualizationInformation.has("HelpCommandOutput")) {
                                        followUpRecyclerView.setVisibility(View.VISIBLE);
                                        JSONObject helpCommand = visualizationInformation.getJSONObject("HelpCommandOutput");
                                        JSONObject questionSuggessionObject = helpCommand.getJSONObject("QuerySuggestion");
                                        addFallowUpQueries(questionSuggessionObject.getJSONArray("querysuggestion"));
                                    }
                                }

                                break;
                            case 8:
                                chatObject.setChartType(ChatObject.ChartType.ClearConv);
                                break;
                            case 9:
                                chatObject.setChartType(ChatObject.ChartType.HelpCommand);
                                if (visualizationInformation.has("helpCommandOutput")) {
                                    // For help-command replies the suggestions are stored on the
                                    // chat entry itself as plain query strings (helpCommandOutput,
                                    // lower-case h), not shown as chips.
                                    JSONObject helpCommandOutputObject = visualizationInformation.optJSONObject("helpCommandOutput");
                                    JSONObject defaultResponseObject = helpCommandOutputObject.optJSONObject("defaultResponse");
                                    chatObject.setHelpCommand(true);
                                    chatObject.setHtmlResp(defaultResponseObject.optString("html_string"));
                                    if (helpCommandOutputObject.has("QuerySuggestion")) {
                                        List<String> suggestedQuery = new ArrayList<>();
                                        final JSONArray questionSuggessionArray = helpCommandOutputObject.optJSONObject("QuerySuggestion").optJSONArray("querysuggestion");
                                        // This loop variable shadows the position field, so the
                                        // chat counter is not changed here.
                                        for (int position = 0; position < questionSuggessionArray.length(); position++) {
                                            JSONObject jsonObjectValue = questionSuggessionArray.getJSONObject(position);
                                            suggestedQuery.add(jsonObjectValue.optString("query"));
                                        }
                                        chatObject.setQuerrySuggestion(suggestedQuery);

                                    }

                                }
                                break;
                            default:
                                // Unrecognised category numbers still produce a row, typed
                                // unKnown.
                                chatObject.setChartType(ChatObject.ChartType.unKnown);
                                break;
                        }
                    }

                    // Runs after the category switch, so a non-null result from parseResp replaces
                    // any chartsJSON set above and refreshes the row again.
                    JSONObject chartsJSON = APIUtil.parseResp(responseString);
                    if (chartsJSON != null) {
                        chatObject.setChartsJSON(chartsJSON.toString());
                        chatViewAdapter.notifyItemChanged(chatPosition);
                    }


                } catch (JSONException e) {
                    // Any JSON error in the reply stops parsing at that point. The row keeps what
                    // was set before the error, and has already been refreshed once above.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(NetworkRequestError requestError, String message) {
                // On failure the entry receives no content, and only its status changes.
                chatObject.setServerStatus(true);
                chatViewAdapter.notifyItemChanged(chatPosition);

            }
        });
    }

    /**
     * Keeps only the first <p> element: its style is replaced with zero margin and line height 1,
     * then every "<p" and "</p>" in the serialized document is turned into a span. The input must
     * contain a <p>, because first() returns null when nothing matches and the next call would
     * then throw.
     */
    public String getTransformedHtmlString(String htmlResponse) {

        Document doc = Jsoup.parse(htmlResponse);
        Element p = doc.select("p").first();
        p.removeAttr("style");
        p.attr("style", "line-height: 1;margin: 0");
        String outHtml = doc.outerHtml().replace("<p", "<span");
        return outHtml.replace("</p>", "</span>");
    }

    /**
     * Builds one ChartInfo per axis column whose type is yaxis, xaxis, filter, groupby or
     * summarize, in array order. viewInformation must carry an "axiscolumns" array, and a JSON
     * error in any column is rethrown unchecked.
     */
    public List<ChartInfo> getChartInfoList(JSONObject viewInformation) {
        List<ChartInfo> chartinfos = new ArrayList<>();
        JSONArray axisColumns = viewInformation.optJSONArray("axiscolumns");
        for (int i = 0; i < axisColumns.length(); i++) {

            try {
                JSONObject axisJsonObject = axisColumns.getJSONObject(i);
                ChartInfo chartInfo = new ChartInfo();
                switch (axisJsonObject.optString("type")) {
                    case "yaxis":
                        chartInfo.setType(axisJsonObject.optString("Y-Axis"));
                        break;
                    case "xaxis":
                        chartInfo.setType(axisJsonObject.optString("X-Axis"));
                        break;
                    case "filter":
                        chartInfo.setType(axisJsonObject.optString("Filter"));
                        break;
                    case "groupby":
                        chartInfo.setType(axisJsonObject.optString("GroupBy"));
                        break;
                    case "summarize":
                        chartInfo.setType(axisJsonObject.optString("Summarize"));
                        break;
                    default:
                        // Columns of an unknown type are skipped
                        continue;
                }
                // Missing fields become empty strings through optString, so a ChartInfo is never
                // left with null text fields.
                chartInfo.setColumnName(axisJsonObject.optString("columnname"));
                chartInfo.setOperation(axisJsonObject.optString("operation"));
                chartInfo.setType(axisJsonObject.optString("type"));
                chartInfo.setSort(axisJsonObject.optString("sort"));
                chartInfo.setTableName(axisJsonObject.optString("tablename"));
                chartinfos.add(chartInfo);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return chartinfos;
    }

    /**
     * Opens the help page in an external viewer. The URL is base domain, help path and the given
     * query, encoded.
     */
    public void openHelpPage(String helpUrl) {
        // The base domain and help path both depend on the SDK's app variant.
        HelpSearchUrlBuilder helpSearchUrlBuilder = new HelpSearchUrlBuilder();
        StringBuilder helpPageURL = new StringBuilder();
        helpPageURL.append(helpSearchUrlBuilder.getBaseDomain(AskZiaSDK.getAppVariant()));
        helpPageURL.append(helpSearchUrlBuilder.getHelpPageURL(AskZiaSDK.getAppVariant()));
        // The query is percent-encoded by Uri.encode, for example a space becomes %20, and
        // appended directly after the help path.
        helpPageURL.append(Uri.encode(helpUrl));

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(helpPageURL.toString());
        intent.setData(uri);
        // Launching is skipped once the fragment has no context or is detached, so late callbacks
        // from chat rows do nothing.
        if (getContext() != null && isAdded()) {
            getContext().startActivity(intent);
        }
    }

    public void addFallowUpQueries(JSONArray querySuggessionArray) throws JSONException {

        // An empty array changes nothing, so the chips' adapter and layout stay as they were.
        if (querySuggessionArray.length() > 0) {

            followUpRecyclerView.setVisibility(View.VISIBLE);
            List<FollowUpQuery> followUpQueryList = new ArrayList<>(querySuggessionArray.length());
            for (int i = 0; i < querySuggessionArray.length(); i++) {
                JSONObject followUpQuerySuggesionObject = querySuggessionArray.getJSONObject(i);
                FollowUpQuery followUpQuery = new FollowUpQuery();
                followUpQuery.setQuery(followUpQuerySuggesionObject.optString("query"));
                followUpQuery.setQueryHtml(followUpQuerySuggesionObject.optString("queryhtml"));
                followUpQueryList.add(followUpQuery);
            }


            // Each call installs a new horizontal layout manager and a new adapter, replacing the
            // previous chips entirely.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            followUpRecyclerView.setLayoutManager(layoutManager);

            followUpQueriesAdapter = new FollowUpQueriesAdapter(followUpQueryList, new FollowUpQueryOnClickListener() {
                @Override
                public void onFollowUpClickListener(String selectedQuery) {
                    // A tapped follow-up chip is sent as a new chat entry, with the same JSON
                    // shape used for questions tapped inside chat rows.
                    loadQueryJSFunction(APIUtil.getJSONForSuggestion(selectedQuery, null, null, false, null, false));
                }
            });
            followUpRecyclerView.setAdapter(followUpQueriesAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every row is rebound on each resume, so the list shows the repository's current contents
        // after the fragment returns to the foreground.
        chatViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryClickListener(JSONObject nlpJSON) {

    }

}
