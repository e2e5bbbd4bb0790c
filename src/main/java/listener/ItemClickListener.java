/*
 * Handles a click on a file row by its mode: mode 1 asks the system to show the file's URI with
 * its MIME type, and any other mode does nothing.
 */
package listener;

import android.content.Intent;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;

import app.files.FileListAdapter;

/**
 * Click listener of a file row. Mode 1 opens the file in the app that views its type.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final FileListAdapter adapter;
    public final DocumentFile file;

    public ItemClickListener(FileListAdapter adapter, DocumentFile file, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(file.getUri(), file.getType());
                // NEW_TASK lets the start work from the adapter's context even when it is not an
                // Activity; the read grant lets the viewing app open the document URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                adapter.context.startActivity(intent);
                break;
            }
        }
    }
}
