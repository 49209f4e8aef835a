/*
 * Shows the scrollable list of chart tips: onCreate builds the layout, gets a SettingPresenter
 * from ViewModelProvider and passes it to the list adapter, and picks toolbar and back icon
 * drawables by night mode. The scroll listener receives this activity as its TipsViewProtocol. The
 * onScroll and scrollStoped callbacks raise or drop the action bar elevation, so the toolbar
 * shadow shows only while the list moves.
 */
package com.zoho.dashboards.settingView.tipsView

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.databinding.ActivityTipsListBinding
import com.zoho.dashboards.settingView.presenter.SettingPresenter

class TipsListActivity : BaseActivity(), TipsViewProtocol {
    lateinit var binding: ActivityTipsListBinding
    lateinit var presenter: SettingPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTipsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider scoped to this activity returns the same SettingPresenter across
        // configuration changes, and that instance is the one handed to the adapter below.
        presenter = ViewModelProvider(this)[SettingPresenter::class.java]
        var tipslistToolbar : Toolbar = findViewById(R.id.TipsListViewToolBar)
        var backIcon = findViewById<ImageView>(R.id.TipsBackIcon)
        backIcon.setOnClickListener { this.onBackPressed() }
        setSupportActionBar(tipslistToolbar)
        // Elevation starts at 0 to match the scrollStoped state; onScroll lifts it to 10.
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayShowTitleEnabled(false)
        if (AppProperties.isNightMode()){
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.toolbarborder_black))
            backIcon.setImageResource(R.drawable.back_bhite)
        }else{
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rectanglewith_droshadow))
            backIcon.setImageResource(R.drawable.back_black)
        }

        // Called before the adapter is built, so the presenter's start step has run before any
        // card is created or bound.
        presenter.viewOnStart()
        binding.tipslistRecycler.adapter = TipsListAdapter(presenter)
        binding.tipslistRecycler.layoutManager = LinearLayoutManager(this)
        binding.tipslistRecycler.setHasFixedSize(true)
        binding.tipslistRecycler.addOnScrollListener(CustomTipsScrollListener(this))
    }

    override fun onScroll(){
        supportActionBar?.elevation = 10f
    }
    override fun scrollStoped(){
        supportActionBar?.elevation = 0f
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
