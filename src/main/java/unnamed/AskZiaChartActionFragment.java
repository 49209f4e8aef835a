/*
 * Bottom sheet that collects a chart name, description, folder and dashboard for the chat entry at
 * ChatObjectRepo.selectedPosition, then posts an addToDashboard request. onCreateView reads the
 * bundle arguments and wires the views. It then uses the action string to show or hide the name,
 * description, folder and dashboard rows, hand loader tasks to EmptySerializers, and give the save
 * button its click handler. The picker callbacks store the chosen folder and dashboard in fields
 * and update their labels, and the save path later reads those fields. addToDashboard turns them
 * into a URL-encoded CONFIG JSON and hands it to openWebAction, which posts only when a network is
 * available. Closing goes through the parent ActionDialogFragment when there is one.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.ChatObjectRepo;
import com.zoho.ask.zia.analytics.dialog.BottomListFragment;
import com.zoho.ask.zia.analytics.dialog.TabListFragment;
import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace;
import com.zoho.ask.zia.analytics.model.ChatObject;
import com.zoho.ask.zia.analytics.model.DashBoard;
import com.zoho.ask.zia.analytics.model.SDKObject;
import com.zoho.ask.zia.analytics.util.NetworkUtil;
import com.zoho.ask.zia.analytics.view.ZOSImageView;
import com.zoho.ask.zia.analytics.view.ZOSTextView;
import com.zoho.zadashboards.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that saves a chart, adds it to a dashboard, or both. The mode comes from the
 * "action" argument. Its pickers report back through the Ask Zia SDK's picker listeners (BottomListFragment's
 * SelectionListener, TabListFragment's TabSelectionListener), and its dashboards are the SDK's DashBoard entries
 * (the lists it loads and its pickers show are the SDK's).
 */
public class AskZiaChartActionFragment extends BaseBottomSheetFragment implements ObjectPickerListener, ChartSaveListener, BottomListFragment.SelectionListener, TabListFragment.TabSelectionListener {
   /**
    * Starts as the chat entry's interpreted query and is replaced by the chartname argument when
    * that key is present. It is then turned into plain text through Html.fromHtml before it fills
    * the name field.
    */
   public String chartName;
   /**
    * Chat entry read in onCreateView; its view id, chart type and key decide which fields
    * addToDashboard sends.
    */
   public ChatObject chartInfo;
   public ImageView cancelView;
   public ZOSTextView folderNameView;
   public ZOSTextView dashboardNameView;
   public Button saveButton;
   public List folderList;
   public List dashboardList;
   public LinearLayout folderLayout;
   public LinearLayout dashboardLayout;
   public LinearLayout chartNameLayout;
   public LinearLayout descriptionLayout;
   public RelativeLayout folderSelectionLayout;
   public RelativeLayout dashboardSelectionLayout;
   /**
    * Expected to be savechart, save_and_add_to_dashboard or add_to_dashboard; the value picks
    * which rows are shown and which save handler is attached.
    */
   public String action;
   public ZOSTextView titleView;
   public EditText chartNameEdit;
   public EditText descriptionEdit;
   /**
    * In save_and_add_to_dashboard mode, if either of these flags is true the name and folder rows
    * are hidden and click action 3 replaces the inline name check.
    */
   public boolean isViewSaved;
   public boolean isWidget;
   /**
    * Set by onDashBoardSelection or onSelection and null until then; addToDashboard shows an error
    * toast and sends nothing while it is null.
    */
   public DashBoard selectedDashboard;
   /**
    * Set by onFolderSelection; it is only read when the entry has no view id and is not a widget.
    */
   public SDKObject selectedFolder;
   /**
    * Bundle keys read in onCreateView; each one is optional and leaves its field at the default
    * when absent.
    */
   private static final String ACTION = "action";
   private static final String IS_VIEW_SAVED = "isviewsaved";
   private static final String CHART_NAME = "chartname";
   private static final String IS_WIDGET = "iswidget";
   /**
    * Reused holder for the theme's shimmer colour, which tints both drop-down icons.
    */
   public final TypedValue typedValue = new TypedValue();

   /**
    * Posts webUrl with a callback that carries this fragment, the entry and the type. With no
    * connection it only shows a no-internet toast, and only while the fragment is attached, since
    * the toast needs a context and the view.
    */
   public final void openWebAction(String webUrl, String type, ChatObject entry) {
      if (NetworkUtil.isInternetAvailable(this.getContext())) {
         ChartTokenCallback tokenCallback = new ChartTokenCallback(this, entry, type);
         System.currentTimeMillis();
         // The Ask Zia SDK's request handler fetches the token itself and posts (the SDK dialog's form of this call).
         new com.zoho.ask.zia.analytics.network.GZippedHttpRequestHandler().sendPostHTTPRequest(webUrl, type, tokenCallback);
         return;
      }
      if (this.getContext() != null && this.isAdded()) {
         AskZiaSDK.getChartRenderer().showToast(this.getContext().getString(R.string.askzia_no_internet_msg), Boolean.FALSE, this.getView());
      }
   }

   /**
    * Dismissing the parent ActionDialogFragment closes this nested sheet along with it. Without a
    * parent the sheet closes itself, allowing state loss, and only while it is attached.
    */
   public final void dismissFragment() {
      BaseBottomSheetFragment parentFragment = (ActionDialogFragment) this.getParentFragment();
      if (parentFragment != null) {
         parentFragment.dismiss();
      } else {
         if (this.getContext() != null && this.isAdded()) {
            this.dismissAllowingStateLoss();
         }
      }
   }

   /**
    * Folder picker result, kept for the folderId that addToDashboard sends for a new chart.
    */
   @Override
   public final void onFolderSelection(SDKObject folder) {
      this.folderNameView.setText(folder.getName());
      this.selectedFolder = folder;
   }

   @Override
   public final void onDashBoardSelection(DashBoard dashboard) {
      this.dashboardNameView.setText(dashboard.getName());
      this.selectedDashboard = dashboard;
   }

   /**
    * Workspace picks and cancels need no handling in this sheet, so both bodies are empty.
    */
   @Override
   public final void onWorkSpaceSelection(AskZiaWorkSpace result) {
   }

   @Override
   public final void onCancel() {
   }

   /**
    * Order matters here: chartName must be final before it fills chartNameEdit, and action must be
    * read from the arguments before the mode branch below.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // After a recreation the sheet asks to be dismissed, but the setup below still runs so a
      // view is returned.
      if (savedInstanceState != null) {
         this.dismiss();
      }

      View actionView = inflater.inflate(R.layout.askzia_chart_action, container, false);
      // Reads the chat entry at ChatObjectRepo.selectedPosition; the default chart name is its
      // interpreted query.
      this.chartInfo = ChatObjectRepo.getchatObject(ChatObjectRepo.selectedPosition);
      this.chartName = this.chartInfo.getInterpretedQuery();
      // Each argument overrides its field only when its key is present. For example, without
      // chartname the name stays the interpreted query, and without iswidget isWidget stays false.
      BaseBundle args = this.getArguments();
      if (args.containsKey(ACTION)) {
         this.action = args.getString(ACTION);
      }

      if (args.containsKey(IS_VIEW_SAVED)) {
         this.isViewSaved = args.getBoolean(IS_VIEW_SAVED);
      }

      if (args.containsKey(IS_WIDGET)) {
         this.isWidget = args.getBoolean(IS_WIDGET);
      }

      if (args.containsKey(CHART_NAME)) {
         this.chartName = args.getString(CHART_NAME);
      }

      this.titleView = (ZOSTextView) actionView.findViewById(R.id.title);
      this.cancelView = (ImageView) actionView.findViewById(R.id.cancel);
      this.saveButton = (Button) actionView.findViewById(R.id.save_button);
      this.folderNameView = (ZOSTextView) actionView.findViewById(R.id.folder_name);
      this.dashboardNameView = (ZOSTextView) actionView.findViewById(R.id.dashboard_name);
      // Html.fromHtml reduces the name to plain text, so "<b>Sales</b>" becomes "Sales" in the
      // edit field.
      this.chartName = String.valueOf(Html.fromHtml(this.chartName));
      this.chartNameEdit = (EditText) actionView.findViewById(R.id.chart_name);
      this.chartNameEdit.setText(this.chartName);
      this.descriptionEdit = (EditText) actionView.findViewById(R.id.description_edit_text);
      this.folderLayout = (LinearLayout) actionView.findViewById(R.id.folder_layout);
      this.dashboardLayout = (LinearLayout) actionView.findViewById(R.id.dashboard_layout);
      this.chartNameLayout = (LinearLayout) actionView.findViewById(R.id.chart_name_layout);
      this.descriptionLayout = (LinearLayout) actionView.findViewById(R.id.description_layout);
      this.folderSelectionLayout = (RelativeLayout) actionView.findViewById(R.id.folder_selection_layout);
      this.dashboardSelectionLayout = (RelativeLayout) actionView.findViewById(R.id.dashboard_selection_layout);
      // Resolves the shimmer colour attribute from the activity theme into typedValue. Its data
      // holds the colour int used to tint both drop-down icons, which are also rotated by 270
      // degrees.
      Resources.Theme theme = this.getActivity().getTheme();
      TypedValue typedValue = this.typedValue;
      theme.resolveAttribute(R.attr.askziasdk_shimmer_solid_color, typedValue, true);
      ZOSImageView folderDropdownIcon = (ZOSImageView) actionView.findViewById(R.id.folder_drop_down_icon);
      folderDropdownIcon.setRotation(270.0F);
      folderDropdownIcon.setColor(typedValue.data);
      ZOSImageView dashboardDropDownIcon = (ZOSImageView) actionView.findViewById(R.id.dashboard_drop_down_icon);
      dashboardDropDownIcon.setRotation(270.0F);
      dashboardDropDownIcon.setColor(typedValue.data);
      // Numbers 0 and 1 tell the shared focus listener class which field it serves; the cancel
      // icon uses click action 1.
      this.chartNameEdit.setOnFocusChangeListener(new BottomSheetFocusListener(this, 0));
      this.descriptionEdit.setOnFocusChangeListener(new BottomSheetFocusListener(this, 1));
      this.cancelView.setOnClickListener(new ChartActionClickListener(this, 1));
      // Mode switch. Here setVisibility(8) is View.GONE and setVisibility(0) is View.VISIBLE.
      if (this.action.equals("savechart")) {
         this.titleView.setText(R.string.askzia_save_text);
         this.saveButton.setText(R.string.askzia_save_text);
         this.dashboardLayout.setVisibility(8);
         // The folder list's consumer: NotificationHelper's folder-list role (setItems), the one body the tree has for it.
         EmptySerializers.runDeferred(new NotificationHelper(this, 7));
         this.saveButton.setOnClickListener(new ChartActionClickListener(this, 2));
      } else if (this.action.equals("save_and_add_to_dashboard")) {
         this.dashboardLayout.setVisibility(0);
         this.descriptionLayout.setVisibility(0);
         // The dashboard list's consumer: PolymorphicDelegate's role for this sheet (accept).
         EmptySerializers.runAsync(new PolymorphicDelegate(this));
         this.titleView.setText(R.string.askzia_save_and_add_to_dashboard_text);
         // A new chart needs a title and a folder for the last config branch in addToDashboard, so
         // the folder list is loaded and a listener that checks the name is attached.
         if (!this.isViewSaved && !this.isWidget) {
            EmptySerializers.runDeferred(new NotificationHelper(this, 9));
            this.chartNameLayout.setVisibility(0);
            this.folderLayout.setVisibility(0);
            this.saveButton.setText(R.string.askzia_add_to_dashboard_text);
            // For example, a 60-character name, or one made only of spaces, shows the size toast
            // and sends nothing, while "Sales by region" passes.
            this.saveButton.setOnClickListener(v -> {
               String trim = this.chartNameEdit.getText().toString().trim();
               // The trimmed name must be 1 to 50 characters; otherwise a toast (when attached) and nothing is saved.
               if (trim.isEmpty() || trim.length() > 50) {
                  if (getActivity() != null) {
                     AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_chart_Name_size_error_message), Boolean.FALSE, actionView);
                  }
                  return;
               }
               // The description is passed untrimmed, unlike the name.
               addToDashboard(this.selectedDashboard, this.chartInfo, trim, this.descriptionEdit.getText().toString(), this.selectedFolder);
            });
         } else {
            // Saved views and widgets skip the name and folder rows and use click action 3.
            this.chartNameLayout.setVisibility(8);
            this.folderLayout.setVisibility(8);
            this.saveButton.setText(R.string.askzia_save_and_add_to_dashboard_text);
            this.saveButton.setOnClickListener(new ChartActionClickListener(this, 3));
         }
      } else if (this.action.equals("add_to_dashboard")) {
         this.dashboardLayout.setVisibility(0);
         this.chartNameLayout.setVisibility(8);
         this.descriptionLayout.setVisibility(8);
         // MultiHandler's role for this sheet (accept).
         EmptySerializers.runAsync(new MultiHandler(this, 7));
         this.titleView.setText(R.string.askzia_add_to_dashboard_text);
         this.folderLayout.setVisibility(8);
         this.saveButton.setText(R.string.askzia_add_to_dashboard_text);
         this.saveButton.setOnClickListener(new ChartActionClickListener(this, 0));
      }

      // Registered after the mode branch, so the listener sees the rows already set to their final
      // visibility.
      actionView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 5));
      return actionView;
   }

   /**
    * Result from the tabbed picker. It closes the child fragment tagged "dashboard" if that
    * fragment is still added, then stores the dashboard.
    */
   @Override
   public final void onSelection(DashBoard dashboard) {
      ListSelectionDialog workspacePickerDialog = (ListSelectionDialog) this.getChildFragmentManager().findFragmentByTag("dashboard");
      if (workspacePickerDialog != null && workspacePickerDialog.isAdded()) {
         workspacePickerDialog.dismiss();
      }

      // The whole dashboard is stored, but its selected tab's name is what is shown.
      this.selectedDashboard = dashboard;
      this.dashboardNameView.setText(dashboard.getSelectedTabDasBoard().getName());
   }

   /**
    * Propagates the close only when the activity exists and is not changing configuration. The
    * parent dialog is closed if there is one; otherwise the sheet dismisses itself.
    */
   @Override
   public final void onDismiss(DialogInterface dialog) {
      BaseBottomSheetFragment parentFragment = (ActionDialogFragment) this.getParentFragment();
      if (this.getActivity() != null && !this.getActivity().isChangingConfigurations()) {
         if (parentFragment != null) {
            parentFragment.dismiss();
            return;
         }
         this.dismissAllowingStateLoss();
      }
   }

   /**
    * Builds host + /analyticsapi/workspace/<workspace id>/askZia/addToDashboard?CONFIG=<encoded
    * JSON> and posts it through openWebAction with the type add_to_dashboard.
    */
   public final void addToDashboard(DashBoard dashboard, ChatObject entry, String title, String description, SDKObject folder) {
      // Without a dashboard there is no dashboardId to send, so an error toast is shown and no
      // request is made.
      if (dashboard == null) {
         if (this.getContext() != null) AskZiaSDK.getChartRenderer().showToast(this.getContext().getString(R.string.askzia_sorry_something_went_wrong), Boolean.FALSE, this.getView());
         return;
      }
      StringBuilder builder = new StringBuilder();
      builder.append(AskZiaSDK.getServerHost());
      builder.append("/analyticsapi/workspace/");
      AskZiaWorkSpace currentWorkspace = ChatObjectRepo.selectedWorkSpace;
      // ChatObjectRepo.selectedWorkSpace must be set before this runs.
      builder.append(currentWorkspace.getId());
      builder.append("/askZia/addToDashboard?");
      JSONObject config = new JSONObject();
      try {
         // Decides how the chart is identified. An existing view id wins. Failing that, a widget
         // is sent by its objKey. Otherwise a new chart sends title, objKey, description and
         // folderId.
         String objId = entry.getChartViewId();
         if (objId != null) {
            config.put("objId", objId);
         } else if (entry.getChartType() == ChatObject.ChartType.Widget) {
            config.put("objKey", entry.getObjKey());
         } else {
            // Only this branch needs a folder, and a null folder stops with the error toast before
            // any request is made. For example, folder id 42 yields {title, objKey, description,
            // folderId: 42, dashboardId}.
            if (folder == null) {
               if (this.getContext() != null) AskZiaSDK.getChartRenderer().showToast(this.getContext().getString(R.string.askzia_sorry_something_went_wrong), Boolean.FALSE, this.getView());
               return;
            }
            config.put("title", title);
            config.put("objKey", entry.getObjKey());
            config.put("description", description);
            config.put("folderId", folder.getId());
         }
         // A tabbed dashboard targets its selected tab's id.
         if (dashboard.isTabbedDashBoard()) {
            config.put("dashboardId", dashboard.getSelectedTabDasBoard().getId());
         } else {
            config.put("dashboardId", dashboard.getId());
         }
         // URLEncoder with UTF-8 escapes the JSON so it travels as one query value; for example, {
         // becomes %7B, " becomes %22 and : becomes %3A.
         builder.append("CONFIG=" + URLEncoder.encode(config.toString(), "UTF-8"));
      } catch (JSONException | UnsupportedEncodingException e) {
         AskZiaSDK.getChartRenderer().showToast(this.getContext().getString(R.string.askzia_sorry_something_went_wrong), Boolean.FALSE, this.getView());
      }
      openWebAction(builder.toString(), "add_to_dashboard", entry);
   }

   /**
    * Empty ViewModel subclass nested in the sheet; it holds no state.
    */
   public static class ChartActionArgs extends androidx.lifecycle.ViewModel {
   }
}
