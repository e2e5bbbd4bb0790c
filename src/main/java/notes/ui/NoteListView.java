/*
 * Builds the full-screen notes list. It inflates the layout, finds the add button, the card
 * RecyclerView and its NestedScrollView, and wraps them in a FragmentStore. It then attaches a new
 * NoteListAdapter with a linear layout manager. The add button has no height while the constructor
 * runs, so the bottom padding set then is replaced on the first global layout, and the listener
 * then removes itself. A missing view stops construction with an exception naming that view's
 * resource.
 */
package notes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.FragmentStore;

import kenneth.app.starlightlauncher.R;
import kenneth.app.starlightlauncher.api.view.TextButton;

import listeners.ActionClickListener;

import runtime.Checks;

import util.Extensions;

public final class NoteListView extends FrameLayout {
  public static final int defaultPosition;
  /**
   * Built from the button, list and scroll view in that order; the casts below read savedStates as
   * the add button and auxiliary as the scroll view.
   */
  public final FragmentStore binding;
  public final NoteListAdapter adapter;

  static {
    defaultPosition = 0;
  }

  public NoteListView(Context context) {
    super(context);
    Checks.checkNotNullParameter(context, "context");
    LayoutInflater.from(context).inflate(R.layout.all_notes, this);
    // id always holds the view being looked up, so the exception after the nested checks names the
    // first view that was not found.
    int id = R.id.add_note_button;
    TextButton addNoteButton = findViewById(R.id.add_note_button);
    if (addNoteButton != null) {
      id = R.id.note_card_list;
      RecyclerView noteCardList = findViewById(R.id.note_card_list);
      if (noteCardList != null) {
        id = R.id.note_card_list_scroll_view;
        NestedScrollView scrollView = findViewById(R.id.note_card_list_scroll_view);
        if (scrollView != null) {
          binding = new FragmentStore(this, addNoteButton, noteCardList, scrollView);
          ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
              NoteListView view = NoteListView.this;
              // Keep the last note clear of the add button, then scroll back to the top
              NestedScrollView paddedScrollView = (NestedScrollView) view.binding.auxiliary;
              Checks.checkNotNullExpressionValue(paddedScrollView, "");
              int height = ((TextButton) view.binding.savedStates).getHeight();
              // The bottom padding is the button height plus toPixels(24). For a 120 px button, if
              // toPixels(24) returned 72, the padding would be 192 px, keeping the last card clear
              // of the button.
              int padding = Extensions.toPixels(24) + height;
              paddedScrollView.setPadding(paddedScrollView.getPaddingLeft(), paddedScrollView.getPaddingTop(), paddedScrollView.getPaddingRight(), padding);
              // Scrolling by the negatives of both current offsets brings the view back to (0, 0).
              paddedScrollView.smoothScrollBy(-paddedScrollView.getScrollX(), -paddedScrollView.getScrollY(), false);
              // Removing itself makes the listener run only on the first layout pass after it is
              // registered.
              NoteListView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
          };
          setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
          int paddingTop = getResources().getDimensionPixelOffset(R.dimen.overlay_padding_top);
          addNoteButton.setOnClickListener(new ActionClickListener(this, 6));
          NestedScrollView listScrollView = (NestedScrollView) binding.auxiliary;
          // The button has not been laid out yet, so its height here is normally 0; the layout
          // listener replaces this bottom padding.
          listScrollView.setPadding(0, paddingTop, 0, addNoteButton.getHeight());
          // With clipping off, cards scroll into the padded areas instead of being cut off at
          // their edges.
          listScrollView.setClipToPadding(false);
          adapter = new NoteListAdapter(context);
          noteCardList.setAdapter(adapter);
          noteCardList.setLayoutManager(new LinearLayoutManager(1));
          getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
          return;
        }
      }
    }
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
