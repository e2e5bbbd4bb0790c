package action;

import android.view.View;

import app.files.FileListAdapter;
import app.files.FileSearchResultAdapter;

/**
 * Click listener of a file search card. Mode 4 (show more) lists every file and hides the button.
 */
public final class ClickAction implements View.OnClickListener {
    public final int mode;
    public final FileSearchResultAdapter adapter;

    public ClickAction(FileSearchResultAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 4: {
                FileListAdapter list = adapter.adapter;
                list.visibleFiles.clear();
                list.visibleFiles.addAll(list.files);
                list.notifyDataSetChanged();
                view.setVisibility(View.GONE);
                break;
            }
        }
    }
}
