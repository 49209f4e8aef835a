/*
 * Click listener shared by two buttons of a PrivacyPolicyBottomSheet; the id fixed at construction
 * picks the action.
 */
package unnamed;

import android.view.View;

public final class WrapperClickListener implements View.OnClickListener {

    public final PrivacyPolicyBottomSheet owner;

    public WrapperClickListener(PrivacyPolicyBottomSheet bs, int id) {
        this.id = id;
        this.owner = bs;
    }

    @Override
    public void onClick(View v) {
        // Id 0 runs the accept handler; any other id runs the cancel handler.
        switch (id) {
            case 0:
                PrivacyPolicyBottomSheet.onAcceptClick(owner);
                break;
            default:
                PrivacyPolicyBottomSheet.onCancelClick(owner);
        }
    }

    public final int id;
}
