package unnamed;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.model.DashBoard;
import com.zoho.ask.zia.analytics.model.SDKObject;
import com.zoho.ask.zia.analytics.view.ZOSImageView;
import com.zoho.zadashboards.R;

import java.util.List;

/**
 * The Ask Zia pickers' row list, in the kinds the pickers build: kind 2 lists ListSelectionDialog's dashboards (the
 * rows of the SDK's DashBoardListFragment), kind 3 ObjectPickerDialog's workspaces or folders (the rows of its
 * BottomListFragment). items is the dialog's filtered copy, which its search watcher refills. A row tap is
 * ClickDispatchListener's case 6 (kind 2) or 7 (kind 3), with this adapter as its target and the row's item.
 */
public final class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.RowHolder> {
    public final Object host;
    public final List items;
    public final int kind;
    /** The chat list's context (unset for the pickers' kinds): ClickDispatchListener case 3 opens a help link from it. */
    public Object context;

    public ChatAdapter(Object host, List items, int kind) {
        this.host = host;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = this.kind == 2 ? R.layout.fragment_dasboard_list_dialog_item : R.layout.fragment_work_space_dialog_list_dialog_item;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        SDKObject item = (SDKObject) this.items.get(position);
        holder.text.setText(item.getName());
        // Rows are recycled, so the colour, the marks and the divider are set on every bind; only the last row hides
        // its divider.
        TypedValue typedValue = new TypedValue();
        holder.itemView.getContext().getTheme().resolveAttribute(R.attr.askzia_sdk_text_medium_color, typedValue, true);
        holder.divider.setVisibility(this.items.size() - 1 == position ? View.GONE : View.VISIBLE);
        if (this.kind == 2) {
            ListSelectionDialog dialog = (ListSelectionDialog) this.host;
            DashBoard dashboard = (DashBoard) item;
            holder.text.setTextColor(typedValue.data);
            // For the selected dashboard, a tabbed one shows its selected tab's name in the primary colour and a plain
            // one colours its own name.
            if (dashboard.getId().equals(dialog.selectedObjId)) {
                if (dashboard.isTabbedDashBoard()) {
                    holder.tabName.setVisibility(View.VISIBLE);
                    holder.tabName.setTextColor(AskZiaSDK.getColorPrimary());
                    if (dashboard.getSelectedTabDasBoard() != null) {
                        holder.tabName.setText(dashboard.getSelectedTabDasBoard().getName());
                    } else {
                        holder.tabName.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.tabName.setVisibility(View.INVISIBLE);
                    holder.text.setTextColor(AskZiaSDK.getColorPrimary());
                }
                holder.checkBox.setImageDrawable(holder.itemView.getContext().getDrawable(R.drawable.ask_zia_checkbox_filled));
            } else {
                holder.tabName.setVisibility(View.INVISIBLE);
                holder.checkBox.setImageDrawable(holder.defaultCheckBox);
            }
            if (dashboard.isTabbedDashBoard()) {
                holder.dropDownIcon.setVisibility(View.VISIBLE);
                holder.dropDownIcon.setRotation(270);
                holder.dropDownIcon.setColor(AskZiaSDK.getColorPrimary());
            } else {
                holder.dropDownIcon.setVisibility(View.INVISIBLE);
            }
            holder.rowLayout.setOnClickListener(new ClickDispatchListener(6, this, dashboard));
            return;
        }
        ObjectPickerDialog picker = (ObjectPickerDialog) this.host;
        holder.text.setTextColor(item.getId().equals(picker.selectedObjId) ? AskZiaSDK.getColorPrimary() : typedValue.data);
        holder.text.setOnClickListener(new ClickDispatchListener(7, this, item));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** One row: the name, and for dashboards the tab name, check mark and drop-down icon. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final View divider;
        public final TextView tabName;
        public final LinearLayout rowLayout;
        public final ZOSImageView dropDownIcon;
        public final ImageView checkBox;
        public final Drawable defaultCheckBox;

        public RowHolder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.text);
            this.divider = itemView.findViewById(R.id.divider);
            this.tabName = itemView.findViewById(R.id.sub_text);
            this.rowLayout = itemView.findViewById(R.id.relative_layout);
            this.dropDownIcon = itemView.findViewById(R.id.drop_down_icon);
            this.checkBox = itemView.findViewById(R.id.checkBox);
            this.defaultCheckBox = this.checkBox != null ? this.checkBox.getDrawable() : null;
        }
    }
}
