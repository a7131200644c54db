/*
 * Maps Android layout resource IDs and view tags to the binding classes in
 * com.cymetor.databinding, so the data binding library can build a ViewDataBinding for an inflated
 * layout. A static SparseIntArray turns each R.layout ID into a dense local number from 1 to 60,
 * and getDataBinder switches on that number, checks that the root view's tag is the expected
 * "layout/<name>_0" string and constructs the matching binding class. getLayoutId runs the reverse
 * path, from a tag string back to the R.layout ID, through a lazily loaded HashMap, and
 * convertBrIdToString turns a numeric binding variable id into its name through a second lazy
 * table. Each table is filled once during class initialization and only read afterwards.
 * collectDependencies returns the library's base adapters mapper as this mapper's single
 * dependency.
 */
package com.cymetor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cymetor.databinding.ActivityCommonDetailBindingImpl;
import com.cymetor.databinding.ActivityCommonRecycleBindingImpl;
import com.cymetor.databinding.ActivityCommonTicketBindingImpl;
import com.cymetor.databinding.ActivityLoginBindingImpl;
import com.cymetor.databinding.ActivityMainBindingImpl;
import com.cymetor.databinding.ActivityReportBindingImpl;
import com.cymetor.databinding.DialogCannelAccountBindingImpl;
import com.cymetor.databinding.DialogMallPayBindingImpl;
import com.cymetor.databinding.DialogServicePrivacyBindingImpl;
import com.cymetor.databinding.DialogShapeBindingImpl;
import com.cymetor.databinding.DialogUploadFileProgressBindingImpl;
import com.cymetor.databinding.FragmentAboutUsBindingImpl;
import com.cymetor.databinding.FragmentAccountSetBindingImpl;
import com.cymetor.databinding.FragmentAmountReflectsBindingImpl;
import com.cymetor.databinding.FragmentBillBindingImpl;
import com.cymetor.databinding.FragmentBuyNowBindingImpl;
import com.cymetor.databinding.FragmentCommodityBindingImpl;
import com.cymetor.databinding.FragmentEditDataBindingImpl;
import com.cymetor.databinding.FragmentEditPasswordBindingImpl;
import com.cymetor.databinding.FragmentEditPhoneBindingImpl;
import com.cymetor.databinding.FragmentExpensesMessageBindingImpl;
import com.cymetor.databinding.FragmentForgetPasswordBindingImpl;
import com.cymetor.databinding.FragmentHomeBindingImpl;
import com.cymetor.databinding.FragmentIntagralExchangeBindingImpl;
import com.cymetor.databinding.FragmentIntegralBindingImpl;
import com.cymetor.databinding.FragmentIntegralDetailsBindingImpl;
import com.cymetor.databinding.FragmentMallBindingImpl;
import com.cymetor.databinding.FragmentMallDetailsBindingImpl;
import com.cymetor.databinding.FragmentMineBindingImpl;
import com.cymetor.databinding.FragmentMyCircleBindingImpl;
import com.cymetor.databinding.FragmentMyOrderBindingImpl;
import com.cymetor.databinding.FragmentNewsDetailsBindingImpl;
import com.cymetor.databinding.FragmentOpenVipBindingImpl;
import com.cymetor.databinding.FragmentOrderBindingImpl;
import com.cymetor.databinding.FragmentOrderDetailBindingImpl;
import com.cymetor.databinding.FragmentPrivacyBindingImpl;
import com.cymetor.databinding.FragmentRegistrationBindingImpl;
import com.cymetor.databinding.FragmentRightsIntroductionBindingImpl;
import com.cymetor.databinding.FragmentSharePromotionBindingImpl;
import com.cymetor.databinding.FragmentToBePartnerBindingImpl;
import com.cymetor.databinding.IncludeTitleBarBindingImpl;
import com.cymetor.databinding.IncludeTitleBarWhiteBindingImpl;
import com.cymetor.databinding.ItemBillBindingImpl;
import com.cymetor.databinding.ItemCommodityBindingImpl;
import com.cymetor.databinding.ItemHotelListBindingImpl;
import com.cymetor.databinding.ItemImageReportBindingImpl;
import com.cymetor.databinding.ItemIntegralBindingImpl;
import com.cymetor.databinding.ItemIntegralExchangeBindingImpl;
import com.cymetor.databinding.ItemLifePaymentBindingImpl;
import com.cymetor.databinding.ItemLivingPriceBindingImpl;
import com.cymetor.databinding.ItemMyTeamBindingImpl;
import com.cymetor.databinding.ItemNewsBindingImpl;
import com.cymetor.databinding.ItemOpenVipInterestsBindingImpl;
import com.cymetor.databinding.ItemOrderBindingImpl;
import com.cymetor.databinding.ItemPlaneTicketsBindingImpl;
import com.cymetor.databinding.ItemShapePosterBindingImpl;
import com.cymetor.databinding.ItemTicketBindingImpl;
import com.cymetor.databinding.ViewItemCommonRecycleBindingImpl;
import com.cymetor.databinding.ViewItemMultiSelectBindingImpl;
import com.cymetor.databinding.ViewItemReportBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The registered layouts are kept in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with its tag string, and a tag entry in
 * InnerLayoutIdLookup. Adding or renaming a layout means touching all four; leaving one out makes
 * that layout either unreachable or rejected at runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * so 0 is reserved to mean "not a layout this mapper knows". A constant set to 0 would make its
   * layout fall through to the null return.
   */
  private static final int LAYOUT_ACTIVITYCOMMONDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCOMMONRECYCLE = 2;

  private static final int LAYOUT_ACTIVITYCOMMONTICKET = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYREPORT = 6;

  private static final int LAYOUT_DIALOGCANNELACCOUNT = 7;

  private static final int LAYOUT_DIALOGMALLPAY = 8;

  private static final int LAYOUT_DIALOGSERVICEPRIVACY = 9;

  private static final int LAYOUT_DIALOGSHAPE = 10;

  private static final int LAYOUT_DIALOGUPLOADFILEPROGRESS = 11;

  private static final int LAYOUT_FRAGMENTABOUTUS = 12;

  private static final int LAYOUT_FRAGMENTACCOUNTSET = 13;

  private static final int LAYOUT_FRAGMENTAMOUNTREFLECTS = 14;

  private static final int LAYOUT_FRAGMENTBILL = 15;

  private static final int LAYOUT_FRAGMENTBUYNOW = 16;

  private static final int LAYOUT_FRAGMENTCOMMODITY = 17;

  private static final int LAYOUT_FRAGMENTEDITDATA = 18;

  private static final int LAYOUT_FRAGMENTEDITPASSWORD = 19;

  private static final int LAYOUT_FRAGMENTEDITPHONE = 20;

  private static final int LAYOUT_FRAGMENTEXPENSESMESSAGE = 21;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 22;

  /**
   * Each constant is one more than the previous one, so the values run densely from 1 to 60; the
   * switch in getDataBinder relies only on them being distinct and positive, not on their order.
   */
  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTINTAGRALEXCHANGE = 24;

  private static final int LAYOUT_FRAGMENTINTEGRAL = 25;

  private static final int LAYOUT_FRAGMENTINTEGRALDETAILS = 26;

  private static final int LAYOUT_FRAGMENTMALL = 27;

  private static final int LAYOUT_FRAGMENTMALLDETAILS = 28;

  private static final int LAYOUT_FRAGMENTMINE = 29;

  private static final int LAYOUT_FRAGMENTMYCIRCLE = 30;

  private static final int LAYOUT_FRAGMENTMYORDER = 31;

  private static final int LAYOUT_FRAGMENTNEWSDETAILS = 32;

  private static final int LAYOUT_FRAGMENTOPENVIP = 33;

  private static final int LAYOUT_FRAGMENTORDER = 34;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 35;

  private static final int LAYOUT_FRAGMENTPRIVACY = 36;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 37;

  private static final int LAYOUT_FRAGMENTRIGHTSINTRODUCTION = 38;

  private static final int LAYOUT_FRAGMENTSHAREPROMOTION = 39;

  private static final int LAYOUT_FRAGMENTTOBEPARTNER = 40;

  /**
   * The two title bar layouts, like every other entry, each get their own id, so a view tagged for
   * one cannot be bound with the other's class.
   */
  private static final int LAYOUT_INCLUDETITLEBAR = 41;

  private static final int LAYOUT_INCLUDETITLEBARWHITE = 42;

  /**
   * The item_ layouts that follow are bound through the same single-view path as the activity and
   * fragment layouts; nothing in this mapper treats them differently.
   */
  private static final int LAYOUT_ITEMBILL = 43;

  private static final int LAYOUT_ITEMCOMMODITY = 44;

  private static final int LAYOUT_ITEMHOTELLIST = 45;

  private static final int LAYOUT_ITEMIMAGEREPORT = 46;

  private static final int LAYOUT_ITEMINTEGRAL = 47;

  private static final int LAYOUT_ITEMINTEGRALEXCHANGE = 48;

  private static final int LAYOUT_ITEMLIFEPAYMENT = 49;

  private static final int LAYOUT_ITEMLIVINGPRICE = 50;

  private static final int LAYOUT_ITEMMYTEAM = 51;

  private static final int LAYOUT_ITEMNEWS = 52;

  private static final int LAYOUT_ITEMOPENVIPINTERESTS = 53;

  private static final int LAYOUT_ITEMORDER = 54;

  private static final int LAYOUT_ITEMPLANETICKETS = 55;

  private static final int LAYOUT_ITEMSHAPEPOSTER = 56;

  private static final int LAYOUT_ITEMTICKET = 57;

  private static final int LAYOUT_VIEWITEMCOMMONRECYCLE = 58;

  private static final int LAYOUT_VIEWITEMMULTISELECT = 59;

  /**
   * This is the highest local id; INTERNAL_LAYOUT_ID_LOOKUP is sized to 60 to match it.
   */
  private static final int LAYOUT_VIEWITEMREPORT = 60;

  /**
   * Keys are R.layout resource IDs and values are the local ids above. An initial capacity of 60
   * equals the number of puts below, so the array is not grown while the static block runs.
   * SparseIntArray keeps its keys sorted and answers get with a binary search, so a lookup among
   * the 60 entries takes about six comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Runs once when the class is initialized, before any method can read the table, and the JVM's
    // class initialization lock keeps other threads from seeing it half filled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_detail, LAYOUT_ACTIVITYCOMMONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_recycle, LAYOUT_ACTIVITYCOMMONRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_ticket, LAYOUT_ACTIVITYCOMMONTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cannel_account, LAYOUT_DIALOGCANNELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mall_pay, LAYOUT_DIALOGMALLPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_service_privacy, LAYOUT_DIALOGSERVICEPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shape, LAYOUT_DIALOGSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_file_progress, LAYOUT_DIALOGUPLOADFILEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_set, LAYOUT_FRAGMENTACCOUNTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amount_reflects, LAYOUT_FRAGMENTAMOUNTREFLECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill, LAYOUT_FRAGMENTBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_now, LAYOUT_FRAGMENTBUYNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity, LAYOUT_FRAGMENTCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_data, LAYOUT_FRAGMENTEDITDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_password, LAYOUT_FRAGMENTEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_phone, LAYOUT_FRAGMENTEDITPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expenses_message, LAYOUT_FRAGMENTEXPENSESMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    // The resource name here is used exactly as written; it is a separate key from
    // fragment_integral on the next lines, and each maps to its own local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intagral_exchange, LAYOUT_FRAGMENTINTAGRALEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integral, LAYOUT_FRAGMENTINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integral_details, LAYOUT_FRAGMENTINTEGRALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall_details, LAYOUT_FRAGMENTMALLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_circle, LAYOUT_FRAGMENTMYCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_order, LAYOUT_FRAGMENTMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_details, LAYOUT_FRAGMENTNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_vip, LAYOUT_FRAGMENTOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rights_introduction, LAYOUT_FRAGMENTRIGHTSINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_promotion, LAYOUT_FRAGMENTSHAREPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_to_be_partner, LAYOUT_FRAGMENTTOBEPARTNER);
    // include_title_bar and include_title_bar_white are two distinct resources, so they occupy two
    // slots even though their names share a prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar_white, LAYOUT_INCLUDETITLEBARWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill, LAYOUT_ITEMBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commodity, LAYOUT_ITEMCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_list, LAYOUT_ITEMHOTELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_report, LAYOUT_ITEMIMAGEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral, LAYOUT_ITEMINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral_exchange, LAYOUT_ITEMINTEGRALEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_life_payment, LAYOUT_ITEMLIFEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_living_price, LAYOUT_ITEMLIVINGPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_team, LAYOUT_ITEMMYTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_vip_interests, LAYOUT_ITEMOPENVIPINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plane_tickets, LAYOUT_ITEMPLANETICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shape_poster, LAYOUT_ITEMSHAPEPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket, LAYOUT_ITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_common_recycle, LAYOUT_VIEWITEMCOMMONRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_multi_select, LAYOUT_VIEWITEMMULTISELECT);
    // Last of the 60 registrations; the count must match the capacity given to the array and the
    // number of cases in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_report, LAYOUT_VIEWITEMREPORT);
  }

  /**
   * Builds the binding for a single inflated root view. The caller supplies the R.layout ID it
   * inflated; the method maps it to a local id, requires a non-null tag on the view, then accepts
   * the view only if its tag equals the one string registered for that layout. Unknown layout ids
   * give null; known ids with a missing or wrong tag throw instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layoutId that was never registered yields 0 here, which is how the next check tells
    // foreign layouts apart from ours.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are handled; for 0 the method skips the tag check entirely and falls
    // through to return null, so an untagged view from an unregistered layout does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for both the null check and the string comparison in
      // whichever case matches.
      final Object tag = view.getTag();
      if(tag == null) {
        // A plain RuntimeException is thrown before the switch, so a registered layout whose root
        // view lost its tag fails here rather than with the per-layout IllegalArgumentException
        // message.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to another and
      // control only reaches the final return for layout ids outside the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMONDETAIL: {
          // The literal is compared with equals on the tag object, so a tag that is not a String,
          // or a String that differs in any character, is rejected. For example, a view tagged
          // "layout/activity_main_0" passed with activity_common_detail's resource id fails this
          // check and reaches the throw below.
          if ("layout/activity_common_detail_0".equals(tag)) {
            return new ActivityCommonDetailBindingImpl(component, view);
          }
          // The message includes the received tag through string concatenation, which calls its
          // toString, so a non-String tag still produces a readable message.
          throw new IllegalArgumentException("The tag for activity_common_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONRECYCLE: {
          if ("layout/activity_common_recycle_0".equals(tag)) {
            return new ActivityCommonRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_recycle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONTICKET: {
          if ("layout/activity_common_ticket_0".equals(tag)) {
            return new ActivityCommonTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // The binding constructor receives the same component and view that were passed in; the
          // mapper keeps no reference to either after returning.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANNELACCOUNT: {
          if ("layout/dialog_cannel_account_0".equals(tag)) {
            return new DialogCannelAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cannel_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMALLPAY: {
          if ("layout/dialog_mall_pay_0".equals(tag)) {
            return new DialogMallPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mall_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSERVICEPRIVACY: {
          if ("layout/dialog_service_privacy_0".equals(tag)) {
            return new DialogServicePrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_service_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAPE: {
          if ("layout/dialog_shape_0".equals(tag)) {
            return new DialogShapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shape is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADFILEPROGRESS: {
          if ("layout/dialog_upload_file_progress_0".equals(tag)) {
            return new DialogUploadFileProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_file_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          // The expected tag is always "layout/" plus the resource name plus "_0"; the same string
          // is stored in InnerLayoutIdLookup, so getLayoutId("layout/fragment_about_us_0") and
          // this check agree.
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSET: {
          if ("layout/fragment_account_set_0".equals(tag)) {
            return new FragmentAccountSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMOUNTREFLECTS: {
          if ("layout/fragment_amount_reflects_0".equals(tag)) {
            return new FragmentAmountReflectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amount_reflects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILL: {
          if ("layout/fragment_bill_0".equals(tag)) {
            return new FragmentBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYNOW: {
          if ("layout/fragment_buy_now_0".equals(tag)) {
            return new FragmentBuyNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_now is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMODITY: {
          if ("layout/fragment_commodity_0".equals(tag)) {
            return new FragmentCommodityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_commodity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITDATA: {
          if ("layout/fragment_edit_data_0".equals(tag)) {
            return new FragmentEditDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPASSWORD: {
          if ("layout/fragment_edit_password_0".equals(tag)) {
            return new FragmentEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPHONE: {
          if ("layout/fragment_edit_phone_0".equals(tag)) {
            return new FragmentEditPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPENSESMESSAGE: {
          if ("layout/fragment_expenses_message_0".equals(tag)) {
            return new FragmentExpensesMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expenses_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASSWORD: {
          if ("layout/fragment_forget_password_0".equals(tag)) {
            return new FragmentForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          // Each call builds a new binding object; nothing is cached, so asking twice for the same
          // view yields two separate instances.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTAGRALEXCHANGE: {
          if ("layout/fragment_intagral_exchange_0".equals(tag)) {
            return new FragmentIntagralExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intagral_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRAL: {
          if ("layout/fragment_integral_0".equals(tag)) {
            return new FragmentIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRALDETAILS: {
          if ("layout/fragment_integral_details_0".equals(tag)) {
            return new FragmentIntegralDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integral_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMALL: {
          if ("layout/fragment_mall_0".equals(tag)) {
            return new FragmentMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMALLDETAILS: {
          if ("layout/fragment_mall_details_0".equals(tag)) {
            return new FragmentMallDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCIRCLE: {
          if ("layout/fragment_my_circle_0".equals(tag)) {
            return new FragmentMyCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDER: {
          if ("layout/fragment_my_order_0".equals(tag)) {
            return new FragmentMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAILS: {
          if ("layout/fragment_news_details_0".equals(tag)) {
            return new FragmentNewsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENVIP: {
          if ("layout/fragment_open_vip_0".equals(tag)) {
            return new FragmentOpenVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAIL: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new FragmentOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new FragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIGHTSINTRODUCTION: {
          if ("layout/fragment_rights_introduction_0".equals(tag)) {
            return new FragmentRightsIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rights_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREPROMOTION: {
          if ("layout/fragment_share_promotion_0".equals(tag)) {
            return new FragmentSharePromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOBEPARTNER: {
          if ("layout/fragment_to_be_partner_0".equals(tag)) {
            return new FragmentToBePartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_to_be_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEBAR: {
          // A title bar layout is checked and built the same way as a full screen; whether it is
          // used as an include is decided outside this mapper.
          if ("layout/include_title_bar_0".equals(tag)) {
            return new IncludeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEBARWHITE: {
          if ("layout/include_title_bar_white_0".equals(tag)) {
            return new IncludeTitleBarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar_white is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILL: {
          // Item layouts have no special path either: a view whose tag says "layout/item_bill_0"
          // and whose layout id is item_bill returns an ItemBillBindingImpl, any other tag throws.
          if ("layout/item_bill_0".equals(tag)) {
            return new ItemBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMODITY: {
          if ("layout/item_commodity_0".equals(tag)) {
            return new ItemCommodityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commodity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTELLIST: {
          if ("layout/item_hotel_list_0".equals(tag)) {
            return new ItemHotelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hotel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEREPORT: {
          if ("layout/item_image_report_0".equals(tag)) {
            return new ItemImageReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEGRAL: {
          if ("layout/item_integral_0".equals(tag)) {
            return new ItemIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEGRALEXCHANGE: {
          if ("layout/item_integral_exchange_0".equals(tag)) {
            return new ItemIntegralExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIFEPAYMENT: {
          if ("layout/item_life_payment_0".equals(tag)) {
            return new ItemLifePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_life_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVINGPRICE: {
          if ("layout/item_living_price_0".equals(tag)) {
            return new ItemLivingPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_living_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYTEAM: {
          if ("layout/item_my_team_0".equals(tag)) {
            return new ItemMyTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPENVIPINTERESTS: {
          if ("layout/item_open_vip_interests_0".equals(tag)) {
            return new ItemOpenVipInterestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_open_vip_interests is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANETICKETS: {
          if ("layout/item_plane_tickets_0".equals(tag)) {
            return new ItemPlaneTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plane_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAPEPOSTER: {
          if ("layout/item_shape_poster_0".equals(tag)) {
            return new ItemShapePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shape_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKET: {
          if ("layout/item_ticket_0".equals(tag)) {
            return new ItemTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCOMMONRECYCLE: {
          if ("layout/view_item_common_recycle_0".equals(tag)) {
            return new ViewItemCommonRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_common_recycle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMMULTISELECT: {
          if ("layout/view_item_multi_select_0".equals(tag)) {
            return new ViewItemMultiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_multi_select is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMREPORT: {
          // The final case; after it the switch closes without a default branch, which is sound
          // only because every registered local id has a case above.
          if ("layout/view_item_report_0".equals(tag)) {
            return new ViewItemReportBindingImpl(component, view);
          }
          // Same rule as the other cases: a registered layout with a non-matching tag is an error,
          // never a silent null.
          throw new IllegalArgumentException("The tag for view_item_report is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, so null here means "not
    // one of the 60 layouts this mapper handles".
    return null;
  }

  /**
   * Variant for layouts whose root is given as several views. It uses the first view's tag for the
   * same null check as the single-view method, and the switch below has no cases, so once the tag
   * check passes the method returns null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same mapping as the single-view method: 0 means the id is not registered, and only
    // registered ids get the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the tags of views[1] onward are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Returned for unregistered ids and, because the switch above is empty, for registered ones
    // that passed the tag check.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string such as "layout/item_news_0"
   * into R.layout.item_news. A null tag or a tag not in the table gives 0, the same value
   * SparseIntArray uses for "absent", so callers can treat 0 as "unknown layout" in both
   * directions.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guards the lookup explicitly rather than depending on HashMap's handling of a null key, and
    // keeps the result at 0 for a null tag.
    if (tag == null) {
      return 0;
    }
    // First access here loads InnerLayoutIdLookup and runs its static block, so the HashMap is
    // only built if a tag is ever resolved. The value is read as an Integer because a missing key
    // gives null, which cannot be unboxed directly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check; for example "layout/item_news_1" is not a key, tmpVal is
    // null and the method returns 0 instead of throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Registered ids are 0 to 23,
   * for example 20 gives "clickListener" and 21 gives "entity"; SparseArray.get returns null for
   * any other id, such as 24 or a negative number, and that null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its table; later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on, here only the library's base adapters mapper. A new
   * list and a new mapper instance are created on every call, so callers may keep or modify the
   * list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Uses the fully qualified name because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs only when convertBrIdToString first reads sKeys, so the
   * name table costs nothing until a name is needed. Ids are dense from 0 to 23, so the 24 entries
   * fit in the capacity of 25 without growing.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Id 0 is registered with its own name here, so convertBrIdToString(0) returns a real string
      // rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "next");
      sKeys.put(2, "news");
      // Ids 3 and 4 carry two different strings and are looked up independently; each id maps to
      // exactly one name.
      sKeys.put(3, "commdity");
      sKeys.put(4, "commodity");
      sKeys.put(5, "common_entity");
      sKeys.put(6, "openVip");
      sKeys.put(7, "about");
      sKeys.put(8, "bill");
      sKeys.put(9, "type");
      // Names are stored exactly as written here, including case, so the string returned for 10
      // keeps its capital N.
      sKeys.put(10, "selectedNav");
      sKeys.put(11, "life");
      sKeys.put(12, "view");
      sKeys.put(13, "partner");
      sKeys.put(14, "integral");
      sKeys.put(15, "details");
      sKeys.put(16, "exchange");
      sKeys.put(17, "vip");
      sKeys.put(18, "circle");
      sKeys.put(19, "user");
      // Id 20 is one of the variables that can be looked up by number; its name is returned
      // unchanged to the caller.
      sKeys.put(20, "clickListener");
      sKeys.put(21, "entity");
      sKeys.put(22, "order");
      // Highest registered id; any id above 23 has no entry and yields null from
      // convertBrIdToString.
      sKeys.put(23, "notice");
    }
  }

  /**
   * Holder class for the tag-to-resource map used only by getLayoutId; it is loaded on that
   * method's first call. It must list the same 60 layouts, with the same tag strings, as the cases
   * in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(60) rounds its table up to 64 buckets with a resize threshold of 48 at the default
     * 0.75 load factor, so adding the 60 entries below grows the table once, to 128 buckets;
     * lookups stay correct either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Values are written with the fully qualified com.cymetor.R, the same class the unqualified
      // R in INTERNAL_LAYOUT_ID_LOOKUP refers to, so both tables hold the same resource IDs.
      sKeys.put("layout/activity_common_detail_0", com.cymetor.R.layout.activity_common_detail);
      sKeys.put("layout/activity_common_recycle_0", com.cymetor.R.layout.activity_common_recycle);
      sKeys.put("layout/activity_common_ticket_0", com.cymetor.R.layout.activity_common_ticket);
      sKeys.put("layout/activity_login_0", com.cymetor.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.cymetor.R.layout.activity_main);
      sKeys.put("layout/activity_report_0", com.cymetor.R.layout.activity_report);
      sKeys.put("layout/dialog_cannel_account_0", com.cymetor.R.layout.dialog_cannel_account);
      sKeys.put("layout/dialog_mall_pay_0", com.cymetor.R.layout.dialog_mall_pay);
      sKeys.put("layout/dialog_service_privacy_0", com.cymetor.R.layout.dialog_service_privacy);
      sKeys.put("layout/dialog_shape_0", com.cymetor.R.layout.dialog_shape);
      sKeys.put("layout/dialog_upload_file_progress_0", com.cymetor.R.layout.dialog_upload_file_progress);
      sKeys.put("layout/fragment_about_us_0", com.cymetor.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_account_set_0", com.cymetor.R.layout.fragment_account_set);
      sKeys.put("layout/fragment_amount_reflects_0", com.cymetor.R.layout.fragment_amount_reflects);
      sKeys.put("layout/fragment_bill_0", com.cymetor.R.layout.fragment_bill);
      sKeys.put("layout/fragment_buy_now_0", com.cymetor.R.layout.fragment_buy_now);
      sKeys.put("layout/fragment_commodity_0", com.cymetor.R.layout.fragment_commodity);
      sKeys.put("layout/fragment_edit_data_0", com.cymetor.R.layout.fragment_edit_data);
      sKeys.put("layout/fragment_edit_password_0", com.cymetor.R.layout.fragment_edit_password);
      sKeys.put("layout/fragment_edit_phone_0", com.cymetor.R.layout.fragment_edit_phone);
      sKeys.put("layout/fragment_expenses_message_0", com.cymetor.R.layout.fragment_expenses_message);
      sKeys.put("layout/fragment_forget_password_0", com.cymetor.R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_home_0", com.cymetor.R.layout.fragment_home);
      // The key and the resource name are used exactly as written and must match the tag compared
      // in the corresponding getDataBinder case, or getLayoutId and getDataBinder would disagree
      // about that layout.
      sKeys.put("layout/fragment_intagral_exchange_0", com.cymetor.R.layout.fragment_intagral_exchange);
      sKeys.put("layout/fragment_integral_0", com.cymetor.R.layout.fragment_integral);
      sKeys.put("layout/fragment_integral_details_0", com.cymetor.R.layout.fragment_integral_details);
      sKeys.put("layout/fragment_mall_0", com.cymetor.R.layout.fragment_mall);
      sKeys.put("layout/fragment_mall_details_0", com.cymetor.R.layout.fragment_mall_details);
      sKeys.put("layout/fragment_mine_0", com.cymetor.R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_circle_0", com.cymetor.R.layout.fragment_my_circle);
      sKeys.put("layout/fragment_my_order_0", com.cymetor.R.layout.fragment_my_order);
      sKeys.put("layout/fragment_news_details_0", com.cymetor.R.layout.fragment_news_details);
      sKeys.put("layout/fragment_open_vip_0", com.cymetor.R.layout.fragment_open_vip);
      sKeys.put("layout/fragment_order_0", com.cymetor.R.layout.fragment_order);
      sKeys.put("layout/fragment_order_detail_0", com.cymetor.R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_privacy_0", com.cymetor.R.layout.fragment_privacy);
      sKeys.put("layout/fragment_registration_0", com.cymetor.R.layout.fragment_registration);
      sKeys.put("layout/fragment_rights_introduction_0", com.cymetor.R.layout.fragment_rights_introduction);
      sKeys.put("layout/fragment_share_promotion_0", com.cymetor.R.layout.fragment_share_promotion);
      sKeys.put("layout/fragment_to_be_partner_0", com.cymetor.R.layout.fragment_to_be_partner);
      // Every key follows the pattern "layout/" plus resource name plus "_0"; a tag with any other
      // suffix is not found and getLayoutId returns 0.
      sKeys.put("layout/include_title_bar_0", com.cymetor.R.layout.include_title_bar);
      sKeys.put("layout/include_title_bar_white_0", com.cymetor.R.layout.include_title_bar_white);
      sKeys.put("layout/item_bill_0", com.cymetor.R.layout.item_bill);
      sKeys.put("layout/item_commodity_0", com.cymetor.R.layout.item_commodity);
      sKeys.put("layout/item_hotel_list_0", com.cymetor.R.layout.item_hotel_list);
      sKeys.put("layout/item_image_report_0", com.cymetor.R.layout.item_image_report);
      sKeys.put("layout/item_integral_0", com.cymetor.R.layout.item_integral);
      sKeys.put("layout/item_integral_exchange_0", com.cymetor.R.layout.item_integral_exchange);
      sKeys.put("layout/item_life_payment_0", com.cymetor.R.layout.item_life_payment);
      sKeys.put("layout/item_living_price_0", com.cymetor.R.layout.item_living_price);
      sKeys.put("layout/item_my_team_0", com.cymetor.R.layout.item_my_team);
      sKeys.put("layout/item_news_0", com.cymetor.R.layout.item_news);
      sKeys.put("layout/item_open_vip_interests_0", com.cymetor.R.layout.item_open_vip_interests);
      sKeys.put("layout/item_order_0", com.cymetor.R.layout.item_order);
      sKeys.put("layout/item_plane_tickets_0", com.cymetor.R.layout.item_plane_tickets);
      sKeys.put("layout/item_shape_poster_0", com.cymetor.R.layout.item_shape_poster);
      sKeys.put("layout/item_ticket_0", com.cymetor.R.layout.item_ticket);
      sKeys.put("layout/view_item_common_recycle_0", com.cymetor.R.layout.view_item_common_recycle);
      sKeys.put("layout/view_item_multi_select_0", com.cymetor.R.layout.view_item_multi_select);
      // Last of the 60 entries; together with the switch in getDataBinder this table must cover
      // every layout registered in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_item_report_0", com.cymetor.R.layout.view_item_report);
    }
  }
}
