package com.zoho.accounts.zohoaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Arrays;

import kotlin.Unit;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.DataCenterEntry;
import unnamed.CallbackDispatcher;
import unnamed.DcSwitchBottomSheet;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

public final class BottomSheetHostActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Content draws behind the system bars; the insets listener set below handles the insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        // The window insets pad the decor view over its own padding (CallbackDispatcher's padding case; the SDK's own
        // listener body is not in the tree).
        ViewCompat.setOnApplyWindowInsetsListener(decorView, new CallbackDispatcher(Arrays.asList(decorView.getPaddingLeft(), decorView.getPaddingTop(), decorView.getPaddingRight(), decorView.getPaddingBottom()), 0));
        // A transparent window background leaves only the bottom sheet visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The value is -1 when absent and is forwarded unchanged to both the sheet and the tab
        // intent.
        int intExtra = getIntent().getIntExtra("com.zoho.accounts.url_for", -1);
        Intent intent = new Intent(this, (Class<?>) ChromeTabActivity.class);
        intent.putExtra("com.zoho.accounts.url_for", intExtra);
        DcSwitchBottomSheet bottomSheet = new DcSwitchBottomSheet();
        Bundle arguments = new Bundle();
        arguments.putInt("com.zoho.accounts.url_for", intExtra);
        bottomSheet.setArguments(arguments);
        // The sheet cannot be dismissed. The only way out is the option callback, which gets the
        // prepared tab intent.
        bottomSheet.cancelable = false;
        bottomSheet.onOptionSelected = selection -> {
            DataCenterEntry entry = (DataCenterEntry) selection;
            IAMConfig config = IAMConfig.instance;
            // The base URL is trimmed before it is stored, and both fields are set before the
            // activity is started.
            config.baseUrl = entry.dataCenter.getBaseUrl().trim();
            config.currentDataCenter = entry;
            intent.setFlags(335544320);
            startActivity(intent);
            return Unit.INSTANCE;
        };
        bottomSheet.show(getSupportFragmentManager(), "dc_switch_bottom_sheet");
    }
}
