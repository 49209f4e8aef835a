/*
 * Loads a server-hosted analytics page for the selected workspace into a WebView once an auth
 * token arrives, and links native controls with the page's JavaScript. Queries reach the page
 * through loadQueryJSFunction, from a final speech result or a tapped suggestion chip. After each
 * query, and one second after the page finishes loading, overrideJSFunctions re-injects scripts
 * that replace page functions so that chart save and add-to-dashboard actions call back into the
 * "Mobile" bridge. The bridge opens a ChartActionDialog tagged "save_chart" in the child fragment
 * manager, and later success or failure callbacks look up that same tag, so the dialog must stay
 * attached between request and reply. saveChart and addToDashBoard complete that round trip by
 * calling the injected handlers with the user's choice.
 */
package com.zoho.ask.zia.analytics.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.TokenFetchCallback;
import com.zoho.ask.zia.analytics.constants.APIPathConstants;
import com.zoho.ask.zia.analytics.dialog.ChartActionDialog;
import com.zoho.ask.zia.analytics.dialog.SuggestionDialogFragment;
import com.zoho.ask.zia.analytics.model.DashBoard;
import com.zoho.ask.zia.analytics.model.SDKObject;
import com.zoho.ask.zia.analytics.model.Suggestion;
import com.zoho.ask.zia.analytics.network.HTTPRequestConstants;
import com.zoho.ask.zia.analytics.util.APIUtil;
import com.zoho.ask.zia.analytics.util.NetworkUtil;
import com.zoho.ask.zia.analytics.util.SuggestionCallBack;
import com.zoho.ask.zia.analytics.view.RippleBackground;
import com.zoho.ask.zia.analytics.view.ZOSDialogBuilder;
import com.zoho.ask.zia.analytics.view.ZOSImageView;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment to load Ask Zia Web View and handle UI listeners
 */
public class AskZiaFragment extends Fragment implements SuggestionDialogFragment.QueryListener {

    /**
     * Hosts the page. Its back/forward state is saved and restored with the fragment, and its
     * cache is cleared on every pause.
     */
    private WebView webView;

    /**
     * Shows the listening hint and live partial speech text, and is emptied when a final speech
     * result is sent as a query.
     */
    private TextView queryTextView;

    /**
     * Starts voice input after the record-audio permission check in onCreateView. Its background
     * is tinted with the SDK primary colour.
     */
    private ZOSImageView mic;

    private ZOSImageView keyBoard;

    private ImageView loadingView;

    /**
     * Tapping this view ends an active speech session through stopVoiceRecognition.
     */
    private ImageView micBG;

    /**
     * Tinted with the SDK primary colour and started once the recognizer reports it is ready for
     * speech.
     */
    private RippleBackground rippleBackground;

    /**
     * Shown while a tapped suggestion's query is loading, and hidden again when
     * addSuggestedQueryLayout lays out new chips.
     */
    private ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Holds one inflated suggestion_item per Suggestion. It is emptied before each refill and when
     * a chip is tapped online.
     */
    private LinearLayout horizontalScrollContainer;

    private HorizontalScrollView horizontalScrollView;

    private LinearLayout progressBarLayout;

    /**
     * The normal bottom bar. It swaps visibility with voiceListenerLayout and anchors the
     * no-network and speech-unavailable messages.
     */
    private RelativeLayout actionLayout;

    private RelativeLayout voiceListenerLayout;

    private FrameLayout searchBarLayout;

    private FrameLayout suggestedQueryLayout;

    /**
     * A new instance is created for each promptSpeechInput call. It is destroyed by
     * stopVoiceRecognition, by the next prompt and in onDestroyView.
     */
    private SpeechRecognizer speechRecognizer;

    private List<String> queryList;

    /**
     * Read from the "workspaceid" argument and handed on to SuggestionFragment. The page URL is
     * built from AskZiaSDK.getSelectedWorkSpace() instead.
     */
    private String selectedWorkSpaceID;


    @Override
    public void onPause()
    {
        super.onPause();
        // Passing true also removes the WebView's disk cache files, not only its in-memory cache.
        webView.clearCache(true);

    }

    @Override
    public void onDestroyView()
    {
        // Releases the recognizer before the view goes away, so no recognition callback touches
        // views that are gone.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView's page history in the fragment's bundle so onViewStateRestored can
        // hand it back to restoreState.
        webView.saveState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        long startTime = System.currentTimeMillis();
        final View view = inflater.inflate(R.layout.fragment_ask_zia, container, false);

        // The fragment expects to be created with arguments that carry a "workspaceid" string.
        selectedWorkSpaceID = getArguments().getString("workspaceid");
        queryTextView = view.findViewById(R.id.edit_query_box);
        mic = view.findViewById(R.id.mike);
        micBG = view.findViewById(R.id.dummy_mike);
        keyBoard = view.findViewById(R.id.keyboard);
        horizontalScrollContainer = view.findViewById(R.id.suggested_query_container);
        horizontalScrollView = view.findViewById(R.id.horizontal_scroll_view);
        // The suggestion strip stays hidden until addSuggestedQueryLayout fills it.
        horizontalScrollView.setVisibility(View.GONE);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        loadingView = view.findViewById(R.id.loading_image);
        searchBarLayout = view.findViewById(R.id.search_bar_layout);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        suggestedQueryLayout = view.findViewById(R.id.suggested_query_layout);
        rippleBackground = view.findViewById(R.id.imagebg);
        rippleBackground.setRippleColor(AskZiaSDK.getColorPrimary());

        actionLayout = view.findViewById(R.id.action_layout);
        // Start in the typing state: action bar shown, voice layout hidden.
        // showVoiceListeningLayout and hideVoiceListeningLayout swap these two.
        actionLayout.setVisibility(View.VISIBLE);

        voiceListenerLayout = view.findViewById(R.id.voice_listener_layout);
        voiceListenerLayout.setVisibility(View.GONE);

        queryList = new ArrayList<>();
        webView = view.findViewById(R.id.web_view);
        // JavaScript must be on, and the bridge registered as "Mobile", before the first loadUrl.
        // WebView exposes an added interface only to pages loaded after registration, and every
        // injected script calls window.Mobile.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(getContext()), "Mobile");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                // Swaps the spinner for the page and the search bar, then starts TimeoutOperation,
                // which injects the JavaScript overrides one second later instead of immediately.
                progressBarLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                searchBarLayout.setVisibility(View.VISIBLE);
                new TimeoutOperation().execute();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {

                // Every navigation the page asks for is handed to an external app with
                // ACTION_VIEW. Returning true keeps the WebView on its current page. If no app can
                // open the link, the tap is ignored.
                try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(request.getUrl())));
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                }

                return true;
            }


        });

        webView.setVerticalScrollBarEnabled(true);

        // The spinner stays up until onPageFinished or a token error replaces it.
        showLoadingView();

        // The URL is server host, then the page path, then the workspace id, then
        // "?ISCONMODE=true". For example, a workspace id of 42 ends the URL with
        // "42?ISCONMODE=true".
        StringBuilder stringBuilder = new StringBuilder(AskZiaSDK.getServerHost() + APIPathConstants.getAskZiaPath()).append(AskZiaSDK.getSelectedWorkSpace().getWsID()).append("?ISCONMODE=true");


        // The page is requested only after the token arrives. The token is sent as an
        // Authorization header made of the OAuth prefix followed by the token.
        AskZiaSDK.getTokenWithCallback(new TokenFetchCallback() {
            @Override
            public void onTokenFetched(String authToken) {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("Authorization", HTTPRequestConstants.getOAuthPrefix() + authToken);
                webView.loadUrl(stringBuilder.toString(), headerMap);
            }

            @Override
            public void onTokenFetchError() {
                // On a token error the spinner is hidden and its rotation stopped. A no-network
                // message appears only when the device is offline; otherwise nothing is shown and
                // the WebView stays hidden, since showLoadingView set it to GONE.
                progressBarLayout.setVisibility(View.GONE);
                loadingView.clearAnimation();
                if (!NetworkUtil.isInternetAvailable(getContext())) {
                    NetworkUtil.showNoNetworkMsg(actionLayout);
                }
            }
        });

        ((GradientDrawable) mic.getBackground()).setColor(AskZiaSDK.getColorPrimary());
        keyBoard.setColor(AskZiaSDK.getColorPrimary());

        keyBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the query dialog with no "query" argument, unlike the bridge's
                // setQueryBox, which pre-fills it.
                SuggestionDialogFragment.newInstance().show(getFragmentManager(), "test");

            }
        });


        mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the permission is already granted, listening starts. If Android wants a
                // rationale, a dialog explains first. Otherwise the permission is requested
                // directly. ActivityCompat.requestPermissions delivers the result, request code 1,
                // to the activity, so listening does not start here after a grant.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    promptSpeechInput();
                }

                else if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO))
                {
                    final AlertDialog dialog = new ZOSDialogBuilder(getContext())
                            .setTitle(R.string.askzia_audio_permission_title)
                            .setMessage(R.string.askzia_audio_permission_message)
                            .setPositiveButton(R.string.askzia_ok, null)
                            .create();

                    dialog.setCancelable(true);

                    // The OK button exists only after the dialog is shown, so its listener is
                    // replaced in onShow. A null positive listener would only dismiss the dialog;
                    // this one requests the permission first.
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            Button button = (dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                            button.setTextColor(AskZiaSDK.getColorPrimary());
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                                    dialog.dismiss();
                                }
                            });
                        }
                    });

                    dialog.show();
                }

                else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                }

            }
        });

        micBG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopVoiceRecognition();
            }
        });

        return view;
    }


    public void showLoadingView()
    {

        // Hides the page, the search bar and the suggestion area, then spins loadingView.
        // onPageFinished makes the page and search bar visible again.
        webView.setVisibility(View.GONE);
        searchBarLayout.setVisibility(View.GONE);
        suggestedQueryLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingView.startAnimation(animation);
    }

    public void showVoiceListeningLayout()
    {
        voiceListenerLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.GONE);

    }

    public void hideVoiceListeningLayout()
    {
        voiceListenerLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.VISIBLE);

    }








    /**
     * Loads the given fragment on to the activity
     * @param fragment
     */
    private void loadFragment(Fragment fragment) {
        // Hides the page and spinner, then replaces R.id.container through the activity's fragment
        // manager, not this fragment's child manager.
        webView.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.GONE);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Loads SuggestionFragment
     */
    private void loadSuggestionFragment() {
        Fragment fragment = new SuggestionFragment();
        Bundle bundle = new Bundle();
        // Passes the same "workspaceid" key that onCreateView reads, so the next fragment gets the
        // same workspace.
        bundle.putString("workspaceid", selectedWorkSpaceID);
        fragment.setArguments(bundle);
        loadFragment(fragment);
    }


    private void stopVoiceRecognition()
    {
        // A recognizer cannot be reused after destroy, which is why promptSpeechInput builds a
        // fresh one each time. The action bar is restored at the end.
        speechRecognizer.stopListening();
        speechRecognizer.destroy();
        hideVoiceListeningLayout();

    }


    public void promptSpeechInput() {

        // The listening layout is shown before the recognizer is created, so it must be hidden
        // again on every exit path: errors, results, a micBG tap or an unavailable recognizer.
        showVoiceListeningLayout();

        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Asks the recognizer to wait for 10000 ms, that is ten seconds, of silence before it
        // treats the input as complete.
        intent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 10000L);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Partial results drive onPartialResults, which echoes text into queryTextView while the
        // user speaks.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        // Uses the device's default locale as a BCP 47 tag, for example "en-US".
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "speech");

        // Any earlier recognizer is destroyed before the field is overwritten, so only one
        // instance is alive at a time.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        final RecognitionListener listener = new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
                queryTextView.setHint(R.string.askzia_voice_listening_text);
                rippleBackground.startRippleAnimation();

            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float v) {

            }

            @Override
            public void onBufferReceived(byte[] bytes) {

            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onError(int i) {

                // Every listed error except ERROR_SERVER ends the session and restores the action
                // bar. An error code not listed here leaves the listening layout on screen.
                switch(i)
                {

                    case SpeechRecognizer.ERROR_AUDIO:
                        stopVoiceRecognition();
                        break;

                    case SpeechRecognizer.ERROR_CLIENT:
                        stopVoiceRecognition();
                        break;

                    case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                        stopVoiceRecognition();
                        break;

                    case SpeechRecognizer.ERROR_NETWORK:
                        stopVoiceRecognition();
                        break;

                    case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                        stopVoiceRecognition();
                        break;

                    case SpeechRecognizer.ERROR_NO_MATCH:
                        stopVoiceRecognition();
                        break;

                    // Retry listening on a server error
                    case SpeechRecognizer.ERROR_SERVER:
                        // Restarts on the same recognizer with the same intent; the listener set
                        // earlier stays attached.
                        speechRecognizer.startListening(intent);
                        break;

                    case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                        stopVoiceRecognition();
                        break;

                    case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                        stopVoiceRecognition();
                        break;

                }
            }

            @Override
            public void onResults(Bundle bundle) {
                // Only the first candidate is used. It is wrapped by APIUtil.getJSONForSuggestion
                // with both extra arguments null. The session is stopped whether or not a list
                // came back.
                final List<String> sr = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                if(sr != null)
                {
                    String searchQuery = sr.get(0);
                    queryTextView.setText("");
                    loadQueryJSFunction(APIUtil.getJSONForSuggestion(searchQuery, null, null));
                }

                stopVoiceRecognition();
            }

            @Override
            public void onPartialResults(Bundle bundle) {

                final List<String> sr = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                // A null or empty partial list shows the listening text; otherwise the first
                // partial candidate is echoed live in the query box.
                if(sr == null || sr.isEmpty())
                {
                    queryTextView.setText(R.string.askzia_listening_text);
                }

                else
                {
                    queryTextView.setText(sr.get(0));
                }
            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        };

        // Availability is checked only after the recognizer was created. When recognition is
        // unavailable, the new instance is destroyed, the action bar returns and a short Snackbar
        // is anchored to it.
        if(SpeechRecognizer.isRecognitionAvailable(getActivity())) {

            speechRecognizer.setRecognitionListener(listener);
            speechRecognizer.startListening(intent);

        }

        else
        {
            speechRecognizer.destroy();
            hideVoiceListeningLayout();
            Snackbar.make(actionLayout, R.string.askzia_speech_recognition_not_avail_msg, Snackbar.LENGTH_SHORT).show();
        }

    }



    /**
     * Sends suggested query request and populates the horizontal suggestion list
     */
    private void sendSuggestedQueryRequest() {
        APIUtil.sendSuggestedQueryRequest(AskZiaSDK.getSelectedWorkSpace().getWsID(), new SuggestionCallBack() {
            @Override
            public void onSuggestedQuerySuccess(List<Suggestion> suggestionList) {

                // The reply can arrive after the fragment is detached, so views are touched only
                // while it is added. Null or empty lists leave the current chips as they are.
                if (isAdded() && suggestionList != null && !suggestionList.isEmpty()) {
                    addSuggestedQueryLayout(suggestionList);
                }
            }

            @Override
            public void onRecentSearchSuccess(List<Suggestion> recentSearchList) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Adds array of suggested query layout
     *
     * @param suggestionList
     */
    private void addSuggestedQueryLayout(final List<Suggestion> suggestionList) {

        // Shows the strip, hides the shimmer placeholder, removes old chips and scrolls back to
        // the start, so each call fully replaces what was shown before.
        horizontalScrollView.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.GONE);

        horizontalScrollContainer.removeAllViews();
        horizontalScrollView.smoothScrollTo(0, 0);
        for (final Suggestion suggestion : suggestionList) {
            // With a null root, the attachToRoot flag is ignored and inflate returns the item view
            // itself, which is added to the container below.
            View cardView = LayoutInflater.from(getContext()).inflate(R.layout.suggestion_item, null, true);
            ZOSTextView textView = cardView.findViewById(R.id.text_view);
            textView.setText(suggestion.getSuggestedQuery());

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When online, the strip is cleared and the shimmer shown until getJSON
                    // delivers the next suggestions. The query is sent either way, and
                    // loadQueryJSFunction reports the offline case.
                    if(NetworkUtil.isInternetAvailable(getContext()))
                    {
                        horizontalScrollContainer.removeAllViews();
                        horizontalScrollView.setVisibility(View.GONE);
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                    }

                    loadQueryJSFunction(suggestion.getQueryJSONForStatements());
                }
            });

            horizontalScrollContainer.addView(cardView);
        }
    }



    private void overrideJSFunctions(WebView webView)
    {

        // Each loadUrl with a "javascript:" URL runs in the current page. This first call asks the
        // page's lazy loader for ZDBCreateViewAPI.js.
        webView.loadUrl("javascript:ZDBLazyLoadUtil.loadJsAlone(['zdbjs/uicontainer/ZDBCreateViewAPI.js'] );");

        // Replaces the page's saveChart. It finds the chart holder of the clicked element, or of
        // the menu's source element when called from a menu, and stores it in chartToSave. It then
        // passes the chart's query text to window.Mobile.save.
        String saveChartJS = "javascript:ZDBClientUI.selectedTab.view.saveChart = function(el, event, fromMenu) {" +
                "const target = fromMenu ? $(event.target).closest('ul').srcEl : el; " +
                "const tab = target.closest('.zrsZiaChartPlaceHolder').querySelector('.zrsziaChartHolder');" +
                "ZDBClientUI.selectedTab.view.chartToSave = tab;" +
                "window.Mobile.save(ZDBUtil.getParentWithAttributeValue(tab,'elname','chartPlaceHolder').querySelector('.zrsziaChartInterpQuery p').innerText);}";


        // Like the save override, but it also sends two flags to window.Mobile.dashBoards: whether
        // the view is already saved (objId above 0) and whether it is a widget.
        String addToDBJS = "javascript:ZDBClientUI.selectedTab.view.addToDashboard = function(el, event, fromMenu) {" +
                "const target = fromMenu ? $(event.target).closest('ul').srcEl : el; " +
                "const tab = target.closest('.zrsZiaChartPlaceHolder').querySelector('.zrsziaChartHolder');" +
                "ZDBClientUI.selectedTab.view.chartToSave = tab; " +
                "const isSavedView = tab.view.objId > 0;" +
                "const isWidget = tab.view.typeValue === ZDBClientViewAPI.TYPE_WIDGET;" +
                "window.Mobile.dashBoards(ZDBUtil.getParentWithAttributeValue(tab,'elname','chartPlaceHolder').querySelector('.zrsziaChartInterpQuery p').innerText, isSavedView, isWidget);}";

        // On a save reply, records the new objId and displayName on the tab, refreshes its toolbar
        // and passes a localized success message to the bridge. The name is HTML-encoded by the
        // page's escape helper.
        String successHandler = "javascript: ZDBClientUI.selectedTab.view.handleSaveSuccess = function(response, requestOptions){ "
                + "const json = JSON.parse(response.responseText); const { tab } = requestOptions.ORIGREQOPTIONS; tab.view.objId = json.objId; tab.view.displayName = json.displayName; this.updateToolbar(tab); window.Mobile.handleSaveSuccess(ZDBI18NMap.f(\"zrpt.common.toolbar.successmsg.js.saveSuccess\",ZDBEscapeUtil.encodeForHtml(json.displayName)));}";

        // Both failure overrides pass only the trimmed STATUS_MESSAGE taken from the response text
        // to the bridge.
        String failureHandler = "javascript: ZRSZiaModuleDOMInterface.handleSaveFailure = function(response){window.Mobile.handleSaveFailure(AjaxUtils.extractFromResponse(response.responseText, 'STATUS_MESSAGE').trim());}";

        String addToDBSuccess = "javascript: ZDBClientUI.selectedTab.view.handleAddToDashboardSuccess = function(response, requestOptions){" +
                         "const json = JSON.parse(response.responseText); const { tab } = requestOptions.ORIGREQOPTIONS; " +
                         "       this.updateToolbar(tab); " +
                         "    window.Mobile.handleAddToDashBoardSuccess(ZDBI18NMap.f(\"zrpt.common.toolbar.successmsg.js.saveSuccess\",ZDBEscapeUtil.encodeForHtml(json.dashBoardName)));}";

        String addToDBFailure = "javascript: ZRSZiaModuleDOMInterface.handleAddToDashboardFailure = function(response){window.Mobile.handleAddToDashBoardFailure(AjaxUtils.extractFromResponse(response.responseText, 'STATUS_MESSAGE').trim());}";

        // Called from saveChart with the user's name, description and folder. It applies them to
        // the chart stored in chartToSave, then saves with the given makeDashboardSaveCall flag.
        String saveHandler = "javascript:ZRSZiaModuleDOMInterface.handleSaveChart = function(name, desc, folderid, saveDashBoard ){ " +
                "               var tab = ZDBClientUI.selectedTab.view.chartToSave; " +
                "               tab.view.newName = name; " +
                "               tab.view.newDesc = desc; " +
                "               tab.view.folderId = folderid; " +
                "               temp = { " +
                "                       tab : tab, " +
                "                       makeDashboardSaveCall : saveDashBoard " +
                "       };" +
                "                tab.view.save(temp); " +
                "           }";

        // Called from addToDashBoard. It sets dashboardId on the stored chart before asking the
        // page to add it.
        String addToDBHandler = "javascript:ZRSZiaModuleDOMInterface.handleAddToDashboard = function(id){" +
                "                var tab = ZDBClientUI.selectedTab.view.chartToSave; " +
                "               tab.view.dashboardId = id; " +
                "               tab.view.addToDashboard({tab : tab});" +
                "            }";

        // Reads the clicked entry's inputIndex, which is 1-based: an inputIndex of 3 selects
        // history[2]. It restores that request's query details and opens the native query dialog
        // with its input text.
        String convHistoryReq = "javascript:ZDBClientUI.selectedTab.view.sendConvHistoryReq = function(element) { const selectedIndex = $(element).closest('li').getAttribute('inputIndex');" +
                "        const selectedRequest = this.conversation.history[selectedIndex - 1];" +
                "        const searchBoxObj = this.autosuggester.renderer.searchBox;" +
                "        this.conversation.previousQueryDetails = selectedRequest.request.qd;" +
                "console.log(ZDBClientUI.selectedTab.view.conversation.history);" +
                "Mobile.setQueryBox(selectedRequest.input);}";

        // These assignments live only in the current page, so a reload drops them. chartToSave,
        // set by the first two overrides, is what handleSaveChart and handleAddToDashboard read
        // later.
        webView.loadUrl(saveChartJS);
        webView.loadUrl(addToDBJS);
        webView.loadUrl(successHandler);
        webView.loadUrl(failureHandler);
        webView.loadUrl(addToDBSuccess);
        webView.loadUrl(addToDBFailure);
        webView.loadUrl(saveHandler);
        webView.loadUrl(addToDBHandler);
        webView.loadUrl(convHistoryReq);

    }


    /**
     * Loads the query in Ask Zia Web View
     * @param request
     */
    public void loadQueryJSFunction(JSONObject request) {

        if(NetworkUtil.isInternetAvailable(getContext()))
        {
            // request.toString() produces JSON text, which is placed directly in the script as the
            // object argument to sendGraphGenerateRequest.
            webView.loadUrl("javascript:ZDBClientUI.selectedTab.view.sendGraphGenerateRequest(" + request.toString() + ")");
        }

        else
        {
            NetworkUtil.showNoNetworkMsg(actionLayout);
        }

        // The overrides are injected again after every query, online or not.
        overrideJSFunctions(webView);
    }

    public void saveChart(String name, SDKObject folder, String description)
    {
        try {

            if(description == null)
            {
                // A null description is sent as an empty string. The folder id goes in single
                // quotes, and the final false sets makeDashboardSaveCall.
                description = "";
            }
            // Name and description are quoted as JS string literals so user text cannot break out of the call
            webView.loadUrl("javascript:ZRSZiaModuleDOMInterface.handleSaveChart(" + JSONObject.quote(name) + "," + JSONObject.quote(description) + ",'" + folder.getId() + "',false)");

        } catch (Exception e)
        {
            //Error in save Chart JS function
        }
    }

    public void addToDashBoard(DashBoard dashBoard)
    {
        // For a tabbed dashboard the chart goes to the selected tab's id; otherwise it uses the
        // dashboard's own id.
        final String dbID = dashBoard.isTabbedDashBoard() ? dashBoard.getSelectedTabDasBoard().getId() : dashBoard.getId();

        // The script call is posted to the UI thread, so this method depends on getActivity()
        // being non-null when called.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    webView.loadUrl("javascript:console.log(ZRSZiaModuleDOMInterface.handleAddToDashboard);ZRSZiaModuleDOMInterface.handleAddToDashboard('" + dbID +"')");
                } catch (Exception e)
                {
                    //Error in add to dashboard JS function
                }
            }
        });
    }


    @Override
    public void onQueryClickListener(JSONObject queryJSON) {

    }

    /**
     * Forwards the folder only when a "save_chart" dialog is attached to getChildFragmentManager();
     * otherwise the selection is dropped.
     */
    public void onFolderSelected(SDKObject selectedFolder)
    {

        // Uses the same "save_chart" tag under which the bridge shows its dialog in the child
        // fragment manager.
        ChartActionDialog fragment = (ChartActionDialog)getChildFragmentManager().findFragmentByTag("save_chart");
        if((fragment != null) && (fragment.isAdded()))
        {
            fragment.onFolderSelected(selectedFolder);
        }
    }

    public class WebAppInterface
    {

        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }
        /** Opens the suggestion dialog with the given query from the web page */
        @JavascriptInterface
        public void setQueryBox(String query) {

            // The text goes under the "query" key, and the dialog uses the same "test" tag as the
            // keyboard button.
            Bundle bundle = new Bundle();
            bundle.putString("query", query);
            SuggestionDialogFragment fragment = SuggestionDialogFragment.newInstance();
            fragment.setArguments(bundle);
            fragment.show(getFragmentManager(), "test");

        }

        @JavascriptInterface
        public void sendConvHistoryReq(JSONObject request)
        {
            setQueryBox(request.toString());
        }


        @JavascriptInterface
        public void getJSON(String json)
        {
            try {

                // Expects a shape like {"reports":[{"qs":{"querysuggestion":[...]}}]} and reads
                // only the first report. Missing "reports" or "qs" does nothing. A "qs" without
                // "querysuggestion", or malformed text, ends in the JSONException catch and no
                // chips.
                JSONObject response = new JSONObject(json);

                if(response.has("reports"))
                {
                    JSONArray reports = response.getJSONArray("reports");



                    if(reports.length() >= 1)
                    {
                        JSONObject report = reports.getJSONObject(0);
                        if(report.has("qs"))
                        {
                            final JSONArray suggestionArray = report.getJSONObject("qs").getJSONArray("querysuggestion");
                            // Checked before posting because the bridge call can come after
                            // detach. Chips are built on the UI thread because this method runs on
                            // the bridge's thread.
                            if(getActivity() != null && isAdded())
                            {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addSuggestedQueryLayout(APIUtil.parseSuggestedQuery(suggestionArray));
                                    }
                                });
                            }
                        }
                    }
                }

            } catch (JSONException jsonException)
            {
                //Error in parsing JSON
            }
        }



        @JavascriptInterface
        public void save(String name)
        {

            // Saving needs at least one folder. With none, a long Snackbar on the WebView replaces
            // the dialog.
            if(AskZiaSDK.getFolderListSynchronously() == null || AskZiaSDK.getFolderListSynchronously().isEmpty())
            {
                Snackbar.make(webView, R.string.askzia_no_folder_error_msg, Snackbar.LENGTH_LONG).show();
            }

            else {
                final ChartActionDialog chartActionDialog = new ChartActionDialog();
                Bundle args = new Bundle();
                args.putString("chartname", name);
                // A new chart is saved as "savechart", with both flags false regardless of the
                // page's state.
                args.putString("action", "savechart");
                args.putBoolean("isviewsaved", false);
                args.putBoolean("iswidget", false);
                chartActionDialog.setArguments(args);

                chartActionDialog.show(getChildFragmentManager(), "save_chart");
            }

        }

        @JavascriptInterface
        public void dashBoards(String name, boolean isViewSaved, boolean isWidget)
        {

            // Adding needs at least one dashboard. With none, a long Snackbar replaces the dialog.
            if(AskZiaSDK.getDashboardListSynchronously() == null || AskZiaSDK.getDashboardListSynchronously().isEmpty())
            {
                Snackbar.make(webView, R.string.askzia_no_dashbord_error_msg, Snackbar.LENGTH_LONG).show();
            }

            else
            {
                final ChartActionDialog chartActionDialog = new ChartActionDialog();
                Bundle args = new Bundle();
                args.putString("chartname", name);
                // Uses the same "save_chart" tag as save, so the shared success and failure
                // handlers below reach whichever dialog is open.
                args.putString("action", "add_to_dashboard");
                args.putBoolean("isviewsaved", isViewSaved);
                args.putBoolean("iswidget", isWidget);
                chartActionDialog.setArguments(args);

                chartActionDialog.show(getChildFragmentManager(), "save_chart");
            }
        }

        @JavascriptInterface
        public void handleSaveSuccess(String message)
        {
            // Each of these four handlers forwards the page's reply only while the tagged dialog
            // is still attached. If the user dismissed it, the message is dropped.
            ChartActionDialog fragment = (ChartActionDialog)getChildFragmentManager().findFragmentByTag("save_chart");
            if((fragment != null) && (fragment.isAdded()))
            {
                fragment.onSaveSuccess(message);
            }
        }

        @JavascriptInterface
        public void handleAddToDashBoardSuccess(String message)
        {
            ChartActionDialog fragment = (ChartActionDialog)getChildFragmentManager().findFragmentByTag("save_chart");
            if((fragment != null) && (fragment.isAdded()))
            {
                fragment.onAddToDashBoardSuccess(message);
            }
        }

        @JavascriptInterface
        public void handleSaveFailure(String message)
        {
            ChartActionDialog fragment = (ChartActionDialog)getChildFragmentManager().findFragmentByTag("save_chart");
            if((fragment != null) && (fragment.isAdded()))
            {
                fragment.onSaveFailure(message);
            }
        }

        @JavascriptInterface
        public void handleAddToDashBoardFailure(String message)
        {
            ChartActionDialog fragment = (ChartActionDialog)getChildFragmentManager().findFragmentByTag("save_chart");
            if((fragment != null) && (fragment.isAdded()))
            {
                fragment.onAddToDashBoardFailure(message);
            }
        }
    }

    /**
     * Runs after each page finish. It waits one second off the UI thread, then injects the
     * JavaScript overrides on the UI thread in onPostExecute.
     */
    private class TimeoutOperation extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {

            try {
                // An interrupt only ends the wait early; the injection in onPostExecute still
                // runs.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            overrideJSFunctions(webView);
        }
    }


}
