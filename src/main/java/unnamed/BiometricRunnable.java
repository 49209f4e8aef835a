/*
 * Defers one biometric error report on a fragment. The constructor captures the fragment, error
 * index, message text and a case selector, and run picks which static fragment method receives
 * them.
 */
package unnamed;

import androidx.biometric.BiometricFragment;

public final class BiometricRunnable implements Runnable {
    public final BiometricFragment fragment;
    public final int index;
    public final CharSequence text;
    public final int caseIndex;

    public BiometricRunnable(BiometricFragment fragment, int index, CharSequence text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.index = index;
        this.text = text;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        CharSequence text = this.text;
        int index = this.index;
        BiometricFragment fragment = this.fragment;
        // Case 0 sends the error; every other caseIndex value shows it instead.
        switch (caseIndex) {
            case 0:
                BiometricFragment.sendError(fragment, index, text);
                break;
            default:
                BiometricFragment.showError(fragment, index, text);
                break;
        }

    }
}
