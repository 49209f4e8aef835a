/*
 * A CacheStore that forwards each operation to a wrapped store, with three added behaviors.
 * Listings come back as a new sorted list, stat results that have a target are rebuilt as a new
 * FileMetadata, and openWrite first passes the path's parent to ensureParent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Reflection;

public final class ForwardingCacheStore extends CacheStore {

    public final CacheStore delegate;

    public ForwardingCacheStore(CacheStore cacheStore) {
        this.delegate = cacheStore;
    }

    @Override
    public final FileHandle openRead(StoragePath storagePath) {
        return this.delegate.openRead(storagePath);
    }

    @Override
    public final void rename(StoragePath storagePath, StoragePath storagePath2) {
        this.delegate.rename(storagePath, storagePath2);
    }

    @Override
    public final void clearDirectory(StoragePath storagePath) {
        this.delegate.clearDirectory(storagePath);
    }

    @Override
    public final void delete(StoragePath storagePath) {
        this.delegate.delete(storagePath);
    }

    @Override
    public final List listChildren(StoragePath storagePath) {
        // The delegate's list is copied, not returned, so sorting never touches the delegate's
        // list and the caller receives a separate list.
        List listChildren = this.delegate.listChildren(storagePath);
        ArrayList arrayList = new ArrayList();
        Iterator it = listChildren.iterator();
        while (it.hasNext()) {
            StoragePath storagePath2 = (StoragePath) it.next();
            arrayList.add(storagePath2);
        }
        // Kotlin's sort uses natural ordering, so StoragePath elements must be mutually
        // comparable. The result order no longer depends on the delegate.
        kotlin.collections.CollectionsKt.sort(arrayList);
        return arrayList;
    }

    @Override
    public final FileMetadata stat(StoragePath storagePath) {
        FileMetadata fileMetadataStat = this.delegate.stat(storagePath);
        // A missing entry stays null.
        if (fileMetadataStat == null) {
            return null;
        }
        StoragePath storagePath2 = (StoragePath) fileMetadataStat.target;
        // Without a target, the delegate's object is returned as is. With one, a new FileMetadata
        // is built from the same field values.
        if (storagePath2 == null) {
            return fileMetadataStat;
        }
        return new FileMetadata(fileMetadataStat.isDirectory, fileMetadataStat.isSymlink, storagePath2, (Long) fileMetadataStat.size,
                (Long) fileMetadataStat.modified, (Long) fileMetadataStat.created, (Long) fileMetadataStat.accessed, (Map) fileMetadataStat.attributes);
    }

    @Override
    public final FileEntry getEntry(StoragePath storagePath) {
        return this.delegate.getEntry(storagePath);
    }

    @Override
    public final FileEntry findEntry(StoragePath storagePath) {
        return this.delegate.findEntry(storagePath);
    }

    @Override
    public final FileHandle openWrite(StoragePath storagePath) {
        // A path whose parent is null skips ensureParent and opens directly.
        StoragePath parent = storagePath.parent();
        if (parent != null) {
            ensureParent(parent);
        }
        return this.delegate.openWrite(storagePath);
    }

    @Override
    public final Source2 openSource(StoragePath storagePath) {
        return this.delegate.openSource(storagePath);
    }

    @Override
    public final String toString() {
        // Produces name(delegate), where the name comes from
        // Reflection.a.b(ForwardingCacheStore.class).o().
        return Reflection.a.b(ForwardingCacheStore.class).o() + "(" + this.delegate + ")";
    }
}
