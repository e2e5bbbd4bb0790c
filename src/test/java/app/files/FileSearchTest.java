/*
 * Drives file search end to end. It saves a temporary folder as the included path, starts the main
 * activity, types into the search box and reads the file card from the results. With seven matches
 * the card shows five until Show more is clicked. It tells apart having no included folder from
 * having no match, and opens a clicked file with an ACTION_VIEW intent. Matching is by substring,
 * ignores case and reaches files in subfolders.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.FileSearchResultCardBinding;
import kenneth.app.starlightlauncher.MainActivity;
import kenneth.app.starlightlauncher.R;

/** File search from the home screen's search box. */
@RunWith(RobolectricTestRunner.class)
public class FileSearchTest {
    /**
     * A fresh folder per test, deleted afterwards, so a saved path never points at an earlier
     * test's files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Saves the folder (if any) as the included path, starts the home screen and types query. */
    private FileSearchResultCardBinding search(File folder, String query) throws Exception {
        // Cleared before anything is saved or started, so an instance left by an earlier test is
        // not reused.
        IncludedPaths.instance = null;
        if (folder != null) {
            IncludedPaths saved = new IncludedPaths(RuntimeEnvironment.getApplication());
            // The path is stored as a file: URI string, not a plain file path.
            saved.paths.add(Uri.fromFile(folder).toString());
            saved.savePaths();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_box_edit_text)).setText(query);
        ViewGroup results = activity.findViewById(R.id.search_result_view);
        // The card can appear only after several looper passes, so this polls for up to five
        // seconds, idling and sleeping 5 ms between checks. If nothing appears, the count
        // assertion below fails.
        long end = System.currentTimeMillis() + 5000;
        while (results.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle flushes work posted after the first card appeared, so the count of two is
        // read once things have settled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.getChildCount());
        // The file card is the first of the two results; its binding comes back from the root's
        // R.id.dataBinding tag.
        return (FileSearchResultCardBinding) results.getChildAt(0).getTag(R.id.dataBinding);
    }

    private File folderWithReports() throws Exception {
        File root = tmp.newFolder("docs");
        File sub = new File(root, "old");
        sub.mkdir();
        // Report0 to Report3 go in the root and Report4 to Report6 in the subfolder. All seven
        // contain "port", while notes.txt and photo.png do not.
        for (int i = 0; i < 7; i++) {
            new File(i < 4 ? root : sub, "Report" + i + ".txt").createNewFile();
        }
        new File(root, "notes.txt").createNewFile();
        new File(sub, "photo.png").createNewFile();
        return root;
    }

    @Test
    public void typingShowsFiveMatchesThenShowMoreShowsAll() throws Exception {
        FileSearchResultCardBinding card = search(folderWithReports(), "port");
        RecyclerView list = card.fileList;
        assertEquals(View.VISIBLE, card.filesContainer.getVisibility());
        assertEquals(View.GONE, card.noResultsText.getVisibility());
        // Seven files match, but only five rows show, with Show more visible.
        assertEquals(5, list.getChildCount());
        assertEquals(View.VISIBLE, card.showMoreButton.getVisibility());

        card.showMoreButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, list.getChildCount());
        for (int i = 0; i < 7; i++) {
            assertTrue(((TextView) list.getChildAt(i)).getText().toString().matches("Report\\d\\.txt"));
        }
        assertEquals(View.GONE, card.showMoreButton.getVisibility());
    }

    @Test
    public void cardTellsWhenNoFolderIsIncludedOrNothingMatches() throws Exception {
        FileSearchResultCardBinding card = search(null, "port");
        assertEquals(View.VISIBLE, card.noIncludedPathsText.getVisibility());
        assertEquals(View.GONE, card.noResultsText.getVisibility());
        assertEquals(View.GONE, card.filesContainer.getVisibility());

        card = search(folderWithReports(), "budget");
        assertEquals(View.GONE, card.noIncludedPathsText.getVisibility());
        assertEquals(View.VISIBLE, card.noResultsText.getVisibility());
        assertEquals(View.GONE, card.filesContainer.getVisibility());
    }

    @Test
    public void clickingARowViewsTheFile() throws Exception {
        File root = tmp.newFolder("one");
        File file = new File(root, "plan.txt");
        file.createNewFile();
        // "PLAN" finds plan.txt, so case is ignored; with a single match, Show more stays hidden.
        FileSearchResultCardBinding card = search(root, "PLAN");
        assertEquals(1, card.fileList.getChildCount());
        assertEquals(View.GONE, card.showMoreButton.getVisibility());

        card.fileList.getChildAt(0).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(file), intent.getData());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
