package com.zoho.accounts.externalframework.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ChartBuilder2;
import unnamed.RoomSchemaDelegate;
import unnamed.SchemaOpenDelegate;
import unnamed.TableInvalidationTracker;
import unnamed.TaggedHolder2;

public final class ExternalKitDb_Impl extends ExternalKitDb {
    public volatile TaggedHolder2 taggedHolder;
    public volatile ChartBuilder2 chartBuilder;

    /**
     * Double-checked lazy creation. The volatile field makes the single instance visible to other
     * threads once it is published.
     */
    @Override
    public final ChartBuilder2 getChartBuilder() {
        ChartBuilder2 instance;
        if (this.chartBuilder != null) {
            return this.chartBuilder;
        }
        synchronized (this) {
            if (this.chartBuilder == null) {
                this.chartBuilder = new ChartBuilder2(this);
            }
            instance = this.chartBuilder;
        }
        return instance;
    }

    @Override
    public final TaggedHolder2 getTaggedHolder() {
        TaggedHolder2 instance;
        if (this.taggedHolder != null) {
            return this.taggedHolder;
        }
        synchronized (this) {
            if (this.taggedHolder == null) {
                this.taggedHolder = new TaggedHolder2(this);
            }
            instance = this.taggedHolder;
        }
        return instance;
    }

    @Override
    public final void clearAllTables() {
        // These table names must stay in step with the ones given to the invalidation tracker
        // below.
        super.performClear(false, "token_db", "user_data");
    }

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        return new TableInvalidationTracker(this, new HashMap(0), new HashMap(0), "token_db", "user_data");
    }

    @Override
    public final SchemaOpenDelegate createOpenDelegate() {
        return new RoomSchemaDelegate(this);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(TaggedHolder2.class, Collections.emptyList());
        hashMap.put(ChartBuilder2.class, Collections.emptyList());
        return hashMap;
    }
}
