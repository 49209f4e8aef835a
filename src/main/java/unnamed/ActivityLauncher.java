/*
 * Starts an activity-result request through a ResultRegistry under a string key. launch looks up
 * the request code the registry holds for the key, records the key as launched, then hands the
 * code, contract and input to the registry's dispatch. unregister gives the key back to the
 * registry through release. launch needs the key to have a request code; without one it reports an
 * illegal state.
 */
package unnamed;

import java.util.ArrayList;

public final class ActivityLauncher extends ResultLauncher {
    public final ResultContract contract;
    public final String key;
    public final ResultRegistry registry;
    public final int mode;

    public ActivityLauncher(ResultRegistry registry, String str, ResultContract contract, int i) {
        this.mode = i;
        this.registry = registry;
        this.key = str;
        this.contract = contract;
    }

    public void unregister() {
        this.registry.release(this.key);
    }

    @Override
    public final void launch(Object obj) {
        int i = this.mode;
        ResultContract contract = this.contract;
        String str = this.key;
        ResultRegistry registry = this.registry;
        // Every mode value runs the same steps, so mode does not change what launch does.
        switch (i) {
            case 0: {
                ArrayList arrayList = registry.launchedKeys;
                // The stored code is read through Number, so any boxed numeric type works.
                Object obj2 = registry.keyToRequestCode.get(str);
                if (obj2 != null) {
                    int iIntValue = ((Number) obj2).intValue();
                    // The key is recorded before dispatch and removed again if dispatch throws, so
                    // launchedKeys keeps it only when dispatch returned normally; the exception
                    // still reaches the caller.
                    arrayList.add(str);
                    try {
                        registry.dispatch(iIntValue, contract, obj);
                    } catch (Exception e) {
                        arrayList.remove(str);
                        throw e;
                    }
                } else {
                    // A key with no request code, such as one never registered or already
                    // released, ends here with a message naming the contract and the input.
                    ExceptionHelper.illegalState(
                            "Attempting to launch an unregistered ActivityResultLauncher with contract ",
                            contract, " and input ", obj, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                return;
            }
            default: {
                ArrayList arrayList2 = registry.launchedKeys;
                Object obj2 = registry.keyToRequestCode.get(str);
                if (obj2 != null) {
                    int iIntValue = ((Number) obj2).intValue();
                    arrayList2.add(str);
                    try {
                        registry.dispatch(iIntValue, contract, obj);
                    } catch (Exception e) {
                        arrayList2.remove(str);
                        throw e;
                    }
                } else {
                    ExceptionHelper.illegalState(
                            "Attempting to launch an unregistered ActivityResultLauncher with contract ",
                            contract, " and input ", obj, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                return;
            }
        }
    }
}
