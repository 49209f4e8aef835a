package unnamed;

import android.content.Context;

import com.zoho.apptics.core.AppticsDB;

public final class AppticsManager {
    public final Context context;
    public static AppticsDB appticsDb;
    public final AppticsClient client;

    public final Mutex tracker;

    public AppticsManager(AppticsClient client, Context context) {
        // A null client throws NullPointerException here, before any field is set.
        client.getClass();
        this.client = client;
        this.context = context;
        this.tracker = new Mutex();
    }
}
