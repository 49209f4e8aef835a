/*
 * Lists the ancestors of a folder, nearest parent first, from a flat list of folder records. It
 * indexes the records by id, then follows parent ids upward.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class ChainResolver {
    /**
     * Returns an empty list for a null id, an unknown id, or a folder with no parent. The starting
     * folder is never included. Example: folders 1 (no parent), 2 (parent 1) and 3 (parent 2) with
     * id 3 give [folder 2, folder 1].
     */
    public static List resolveChain(Long l, List allFolders) {
        allFolders.getClass();
        if (l == null) {
            return EmptyList.INSTANCE;
        }
        Iterable iterable = (Iterable) allFolders;
        int iMapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        if (iMapCapacity < 16) {
            iMapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(iMapCapacity);
        for (Object next : iterable) {
            // If two records share an id, the later one wins.
            linkedHashMap.put(((FolderMeta) next).getId(), next);
        }
        ArrayList arrayList = new ArrayList();
        FolderMeta folderMeta = (FolderMeta) linkedHashMap.get(l);
        Long parentFolderId = folderMeta != null ? folderMeta.getParentFolderId() : null;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(l);
        // Walk up the parent chain; the visited set stops on cycles
        while (parentFolderId != null && linkedHashSet.add(parentFolderId)) {
            FolderMeta folderMeta2 = (FolderMeta) linkedHashMap.get(parentFolderId);
            if (folderMeta2 == null) {
                break;
            }
            arrayList.add(folderMeta2);
            parentFolderId = folderMeta2.getParentFolderId();
        }
        return arrayList;
    }
}
