/*
 * Maps this module's layout resource ids to their generated data-binding classes and back.
 * getDataBinder turns a resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching BindingImpl. getLayoutId goes from a tag to a resource id through InnerLayoutIdLookup,
 * and convertBrIdToString goes from a binding variable id to its name through InnerBrLookup. Ids
 * and tags it does not know give null or 0 rather than an error, and collectDependencies returns
 * the mappers of four other modules.
 */
package com.fenvanor.youqutao;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 19 and must stay positive. SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats any value not above 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYLOGLEVEL = 1;

  private static final int LAYOUT_ACTIVITYLOGRANDOM = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMAINYWQ = 5;

  private static final int LAYOUT_ACTIVITYWEBCOMMON = 6;

  private static final int LAYOUT_ACTIVITYWEBCOMMON2 = 7;

  private static final int LAYOUT_ACTIVITYWELCOME = 8;

  private static final int LAYOUT_ACTIVITYWITHDRAWLEVELREDBAG = 9;

  private static final int LAYOUT_ACTIVITYWITHDRAWRANDOMREDBAG = 10;

  /**
   * Dialog layouts go through the same tag check as activities. The local ids are only switch
   * labels and are private to this class.
   */
  private static final int LAYOUT_DIALOGLEVELRBOPEN = 11;

  private static final int LAYOUT_DIALOGRECEIVEREDBAG = 12;

  private static final int LAYOUT_DIALOGSYSNOTIFICATION = 13;

  private static final int LAYOUT_ITEMLEVELRB = 14;

  private static final int LAYOUT_ITEMLEVELWITHDRAWLOG = 15;

  private static final int LAYOUT_ITEMRANDOMWITHDRAWLOG = 16;

  private static final int LAYOUT_ITEMWITHDRAWLEVELREDBAG = 17;

  private static final int LAYOUT_ITEMWITHDRAWRANDOMREDBAG = 18;

  /**
   * This is the highest local id. A new layout needs the next free number here plus entries in
   * INTERNAL_LAYOUT_ID_LOOKUP, the getDataBinder switch and InnerLayoutIdLookup, or it will
   * resolve to null or 0.
   */
  private static final int LAYOUT_SLIDEVIEW1 = 19;

  /**
   * Keyed by resource id and valued by local id. The capacity of 19 matches the number of entries
   * put below.
   */
  public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(19);

  static {
    // Layout resource ids come from com.sylenor.wxt.R, while the binding classes are in
    // com.fenvanor.youqutao.databinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.activity_log_level, LAYOUT_ACTIVITYLOGLEVEL);
    // Each put pairs one resource id with the local constant whose case in getDataBinder builds
    // that layout's binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.activity_log_random, LAYOUT_ACTIVITYLOGRANDOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.activity_main_ywq, LAYOUT_ACTIVITYMAINYWQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.activity_web_common, LAYOUT_ACTIVITYWEBCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.activity_web_common2, LAYOUT_ACTIVITYWEBCOMMON2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.activity_with_draw_level_red_bag, LAYOUT_ACTIVITYWITHDRAWLEVELREDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.activity_with_draw_random_red_bag, LAYOUT_ACTIVITYWITHDRAWRANDOMREDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.dialog_level_rb_open, LAYOUT_DIALOGLEVELRBOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.dialog_receive_red_bag, LAYOUT_DIALOGRECEIVEREDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.dialog_sys_notification, LAYOUT_DIALOGSYSNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.item_level_rb, LAYOUT_ITEMLEVELRB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.item_level_withdraw_log, LAYOUT_ITEMLEVELWITHDRAWLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.item_random_withdraw_log, LAYOUT_ITEMRANDOMWITHDRAWLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.item_withdraw_level_redbag, LAYOUT_ITEMWITHDRAWLEVELREDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.item_withdraw_random_redbag, LAYOUT_ITEMWITHDRAWRANDOMREDBAG);
    // This is the last of the 19 entries, matching the 19 keys of InnerLayoutIdLookup.sKeys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylenor.wxt.R.layout.slide_view_1, LAYOUT_SLIDEVIEW1);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: the activity_login resource id maps to 3, while an id that is not in the table maps
    // to 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module, so unrelated views
      // without tags do not throw.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and otherwise throws IllegalArgumentException
      // naming the layout and the tag received. This means a view inflated from a different layout
      // is never bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGLEVEL: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // instead of throwing a ClassCastException.
          if ("layout/activity_log_level_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ActivityLogLevelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGRANDOM: {
          if ("layout/activity_log_random_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ActivityLogRandomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_random is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_main and activity_main_ywq are distinct layouts with distinct tags and binding
        // classes, even though one name is a prefix of the other. The comparison is exact, not by
        // prefix.
        case  LAYOUT_ACTIVITYMAINYWQ: {
          if ("layout/activity_main_ywq_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ActivityMainYwqBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_ywq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBCOMMON: {
          if ("layout/activity_web_common_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ActivityWebCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_common is invalid. Received: " + tag);
        }
        // Across these cases, the binding class name is the layout name in camel case with
        // BindingImpl appended; for example, activity_web_common2 gives
        // ActivityWebCommon2BindingImpl.
        case  LAYOUT_ACTIVITYWEBCOMMON2: {
          if ("layout/activity_web_common2_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ActivityWebCommon2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_common2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ActivityWelcomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWLEVELREDBAG: {
          if ("layout/activity_with_draw_level_red_bag_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ActivityWithDrawLevelRedBagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_with_draw_level_red_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWRANDOMREDBAG: {
          if ("layout/activity_with_draw_random_red_bag_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ActivityWithDrawRandomRedBagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_with_draw_random_red_bag is invalid. Received: " + tag);
        }
        // Dialogs follow the same pattern: the resource id from com.sylenor.wxt.R selects the
        // case, the tag confirms it, and the binding class comes from the
        // com.fenvanor.youqutao.databinding package.
        case  LAYOUT_DIALOGLEVELRBOPEN: {
          if ("layout/dialog_level_rb_open_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.DialogLevelRbOpenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_level_rb_open is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECEIVEREDBAG: {
          if ("layout/dialog_receive_red_bag_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.DialogReceiveRedBagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_red_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYSNOTIFICATION: {
          if ("layout/dialog_sys_notification_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.DialogSysNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sys_notification is invalid. Received: " + tag);
        }
        // Item layouts are resolved the same way. Each call constructs a new binding for the given
        // view, and this class does no caching.
        case  LAYOUT_ITEMLEVELRB: {
          if ("layout/item_level_rb_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ItemLevelRbBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_level_rb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVELWITHDRAWLOG: {
          if ("layout/item_level_withdraw_log_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ItemLevelWithdrawLogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_level_withdraw_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANDOMWITHDRAWLOG: {
          if ("layout/item_random_withdraw_log_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ItemRandomWithdrawLogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_random_withdraw_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWLEVELREDBAG: {
          if ("layout/item_withdraw_level_redbag_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ItemWithdrawLevelRedbagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_level_redbag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWRANDOMREDBAG: {
          if ("layout/item_withdraw_random_redbag_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.ItemWithdrawRandomRedbagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_random_redbag is invalid. Received: " + tag);
        }
        // This is the last case. A local id without a case falls out of the switch to the null
        // return.
        case  LAYOUT_SLIDEVIEW1: {
          if ("layout/slide_view_1_0".equals(tag)) {
            return new com.fenvanor.youqutao.databinding.SlideView1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for slide_view_1 is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This variant handles layouts inflated with several root views. A null or empty array returns
    // null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and it must be non-null for any layout this mapper
      // owns.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout id ends at the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_login_0" returns the activity_login resource id, while any tag not
    // in the map, including one with a different suffix, returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Maps binding variable ids 0, 1 and 2 to "_all", "data" and "vm". Any other id returns null
    // from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added, and a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvanor.base.DataBinderMapperImpl());
    result.add(new com.fenvanor.gamesdk.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. It is declared abstract, so it cannot be
   * instantiated and serves only its static field.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "vm");
    }
  }

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string and filled once when the class
   * is first loaded. Its keys must match the literals checked in getDataBinder.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is the layout name wrapped as "layout/<name>_0", the same string getDataBinder
      // checks for that layout.
      sKeys.put("layout/activity_log_level_0", com.sylenor.wxt.R.layout.activity_log_level);
      sKeys.put("layout/activity_log_random_0", com.sylenor.wxt.R.layout.activity_log_random);
      sKeys.put("layout/activity_login_0", com.sylenor.wxt.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.sylenor.wxt.R.layout.activity_main);
      sKeys.put("layout/activity_main_ywq_0", com.sylenor.wxt.R.layout.activity_main_ywq);
      sKeys.put("layout/activity_web_common_0", com.sylenor.wxt.R.layout.activity_web_common);
      sKeys.put("layout/activity_web_common2_0", com.sylenor.wxt.R.layout.activity_web_common2);
      sKeys.put("layout/activity_welcome_0", com.sylenor.wxt.R.layout.activity_welcome);
      sKeys.put("layout/activity_with_draw_level_red_bag_0", com.sylenor.wxt.R.layout.activity_with_draw_level_red_bag);
      sKeys.put("layout/activity_with_draw_random_red_bag_0", com.sylenor.wxt.R.layout.activity_with_draw_random_red_bag);
      sKeys.put("layout/dialog_level_rb_open_0", com.sylenor.wxt.R.layout.dialog_level_rb_open);
      sKeys.put("layout/dialog_receive_red_bag_0", com.sylenor.wxt.R.layout.dialog_receive_red_bag);
      sKeys.put("layout/dialog_sys_notification_0", com.sylenor.wxt.R.layout.dialog_sys_notification);
      sKeys.put("layout/item_level_rb_0", com.sylenor.wxt.R.layout.item_level_rb);
      sKeys.put("layout/item_level_withdraw_log_0", com.sylenor.wxt.R.layout.item_level_withdraw_log);
      sKeys.put("layout/item_random_withdraw_log_0", com.sylenor.wxt.R.layout.item_random_withdraw_log);
      sKeys.put("layout/item_withdraw_level_redbag_0", com.sylenor.wxt.R.layout.item_withdraw_level_redbag);
      sKeys.put("layout/item_withdraw_random_redbag_0", com.sylenor.wxt.R.layout.item_withdraw_random_redbag);
      // This makes 19 entries, matching both the capacity and INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/slide_view_1_0", com.sylenor.wxt.R.layout.slide_view_1);
    }
  }
}
