/*
 * Shows an exported view as a PDF preview in Compose and lets the user share the file or save it
 * to Downloads. onCreateView turns the fragment arguments into an ExportViewMeta, builds an
 * ExportPresenter through ExportViewFactory with this fragment as its ExportViewInterface, and
 * starts the export once. The Compose UI reads the presenter's uri, file and loading and error
 * flags. The fragment also implements the interface's isValidPdf, openShareOption and
 * saveToDownloads, which depend on its context and view lifecycle.
 */
package com.zoho.dashboards.export

import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.commentChatBackgroundColor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.ExportViewMeta

class ExportFragment : Fragment() , ExportViewInterface {
    companion object {
        const val TAG = "Export Fragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Missing arguments fall back to defaults instead of failing; only viewConfig may stay
        // null.
        val workspaceId = arguments?.getString("workspaceId") ?: ""
        val reportId = arguments?.getString("reportId") ?: ""
        val dashboardId = arguments?.getString("dashboardId") ?: ""
        val viewName = arguments?.getString("viewName") ?: ""
        val configId = arguments?.getString("configId") ?: ""
        val isDashboard = arguments?.getBoolean("isDashboard") ?: false
        val drillInfo = arguments?.getString("drillInfo")?: "{}"
        val viewConfig = arguments?.getString("viewConfig")
        // Bundle.getLong already returns 0 for a missing key, so the elvis only covers an absent
        // bundle.
        val orgId = arguments?.getLong("orgId")?: 0L
        val downloadToDownloads = arguments?.getBoolean("downloadToDownloads")?: false

        val zdExportViewMeta = ExportViewMeta(
            isDashboard = isDashboard,
            dashboardId = dashboardId,
            reportId = reportId,
            workspaceId = workspaceId,
            configId = configId,
            viewName = viewName,
            drillInfo = drillInfo,
            viewConfig = viewConfig,
            orgId = orgId
        )
        val factory = ExportViewFactory(zdExportViewMeta, this, downloadToDownloads)
        // The presenter is scoped to this fragment, so it and its state survive configuration
        // changes; the factory is used only when no presenter exists yet.
        val viewModel = ViewModelProvider(this, factory)[ExportPresenter::class]

        val dynamicFilters = arguments?.getString("filterJson")
        // Filters are optional; without filterJson the export receives null.
        val dataMap = dynamicFilters?.let { DashboardUtils.toMap(JSONObject(it)) }
        // Export once per presenter; after a configuration change the retained presenter
        // already holds the result, so exporting again would repeat the request.
        if (!viewModel.initialLoadStarted){
            viewModel.initialLoadStarted = true
            viewModel.exportView(dataMap?.toMutableMap())
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not the fragment's,
            // matching how fragment views are recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val isFromAskZia = arguments?.getBoolean("isFromAskZia")?: false
            setContent {
                DashboardsTheme {
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = commentChatBackgroundColor)
                            .then(if(isFromAskZia) {
                                Modifier.windowInsetsPadding(WindowInsets.systemBars)
                            } else Modifier)
                    ) {
                        // Back deletes the exported file and clears the uri before popping, so the
                        // PDF does not stay on disk after the preview is left.
                        BackHandler {
                            viewModel.file.delete()
                            viewModel.uri = null
                            activity?.supportFragmentManager?.popBackStack()
                        }
                        PdfPreview(
                            uri = viewModel.uri,
                            title = viewModel.zdExportViewMeta.viewName,
                            isLoading = viewModel.isLoading,
                            hasError = viewModel.showPdfLimitExceededDialog,
                            isUnsupported = viewModel.shouldShowError,
                            onNavigate = {
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            },
                            onExport = {
                                openShareOption(viewModel.file)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks the file by opening it with PdfRenderer and rendering page 0, so a document with no
     * pages or a corrupt file throws and returns false. It also returns false when no AppDelegate
     * instance exists.
     */
    override fun isValidPdf(uri: Uri): Boolean {
        val appDelegate = AppDelegate.getInstance() ?: return false
        return try {
            appDelegate.contentResolver.openFileDescriptor(uri, "r")?.use {
                val renderer = PdfRenderer(it)
                try {
                    renderer.openPage(0).close()
                } finally {
                    renderer.close()
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun openShareOption(file: File) {
        val contextLocal = context?: return
        // The authority is the package name plus ".provider"; FileProvider throws unless it
        // matches a declared provider whose paths cover the file.
        val authority = context?.applicationContext?.packageName + ".provider"
        val uri: Uri = FileProvider.getUriForFile(contextLocal,authority,file)
        val shareIntent = Intent()
        shareIntent.action =  "android.intent.action.SEND"
        shareIntent.type = "application/pdf"
        shareIntent.putExtra("android.intent.extra.STREAM", uri)
        startActivity(Intent.createChooser(shareIntent, ""))
    }

    override fun saveToDownloads(file: File) {
        // The copy runs on the IO dispatcher inside the view lifecycle scope, so it is cancelled
        // if the view is destroyed. The screen closes through back navigation only when the save
        // succeeded.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            val saved = withContext(Dispatchers.IO){
                requireContext().savePdfToDownloads(file)
            }
            if(saved){
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
