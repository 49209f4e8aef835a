/*
 * Shows the workspace trash screen in an activity that inflates a view-binding layout, builds a
 * TrashViewState from the workspace and org ids in the launching intent, and hands it to a Compose
 * tree. ZDTrashView asks the view model for items on entry, then picks a spinner, an empty message
 * or a card list from the isFetching flow and the items list. Next to the themed screen, a global
 * pop-up container gets the view model's more-option state and an actions object tied to this
 * activity. Top-level extensions on xp, LazyItemScope and LazyListScope draw the empty view and
 * placeholder loading cards.
 */
package com.zoho.dashboards.settingView.views

import androidx.compose.runtime.Composable
import com.zoho.dashboards.settingView.trashViewComponents.ZDTrashCardLoadingItem
import com.zoho.dashboards.settingView.trashViewComponents.ZDTrashViewEmptyView
import androidx.compose.animation.AnimatedVisibilityScope as xp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.ViewModelProvider
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalPopUpContainer
import com.zoho.dashboards.databinding.ActivityTrashBinding
import com.zoho.dashboards.settingView.presenter.TrashViewState
import com.zoho.dashboards.settingView.trashViewComponents.ZDTrashItemCard
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.TextColor
import com.zoho.dashboards.ui.theme.TrashViewItemCardColor
import unnamed.WorkspaceInfo
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular

@Composable
fun xp.renderEmptyView() {
    ZDTrashViewEmptyView()
}

@Composable
fun xp.renderTrashList() {
    // Holds only the placeholder cards from addLoadingItems and no real trash items.
    LazyColumn {
        addLoadingItems()
    }
}

@Composable
fun LazyItemScope.renderLoadingItem() {
    ZDTrashCardLoadingItem()
}

// Two placeholder cards shown while the trash list loads.
fun LazyListScope.addLoadingItems() {
    this.items(2) {
        renderLoadingItem()
    }
}

class TrashActivity : BaseActivity() {

    @Composable
    private fun ZDTrashView(viewModel: TrashViewState){
        Scaffold(
            topBar = {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .background(TrashViewItemCardColor)
                ) {
                    // spareRef is created with the other two refs but no composable is constrained
                    // to it.
                    val (backIcon, title, spareRef) = createRefs()
                    // The drawable is chosen by AppProperties.isNightMode when this composes.
                    // Tapping goes through onBackPressedDispatcher, so any registered back
                    // callbacks run just as for the system back.
                    Image(
                        painter = painterResource(
                            if (AppProperties.isNightMode()) R.drawable.zd_back_icon_dark
                            else R.drawable.zd_back_icon_light
                        ),
                        contentDescription = "Back Icon",
                        modifier = Modifier
                            .constrainAs(backIcon) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                // Centred vertically and inset 8dp from the bar's start edge.
                                start.linkTo(parent.start, 8.dp)
                            }
                            .clickable { onBackPressedDispatcher.onBackPressed() }
                    )
                    // Stretched from the parent's start to its end and centre-aligned, so the
                    // title is centred on the whole bar, not on the space after the back icon.
                    Text(
                        text = stringResource(R.string.zd_trash_view_title),
                        modifier = Modifier.constrainAs(title) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                        textAlign = TextAlign.Center,
                        style = TextStyle.getRegular(19.sp, TextColor)
                    )
                }
            }
        ) { padding ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(padding)
                    .background(TrashViewItemCardColor)
            ) {
                // Load the trashed items once when the view enters composition
                LaunchedEffect(true) {
                    // The key is a constant, so recompositions never relaunch this. A fresh
                    // composition, such as after the activity is recreated, calls getItems again.
                    viewModel.getItems()
                }
                // collectAsState with no initial value requires a StateFlow, and each new value
                // recomposes the three blocks below.
                val isLoading by viewModel.trashViewData.isFetching.collectAsState()
                AnimatedVisibility(
                    visible = isLoading,
                    enter = EnterTransition.None,
                    exit = ExitTransition.None
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
                // When not loading and the list is empty, this message and the list block below
                // are both visible and stacked in the Box. Only the spinner shows while loading.
                AnimatedVisibility(
                    visible = !isLoading && viewModel.items.isEmpty(),
                    enter = EnterTransition.None,
                    exit = ExitTransition.None
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(text = stringResource(R.string.zd_trash_empty_message), color = TextColor)
                    }
                }
                // Visible whenever fetching is false, whether or not there are items.
                AnimatedVisibility(
                    visible = !isLoading,
                    enter = EnterTransition.None,
                    exit = ExitTransition.None
                ) {
                    // When items differs from its last value, this key discards the LazyColumn's
                    // remembered state, including scroll position, and rebuilds it.
                    key(viewModel.items) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(top = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(5.dp)
                        ) {
                            // Items are addressed by index with no stable key. Each card gets the
                            // whole view model so it can act on that item.
                            items(viewModel.items.size) { index ->
                                ZDTrashItemCard(viewModel.items[index], viewModel)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityTrashBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)

        // A missing extras bundle or a missing key both give 0.
        val workspaceId = intent.extras?.getLong("workspaceId", 0L) ?: 0L
        val orgId = intent.extras?.getLong("orgId", 0L) ?: 0L
        val fi = WorkspaceInfo(workspaceId, orgId, false)
        // The provider is bound to this activity's viewModelStore, so the same TrashViewState
        // survives configuration changes. The factory and its WorkspaceInfo are used only when no
        // instance exists yet.
        val viewModel: TrashViewState = ViewModelProvider(
            viewModelStore, TrashViewFactory(fi), defaultViewModelCreationExtras
        ).get(TrashViewState::class)

        // The inflated layout must contain a view with id compose, or this assignment to a
        // non-null type fails.
        val composeView: ComposeView = findViewById(R.id.compose)
        composeView.setContent {
            DashboardsTheme {
                ZDTrashView(viewModel)
            }
            // Placed outside DashboardsTheme, so it does not get that theme's composition locals.
            // Its actions receive the view model and this activity.
            ZDGlobalPopUpContainer(viewModel.moreOptionState, TrashOptionsActions(viewModel, this@TrashActivity))
        }
    }
}
