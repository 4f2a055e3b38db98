/*
 * Turns an inflated layout into its binding object and turns a view tag back into a layout
 * resource id. getDataBinder first maps the R.layout id to a local index from 1 to 63 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's tag and picks one of two switch methods
 * by index block. That method checks the tag against the layout's expected string before it
 * constructs the binding. getLayoutId runs the other way through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All three tables are filled once in static initializers
 * and must list the same layouts in step.
 */
package com.jalvezo.slcustomer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.databinding.AAboutMineBindingImpl;
import com.jalvezo.slcustomer.databinding.AAboutSlBindingImpl;
import com.jalvezo.slcustomer.databinding.AAddBindingImpl;
import com.jalvezo.slcustomer.databinding.AAddOfflineBindingImpl;
import com.jalvezo.slcustomer.databinding.AAppstartBindingImpl;
import com.jalvezo.slcustomer.databinding.ACustomerlinksaleBindingImpl;
import com.jalvezo.slcustomer.databinding.ADelBindingImpl;
import com.jalvezo.slcustomer.databinding.AEnjoyBindingImpl;
import com.jalvezo.slcustomer.databinding.AEquipmentBindingImpl;
import com.jalvezo.slcustomer.databinding.AEquipmentInfoBindingImpl;
import com.jalvezo.slcustomer.databinding.AHotBindingImpl;
import com.jalvezo.slcustomer.databinding.AJfBindingImpl;
import com.jalvezo.slcustomer.databinding.AJfGzBindingImpl;
import com.jalvezo.slcustomer.databinding.AKfBindingImpl;
import com.jalvezo.slcustomer.databinding.AKz1BindingImpl;
import com.jalvezo.slcustomer.databinding.AKzBindingImpl;
import com.jalvezo.slcustomer.databinding.ALodingBindingImpl;
import com.jalvezo.slcustomer.databinding.ALoginBindingImpl;
import com.jalvezo.slcustomer.databinding.AMineBindingImpl;
import com.jalvezo.slcustomer.databinding.AMsgBindingImpl;
import com.jalvezo.slcustomer.databinding.AOrderBindingImpl;
import com.jalvezo.slcustomer.databinding.AOrderCreateinstallBindingImpl;
import com.jalvezo.slcustomer.databinding.AOrderCreaterelocationBindingImpl;
import com.jalvezo.slcustomer.databinding.AOrderCreateremoveBindingImpl;
import com.jalvezo.slcustomer.databinding.AOrderCreaterepairBindingImpl;
import com.jalvezo.slcustomer.databinding.ARechargeBindingImpl;
import com.jalvezo.slcustomer.databinding.ASetBindingImpl;
import com.jalvezo.slcustomer.databinding.ASysmBindingImpl;
import com.jalvezo.slcustomer.databinding.AUserfindpasswordBindingImpl;
import com.jalvezo.slcustomer.databinding.AUserregBindingImpl;
import com.jalvezo.slcustomer.databinding.AWalletBindingImpl;
import com.jalvezo.slcustomer.databinding.AWebviewBindingImpl;
import com.jalvezo.slcustomer.databinding.AXieyiBindingImpl;
import com.jalvezo.slcustomer.databinding.AYhqBindingImpl;
import com.jalvezo.slcustomer.databinding.AYqGzBindingImpl;
import com.jalvezo.slcustomer.databinding.ActivityKzBindingImpl;
import com.jalvezo.slcustomer.databinding.ActivityLoginBindingImpl;
import com.jalvezo.slcustomer.databinding.DChangeTextBindingImpl;
import com.jalvezo.slcustomer.databinding.DChangelinksalesBindingImpl;
import com.jalvezo.slcustomer.databinding.DLinknetBindingImpl;
import com.jalvezo.slcustomer.databinding.DListAreaSelectBindingImpl;
import com.jalvezo.slcustomer.databinding.DListBindingImpl;
import com.jalvezo.slcustomer.databinding.DListSelectBindingImpl;
import com.jalvezo.slcustomer.databinding.DListSelectOtherBindingImpl;
import com.jalvezo.slcustomer.databinding.DLoadingBindingImpl;
import com.jalvezo.slcustomer.databinding.DOrderNewBindingImpl;
import com.jalvezo.slcustomer.databinding.DStep6BindingImpl;
import com.jalvezo.slcustomer.databinding.DStepBindingImpl;
import com.jalvezo.slcustomer.databinding.HeadMsgBindingImpl;
import com.jalvezo.slcustomer.databinding.ItemCouponNewBindingImpl;
import com.jalvezo.slcustomer.databinding.ItemHot1BindingImpl;
import com.jalvezo.slcustomer.databinding.ItemHotBindingImpl;
import com.jalvezo.slcustomer.databinding.ItemImageBindingImpl;
import com.jalvezo.slcustomer.databinding.ItemListSelect1BindingImpl;
import com.jalvezo.slcustomer.databinding.ItemListSelectBindingImpl;
import com.jalvezo.slcustomer.databinding.ItemMsg1BindingImpl;
import com.jalvezo.slcustomer.databinding.ItemOrder3BindingImpl;
import com.jalvezo.slcustomer.databinding.ItemOrder4BindingImpl;
import com.jalvezo.slcustomer.databinding.LayoutOfflineRechargeBindingImpl;
import com.jalvezo.slcustomer.databinding.LayoutStep14BindingImpl;
import com.jalvezo.slcustomer.databinding.LayoutStep15BindingImpl;
import com.jalvezo.slcustomer.databinding.LayoutTitleBindingImpl;
import com.jalvezo.slcustomer.databinding.MainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and view tags to their ViewDataBinding classes for the
 * com.jalvezo.slcustomer layouts. It keeps three tables in step: resource id to local id, tag to
 * resource id, and a switch on local id that checks the tag and builds the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, so 0 is
   * left free to mean "not a layout of this module". The ids run without gaps up to 63, and
   * getDataBinder relies on that order: ids 1 to 50 go to internalGetViewDataBinding0 and ids 51
   * to 63 go to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_AABOUTMINE = 1;

  private static final int LAYOUT_AABOUTSL = 2;

  private static final int LAYOUT_AADD = 3;

  private static final int LAYOUT_AADDOFFLINE = 4;

  private static final int LAYOUT_AAPPSTART = 5;

  private static final int LAYOUT_ACUSTOMERLINKSALE = 6;

  private static final int LAYOUT_ADEL = 7;

  private static final int LAYOUT_AENJOY = 8;

  private static final int LAYOUT_AEQUIPMENT = 9;

  private static final int LAYOUT_AEQUIPMENTINFO = 10;

  private static final int LAYOUT_AHOT = 11;

  private static final int LAYOUT_AJF = 12;

  private static final int LAYOUT_AJFGZ = 13;

  private static final int LAYOUT_AKF = 14;

  private static final int LAYOUT_AKZ = 15;

  private static final int LAYOUT_AKZ1 = 16;

  private static final int LAYOUT_ALODING = 17;

  private static final int LAYOUT_ALOGIN = 18;

  private static final int LAYOUT_AMINE = 19;

  private static final int LAYOUT_AMSG = 20;

  private static final int LAYOUT_AORDER = 21;

  private static final int LAYOUT_AORDERCREATEINSTALL = 22;

  private static final int LAYOUT_AORDERCREATERELOCATION = 23;

  private static final int LAYOUT_AORDERCREATEREMOVE = 24;

  private static final int LAYOUT_AORDERCREATEREPAIR = 25;

  private static final int LAYOUT_ARECHARGE = 26;

  private static final int LAYOUT_ASET = 27;

  private static final int LAYOUT_ASYSM = 28;

  private static final int LAYOUT_AUSERFINDPASSWORD = 29;

  private static final int LAYOUT_AUSERREG = 30;

  private static final int LAYOUT_AWALLET = 31;

  private static final int LAYOUT_AWEBVIEW = 32;

  private static final int LAYOUT_AXIEYI = 33;

  private static final int LAYOUT_AYHQ = 34;

  private static final int LAYOUT_AYQGZ = 35;

  /**
   * The activity_kz and activity_login layouts get their own ids, separate from a_kz (15) and
   * a_login (18). Each pair has distinct tags and distinct binding classes, so the constants must
   * not be merged.
   */
  private static final int LAYOUT_ACTIVITYKZ = 36;

  private static final int LAYOUT_ACTIVITYLOGIN = 37;

  private static final int LAYOUT_DCHANGETEXT = 38;

  private static final int LAYOUT_DCHANGELINKSALES = 39;

  private static final int LAYOUT_DLINKNET = 40;

  private static final int LAYOUT_DLIST = 41;

  private static final int LAYOUT_DLISTAREASELECT = 42;

  private static final int LAYOUT_DLISTSELECT = 43;

  private static final int LAYOUT_DLISTSELECTOTHER = 44;

  private static final int LAYOUT_DLOADING = 45;

  private static final int LAYOUT_DORDERNEW = 46;

  private static final int LAYOUT_DSTEP = 47;

  private static final int LAYOUT_DSTEP6 = 48;

  private static final int LAYOUT_HEADMSG = 49;

  /**
   * This is the last id of the first block, since (50 - 1) / 50 = 0 sends it to
   * internalGetViewDataBinding0. A new layout inserted before this point would shift this layout
   * to 51, and its case would then have to move to the second method.
   */
  private static final int LAYOUT_ITEMCOUPONNEW = 50;

  /**
   * This is the first id of the second block: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * internalGetViewDataBinding1, where its case is kept.
   */
  private static final int LAYOUT_ITEMHOT = 51;

  private static final int LAYOUT_ITEMHOT1 = 52;

  private static final int LAYOUT_ITEMIMAGE = 53;

  private static final int LAYOUT_ITEMLISTSELECT = 54;

  private static final int LAYOUT_ITEMLISTSELECT1 = 55;

  private static final int LAYOUT_ITEMMSG1 = 56;

  private static final int LAYOUT_ITEMORDER3 = 57;

  private static final int LAYOUT_ITEMORDER4 = 58;

  private static final int LAYOUT_LAYOUTOFFLINERECHARGE = 59;

  private static final int LAYOUT_LAYOUTSTEP14 = 60;

  private static final int LAYOUT_LAYOUTSTEP15 = 61;

  private static final int LAYOUT_LAYOUTTITLE = 62;

  /**
   * This is the highest local id. It equals the 63 used as the initial size of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. (63 - 1) / 50 = 1 keeps it in the
   * second block.
   */
  private static final int LAYOUT_MAIN = 63;

  /**
   * Maps an R.layout resource id to the local id above. The 63 is only an initial capacity;
   * SparseIntArray grows if more keys are put, and a lookup of an unregistered id yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // Adding a layout takes four changes kept in step: a constant, an entry here, a case in the
    // method matching its block, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_about_mine, LAYOUT_AABOUTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_about_sl, LAYOUT_AABOUTSL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_add, LAYOUT_AADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_add_offline, LAYOUT_AADDOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_appstart, LAYOUT_AAPPSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_customerlinksale, LAYOUT_ACUSTOMERLINKSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_del, LAYOUT_ADEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_enjoy, LAYOUT_AENJOY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_equipment, LAYOUT_AEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_equipment_info, LAYOUT_AEQUIPMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_hot, LAYOUT_AHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_jf, LAYOUT_AJF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_jf_gz, LAYOUT_AJFGZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_kf, LAYOUT_AKF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_kz, LAYOUT_AKZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_kz1, LAYOUT_AKZ1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_loding, LAYOUT_ALODING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_login, LAYOUT_ALOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_mine, LAYOUT_AMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_msg, LAYOUT_AMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_order, LAYOUT_AORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_order_createinstall, LAYOUT_AORDERCREATEINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_order_createrelocation, LAYOUT_AORDERCREATERELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_order_createremove, LAYOUT_AORDERCREATEREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_order_createrepair, LAYOUT_AORDERCREATEREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_recharge, LAYOUT_ARECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_set, LAYOUT_ASET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_sysm, LAYOUT_ASYSM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_userfindpassword, LAYOUT_AUSERFINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_userreg, LAYOUT_AUSERREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_wallet, LAYOUT_AWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_webview, LAYOUT_AWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_xieyi, LAYOUT_AXIEYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_yhq, LAYOUT_AYHQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_yq_gz, LAYOUT_AYQGZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kz, LAYOUT_ACTIVITYKZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_change_text, LAYOUT_DCHANGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_changelinksales, LAYOUT_DCHANGELINKSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_linknet, LAYOUT_DLINKNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_list, LAYOUT_DLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_list_area_select, LAYOUT_DLISTAREASELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_list_select, LAYOUT_DLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_list_select_other, LAYOUT_DLISTSELECTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_loading, LAYOUT_DLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_order_new, LAYOUT_DORDERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_step, LAYOUT_DSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_step6, LAYOUT_DSTEP6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_msg, LAYOUT_HEADMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_new, LAYOUT_ITEMCOUPONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot, LAYOUT_ITEMHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot1, LAYOUT_ITEMHOT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_select, LAYOUT_ITEMLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_select1, LAYOUT_ITEMLISTSELECT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg1, LAYOUT_ITEMMSG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order3, LAYOUT_ITEMORDER3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order4, LAYOUT_ITEMORDER4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offline_recharge, LAYOUT_LAYOUTOFFLINERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step14, LAYOUT_LAYOUTSTEP14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step15, LAYOUT_LAYOUTSTEP15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main, LAYOUT_MAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not registered here, such as a layout owned by another module, comes back as 0
    // from the SparseIntArray. It falls through to the null return, so a chained mapper can be
    // asked instead.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are handled, which matches the 1-based constants and excludes the 0
    // that SparseIntArray returns for a miss.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. An unrelated view with no
      // tag therefore returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view carries no tag cannot be matched to its binding, so
        // the call fails instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because layout index is 1 based while our code is 0 based
      switch ((localizedLayoutId - 1) / 50) {
        // Local ids 1 to 50 give a quotient of 0. For example, LAYOUT_AABOUTMINE = 1 gives (1 - 1)
        // / 50 = 0, and LAYOUT_ITEMCOUPONNEW = 50 gives 49 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Local ids 51 to 63 give a quotient of 1. For example, LAYOUT_MAIN = 63 gives (63 - 1) /
        // 50 = 1, which reaches the case that builds MainBindingImpl.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unregistered layout id, and for any quotient other than 0 or 1. No id up to
    // 63 produces such a quotient.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-unknown lookup as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view of the array is inspected for a tag; the remaining views are not read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a registered layout with an untagged first view is
        // reported as an error rather than ignored.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, whether the layout id is known or not.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag. Callers therefore test for 0, not
    // for null.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its map is built the first time this line touches
    // it, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present, so an unknown tag returns 0 instead of throwing a
    // NullPointerException. For example, "layout/main_0" returns R.layout.main, and passing that
    // id to getDataBinder resolves to local id 63.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 is registered, as "_all". SparseArray.get returns null for any other id, and
    // that null is passed straight to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 1 because exactly one dependency mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the androidx base adapters mapper to the returned list. The caller then holds that
    // mapper alongside this one, beyond the 63 layouts registered here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Expects a local id from 1 to 50 and a non-null tag, as getDataBinder guarantees. Each case
   * calls equals on the string literal, so a tag that is not a String, or a String with the wrong
   * text, fails the test and throws. It never causes a ClassCastException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The literal tested here must be character for character the key stored for the same layout
      // in InnerLayoutIdLookup. Otherwise getLayoutId and getDataBinder disagree about which tag
      // belongs to a_about_mine.
      case  LAYOUT_AABOUTMINE: {
        if ("layout/a_about_mine_0".equals(tag)) {
          return new AAboutMineBindingImpl(component, view);
        }
        // The message includes the received tag, so a view inflated from a different layout, or
        // tagged with another layout's string, can be told apart from a missing binding.
        throw new IllegalArgumentException("The tag for a_about_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_AABOUTSL: {
        if ("layout/a_about_sl_0".equals(tag)) {
          return new AAboutSlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_about_sl is invalid. Received: " + tag);
      }
      case  LAYOUT_AADD: {
        if ("layout/a_add_0".equals(tag)) {
          return new AAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_add is invalid. Received: " + tag);
      }
      case  LAYOUT_AADDOFFLINE: {
        if ("layout/a_add_offline_0".equals(tag)) {
          return new AAddOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_add_offline is invalid. Received: " + tag);
      }
      case  LAYOUT_AAPPSTART: {
        if ("layout/a_appstart_0".equals(tag)) {
          return new AAppstartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_appstart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACUSTOMERLINKSALE: {
        if ("layout/a_customerlinksale_0".equals(tag)) {
          return new ACustomerlinksaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_customerlinksale is invalid. Received: " + tag);
      }
      case  LAYOUT_ADEL: {
        if ("layout/a_del_0".equals(tag)) {
          return new ADelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_del is invalid. Received: " + tag);
      }
      case  LAYOUT_AENJOY: {
        if ("layout/a_enjoy_0".equals(tag)) {
          return new AEnjoyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_enjoy is invalid. Received: " + tag);
      }
      case  LAYOUT_AEQUIPMENT: {
        if ("layout/a_equipment_0".equals(tag)) {
          return new AEquipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_equipment is invalid. Received: " + tag);
      }
      case  LAYOUT_AEQUIPMENTINFO: {
        if ("layout/a_equipment_info_0".equals(tag)) {
          return new AEquipmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_equipment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_AHOT: {
        if ("layout/a_hot_0".equals(tag)) {
          return new AHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_AJF: {
        if ("layout/a_jf_0".equals(tag)) {
          return new AJfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_jf is invalid. Received: " + tag);
      }
      case  LAYOUT_AJFGZ: {
        if ("layout/a_jf_gz_0".equals(tag)) {
          return new AJfGzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_jf_gz is invalid. Received: " + tag);
      }
      case  LAYOUT_AKF: {
        if ("layout/a_kf_0".equals(tag)) {
          return new AKfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_kf is invalid. Received: " + tag);
      }
      // a_kz and a_kz1 below are separate layouts with tags differing only by the "1". equals
      // makes the match exact, so "layout/a_kz1_0" never satisfies this case.
      case  LAYOUT_AKZ: {
        if ("layout/a_kz_0".equals(tag)) {
          return new AKzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_kz is invalid. Received: " + tag);
      }
      case  LAYOUT_AKZ1: {
        if ("layout/a_kz1_0".equals(tag)) {
          return new AKz1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_kz1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ALODING: {
        if ("layout/a_loding_0".equals(tag)) {
          return new ALodingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_loding is invalid. Received: " + tag);
      }
      // a_login here and activity_login at local id 37 are distinct layouts. Each accepts only its
      // own tag and builds its own binding class.
      case  LAYOUT_ALOGIN: {
        if ("layout/a_login_0".equals(tag)) {
          return new ALoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_login is invalid. Received: " + tag);
      }
      case  LAYOUT_AMINE: {
        if ("layout/a_mine_0".equals(tag)) {
          return new AMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_AMSG: {
        if ("layout/a_msg_0".equals(tag)) {
          return new AMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_AORDER: {
        if ("layout/a_order_0".equals(tag)) {
          return new AOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_order is invalid. Received: " + tag);
      }
      case  LAYOUT_AORDERCREATEINSTALL: {
        if ("layout/a_order_createinstall_0".equals(tag)) {
          return new AOrderCreateinstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_order_createinstall is invalid. Received: " + tag);
      }
      case  LAYOUT_AORDERCREATERELOCATION: {
        if ("layout/a_order_createrelocation_0".equals(tag)) {
          return new AOrderCreaterelocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_order_createrelocation is invalid. Received: " + tag);
      }
      case  LAYOUT_AORDERCREATEREMOVE: {
        if ("layout/a_order_createremove_0".equals(tag)) {
          return new AOrderCreateremoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_order_createremove is invalid. Received: " + tag);
      }
      case  LAYOUT_AORDERCREATEREPAIR: {
        if ("layout/a_order_createrepair_0".equals(tag)) {
          return new AOrderCreaterepairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_order_createrepair is invalid. Received: " + tag);
      }
      case  LAYOUT_ARECHARGE: {
        if ("layout/a_recharge_0".equals(tag)) {
          return new ARechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ASET: {
        if ("layout/a_set_0".equals(tag)) {
          return new ASetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ASYSM: {
        if ("layout/a_sysm_0".equals(tag)) {
          return new ASysmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_sysm is invalid. Received: " + tag);
      }
      case  LAYOUT_AUSERFINDPASSWORD: {
        if ("layout/a_userfindpassword_0".equals(tag)) {
          return new AUserfindpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_userfindpassword is invalid. Received: " + tag);
      }
      case  LAYOUT_AUSERREG: {
        if ("layout/a_userreg_0".equals(tag)) {
          return new AUserregBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_userreg is invalid. Received: " + tag);
      }
      case  LAYOUT_AWALLET: {
        if ("layout/a_wallet_0".equals(tag)) {
          return new AWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_AWEBVIEW: {
        if ("layout/a_webview_0".equals(tag)) {
          return new AWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_AXIEYI: {
        if ("layout/a_xieyi_0".equals(tag)) {
          return new AXieyiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_xieyi is invalid. Received: " + tag);
      }
      case  LAYOUT_AYHQ: {
        if ("layout/a_yhq_0".equals(tag)) {
          return new AYhqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_yhq is invalid. Received: " + tag);
      }
      case  LAYOUT_AYQGZ: {
        if ("layout/a_yq_gz_0".equals(tag)) {
          return new AYqGzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for a_yq_gz is invalid. Received: " + tag);
      }
      // Layouts named with the activity_ prefix share the 1-to-50 block with the a_ layouts.
      // Placement depends only on the local id, not on the name.
      case  LAYOUT_ACTIVITYKZ: {
        if ("layout/activity_kz_0".equals(tag)) {
          return new ActivityKzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DCHANGETEXT: {
        if ("layout/d_change_text_0".equals(tag)) {
          return new DChangeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_change_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DCHANGELINKSALES: {
        if ("layout/d_changelinksales_0".equals(tag)) {
          return new DChangelinksalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_changelinksales is invalid. Received: " + tag);
      }
      case  LAYOUT_DLINKNET: {
        if ("layout/d_linknet_0".equals(tag)) {
          return new DLinknetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_linknet is invalid. Received: " + tag);
      }
      case  LAYOUT_DLIST: {
        if ("layout/d_list_0".equals(tag)) {
          return new DListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DLISTAREASELECT: {
        if ("layout/d_list_area_select_0".equals(tag)) {
          return new DListAreaSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_list_area_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DLISTSELECT: {
        if ("layout/d_list_select_0".equals(tag)) {
          return new DListSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_list_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DLISTSELECTOTHER: {
        if ("layout/d_list_select_other_0".equals(tag)) {
          return new DListSelectOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_list_select_other is invalid. Received: " + tag);
      }
      case  LAYOUT_DLOADING: {
        if ("layout/d_loading_0".equals(tag)) {
          return new DLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DORDERNEW: {
        if ("layout/d_order_new_0".equals(tag)) {
          return new DOrderNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_order_new is invalid. Received: " + tag);
      }
      // d_step and d_step6 are separate ids, 47 and 48, with different tags. The "_0" suffix keeps
      // "layout/d_step_0" from being a prefix match of "layout/d_step6_0", and the test uses
      // equals anyway.
      case  LAYOUT_DSTEP: {
        if ("layout/d_step_0".equals(tag)) {
          return new DStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_step is invalid. Received: " + tag);
      }
      case  LAYOUT_DSTEP6: {
        if ("layout/d_step6_0".equals(tag)) {
          return new DStep6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_step6 is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADMSG: {
        if ("layout/head_msg_0".equals(tag)) {
          return new HeadMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_msg is invalid. Received: " + tag);
      }
      // This is the last case this method handles. Local id 50 is the upper edge of the first
      // block.
      case  LAYOUT_ITEMCOUPONNEW: {
        if ("layout/item_coupon_new_0".equals(tag)) {
          return new ItemCouponNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_new is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id outside 1 to 50 that has no case here. getDataBinder never
    // passes one, because it routes by block first.
    return null;
  }

  /**
   * Handles local ids 51 to 63 with the same rule: an exact tag match builds the binding, and any
   * other tag throws IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51 is the first id routed here. Like the other cases, it accepts only the single
      // tag registered for item_hot.
      case  LAYOUT_ITEMHOT: {
        if ("layout/item_hot_0".equals(tag)) {
          return new ItemHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOT1: {
        if ("layout/item_hot1_0".equals(tag)) {
          return new ItemHot1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSELECT: {
        if ("layout/item_list_select_0".equals(tag)) {
          return new ItemListSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_select is invalid. Received: " + tag);
      }
      // item_list_select1 differs from item_list_select at id 54 only by the "1", and each case
      // accepts only its own exact tag.
      case  LAYOUT_ITEMLISTSELECT1: {
        if ("layout/item_list_select1_0".equals(tag)) {
          return new ItemListSelect1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_select1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSG1: {
        if ("layout/item_msg1_0".equals(tag)) {
          return new ItemMsg1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER3: {
        if ("layout/item_order3_0".equals(tag)) {
          return new ItemOrder3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER4: {
        if ("layout/item_order4_0".equals(tag)) {
          return new ItemOrder4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order4 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOFFLINERECHARGE: {
        if ("layout/layout_offline_recharge_0".equals(tag)) {
          return new LayoutOfflineRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_offline_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTEP14: {
        if ("layout/layout_step14_0".equals(tag)) {
          return new LayoutStep14BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step14 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTEP15: {
        if ("layout/layout_step15_0".equals(tag)) {
          return new LayoutStep15BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step15 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      // Local id 63, the highest one, is the last case. A layout added after it would need id 64,
      // which still gives (64 - 1) / 50 = 1 and so belongs in this method.
      case  LAYOUT_MAIN: {
        if ("layout/main_0".equals(tag)) {
          return new MainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
      }
    }
    // Unreachable through getDataBinder for registered layouts, because every id from 51 to 63 has
    // a case above.
    return null;
  }

  /**
   * Holds the table read by convertBrIdToString. It is a nested class, so the table is built on
   * first use.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 1, matching the one entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR id 0 maps to "_all", the only binding variable name this mapper can report.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId. The keys must equal the literals
   * tested in the two switch methods, and the values must be the same resource ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 63 is an initial capacity for the 63 tags put below, not a limit. HashMap grows as needed,
     * and any key not added here yields null, which getLayoutId turns into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // The key follows the "layout/<name>_0" form that the switch cases compare against. The
      // value is the same R.layout id that was mapped to local id 1 in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/a_about_mine_0", com.jalvezo.slcustomer.R.layout.a_about_mine);
      sKeys.put("layout/a_about_sl_0", com.jalvezo.slcustomer.R.layout.a_about_sl);
      sKeys.put("layout/a_add_0", com.jalvezo.slcustomer.R.layout.a_add);
      sKeys.put("layout/a_add_offline_0", com.jalvezo.slcustomer.R.layout.a_add_offline);
      sKeys.put("layout/a_appstart_0", com.jalvezo.slcustomer.R.layout.a_appstart);
      sKeys.put("layout/a_customerlinksale_0", com.jalvezo.slcustomer.R.layout.a_customerlinksale);
      sKeys.put("layout/a_del_0", com.jalvezo.slcustomer.R.layout.a_del);
      sKeys.put("layout/a_enjoy_0", com.jalvezo.slcustomer.R.layout.a_enjoy);
      sKeys.put("layout/a_equipment_0", com.jalvezo.slcustomer.R.layout.a_equipment);
      sKeys.put("layout/a_equipment_info_0", com.jalvezo.slcustomer.R.layout.a_equipment_info);
      sKeys.put("layout/a_hot_0", com.jalvezo.slcustomer.R.layout.a_hot);
      sKeys.put("layout/a_jf_0", com.jalvezo.slcustomer.R.layout.a_jf);
      sKeys.put("layout/a_jf_gz_0", com.jalvezo.slcustomer.R.layout.a_jf_gz);
      sKeys.put("layout/a_kf_0", com.jalvezo.slcustomer.R.layout.a_kf);
      sKeys.put("layout/a_kz_0", com.jalvezo.slcustomer.R.layout.a_kz);
      // The a_kz1 key is distinct from "layout/a_kz_0" above, so the two layouts resolve to
      // different resource ids, although their names differ by one character.
      sKeys.put("layout/a_kz1_0", com.jalvezo.slcustomer.R.layout.a_kz1);
      sKeys.put("layout/a_loding_0", com.jalvezo.slcustomer.R.layout.a_loding);
      sKeys.put("layout/a_login_0", com.jalvezo.slcustomer.R.layout.a_login);
      sKeys.put("layout/a_mine_0", com.jalvezo.slcustomer.R.layout.a_mine);
      sKeys.put("layout/a_msg_0", com.jalvezo.slcustomer.R.layout.a_msg);
      sKeys.put("layout/a_order_0", com.jalvezo.slcustomer.R.layout.a_order);
      sKeys.put("layout/a_order_createinstall_0", com.jalvezo.slcustomer.R.layout.a_order_createinstall);
      sKeys.put("layout/a_order_createrelocation_0", com.jalvezo.slcustomer.R.layout.a_order_createrelocation);
      sKeys.put("layout/a_order_createremove_0", com.jalvezo.slcustomer.R.layout.a_order_createremove);
      sKeys.put("layout/a_order_createrepair_0", com.jalvezo.slcustomer.R.layout.a_order_createrepair);
      sKeys.put("layout/a_recharge_0", com.jalvezo.slcustomer.R.layout.a_recharge);
      sKeys.put("layout/a_set_0", com.jalvezo.slcustomer.R.layout.a_set);
      sKeys.put("layout/a_sysm_0", com.jalvezo.slcustomer.R.layout.a_sysm);
      sKeys.put("layout/a_userfindpassword_0", com.jalvezo.slcustomer.R.layout.a_userfindpassword);
      sKeys.put("layout/a_userreg_0", com.jalvezo.slcustomer.R.layout.a_userreg);
      sKeys.put("layout/a_wallet_0", com.jalvezo.slcustomer.R.layout.a_wallet);
      sKeys.put("layout/a_webview_0", com.jalvezo.slcustomer.R.layout.a_webview);
      sKeys.put("layout/a_xieyi_0", com.jalvezo.slcustomer.R.layout.a_xieyi);
      sKeys.put("layout/a_yhq_0", com.jalvezo.slcustomer.R.layout.a_yhq);
      sKeys.put("layout/a_yq_gz_0", com.jalvezo.slcustomer.R.layout.a_yq_gz);
      // The activity_kz and activity_login tags sit beside the a_kz and a_login tags. Each
      // resolves only to its own layout id, and none of these tags overrides another.
      sKeys.put("layout/activity_kz_0", com.jalvezo.slcustomer.R.layout.activity_kz);
      sKeys.put("layout/activity_login_0", com.jalvezo.slcustomer.R.layout.activity_login);
      sKeys.put("layout/d_change_text_0", com.jalvezo.slcustomer.R.layout.d_change_text);
      sKeys.put("layout/d_changelinksales_0", com.jalvezo.slcustomer.R.layout.d_changelinksales);
      sKeys.put("layout/d_linknet_0", com.jalvezo.slcustomer.R.layout.d_linknet);
      sKeys.put("layout/d_list_0", com.jalvezo.slcustomer.R.layout.d_list);
      sKeys.put("layout/d_list_area_select_0", com.jalvezo.slcustomer.R.layout.d_list_area_select);
      sKeys.put("layout/d_list_select_0", com.jalvezo.slcustomer.R.layout.d_list_select);
      sKeys.put("layout/d_list_select_other_0", com.jalvezo.slcustomer.R.layout.d_list_select_other);
      sKeys.put("layout/d_loading_0", com.jalvezo.slcustomer.R.layout.d_loading);
      sKeys.put("layout/d_order_new_0", com.jalvezo.slcustomer.R.layout.d_order_new);
      sKeys.put("layout/d_step_0", com.jalvezo.slcustomer.R.layout.d_step);
      sKeys.put("layout/d_step6_0", com.jalvezo.slcustomer.R.layout.d_step6);
      sKeys.put("layout/head_msg_0", com.jalvezo.slcustomer.R.layout.head_msg);
      // This is the last tag whose layout falls in the first block (local id 50). Later tags
      // belong to layouts handled by internalGetViewDataBinding1.
      sKeys.put("layout/item_coupon_new_0", com.jalvezo.slcustomer.R.layout.item_coupon_new);
      sKeys.put("layout/item_hot_0", com.jalvezo.slcustomer.R.layout.item_hot);
      sKeys.put("layout/item_hot1_0", com.jalvezo.slcustomer.R.layout.item_hot1);
      sKeys.put("layout/item_image_0", com.jalvezo.slcustomer.R.layout.item_image);
      sKeys.put("layout/item_list_select_0", com.jalvezo.slcustomer.R.layout.item_list_select);
      sKeys.put("layout/item_list_select1_0", com.jalvezo.slcustomer.R.layout.item_list_select1);
      sKeys.put("layout/item_msg1_0", com.jalvezo.slcustomer.R.layout.item_msg1);
      sKeys.put("layout/item_order3_0", com.jalvezo.slcustomer.R.layout.item_order3);
      sKeys.put("layout/item_order4_0", com.jalvezo.slcustomer.R.layout.item_order4);
      sKeys.put("layout/layout_offline_recharge_0", com.jalvezo.slcustomer.R.layout.layout_offline_recharge);
      sKeys.put("layout/layout_step14_0", com.jalvezo.slcustomer.R.layout.layout_step14);
      sKeys.put("layout/layout_step15_0", com.jalvezo.slcustomer.R.layout.layout_step15);
      sKeys.put("layout/layout_title_0", com.jalvezo.slcustomer.R.layout.layout_title);
      // This is the final entry, for the layout whose local id is 63. Its tag "layout/main_0"
      // round-trips through getLayoutId and getDataBinder to MainBindingImpl.
      sKeys.put("layout/main_0", com.jalvezo.slcustomer.R.layout.main);
    }
  }
}
