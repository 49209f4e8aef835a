/*
 * Walks a single directory level. Each call to next returns the next child of root, then root
 * itself once, then null. The child listing is fetched lazily on the first call and cached in
 * children.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends WalkState {
    public File[] children;
    public int index;
    /**
     * Set when listFiles returned null, for example when root is not a directory. After that, only
     * root is ever returned.
     */
    public boolean listingFailed;
    public boolean rootVisited;

    public FileTreeIterator(File file) {
        super(file);
    }

    @Override
    public final File next() {
        File fileInvoke;
        // Without listingFailed, a null listing would leave children null and listFiles would be
        // retried on every call.
        if (!this.listingFailed && this.children == null) {
            this.children = this.root.listFiles();
            if (this.children == null) {
                this.listingFailed = true;
            }
        }
        File[] fileArr = this.children;
        if (fileArr != null) {
            int i = this.index;
            if (i < fileArr.length) {
                this.index = i + 1;
                fileInvoke = fileArr[i];
                return fileInvoke;
            }
        }
        // Children run out before root is returned, so root always comes last and null follows it.
        if (this.rootVisited) {
            return null;
        }
        this.rootVisited = true;
        fileInvoke = this.root;
        return fileInvoke;
    }
}
