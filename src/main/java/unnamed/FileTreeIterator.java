/*
 * Walks a single directory level: first each entry from root.listFiles(), then the root itself,
 * then null once everything has been returned. For a root holding files a and b, successive calls
 * give a, b, root, null. Child directories are returned as entries but are not entered.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FileTreeIterator extends FileWalkState {
    public boolean rootReturned;
    public File[] children;
    public int index;
    public boolean listed;

    @Override
    public final File nextFile() {
        File[] files;
        boolean wasListed = this.listed;
        File root = this.root;
        // Listing happens at most once; a null result from listFiles, as for a non-directory, sets
        // listed so it is not retried.
        if (!wasListed && this.children == null) {
            this.children = root.listFiles();
            if (this.children == null) {
                this.listed = true;
            }
        }

        files = this.children;
        if (files != null && index < files.length) {
            Intrinsics.checkNotNull(files);
            return files[this.index++];
        } else if (!this.rootReturned) {
            // The root itself is returned after all of its children
            this.rootReturned = true;
            return root;
        } else {
            // Null tells the caller that the walk is exhausted.
            return null;
        }
    }

    public FileTreeIterator(File root) {
        super(root);
    }
}
