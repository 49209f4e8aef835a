/*
 * Pages three workspace lists, all, my dashboards and shared, each held in an inner RecyclerView
 * fed by its own DefaultSearchAdapter. Each inner adapter keeps a reference back to this adapter.
 * Its validateErrorView finds its page through the three holder fields, which only
 * onBindViewHolder sets. Every page also hides the soft keyboard as soon as the user starts
 * dragging its list.
 */
package com.zoho.dashboards.settingView.defaultview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zoho.dashboards.common.Celltype
import com.zoho.dashboards.databinding.DefaultdashboardFragementBinding
import com.zoho.dashboards.settingView.presenter.SettingPresenter

class DefaultDashboardScrollAAdapter(var presenter: SettingPresenter, var context: Context) :
    RecyclerView.Adapter<DefaultFragmentViewHolder>() {
    /**
     * Feeds page 0 and uses Celltype.SearchAll, which validateErrorView maps back to
     * favouritesCustomViewHolder.
     */
    var favouritesAdapter: DefaultSearchAdapter
    /**
     * Stays null until its page is bound; until then validateErrorView returns early and shows no
     * empty state for that page.
     */
    var favouritesCustomViewHolder: DefaultFragmentViewHolder? = null
    var myDashboardsCustomViewHolder: DefaultFragmentViewHolder? = null
    var sharedCustomViewHolder: DefaultFragmentViewHolder? = null
    var myDashboardsAdapter: DefaultSearchAdapter
    var sharedAdapter: DefaultSearchAdapter

    /**
     * The inner adapters are created once and reused on every bind, so their submitted lists
     * survive when a page is rebound.
     */
    init {
        favouritesAdapter = DefaultSearchAdapter(Celltype.SearchAll, presenter, this)
        myDashboardsAdapter = DefaultSearchAdapter(Celltype.SearchMyDashboards, presenter, this)
        sharedAdapter = DefaultSearchAdapter(Celltype.SearchShared, presenter, this)
    }

    override fun getItemCount(): Int {
        // Fixed at three to match positions 0 to 2 in onBindViewHolder; any other position would
        // bind nothing.
        return 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultFragmentViewHolder {
        val databindingTab =
            DefaultdashboardFragementBinding.inflate(
                LayoutInflater.from(
                    parent.getContext()
                ), parent, false
            )
        // Turning off change animations stops the cross-fade when a row changes in place, such as
        // a ring icon flipping.
        val animator = databindingTab.recyclerView.getItemAnimator()
        if (animator is SimpleItemAnimator) {
            animator.setSupportsChangeAnimations(false)
        }
        databindingTab.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the keyboard hides only when a drag
                // starts, not during fling or settle.
                val RECYCLERVIEW_LAYOUT_MANAGER_DragStartState = 1
                if (RECYCLERVIEW_LAYOUT_MANAGER_DragStartState == newState) { //Hiding keyboard
                    val mInputMethodManager = ContextCompat.getSystemService(
                        context,
                        InputMethodManager::class.java
                    )
                    // If no InputMethodManager is returned, nothing happens.
                    mInputMethodManager?.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0)
                }
            }
        })
        return DefaultFragmentViewHolder(databindingTab)
    }

    override fun onBindViewHolder(holder: DefaultFragmentViewHolder, position: Int) {
        val mBinding: DefaultdashboardFragementBinding = holder.binding
        // A new LinearLayoutManager is attached on every bind, which resets the inner list's
        // layout state.
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(context))

        when (position) {
            0 -> {
                mBinding.recyclerView.setAdapter(favouritesAdapter)
                favouritesCustomViewHolder = holder
                // The holder is stored first because validateErrorView looks it up through that
                // field; in the other order the first bind would show nothing.
                favouritesAdapter.validateErrorView(favouritesAdapter.currentList.size)
            }

            1 -> {
                mBinding.recyclerView.setAdapter(myDashboardsAdapter)
                myDashboardsCustomViewHolder = holder
                myDashboardsAdapter.validateErrorView(myDashboardsAdapter.currentList.size)
            }

            2 -> {
                mBinding.recyclerView.setAdapter(sharedAdapter)
                sharedCustomViewHolder = holder
                sharedAdapter.validateErrorView(sharedAdapter.getCurrentList().size)
            }
        }
    }
}
