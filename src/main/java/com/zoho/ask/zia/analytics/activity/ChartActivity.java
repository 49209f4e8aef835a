/*
 * Shows a single chart on its own screen. onCreate takes the chart JSON and an HTML title from the
 * intent extras, colors the toolbar from AskZiaSDK's theme config and has the SDK's chart renderer
 * draw into chartLayout. The home button finishes the activity.
 */
package com.zoho.ask.zia.analytics.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.zadashboards.R;

public class ChartActivity extends BaseFragmentActivity {

    public LinearLayout chartLayout;
    public Toolbar toolbar;

    @Override
    public final int getLayoutResId() {
        return R.layout.chart_activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chart_activity);
        chartLayout = findViewById(R.id.chart_layout);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AskZiaSDK.getThemeConfig().getToolBarColor());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both "chartJson" and "title" are expected. getExtras() returns null when the intent
        // carries no extras, and creation then fails.
        String json = getIntent().getExtras().getString("chartJson");
        String title = getIntent().getExtras().getString("title");
        // The title is parsed as HTML, so any markup in it is rendered rather than shown as text.
        getSupportActionBar().setTitle(Html.fromHtml(title));
        AskZiaSDK.getChartRenderer().renderChart(chartLayout, json);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes this activity, returning to whichever activity is below it in the
                // task.
                finish();
                return true;
            default:
        }
        /*
          If we got here, the user's action was not recognized. Invoke the superclass
          to handle it.
         */
        return super.onOptionsItemSelected(item);
    }
}
