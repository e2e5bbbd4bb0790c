/*
 * Maps layout resource ids to binding classes for the data binding runtime. The static table turns
 * each supported layout into an index from 1 to 11. Both getDataBinder overloads look up that
 * index, read the root view's tag, and construct the matching binding only when the tag equals the
 * expected layout string; a missing or mismatched tag throws. Layouts outside the table yield
 * null, and collectDependencies returns the mappers of the base adapters library and of the app's
 * other packages.
 */
package kenneth.app.starlightlauncher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CheckableItemBinding;
import app.binding.ClockBindingImpl;
import app.binding.FeatureItemBindingImpl;
import app.binding.FontStyleBindingImpl;
import app.binding.SearchBoxBinding;
import app.binding.SearchCategoryOrderListItemBinding;
import app.binding.SetupPagerBindingImpl;
import app.binding.SetupProgressBinding;
import app.binding.TitleSubtitleBinding;
import app.binding.WidgetFrameBinding;
import app.binding.WidgetsPanelBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Keys are R.layout ids and values are switch indexes; the capacity of 11 matches the entries
    * put in the static block. Indexes start at 1 because SparseIntArray.get returns 0 for an
    * absent key, so 0 can only mean the layout is not handled here.
    */
   public static final SparseIntArray layoutIds = new SparseIntArray(11);

   static {
      layoutIds.put(R.layout.activity_setup, 1);
      layoutIds.put(R.layout.available_widgets_page, 2);
      layoutIds.put(R.layout.date_time_view, 3);
      layoutIds.put(R.layout.feature_item, 4);
      layoutIds.put(R.layout.fragment_initialization, 5);
      layoutIds.put(R.layout.reorderable_preference_item, 6);
      layoutIds.put(R.layout.search_box, 7);
      layoutIds.put(R.layout.search_category_order_list_item, 8);
      layoutIds.put(R.layout.setup_permission_item, 9);
      layoutIds.put(R.layout.widget_frame, 10);
      layoutIds.put(R.layout.widgets_panel, 11);
   }

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      // A new list is built on each call: one mapper from the data binding base adapters and ten
      // from the app's other packages, which is 11 entries and matches the capacity.
      ArrayList list = new ArrayList(11);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      list.add(new kenneth.app.starlightlauncher.api.DataBinderMapperImpl());
      list.add(new kenneth.app.starlightlauncher.appsearchmodule.DataBinderMapperImpl());
      list.add(new kenneth.app.starlightlauncher.appshortcutsearchmodule.DataBinderMapperImpl());
      list.add(new kenneth.app.starlightlauncher.contactsearchmodule.DataBinderMapperImpl());
      list.add(new kenneth.app.starlightlauncher.filesearchmodule.DataBinderMapperImpl());
      list.add(new kenneth.app.starlightlauncher.mathsearchmodule.DataBinderMapperImpl());
      list.add(new kenneth.app.starlightlauncher.noteswidget.DataBinderMapperImpl());
      list.add(new kenneth.app.starlightlauncher.unitconverterwidget.DataBinderMapperImpl());
      list.add(new kenneth.app.starlightlauncher.urlopener.DataBinderMapperImpl());
      list.add(new kenneth.app.starlightlauncher.wificontrolmodule.DataBinderMapperImpl());
      return list;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // map the layout resource to its index in layoutIds
      layoutId = layoutIds.get(layoutId);
      // An id missing from the table comes back as 0, skips the whole block and reaches the final
      // return null.
      if(layoutId > 0) {
         Object tag = view.getTag();
         // A layout that is in the table but whose view has no tag is an error, not a null result,
         // since the tag comparison below cannot be made without a tag.
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         // Each case accepts only the exact tag string for its layout. For example, a view tagged
         // "layout/search_box_1" under index 7 throws an IllegalArgumentException that quotes the
         // received tag.
         switch(layoutId) {
         case 1:
            if("layout/activity_setup_0".equals(tag)) {
               return new SetupPagerBindingImpl(component, view);
            }

            throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
         case 2:
            if("layout/available_widgets_page_0".equals(tag)) {
               // This binding's constructor takes a View array, so the single view is wrapped in a
               // one-element array, matching what the array overload passes.
               return new FontStyleBindingImpl(component, new View[]{view});
            }

            throw new IllegalArgumentException("The tag for available_widgets_page is invalid. Received: " + tag);
         case 3:
            if("layout/date_time_view_0".equals(tag)) {
               return new ClockBindingImpl(component, view);
            }

            throw new IllegalArgumentException("The tag for date_time_view is invalid. Received: " + tag);
         case 4:
            if("layout/feature_item_0".equals(tag)) {
               return new FeatureItemBindingImpl(component, view);
            }

            throw new IllegalArgumentException("The tag for feature_item is invalid. Received: " + tag);
         case 5:
            if("layout/fragment_initialization_0".equals(tag)) {
               return new SetupProgressBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for fragment_initialization is invalid. Received: " + tag);
         case 6:
            if("layout/reorderable_preference_item_0".equals(tag)) {
               return new TitleSubtitleBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for reorderable_preference_item is invalid. Received: " + tag);
         case 7:
            if("layout/search_box_0".equals(tag)) {
               return new SearchBoxBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for search_box is invalid. Received: " + tag);
         case 8:
            if("layout/search_category_order_list_item_0".equals(tag)) {
               return new SearchCategoryOrderListItemBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for search_category_order_list_item is invalid. Received: " + tag);
         case 9:
            if("layout/setup_permission_item_0".equals(tag)) {
               return new CheckableItemBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for setup_permission_item is invalid. Received: " + tag);
         case 10:
            if("layout/widget_frame_0".equals(tag)) {
               return new WidgetFrameBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for widget_frame is invalid. Received: " + tag);
         case 11:
            if("layout/widgets_panel_0".equals(tag)) {
               return new WidgetsPanelBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for widgets_panel is invalid. Received: " + tag);
         }
      }

      // Reached only when the layout id is unknown, since the switch covers every index the table
      // can return.
      return null;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // An empty array returns null before any lookup, which keeps the views[0] access below from
      // throwing.
      if(views.length != 0) {
         layoutId = layoutIds.get(layoutId);
         if(layoutId > 0) {
            // Only the first view's tag is checked; the other views are not inspected here.
            Object tag = views[0].getTag();
            if(tag == null) {
               throw new RuntimeException("view must have a tag");
            }

            // Only index 2, available_widgets_page, has a multi-view binding. Every other known
            // layout falls through to null here instead of throwing.
            if(layoutId == 2) {
               if("layout/available_widgets_page_0".equals(tag)) {
                  return new FontStyleBindingImpl(component, views);
               }

               throw new IllegalArgumentException("The tag for available_widgets_page is invalid. Received: " + tag);
            }
         }
      }

      return null;
   }
}
