/*
 * Declares the Dagger component hierarchy Hilt uses for the app, one nested abstract class per
 * lifetime, each marked with the scope whose bindings are cached for as long as one instance of
 * that component lives. Child components are reached through builder entry points: SingletonC
 * exposes builders for ActivityRetainedC and ServiceC, ActivityRetainedC for ActivityC, ActivityC
 * for FragmentC and ViewC, and FragmentC for ViewWithFragmentC. An Android class can only be
 * injected if its generated injector interface is listed on the component of its own lifetime,
 * because injection works by casting that component to the interface, as Hilt_MainApplication does
 * with SingletonC.
 */
package com.gallatia.mobile;

import com.gallatia.mobile.ui.announce.AnnounceListActivity_GeneratedInjector;
import com.gallatia.mobile.ui.base.BaseActivity_GeneratedInjector;
import com.gallatia.mobile.ui.base.BaseDialogFragment_GeneratedInjector;
import com.gallatia.mobile.ui.cashdeposit.CashDepositActivity_GeneratedInjector;
import com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawalFragment_GeneratedInjector;
import com.gallatia.mobile.ui.cashwithdraw.fragment.RegisterNewBankFragment_GeneratedInjector;
import com.gallatia.mobile.ui.contactus.ContactUsActivity_GeneratedInjector;
import com.gallatia.mobile.ui.debug.DebugFIDOActivity_GeneratedInjector;
import com.gallatia.mobile.ui.debug.DebugSignalRActivity_GeneratedInjector;
import com.gallatia.mobile.ui.inappweb.InAppWebActivity_GeneratedInjector;
import com.gallatia.mobile.ui.inbox_message.InboxMessageActivity_GeneratedInjector;
import com.gallatia.mobile.ui.inbox_message.fragment.InboxMessageDetailFragment_GeneratedInjector;
import com.gallatia.mobile.ui.inbox_message.fragment.InboxMessageListFragment_GeneratedInjector;
import com.gallatia.mobile.ui.login.ResetPasswordActivity_GeneratedInjector;
import com.gallatia.mobile.ui.login_fido.fragment.ConfirmTncBiometricAuthDialogFragment_GeneratedInjector;
import com.gallatia.mobile.ui.login_fido.fragment.FidoBioAuthRegisterSetupDialogFragment_GeneratedInjector;
import com.gallatia.mobile.ui.login_fido.fragment.FidoLoginFragment_GeneratedInjector;
import com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordDialogFragment_GeneratedInjector;
import com.gallatia.mobile.ui.login_fido.fragment.ResetPasswordDialogFragment_GeneratedInjector;
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogFragment_GeneratedInjector;
import com.gallatia.mobile.ui.main.MainActivity_GeneratedInjector;
import com.gallatia.mobile.ui.main.dialog.PushAuthDialogFragment_GeneratedInjector;
import com.gallatia.mobile.ui.main.home.HomeFragment_GeneratedInjector;
import com.gallatia.mobile.ui.main.more.MoreFragment_GeneratedInjector;
import com.gallatia.mobile.ui.main.portfolio.PortfolioFragment_GeneratedInjector;
import com.gallatia.mobile.ui.main.trade.TradeFragment_GeneratedInjector;
import com.gallatia.mobile.ui.main.watchlist.WatchListGroupFragment_GeneratedInjector;
import com.gallatia.mobile.ui.main.watchlist.fragment.WatchListFragment_GeneratedInjector;
import com.gallatia.mobile.ui.order.OrderActivity_GeneratedInjector;
import com.gallatia.mobile.ui.order.fragment.OrderFragment_GeneratedInjector;
import com.gallatia.mobile.ui.order.fragment.OrderPreviewDialogFragment_GeneratedInjector;
import com.gallatia.mobile.ui.orderList.fragment.OrderListFragment_GeneratedInjector;
import com.gallatia.mobile.ui.orderList.fragment.TradedListFragment_GeneratedInjector;
import com.gallatia.mobile.ui.orderdetail.OrderDetailActivity_GeneratedInjector;
import com.gallatia.mobile.ui.search.fragment.SearchFragment_GeneratedInjector;
import com.gallatia.mobile.ui.setting.SettingsActivity_GeneratedInjector;
import com.gallatia.mobile.ui.setting.fragment.SettingsFragment_GeneratedInjector;
import com.gallatia.mobile.ui.splash.SplashActivity_GeneratedInjector;
import com.gallatia.mobile.ui.statement.StatementFragment_GeneratedInjector;
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity_GeneratedInjector;
import com.gallatia.mobile.ui.stockdetail.dialog.ChartSettingDialogFragment_GeneratedInjector;
import com.gallatia.mobile.ui.stockdetail.dialog.FavEditDialog_GeneratedInjector;
import com.gallatia.mobile.ui.stockdetail.fragment.StockDetailFragment_GeneratedInjector;
import com.gallatia.mobile.ui.wathlistedit.WatchListEditActivity_GeneratedInjector;

import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class MainApplication_HiltComponents {
  @Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager
      .ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through SingletonC's builder entry point; each build yields a fresh component with
     * its own scoped instances.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements AnnounceListActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      CashDepositActivity_GeneratedInjector,
      ContactUsActivity_GeneratedInjector,
      DebugFIDOActivity_GeneratedInjector,
      DebugSignalRActivity_GeneratedInjector,
      InAppWebActivity_GeneratedInjector,
      InboxMessageActivity_GeneratedInjector,
      ResetPasswordActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      OrderActivity_GeneratedInjector,
      OrderDetailActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      StockDetailActivity_GeneratedInjector,
      WatchListEditActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through ActivityRetainedC's entry point and given the activity before build.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One instance per fragment, built from ActivityC, so fragment bindings can draw on
   * activity-scoped ones. Plain fragments and dialog fragments alike take their injector from this
   * single component, so a new Hilt fragment needs its _GeneratedInjector added to this list.
   * FragmentEntryPoint supplies the fragment's default view-model factory, and the
   * ViewWithFragment builder entry point starts ViewWithFragmentC for views inside a fragment.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements BaseDialogFragment_GeneratedInjector,
      CashWithdrawalFragment_GeneratedInjector,
      RegisterNewBankFragment_GeneratedInjector,
      InboxMessageDetailFragment_GeneratedInjector,
      InboxMessageListFragment_GeneratedInjector,
      ConfirmTncBiometricAuthDialogFragment_GeneratedInjector,
      FidoBioAuthRegisterSetupDialogFragment_GeneratedInjector,
      FidoLoginFragment_GeneratedInjector,
      ForgetPasswordDialogFragment_GeneratedInjector,
      ResetPasswordDialogFragment_GeneratedInjector,
      SmsVerifyDialogFragment_GeneratedInjector,
      PushAuthDialogFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      PortfolioFragment_GeneratedInjector,
      TradeFragment_GeneratedInjector,
      WatchListGroupFragment_GeneratedInjector,
      WatchListFragment_GeneratedInjector,
      OrderFragment_GeneratedInjector,
      OrderPreviewDialogFragment_GeneratedInjector,
      OrderListFragment_GeneratedInjector,
      TradedListFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      StatementFragment_GeneratedInjector,
      ChartSettingDialogFragment_GeneratedInjector,
      FavEditDialog_GeneratedInjector,
      StockDetailFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through ActivityC and given the fragment before build.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Given the view before build.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Given the view before build, like ViewC's builder.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Each build produces the component for one view model.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Given the service before build.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
