/*
 * Keeps a holder's settled and latest window insets in step with both plain inset dispatches and
 * inset animations. onApplyWindowInsets always records the latest insets and keeps them as
 * pending. While no animation is flagged, it also settles and dispatches them at once. onDetach
 * flags an animation; onAttach, and run() posted on SDK 30, clear the flags and dispatch what is
 * pending. Every path returns the consumed insets when the holder consumes insets, and the
 * incoming ones otherwise.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsAnimationCallback extends InsetsAnimationHandler implements Runnable, ApplyInsetsListener, View.OnAttachStateChangeListener {
    /**
     * Set by onDetach and cleared by onAttach, parseFrom and run; while set, onApplyWindowInsets
     * only records insets and does not dispatch them.
     */
    public boolean animationRunning;

    /**
     * Set together with animationRunning in onDetach; if it is still set after parseFrom clears
     * animationRunning, onApplyWindowInsets skips the settle-and-dispatch step.
     */
    public boolean insetsDispatched;

    public final AppSettingsRecord insetsHolder;

    /**
     * Latest insets from onApplyWindowInsets, kept until onAttach or run dispatches them; onAttach
     * clears it whether or not it dispatched.
     */
    public WindowInsetsData pendingInsets;
    public InsetsAnimationCallback(AppSettingsRecord insetsHolder) {
        // Passes 1 to the superclass when the holder does not consume insets, and 0 when it does.
        super(!insetsHolder.consumeInsets ? 1 : 0);
        this.insetsHolder = insetsHolder;
    }

    @Override
    public final void onAttach(InsetsAnimation animation) {
        this.animationRunning = false;
        this.insetsDispatched = false;
        WindowInsetsData insets = this.pendingInsets;
        // Dispatch only for an animation with a positive duration and insets pending; otherwise
        // the flags are still reset and the pending insets dropped.
        if (animation.impl.getDurationMillis() > 0 && insets != null) {
            InsetsImpl insetsImpl = insets.impl;
            AppSettingsRecord appSettingsRecord = this.insetsHolder;
            appSettingsRecord.settledInsets.setRect(Preconditions6.toInsetsValue(insetsImpl.getInsets(8)));
            appSettingsRecord.latestInsets.setRect(Preconditions6.toInsetsValue(insetsImpl.getInsets(8)));
            AppSettingsRecord.dispatchInsets(appSettingsRecord, insets);
        }
        this.pendingInsets = null;
    }

    @Override
    public final void onDetach(InsetsAnimation animation) {
        this.animationRunning = true;
        this.insetsDispatched = true;
    }

    @Override
    public final WindowInsetsData mergeFrom(WindowInsetsData insets, List list) {
        AppSettingsRecord appSettingsRecord = this.insetsHolder;
        // Always dispatches to the holder, with no check of the running flags.
        AppSettingsRecord.dispatchInsets(appSettingsRecord, insets);
        if (!appSettingsRecord.consumeInsets) {
            return insets;
        }
        return WindowInsetsData.consumed;
    }

    @Override
    public final MultiHolder parseFrom(InsetsAnimation animation, MultiHolder insets) {
        // Only animationRunning is cleared; insetsDispatched stays as onDetach left it.
        this.animationRunning = false;
        return insets;
    }

    @Override
    public final WindowInsetsData onApplyWindowInsets(View v, WindowInsetsData insets) {
        // Recorded before any branch, so onAttach or run can dispatch these insets later.
        this.pendingInsets = insets;
        AppSettingsRecord appSettingsRecord = this.insetsHolder;
        InsetsImpl insetsImpl = insets.impl;
        appSettingsRecord.latestInsets.setRect(Preconditions6.toInsetsValue(insetsImpl.getInsets(8)));
        boolean running = this.animationRunning;
        if (running) {
            // While an animation is flagged, only SDK 30 posts run(); run dispatches the pending
            // insets only if animationRunning is still set when it executes.
            if (Build.VERSION.SDK_INT == 30) {
                v.post(this);
            }
        } else if (!this.insetsDispatched) {
            appSettingsRecord.settledInsets.setRect(Preconditions6.toInsetsValue(insetsImpl.getInsets(8)));
            AppSettingsRecord.dispatchInsets(appSettingsRecord, insets);
        }
        if (!appSettingsRecord.consumeInsets) {
            return insets;
        }
        return WindowInsetsData.consumed;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Asks for a fresh inset pass once attached, so the listener sees the current insets.
        v.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }

    @Override
    public final void run() {
        // Does nothing if onAttach or parseFrom already cleared the flag before the posted run
        // executes.
        if (this.animationRunning) {
            this.animationRunning = false;
            this.insetsDispatched = false;
            WindowInsetsData insets = this.pendingInsets;
            if (insets != null) {
                AppSettingsRecord appSettingsRecord = this.insetsHolder;
                appSettingsRecord.settledInsets.setRect(Preconditions6.toInsetsValue(insets.impl.getInsets(8)));
                AppSettingsRecord.dispatchInsets(appSettingsRecord, insets);
                this.pendingInsets = null;
            }
        }
    }
}
