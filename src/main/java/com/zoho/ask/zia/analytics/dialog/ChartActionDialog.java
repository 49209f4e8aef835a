/*
 * Shows a bottom-sheet form that saves the selected chat chart as a report in a folder, adds it to
 * a dashboard, or does both, depending on the "action" argument. onCreateView reads the chat
 * object and arguments, fetches folder and/or dashboard lists through AskZiaSDK, preselects the
 * first entry of each, and wires the save button for the chosen mode. Child picker fragments
 * report later choices through the selection callbacks, which replace selectedFolder and
 * selectedDashBoard. The button ends in onSave or onAddToDashBoard, which build a URL carrying a
 * URL-encoded JSON CONFIG parameter and pass it to makeActionsApiCAll to post. Closing goes
 * through dismissDialog and onDismiss, which close the parent BaseActionsDialog when there is one.
 */
package com.zoho.ask.zia.analytics.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.ChatObjectRepo;
import com.zoho.ask.zia.analytics.DashBoardListCallBack;
import com.zoho.ask.zia.analytics.FolderListCallBack;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.fragment.FolderListFragment;
import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace;
import com.zoho.ask.zia.analytics.model.ChatObject;
import com.zoho.ask.zia.analytics.model.DashBoard;
import com.zoho.ask.zia.analytics.model.SDKObject;
import com.zoho.ask.zia.analytics.network.GZippedHttpRequestHandler;
import com.zoho.ask.zia.analytics.network.NetworkRequestCallBack;
import com.zoho.ask.zia.analytics.network.NetworkRequestError;
import com.zoho.ask.zia.analytics.util.NetworkUtil;
import com.zoho.ask.zia.analytics.view.ZOSImageView;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the two listener interfaces so the folder and dashboard pickers, shown as child
 * fragments, can call back into this dialog; several callbacks below serve those interfaces.
 */
public class ChartActionDialog extends BottomSheetDialogFragment implements BottomListFragment.SelectionListener, TabListFragment.TabSelectionListener {

    /**
     * Taken from ChatObjectRepo at selectedPosition in onCreateView; its objKey and chartViewId go
     * into request bodies, and chartViewId is overwritten after a successful request.
     */
    private ChatObject chatObject;
    /**
     * Holds "savechart", "save_and_add_to_dashboard" or "add_to_dashboard"; onCreateView and
     * onSaveSuccess call action.equals without a null check, so the "action" argument must be
     * supplied.
     */
    private String action;
    private ZOSTextView folderName;
    private List<SDKObject> folderList;
    /**
     * Null until the folder list arrives, then the first folder or the picker's choice; onSave and
     * onAddToDashBoard check for null before building a body.
     */
    private SDKObject selectedFolder;
    /**
     * Null until the dashboard list arrives; may hold a tabbed dashboard, in which case its
     * selected tab supplies the id that is sent.
     */
    private DashBoard selectedDashBoard;
    private ZOSTextView title;

    private ZOSTextView dashboardName;
    private ImageView cancel;
    private Button saveButton;
    private EditText viewName;
    private EditText description;

    private List<DashBoard> dashboardList;

    private RelativeLayout folderDropDownLayout;
    private RelativeLayout dashBoardDropDownLayout;
    private String chartName;
    private Context context;
    /**
     * In "save_and_add_to_dashboard" mode either flag set hides the name and folder rows and skips
     * the folder fetch.
     */
    private boolean isViewSaved;
    private boolean isWidget;

    private LinearLayout folderLayout;
    private LinearLayout dashBoardLayout;
    private LinearLayout viewNameLayout;
    private LinearLayout descriptionLayout;
    /**
     * Filled from the theme in onCreateView; its data field is used as the tint for both drop-down
     * icons.
     */
    private TypedValue dropDownIconColor = new TypedValue();

    /**
     * A ViewModel that only stores a Context through a plain getter and setter.
     */
    public static class ActionDialogContext extends ViewModel{
        Context context;
        public Context getContext() {
            return context;
        }
        public void setContext(Context context) {
            this.context = context;
        }
    }


    /**
     * Shows the picked folder's name and makes it the folder sent by the next save.
     */
    @Override
    public void onFolderSelection(SDKObject folder) {
        folderName.setText(folder.getName());
        selectedFolder = folder;
    }

    @Override
    public void onDashBoardSelection(DashBoard dashBoard) {
        dashboardName.setText(dashBoard.getName());
        selectedDashBoard = dashBoard;
    }

    /**
     * Closes the dashboard picker found under the "dashboard" tag, if it is attached, before
     * recording the tab so the picker does not stay on screen.
     */
    @Override
    public void onSelection(DashBoard tab) {
        DashBoardListFragment fragment = (DashBoardListFragment)getChildFragmentManager().findFragmentByTag("dashboard");
        if(fragment!=null && fragment.isAdded()) fragment.dismiss();
        onTabDashBoardSelected(tab);
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so every setting
     * arrives through the arguments Bundle instead.
     */
    public ChartActionDialog() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(savedInstanceState != null){
            dismiss();
        }
        View v = inflater.inflate(R.layout.askzia_chart_action, container, false);
        // The name starts as the interpreted query and is replaced by the "chartname" argument
        // when one is given.
        chatObject = ChatObjectRepo.getchatObject(ChatObjectRepo.selectedPosition);
        chartName = chatObject.getInterpretedQuery();
        // getArguments is used without a null check, so the caller must always set an arguments
        // Bundle.
        Bundle args = getArguments();
        if (args.containsKey("action")) {
            action = args.getString("action");
        }
        if (args.containsKey("isviewsaved")) {
            isViewSaved = args.getBoolean("isviewsaved");
        }
        if (args.containsKey("iswidget")) {
            isWidget = args.getBoolean("iswidget");
        }
        if (args.containsKey("chartname")) {
            chartName = args.getString("chartname");
        }

        title = v.findViewById(R.id.title);
        cancel = v.findViewById(R.id.cancel);
        saveButton = v.findViewById(R.id.save_button);
        folderName = v.findViewById(R.id.folder_name);
        dashboardName = v.findViewById(R.id.dashboard_name);
        // Html.fromHtml turns the name into plain text, so "Sales &amp; Cost" becomes "Sales &
        // Cost" before it fills the name field.
        chartName = String.valueOf(Html.fromHtml(chartName));
        viewName = v.findViewById(R.id.chart_name);
        viewName.setText(chartName);
        description = v.findViewById(R.id.description_edit_text);
        folderLayout = v.findViewById(R.id.folder_layout);
        dashBoardLayout = v.findViewById(R.id.dashboard_layout);
        viewNameLayout = v.findViewById(R.id.chart_name_layout);
        descriptionLayout = v.findViewById(R.id.description_layout);
        folderDropDownLayout = v.findViewById(R.id.folder_selection_layout);
        dashBoardDropDownLayout = v.findViewById(R.id.dashboard_selection_layout);

        // Resolves the theme attribute into dropDownIconColor, following references because the
        // last argument is true.
        getActivity().getTheme().resolveAttribute(R.attr.askziasdk_shimmer_solid_color, dropDownIconColor, true);
        ZOSImageView folderDwnIcon = v.findViewById(R.id.folder_drop_down_icon);
        // Both drop-down icons get the same 270-degree rotation and the resolved tint.
        folderDwnIcon.setRotation(270);
        folderDwnIcon.setColor(dropDownIconColor.data);
        ZOSImageView dwnIcon = v.findViewById(R.id.dashboard_drop_down_icon);
        dwnIcon.setRotation(270);
        dwnIcon.setColor(dropDownIconColor.data);
        // When the name field gains focus the sheet is forced fully expanded and set to skip the
        // collapsed state, so it moves straight between expanded and hidden.
        viewName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout)getDialog().findViewById(R.id.design_bottom_sheet));
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(true);
                }
            }
        });
        // Same expansion as for the name field, applied when the description field gains focus.
        description.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout)getDialog().findViewById(R.id.design_bottom_sheet));
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(true);
                }
            }
        });

        // Cancel goes through dismissDialog, so it also closes the parent BaseActionsDialog when
        // there is one.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        // Save-only mode hides the dashboard row; the folder row becomes clickable only after the
        // folder list arrives, since its listener is set in the callback.
        if (action.equals("savechart")) {
            title.setText(R.string.askzia_save_text);
            saveButton.setText(R.string.askzia_save_text);
            dashBoardLayout.setVisibility(View.GONE);
            AskZiaSDK.getFolderList(new FolderListCallBack() {
                @Override
                public void onSuccess(List<SDKObject> folderList) {
                    // A null or empty list shows the no-folder message and closes the dialog,
                    // because a report cannot be saved without a folder.
                    if(folderList != null && !folderList.isEmpty()){
                        ChartActionDialog.this.folderList = folderList;
                        if (ChartActionDialog.this.folderList.size() > 0) {
                            selectedFolder = ChartActionDialog.this.folderList.get(0);
                            folderName.setText(selectedFolder.getName());

                            folderDropDownLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the folder picker as a child under the "folder" tag
                                    // with the current folder's id; the choice returns through one
                                    // of the folder-selection callbacks.
                                    FolderListFragment.newInstance("folder", selectedFolder.getId()).show(getChildFragmentManager(), "folder");
                                }
                            });
                        }
                    } else {
                        if(getActivity() != null)AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_folder_error_msg), false, null);
                        dismissDialog();
                    }
                }

                @Override
                public void onFailure() {
                    if(getActivity() != null)AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_sorry_something_went_wrong), false, null);
                    dismissDialog();
                }
            });

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trimmed name must be 1 to 50 characters: "   " trims to "" and a
                    // 51-character name fails, both showing the size message; the description is
                    // sent untrimmed.
                    String name = viewName.getText().toString().trim();
                    if (!name.isEmpty() && name.length()<=50) {
                        onSave(name, selectedFolder, description.getText().toString(), chatObject);
                    } else {
                        if(getActivity() != null) AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_chart_Name_size_error_message), false, getView());
                    }

                }
            });
        } else if (action.equals("save_and_add_to_dashboard")) {
            // Combined mode shows the dashboard and description rows and always fetches the
            // dashboards; the folder fetch depends on the flags checked below.
            dashBoardLayout.setVisibility(View.VISIBLE);
            descriptionLayout.setVisibility(View.VISIBLE);

            AskZiaSDK.getDashboardList(new DashBoardListCallBack() {
                @Override
                public void onSuccess(List<DashBoard> dashboardList) {
                    if(dashboardList != null && !dashboardList.isEmpty()){
                        ChartActionDialog.this.dashboardList = dashboardList;
                        if (ChartActionDialog.this.dashboardList.size() > 0) {
                            selectedDashBoard = ChartActionDialog.this.dashboardList.get(0);
                            dashboardName.setText(selectedDashBoard.getName());

                            dashBoardDropDownLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DashBoardListFragment.newInstance(selectedDashBoard.getId()).show(getChildFragmentManager(), "dashboard");

                                }
                            });
                        }
                    } else {
                        if(getActivity() != null)AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_dashbord_error_msg), false, null);
                        // This dismisses only this fragment; onDismiss then closes the parent as
                        // well when the activity is not changing configuration.
                        dismiss();
                    }
                }

                @Override
                public void onFailure() {
                    if(getActivity() != null)AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_sorry_something_went_wrong), false, null);
                    dismissDialog();
                }
            });

            title.setText(R.string.askzia_save_and_add_to_dashboard_text);

            // A chart already saved as a view, or a widget, needs only a dashboard, so the request
            // carries null name, description and folder and onAddToDashBoard uses chartViewId or
            // the widget's objKey.
            if (isViewSaved || isWidget) {
                viewNameLayout.setVisibility(View.GONE);
                folderLayout.setVisibility(View.GONE);

                saveButton.setText(R.string.askzia_save_and_add_to_dashboard_text);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAddToDashBoard(selectedDashBoard, chatObject, null, null, null);
                    }
                });
            } else {
                // Otherwise the chart is not saved yet: the folder list is fetched and the name
                // and folder rows are shown, so the request carries everything needed to save and
                // add in one call.
                AskZiaSDK.getFolderList(new FolderListCallBack() {
                    @Override
                    public void onSuccess(List<SDKObject> folderList) {
                        if(folderList != null && !folderList.isEmpty()){
                            ChartActionDialog.this.folderList = folderList;
                            if (ChartActionDialog.this.folderList.size() > 0) {
                                selectedFolder = ChartActionDialog.this.folderList.get(0);
                                folderName.setText(selectedFolder.getName());
                                folderDropDownLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        FolderListFragment.newInstance("folder", selectedFolder.getId()).show(getChildFragmentManager(), "folder");
                                    }
                                });
                            }
                        } else {
                            if(getActivity() != null)AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_folder_error_msg), false, null);
                            dismiss();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if(getActivity() != null)AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_sorry_something_went_wrong), false, null);
                        dismissDialog();
                    }
                });
                viewNameLayout.setVisibility(View.VISIBLE);
                folderLayout.setVisibility(View.VISIBLE);

                saveButton.setText(R.string.askzia_add_to_dashboard_text);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String name = viewName.getText().toString().trim();
                        // Same 1-to-50-character rule as in save mode; here the error toast is
                        // anchored to the inflated root view v.
                        if (!name.isEmpty() && name.length()<=50) {
                            onAddToDashBoard(selectedDashBoard, chatObject, name, description.getText().toString(), selectedFolder);
                        } else {
                            if(getActivity() != null)AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_chart_Name_size_error_message), false, v);
                        }
                    }
                });
            }
        } else if (action.equals("add_to_dashboard")) {
            // Add-only mode shows just the dashboard row; name, description and folder rows are
            // hidden and never sent.
            dashBoardLayout.setVisibility(View.VISIBLE);
            viewNameLayout.setVisibility(View.GONE);
            descriptionLayout.setVisibility(View.GONE);

            AskZiaSDK.getDashboardList(new DashBoardListCallBack() {
                @Override
                public void onSuccess(List<DashBoard> dashboardList) {
                    if(dashboardList != null && !dashboardList.isEmpty()){
                        ChartActionDialog.this.dashboardList = dashboardList;
                        if (ChartActionDialog.this.dashboardList.size() > 0) {
                            // Preselects the first dashboard so the button works even if the
                            // picker is never opened.
                            selectedDashBoard = ChartActionDialog.this.dashboardList.get(0);
                        }
                        dashboardName.setText(selectedDashBoard.getName());
                        dashBoardDropDownLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DashBoardListFragment.newInstance(selectedDashBoard.getId()).show(getChildFragmentManager(), "dashboard");
                            }
                        });
                    } else {
                        if(getActivity() != null)AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_dashbord_error_msg), false, null);
                        dismiss();
                    }
                }

                @Override
                public void onFailure() {
                    if(getActivity() != null)AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_sorry_something_went_wrong), false, null);
                    dismissDialog();
                }
            });

            title.setText(R.string.askzia_add_to_dashboard_text);

            folderLayout.setVisibility(View.GONE);

            saveButton.setText(R.string.askzia_add_to_dashboard_text);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAddToDashBoard(selectedDashBoard, chatObject, null, null, null);
                }
            });
        }
        // After each layout pass the sheet is put into the expanded state; the listener is not
        // removed, so this repeats on every later layout.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout)getDialog().findViewById(R.id.design_bottom_sheet));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
            }
        });
        return v;
    }

    /**
     * Same effect as onFolderSelection, for callers that reach this dialog directly.
     */
    public void onFolderSelected(SDKObject folder) {
        selectedFolder = folder;
        folderName.setText(selectedFolder.getName());
    }

    /**
     * Same effect as onDashBoardSelection, for callers that reach this dialog directly.
     */
    public void onDashBoardSelected(DashBoard tab) {
        selectedDashBoard = tab;
        dashboardName.setText(selectedDashBoard.getName());
    }

    /**
     * Cancelling a picker keeps the current folder and dashboard selections unchanged.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onWorkSpaceSelection(AskZiaWorkSpace workSpace) {
    }

    /**
     * Stores the whole tabbed dashboard but labels it with its selected tab's name;
     * onAddToDashBoard later sends that tab's id when isTabbedDashBoard is true.
     */
    public void onTabDashBoardSelected(DashBoard tab) {
        selectedDashBoard = tab;
        dashboardName.setText(selectedDashBoard.getSelectedTabDasBoard().getName());
    }

    /**
     * Shows the given error text with the renderer's flag set to true, anchored to this fragment's
     * view.
     */
    public void onSaveFailure(String error){
        AskZiaSDK.getChartRenderer().showToast(error, true, getView());
    }

    public void onAddToDashBoardFailure(String error){
        AskZiaSDK.getChartRenderer().showToast(error, true, getView());
    }

    /**
     * In save mode it shows a long toast and dismisses; in add_to_dashboard mode it goes straight
     * on to onAddToDashBoard with null name, description and folder; for any other action it does
     * nothing.
     */
    public void onSaveSuccess(final String successMsg){

        if (action.equals("savechart")) {
            if(getActivity() != null)  Toast.makeText(getActivity(), successMsg, Toast.LENGTH_LONG).show();
            dismiss();
        } else if (action.equals("add_to_dashboard")) {
            onAddToDashBoard(selectedDashBoard, chatObject, null, null, null);
        }
    }

    /**
     * Shows the message anchored to this view and then dismisses, which through onDismiss can also
     * close the parent.
     */
    public void onAddToDashBoardSuccess(String successMsg){
        AskZiaSDK.getChartRenderer().showToast(successMsg, true, getView());
        dismiss();
    }

    /**
     * getParentFragment must be null or a BaseActionsDialog, or the cast throws; with no parent,
     * dismissAllowingStateLoss lets asynchronous callbacks close the dialog after state has been
     * saved, and the context and isAdded checks skip it once detached.
     */
    public void dismissDialog(){
        BaseActionsDialog parent = (BaseActionsDialog) getParentFragment();
        if(parent != null){
            parent.dismiss();
        }else if(getContext() != null && isAdded()){
           dismissAllowingStateLoss();
        }
    }

    /**
     * During a configuration change nothing further is closed, so rotating does not take down the
     * parent; otherwise the parent, or this fragment when there is none, is dismissed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        BaseActionsDialog parent = (BaseActionsDialog) getParentFragment();
        if(getActivity() != null && !getActivity().isChangingConfigurations()) {
            if(parent != null) {
                parent.dismiss();
            }else{
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds host + "/analyticsapi/workspace/" + workspace id + "/askZia/saveReport?CONFIG=" +
     * encoded JSON holding title, objKey, description and folderid; with no folder it shows an
     * error and sends nothing.
     */
    public void onSave(String chartName, SDKObject folder, String description, ChatObject chatObject) {
        if (folder == null) {
            if(getContext() != null) AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_sorry_something_went_wrong), false, getView());
            return;
        }
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(AskZiaSDK.getServerHost());
        requestUrl.append("/analyticsapi/workspace/");
        requestUrl.append(AskZiaSDK.getSelectedWorkSpace().getId());
        requestUrl.append("/askZia/saveReport?");
        JSONObject jsonBody = new JSONObject();
        // URLEncoder uses form encoding, so {"title":"A B"} becomes %7B%22title%22%3A%22A+B%22%7D;
        // keys are sent exactly as written, including "folderid" here.
        try {
            jsonBody.put("title", chartName);
            jsonBody.put("objKey", chatObject.getObjKey());
            jsonBody.put("description", description);
            jsonBody.put("folderid", folder.getId());
            requestUrl.append("CONFIG=" + URLEncoder.encode(jsonBody.toString(),"UTF-8"));
        } catch (JSONException je){
            AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_sorry_something_went_wrong), false, getView());
        } catch (UnsupportedEncodingException ue){
            AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_sorry_something_went_wrong), false, getView());
        }
        // The action name "save chart" does not equal "add_to_dashboard", so makeActionsApiCAll
        // shows the saved-report message on success.
        makeActionsApiCAll(requestUrl.toString(), "save chart", chatObject);
    }

    /**
     * Chooses the body in order: an existing chartViewId sends only objId; otherwise a widget
     * sends its objKey; otherwise the full save fields are sent and a folder is required. A null
     * dashboard stops before anything is sent.
     */
    public void onAddToDashBoard(DashBoard dashboard, ChatObject chatObject, String chartName, String description, SDKObject folder) {
        if (dashboard == null) {
            if(getContext() != null) AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_sorry_something_went_wrong), false, getView());
            return;
        }
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(AskZiaSDK.getServerHost());
        requestUrl.append("/analyticsapi/workspace/");
        requestUrl.append(AskZiaSDK.getSelectedWorkSpace().getId());
        requestUrl.append("/askZia/addToDashboard?");
        JSONObject jsonBody = new JSONObject();
        try {
            // Example: a chat object with chartViewId "v9" on a plain dashboard "d1" gives
            // {"objId":"v9","dashboardId":"d1"}, whatever name or folder was passed.
            if (chatObject.getChartViewId() != null) {
                jsonBody.put("objId", chatObject.getChartViewId());
            } else {
                if(chatObject.getChartType() == ChatObject.ChartType.Widget){
                    jsonBody.put("objKey", chatObject.getObjKey());
                }else {
                    // Only this full-save branch needs a folder; without one the request is
                    // abandoned after a general error toast.
                    if (folder == null) {
                        if(getContext() != null) AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_sorry_something_went_wrong), false, getView());
                        return;
                    }
                    jsonBody.put("title", chartName);
                    jsonBody.put("objKey", chatObject.getObjKey());
                    jsonBody.put("description", description);
                    jsonBody.put("folderId", folder.getId());
                }
            }
            // For a tabbed dashboard the id of its selected tab is sent in place of the
            // dashboard's own id.
            if(dashboard.isTabbedDashBoard()){
                jsonBody.put("dashboardId", dashboard.getSelectedTabDasBoard().getId());
            }else{
                jsonBody.put("dashboardId", dashboard.getId());
            }
            requestUrl.append("CONFIG=" + URLEncoder.encode(jsonBody.toString(),"UTF-8"));
        } catch (JSONException je){
            AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_sorry_something_went_wrong), false, getView());
        } catch (UnsupportedEncodingException ue){
            AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_sorry_something_went_wrong), false, getView());
        }
        makeActionsApiCAll(requestUrl.toString(), "add_to_dashboard", chatObject);
    }

    /**
     * Posts only when NetworkUtil reports internet access; otherwise it shows the no-internet
     * message. Toasts in the callbacks are guarded by getContext and isAdded, since the response
     * can arrive after the fragment has detached.
     */
    public void makeActionsApiCAll(String url, final String actionName, final ChatObject chatObject){
        if(NetworkUtil.isInternetAvailable(getContext())) {
            GZippedHttpRequestHandler handler = new GZippedHttpRequestHandler();
            handler.sendPostHTTPRequest(url, actionName, new NetworkRequestCallBack() {
                @Override
                public void onSuccess(String responseString) {

                    try {

                        JSONObject responseJson = new JSONObject(responseString);
                        JSONObject dataJson = responseJson.optJSONObject("data");
                        // Storing the returned viewId means a later add-to-dashboard for this chat
                        // object takes the objId branch instead of saving again.
                        chatObject.setChartViewId(dataJson.optString("viewId"));
                        if(getContext() != null && isAdded()) {
                            // Only the exact name "add_to_dashboard" picks the added-to-dashboard
                            // message; any other name, such as "save chart", picks the saved
                            // message.
                            if (actionName.equals("add_to_dashboard")) {
                                AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_reports_added_to_dashboard_successfullt), true, null);
                            } else {
                                AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_saved_reports_successfully), true, null);
                            }
                        }
                        // Closing happens even when the fragment is detached, since dismissDialog
                        // runs its own checks.
                        dismissDialog();

                    } catch (JSONException e) {
                        AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_sorry_something_went_wrong), false, getView());
                    }
                }

                @Override
                public void onFailure(NetworkRequestError error, String response) {
                    // isError stays false and is passed as the renderer's second argument for
                    // every message in this failure path.
                    Boolean isError = false;
                    // A null body skips parsing and goes straight to the general error below.
                    if (response != null) {
                        try {
                            JSONObject errorJSON = new JSONObject(response);
                            // getJSONObject throws when "data" is absent, which sends control to
                            // the catch block and its general error.
                            JSONObject errorData = errorJSON.getJSONObject("data");
                            String errorMessage = errorData.optString("errorMessage");
                            String errorCode = errorData.optString("errorCode");

                            if(getContext() != null && isAdded()){
                                // These two error codes have their own message. Any other code, or
                                // a body that fails to parse, shows a general error.
                                switch (errorCode) {
                                    case "8507":
                                        AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_chart_Name_size_error_message), isError, getView());
                                        break;
                                    case "7111":
                                        AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_same_chart_Name__error_message), isError, getView());
                                        break;
                                    default:
                                        AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_sorry_something_went_wrong), isError, getView());
                                        break;
                                }
                            }

                        } catch (JSONException x) {
                            // Logs under the class's simple name before falling back to the
                            // general error.
                            Log.d(getClass().getSimpleName(), "JSON exception while parsing");
                            if(getContext() != null && isAdded()) AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_sorry_something_went_wrong), isError, getView());
                        }
                    } else if(getContext() != null && isAdded()) {
                        AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_sorry_something_went_wrong), isError, getView());
                    }
                }
            });
        }else if(getContext() != null && isAdded()){
            // With no connection no request is made; the user only sees the no-internet message,
            // and the dialog stays open.
            AskZiaSDK.getChartRenderer().showToast(getContext().getString(R.string.askzia_no_internet_msg), false, getView());
        }
    }
}
