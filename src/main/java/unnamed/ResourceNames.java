package unnamed;

import android.content.Context;
import android.content.res.Resources;

public abstract class ResourceNames {

    // ids up to 0xFFFFFF are not package resources and are returned as numbers
    public static String resolveResourceName(Context context, int i) {
        // A null context throws here, even for ids that need no lookup.
        context.getClass();
        if (i <= 16777215) {
            return String.valueOf(i);
        }
        try {
            String resourceName = context.getResources().getResourceName(i);
            resourceName.getClass();
            return resourceName;
        } catch (Resources.NotFoundException e) {
            return String.valueOf(i);
        }
    }
}
