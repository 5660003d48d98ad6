/*
 * Resolves Android layout resources to their data binding classes, and tag strings back to
 * layouts. A static SparseIntArray turns each R.layout id into a dense local id from 1 to 145.
 * getDataBinder uses that local id to pick a switch, compares the root view's tag with the
 * expected "layout/<name>_0" string and builds the matching BindingImpl, throwing when the tag
 * differs. getLayoutId runs the reverse path, from tag to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * All tables are static and filled in static initializers when the class loads, so they are ready
 * before any method runs.
 */
package com.gallatia.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallatia.mobile.databinding.ActivityAnnounceListBindingImpl;
import com.gallatia.mobile.databinding.ActivityCashDepositBindingImpl;
import com.gallatia.mobile.databinding.ActivityContactUsBindingImpl;
import com.gallatia.mobile.databinding.ActivityDebugDialogBindingImpl;
import com.gallatia.mobile.databinding.ActivityDebugFidoBindingImpl;
import com.gallatia.mobile.databinding.ActivityInAppWebBindingImpl;
import com.gallatia.mobile.databinding.ActivityLoginRevampBindingImpl;
import com.gallatia.mobile.databinding.ActivityOrderBindingImpl;
import com.gallatia.mobile.databinding.ActivityOrderDetailBindingImpl;
import com.gallatia.mobile.databinding.ActivityOrderListBindingImpl;
import com.gallatia.mobile.databinding.ActivityResetPasswordBindingImpl;
import com.gallatia.mobile.databinding.ActivityRevampMainBindingImpl;
import com.gallatia.mobile.databinding.ActivitySearchBindingImpl;
import com.gallatia.mobile.databinding.ActivitySettingsBindingImpl;
import com.gallatia.mobile.databinding.ActivityStockDetailBindingImpl;
import com.gallatia.mobile.databinding.ActivityWatchListEditBindingImpl;
import com.gallatia.mobile.databinding.ActivityWelcomeBindingImpl;
import com.gallatia.mobile.databinding.DialogChartSettingBindingImpl;
import com.gallatia.mobile.databinding.DialogConfirmBindingImpl;
import com.gallatia.mobile.databinding.DialogConfirmCheckboxBindingImpl;
import com.gallatia.mobile.databinding.DialogConfirmTncBiometricBindingImpl;
import com.gallatia.mobile.databinding.DialogFavEditBindingImpl;
import com.gallatia.mobile.databinding.DialogFidoAccountListBindingImpl;
import com.gallatia.mobile.databinding.DialogFidoBioRegisterSetupBindingImpl;
import com.gallatia.mobile.databinding.DialogForgetPasswordBindingImpl;
import com.gallatia.mobile.databinding.DialogLoadingBindingImpl;
import com.gallatia.mobile.databinding.DialogOrderPreviewBindingImpl;
import com.gallatia.mobile.databinding.DialogPushAuthBindingImpl;
import com.gallatia.mobile.databinding.DialogReconfirmPasswordBindingImpl;
import com.gallatia.mobile.databinding.DialogResetPasswordBindingImpl;
import com.gallatia.mobile.databinding.DialogSmsVerifyBindingImpl;
import com.gallatia.mobile.databinding.DialogTfaBindingImpl;
import com.gallatia.mobile.databinding.FidoLoginAccountSpinnerItemBindingImpl;
import com.gallatia.mobile.databinding.FidoLoginFragmentBindingImpl;
import com.gallatia.mobile.databinding.FormCustomSpinnerItemBindingImpl;
import com.gallatia.mobile.databinding.FormCustomSpinnerViewBindingImpl;
import com.gallatia.mobile.databinding.FragmentCashWithdrawRegisterNewBankBindingImpl;
import com.gallatia.mobile.databinding.FragmentCashWithdrawalBindingImpl;
import com.gallatia.mobile.databinding.FragmentHomeBindingImpl;
import com.gallatia.mobile.databinding.FragmentInboxMessageDetailBindingImpl;
import com.gallatia.mobile.databinding.FragmentInboxMessageListBindingImpl;
import com.gallatia.mobile.databinding.FragmentMoreBindingImpl;
import com.gallatia.mobile.databinding.FragmentOrderBindingImpl;
import com.gallatia.mobile.databinding.FragmentOrderListBindingImpl;
import com.gallatia.mobile.databinding.FragmentPortfolioBindingImpl;
import com.gallatia.mobile.databinding.FragmentSearchBindingImpl;
import com.gallatia.mobile.databinding.FragmentStatementBindingImpl;
import com.gallatia.mobile.databinding.FragmentStockDetailBindingImpl;
import com.gallatia.mobile.databinding.FragmentStockDetailBindingLandImpl;
import com.gallatia.mobile.databinding.FragmentStockDetailMotionEndBindingImpl;
import com.gallatia.mobile.databinding.FragmentStockDetailMotionStartBindingImpl;
import com.gallatia.mobile.databinding.FragmentTradeBindingImpl;
import com.gallatia.mobile.databinding.FragmentTradedListBindingImpl;
import com.gallatia.mobile.databinding.FragmentWatchListBindingImpl;
import com.gallatia.mobile.databinding.FragmentWatchListGroupBindingImpl;
import com.gallatia.mobile.databinding.HolderAnnounceDisclaimerBindingImpl;
import com.gallatia.mobile.databinding.HolderAnnounceStockControllerBindingImpl;
import com.gallatia.mobile.databinding.HolderAnnounceStockItemBindingImpl;
import com.gallatia.mobile.databinding.HolderAttentionStockBindingImpl;
import com.gallatia.mobile.databinding.HolderAttentionStocksListBindingImpl;
import com.gallatia.mobile.databinding.HolderCashDepositHistoryItemBindingImpl;
import com.gallatia.mobile.databinding.HolderCashRegisterNewBankHistoryItemBindingImpl;
import com.gallatia.mobile.databinding.HolderCashWithdrawalHistoryItemBindingImpl;
import com.gallatia.mobile.databinding.HolderChartMainBindingImpl;
import com.gallatia.mobile.databinding.HolderChartTechBindingImpl;
import com.gallatia.mobile.databinding.HolderContentSummaryBindingImpl;
import com.gallatia.mobile.databinding.HolderFidoAccountItemBindingImpl;
import com.gallatia.mobile.databinding.HolderFileItemBindingImpl;
import com.gallatia.mobile.databinding.HolderHomeAnnounceListBindingImpl;
import com.gallatia.mobile.databinding.HolderHomeDisclaimerBindingImpl;
import com.gallatia.mobile.databinding.HolderHomeItemBannerListBindingImpl;
import com.gallatia.mobile.databinding.HolderHomeNewsBindingImpl;
import com.gallatia.mobile.databinding.HolderHomeNewsListBindingImpl;
import com.gallatia.mobile.databinding.HolderHomePortfolioBindingImpl;
import com.gallatia.mobile.databinding.HolderHomePortfolioTimePeriodItemBindingImpl;
import com.gallatia.mobile.databinding.HolderInboxMessageItemBindingImpl;
import com.gallatia.mobile.databinding.HolderIpoStockBindingImpl;
import com.gallatia.mobile.databinding.HolderIpoStocksListBindingImpl;
import com.gallatia.mobile.databinding.HolderItemBannerBindingImpl;
import com.gallatia.mobile.databinding.HolderItemBidAskBindingImpl;
import com.gallatia.mobile.databinding.HolderMoreDeviceItemBindingImpl;
import com.gallatia.mobile.databinding.HolderMoreDeviceTitleBindingImpl;
import com.gallatia.mobile.databinding.HolderMoreExpandItemBindingImpl;
import com.gallatia.mobile.databinding.HolderMoreItemBindingImpl;
import com.gallatia.mobile.databinding.HolderMoreSwitchItemBindingImpl;
import com.gallatia.mobile.databinding.HolderMoreTitleBindingImpl;
import com.gallatia.mobile.databinding.HolderMoreTopBindingImpl;
import com.gallatia.mobile.databinding.HolderNoItemBindingImpl;
import com.gallatia.mobile.databinding.HolderOrderDateTextBindingImpl;
import com.gallatia.mobile.databinding.HolderOrderDetailItemBindingImpl;
import com.gallatia.mobile.databinding.HolderOrderListItemBarBindingImpl;
import com.gallatia.mobile.databinding.HolderOrderListItemBindingImpl;
import com.gallatia.mobile.databinding.HolderPiechartLabelItemBindingImpl;
import com.gallatia.mobile.databinding.HolderPortfolioCashItemBindingImpl;
import com.gallatia.mobile.databinding.HolderPortfolioCashTopBindingImpl;
import com.gallatia.mobile.databinding.HolderPortfolioStockControllerBindingImpl;
import com.gallatia.mobile.databinding.HolderPortfolioStockLiteBindingImpl;
import com.gallatia.mobile.databinding.HolderPortfolioStockLiteMoreBindingImpl;
import com.gallatia.mobile.databinding.HolderRecommendStockBindingImpl;
import com.gallatia.mobile.databinding.HolderRecommendStocksListBindingImpl;
import com.gallatia.mobile.databinding.HolderSearchItemBindingImpl;
import com.gallatia.mobile.databinding.HolderSearchNoItemBindingImpl;
import com.gallatia.mobile.databinding.HolderStatementItemBindingImpl;
import com.gallatia.mobile.databinding.HolderStatementRemarkItemBindingImpl;
import com.gallatia.mobile.databinding.HolderStockChartSettingGraphBindingImpl;
import com.gallatia.mobile.databinding.HolderStockChartSettingGraphItemBindingImpl;
import com.gallatia.mobile.databinding.HolderStockChartSettingIndicatorTitleBindingImpl;
import com.gallatia.mobile.databinding.HolderStockChartSettingIndicatorValueItemBindingImpl;
import com.gallatia.mobile.databinding.HolderStockChartSettingIndicatorValueListBindingImpl;
import com.gallatia.mobile.databinding.HolderStockChartSettingTimePeriodBindingImpl;
import com.gallatia.mobile.databinding.HolderStockChartSettingTimePeriodItemBindingImpl;
import com.gallatia.mobile.databinding.HolderStockChartSettingTitleBindingImpl;
import com.gallatia.mobile.databinding.HolderStockDetailChartControllerBindingImpl;
import com.gallatia.mobile.databinding.HolderStockDetailFavItemBindingImpl;
import com.gallatia.mobile.databinding.HolderStockDetailMoreAnnounceEmptyTitleBindingImpl;
import com.gallatia.mobile.databinding.HolderStockDetailMoreAnnounceItemBindingImpl;
import com.gallatia.mobile.databinding.HolderStockDetailMoreAnnounceTitleBindingImpl;
import com.gallatia.mobile.databinding.HolderStockDetailMoreInfoItemBindingImpl;
import com.gallatia.mobile.databinding.HolderStockDetailMoreInfoTitleBindingImpl;
import com.gallatia.mobile.databinding.HolderStockDetailMoreTitleTabsBindingImpl;
import com.gallatia.mobile.databinding.HolderStockDetailTodayOrderItemBindingImpl;
import com.gallatia.mobile.databinding.HolderStockDetailTodayOrderTitleBindingImpl;
import com.gallatia.mobile.databinding.HolderTradeRecentStockBindingImpl;
import com.gallatia.mobile.databinding.HolderTradedDateTextBindingImpl;
import com.gallatia.mobile.databinding.HolderTradedListItemBarBindingImpl;
import com.gallatia.mobile.databinding.HolderTradedListItemBindingImpl;
import com.gallatia.mobile.databinding.HolderWatchListEditBindingImpl;
import com.gallatia.mobile.databinding.HolderWatchListStockAddItemBindingImpl;
import com.gallatia.mobile.databinding.HolderWatchListStockControllerBindingImpl;
import com.gallatia.mobile.databinding.HolderWatchListStockLiteBindingImpl;
import com.gallatia.mobile.databinding.HolderWatchListStockLiteMoreBindingImpl;
import com.gallatia.mobile.databinding.ViewActionIconTextItemBindingImpl;
import com.gallatia.mobile.databinding.ViewAlertDialogEdittextBindingImpl;
import com.gallatia.mobile.databinding.ViewArrowRecyclerviewBindingImpl;
import com.gallatia.mobile.databinding.ViewEtnetBindingImpl;
import com.gallatia.mobile.databinding.ViewEtnetHolderBindingImpl;
import com.gallatia.mobile.databinding.ViewEtnetPowerByBindingImpl;
import com.gallatia.mobile.databinding.ViewHomeTimeLabelBindingImpl;
import com.gallatia.mobile.databinding.ViewLoadingStateBindingImpl;
import com.gallatia.mobile.databinding.ViewOrderContentPriceControllerBindingImpl;
import com.gallatia.mobile.databinding.ViewOrderContentScrollingBindingImpl;
import com.gallatia.mobile.databinding.ViewOrderPrelistInfoBindingImpl;
import com.gallatia.mobile.databinding.ViewOrderToolBarBindingImpl;
import com.gallatia.mobile.databinding.ViewOrderTopPriceBindingImpl;
import com.gallatia.mobile.databinding.ViewPortfolioSummaryBindingImpl;
import com.gallatia.mobile.databinding.ViewStockQuoteMeterBarBindingImpl;
import com.gallatia.mobile.ui.base.view.chart.KLineMainChart;
import com.gallatia.mobile.ui.base.view.chart.KLineTechChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Every method reads only the static tables and its own arguments, so
 * separate instances of this mapper give identical results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder treats only values above 0 as known layouts. A layout numbered 0 would look the
   * same as an unknown one and would always yield null.
   */
  private static final int LAYOUT_ACTIVITYANNOUNCELIST = 1;

  /**
   * The ids run consecutively, in the alphabetical order of the layout names, with no gaps.
   * getDataBinder depends on that density, because it divides (id - 1) by 50 to choose the switch
   * that holds the case. If two constants had the same value and their cases landed in one switch,
   * the duplicate case labels would not compile.
   */
  private static final int LAYOUT_ACTIVITYCASHDEPOSIT = 2;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 3;

  private static final int LAYOUT_ACTIVITYDEBUGDIALOG = 4;

  private static final int LAYOUT_ACTIVITYDEBUGFIDO = 5;

  private static final int LAYOUT_ACTIVITYINAPPWEB = 6;

  private static final int LAYOUT_ACTIVITYLOGINREVAMP = 7;

  /**
   * activity_order sorts before activity_order_detail and activity_order_list, so the three take
   * 8, 9 and 10. The same name order fixes every id after them, so inserting a name earlier in the
   * alphabet renumbers all later layouts.
   */
  private static final int LAYOUT_ACTIVITYORDER = 8;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYORDERLIST = 10;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYREVAMPMAIN = 12;

  private static final int LAYOUT_ACTIVITYSEARCH = 13;

  private static final int LAYOUT_ACTIVITYSETTINGS = 14;

  private static final int LAYOUT_ACTIVITYSTOCKDETAIL = 15;

  private static final int LAYOUT_ACTIVITYWATCHLISTEDIT = 16;

  /**
   * activity_welcome, 17, is the last of the activity_ layouts, which take 1 to 17. The dialog_
   * layouts continue at 18 without a gap.
   */
  private static final int LAYOUT_ACTIVITYWELCOME = 17;

  /**
   * The dialog_ layouts take 18 to 32. All of them, like every id up to 50, fall in block 0: (18 -
   * 1) / 50 and (32 - 1) / 50 both truncate to 0 under integer division.
   */
  private static final int LAYOUT_DIALOGCHARTSETTING = 18;

  private static final int LAYOUT_DIALOGCONFIRM = 19;

  private static final int LAYOUT_DIALOGCONFIRMCHECKBOX = 20;

  private static final int LAYOUT_DIALOGCONFIRMTNCBIOMETRIC = 21;

  private static final int LAYOUT_DIALOGFAVEDIT = 22;

  private static final int LAYOUT_DIALOGFIDOACCOUNTLIST = 23;

  private static final int LAYOUT_DIALOGFIDOBIOREGISTERSETUP = 24;

  private static final int LAYOUT_DIALOGFORGETPASSWORD = 25;

  private static final int LAYOUT_DIALOGLOADING = 26;

  private static final int LAYOUT_DIALOGORDERPREVIEW = 27;

  private static final int LAYOUT_DIALOGPUSHAUTH = 28;

  private static final int LAYOUT_DIALOGRECONFIRMPASSWORD = 29;

  private static final int LAYOUT_DIALOGRESETPASSWORD = 30;

  private static final int LAYOUT_DIALOGSMSVERIFY = 31;

  /**
   * dialog_tfa, 32, closes the dialog_ range. The fido_ layouts come next because the ids follow
   * alphabetical order, not any grouping by screen kind.
   */
  private static final int LAYOUT_DIALOGTFA = 32;

  /**
   * The fido_ and form_ layouts take 33 to 36. They sit between the dialog_ and fragment_ ranges
   * only because their names sort there.
   */
  private static final int LAYOUT_FIDOLOGINACCOUNTSPINNERITEM = 33;

  private static final int LAYOUT_FIDOLOGINFRAGMENT = 34;

  private static final int LAYOUT_FORMCUSTOMSPINNERITEM = 35;

  private static final int LAYOUT_FORMCUSTOMSPINNERVIEW = 36;

  /**
   * The fragment_ layouts span 37 to 54 and cross the first block boundary. Ids 37 through 50 are
   * served by getDataBinderForFirstBlock, while 51 through 54 fall in block 1 and are handled
   * inline in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTCASHWITHDRAWREGISTERNEWBANK = 37;

  private static final int LAYOUT_FRAGMENTCASHWITHDRAWAL = 38;

  /**
   * fragment_home is 39: (39 - 1) / 50 = 0, so its case is in getDataBinderForFirstBlock.
   */
  private static final int LAYOUT_FRAGMENTHOME = 39;

  private static final int LAYOUT_FRAGMENTINBOXMESSAGEDETAIL = 40;

  private static final int LAYOUT_FRAGMENTINBOXMESSAGELIST = 41;

  private static final int LAYOUT_FRAGMENTMORE = 42;

  private static final int LAYOUT_FRAGMENTORDER = 43;

  private static final int LAYOUT_FRAGMENTORDERLIST = 44;

  private static final int LAYOUT_FRAGMENTPORTFOLIO = 45;

  private static final int LAYOUT_FRAGMENTSEARCH = 46;

  private static final int LAYOUT_FRAGMENTSTATEMENT = 47;

  /**
   * One local id covers both the portrait and the landscape fragment_stock_detail layouts, because
   * both share a single R.layout id. The tag string, not this id, decides which binding class is
   * built.
   */
  private static final int LAYOUT_FRAGMENTSTOCKDETAIL = 48;

  private static final int LAYOUT_FRAGMENTSTOCKDETAILMOTIONEND = 49;

  /**
   * This is the last id in block 0: (50 - 1) / 50 = 0, so its case lives in
   * getDataBinderForFirstBlock. If it became 51, getDataBinder would search the block 1 switch,
   * find no case and return null.
   */
  private static final int LAYOUT_FRAGMENTSTOCKDETAILMOTIONSTART = 50;

  /**
   * This is the first id of block 1: (51 - 1) / 50 = 1. From here on, dispatch leaves
   * getDataBinderForFirstBlock and uses the first inline switch in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTTRADE = 51;

  private static final int LAYOUT_FRAGMENTTRADEDLIST = 52;

  private static final int LAYOUT_FRAGMENTWATCHLIST = 53;

  /**
   * fragment_watch_list_group, 54, is the last fragment_ id. Its case sits in the block 1 switch
   * together with the first holder_ layouts.
   */
  private static final int LAYOUT_FRAGMENTWATCHLISTGROUP = 54;

  /**
   * The holder_ layouts run from 55 to 130, which is 76 ids and the largest range. They span two
   * blocks: 55 to 100 are in block 1 and 101 to 130 are in block 2.
   */
  private static final int LAYOUT_HOLDERANNOUNCEDISCLAIMER = 55;

  private static final int LAYOUT_HOLDERANNOUNCESTOCKCONTROLLER = 56;

  private static final int LAYOUT_HOLDERANNOUNCESTOCKITEM = 57;

  private static final int LAYOUT_HOLDERATTENTIONSTOCK = 58;

  private static final int LAYOUT_HOLDERATTENTIONSTOCKSLIST = 59;

  private static final int LAYOUT_HOLDERCASHDEPOSITHISTORYITEM = 60;

  private static final int LAYOUT_HOLDERCASHREGISTERNEWBANKHISTORYITEM = 61;

  private static final int LAYOUT_HOLDERCASHWITHDRAWALHISTORYITEM = 62;

  private static final int LAYOUT_HOLDERCHARTMAIN = 63;

  private static final int LAYOUT_HOLDERCHARTTECH = 64;

  private static final int LAYOUT_HOLDERCONTENTSUMMARY = 65;

  private static final int LAYOUT_HOLDERFIDOACCOUNTITEM = 66;

  private static final int LAYOUT_HOLDERFILEITEM = 67;

  private static final int LAYOUT_HOLDERHOMEANNOUNCELIST = 68;

  private static final int LAYOUT_HOLDERHOMEDISCLAIMER = 69;

  private static final int LAYOUT_HOLDERHOMEITEMBANNERLIST = 70;

  private static final int LAYOUT_HOLDERHOMENEWS = 71;

  private static final int LAYOUT_HOLDERHOMENEWSLIST = 72;

  private static final int LAYOUT_HOLDERHOMEPORTFOLIO = 73;

  private static final int LAYOUT_HOLDERHOMEPORTFOLIOTIMEPERIODITEM = 74;

  private static final int LAYOUT_HOLDERINBOXMESSAGEITEM = 75;

  private static final int LAYOUT_HOLDERIPOSTOCK = 76;

  private static final int LAYOUT_HOLDERIPOSTOCKSLIST = 77;

  private static final int LAYOUT_HOLDERITEMBANNER = 78;

  private static final int LAYOUT_HOLDERITEMBIDASK = 79;

  private static final int LAYOUT_HOLDERMOREDEVICEITEM = 80;

  private static final int LAYOUT_HOLDERMOREDEVICETITLE = 81;

  private static final int LAYOUT_HOLDERMOREEXPANDITEM = 82;

  private static final int LAYOUT_HOLDERMOREITEM = 83;

  private static final int LAYOUT_HOLDERMORESWITCHITEM = 84;

  private static final int LAYOUT_HOLDERMORETITLE = 85;

  private static final int LAYOUT_HOLDERMORETOP = 86;

  private static final int LAYOUT_HOLDERNOITEM = 87;

  private static final int LAYOUT_HOLDERORDERDATETEXT = 88;

  private static final int LAYOUT_HOLDERORDERDETAILITEM = 89;

  /**
   * holder_order_list_item (90) sorts before holder_order_list_item_bar (91) because it is a
   * prefix of the longer name. The tag check compares whole strings, so the two layouts never
   * accept each other's tag.
   */
  private static final int LAYOUT_HOLDERORDERLISTITEM = 90;

  private static final int LAYOUT_HOLDERORDERLISTITEMBAR = 91;

  private static final int LAYOUT_HOLDERPIECHARTLABELITEM = 92;

  private static final int LAYOUT_HOLDERPORTFOLIOCASHITEM = 93;

  private static final int LAYOUT_HOLDERPORTFOLIOCASHTOP = 94;

  private static final int LAYOUT_HOLDERPORTFOLIOSTOCKCONTROLLER = 95;

  private static final int LAYOUT_HOLDERPORTFOLIOSTOCKLITE = 96;

  private static final int LAYOUT_HOLDERPORTFOLIOSTOCKLITEMORE = 97;

  private static final int LAYOUT_HOLDERRECOMMENDSTOCK = 98;

  private static final int LAYOUT_HOLDERRECOMMENDSTOCKSLIST = 99;

  /**
   * This is the last id of block 1: (100 - 1) / 50 = 1. The next layout, 101, is the first to
   * reach the block 2 switch, even though the two names sort side by side.
   */
  private static final int LAYOUT_HOLDERSEARCHITEM = 100;

  /**
   * (101 - 1) / 50 = 2, so this is the first id of block 2. A layout added alphabetically before
   * this one would push it to 102 and shift every later id by one. The layout that then took 101
   * would need its case moved into the block 2 switch.
   */
  private static final int LAYOUT_HOLDERSEARCHNOITEM = 101;

  private static final int LAYOUT_HOLDERSTATEMENTITEM = 102;

  private static final int LAYOUT_HOLDERSTATEMENTREMARKITEM = 103;

  private static final int LAYOUT_HOLDERSTOCKCHARTSETTINGGRAPH = 104;

  private static final int LAYOUT_HOLDERSTOCKCHARTSETTINGGRAPHITEM = 105;

  private static final int LAYOUT_HOLDERSTOCKCHARTSETTINGINDICATORTITLE = 106;

  private static final int LAYOUT_HOLDERSTOCKCHARTSETTINGINDICATORVALUEITEM = 107;

  private static final int LAYOUT_HOLDERSTOCKCHARTSETTINGINDICATORVALUELIST = 108;

  private static final int LAYOUT_HOLDERSTOCKCHARTSETTINGTIMEPERIOD = 109;

  private static final int LAYOUT_HOLDERSTOCKCHARTSETTINGTIMEPERIODITEM = 110;

  private static final int LAYOUT_HOLDERSTOCKCHARTSETTINGTITLE = 111;

  private static final int LAYOUT_HOLDERSTOCKDETAILCHARTCONTROLLER = 112;

  private static final int LAYOUT_HOLDERSTOCKDETAILFAVITEM = 113;

  private static final int LAYOUT_HOLDERSTOCKDETAILMOREANNOUNCEEMPTYTITLE = 114;

  private static final int LAYOUT_HOLDERSTOCKDETAILMOREANNOUNCEITEM = 115;

  private static final int LAYOUT_HOLDERSTOCKDETAILMOREANNOUNCETITLE = 116;

  private static final int LAYOUT_HOLDERSTOCKDETAILMOREINFOITEM = 117;

  private static final int LAYOUT_HOLDERSTOCKDETAILMOREINFOTITLE = 118;

  private static final int LAYOUT_HOLDERSTOCKDETAILMORETITLETABS = 119;

  private static final int LAYOUT_HOLDERSTOCKDETAILTODAYORDERITEM = 120;

  private static final int LAYOUT_HOLDERSTOCKDETAILTODAYORDERTITLE = 121;

  private static final int LAYOUT_HOLDERTRADERECENTSTOCK = 122;

  private static final int LAYOUT_HOLDERTRADEDDATETEXT = 123;

  private static final int LAYOUT_HOLDERTRADEDLISTITEM = 124;

  private static final int LAYOUT_HOLDERTRADEDLISTITEMBAR = 125;

  private static final int LAYOUT_HOLDERWATCHLISTEDIT = 126;

  private static final int LAYOUT_HOLDERWATCHLISTSTOCKADDITEM = 127;

  private static final int LAYOUT_HOLDERWATCHLISTSTOCKCONTROLLER = 128;

  private static final int LAYOUT_HOLDERWATCHLISTSTOCKLITE = 129;

  /**
   * holder_watch_list_stock_lite_more, 130, closes the holder_ range, and the view_ layouts follow
   * at 131.
   */
  private static final int LAYOUT_HOLDERWATCHLISTSTOCKLITEMORE = 130;

  /**
   * The view_ layouts take 131 to 145, all in block 2. That block holds 45 ids rather than 50
   * because the list ends at 145.
   */
  private static final int LAYOUT_VIEWACTIONICONTEXTITEM = 131;

  private static final int LAYOUT_VIEWALERTDIALOGEDITTEXT = 132;

  /**
   * This is one of three layouts whose binding class is built from an array of root views. It
   * appears both in the single-View switch and in the View[] overload of getDataBinder.
   */
  private static final int LAYOUT_VIEWARROWRECYCLERVIEW = 133;

  private static final int LAYOUT_VIEWETNET = 134;

  private static final int LAYOUT_VIEWETNETHOLDER = 135;

  /**
   * view_etnet_power_by (136) and view_home_time_label (137) are the other two array-built
   * layouts. Together with 133, they are the only ids the View[] overload accepts.
   */
  private static final int LAYOUT_VIEWETNETPOWERBY = 136;

  private static final int LAYOUT_VIEWHOMETIMELABEL = 137;

  private static final int LAYOUT_VIEWLOADINGSTATE = 138;

  private static final int LAYOUT_VIEWORDERCONTENTPRICECONTROLLER = 139;

  private static final int LAYOUT_VIEWORDERCONTENTSCROLLING = 140;

  private static final int LAYOUT_VIEWORDERPRELISTINFO = 141;

  private static final int LAYOUT_VIEWORDERTOOLBAR = 142;

  private static final int LAYOUT_VIEWORDERTOPPRICE = 143;

  private static final int LAYOUT_VIEWPORTFOLIOSUMMARY = 144;

  /**
   * This is the highest local id: (145 - 1) / 50 = 2, so block 2 is the last block getDataBinder
   * checks. A layout numbered 151 would compute block 3, which has no branch, and getDataBinder
   * would return null for it.
   */
  private static final int LAYOUT_VIEWSTOCKQUOTEMETERBAR = 145;

  /**
   * The table is keyed by R.layout resource id, whose values are large and not contiguous, so a
   * sparse map rather than an array index turns them into the dense ids 1 to 145. The initial
   * capacity, 145, equals the number of puts below. Missing keys read back as 0, which every
   * caller here treats as an unknown layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(145);

  static {
    // Runs once, when the class is initialised, before any method here can read the table. Each
    // put pairs an R.layout id with the local constant of the same name. The R class is named in
    // full because it lives in a different package from this class and is not imported. A layout
    // left out here makes getDataBinder return null for it, even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_announce_list, LAYOUT_ACTIVITYANNOUNCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_cash_deposit, LAYOUT_ACTIVITYCASHDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_debug_dialog, LAYOUT_ACTIVITYDEBUGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_debug_fido, LAYOUT_ACTIVITYDEBUGFIDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_in_app_web, LAYOUT_ACTIVITYINAPPWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_login_revamp, LAYOUT_ACTIVITYLOGINREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_revamp_main, LAYOUT_ACTIVITYREVAMPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_stock_detail, LAYOUT_ACTIVITYSTOCKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_watch_list_edit, LAYOUT_ACTIVITYWATCHLISTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // SparseIntArray keeps its keys sorted internally and finds them by binary search, so the
    // order of these puts does not change lookups. The order only mirrors the numbering of the
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_chart_setting, LAYOUT_DIALOGCHARTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_confirm_checkbox, LAYOUT_DIALOGCONFIRMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_confirm_tnc_biometric, LAYOUT_DIALOGCONFIRMTNCBIOMETRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_fav_edit, LAYOUT_DIALOGFAVEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_fido_account_list, LAYOUT_DIALOGFIDOACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_fido_bio_register_setup, LAYOUT_DIALOGFIDOBIOREGISTERSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_forget_password, LAYOUT_DIALOGFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_order_preview, LAYOUT_DIALOGORDERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_push_auth, LAYOUT_DIALOGPUSHAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_reconfirm_password, LAYOUT_DIALOGRECONFIRMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_reset_password, LAYOUT_DIALOGRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_sms_verify, LAYOUT_DIALOGSMSVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.dialog_tfa, LAYOUT_DIALOGTFA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fido_login_account_spinner_item, LAYOUT_FIDOLOGINACCOUNTSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fido_login_fragment, LAYOUT_FIDOLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.form_custom_spinner_item, LAYOUT_FORMCUSTOMSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.form_custom_spinner_view, LAYOUT_FORMCUSTOMSPINNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_cash_withdraw_register_new_bank, LAYOUT_FRAGMENTCASHWITHDRAWREGISTERNEWBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_cash_withdrawal, LAYOUT_FRAGMENTCASHWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_inbox_message_detail, LAYOUT_FRAGMENTINBOXMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_inbox_message_list, LAYOUT_FRAGMENTINBOXMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_portfolio, LAYOUT_FRAGMENTPORTFOLIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_statement, LAYOUT_FRAGMENTSTATEMENT);
    // There is only one entry for fragment_stock_detail, though two tag strings exist for it. Both
    // tags belong to the same R.layout id, so the single mapping to 48 serves both.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_stock_detail, LAYOUT_FRAGMENTSTOCKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_stock_detail_motion_end, LAYOUT_FRAGMENTSTOCKDETAILMOTIONEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_stock_detail_motion_start, LAYOUT_FRAGMENTSTOCKDETAILMOTIONSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_trade, LAYOUT_FRAGMENTTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_traded_list, LAYOUT_FRAGMENTTRADEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_watch_list, LAYOUT_FRAGMENTWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.fragment_watch_list_group, LAYOUT_FRAGMENTWATCHLISTGROUP);
    // The holder_ entries, 76 of them (55 to 130), make up most of the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_announce_disclaimer, LAYOUT_HOLDERANNOUNCEDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_announce_stock_controller, LAYOUT_HOLDERANNOUNCESTOCKCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_announce_stock_item, LAYOUT_HOLDERANNOUNCESTOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_attention_stock, LAYOUT_HOLDERATTENTIONSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_attention_stocks_list, LAYOUT_HOLDERATTENTIONSTOCKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_cash_deposit_history_item, LAYOUT_HOLDERCASHDEPOSITHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_cash_register_new_bank_history_item, LAYOUT_HOLDERCASHREGISTERNEWBANKHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_cash_withdrawal_history_item, LAYOUT_HOLDERCASHWITHDRAWALHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_chart_main, LAYOUT_HOLDERCHARTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_chart_tech, LAYOUT_HOLDERCHARTTECH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_content_summary, LAYOUT_HOLDERCONTENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_fido_account_item, LAYOUT_HOLDERFIDOACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_file_item, LAYOUT_HOLDERFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_home_announce_list, LAYOUT_HOLDERHOMEANNOUNCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_home_disclaimer, LAYOUT_HOLDERHOMEDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_home_item_banner_list, LAYOUT_HOLDERHOMEITEMBANNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_home_news, LAYOUT_HOLDERHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_home_news_list, LAYOUT_HOLDERHOMENEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_home_portfolio, LAYOUT_HOLDERHOMEPORTFOLIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_home_portfolio_time_period_item, LAYOUT_HOLDERHOMEPORTFOLIOTIMEPERIODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_inbox_message_item, LAYOUT_HOLDERINBOXMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_ipo_stock, LAYOUT_HOLDERIPOSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_ipo_stocks_list, LAYOUT_HOLDERIPOSTOCKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_item_banner, LAYOUT_HOLDERITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_item_bid_ask, LAYOUT_HOLDERITEMBIDASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_more_device_item, LAYOUT_HOLDERMOREDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_more_device_title, LAYOUT_HOLDERMOREDEVICETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_more_expand_item, LAYOUT_HOLDERMOREEXPANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_more_item, LAYOUT_HOLDERMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_more_switch_item, LAYOUT_HOLDERMORESWITCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_more_title, LAYOUT_HOLDERMORETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_more_top, LAYOUT_HOLDERMORETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_no_item, LAYOUT_HOLDERNOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_order_date_text, LAYOUT_HOLDERORDERDATETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_order_detail_item, LAYOUT_HOLDERORDERDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_order_list_item, LAYOUT_HOLDERORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_order_list_item_bar, LAYOUT_HOLDERORDERLISTITEMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_piechart_label_item, LAYOUT_HOLDERPIECHARTLABELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_portfolio_cash_item, LAYOUT_HOLDERPORTFOLIOCASHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_portfolio_cash_top, LAYOUT_HOLDERPORTFOLIOCASHTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_portfolio_stock_controller, LAYOUT_HOLDERPORTFOLIOSTOCKCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_portfolio_stock_lite, LAYOUT_HOLDERPORTFOLIOSTOCKLITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_portfolio_stock_lite_more, LAYOUT_HOLDERPORTFOLIOSTOCKLITEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_recommend_stock, LAYOUT_HOLDERRECOMMENDSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_recommend_stocks_list, LAYOUT_HOLDERRECOMMENDSTOCKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_search_item, LAYOUT_HOLDERSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_search_no_item, LAYOUT_HOLDERSEARCHNOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_statement_item, LAYOUT_HOLDERSTATEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_statement_remark_item, LAYOUT_HOLDERSTATEMENTREMARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_graph, LAYOUT_HOLDERSTOCKCHARTSETTINGGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_graph_item, LAYOUT_HOLDERSTOCKCHARTSETTINGGRAPHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_indicator_title, LAYOUT_HOLDERSTOCKCHARTSETTINGINDICATORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_indicator_value_item, LAYOUT_HOLDERSTOCKCHARTSETTINGINDICATORVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_indicator_value_list, LAYOUT_HOLDERSTOCKCHARTSETTINGINDICATORVALUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_time_period, LAYOUT_HOLDERSTOCKCHARTSETTINGTIMEPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_time_period_item, LAYOUT_HOLDERSTOCKCHARTSETTINGTIMEPERIODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_title, LAYOUT_HOLDERSTOCKCHARTSETTINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_chart_controller, LAYOUT_HOLDERSTOCKDETAILCHARTCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_fav_item, LAYOUT_HOLDERSTOCKDETAILFAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_more_announce_empty_title, LAYOUT_HOLDERSTOCKDETAILMOREANNOUNCEEMPTYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_more_announce_item, LAYOUT_HOLDERSTOCKDETAILMOREANNOUNCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_more_announce_title, LAYOUT_HOLDERSTOCKDETAILMOREANNOUNCETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_more_info_item, LAYOUT_HOLDERSTOCKDETAILMOREINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_more_info_title, LAYOUT_HOLDERSTOCKDETAILMOREINFOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_more_title_tabs, LAYOUT_HOLDERSTOCKDETAILMORETITLETABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_today_order_item, LAYOUT_HOLDERSTOCKDETAILTODAYORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_today_order_title, LAYOUT_HOLDERSTOCKDETAILTODAYORDERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_trade_recent_stock, LAYOUT_HOLDERTRADERECENTSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_traded_date_text, LAYOUT_HOLDERTRADEDDATETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_traded_list_item, LAYOUT_HOLDERTRADEDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_traded_list_item_bar, LAYOUT_HOLDERTRADEDLISTITEMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_watch_list_edit, LAYOUT_HOLDERWATCHLISTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_watch_list_stock_add_item, LAYOUT_HOLDERWATCHLISTSTOCKADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_watch_list_stock_controller, LAYOUT_HOLDERWATCHLISTSTOCKCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_watch_list_stock_lite, LAYOUT_HOLDERWATCHLISTSTOCKLITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.holder_watch_list_stock_lite_more, LAYOUT_HOLDERWATCHLISTSTOCKLITEMORE);
    // The view_ entries, 15 of them (131 to 145), close the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_action_icon_text_item, LAYOUT_VIEWACTIONICONTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_alert_dialog_edittext, LAYOUT_VIEWALERTDIALOGEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_arrow_recyclerview, LAYOUT_VIEWARROWRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_etnet, LAYOUT_VIEWETNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_etnet_holder, LAYOUT_VIEWETNETHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_etnet_power_by, LAYOUT_VIEWETNETPOWERBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_home_time_label, LAYOUT_VIEWHOMETIMELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_loading_state, LAYOUT_VIEWLOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_order_content_price_controller, LAYOUT_VIEWORDERCONTENTPRICECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_order_content_scrolling, LAYOUT_VIEWORDERCONTENTSCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_order_prelist_info, LAYOUT_VIEWORDERPRELISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_order_tool_bar, LAYOUT_VIEWORDERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_order_top_price, LAYOUT_VIEWORDERTOPPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_portfolio_summary, LAYOUT_VIEWPORTFOLIOSUMMARY);
    // This is the last of 145 puts. The count matches both the capacity given above and the
    // highest constant, 145.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gallatia.mobile.android.prod.R.layout.view_stock_quote_meter_bar, LAYOUT_VIEWSTOCKQUOTEMETERBAR);
  }

  /**
   * Handles local ids 1 to 50 for getDataBinder. For an id outside that range no case matches and
   * it returns null. Each case either returns a new binding or throws, so a known id with a wrong
   * tag never yields null. Because it is public and static it can be called directly, but then no
   * null check runs first. A null tag fails every equals test, and the case throws
   * IllegalArgumentException ending in "Received: null".
   */
  public static ViewDataBinding getDataBinderForFirstBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // The switch uses the dense local constants defined in this class as its case labels, so
      // each label is a compile-time constant. One switch covers 50 consecutive values.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANNOUNCELIST: {
          // The tag must equal this exact string. Calling equals on the literal means a tag of any
          // other type, such as an Integer, simply fails the test rather than throwing
          // ClassCastException.
          if ("layout/activity_announce_list_0".equals(tag)) {
            // Each call builds a new binding for the given view. Nothing here caches it, so two
            // calls for the same view return two separate objects.
            return new ActivityAnnounceListBindingImpl(component, view);
          }
          // A tag mismatch means the view's tag is not this layout's expected string. The message
          // names the layout and appends the received tag, which string concatenation turns into
          // its toString form.
          throw new IllegalArgumentException("The tag for activity_announce_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHDEPOSIT: {
          if ("layout/activity_cash_deposit_0".equals(tag)) {
            return new ActivityCashDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUGDIALOG: {
          if ("layout/activity_debug_dialog_0".equals(tag)) {
            return new ActivityDebugDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUGFIDO: {
          if ("layout/activity_debug_fido_0".equals(tag)) {
            return new ActivityDebugFidoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug_fido is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINAPPWEB: {
          if ("layout/activity_in_app_web_0".equals(tag)) {
            return new ActivityInAppWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_app_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINREVAMP: {
          if ("layout/activity_login_revamp_0".equals(tag)) {
            return new ActivityLoginRevampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_revamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            // equals compares the whole string, so "layout/activity_order_detail_0" does not match
            // here even though it starts with the same text. Only the activity_order_detail case
            // accepts it.
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVAMPMAIN: {
          if ("layout/activity_revamp_main_0".equals(tag)) {
            return new ActivityRevampMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_revamp_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOCKDETAIL: {
          if ("layout/activity_stock_detail_0".equals(tag)) {
            return new ActivityStockDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHLISTEDIT: {
          if ("layout/activity_watch_list_edit_0".equals(tag)) {
            return new ActivityWatchListEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_list_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // The cases from here to dialog_tfa cover ids 18 to 32. Which case runs depends only on
        // the label values, not on the order the cases are written in.
        case  LAYOUT_DIALOGCHARTSETTING: {
          if ("layout/dialog_chart_setting_0".equals(tag)) {
            return new DialogChartSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chart_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMCHECKBOX: {
          if ("layout/dialog_confirm_checkbox_0".equals(tag)) {
            return new DialogConfirmCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMTNCBIOMETRIC: {
          if ("layout/dialog_confirm_tnc_biometric_0".equals(tag)) {
            return new DialogConfirmTncBiometricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_tnc_biometric is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAVEDIT: {
          if ("layout/dialog_fav_edit_0".equals(tag)) {
            return new DialogFavEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fav_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIDOACCOUNTLIST: {
          if ("layout/dialog_fido_account_list_0".equals(tag)) {
            return new DialogFidoAccountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fido_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIDOBIOREGISTERSETUP: {
          if ("layout/dialog_fido_bio_register_setup_0".equals(tag)) {
            return new DialogFidoBioRegisterSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fido_bio_register_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORGETPASSWORD: {
          if ("layout/dialog_forget_password_0".equals(tag)) {
            return new DialogForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERPREVIEW: {
          if ("layout/dialog_order_preview_0".equals(tag)) {
            return new DialogOrderPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUSHAUTH: {
          if ("layout/dialog_push_auth_0".equals(tag)) {
            return new DialogPushAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_push_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECONFIRMPASSWORD: {
          if ("layout/dialog_reconfirm_password_0".equals(tag)) {
            return new DialogReconfirmPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reconfirm_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESETPASSWORD: {
          if ("layout/dialog_reset_password_0".equals(tag)) {
            return new DialogResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSMSVERIFY: {
          if ("layout/dialog_sms_verify_0".equals(tag)) {
            return new DialogSmsVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sms_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTFA: {
          if ("layout/dialog_tfa_0".equals(tag)) {
            return new DialogTfaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tfa is invalid. Received: " + tag);
        }
        case  LAYOUT_FIDOLOGINACCOUNTSPINNERITEM: {
          if ("layout/fido_login_account_spinner_item_0".equals(tag)) {
            return new FidoLoginAccountSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fido_login_account_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FIDOLOGINFRAGMENT: {
          if ("layout/fido_login_fragment_0".equals(tag)) {
            return new FidoLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fido_login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMCUSTOMSPINNERITEM: {
          if ("layout/form_custom_spinner_item_0".equals(tag)) {
            return new FormCustomSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_custom_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMCUSTOMSPINNERVIEW: {
          if ("layout/form_custom_spinner_view_0".equals(tag)) {
            return new FormCustomSpinnerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_custom_spinner_view is invalid. Received: " + tag);
        }
        // The fragment_ cases start at 37. This switch holds only those up to 50. The rest, from
        // fragment_trade at 51, continue in getDataBinder's block 1 switch.
        case  LAYOUT_FRAGMENTCASHWITHDRAWREGISTERNEWBANK: {
          if ("layout/fragment_cash_withdraw_register_new_bank_0".equals(tag)) {
            return new FragmentCashWithdrawRegisterNewBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_withdraw_register_new_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHWITHDRAWAL: {
          if ("layout/fragment_cash_withdrawal_0".equals(tag)) {
            return new FragmentCashWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINBOXMESSAGEDETAIL: {
          if ("layout/fragment_inbox_message_detail_0".equals(tag)) {
            return new FragmentInboxMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINBOXMESSAGELIST: {
          if ("layout/fragment_inbox_message_list_0".equals(tag)) {
            return new FragmentInboxMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPORTFOLIO: {
          if ("layout/fragment_portfolio_0".equals(tag)) {
            return new FragmentPortfolioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_portfolio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATEMENT: {
          if ("layout/fragment_statement_0".equals(tag)) {
            return new FragmentStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statement is invalid. Received: " + tag);
        }
        // Two tags are accepted for this id, and the landscape tag is tested first. Since the
        // strings differ, the order only decides which test runs first, not which class is
        // returned.
        case  LAYOUT_FRAGMENTSTOCKDETAIL: {
          if ("layout-land/fragment_stock_detail_0".equals(tag)) {
            // The landscape variant gets its own class, FragmentStockDetailBindingLandImpl.
            // Callers receive it typed as ViewDataBinding and can't assume it is the portrait
            // class.
            return new FragmentStockDetailBindingLandImpl(component, view);
          }
          if ("layout/fragment_stock_detail_0".equals(tag)) {
            return new FragmentStockDetailBindingImpl(component, view);
          }
          // This throw is reached only when the tag matches neither variant. The message names the
          // layout, not the variant, since the tag itself shows which one was received.
          throw new IllegalArgumentException("The tag for fragment_stock_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKDETAILMOTIONEND: {
          if ("layout/fragment_stock_detail_motion_end_0".equals(tag)) {
            return new FragmentStockDetailMotionEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_detail_motion_end is invalid. Received: " + tag);
        }
        // fragment_stock_detail_motion_start, id 50, is the final case handled here. motion_end
        // (49) comes before it because "end" sorts ahead of "start".
        case  LAYOUT_FRAGMENTSTOCKDETAILMOTIONSTART: {
          if ("layout/fragment_stock_detail_motion_start_0".equals(tag)) {
            return new FragmentStockDetailMotionStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_detail_motion_start is invalid. Received: " + tag);
        }
      }
      // Only ids above 50 reach this line. getDataBinder never sends one, because it calls this
      // method only when the computed block is 0.
      return null;
  }

  /**
   * Turns an R.layout id into a binding for a single root view. It maps layoutId to a local id,
   * requires a tag on the view, picks a block from the local id, then matches the tag in that
   * block's switch. It returns null for an unknown layoutId. It throws RuntimeException when the
   * view has no tag, and IllegalArgumentException when the tag does not fit the layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads back as 0 from the sparse array, which fails the check on the
    // next line.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values from 1 to 145 are stored, so this test is the whole known-layout check. An
    // unknown id skips straight to the final return null without reading the tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table. Views from layouts
      // outside this mapper are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws RuntimeException here, while a present but wrong tag throws
        // IllegalArgumentException inside the switches. Code that catches one of these types will
        // not catch the other unless it catches RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 ids
      int block = (localizedLayoutId - 1) / 50;
      // For example, fragment_home has local id 39, and (39 - 1) / 50 = 0, so it is resolved in
      // getDataBinderForFirstBlock. Integer division truncates, so every id from 1 to 50 gives 0.
      if (block == 0) {
        return getDataBinderForFirstBlock(component, view, localizedLayoutId, tag);
      }
      // For example, holder_more_item is 83, and (83 - 1) / 50 = 1, so this switch handles it. The
      // cases here run from 51 to 100.
      if (block == 1) {
      switch(localizedLayoutId) {
        // fragment_trade, id 51, is the lowest id in this block. Its tag test follows the same
        // exact-match rule as block 0.
        case  LAYOUT_FRAGMENTTRADE: {
          if ("layout/fragment_trade_0".equals(tag)) {
            return new FragmentTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADEDLIST: {
          if ("layout/fragment_traded_list_0".equals(tag)) {
            return new FragmentTradedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_traded_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATCHLIST: {
          if ("layout/fragment_watch_list_0".equals(tag)) {
            return new FragmentWatchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_watch_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATCHLISTGROUP: {
          if ("layout/fragment_watch_list_group_0".equals(tag)) {
            return new FragmentWatchListGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_watch_list_group is invalid. Received: " + tag);
        }
        // The holder_ cases begin at 55. Those up to holder_search_item (100) are here, and the
        // rest, from 101, are in the block 2 switch.
        case  LAYOUT_HOLDERANNOUNCEDISCLAIMER: {
          if ("layout/holder_announce_disclaimer_0".equals(tag)) {
            return new HolderAnnounceDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_announce_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERANNOUNCESTOCKCONTROLLER: {
          if ("layout/holder_announce_stock_controller_0".equals(tag)) {
            return new HolderAnnounceStockControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_announce_stock_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERANNOUNCESTOCKITEM: {
          if ("layout/holder_announce_stock_item_0".equals(tag)) {
            return new HolderAnnounceStockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_announce_stock_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERATTENTIONSTOCK: {
          if ("layout/holder_attention_stock_0".equals(tag)) {
            return new HolderAttentionStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_attention_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERATTENTIONSTOCKSLIST: {
          if ("layout/holder_attention_stocks_list_0".equals(tag)) {
            return new HolderAttentionStocksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_attention_stocks_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCASHDEPOSITHISTORYITEM: {
          if ("layout/holder_cash_deposit_history_item_0".equals(tag)) {
            return new HolderCashDepositHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_cash_deposit_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCASHREGISTERNEWBANKHISTORYITEM: {
          if ("layout/holder_cash_register_new_bank_history_item_0".equals(tag)) {
            return new HolderCashRegisterNewBankHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_cash_register_new_bank_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCASHWITHDRAWALHISTORYITEM: {
          if ("layout/holder_cash_withdrawal_history_item_0".equals(tag)) {
            return new HolderCashWithdrawalHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_cash_withdrawal_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCHARTMAIN: {
          if ("layout/holder_chart_main_0".equals(tag)) {
            return new HolderChartMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_chart_main is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCHARTTECH: {
          if ("layout/holder_chart_tech_0".equals(tag)) {
            return new HolderChartTechBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_chart_tech is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCONTENTSUMMARY: {
          if ("layout/holder_content_summary_0".equals(tag)) {
            return new HolderContentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_content_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERFIDOACCOUNTITEM: {
          if ("layout/holder_fido_account_item_0".equals(tag)) {
            return new HolderFidoAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_fido_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERFILEITEM: {
          if ("layout/holder_file_item_0".equals(tag)) {
            return new HolderFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERHOMEANNOUNCELIST: {
          if ("layout/holder_home_announce_list_0".equals(tag)) {
            return new HolderHomeAnnounceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_home_announce_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERHOMEDISCLAIMER: {
          if ("layout/holder_home_disclaimer_0".equals(tag)) {
            return new HolderHomeDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_home_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERHOMEITEMBANNERLIST: {
          if ("layout/holder_home_item_banner_list_0".equals(tag)) {
            return new HolderHomeItemBannerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_home_item_banner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERHOMENEWS: {
          if ("layout/holder_home_news_0".equals(tag)) {
            return new HolderHomeNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_home_news is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERHOMENEWSLIST: {
          if ("layout/holder_home_news_list_0".equals(tag)) {
            return new HolderHomeNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_home_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERHOMEPORTFOLIO: {
          if ("layout/holder_home_portfolio_0".equals(tag)) {
            return new HolderHomePortfolioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_home_portfolio is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERHOMEPORTFOLIOTIMEPERIODITEM: {
          if ("layout/holder_home_portfolio_time_period_item_0".equals(tag)) {
            return new HolderHomePortfolioTimePeriodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_home_portfolio_time_period_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERINBOXMESSAGEITEM: {
          if ("layout/holder_inbox_message_item_0".equals(tag)) {
            return new HolderInboxMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_inbox_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERIPOSTOCK: {
          if ("layout/holder_ipo_stock_0".equals(tag)) {
            return new HolderIpoStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_ipo_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERIPOSTOCKSLIST: {
          if ("layout/holder_ipo_stocks_list_0".equals(tag)) {
            return new HolderIpoStocksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_ipo_stocks_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERITEMBANNER: {
          if ("layout/holder_item_banner_0".equals(tag)) {
            return new HolderItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERITEMBIDASK: {
          if ("layout/holder_item_bid_ask_0".equals(tag)) {
            return new HolderItemBidAskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_item_bid_ask is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMOREDEVICEITEM: {
          if ("layout/holder_more_device_item_0".equals(tag)) {
            return new HolderMoreDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_more_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMOREDEVICETITLE: {
          if ("layout/holder_more_device_title_0".equals(tag)) {
            return new HolderMoreDeviceTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_more_device_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMOREEXPANDITEM: {
          if ("layout/holder_more_expand_item_0".equals(tag)) {
            return new HolderMoreExpandItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_more_expand_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMOREITEM: {
          if ("layout/holder_more_item_0".equals(tag)) {
            return new HolderMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMORESWITCHITEM: {
          if ("layout/holder_more_switch_item_0".equals(tag)) {
            return new HolderMoreSwitchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_more_switch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMORETITLE: {
          if ("layout/holder_more_title_0".equals(tag)) {
            return new HolderMoreTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_more_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMORETOP: {
          if ("layout/holder_more_top_0".equals(tag)) {
            return new HolderMoreTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_more_top is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERNOITEM: {
          if ("layout/holder_no_item_0".equals(tag)) {
            return new HolderNoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_no_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERORDERDATETEXT: {
          if ("layout/holder_order_date_text_0".equals(tag)) {
            return new HolderOrderDateTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_order_date_text is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERORDERDETAILITEM: {
          if ("layout/holder_order_detail_item_0".equals(tag)) {
            return new HolderOrderDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_order_detail_item is invalid. Received: " + tag);
        }
        // For holder_order_list_item (90) and the next case, holder_order_list_item_bar (91),
        // exact equality keeps the shorter tag from being accepted for the longer layout, and the
        // reverse.
        case  LAYOUT_HOLDERORDERLISTITEM: {
          if ("layout/holder_order_list_item_0".equals(tag)) {
            return new HolderOrderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_order_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERORDERLISTITEMBAR: {
          if ("layout/holder_order_list_item_bar_0".equals(tag)) {
            return new HolderOrderListItemBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_order_list_item_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPIECHARTLABELITEM: {
          if ("layout/holder_piechart_label_item_0".equals(tag)) {
            return new HolderPiechartLabelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_piechart_label_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPORTFOLIOCASHITEM: {
          if ("layout/holder_portfolio_cash_item_0".equals(tag)) {
            return new HolderPortfolioCashItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_portfolio_cash_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPORTFOLIOCASHTOP: {
          if ("layout/holder_portfolio_cash_top_0".equals(tag)) {
            return new HolderPortfolioCashTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_portfolio_cash_top is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPORTFOLIOSTOCKCONTROLLER: {
          if ("layout/holder_portfolio_stock_controller_0".equals(tag)) {
            return new HolderPortfolioStockControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_portfolio_stock_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPORTFOLIOSTOCKLITE: {
          if ("layout/holder_portfolio_stock_lite_0".equals(tag)) {
            return new HolderPortfolioStockLiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_portfolio_stock_lite is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPORTFOLIOSTOCKLITEMORE: {
          if ("layout/holder_portfolio_stock_lite_more_0".equals(tag)) {
            return new HolderPortfolioStockLiteMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_portfolio_stock_lite_more is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERRECOMMENDSTOCK: {
          if ("layout/holder_recommend_stock_0".equals(tag)) {
            return new HolderRecommendStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_recommend_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERRECOMMENDSTOCKSLIST: {
          if ("layout/holder_recommend_stocks_list_0".equals(tag)) {
            return new HolderRecommendStocksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_recommend_stocks_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSEARCHITEM: {
          if ("layout/holder_search_item_0".equals(tag)) {
            return new HolderSearchItemBindingImpl(component, view);
          }
          // holder_search_item, id 100, closes block 1. holder_search_no_item, 101, is in the next
          // switch.
          throw new IllegalArgumentException("The tag for holder_search_item is invalid. Received: " + tag);
        }
      }
      // This is the fallback for a block 1 id that has no case. At present every id from 51 to 100
      // has one.
      return null;
      }
      // For example, view_order_tool_bar is 142, and (142 - 1) / 50 = 2. This block holds ids 101
      // to 145, which is 45 cases.
      if (block == 2) {
      switch(localizedLayoutId) {
        // holder_search_no_item, id 101, is the first case of block 2.
        case  LAYOUT_HOLDERSEARCHNOITEM: {
          if ("layout/holder_search_no_item_0".equals(tag)) {
            return new HolderSearchNoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_search_no_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTATEMENTITEM: {
          if ("layout/holder_statement_item_0".equals(tag)) {
            return new HolderStatementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_statement_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTATEMENTREMARKITEM: {
          if ("layout/holder_statement_remark_item_0".equals(tag)) {
            return new HolderStatementRemarkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_statement_remark_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKCHARTSETTINGGRAPH: {
          if ("layout/holder_stock_chart_setting_graph_0".equals(tag)) {
            return new HolderStockChartSettingGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_chart_setting_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKCHARTSETTINGGRAPHITEM: {
          if ("layout/holder_stock_chart_setting_graph_item_0".equals(tag)) {
            return new HolderStockChartSettingGraphItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_chart_setting_graph_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKCHARTSETTINGINDICATORTITLE: {
          if ("layout/holder_stock_chart_setting_indicator_title_0".equals(tag)) {
            return new HolderStockChartSettingIndicatorTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_chart_setting_indicator_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKCHARTSETTINGINDICATORVALUEITEM: {
          if ("layout/holder_stock_chart_setting_indicator_value_item_0".equals(tag)) {
            return new HolderStockChartSettingIndicatorValueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_chart_setting_indicator_value_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKCHARTSETTINGINDICATORVALUELIST: {
          if ("layout/holder_stock_chart_setting_indicator_value_list_0".equals(tag)) {
            return new HolderStockChartSettingIndicatorValueListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_chart_setting_indicator_value_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKCHARTSETTINGTIMEPERIOD: {
          if ("layout/holder_stock_chart_setting_time_period_0".equals(tag)) {
            return new HolderStockChartSettingTimePeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_chart_setting_time_period is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKCHARTSETTINGTIMEPERIODITEM: {
          if ("layout/holder_stock_chart_setting_time_period_item_0".equals(tag)) {
            return new HolderStockChartSettingTimePeriodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_chart_setting_time_period_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKCHARTSETTINGTITLE: {
          if ("layout/holder_stock_chart_setting_title_0".equals(tag)) {
            return new HolderStockChartSettingTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_chart_setting_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKDETAILCHARTCONTROLLER: {
          if ("layout/holder_stock_detail_chart_controller_0".equals(tag)) {
            return new HolderStockDetailChartControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_detail_chart_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKDETAILFAVITEM: {
          if ("layout/holder_stock_detail_fav_item_0".equals(tag)) {
            return new HolderStockDetailFavItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_detail_fav_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKDETAILMOREANNOUNCEEMPTYTITLE: {
          if ("layout/holder_stock_detail_more_announce_empty_title_0".equals(tag)) {
            return new HolderStockDetailMoreAnnounceEmptyTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_detail_more_announce_empty_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKDETAILMOREANNOUNCEITEM: {
          if ("layout/holder_stock_detail_more_announce_item_0".equals(tag)) {
            return new HolderStockDetailMoreAnnounceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_detail_more_announce_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKDETAILMOREANNOUNCETITLE: {
          if ("layout/holder_stock_detail_more_announce_title_0".equals(tag)) {
            return new HolderStockDetailMoreAnnounceTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_detail_more_announce_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKDETAILMOREINFOITEM: {
          if ("layout/holder_stock_detail_more_info_item_0".equals(tag)) {
            return new HolderStockDetailMoreInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_detail_more_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKDETAILMOREINFOTITLE: {
          if ("layout/holder_stock_detail_more_info_title_0".equals(tag)) {
            return new HolderStockDetailMoreInfoTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_detail_more_info_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKDETAILMORETITLETABS: {
          if ("layout/holder_stock_detail_more_title_tabs_0".equals(tag)) {
            return new HolderStockDetailMoreTitleTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_detail_more_title_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKDETAILTODAYORDERITEM: {
          if ("layout/holder_stock_detail_today_order_item_0".equals(tag)) {
            return new HolderStockDetailTodayOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_detail_today_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTOCKDETAILTODAYORDERTITLE: {
          if ("layout/holder_stock_detail_today_order_title_0".equals(tag)) {
            return new HolderStockDetailTodayOrderTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stock_detail_today_order_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERTRADERECENTSTOCK: {
          if ("layout/holder_trade_recent_stock_0".equals(tag)) {
            return new HolderTradeRecentStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_trade_recent_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERTRADEDDATETEXT: {
          if ("layout/holder_traded_date_text_0".equals(tag)) {
            return new HolderTradedDateTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_traded_date_text is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERTRADEDLISTITEM: {
          if ("layout/holder_traded_list_item_0".equals(tag)) {
            return new HolderTradedListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_traded_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERTRADEDLISTITEMBAR: {
          if ("layout/holder_traded_list_item_bar_0".equals(tag)) {
            return new HolderTradedListItemBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_traded_list_item_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERWATCHLISTEDIT: {
          if ("layout/holder_watch_list_edit_0".equals(tag)) {
            return new HolderWatchListEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_watch_list_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERWATCHLISTSTOCKADDITEM: {
          if ("layout/holder_watch_list_stock_add_item_0".equals(tag)) {
            return new HolderWatchListStockAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_watch_list_stock_add_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERWATCHLISTSTOCKCONTROLLER: {
          if ("layout/holder_watch_list_stock_controller_0".equals(tag)) {
            return new HolderWatchListStockControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_watch_list_stock_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERWATCHLISTSTOCKLITE: {
          if ("layout/holder_watch_list_stock_lite_0".equals(tag)) {
            return new HolderWatchListStockLiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_watch_list_stock_lite is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERWATCHLISTSTOCKLITEMORE: {
          if ("layout/holder_watch_list_stock_lite_more_0".equals(tag)) {
            return new HolderWatchListStockLiteMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_watch_list_stock_lite_more is invalid. Received: " + tag);
        }
        // The view_ cases, 131 to 145, close the last switch. Three of them differ from the rest
        // by passing a View[] to the constructor.
        case  LAYOUT_VIEWACTIONICONTEXTITEM: {
          if ("layout/view_action_icon_text_item_0".equals(tag)) {
            return new ViewActionIconTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_action_icon_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWALERTDIALOGEDITTEXT: {
          if ("layout/view_alert_dialog_edittext_0".equals(tag)) {
            return new ViewAlertDialogEdittextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_alert_dialog_edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWARROWRECYCLERVIEW: {
          if ("layout/view_arrow_recyclerview_0".equals(tag)) {
            // This binding class takes an array of root views, so the single view is wrapped in a
            // one-element array. The View[] overload below passes the caller's array through
            // instead.
            return new ViewArrowRecyclerviewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_arrow_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWETNET: {
          if ("layout/view_etnet_0".equals(tag)) {
            return new ViewEtnetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_etnet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWETNETHOLDER: {
          if ("layout/view_etnet_holder_0".equals(tag)) {
            return new ViewEtnetHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_etnet_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWETNETPOWERBY: {
          if ("layout/view_etnet_power_by_0".equals(tag)) {
            // This uses the same wrapping as view_arrow_recyclerview. A caller holding several
            // root views for this layout reaches all of them only through the View[] overload.
            return new ViewEtnetPowerByBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_etnet_power_by is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMETIMELABEL: {
          if ("layout/view_home_time_label_0".equals(tag)) {
            // This is the third and last layout built from a View[]. Single-view callers get a
            // one-element array here too.
            return new ViewHomeTimeLabelBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_home_time_label is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADINGSTATE: {
          if ("layout/view_loading_state_0".equals(tag)) {
            return new ViewLoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERCONTENTPRICECONTROLLER: {
          if ("layout/view_order_content_price_controller_0".equals(tag)) {
            return new ViewOrderContentPriceControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_content_price_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERCONTENTSCROLLING: {
          if ("layout/view_order_content_scrolling_0".equals(tag)) {
            return new ViewOrderContentScrollingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_content_scrolling is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERPRELISTINFO: {
          if ("layout/view_order_prelist_info_0".equals(tag)) {
            return new ViewOrderPrelistInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_prelist_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERTOOLBAR: {
          if ("layout/view_order_tool_bar_0".equals(tag)) {
            return new ViewOrderToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERTOPPRICE: {
          if ("layout/view_order_top_price_0".equals(tag)) {
            return new ViewOrderTopPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_top_price is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPORTFOLIOSUMMARY: {
          if ("layout/view_portfolio_summary_0".equals(tag)) {
            return new ViewPortfolioSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_portfolio_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTOCKQUOTEMETERBAR: {
          if ("layout/view_stock_quote_meter_bar_0".equals(tag)) {
            return new ViewStockQuoteMeterBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stock_quote_meter_bar is invalid. Received: " + tag);
        }
      }
      // This is the fallback for a block 2 id that has no case. At present every id from 101 to
      // 145 has one.
      return null;
      }
    }
    // Reached when layoutId is not in the table, or when the block is above 2, which no stored id
    // from 1 to 145 produces.
    return null;
  }

  /**
   * Overload for layouts bound to several root views. Only view_arrow_recyclerview,
   * view_etnet_power_by and view_home_time_label are handled. Any other layout returns null here
   * even when its tag is correct, so such layouts must go through the single-View overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so the read of views[0] below never runs on
    // an empty array.
    if(views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload: an unknown id gives 0 and skips to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The tags of the other views in the array are not
      // examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag is a RuntimeException. The check runs for
        // any known layout before the switch, so even a layout this switch does not handle throws
        // when the first view has no tag.
        throw new RuntimeException("view must have a tag");
      }
      // No block split is needed here, because only three layouts are listed: 133, 136 and 137.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWARROWRECYCLERVIEW: {
          if ("layout/view_arrow_recyclerview_0".equals(tag)) {
            // The whole array goes to the constructor, unchanged and in the caller's order.
            return new ViewArrowRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_arrow_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWETNETPOWERBY: {
          if ("layout/view_etnet_power_by_0".equals(tag)) {
            return new ViewEtnetPowerByBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_etnet_power_by is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMETIMELABEL: {
          if ("layout/view_home_time_label_0".equals(tag)) {
            return new ViewHomeTimeLabelBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_home_time_label is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unknown ids and for known ids outside the three cases above. For example,
    // fragment_home (39) with a correct tag still returns null through this overload.
    return null;
  }

  /**
   * Returns a new list on every call, holding one new instance of the mapper from
   * androidx.databinding.library.baseAdapters. That lets the binding library consult that mapper
   * as well as this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The other mapper is named in full because its simple name, DataBinderMapperImpl, is the same
    // as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup. Ids 0 to 25 return a name, for example 16 returns "item".
   * Any other id returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * This is the reverse of the tag check in getDataBinder. Given a tag such as
   * "layout/fragment_home_0", it returns the R.layout id of fragment_home. It returns 0 for a null
   * or unknown tag, the same value getDataBinder's lookup treats as unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 at once, the same result as a tag that is not in the map.
      return 0;
    }
    // The result is held as Integer, not int, because HashMap.get returns null for a missing key.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException. For example, "layout-land/fragment_stock_detail_0" returns the same
    // R.layout id as the portrait tag.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Names for binding variable ids, indexed by the id itself. convertBrIdToString is the only code
   * in this class that reads the table.
   */
  public static class InnerBrLookup {
    /**
     * There are 26 slots, for ids 0 to 25. A get on any other id returns null rather than
     * throwing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 is named _all. The remaining names follow in alphabetical order with ids 1 to 25, so
      // each name's id is its position in that order.
      sKeys.put(0, "_all");
      sKeys.put(1, "act");
      sKeys.put(2, "activity");
      sKeys.put(3, "banner");
      sKeys.put(4, "bgColor");
      sKeys.put(5, "callback");
      sKeys.put(6, "data");
      sKeys.put(7, "etNetViewCase");
      sKeys.put(8, "fragment");
      sKeys.put(9, "iconResId");
      sKeys.put(10, "isDelay");
      sKeys.put(11, "isEnabled");
      sKeys.put(12, "isSelected");
      sKeys.put(13, "isShowIcon");
      sKeys.put(14, "isShowPowerBy");
      sKeys.put(15, "isUnread");
      sKeys.put(16, "item");
      sKeys.put(17, "listener");
      sKeys.put(18, "onClickMinus");
      sKeys.put(19, "onClickMore");
      sKeys.put(20, "onClickPlus");
      sKeys.put(21, "position");
      sKeys.put(22, "text");
      sKeys.put(23, "textResId");
      sKeys.put(24, "title");
      // viewModel, 25, is the last name. Ids from 26 up return null from convertBrIdToString.
      sKeys.put(25, "viewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. It has 146 keys for 145 layouts,
   * because fragment_stock_detail has both a portrait and a landscape tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity 146 up to 256 buckets. At the default load factor of 0.75 that
     * gives a resize threshold of 192, so the 146 puts never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(146);

    static {
      // Keys use the same "layout/<name>_0" form that the switches in getDataBinder compare
      // against. If a key here differed from its switch literal, getLayoutId would accept a tag
      // that getDataBinder then rejects.
      sKeys.put("layout/activity_announce_list_0", com.gallatia.mobile.android.prod.R.layout.activity_announce_list);
      sKeys.put("layout/activity_cash_deposit_0", com.gallatia.mobile.android.prod.R.layout.activity_cash_deposit);
      sKeys.put("layout/activity_contact_us_0", com.gallatia.mobile.android.prod.R.layout.activity_contact_us);
      sKeys.put("layout/activity_debug_dialog_0", com.gallatia.mobile.android.prod.R.layout.activity_debug_dialog);
      sKeys.put("layout/activity_debug_fido_0", com.gallatia.mobile.android.prod.R.layout.activity_debug_fido);
      sKeys.put("layout/activity_in_app_web_0", com.gallatia.mobile.android.prod.R.layout.activity_in_app_web);
      sKeys.put("layout/activity_login_revamp_0", com.gallatia.mobile.android.prod.R.layout.activity_login_revamp);
      sKeys.put("layout/activity_order_0", com.gallatia.mobile.android.prod.R.layout.activity_order);
      sKeys.put("layout/activity_order_detail_0", com.gallatia.mobile.android.prod.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_list_0", com.gallatia.mobile.android.prod.R.layout.activity_order_list);
      sKeys.put("layout/activity_reset_password_0", com.gallatia.mobile.android.prod.R.layout.activity_reset_password);
      sKeys.put("layout/activity_revamp_main_0", com.gallatia.mobile.android.prod.R.layout.activity_revamp_main);
      sKeys.put("layout/activity_search_0", com.gallatia.mobile.android.prod.R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", com.gallatia.mobile.android.prod.R.layout.activity_settings);
      sKeys.put("layout/activity_stock_detail_0", com.gallatia.mobile.android.prod.R.layout.activity_stock_detail);
      sKeys.put("layout/activity_watch_list_edit_0", com.gallatia.mobile.android.prod.R.layout.activity_watch_list_edit);
      sKeys.put("layout/activity_welcome_0", com.gallatia.mobile.android.prod.R.layout.activity_welcome);
      sKeys.put("layout/dialog_chart_setting_0", com.gallatia.mobile.android.prod.R.layout.dialog_chart_setting);
      sKeys.put("layout/dialog_confirm_0", com.gallatia.mobile.android.prod.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_confirm_checkbox_0", com.gallatia.mobile.android.prod.R.layout.dialog_confirm_checkbox);
      sKeys.put("layout/dialog_confirm_tnc_biometric_0", com.gallatia.mobile.android.prod.R.layout.dialog_confirm_tnc_biometric);
      sKeys.put("layout/dialog_fav_edit_0", com.gallatia.mobile.android.prod.R.layout.dialog_fav_edit);
      sKeys.put("layout/dialog_fido_account_list_0", com.gallatia.mobile.android.prod.R.layout.dialog_fido_account_list);
      sKeys.put("layout/dialog_fido_bio_register_setup_0", com.gallatia.mobile.android.prod.R.layout.dialog_fido_bio_register_setup);
      sKeys.put("layout/dialog_forget_password_0", com.gallatia.mobile.android.prod.R.layout.dialog_forget_password);
      sKeys.put("layout/dialog_loading_0", com.gallatia.mobile.android.prod.R.layout.dialog_loading);
      sKeys.put("layout/dialog_order_preview_0", com.gallatia.mobile.android.prod.R.layout.dialog_order_preview);
      sKeys.put("layout/dialog_push_auth_0", com.gallatia.mobile.android.prod.R.layout.dialog_push_auth);
      sKeys.put("layout/dialog_reconfirm_password_0", com.gallatia.mobile.android.prod.R.layout.dialog_reconfirm_password);
      sKeys.put("layout/dialog_reset_password_0", com.gallatia.mobile.android.prod.R.layout.dialog_reset_password);
      sKeys.put("layout/dialog_sms_verify_0", com.gallatia.mobile.android.prod.R.layout.dialog_sms_verify);
      sKeys.put("layout/dialog_tfa_0", com.gallatia.mobile.android.prod.R.layout.dialog_tfa);
      sKeys.put("layout/fido_login_account_spinner_item_0", com.gallatia.mobile.android.prod.R.layout.fido_login_account_spinner_item);
      sKeys.put("layout/fido_login_fragment_0", com.gallatia.mobile.android.prod.R.layout.fido_login_fragment);
      sKeys.put("layout/form_custom_spinner_item_0", com.gallatia.mobile.android.prod.R.layout.form_custom_spinner_item);
      sKeys.put("layout/form_custom_spinner_view_0", com.gallatia.mobile.android.prod.R.layout.form_custom_spinner_view);
      sKeys.put("layout/fragment_cash_withdraw_register_new_bank_0", com.gallatia.mobile.android.prod.R.layout.fragment_cash_withdraw_register_new_bank);
      sKeys.put("layout/fragment_cash_withdrawal_0", com.gallatia.mobile.android.prod.R.layout.fragment_cash_withdrawal);
      sKeys.put("layout/fragment_home_0", com.gallatia.mobile.android.prod.R.layout.fragment_home);
      sKeys.put("layout/fragment_inbox_message_detail_0", com.gallatia.mobile.android.prod.R.layout.fragment_inbox_message_detail);
      sKeys.put("layout/fragment_inbox_message_list_0", com.gallatia.mobile.android.prod.R.layout.fragment_inbox_message_list);
      sKeys.put("layout/fragment_more_0", com.gallatia.mobile.android.prod.R.layout.fragment_more);
      sKeys.put("layout/fragment_order_0", com.gallatia.mobile.android.prod.R.layout.fragment_order);
      sKeys.put("layout/fragment_order_list_0", com.gallatia.mobile.android.prod.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_portfolio_0", com.gallatia.mobile.android.prod.R.layout.fragment_portfolio);
      sKeys.put("layout/fragment_search_0", com.gallatia.mobile.android.prod.R.layout.fragment_search);
      sKeys.put("layout/fragment_statement_0", com.gallatia.mobile.android.prod.R.layout.fragment_statement);
      // Two keys, this landscape one and the portrait one on the next line, map to the same
      // R.layout id. getLayoutId therefore cannot tell the variants apart, and only the tag check
      // in getDataBinder distinguishes them.
      sKeys.put("layout-land/fragment_stock_detail_0", com.gallatia.mobile.android.prod.R.layout.fragment_stock_detail);
      sKeys.put("layout/fragment_stock_detail_0", com.gallatia.mobile.android.prod.R.layout.fragment_stock_detail);
      sKeys.put("layout/fragment_stock_detail_motion_end_0", com.gallatia.mobile.android.prod.R.layout.fragment_stock_detail_motion_end);
      sKeys.put("layout/fragment_stock_detail_motion_start_0", com.gallatia.mobile.android.prod.R.layout.fragment_stock_detail_motion_start);
      sKeys.put("layout/fragment_trade_0", com.gallatia.mobile.android.prod.R.layout.fragment_trade);
      sKeys.put("layout/fragment_traded_list_0", com.gallatia.mobile.android.prod.R.layout.fragment_traded_list);
      sKeys.put("layout/fragment_watch_list_0", com.gallatia.mobile.android.prod.R.layout.fragment_watch_list);
      sKeys.put("layout/fragment_watch_list_group_0", com.gallatia.mobile.android.prod.R.layout.fragment_watch_list_group);
      sKeys.put("layout/holder_announce_disclaimer_0", com.gallatia.mobile.android.prod.R.layout.holder_announce_disclaimer);
      sKeys.put("layout/holder_announce_stock_controller_0", com.gallatia.mobile.android.prod.R.layout.holder_announce_stock_controller);
      sKeys.put("layout/holder_announce_stock_item_0", com.gallatia.mobile.android.prod.R.layout.holder_announce_stock_item);
      sKeys.put("layout/holder_attention_stock_0", com.gallatia.mobile.android.prod.R.layout.holder_attention_stock);
      sKeys.put("layout/holder_attention_stocks_list_0", com.gallatia.mobile.android.prod.R.layout.holder_attention_stocks_list);
      sKeys.put("layout/holder_cash_deposit_history_item_0", com.gallatia.mobile.android.prod.R.layout.holder_cash_deposit_history_item);
      sKeys.put("layout/holder_cash_register_new_bank_history_item_0", com.gallatia.mobile.android.prod.R.layout.holder_cash_register_new_bank_history_item);
      sKeys.put("layout/holder_cash_withdrawal_history_item_0", com.gallatia.mobile.android.prod.R.layout.holder_cash_withdrawal_history_item);
      sKeys.put("layout/holder_chart_main_0", com.gallatia.mobile.android.prod.R.layout.holder_chart_main);
      sKeys.put("layout/holder_chart_tech_0", com.gallatia.mobile.android.prod.R.layout.holder_chart_tech);
      sKeys.put("layout/holder_content_summary_0", com.gallatia.mobile.android.prod.R.layout.holder_content_summary);
      sKeys.put("layout/holder_fido_account_item_0", com.gallatia.mobile.android.prod.R.layout.holder_fido_account_item);
      sKeys.put("layout/holder_file_item_0", com.gallatia.mobile.android.prod.R.layout.holder_file_item);
      sKeys.put("layout/holder_home_announce_list_0", com.gallatia.mobile.android.prod.R.layout.holder_home_announce_list);
      sKeys.put("layout/holder_home_disclaimer_0", com.gallatia.mobile.android.prod.R.layout.holder_home_disclaimer);
      sKeys.put("layout/holder_home_item_banner_list_0", com.gallatia.mobile.android.prod.R.layout.holder_home_item_banner_list);
      sKeys.put("layout/holder_home_news_0", com.gallatia.mobile.android.prod.R.layout.holder_home_news);
      sKeys.put("layout/holder_home_news_list_0", com.gallatia.mobile.android.prod.R.layout.holder_home_news_list);
      sKeys.put("layout/holder_home_portfolio_0", com.gallatia.mobile.android.prod.R.layout.holder_home_portfolio);
      sKeys.put("layout/holder_home_portfolio_time_period_item_0", com.gallatia.mobile.android.prod.R.layout.holder_home_portfolio_time_period_item);
      sKeys.put("layout/holder_inbox_message_item_0", com.gallatia.mobile.android.prod.R.layout.holder_inbox_message_item);
      sKeys.put("layout/holder_ipo_stock_0", com.gallatia.mobile.android.prod.R.layout.holder_ipo_stock);
      sKeys.put("layout/holder_ipo_stocks_list_0", com.gallatia.mobile.android.prod.R.layout.holder_ipo_stocks_list);
      sKeys.put("layout/holder_item_banner_0", com.gallatia.mobile.android.prod.R.layout.holder_item_banner);
      sKeys.put("layout/holder_item_bid_ask_0", com.gallatia.mobile.android.prod.R.layout.holder_item_bid_ask);
      sKeys.put("layout/holder_more_device_item_0", com.gallatia.mobile.android.prod.R.layout.holder_more_device_item);
      sKeys.put("layout/holder_more_device_title_0", com.gallatia.mobile.android.prod.R.layout.holder_more_device_title);
      sKeys.put("layout/holder_more_expand_item_0", com.gallatia.mobile.android.prod.R.layout.holder_more_expand_item);
      sKeys.put("layout/holder_more_item_0", com.gallatia.mobile.android.prod.R.layout.holder_more_item);
      sKeys.put("layout/holder_more_switch_item_0", com.gallatia.mobile.android.prod.R.layout.holder_more_switch_item);
      sKeys.put("layout/holder_more_title_0", com.gallatia.mobile.android.prod.R.layout.holder_more_title);
      sKeys.put("layout/holder_more_top_0", com.gallatia.mobile.android.prod.R.layout.holder_more_top);
      sKeys.put("layout/holder_no_item_0", com.gallatia.mobile.android.prod.R.layout.holder_no_item);
      sKeys.put("layout/holder_order_date_text_0", com.gallatia.mobile.android.prod.R.layout.holder_order_date_text);
      sKeys.put("layout/holder_order_detail_item_0", com.gallatia.mobile.android.prod.R.layout.holder_order_detail_item);
      sKeys.put("layout/holder_order_list_item_0", com.gallatia.mobile.android.prod.R.layout.holder_order_list_item);
      sKeys.put("layout/holder_order_list_item_bar_0", com.gallatia.mobile.android.prod.R.layout.holder_order_list_item_bar);
      sKeys.put("layout/holder_piechart_label_item_0", com.gallatia.mobile.android.prod.R.layout.holder_piechart_label_item);
      sKeys.put("layout/holder_portfolio_cash_item_0", com.gallatia.mobile.android.prod.R.layout.holder_portfolio_cash_item);
      sKeys.put("layout/holder_portfolio_cash_top_0", com.gallatia.mobile.android.prod.R.layout.holder_portfolio_cash_top);
      sKeys.put("layout/holder_portfolio_stock_controller_0", com.gallatia.mobile.android.prod.R.layout.holder_portfolio_stock_controller);
      sKeys.put("layout/holder_portfolio_stock_lite_0", com.gallatia.mobile.android.prod.R.layout.holder_portfolio_stock_lite);
      sKeys.put("layout/holder_portfolio_stock_lite_more_0", com.gallatia.mobile.android.prod.R.layout.holder_portfolio_stock_lite_more);
      sKeys.put("layout/holder_recommend_stock_0", com.gallatia.mobile.android.prod.R.layout.holder_recommend_stock);
      sKeys.put("layout/holder_recommend_stocks_list_0", com.gallatia.mobile.android.prod.R.layout.holder_recommend_stocks_list);
      sKeys.put("layout/holder_search_item_0", com.gallatia.mobile.android.prod.R.layout.holder_search_item);
      sKeys.put("layout/holder_search_no_item_0", com.gallatia.mobile.android.prod.R.layout.holder_search_no_item);
      sKeys.put("layout/holder_statement_item_0", com.gallatia.mobile.android.prod.R.layout.holder_statement_item);
      sKeys.put("layout/holder_statement_remark_item_0", com.gallatia.mobile.android.prod.R.layout.holder_statement_remark_item);
      sKeys.put("layout/holder_stock_chart_setting_graph_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_graph);
      sKeys.put("layout/holder_stock_chart_setting_graph_item_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_graph_item);
      sKeys.put("layout/holder_stock_chart_setting_indicator_title_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_indicator_title);
      sKeys.put("layout/holder_stock_chart_setting_indicator_value_item_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_indicator_value_item);
      sKeys.put("layout/holder_stock_chart_setting_indicator_value_list_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_indicator_value_list);
      sKeys.put("layout/holder_stock_chart_setting_time_period_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_time_period);
      sKeys.put("layout/holder_stock_chart_setting_time_period_item_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_time_period_item);
      sKeys.put("layout/holder_stock_chart_setting_title_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_chart_setting_title);
      sKeys.put("layout/holder_stock_detail_chart_controller_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_chart_controller);
      sKeys.put("layout/holder_stock_detail_fav_item_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_fav_item);
      sKeys.put("layout/holder_stock_detail_more_announce_empty_title_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_more_announce_empty_title);
      sKeys.put("layout/holder_stock_detail_more_announce_item_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_more_announce_item);
      sKeys.put("layout/holder_stock_detail_more_announce_title_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_more_announce_title);
      sKeys.put("layout/holder_stock_detail_more_info_item_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_more_info_item);
      sKeys.put("layout/holder_stock_detail_more_info_title_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_more_info_title);
      sKeys.put("layout/holder_stock_detail_more_title_tabs_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_more_title_tabs);
      sKeys.put("layout/holder_stock_detail_today_order_item_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_today_order_item);
      sKeys.put("layout/holder_stock_detail_today_order_title_0", com.gallatia.mobile.android.prod.R.layout.holder_stock_detail_today_order_title);
      sKeys.put("layout/holder_trade_recent_stock_0", com.gallatia.mobile.android.prod.R.layout.holder_trade_recent_stock);
      sKeys.put("layout/holder_traded_date_text_0", com.gallatia.mobile.android.prod.R.layout.holder_traded_date_text);
      sKeys.put("layout/holder_traded_list_item_0", com.gallatia.mobile.android.prod.R.layout.holder_traded_list_item);
      sKeys.put("layout/holder_traded_list_item_bar_0", com.gallatia.mobile.android.prod.R.layout.holder_traded_list_item_bar);
      sKeys.put("layout/holder_watch_list_edit_0", com.gallatia.mobile.android.prod.R.layout.holder_watch_list_edit);
      sKeys.put("layout/holder_watch_list_stock_add_item_0", com.gallatia.mobile.android.prod.R.layout.holder_watch_list_stock_add_item);
      sKeys.put("layout/holder_watch_list_stock_controller_0", com.gallatia.mobile.android.prod.R.layout.holder_watch_list_stock_controller);
      sKeys.put("layout/holder_watch_list_stock_lite_0", com.gallatia.mobile.android.prod.R.layout.holder_watch_list_stock_lite);
      sKeys.put("layout/holder_watch_list_stock_lite_more_0", com.gallatia.mobile.android.prod.R.layout.holder_watch_list_stock_lite_more);
      sKeys.put("layout/view_action_icon_text_item_0", com.gallatia.mobile.android.prod.R.layout.view_action_icon_text_item);
      sKeys.put("layout/view_alert_dialog_edittext_0", com.gallatia.mobile.android.prod.R.layout.view_alert_dialog_edittext);
      sKeys.put("layout/view_arrow_recyclerview_0", com.gallatia.mobile.android.prod.R.layout.view_arrow_recyclerview);
      sKeys.put("layout/view_etnet_0", com.gallatia.mobile.android.prod.R.layout.view_etnet);
      sKeys.put("layout/view_etnet_holder_0", com.gallatia.mobile.android.prod.R.layout.view_etnet_holder);
      sKeys.put("layout/view_etnet_power_by_0", com.gallatia.mobile.android.prod.R.layout.view_etnet_power_by);
      sKeys.put("layout/view_home_time_label_0", com.gallatia.mobile.android.prod.R.layout.view_home_time_label);
      sKeys.put("layout/view_loading_state_0", com.gallatia.mobile.android.prod.R.layout.view_loading_state);
      sKeys.put("layout/view_order_content_price_controller_0", com.gallatia.mobile.android.prod.R.layout.view_order_content_price_controller);
      sKeys.put("layout/view_order_content_scrolling_0", com.gallatia.mobile.android.prod.R.layout.view_order_content_scrolling);
      sKeys.put("layout/view_order_prelist_info_0", com.gallatia.mobile.android.prod.R.layout.view_order_prelist_info);
      sKeys.put("layout/view_order_tool_bar_0", com.gallatia.mobile.android.prod.R.layout.view_order_tool_bar);
      sKeys.put("layout/view_order_top_price_0", com.gallatia.mobile.android.prod.R.layout.view_order_top_price);
      sKeys.put("layout/view_portfolio_summary_0", com.gallatia.mobile.android.prod.R.layout.view_portfolio_summary);
      // This is the last of the 146 entries, matching the capacity given above.
      sKeys.put("layout/view_stock_quote_meter_bar_0", com.gallatia.mobile.android.prod.R.layout.view_stock_quote_meter_bar);
    }
  }
}
