/*
 * Binds the chat history held in ChatObjectRepo to a RecyclerView, with one row per stored
 * ChatObject. getItemViewType turns each object's chart type into its ordinal. onCreateViewHolder
 * maps that ordinal back to one of five holder kinds and layouts, and onBindViewHolder fetches the
 * same object by position and fills the holder. Taps and long presses go to the
 * OptionsOnClickListener given at construction, sometimes after the row is recorded in
 * ChatObjectRepo as the selected position. Help-search rows load their content over the network
 * while binding and turn into plain chat rows when no usable result comes back.
 */
package com.zoho.ask.zia.analytics.askzia;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.ChatObjectRepo;
import com.zoho.ask.zia.analytics.HelpCommandAdapter;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.model.ChatObject;
import com.zoho.ask.zia.analytics.model.WebsiteResult;
import com.zoho.ask.zia.analytics.network.GZippedHttpRequestHandler;
import com.zoho.ask.zia.analytics.network.NetworkRequestCallBack;
import com.zoho.ask.zia.analytics.network.NetworkRequestError;
import com.zoho.ask.zia.analytics.util.ColorUtil;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set in onCreateViewHolder to an attribute resource id, not to a resolved color value.
     */
    int lineAndTextColor;

    /**
     * JSON field names read from the first entry of a help-search response's results array to fill
     * a WebsiteResult.
     */
    public static final class WebsiteResultKeys {
        public static final String PATH = "url";
        public static final String SERVICE_NAME = "service_name";
        public static final String SUMMARY = "summary";
        public static final String TITLE = "title";
    }

    /**
     * Receives the user actions from every row kind: query edits, follow-up queries, more-results
     * requests, the options menu and chart expansion.
     */
    private OptionsOnClickListener optionsOnClickListener;
    /**
     * Starts as the constructor's context but is replaced by the RecyclerView's context in each
     * onCreateViewHolder call. It is later used to open help-page links, resolve theme colors and
     * build nested layout managers.
     */
    private Context context;

    public ChatViewAdapter(Context context, OptionsOnClickListener optionsOnClickListener) {
        this.optionsOnClickListener = optionsOnClickListener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = parent.getContext();
        lineAndTextColor = R.attr.askziasdk_textColor_in_primary_color;

        // Each branch matches an ordinal produced by getItemViewType. Chart, Summary, Pivot and
        // Insights share one answer layout and ChartHolder, so they differ only in how
        // onBindViewHolder fills it.
        if (viewType == ChatObject.ChartType.HelpSearch.ordinal()) {
            View itemView = inflater.inflate(R.layout.help_page_layout, null);
            holder = new HelpPageHolder(itemView);

        } else if (viewType == ChatObject.ChartType.Widget.ordinal()) {
            View itemView = inflater.inflate(R.layout.zia_answer_widget_layout, null);
            holder = new ZiaWidgetHolder(itemView);

        } else if (viewType == ChatObject.ChartType.Chart.ordinal()) {
            View itemView = inflater.inflate(R.layout.zia_answer_layout, null);
            holder = new ChartHolder(itemView);

        } else if (viewType == ChatObject.ChartType.Summary.ordinal()) {
            View itemView = inflater.inflate(R.layout.zia_answer_layout, null);
            holder = new ChartHolder(itemView);

        } else if (viewType == ChatObject.ChartType.Pivot.ordinal()) {
            View itemView = inflater.inflate(R.layout.zia_answer_layout, null);
            holder = new ChartHolder(itemView);

        } else if (viewType == ChatObject.ChartType.HelpCommand.ordinal()) {
            View itemView = inflater.inflate(R.layout.zia_answer_help, null);
            holder = new ZiaHelpAnswerHolder(itemView);

        } else if (viewType == ChatObject.ChartType.Insights.ordinal()) {
            View itemView = inflater.inflate(R.layout.zia_answer_layout, null);
            holder = new ChartHolder(itemView);
        } else {
            // Any other ordinal gets the plain chat row. This includes unKnown, which is used for
            // a null chart type and for a failed help search.
            View itemView = inflater.inflate(R.layout.chat_item, null);
            holder = new ChatHolder(itemView);
        }

        return holder;
    }

    /**
     * Branches on the holder's class, not on the view type. Each branch also re-installs listeners
     * that capture this call's position and chatObject, so they act on the row as it was bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChatObject chatObject = ChatObjectRepo.getchatObject(position);

        if (holder instanceof ChatHolder) {

            ChatHolder chatHolder = (ChatHolder) holder;

            // getQueryText is called without a null check, so plain chat rows need a non-null
            // query. An empty query hides the query line.
            if (!chatObject.getQueryText().isEmpty()) {
                chatHolder.queryTextView.setVisibility(View.VISIBLE);
                chatHolder.queryTextView.setText(chatObject.getQueryText());
            } else {
                chatHolder.queryTextView.setVisibility(View.GONE);
            }

            // There are three states. Chit-chat answers show their HTML at once. Until the server
            // status is set, the spinner shows. After that, the answer view is shown with the HTML
            // response as its text.
            if (chatObject.isChitChat()) {
                chatHolder.progressLayout.setVisibility(View.GONE);
                chatHolder.answerTextView.setVisibility(View.VISIBLE);
                chatHolder.answerTextView.setText(HtmlCompat.fromHtml(chatObject.getHtmlResp(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else if (!chatObject.isServerStatus()) {
                chatHolder.progressLayout.setVisibility(View.VISIBLE);
                chatHolder.answerTextView.setVisibility(View.GONE);

                //to rotate the image
                Animation rotation = AnimationUtils.loadAnimation(chatHolder.progressLayout.getContext(), R.anim.searchsdk_rotation);
                chatHolder.loadingImage.startAnimation(rotation);
            } else {
                chatHolder.progressLayout.setVisibility(View.GONE);
                chatHolder.answerTextView.setVisibility(View.VISIBLE);
                // A null HTML response after the server status is set shows as empty text instead
                // of reaching fromHtml.
                chatHolder.answerTextView.setText(chatObject.getHtmlResp() != null ? HtmlCompat.fromHtml(chatObject.getHtmlResp(), HtmlCompat.FROM_HTML_MODE_LEGACY) : "");
            }

            // Tapping the query hands its text back to the listener for editing; every row kind
            // installs this same handler.
            chatHolder.queryTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    optionsOnClickListener.editQuery(chatObject.getQueryText());
                }
            });
        } else  if (holder instanceof HelpPageHolder) {

            HelpPageHolder helpPageHolder = (HelpPageHolder) holder;

            helpPageHolder.queryTextView.setText(chatObject.getQueryText());

            // The whole row stays invisible while the help search is in flight, so no empty card
            // is shown before a result arrives.
            helpPageHolder.itemView.setVisibility(View.INVISIBLE);

            // A new request is sent on every bind of a help row, including rebinds after
            // scrolling.
            GZippedHttpRequestHandler httpRequestHandler = new GZippedHttpRequestHandler();

            httpRequestHandler.sendHTTPRequest(chatObject.getHelpSearchURL(), "", new NetworkRequestCallBack() {
                @Override
                public void onSuccess(String data) {
                    // By the time the response arrives, the holder may have been recycled for
                    // another row. Comparing its adapter position with the bound position drops
                    // replies meant for an earlier binding.
                    if (helpPageHolder.getAdapterPosition() != position) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Only the first result is shown. A missing results key goes to the else
                        // branch. An empty results array makes getJSONObject(0) throw, and the
                        // catch below handles that the same way.
                        if(jsonObject.has("results")) {
                            helpPageHolder.itemView.setVisibility(View.VISIBLE);
                            JSONObject result = jsonObject.getJSONArray("results").getJSONObject(0);
                            final WebsiteResult websiteResult = new WebsiteResult();
                            websiteResult.setUrl(result.optString(WebsiteResultKeys.PATH));
                            websiteResult.setResultServiceName(result.optString(WebsiteResultKeys.SERVICE_NAME));
                            websiteResult.setSummary(result.optString(WebsiteResultKeys.SUMMARY));
                            websiteResult.setTitle(result.optString(WebsiteResultKeys.TITLE));

                            helpPageHolder.helpPageTitle.setText(websiteResult.getTitle());
                            helpPageHolder.helpPageURL.setText(websiteResult.getUrl());
                            // The summary is HTML and is shown as styled text. optString gives an
                            // empty string for a missing field, so fromHtml and setText always get
                            // non-null input.
                            helpPageHolder.helpPageSummary.setText(HtmlCompat.fromHtml(websiteResult.getSummary(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                            helpPageHolder.helpPageResultLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the result URL with ACTION_VIEW, so the system picks
                                    // the app that handles it.
                                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(websiteResult.getUrl()));
                                    context.startActivity(myIntent);
                                }
                            });

                            TypedValue typedValue = new TypedValue();
                            Resources.Theme theme = context.getTheme();
                            // Resolves the theme's clickable text color, following references.
                            // typedValue.data is then used directly as the text color, and through
                            // ColorUtil.saturatedColor as the button's background tint.
                            theme.resolveAttribute(R.attr.askziasdk_clickable_text_color, typedValue, true);
                            helpPageHolder.moreResults.setBackgroundTintList(ColorStateList.valueOf(ColorUtil.saturatedColor(typedValue.data)));
                            helpPageHolder.moreResults.setTextColor(typedValue.data);
                            helpPageHolder.moreResults.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    optionsOnClickListener.moreResults(chatObject.getQueryText());
                                }
                            });
                        }else {
                            helpPageHolder.itemView.setVisibility(View.INVISIBLE);
                            // Marking the row unKnown and notifying makes RecyclerView call
                            // getItemViewType again. That now returns unKnown, so the row is
                            // rebuilt as a ChatHolder that shows the query and answer.
                            chatObject.setChartType(ChatObject.ChartType.unKnown);
                            notifyItemChanged(position);
                        }
                    } catch (JSONException e) {
                        helpPageHolder.itemView.setVisibility(View.INVISIBLE);
                        chatObject.setChartType(ChatObject.ChartType.unKnown);
                        notifyItemChanged(position);

                    }
                }

                @Override
                public void onFailure(NetworkRequestError error, String errorMsg) {

                }
            });

            helpPageHolder.queryTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    optionsOnClickListener.editQuery(chatObject.getQueryText());
                }
            });

        }else if(holder instanceof ZiaWidgetHolder) {
            ZiaWidgetHolder ziaWidgetHolder = (ZiaWidgetHolder)holder;

            ziaWidgetHolder.queryTextView.setText(chatObject.getQueryText());

            //container - having data and dynamic chart
            ziaWidgetHolder.container.setVisibility(View.GONE);
            // A non-empty simple HTML response starts the widget collapsed. Only the summary
            // shows, and the chart is built only when the summary is tapped.
            if(chatObject.getSimpleHTMLres() != null && !chatObject.getSimpleHTMLres().isEmpty()) {
                ziaWidgetHolder.simpleResponseLayout.setVisibility(View.VISIBLE);
                ziaWidgetHolder.simpleResponse.setText(HtmlCompat.fromHtml(chatObject.getSimpleHTMLres(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                // Expanding swaps the summary for the container and renders the chart again on
                // every tap.
                ziaWidgetHolder.simpleResponseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ziaWidgetHolder.container.setVisibility(View.VISIBLE);
                        ziaWidgetHolder.simpleResponseLayout.setVisibility(View.GONE);

                        if(chatObject.getInterpretedQuery() != null && !chatObject.getInterpretedQuery().isEmpty()){
                            ziaWidgetHolder.interpretedQuery.setText(HtmlCompat.fromHtml(chatObject.getInterpretedQuery(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                        }

                        // Cleared first because the holder is recycled; otherwise charts from
                        // earlier rows or earlier expansions would pile up in dataLayout.
                        ziaWidgetHolder.dataLayout.removeAllViews();
                        AskZiaSDK.getChartRenderer().renderChart(ziaWidgetHolder.dataLayout, chatObject.getChartsJSON());
                    }
                });

            }else{
                // render widget
                ziaWidgetHolder.container.setVisibility(View.VISIBLE);
                ziaWidgetHolder.simpleResponseLayout.setVisibility(View.GONE);
                // With no summary to go back to, the collapse control is hidden.
                ziaWidgetHolder.showLess.setVisibility(View.GONE);

                if(chatObject.getInterpretedQuery() != null && !chatObject.getInterpretedQuery().isEmpty()){
                    ziaWidgetHolder.interpretedQuery.setText(HtmlCompat.fromHtml(chatObject.getInterpretedQuery(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                }

                ziaWidgetHolder.dataLayout.removeAllViews();
                AskZiaSDK.getChartRenderer().renderChart(ziaWidgetHolder.dataLayout, chatObject.getChartsJSON());
            }

            // A long press records this row as selected in the repo, then asks the listener to
            // open the options for this object.
            ziaWidgetHolder.dataLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    //open options on long press
                    ChatObjectRepo.setSelectedPosition(position);
                    optionsOnClickListener.optionSelected("options", chatObject);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });

            // Collapses back to the summary. Tapping the summary again clears and re-renders the
            // chart.
            ziaWidgetHolder.showLess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ziaWidgetHolder.container.setVisibility(View.GONE);
                    ziaWidgetHolder.simpleResponseLayout.setVisibility(View.VISIBLE);
                }
            });

            ziaWidgetHolder.queryTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    optionsOnClickListener.editQuery(chatObject.getQueryText());
                }
            });

        }else  if (holder instanceof ChartHolder) {

            ChartHolder chartHolder = (ChartHolder) holder;

            chartHolder.queryTextView.setText(chatObject.getQueryText());
            // Reset on every bind, so a recycled holder that last showed the Insights progress
            // state starts again from the chart state.
            chartHolder.chartLayout.setVisibility(View.VISIBLE);
            chartHolder.progressbarLayout.setVisibility(View.GONE);

            // Unlike the widget row, only null is checked here, so an empty simple response still
            // selects the collapsed summary view.
            if (chatObject.getSimpleHTMLres() != null) {
                chartHolder.simpleResponseLayout.setVisibility(View.VISIBLE);
                chartHolder.chartContainerLayout.setVisibility(View.GONE);
                chartHolder.showLess.setVisibility(View.VISIBLE);
                chartHolder.simpleResponse.setText(HtmlCompat.fromHtml(chatObject.getSimpleHTMLres(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                chartHolder.showLess.setVisibility(View.GONE);
                chartHolder.simpleResponseLayout.setVisibility(View.GONE);
                chartHolder.chartContainerLayout.setVisibility(View.VISIBLE);
                // Cleared before rendering so a recycled holder does not keep the previous row's
                // chart views.
                chartHolder.chartLayout.removeAllViews();

                if (chatObject.getInterpretedQuery() != null) {
                    chartHolder.interpretedQuery.setText(HtmlCompat.fromHtml(chatObject.getInterpretedQuery(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
                // Insights rows can arrive before their chart JSON. For example, an Insights
                // object with a null simple response and null charts JSON ends with
                // progressbarLayout visible and chartLayout gone.
                if (chatObject.getChartType() == ChatObject.ChartType.Insights) {
                    if (chatObject.getChartsJSON() != null) {
                        AskZiaSDK.getChartRenderer().renderChart(chartHolder.chartLayout, chatObject.getChartsJSON());
                    } else {
                        chartHolder.simpleResponseLayout.setVisibility(View.GONE);
                        chartHolder.chartLayout.setVisibility(View.GONE);
                        chartHolder.progressbarLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    AskZiaSDK.getChartRenderer().renderChart(chartHolder.chartLayout, chatObject.getChartsJSON());
                }
            }

            chartHolder.simpleResponseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    chartHolder.chartContainerLayout.setVisibility(View.VISIBLE);
                    // Starts a vertical nested scroll on the row as it expands, then hides the
                    // summary and renders the chart.
                    chartHolder.itemView.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                    chartHolder.simpleResponseLayout.setVisibility(View.GONE);

                    if (chatObject.getInterpretedQuery() != null && !chatObject.getInterpretedQuery().isEmpty()) {
                        chartHolder.interpretedQuery.setText(HtmlCompat.fromHtml(chatObject.getInterpretedQuery(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }
                    chartHolder.chartLayout.removeAllViews();
                    AskZiaSDK.getChartRenderer().renderChart(chartHolder.chartLayout, chatObject.getChartsJSON());
                }
            });

            chartHolder.showLess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chartHolder.chartContainerLayout.setVisibility(View.GONE);
                    chartHolder.simpleResponseLayout.setVisibility(View.VISIBLE);
                }
            });

            // A tap on the chart marks the row selected, then hands its chart JSON and object to
            // the listener for a larger view.
            chartHolder.chartLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatObjectRepo.setSelectedPosition(position);

                    optionsOnClickListener.expandChart(chatObject.getChartsJSON(), chatObject);
                }
            });

            chartHolder.chartLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    //open options on long press
                    ChatObjectRepo.setSelectedPosition(position);
                    optionsOnClickListener.optionSelected("options", chatObject);
                    return false;
                }
            });

            chartHolder.queryTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    optionsOnClickListener.editQuery(chatObject.getQueryText());
                }
            });

        } else if (holder instanceof ZiaHelpAnswerHolder) {
            ZiaHelpAnswerHolder ziaHelpAnswerHolder = (ZiaHelpAnswerHolder) holder;
            // Rows with follow-up suggestions show the HTML help text and a nested vertical list
            // of the suggestions. Rows without them show only the plain answer view.
            if (chatObject.getQuerrySuggestion() != null && !chatObject.getQuerrySuggestion().isEmpty()) {
                ziaHelpAnswerHolder.queryTextView.setText(chatObject.getQueryText());
                ziaHelpAnswerHolder.helpCommandLayout.setVisibility(View.VISIBLE);
                // getHtmlResp goes to fromHtml without a null check, so suggestion rows need an
                // HTML response.
                ziaHelpAnswerHolder.helpCommandText.setText(HtmlCompat.fromHtml(chatObject.getHtmlResp(), HtmlCompat.FROM_HTML_MODE_LEGACY));

                // A new layout manager and adapter are created on each bind, so the nested list
                // shows this row's suggestions rather than those of a recycled row.
                LinearLayoutManager helpCommandLayoutManager = new LinearLayoutManager(context);
                helpCommandLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                ziaHelpAnswerHolder.helpCommandRecyclerView.setLayoutManager(helpCommandLayoutManager);
                // Each tapped suggestion is passed to querySelected as a new query.
                HelpCommandAdapter commandAdapter = new HelpCommandAdapter(chatObject.getQuerrySuggestion(), new FollowUpQueryOnClickListener() {
                    @Override
                    public void onFollowUpClickListener(String query) {
                        optionsOnClickListener.querySelected(query);
                    }
                });
                ziaHelpAnswerHolder.helpCommandRecyclerView.setAdapter(commandAdapter);
            } else {
                ziaHelpAnswerHolder.queryTextView.setText(chatObject.getQueryText());
                ziaHelpAnswerHolder.answerTextView.setVisibility(View.VISIBLE);
            }

            ziaHelpAnswerHolder.queryTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    optionsOnClickListener.editQuery(chatObject.getQueryText());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the repo's map. Each position from zero to size minus one
        // is then fetched with getchatObject.
        return ChatObjectRepo.getChatObjectHashMap().size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatObject chatObject = ChatObjectRepo.getchatObject(position);
        // The chart type's ordinal is the view type. For example, a Pivot object gives
        // Pivot.ordinal(), which onCreateViewHolder maps to a ChartHolder. A null type falls back
        // to unKnown and so to a chat row.
        if (chatObject.getChartType() != null) return chatObject.getChartType().ordinal();
        return ChatObject.ChartType.unKnown.ordinal();
    }


    /**
     * Holds the views for help-command answers: the query, the HTML help text, the suggestion list
     * and a plain answer text.
     */
    class ZiaHelpAnswerHolder extends RecyclerView.ViewHolder {
        ZOSTextView answerTextView, queryTextView, helpCommandText;
        LinearLayout helpCommandLayout;
        RecyclerView helpCommandRecyclerView;

        public ZiaHelpAnswerHolder(View view) {
            super(view);
            queryTextView = (ZOSTextView) view.findViewById(R.id.query_text);
            helpCommandLayout = (LinearLayout) view.findViewById(R.id.help_command_layout);
            helpCommandText = (ZOSTextView) view.findViewById(R.id.help_text);
            helpCommandRecyclerView = (RecyclerView) view.findViewById(R.id.help_recycler_view);
            answerTextView = (ZOSTextView) view.findViewById(R.id.answertext);
        }
    }


    /**
     * Holds the views for widget answers: a collapsible summary layout, plus a container with the
     * interpreted query and the chart area dataLayout.
     */
    class ZiaWidgetHolder extends RecyclerView.ViewHolder {
        ZOSTextView answerTextView, queryTextView, simpleResponse, interpretedQuery;
        LinearLayout container, dataLayout, simpleResponseLayout;
        ImageView showDetailedChart, showLess;

        public ZiaWidgetHolder(View view) {
            super(view);
            queryTextView = (ZOSTextView) view.findViewById(R.id.query_text);
            answerTextView = (ZOSTextView) view.findViewById(R.id.answertext);
            container = (LinearLayout) view.findViewById(R.id.container);
            dataLayout = (LinearLayout) view.findViewById(R.id.layout);
            simpleResponse = (ZOSTextView) view.findViewById(R.id.simple_response);
            simpleResponseLayout = (LinearLayout) view.findViewById(R.id.simple_response_layout);
            showDetailedChart = (ImageView)view.findViewById(R.id.show_detailed_chart);
            showLess = (ImageView)view.findViewById(R.id.show_less_image);
            // The show-less icon is rotated 180 degrees once, when the holder is built.
            showLess.setRotation(180);
            interpretedQuery = (ZOSTextView) view.findViewById(R.id.interpreted);
        }
    }


    /**
     * Shared holder for Chart, Summary, Pivot and Insights rows. chartLayout receives the rendered
     * charts, and progressbarLayout covers Insights rows still waiting for chart JSON.
     */
    class ChartHolder extends RecyclerView.ViewHolder {
        ZOSTextView queryTextView;
        LinearLayout chartLayout, chartContainerLayout, simpleResponseLayout, interpretedQueryLayout, progressbarLayout;
        ZOSTextView simpleResponse, interpretedQuery;
        RelativeLayout closeLayout;
        ImageView showDetailedChart, showLess;
        View chartView;
        public ChartHolder(View view) {
            super(view);
            queryTextView = (ZOSTextView) view.findViewById(R.id.query_text);
            chartLayout = (LinearLayout) view.findViewById(R.id.layout);
            chartContainerLayout = (LinearLayout) view.findViewById(R.id.chart_container);
            simpleResponse = (ZOSTextView) view.findViewById(R.id.simple_response);
            simpleResponseLayout = (LinearLayout) view.findViewById(R.id.simple_response_layout);
            closeLayout = (RelativeLayout) view.findViewById(R.id.close_layout);
            showDetailedChart = (ImageView)view.findViewById(R.id.show_detailed_chart);
            showLess = (ImageView)view.findViewById(R.id.show_less_image);
            chartView = view.findViewById(R.id.touchListener);
            showLess.setRotation(180);
            interpretedQuery = (ZOSTextView) view.findViewById(R.id.interpreted_query);
            interpretedQueryLayout = view.findViewById(R.id.interpreted_query_layout);
            progressbarLayout = view.findViewById(R.id.progress_bar_layout);
        }
    }

    /**
     * Holds the help-search card: the first result's title, URL and summary, plus a more-results
     * button.
     */
    class HelpPageHolder extends RecyclerView.ViewHolder {
        ZOSTextView queryTextView;
        LinearLayout helpPageResultLayout;
        ZOSTextView helpPageTitle, helpPageURL, helpPageSummary, moreResults;
        public HelpPageHolder(View view) {
            super(view);
            queryTextView = (ZOSTextView) view.findViewById(R.id.query_text);
            helpPageResultLayout = (LinearLayout) view.findViewById(R.id.helpPage);
            helpPageTitle = (ZOSTextView) view.findViewById(R.id.title);
            helpPageURL = (ZOSTextView) view.findViewById(R.id.subtitle);
            helpPageSummary = (ZOSTextView) view.findViewById(R.id.subtitle2);
            moreResults = (ZOSTextView) view.findViewById(R.id.more_results);
        }
    }


    /**
     * Holds the plain chat row: the query, the HTML answer, and a rotating loading image shown
     * until the server status is set.
     */
    class ChatHolder extends RecyclerView.ViewHolder {
        ZOSTextView queryTextView, answerTextView;
        LinearLayout progressLayout;
        ImageView loadingImage;
        public ChatHolder(View view) {
            super(view);
            queryTextView = (ZOSTextView) view.findViewById(R.id.query_text);
            answerTextView = (ZOSTextView) view.findViewById(R.id.answertext);
            progressLayout = (LinearLayout) view.findViewById(R.id.progress_bar_layout);
            loadingImage = (ImageView)view.findViewById(R.id.loading_image);
        }
    }
}
