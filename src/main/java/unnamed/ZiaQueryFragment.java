/*
 * Chat-style query screen: it inflates the layout, wires the list and voice controls, and opens
 * the conversation with an initial request. sendQuery records each query as a ConversationEntry in
 * the static AskZiaState2.entries map under a running index, shows the new row, and hands an
 * askZiaResponse request for the workspace to the token provider. Voice input builds a speech
 * intent, recreates the SpeechRecognizer and swaps the action and listening layouts;
 * stopVoiceInput and onDestroyView release the recognizer. showFollowUpQueries fills a horizontal
 * list from a JSON array.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.ask.zia.analytics.view.RippleBackground;
import com.zoho.ask.zia.analytics.view.ZOSImageView;
import com.zoho.ask.zia.analytics.view.ZOSTextView;
import com.zoho.zadashboards.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ZiaQueryFragment extends Fragment implements JsonCallback {

    public String workspaceId;
    public VoiceRecognitionListener speechListener;
    public SpeechRecognizer speechRecognizer;
    // UI elements
    public ZOSTextView queryBox;
    public ZOSImageView mikeButton;
    public ImageView dummyMike;
    public ZOSImageView keyboardButton;
    public RecyclerView recyclerView;
    public RecyclerView followUpRecycler;
    public FrameLayout searchBarLayout;
    public LinearLayout actionLayout;
    public LinearLayout voiceListenerLayout;
    public RippleBackground rippleBackground;

    // state
    public ChatAdapter adapter;
    /**
     * Starts at the shared map's current size, so if its keys run from 0 to size-1, new entries
     * from this fragment go after them instead of replacing them.
     */
    public int conversationIndex = AskZiaState2.entries.size();
    public final AskZiaState2 conversationStore = new AskZiaState2();
    public ImageView cancelListening;

    @Override
    public final void onResult(final JSONObject jsonObject) {
         
    }
        
    /**
     * Stops and destroys the recognizer and restores the action bar; 8 is View.GONE and 0 is
     * View.VISIBLE. It needs a prior startVoiceInput, since speechRecognizer is null until then
     * and the call would throw.
     */
    public static void stopVoiceInput(ZiaQueryFragment fragment) {
        fragment.speechRecognizer.stopListening();
        fragment.speechRecognizer.destroy();
        fragment.voiceListenerLayout.setVisibility(8);
        fragment.actionLayout.setVisibility(0);

    }


    /**
     * Returns one StringBundle per column whose type is xaxis, yaxis, filter, summarize or
     * groupby. Other types are skipped, including a missing type, which is read as an empty
     * string. A missing axiscolumns array makes optJSONArray return null, so length() throws
     * NullPointerException.
     */
    public static ArrayList parseAxisColumns(JSONObject json) {
        ArrayList<StringBundle> axisColumns = new ArrayList<>();
        JSONArray columns = json.optJSONArray("axiscolumns");

        for (int i = 0; i < columns.length(); i++) {
            try {
                JSONObject axisObj = columns.getJSONObject(i);
                StringBundle axisModel = new StringBundle();

                String type = axisObj.optString("type");

                switch (type) {
                    case "xaxis":
                        axisModel.axisType = (axisObj.optString("X-Axis"));
                        break;
                    case "yaxis":
                        axisModel.axisType = (axisObj.optString("Y-Axis"));
                        break;
                    case "filter":
                        axisModel.axisType = (axisObj.optString("Filter"));
                        break;
                    case "summarize":
                        axisModel.axisType = (axisObj.optString("Summarize"));
                        break;
                    case "groupby":
                        axisModel.axisType = (axisObj.optString("GroupBy"));
                        break;
                    default:
                        // Inside a switch in a loop, continue moves on to the next column and
                        // skips the add.
                        continue;
                }

                axisModel.columnName = (axisObj.optString("columnname"));
                axisModel.operation = (axisObj.optString("operation"));
                // axisType is set again here to the raw type string, replacing the value chosen in
                // the switch, so a yaxis column ends with axisType "yaxis".
                axisModel.axisType = (axisObj.optString("type"));
                axisObj.optString("sort");
                axisModel.tableName = axisObj.optString("tablename");
                axisColumns.add(axisModel);
            } catch (JSONException e) {
                ErrorHandler2.logException(e);
                return null;
            }
        }
        return axisColumns;
    }

    /**
     * Rewrites the first p element's style to zero margin and line height 1, then replaces every
     * "<p" and "</p>" in the serialized text with span tags. The result is the full outerHtml,
     * including the html, head and body wrapper Jsoup adds. With no p element, first() returns
     * null and removeAttr throws.
     */
    public static String convertParagraphToSpan(String html) {
        Document document = Jsoup.parse(html);

        Element paragraph = document.select("p").first();
        paragraph.removeAttr("style");
        paragraph.attr("style", "line-height: 1;margin: 0");

        String modifiedHtml = document.outerHtml()
                .replace("<p", "<span")
                .replace("</p>", "</span>");
        return modifiedHtml;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.fragment_ask_zia_recycler_view, container, false);
        // getArguments must be non-null with a workspaceid entry; this id goes into every request
        // URL.
        this.workspaceId = getArguments().getString("workspaceid");
        this.queryBox = view.findViewById(R.id.edit_query_box);
        this.mikeButton = view.findViewById(R.id.mike);
        this.dummyMike = view.findViewById(R.id.dummy_mike);
        this.keyboardButton = view.findViewById(R.id.keyboard);
        LinearLayout linearLayout = view.findViewById(R.id.suggested_query_container);
        HorizontalScrollView horizontalScrollView = view.findViewById(R.id.horizontal_scroll_view);
        // The suggested-query scroller starts hidden, since 8 is View.GONE.
        horizontalScrollView.setVisibility(8);

        LinearLayout progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        ImageView imageView = view.findViewById(R.id.loading_image);
        this.searchBarLayout = view.findViewById(R.id.search_bar_layout);

        ShimmerFrameLayout shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);

        FrameLayout frameLayout = view.findViewById(R.id.suggested_query_layout);

        this.rippleBackground = view.findViewById(R.id.imagebg);
        this.rippleBackground.setRippleColor(Color.parseColor("#33F57B7B"));
        this.actionLayout = view.findViewById(R.id.action_layout);
        this.cancelListening = view.findViewById(R.id.cancel_listening);
        this.actionLayout.setVisibility(0);
        this.voiceListenerLayout = view.findViewById(R.id.voice_listener_layout);
        this.voiceListenerLayout.setVisibility(8);

        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.followUpRecycler = view.findViewById(R.id.follow_up_query);

        androidx.recyclerview.widget.LinearLayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this.getContext());
        // Stacking from the end keeps the chat anchored to the bottom; orientation 1 is vertical.
        layoutManager.setStackFromEnd(true);
        layoutManager.setOrientation(1);
        this.recyclerView.setLayoutManager(layoutManager);

        ChatAdapter chatAdapter = new ChatAdapter(1);
        chatAdapter.data = this.getContext();
        // Here the adapter's data is the Context; in the follow-up list it is a list of queries.
        chatAdapter.callback = new q83(this, 26);

        this.adapter = chatAdapter;
        this.recyclerView.setAdapter(this.adapter);
        this.searchBarLayout.setVisibility(0);
        // The adapter must be set first, because sendQuery notifies it of the inserted row and
        // scrolls the list.
        this.sendQuery(ComposeUtils.buildSuggestionParams("initConv", null, null, Boolean.TRUE, null, Boolean.FALSE));
        
        EmptySerializers.getServerUrl();

        HashMap conversations = AskZiaState2.entries;


        GradientDrawable gradientDrawable = (GradientDrawable) this.mikeButton.getBackground();
        
        // The handlers are the private methods below; the real and the dummy mike both start voice
        // input.
        this.keyboardButton.setOnClickListener(this::onKeyboardClick);

        this.mikeButton.setOnClickListener(this::onMikeClick);

        this.cancelListening.setOnClickListener(this::onCancelListeningClick);

        this.dummyMike.setOnClickListener(this::onDummyMikeClick);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroyView() {
        // speechRecognizer is null until voice input has been started, hence the check.
        if (this.speechRecognizer != null) {
            this.speechRecognizer.destroy();
        }
        super.onDestroyView();
    }

    public final void sendQuery(JSONObject source) {
        ConversationEntry persistedState = new ConversationEntry();
        try {
            // If source has no string "eq", the exception is swallowed and query keeps its
            // default; the entry is still added.
            persistedState.query = source.getString("eq");
        } catch (JSONException ignored) {
        }

        conversationStore.getClass();
        // The entry is stored and the row inserted before the request is sent, so the query shows
        // at once; the adapter is told the new row sits at size-1.
        AskZiaState2.entries.put(conversationIndex, persistedState);
        conversationIndex++;
        adapter.notifyItemInserted(AskZiaState2.entries.size() - 1);

        this.recyclerView.setVisibility(0);
        RecyclerView recycler = this.recyclerView;
        adapter.getClass();
        recycler.smoothScrollToPosition(AskZiaState2.entries.size() - 1);
        // The whole JSON is URL-encoded as NLPTEXT, with the server URL and workspace id in front;
        // for example, {"eq":"sales"} becomes %7B%22eq%22%3A%22sales%22%7D.
        String URL = EmptySerializers.getServerUrl() + "/analyticsapi/workspace/" + workspaceId + "/askZiaResponse?NLPTEXT=" + URLEncoder.encode(source.toString());

        // The response callback receives this fragment and the same entry object just stored in
        // the map.
        VolleyStringRequester request = new VolleyStringRequester(URL, new TaggedHolder2(16, (ZiaQueryFragment) this, persistedState), "");
        // Without SDK initialization nothing is sent: the entry stays in the list and only an
        // error is logged.
        if (EmptySerializers.initialized) {
            EmptySerializers.tokenProvider.getTokenWithCallback(EmptySerializers.appContext, request);
        } else {
            ErrorHandler2.logError("The SDK has not been initialized, make sure to call ZohoOneSearchSDK.initialize() first.");
        }

    }


    /**
     * Switches to the listening layout before checking availability, and switches back with a
     * snackbar when recognition is unavailable.
     */
    public final void startVoiceInput() {
        this.followUpRecycler.setVisibility(8);
        this.voiceListenerLayout.setVisibility(0);
        this.actionLayout.setVisibility(8);
        Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        // Ten seconds of silence (10000 ms) mark the input complete; partial results are
        // requested, and the language follows the device locale.
        speechIntent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", Long.valueOf(10000L));
        speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        speechIntent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        speechIntent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault().toLanguageTag());
        speechIntent.putExtra("android.speech.extra.PROMPT", "speech");
        // The previous recognizer is destroyed before a new one is made, so only one is alive at a
        // time.
        if (this.speechRecognizer != null) {
            this.speechRecognizer.destroy();
        }
        this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.getContext());
        this.speechListener = new VoiceRecognitionListener(this, speechIntent);
        Activity activity = this.getActivity();
        boolean recognitionAvailable = SpeechRecognizer.isRecognitionAvailable(activity);
        if (recognitionAvailable) {
            this.speechRecognizer.setRecognitionListener(this.speechListener);
            this.speechRecognizer.startListening(speechIntent);
        } else {
            this.speechRecognizer.destroy();
            this.voiceListenerLayout.setVisibility(8);
            this.actionLayout.setVisibility(0);
            ZiaSnackbar.make((View) this.actionLayout, R.string.askzia_speech_recognition_not_avail_msg, -1).show();
        }
    }

    /**
     * An empty array changes nothing, leaving any earlier follow-up list and its visibility as
     * they were. Otherwise each element becomes a SuggestedQuery with its query text and HTML. A
     * non-object element throws JSONException after the list has already been made visible.
     */
    public final void showFollowUpQueries(JSONArray array) throws JSONException {
        if (array.length() > 0) {
            this.followUpRecycler.setVisibility(0);
            int length = array.length();
            ArrayList followUpQuery = new ArrayList(length);


            for (int i = 0; i < array.length(); ++i) {
                JSONObject tempJsonObject = array.getJSONObject(i);

                SuggestedQuery suggestedQuery = new SuggestedQuery();

                suggestedQuery.query = tempJsonObject.optString("query");
                suggestedQuery.queryHtml = tempJsonObject.optString("queryhtml");
                followUpQuery.add(suggestedQuery);
            }

            Context context = this.getContext();
            androidx.recyclerview.widget.LinearLayoutManager followUpLayoutManager = new LinearLayoutManager(context);
            // Orientation 0 lays the follow-ups out horizontally.
            followUpLayoutManager.setOrientation(0);
            this.followUpRecycler.setLayoutManager(followUpLayoutManager);
            ChatAdapter followUpAdapter = new ChatAdapter(4);
            ArrayList chatAdapterList = new ArrayList();
            followUpAdapter.data = followUpQuery;
            // A fresh adapter replaces the previous one on every non-empty call.
            followUpAdapter.callback = new MultiTypeWrapper(this, 26);
            this.followUpRecycler.setAdapter(followUpAdapter);
        }
    }


    /**
     * Brings back the search bar and the mike and hides the keyboard button.
     */
    private void onKeyboardClick(View view) {
        this.searchBarLayout.setVisibility(0);
        this.mikeButton.setVisibility(0);
        this.keyboardButton.setVisibility(8);
    }


    private void onMikeClick(View view) {
        this.startVoiceInput();
    }


    private void onCancelListeningClick(View view) {
        stopVoiceInput(this);
    }


    private void onDummyMikeClick(View view) {
        this.startVoiceInput();
    }


}
