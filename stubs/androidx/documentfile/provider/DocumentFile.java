// Stand-in for androidx.documentfile's DocumentFile, over java.io.File: it reads file: trees.
package androidx.documentfile.provider;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

public class DocumentFile {
    private final File file;

    private DocumentFile(File file) {
        this.file = file;
    }

    /** The tree at a file: uri, or null for a uri that names no local path. */
    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        String path = treeUri.getPath();
        return path == null ? null : new DocumentFile(new File(path));
    }

    public DocumentFile[] listFiles() {
        File[] children = file.listFiles();
        if (children == null) {
            return new DocumentFile[0];
        }
        DocumentFile[] files = new DocumentFile[children.length];
        for (int i = 0; i < children.length; i++) {
            files[i] = new DocumentFile(children[i]);
        }
        return files;
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public String getName() {
        return file.getName();
    }

    public Uri getUri() {
        return Uri.fromFile(file);
    }

    /** The MIME type from the name's extension, or null when it is unknown. */
    public String getType() {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
