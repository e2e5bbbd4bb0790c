/*
 * Checks the generated data-binding classes of the launcher's layouts under Robolectric: which
 * binding class each layout inflates into, how the binder mapper reacts to a mismatched or missing
 * view tag, which mappers it consults, and how each binding's setters reach its views. Setting a
 * variable does not change the views at once. Each test sets its variables, calls rebind to idle
 * the main looper, and only then reads the views.
 */
package app.binding;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static kenneth.app.starlightlauncher.R.layout.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import databinding.FileListItemBinding;
import kenneth.app.starlightlauncher.R;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    /**
     * Inflates with no parent and does not attach. The binding type is inferred from the caller's
     * variable, so a wrong expectation fails as a ClassCastException at the call site.
     */
    private <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(inflater, layout, null, false);
    }

    /**
     * Runs everything queued on the main looper, including the pending binding pass; the tests
     * show that a setter alone leaves the views unchanged until this runs.
     */
    private static void rebind() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertVisibility(int visibility, View... views) {
        for (View view : views) assertEquals(visibility, view.getVisibility());
    }

    /**
     * The message must name both the requested layout and the view's actual tag "layout/other_0";
     * the message is also the assertion's failure text.
     */
    private static void assertNamed(String layout, ThrowingRunnable bind) {
        String message = assertThrows(IllegalArgumentException.class, bind).getMessage();
        assertTrue(message, message.contains(layout) && message.contains("layout/other_0"));
    }

    /**
     * Joins the typeface styles of title and subtitle, for example "1 0" when only the title is
     * bold (Typeface.BOLD is 1, NORMAL is 0).
     */
    private static String styles(FontStyleBinding page) {
        return page.titleView.getTypeface().getStyle() + " " + page.subtitleView.getTypeface().getStyle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void layoutsInflateIntoTheirBindings() {
        // Alternating entries: a layout id, then the binding class it must produce. The loop steps
        // by two, so the array must keep an even length.
        Object[] pairs = {activity_setup, SetupPagerBindingImpl.class, date_time_view, ClockBindingImpl.class,
                feature_item, FeatureItemBindingImpl.class, fragment_initialization, SetupProgressBinding.class,
                reorderable_preference_item, TitleSubtitleBinding.class, search_box, SearchBoxBinding.class,
                search_category_order_list_item, SearchCategoryOrderListItemBinding.class, setup_permission_item,
                CheckableItemBinding.class, widget_frame, WidgetFrameBinding.class, widgets_panel,
                WidgetsPanelBinding.class};
        for (int i = 0; i < pairs.length; i += 2) {
            ViewDataBinding binding = inflate((Integer) pairs[i]);
            assertEquals(pairs[i + 1], binding.getClass());
            // Each root carries its binding under the R.id.dataBinding tag, which is how the
            // binding is found again from a view.
            assertSame(binding, binding.getRoot().getTag(R.id.dataBinding));
        }
        // available_widgets_page has two top-level views, so it is inflated into a real parent and
        // attached; the pager lands first and the container second.
        FrameLayout parent = new FrameLayout(context);
        FontStyleBindingImpl page = DataBindingUtil.inflate(inflater, available_widgets_page, parent, true);
        assertEquals(2, parent.getChildCount());
        assertSame(parent.getChildAt(0), page.pager);
        assertSame(parent.getChildAt(1), page.container);
    }

    @Test
    public void mapperErrorsAndModules() {
        View wrong = new FrameLayout(context);
        wrong.setTag("layout/other_0");
        assertNamed("feature_item", () -> DataBindingUtil.bind(null, wrong, feature_item));
        assertNamed("available_widgets_page",
                () -> DataBindingUtil.mapper.getDataBinder(null, new View[]{wrong}, available_widgets_page));
        // A view with no tag fails before any layout comparison, with this exact message.
        assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                () -> DataBindingUtil.bind(null, new View(context), widget_frame)).getMessage());
        // For activity_main a mismatched tag yields null instead of an exception.
        assertNull(DataBindingUtil.bind(null, wrong, activity_main));

        // The mapper's list holds 12 entries: one at index 0, then the app mapper's first 11
        // dependencies in the same order. file_list_item must still resolve to its binding through
        // that list.
        List<DataBinderMapper> modules = new kenneth.app.starlightlauncher.DataBinderMapperImpl().collectDependencies();
        List<DataBinderMapper> asked = DataBindingUtil.mapper.mappers;
        assertEquals(12, asked.size());
        for (int i = 0; i < 11; i++) assertEquals(modules.get(i).getClass(), asked.get(i + 1).getClass());
        assertTrue(inflate(file_list_item) instanceof FileListItemBinding);
    }

    @Test
    public void clockTogglesSixViews() {
        ClockBindingImpl clock = inflate(date_time_view);
        View[] six = {clock.titleView, clock.leftSpace, clock.rightSpace, clock.settingsButton, clock.subtitleView,
                clock.iconView};
        rebind();
        assertVisibility(GONE, six);
        assertVisibility(VISIBLE, clock.clockView, clock.dateView);
        // The setter alone changes nothing; the six views turn VISIBLE only after the next rebind.
        clock.setClockVisible(true);
        assertVisibility(GONE, six);
        rebind();
        assertVisibility(VISIBLE, six);
    }

    @Test
    public void textBindingsSetTheirTexts() {
        FeatureItemBindingImpl feature = inflate(feature_item);
        feature.setTitle("Notes");
        feature.setDescription("Jot");
        TitleSubtitleBinding titles = inflate(reorderable_preference_item);
        titles.setPrimaryText("Apps");
        titles.setSecondaryText("All");
        SearchCategoryOrderListItemBinding pair = inflate(search_category_order_list_item);
        // These are plain fields rather than setters, yet the rebind still shows them.
        pair.firstValue = "Files";
        pair.secondValue = "Docs";
        rebind();
        assertEquals("Notes|Jot", text(feature.titleView) + "|" + text(feature.descriptionView));
        assertEquals("Apps|All", text(titles.primaryTextView) + "|" + text(titles.secondaryTextView));
        // Note the order: firstValue must appear in secondText and secondValue in firstText.
        assertEquals("Files|Docs", text(pair.secondText) + "|" + text(pair.firstText));
        assertTrue(FeatureItemBinding.inflateFeatureItem(inflater, null, false) instanceof FeatureItemBindingImpl);
    }

    @Test
    public void fontStyleBoldsTitleOrSubtitle() {
        FontStyleBindingImpl page =
                DataBindingUtil.inflate(inflater, available_widgets_page, new FrameLayout(context), true);
        rebind();
        // By default only the title is bold ("1 0"); setFontStyle(1) moves the bold to the
        // subtitle, giving "0 1".
        assertEquals("1 0", styles(page));
        page.setFontStyle(1);
        rebind();
        assertEquals("0 1", styles(page));
    }

    @Test
    public void setupContainerAndProgress() {
        SetupPagerBindingImpl setup = inflate(activity_setup);
        SetupProgressBinding progress = inflate(fragment_initialization);
        rebind();
        // The setup container stays GONE until setSetupVisible. The progress screen shows its bar
        // and a fixed status text without any setter.
        assertVisibility(GONE, setup.setupContainer);
        assertVisibility(VISIBLE, progress.progressBar);
        assertEquals("Finishing setup", text(progress.statusText));
        setup.setSetupVisible();
        rebind();
        assertVisibility(VISIBLE, setup.setupContainer);
    }

    @Test
    public void checkableItemTextsAndIcon() {
        CheckableItemBinding item = inflate(setup_permission_item);
        // Counts appear as decimal text. setEnabled picks the icon: ic_check when true,
        // ic_angle_right_b when false, checked through the resource each drawable was created
        // from.
        item.setFirstCount(3);
        item.setSecondCount(12);
        item.setEnabled(true);
        rebind();
        assertEquals("3|12", text(item.firstText) + "|" + text(item.secondText));
        assertEquals(R.drawable.ic_check, shadowOf(item.icon.getDrawable()).getCreatedFromResId());
        item.setEnabled(false);
        rebind();
        assertEquals(R.drawable.ic_angle_right_b, shadowOf(item.icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void widgetFrameAndPanelToggleTheirViews() {
        WidgetFrameBinding frame = inflate(widget_frame);
        WidgetsPanelBinding panel = inflate(widgets_panel);
        // Each binding's setVisible(true) turns these views from GONE to VISIBLE, while the
        // panel's search box goes the opposite way.
        View[] toggled = {frame.titleView, frame.imageView, frame.container, frame.subtitleView, frame.icon,
                panel.editModeHeader};
        rebind();
        assertVisibility(GONE, toggled);
        assertVisibility(VISIBLE, panel.searchBox);
        frame.setVisible(true);
        panel.setVisible(true);
        rebind();
        assertVisibility(VISIBLE, toggled);
        assertVisibility(GONE, panel.searchBox);
    }

    @Test
    public void searchBoxWiresItsFourViews() {
        SearchBoxBinding box = inflate(search_box);
        View root = box.getRoot();
        // The root view is the plate itself; the other three fields must be the same instances
        // that findViewById returns.
        assertSame(root, box.plate);
        assertSame(root.findViewById(R.id.search_box_container), box.container);
        assertSame(root.findViewById(R.id.search_box_edit_text), box.searchEditText);
        assertSame(root.findViewById(R.id.search_box_right_side_btn), box.rightSideButton);
    }
}
