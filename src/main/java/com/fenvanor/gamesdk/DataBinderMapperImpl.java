/*
 * Maps this module's layout resources to their binding classes for the data-binding runtime.
 * getDataBinder turns a resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the expected tag, and builds the matching binding.
 * getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup. The two
 * tables and the switch must stay in step: a layout in one table but not the other either binds
 * but cannot be found by its tag, or is found by its tag but gets null from getDataBinder. Both
 * tables are filled in static initializers when the class loads.
 */
package com.fenvanor.gamesdk;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * The data-binding mapper of the com.fenvanor.gamesdk module: the layouts of this module and their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, because SparseIntArray.get returns 0 for a layout that is not handled here.
   */
  private static final int LAYOUT_ACTIVITYMQTGAME = 1;

  /**
   * Each local id only serves as a switch label below, and each must be distinct; its value means
   * nothing outside this class.
   */
  private static final int LAYOUT_ACTIVITYMQY1GAME = 2;

  private static final int LAYOUT_ACTIVITYMQYGAME = 3;

  private static final int LAYOUT_DTCFGAMEFRAGMENT = 4;

  private static final int LAYOUT_DTCFGAMEXXCENTER1ACTIVITY = 5;

  private static final int LAYOUT_DTCFGAMEXXCENTERACTIVITY = 6;

  private static final int LAYOUT_FRAGMENTMQTGAME = 7;

  private static final int LAYOUT_FRAGMENTWEBGAME = 8;

  private static final int LAYOUT_MQYGAMEFRAGMENT = 9;

  private static final int LAYOUT_POPSHAREFARMGAME = 10;

  private static final int LAYOUT_XXGAMEFRAGMENT = 11;

  /**
   * Maps resource id to local id, with an initial capacity of eleven. A resource id from another
   * module reads as 0 and so falls through to null.
   */
  public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(11);

  static {
    // Each key comes from this module's R class, so the order of these puts does not matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvanor.gamesdk.R.layout.activity_mqt_game, LAYOUT_ACTIVITYMQTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvanor.gamesdk.R.layout.activity_mqy1_game, LAYOUT_ACTIVITYMQY1GAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvanor.gamesdk.R.layout.activity_mqy_game, LAYOUT_ACTIVITYMQYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvanor.gamesdk.R.layout.dtcf_game_fragment, LAYOUT_DTCFGAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvanor.gamesdk.R.layout.dtcf_game_xxcenter1_activity, LAYOUT_DTCFGAMEXXCENTER1ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvanor.gamesdk.R.layout.dtcf_game_xxcenter_activity, LAYOUT_DTCFGAMEXXCENTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvanor.gamesdk.R.layout.fragment_mqt_game, LAYOUT_FRAGMENTMQTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvanor.gamesdk.R.layout.fragment_web_game, LAYOUT_FRAGMENTWEBGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvanor.gamesdk.R.layout.mqy_game_fragment, LAYOUT_MQYGAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvanor.gamesdk.R.layout.pop_share_farm_game, LAYOUT_POPSHAREFARMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvanor.gamesdk.R.layout.xx_game_fragment, LAYOUT_XXGAMEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Passing the resource id of fragment_web_game gives 8, which selects the
    // LAYOUT_FRAGMENTWEBGAME case. An unknown id gives 0, which skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must name the same layout.
      final Object tag = view.getTag();
      // Only a root inflated through data binding carries the layout tag; without one this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids 1 to 11 each have a case, and every case either returns a binding or throws, so
      // no positive id leaves the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMQTGAME: {
          // Comparing the full tag string rejects a view whose tag belongs to another layout, even
          // though the resource id matched.
          if ("layout/activity_mqt_game_0".equals(tag)) {
            return new com.fenvanor.gamesdk.databinding.ActivityMqtGameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mqt_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMQY1GAME: {
          if ("layout/activity_mqy1_game_0".equals(tag)) {
            return new com.fenvanor.gamesdk.databinding.ActivityMqy1GameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mqy1_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMQYGAME: {
          if ("layout/activity_mqy_game_0".equals(tag)) {
            return new com.fenvanor.gamesdk.databinding.ActivityMqyGameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mqy_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DTCFGAMEFRAGMENT: {
          if ("layout/dtcf_game_fragment_0".equals(tag)) {
            return new com.fenvanor.gamesdk.databinding.DtcfGameFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dtcf_game_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DTCFGAMEXXCENTER1ACTIVITY: {
          if ("layout/dtcf_game_xxcenter1_activity_0".equals(tag)) {
            return new com.fenvanor.gamesdk.databinding.DtcfGameXxcenter1ActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dtcf_game_xxcenter1_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DTCFGAMEXXCENTERACTIVITY: {
          if ("layout/dtcf_game_xxcenter_activity_0".equals(tag)) {
            return new com.fenvanor.gamesdk.databinding.DtcfGameXxcenterActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dtcf_game_xxcenter_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMQTGAME: {
          if ("layout/fragment_mqt_game_0".equals(tag)) {
            return new com.fenvanor.gamesdk.databinding.FragmentMqtGameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mqt_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBGAME: {
          if ("layout/fragment_web_game_0".equals(tag)) {
            return new com.fenvanor.gamesdk.databinding.FragmentWebGameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_game is invalid. Received: " + tag);
        }
        case  LAYOUT_MQYGAMEFRAGMENT: {
          if ("layout/mqy_game_fragment_0".equals(tag)) {
            return new com.fenvanor.gamesdk.databinding.MqyGameFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mqy_game_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSHAREFARMGAME: {
          if ("layout/pop_share_farm_game_0".equals(tag)) {
            return new com.fenvanor.gamesdk.databinding.PopShareFarmGameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_share_farm_game is invalid. Received: " + tag);
        }
        case  LAYOUT_XXGAMEFRAGMENT: {
          if ("layout/xx_game_fragment_0".equals(tag)) {
            return new com.fenvanor.gamesdk.databinding.XxGameFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xx_game_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this module does not own the layout, so an id from elsewhere is
    // not an error here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // None of this module's layouts has a merge root, so there is nothing to bind from several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag, so callers need only one check.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/xx_game_fragment_0" yields R.layout.xx_game_fragment. A tag that is not
    // in the table yields null, which is checked before unboxing and becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, so any other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Binding variable ids and their names; this module's layouts declare no variables.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the data-binding id that stands for every property, named _all. It is the only
      // entry because no variables are declared.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag to resource id, the reverse of what getDataBinder checks; each tag here must match
   * the string compared in its switch case.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Each tag is the layout's file name with "layout/" before it and "_0" after it, the same
      // form the switch compares.
      sKeys.put("layout/activity_mqt_game_0", com.fenvanor.gamesdk.R.layout.activity_mqt_game);
      sKeys.put("layout/activity_mqy1_game_0", com.fenvanor.gamesdk.R.layout.activity_mqy1_game);
      sKeys.put("layout/activity_mqy_game_0", com.fenvanor.gamesdk.R.layout.activity_mqy_game);
      sKeys.put("layout/dtcf_game_fragment_0", com.fenvanor.gamesdk.R.layout.dtcf_game_fragment);
      sKeys.put("layout/dtcf_game_xxcenter1_activity_0", com.fenvanor.gamesdk.R.layout.dtcf_game_xxcenter1_activity);
      sKeys.put("layout/dtcf_game_xxcenter_activity_0", com.fenvanor.gamesdk.R.layout.dtcf_game_xxcenter_activity);
      sKeys.put("layout/fragment_mqt_game_0", com.fenvanor.gamesdk.R.layout.fragment_mqt_game);
      sKeys.put("layout/fragment_web_game_0", com.fenvanor.gamesdk.R.layout.fragment_web_game);
      sKeys.put("layout/mqy_game_fragment_0", com.fenvanor.gamesdk.R.layout.mqy_game_fragment);
      sKeys.put("layout/pop_share_farm_game_0", com.fenvanor.gamesdk.R.layout.pop_share_farm_game);
      sKeys.put("layout/xx_game_fragment_0", com.fenvanor.gamesdk.R.layout.xx_game_fragment);
    }
  }
}
