/*
 * Builds the app's object graph for Hilt. A singleton component creates the shared services,
 * repositories, encrypted database and network clients, and nested activity-retained, activity,
 * fragment, view-model, view and service components hand those objects to Android classes.
 * SingletonCImpl keeps one cached provider per shared type. Each provider's SwitchingProvider
 * picks a construction branch by an integer id and pulls its dependencies from sibling providers,
 * so an object is built on its first get and reused after that. Child components keep references
 * to the components they came from, and every builder needs its setter called before build.
 * ViewModelCImpl maps ViewModel class names to uncached providers, and ActivityCImpl reports those
 * same names as the keys the view-model factory may create.
 */
package com.gallatia.mobile

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.preference.PreferenceManager
import androidx.room.Room

import com.gallatia.mobile.data.api.ApiClient
import com.gallatia.mobile.data.api.ErrorInterceptor
import com.gallatia.mobile.data.api.EtNetChartApiService
import com.gallatia.mobile.data.api.EtNetClientApiService
import com.gallatia.mobile.data.api.EtNetGuestApiService
import com.gallatia.mobile.data.api.EtNetStreamingService
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.api.SignalRService
import com.gallatia.mobile.data.api.SignalrRestApiService
import com.gallatia.mobile.data.api.StatisticsInterceptor
import com.gallatia.mobile.data.db.CacheParametersDao
import com.gallatia.mobile.data.db.CpyDB
import com.gallatia.mobile.data.db.CredentialDao
import com.gallatia.mobile.data.db.ProductDao
import com.gallatia.mobile.data.db.SearchDao
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.CredentialRepository
import com.gallatia.mobile.data.repository.HomeRepository
import com.gallatia.mobile.data.repository.SearchRepository
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.data.repository.TradeBookRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.di.Migration22To23
import com.gallatia.mobile.di.Migration23To24
import com.gallatia.mobile.di.Migration24To25
import com.gallatia.mobile.ui.announce.AnnounceListActivity
import com.gallatia.mobile.ui.announce.AnnounceListViewModel
import com.gallatia.mobile.ui.base.BaseActivity
import com.gallatia.mobile.ui.base.BaseDialogFragment
import com.gallatia.mobile.ui.cashdeposit.CashDepositActivity
import com.gallatia.mobile.ui.cashdeposit.CashDepositViewModel
import com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawalViewModel
import com.gallatia.mobile.ui.cashwithdraw.fragment.RegisterNewBankViewModel
import com.gallatia.mobile.ui.contactus.ContactUsActivity
import com.gallatia.mobile.ui.debug.DebugFIDOActivity
import com.gallatia.mobile.ui.debug.DebugSignalRActivity
import com.gallatia.mobile.ui.inappweb.InAppWebActivity
import com.gallatia.mobile.ui.inappweb.InAppWebViewModel
import com.gallatia.mobile.ui.inbox_message.InboxMessageActivity
import com.gallatia.mobile.ui.inbox_message.InboxMessageViewModel
import com.gallatia.mobile.ui.inbox_message.fragment.InboxMessageDetailViewModel
import com.gallatia.mobile.ui.login.ResetPasswordActivity
import com.gallatia.mobile.ui.login_fido.fragment.ConfirmTncBiometricAuthDialogFragment
import com.gallatia.mobile.ui.login_fido.fragment.FidoBioAuthRegisterSetupDialogFragment
import com.gallatia.mobile.ui.login_fido.fragment.FidoBioAuthRegisterSetupViewModel
import com.gallatia.mobile.ui.login_fido.fragment.FidoLoginViewModel
import com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordDialogFragment
import com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordViewModel
import com.gallatia.mobile.ui.login_fido.fragment.ResetPasswordDialogFragment
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogFragment
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogViewModel
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.MainActivityViewModel
import com.gallatia.mobile.ui.main.dialog.PushAuthDialogFragment
import com.gallatia.mobile.ui.main.dialog.PushAuthDialogViewModel
import com.gallatia.mobile.ui.main.home.HomeViewModel
import com.gallatia.mobile.ui.main.more.MoreFragment
import com.gallatia.mobile.ui.main.more.MoreViewModel
import com.gallatia.mobile.ui.main.portfolio.PortfolioViewModel
import com.gallatia.mobile.ui.main.trade.TradeViewModel
import com.gallatia.mobile.ui.main.watchlist.WatchListGroupViewModel
import com.gallatia.mobile.ui.main.watchlist.fragment.WatchListFragment
import com.gallatia.mobile.ui.main.watchlist.fragment.WatchListViewModel
import com.gallatia.mobile.ui.order.OrderActivity
import com.gallatia.mobile.ui.order.OrderViewModel
import com.gallatia.mobile.ui.orderList.OrderListViewModel
import com.gallatia.mobile.ui.orderdetail.OrderDetailActivity
import com.gallatia.mobile.ui.orderdetail.OrderDetailViewModel
import com.gallatia.mobile.ui.search.fragment.SearchViewModel
import com.gallatia.mobile.ui.setting.SettingsActivity
import com.gallatia.mobile.ui.setting.fragment.SettingsFragment
import com.gallatia.mobile.ui.splash.SplashActivity
import com.gallatia.mobile.ui.statement.StatementViewModel
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel
import com.gallatia.mobile.ui.stockdetail.dialog.FavEditDialog
import com.gallatia.mobile.ui.wathlistedit.WatchListEditActivity
import com.gallatia.mobile.utils.AppExecutors
import com.gallatia.mobile.utils.DateSerializer
import com.gallatia.mobile.utils.EtNetAESUtils
import com.gallatia.mobile.utils.LanguageUtils
import com.gallatia.mobile.utils.network.NetworkMonitorService
import com.gallatia.mobile.utils.network.ServiceMonitorService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import android.app.Service
import android.view.View
import androidx.lifecycle.ViewModel
import java.util.Date
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import java.util.Collections

import javax.inject.Provider

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/**
 * The outer class has no fields or methods of its own and only holds the component, builder and
 * provider types. Each nested component gets the components above it through its constructor
 * instead of reaching them through the outer class.
 */
@DaggerGenerated
class DaggerMainApplication_HiltComponents_SingletonC {
  /**
   * Declares no members, so nothing can be configured through it; SingletonCImpl is constructed
   * directly with its ApplicationContextModule.
   */
  class Builder

  /**
   * Application-wide component whose only input is the ApplicationContextModule, which is the
   * source of every Context used in this graph. All provider fields are set in init, and each one
   * builds its object at most once for the life of this component.
   */
  class SingletonCImpl(
    val applicationContextModule: ApplicationContextModule) : MainApplication_HiltComponents.SingletonC() {
    /**
     * Self reference that retainedComponentBuilder hands to each new ActivityRetainedCBuilder, so
     * every retained component shares this one singleton graph.
     */
    val singletonCImpl: SingletonCImpl = this

    /**
     * Typed as Provider<Any> so that one SwitchingProvider class can serve every binding. Every
     * reader casts the result back to the concrete type, so a mismatched id and cast only fails at
     * get time, with a ClassCastException.
     */
    val etNetAESUtilsProvider: Provider<Any>
    val sharedPreferencesProvider: Provider<Any>
    val gsonProvider: Provider<Any>
    val errorInterceptorProvider: Provider<Any>
    val statisticsInterceptorProvider: Provider<Any>
    val restApiServiceProvider: Provider<Any>
    /**
     * Read only by the database branch (id 9), which must have the native library loaded before it
     * calls into NativeFunction.
     */
    val nativeFunctionProvider: Provider<Any>
    /**
     * The one cached database. The four DAO providers (ids 8, 12, 16 and 22) all call into this
     * instance, so every DAO shares the same open database.
     */
    val cpyDBProvider: Provider<Any>
    val cacheParametersDaoProvider: Provider<Any>
    val appSettingRepositoryProvider: Provider<Any>
    val credentialDaoProvider: Provider<Any>
    val credentialRepositoryProvider: Provider<Any>
    val etNetClientApiServiceProvider: Provider<Any>
    val userRepositoryProvider: Provider<Any>
    val appExecutorsProvider: Provider<Any>
    val productDaoProvider: Provider<Any>
    val networkMonitorServiceProvider: Provider<Any>
    val signalRServiceProvider: Provider<Any>
    val tradeBookRepositoryProvider: Provider<Any>
    val etNetStreamingServiceProvider: Provider<Any>
    val serviceMonitorServiceProvider: Provider<Any>
    val searchDaoProvider: Provider<Any>
    val signalrRestApiServiceProvider: Provider<Any>
    val etNetChartApiServiceProvider: Provider<Any>
    val etNetGuestApiServiceProvider: Provider<Any>
    val stockRepositoryProvider: Provider<Any>
    val searchRepositoryProvider: Provider<Any>
    val homeRepositoryProvider: Provider<Any>

    /**
     * The order of the assignments below does not matter. SwitchingProvider reads sibling provider
     * fields only when get runs, and nothing here calls get, so by the first get every field is
     * set. For example, restApiServiceProvider is assigned after gsonProvider, but it would still
     * work if assigned first.
     */
    init {
      // Each provider is a cached singleton; the number selects what SwitchingProvider builds.
      etNetAESUtilsProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 1))
      sharedPreferencesProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 3))
      gsonProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 4))
      errorInterceptorProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 6))
      statisticsInterceptorProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 7))
      restApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 5))
      nativeFunctionProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 10))
      cpyDBProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 9))
      cacheParametersDaoProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 8))
      appSettingRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 2))
      credentialDaoProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 12))
      credentialRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 11))
      etNetClientApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 13))
      // Id 0 is the root that most consumers reach. Its first get builds ids 1 and 2 (and through
      // 2 also 3, 4, 5 with 6 and 7, and 8 through 9 and 10), then 11 with 12, then 13. Every
      // later get returns the cached UserRepository.
      userRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 0))
      appExecutorsProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 15))
      productDaoProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 16))
      networkMonitorServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 18))
      signalRServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 17))
      // Id 14 reuses the cached UserRepository and also builds SignalRService (id 17), which in
      // turn builds NetworkMonitorService (id 18) on first use.
      tradeBookRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 14))
      etNetStreamingServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 20))
      // Id 19 depends on both streaming services, so its first get also builds ids 17, 18 and 20
      // if they do not exist yet.
      serviceMonitorServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 19))
      searchDaoProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 22))
      signalrRestApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 23))
      etNetChartApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 24))
      etNetGuestApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 25))
      // Id 21 has the widest fan-in of any branch: twelve dependencies, including every API
      // service and both DAOs it reads, so its first get can build most of the network layer.
      stockRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 21))
      searchRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 27))
      // The first get of id 26 also builds ids 27 and 21, because HomeRepository takes both
      // SearchRepository and StockRepository.
      homeRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 26))
    }

    companion object {
      /**
       * Not cached. Each call fetches the application context from the module again and returns
       * the Resources of the context that LanguageUtils.getLocaleContext gives back for it.
       * Because of this, every ViewModel built later gets Resources from that call at its own
       * creation time, not from a value fixed when the app started.
       */
      fun resources(singletonCImpl: SingletonCImpl): Resources {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
        // Dagger's check throws a NullPointerException if the module returns null, so nothing
        // below ever runs with a null context.
        Preconditions.checkNotNullFromProvides(context)
        return LanguageUtils.getLocaleContext(context).resources
      }
    }

    /**
     * Returns an empty set, so no Boolean is bound to this option and the framework's default
     * applies.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = Collections.emptySet()

    /**
     * Fills the application's two fields from the cached providers. Because providers cache, these
     * are the same instances that later activities and ViewModels receive.
     */
    override fun inject(mainApplication: MainApplication) {
      mainApplication.userRepository = userRepositoryProvider.get() as UserRepository
      mainApplication.appSettingRepository = appSettingRepositoryProvider.get() as AppSettingRepository
      // The result is discarded. The call only makes sure the TradeBookRepository singleton, with
      // its SignalRService and NetworkMonitorService, is built during application injection and
      // not on first use by a screen.
      tradeBookRepositoryProvider.get() as TradeBookRepository
    }

    /**
     * Each call makes a new builder, and every builder points at this same singleton component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
      return ActivityRetainedCBuilder(singletonCImpl)
    }

    /**
     * The service builder needs no reference to this component, because ServiceCImpl injects
     * nothing.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder {
      return ServiceCBuilder()
    }

    /**
     * Dispatcher for all 28 singleton bindings. The id chosen in init selects one branch of get,
     * and the enclosing DoubleCheck makes sure a given id's branch runs at most once. Dependencies
     * are fetched through the sibling providers on singletonCImpl, so each one is itself cached.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val id: Int) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // Ids 0 to 27 each build one type. Any other id reaches the else branch and throws an
        // AssertionError that carries the id.
        val instance: Any = when (id) {
          // Constructor arguments are fetched in parameter order. Each one comes from its cached
          // provider, so UserRepository shares its AppSettingRepository and RestApiService with
          // every other consumer.
          0 -> {
            val etNetAESUtils = singletonCImpl.etNetAESUtilsProvider.get() as EtNetAESUtils
            val appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
            val credentialRepository = singletonCImpl.credentialRepositoryProvider.get() as CredentialRepository
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val etNetClientApiService = singletonCImpl.etNetClientApiServiceProvider.get() as EtNetClientApiService
            UserRepository(etNetAESUtils, appSettingRepository, credentialRepository, restApiService,
                etNetClientApiService)
          }
          // Needs only the application context, which is why it can be built before anything else
          // in the UserRepository chain.
          1 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            EtNetAESUtils(context)
          }
          // Takes the raw application context, not the localised Resources from the companion
          // helper, together with shared preferences, Gson, the REST service and the cache DAO.
          // The DAO step opens the database on the first get.
          2 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val sharedPreferences = singletonCImpl.sharedPreferencesProvider.get() as SharedPreferences
            val gson = singletonCImpl.gsonProvider.get() as Gson
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val cacheParametersDao = singletonCImpl.cacheParametersDaoProvider.get() as CacheParametersDao
            AppSettingRepository(context, sharedPreferences, gson, restApiService, cacheParametersDao)
          }
          // Uses the default shared-preferences file of the application context. Case 2 and
          // several ViewModels share this same cached instance.
          3 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            PreferenceManager.getDefaultSharedPreferences(context)
          }
          // The one Gson used by every Retrofit client and by the ViewModels and activities that
          // take Gson; java.util.Date values go through DateSerializer in both directions it
          // implements.
          4 -> {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(Date::class.java, DateSerializer())
            gsonBuilder.create()
          }
          // Builds a Retrofit instance through ApiClient.createRetrofit with the shared Gson and
          // both interceptors, then creates the RestApiService interface from it. The Retrofit
          // object itself is not kept, only the service proxy.
          5 -> {
            val gson = singletonCImpl.gsonProvider.get() as Gson
            val errorInterceptor = singletonCImpl.errorInterceptorProvider.get() as ErrorInterceptor
            val statisticsInterceptor = singletonCImpl.statisticsInterceptorProvider.get() as StatisticsInterceptor
            ApiClient.createRetrofit("https://api.example", gson, errorInterceptor, statisticsInterceptor)
                .create(RestApiService::class.java)
          }
          // Has no dependencies, so the first service to need it creates it; it is then shared by
          // all five Retrofit clients.
          6 -> ErrorInterceptor()
          // Wraps the FirebaseAnalytics instance for the application context; the same interceptor
          // instance is attached to every client built below.
          7 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            StatisticsInterceptor(FirebaseAnalytics.getInstance(context))
          }
          // Fetching CpyDB here builds and configures the database on its first use, so the first
          // DAO request pays the cost of opening the file.
          8 -> {
            val cpyDB = singletonCImpl.cpyDBProvider.get() as CpyDB
            val cacheParametersDao = cpyDB.cacheParametersDao()
            Preconditions.checkNotNullFromProvides(cacheParametersDao)
            cacheParametersDao
          }
          // Builds the encrypted Room database. The native function provider (id 10) is read
          // first, which loads the native library before helloDB is called.
          9 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val nativeFunction = singletonCImpl.nativeFunctionProvider.get() as NativeFunction
            // Each migration covers one version step. Room chains them, so a file at version 22
            // runs all three to reach 25, and a file at 24 runs only the last. A file older than
            // 22 has no path among these.
            val migration22To23 = Migration22To23(22, 23)
            val migration23To24 = Migration23To24(23, 24)
            val migration24To25 = Migration24To25(24, 25)
            // The SQLCipher passphrase comes from the native library.
            val passphrase = SQLiteDatabase.getBytes(nativeFunction.helloDB().toCharArray())
            // SQLCipher's SupportFactory opens the database with the given passphrase bytes, so
            // the same passphrase must come back on every launch or the existing file cannot be
            // read.
            val factory = SupportFactory(passphrase)
            // The file name stays fixed across launches so migrations apply to the existing file.
            // allowMainThreadQueries turns off Room's check that would otherwise throw when a
            // query runs on the main thread.
            Room.databaseBuilder(context, CpyDB::class.java, "cpy.db")
                .openHelperFactory(factory)
                .addMigrations(migration22To23)
                .addMigrations(migration23To24)
                .addMigrations(migration24To25)
                .allowMainThreadQueries()
                .build()
          }
          // The native library is loaded right after construction and before the instance is
          // returned. Any caller of nativeFunctionProvider can therefore call native methods right
          // away, which is what case 9 relies on.
          10 -> {
            val nativeFunction = NativeFunction()
            System.loadLibrary("SignatureLib")
            nativeFunction
          }
          // Builds CredentialRepository on top of the shared CredentialDao, which comes from the
          // same database as every other DAO.
          11 -> {
            val credentialDao = singletonCImpl.credentialDaoProvider.get() as CredentialDao
            CredentialRepository(credentialDao)
          }
          // Same pattern as case 8: the DAO comes from the cached database, and a null return
          // fails the Dagger null check.
          12 -> {
            val cpyDB = singletonCImpl.cpyDBProvider.get() as CpyDB
            val credentialDao = cpyDB.credentialDao()
            Preconditions.checkNotNullFromProvides(credentialDao)
            credentialDao
          }
          // Uses ApiClient.createEtNetRetrofit instead of createRetrofit, with the same Gson and
          // interceptors. Case 0 is the only consumer of this client among the singleton bindings.
          13 -> {
            val gson = singletonCImpl.gsonProvider.get() as Gson
            val errorInterceptor = singletonCImpl.errorInterceptorProvider.get() as ErrorInterceptor
            val statisticsInterceptor = singletonCImpl.statisticsInterceptorProvider.get() as StatisticsInterceptor
            ApiClient.createEtNetRetrofit("https://app02.etnet.com.hk", gson, errorInterceptor,
                statisticsInterceptor).create(EtNetClientApiService::class.java)
          }
          // Depends on UserRepository, so building it first resolves the whole id 0 chain and then
          // adds the product DAO and SignalRService.
          14 -> {
            val gson = singletonCImpl.gsonProvider.get() as Gson
            val appExecutors = singletonCImpl.appExecutorsProvider.get() as AppExecutors
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val productDao = singletonCImpl.productDaoProvider.get() as ProductDao
            val signalRService = singletonCImpl.signalRServiceProvider.get() as SignalRService
            TradeBookRepository(gson, appExecutors, restApiService, userRepository, productDao, signalRService)
          }
          // Has no dependencies; one AppExecutors instance is shared by TradeBookRepository and
          // StockRepository.
          15 -> AppExecutors()
          // Third DAO taken from the shared database.
          16 -> {
            val cpyDB = singletonCImpl.cpyDBProvider.get() as CpyDB
            val productDao = cpyDB.productDao()
            Preconditions.checkNotNullFromProvides(productDao)
            productDao
          }
          // Both this branch and ServiceMonitorService (id 19) read the cached
          // NetworkMonitorService, so they observe the same monitor instance.
          17 -> {
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
            val networkMonitorService = singletonCImpl.networkMonitorServiceProvider.get() as NetworkMonitorService
            SignalRService(userRepository, appSettingRepository, networkMonitorService)
          }
          // Takes the application context, so the monitor is not tied to any activity's lifetime.
          18 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            NetworkMonitorService(context)
          }
          // Aggregates the network monitor, the user repository and both streaming services. Most
          // activities receive it through their inject methods, so the first activity injection
          // builds all of them.
          19 -> {
            val networkMonitorService = singletonCImpl.networkMonitorServiceProvider.get() as NetworkMonitorService
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val signalRService = singletonCImpl.signalRServiceProvider.get() as SignalRService
            val etNetStreamingService = singletonCImpl.etNetStreamingServiceProvider.get() as EtNetStreamingService
            ServiceMonitorService(networkMonitorService, userRepository, signalRService, etNetStreamingService)
          }
          // Shares UserRepository and NetworkMonitorService with SignalRService; only this one
          // cached instance exists per application.
          20 -> {
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val networkMonitorService = singletonCImpl.networkMonitorServiceProvider.get() as NetworkMonitorService
            EtNetStreamingService(userRepository, networkMonitorService)
          }
          // All twelve arguments come from cached providers. For example, its productDao and
          // searchDao are the same objects that TradeBookRepository, SearchRepository and
          // WatchListViewModel receive.
          21 -> {
            val etNetAESUtils = singletonCImpl.etNetAESUtilsProvider.get() as EtNetAESUtils
            val appExecutors = singletonCImpl.appExecutorsProvider.get() as AppExecutors
            val appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val productDao = singletonCImpl.productDaoProvider.get() as ProductDao
            val searchDao = singletonCImpl.searchDaoProvider.get() as SearchDao
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val signalrRestApiService = singletonCImpl.signalrRestApiServiceProvider.get() as SignalrRestApiService
            val etNetChartApiService = singletonCImpl.etNetChartApiServiceProvider.get() as EtNetChartApiService
            val etNetClientApiService = singletonCImpl.etNetClientApiServiceProvider.get() as EtNetClientApiService
            val etNetGuestApiService = singletonCImpl.etNetGuestApiServiceProvider.get() as EtNetGuestApiService
            val etNetStreamingService = singletonCImpl.etNetStreamingServiceProvider.get() as EtNetStreamingService
            StockRepository(etNetAESUtils, appExecutors, appSettingRepository, userRepository, productDao,
                searchDao, restApiService, signalrRestApiService, etNetChartApiService, etNetClientApiService,
                etNetGuestApiService, etNetStreamingService)
          }
          // Fourth and last DAO taken from the shared database.
          22 -> {
            val cpyDB = singletonCImpl.cpyDBProvider.get() as CpyDB
            val searchDao = cpyDB.searchDao()
            Preconditions.checkNotNullFromProvides(searchDao)
            searchDao
          }
          // Built with createRetrofit, like case 5, but against its own base address, so it has
          // its own Retrofit instance and the shared interceptors.
          23 -> {
            val gson = singletonCImpl.gsonProvider.get() as Gson
            val errorInterceptor = singletonCImpl.errorInterceptorProvider.get() as ErrorInterceptor
            val statisticsInterceptor = singletonCImpl.statisticsInterceptorProvider.get() as StatisticsInterceptor
            ApiClient.createRetrofit("https://signalr.example", gson, errorInterceptor, statisticsInterceptor)
                .create(SignalrRestApiService::class.java)
          }
          // Built with createEtNetRetrofit.
          24 -> {
            val gson = singletonCImpl.gsonProvider.get() as Gson
            val errorInterceptor = singletonCImpl.errorInterceptorProvider.get() as ErrorInterceptor
            val statisticsInterceptor = singletonCImpl.statisticsInterceptorProvider.get() as StatisticsInterceptor
            ApiClient.createEtNetRetrofit("https://content3.etnet.com.hk", gson, errorInterceptor,
                statisticsInterceptor).create(EtNetChartApiService::class.java)
          }
          // Uses the same base address and helper as case 24 but creates a separate Retrofit
          // instance, with the same Gson and interceptors.
          25 -> {
            val gson = singletonCImpl.gsonProvider.get() as Gson
            val errorInterceptor = singletonCImpl.errorInterceptorProvider.get() as ErrorInterceptor
            val statisticsInterceptor = singletonCImpl.statisticsInterceptorProvider.get() as StatisticsInterceptor
            ApiClient.createEtNetRetrofit("https://content3.etnet.com.hk", gson, errorInterceptor,
                statisticsInterceptor).create(EtNetGuestApiService::class.java)
          }
          // Fetching StockRepository here builds id 21 if needed, and SearchRepository builds id
          // 27.
          26 -> {
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository
            val stockRepository = singletonCImpl.stockRepositoryProvider.get() as StockRepository
            HomeRepository(restApiService, userRepository, searchRepository, stockRepository)
          }
          // Shares the signalr REST service and the search DAO with StockRepository.
          27 -> {
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val signalrRestApiService = singletonCImpl.signalrRestApiServiceProvider.get() as SignalrRestApiService
            val searchDao = singletonCImpl.searchDaoProvider.get() as SearchDao
            SearchRepository(userRepository, signalrRestApiService, searchDao)
          }
          else -> throw AssertionError(id)
        }
        // The cast is unchecked; the type is really verified by the cast at each call site, as in
        // `as UserRepository`.
        return instance as T
      }
    }
  }

  /**
   * Injects nothing and holds no state; ServiceCBuilder checks that a Service was supplied and
   * then returns a fresh instance.
   */
  class ServiceCImpl : MainApplication_HiltComponents.ServiceC()

  /**
   * Exists once per retained activity scope and holds only its lifecycle. Its singleton reference
   * lets it create activity components that share the app-wide graph.
   */
  class ActivityRetainedCImpl(
    val singletonCImpl: SingletonCImpl) : MainApplication_HiltComponents.ActivityRetainedC() {
    /**
     * Self reference that activityComponentBuilder passes to each ActivityCBuilder, so activity
     * components can reach this retained scope.
     */
    val activityRetainedCImpl: ActivityRetainedCImpl = this

    /**
     * DoubleCheck caches the lifecycle, so every call to getActivityRetainedLifecycle on this
     * component returns the same RetainedLifecycleImpl.
     */
    val retainedLifecycleProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>())

    /**
     * The cast is safe only because the provider's single branch returns a RetainedLifecycleImpl.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
      return retainedLifecycleProvider.get() as ActivityRetainedLifecycle
    }

    /**
     * Each call gives a new builder tied to this retained component and the shared singleton.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder {
      return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * Has one binding. Its id is fixed at 0, so get always constructs a RetainedLifecycleImpl, and
     * the surrounding DoubleCheck keeps the first one.
     */
    class SwitchingProvider<T> : Provider<T> {
      val id: Int = 0

      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        if (id != 0) {
          throw AssertionError(id)
        }
        return RetainedLifecycleImpl() as T
      }
    }
  }

  /**
   * Created per ViewModel through ViewModelCBuilder. Its savedStateHandle is specific to that
   * ViewModel, while all other arguments come from the singleton graph. The providers are not
   * wrapped in DoubleCheck, so each get builds a new ViewModel.
   */
  class ViewModelCImpl(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val savedStateHandle: SavedStateHandle) : MainApplication_HiltComponents.ViewModelC() {
    /**
     * The ids 0 to 24 follow the order of the map entries and key names below. Adding a ViewModel
     * needs a new provider, a map entry, a key and a matching branch.
     */
    val announceListViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 0)
    val cashDepositViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 1)
    val cashWithdrawalViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 2)
    val fidoBioAuthRegisterSetupViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 3)
    val fidoLoginViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 4)
    val forgetPasswordViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 5)
    val homeViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 6)
    val inAppWebViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 7)
    val inboxMessageDetailViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 8)
    val inboxMessageViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 9)
    val mainActivityViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 10)
    val moreViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 11)
    val orderDetailViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 12)
    val orderListViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 13)
    val orderViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 14)
    val portfolioViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 15)
    val pushAuthDialogViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 16)
    val registerNewBankViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 17)
    val searchViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 18)
    val smsVerifyDialogViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 19)
    val statementViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 20)
    val stockDetailViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 21)
    val tradeViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 22)
    val watchListGroupViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 23)
    val watchListViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 24)

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
      // LinkedHashMap keeps insertion order. With 25 entries the map is never empty here, so the
      // method always returns the unmodifiable wrapper.
      val viewModelMap = LinkedHashMap<String, Provider<ViewModel>>()
      viewModelMap.put("com.gallatia.mobile.ui.announce.AnnounceListViewModel", announceListViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.cashdeposit.CashDepositViewModel", cashDepositViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawalViewModel", cashWithdrawalViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.login_fido.fragment.FidoBioAuthRegisterSetupViewModel", fidoBioAuthRegisterSetupViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.login_fido.fragment.FidoLoginViewModel", fidoLoginViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordViewModel", forgetPasswordViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.main.home.HomeViewModel", homeViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.inappweb.InAppWebViewModel", inAppWebViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.inbox_message.fragment.InboxMessageDetailViewModel", inboxMessageDetailViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.inbox_message.InboxMessageViewModel", inboxMessageViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.main.MainActivityViewModel", mainActivityViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.main.more.MoreViewModel", moreViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.orderdetail.OrderDetailViewModel", orderDetailViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.orderList.OrderListViewModel", orderListViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.order.OrderViewModel", orderViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.main.portfolio.PortfolioViewModel", portfolioViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.main.dialog.PushAuthDialogViewModel", pushAuthDialogViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.cashwithdraw.fragment.RegisterNewBankViewModel", registerNewBankViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.search.fragment.SearchViewModel", searchViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogViewModel", smsVerifyDialogViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.statement.StatementViewModel", statementViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.stockdetail.StockDetailViewModel", stockDetailViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.main.trade.TradeViewModel", tradeViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.main.watchlist.WatchListGroupViewModel", watchListGroupViewModelProvider as Provider<ViewModel>)
      viewModelMap.put("com.gallatia.mobile.ui.main.watchlist.fragment.WatchListViewModel", watchListViewModelProvider as Provider<ViewModel>)
      // The empty-map branch keeps the same return shape for the case of no entries; otherwise
      // callers get a read-only view that throws on put.
      return if (viewModelMap.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(viewModelMap)
    }

    /**
     * Holds both the singleton component and its own ViewModel component. This lets branches take
     * the per-ViewModel SavedStateHandle from viewModelCImpl and shared services from
     * singletonCImpl.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val viewModelCImpl: ViewModelCImpl,
      val id: Int) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // Each branch fetches its constructor arguments in order and returns a new ViewModel. Only
        // the shared dependencies are cached; the ViewModel itself is created again on every get.
        val instance: Any = when (id) {
          // Resources comes from the uncached companion helper, so each AnnounceListViewModel gets
          // Resources fetched at its creation time.
          0 -> {
            val resources = SingletonCImpl.resources(singletonCImpl)
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            AnnounceListViewModel(resources, restApiService, userRepository)
          }
          1 -> {
            val resources = SingletonCImpl.resources(singletonCImpl)
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            CashDepositViewModel(resources, restApiService, userRepository)
          }
          // Same argument list as cases 0, 1, 17 and 20: localised Resources, the REST service and
          // UserRepository.
          2 -> {
            val resources = SingletonCImpl.resources(singletonCImpl)
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            CashWithdrawalViewModel(resources, restApiService, userRepository)
          }
          // Takes the SavedStateHandle of this ViewModel's own component, so it sees only the
          // saved state and arguments of its owner.
          3 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            FidoBioAuthRegisterSetupViewModel(savedStateHandle, userRepository)
          }
          // Needs AppSettingRepository in addition to the usual trio, so its first creation may
          // also open the database if nothing has done so yet.
          4 -> {
            val resources = SingletonCImpl.resources(singletonCImpl)
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
            FidoLoginViewModel(resources, restApiService, userRepository, appSettingRepository)
          }
          5 -> {
            val resources = SingletonCImpl.resources(singletonCImpl)
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
            ForgetPasswordViewModel(resources, restApiService, appSettingRepository)
          }
          // Building this ViewModel for the first time builds HomeRepository (id 26), which can
          // pull in StockRepository and SearchRepository and most of the singleton graph.
          6 -> {
            val resources = SingletonCImpl.resources(singletonCImpl)
            val sharedPreferences = singletonCImpl.sharedPreferencesProvider.get() as SharedPreferences
            val homeRepository = singletonCImpl.homeRepositoryProvider.get() as HomeRepository
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val stockRepository = singletonCImpl.stockRepositoryProvider.get() as StockRepository
            val networkMonitorService = singletonCImpl.networkMonitorServiceProvider.get() as NetworkMonitorService
            HomeViewModel(resources, sharedPreferences, homeRepository, userRepository, stockRepository,
                networkMonitorService)
          }
          // Receives the shared Gson, the same instance InAppWebActivity gets through its inject
          // method.
          7 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val resources = SingletonCImpl.resources(singletonCImpl)
            val gson = singletonCImpl.gsonProvider.get() as Gson
            InAppWebViewModel(savedStateHandle, resources, gson)
          }
          8 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            InboxMessageDetailViewModel(savedStateHandle, restApiService, userRepository)
          }
          9 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            InboxMessageViewModel(savedStateHandle, restApiService, userRepository)
          }
          // Has no dependencies, so the branch only constructs it.
          10 -> MainActivityViewModel()
          11 -> {
            val appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            MoreViewModel(appSettingRepository, userRepository)
          }
          12 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val resources = SingletonCImpl.resources(singletonCImpl)
            val tradeBookRepository = singletonCImpl.tradeBookRepositoryProvider.get() as TradeBookRepository
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val stockRepository = singletonCImpl.stockRepositoryProvider.get() as StockRepository
            OrderDetailViewModel(savedStateHandle, resources, tradeBookRepository, userRepository, stockRepository)
          }
          13 -> {
            val resources = SingletonCImpl.resources(singletonCImpl)
            val tradeBookRepository = singletonCImpl.tradeBookRepositoryProvider.get() as TradeBookRepository
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            OrderListViewModel(resources, tradeBookRepository, userRepository)
          }
          14 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val resources = SingletonCImpl.resources(singletonCImpl)
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val stockRepository = singletonCImpl.stockRepositoryProvider.get() as StockRepository
            val tradeBookRepository = singletonCImpl.tradeBookRepositoryProvider.get() as TradeBookRepository
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
            OrderViewModel(savedStateHandle, resources, restApiService, stockRepository, tradeBookRepository,
                userRepository, appSettingRepository)
          }
          // Resources is fetched last here, but argument order matches the constructor, not a
          // dependency order; the providers can be read in any order.
          15 -> {
            val sharedPreferences = singletonCImpl.sharedPreferencesProvider.get() as SharedPreferences
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val stockRepository = singletonCImpl.stockRepositoryProvider.get() as StockRepository
            val tradeBookRepository = singletonCImpl.tradeBookRepositoryProvider.get() as TradeBookRepository
            val appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
            val resources = SingletonCImpl.resources(singletonCImpl)
            PortfolioViewModel(sharedPreferences, userRepository, stockRepository, tradeBookRepository,
                appSettingRepository, resources)
          }
          // Resolves the Application from the module's context, and Dagger's null check guards the
          // result. This is the only ViewModel here that gets the Application itself instead of
          // Resources.
          16 -> {
            val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            Preconditions.checkNotNullFromProvides(application)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            PushAuthDialogViewModel(application, savedStateHandle, restApiService, appSettingRepository,
                userRepository)
          }
          17 -> {
            val resources = SingletonCImpl.resources(singletonCImpl)
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            RegisterNewBankViewModel(resources, restApiService, userRepository)
          }
          // Combines the per-ViewModel SavedStateHandle with three singleton repositories.
          18 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val tradeBookRepository = singletonCImpl.tradeBookRepositoryProvider.get() as TradeBookRepository
            SearchViewModel(savedStateHandle, searchRepository, userRepository, tradeBookRepository)
          }
          19 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val resources = SingletonCImpl.resources(singletonCImpl)
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            val appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
            SmsVerifyDialogViewModel(savedStateHandle, resources, restApiService, appSettingRepository)
          }
          20 -> {
            val resources = SingletonCImpl.resources(singletonCImpl)
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
            StatementViewModel(resources, restApiService, userRepository)
          }
          // Takes seven arguments, the most of any ViewModel here, including the shared
          // NetworkMonitorService.
          21 -> {
            val resources = SingletonCImpl.resources(singletonCImpl)
            val sharedPreferences = singletonCImpl.sharedPreferencesProvider.get() as SharedPreferences
            val stockRepository = singletonCImpl.stockRepositoryProvider.get() as StockRepository
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
            val tradeBookRepository = singletonCImpl.tradeBookRepositoryProvider.get() as TradeBookRepository
            val networkMonitorService = singletonCImpl.networkMonitorServiceProvider.get() as NetworkMonitorService
            StockDetailViewModel(resources, sharedPreferences, stockRepository, userRepository,
                appSettingRepository, tradeBookRepository, networkMonitorService)
          }
          22 -> {
            val stockRepository = singletonCImpl.stockRepositoryProvider.get() as StockRepository
            val searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository
            val tradeBookRepository = singletonCImpl.tradeBookRepositoryProvider.get() as TradeBookRepository
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            val networkMonitorService = singletonCImpl.networkMonitorServiceProvider.get() as NetworkMonitorService
            TradeViewModel(stockRepository, searchRepository, tradeBookRepository, userRepository,
                networkMonitorService)
          }
          // The only dependency is StockRepository.
          23 -> {
            val stockRepository = singletonCImpl.stockRepositoryProvider.get() as StockRepository
            WatchListGroupViewModel(stockRepository)
          }
          // Gets the ProductDao directly as well as through StockRepository; both are the same
          // cached DAO.
          24 -> {
            val sharedPreferences = singletonCImpl.sharedPreferencesProvider.get() as SharedPreferences
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val stockRepository = singletonCImpl.stockRepositoryProvider.get() as StockRepository
            val productDao = singletonCImpl.productDaoProvider.get() as ProductDao
            val userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
            WatchListViewModel(sharedPreferences, savedStateHandle, stockRepository, productDao, userRepository)
          }
          else -> throw AssertionError(id)
        }
        return instance as T
      }
    }
  }

  /**
   * Per-activity component with no state of its own. It hands out ViewModel, fragment and view
   * builders and copies singleton instances into activity fields.
   */
  class ActivityCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl) : MainApplication_HiltComponents.ActivityC() {
    /**
     * Self reference passed into each FragmentCBuilder, so fragment components can return this
     * activity's factory.
     */
    val activityCImpl: ActivityCImpl = this

    /**
     * Pairs the ViewModel key set with a fresh ViewModelCBuilder. The factory therefore knows
     * which class names it may create and how to build a ViewModel component for each.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))
    }

    /**
     * Each call returns an unconfigured builder; the caller must set both the SavedStateHandle and
     * the ViewModelLifecycle before build.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
      return ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * Fragment components get this activity component, so fragments share their activity's
     * ViewModel factory.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
      return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }

    /**
     * The view builder needs no parent references, because ViewCImpl injects nothing.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder {
      return ViewCBuilder()
    }

    /**
     * Must list the same 25 class names as getHiltViewModelMap; a name in only one of the two
     * cannot be created through the factory.
     */
    override fun getViewModelKeys(): Set<String> {
      val viewModelKeys = ArrayList<String>()
      viewModelKeys.add("com.gallatia.mobile.ui.announce.AnnounceListViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.cashdeposit.CashDepositViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawalViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.login_fido.fragment.FidoBioAuthRegisterSetupViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.login_fido.fragment.FidoLoginViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.main.home.HomeViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.inappweb.InAppWebViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.inbox_message.fragment.InboxMessageDetailViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.inbox_message.InboxMessageViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.main.MainActivityViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.main.more.MoreViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.orderdetail.OrderDetailViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.orderList.OrderListViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.order.OrderViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.main.portfolio.PortfolioViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.main.dialog.PushAuthDialogViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.cashwithdraw.fragment.RegisterNewBankViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.search.fragment.SearchViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.statement.StatementViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.stockdetail.StockDetailViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.main.trade.TradeViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.main.watchlist.WatchListGroupViewModel")
      viewModelKeys.add("com.gallatia.mobile.ui.main.watchlist.fragment.WatchListViewModel")
      // The three branches give the smallest immutable set for 0, 1 or many names. With 25 names
      // the last branch runs; the HashSet drops any duplicate and does not keep the list order.
      val keySet: Set<String> = if (viewModelKeys.isEmpty()) {
        Collections.emptySet()
      } else if (viewModelKeys.size == 1) {
        Collections.singleton(viewModelKeys[0])
      } else {
        Collections.unmodifiableSet(HashSet(viewModelKeys))
      }
      return keySet
    }

    /**
     * The same three fields as BaseActivity get set, from the cached providers. The first call
     * builds ServiceMonitorService, which in turn builds both streaming services.
     */
    override fun injectContactUsActivity(contactUsActivity: ContactUsActivity) {
      contactUsActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      contactUsActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      contactUsActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
    }

    /**
     * Sets the same three shared fields as most activities here.
     */
    override fun inject(inboxMessageActivity: InboxMessageActivity) {
      inboxMessageActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      inboxMessageActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      inboxMessageActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
    }

    /**
     * Adds StockRepository to the common three fields, as does WatchListEditActivity.
     */
    override fun injectStockDetailActivity(stockDetailActivity: StockDetailActivity) {
      stockDetailActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      stockDetailActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      stockDetailActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
      stockDetailActivity.stockRepository = singletonCImpl.stockRepositoryProvider.get() as StockRepository
    }

    /**
     * Also receives the shared Gson, so it parses with the same Date adapter as the network
     * clients.
     */
    override fun inject(inAppWebActivity: InAppWebActivity) {
      inAppWebActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      inAppWebActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      inAppWebActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
      inAppWebActivity.gson = singletonCImpl.gsonProvider.get() as Gson
    }

    /**
     * Same three fields; every activity gets the same ServiceMonitorService instance.
     */
    override fun injectMainActivity(mainActivity: MainActivity) {
      mainActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      mainActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      mainActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
    }

    /**
     * Sets no ServiceMonitorService, so this activity's injection builds no streaming service. It
     * does set RestApiService together with the two repositories.
     */
    override fun injectSplashActivity(splashActivity: SplashActivity) {
      splashActivity.restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
      splashActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      splashActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
    }

    /**
     * Sets the three common fields.
     */
    override fun injectActivity(cashDepositActivity: CashDepositActivity) {
      cashDepositActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      cashDepositActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      cashDepositActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
    }

    /**
     * Sets only the two repositories, leaving ServiceMonitorService unbuilt by this method.
     */
    override fun inject(debugSignalRActivity: DebugSignalRActivity) {
      debugSignalRActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      debugSignalRActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
    }

    /**
     * Sets the three common fields.
     */
    override fun injectOrderActivity(orderActivity: OrderActivity) {
      orderActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      orderActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      orderActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
    }

    /**
     * The trailing get stores nothing. It only makes sure the CredentialRepository singleton
     * exists, which can open the database through the credential DAO.
     */
    override fun inject(debugFIDOActivity: DebugFIDOActivity) {
      debugFIDOActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      debugFIDOActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      debugFIDOActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
      singletonCImpl.credentialRepositoryProvider.get() as CredentialRepository
    }

    /**
     * Fills the three fields that most activities in this component also receive, each from a
     * cached singleton.
     */
    override fun injectBaseActivity(baseActivity: BaseActivity) {
      baseActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      baseActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      baseActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
    }

    /**
     * Sets the three common fields.
     */
    override fun inject(settingsActivity: SettingsActivity) {
      settingsActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      settingsActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      settingsActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
    }

    /**
     * Adds StockRepository to the common three, matching StockDetailActivity.
     */
    override fun injectActivity(watchListEditActivity: WatchListEditActivity) {
      watchListEditActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      watchListEditActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      watchListEditActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
      watchListEditActivity.stockRepository = singletonCImpl.stockRepositoryProvider.get() as StockRepository
    }

    /**
     * Sets the three common fields.
     */
    override fun inject(orderDetailActivity: OrderDetailActivity) {
      orderDetailActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      orderDetailActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      orderDetailActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
    }

    /**
     * Sets the three common fields.
     */
    override fun injectAnnounceListActivity(announceListActivity: AnnounceListActivity) {
      announceListActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      announceListActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      announceListActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
    }

    /**
     * Adds RestApiService to the common three fields.
     */
    override fun inject(resetPasswordActivity: ResetPasswordActivity) {
      resetPasswordActivity.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      resetPasswordActivity.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
      resetPasswordActivity.serviceMonitorService = singletonCImpl.serviceMonitorServiceProvider.get() as ServiceMonitorService
      resetPasswordActivity.restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
    }
  }

  /**
   * Injects nothing and holds no state; ViewCBuilder only checks that a View was supplied.
   */
  class ViewCImpl : MainApplication_HiltComponents.ViewC()

  /**
   * Per-fragment component with no state of its own apart from its parent references. It sets
   * singleton instances into fragment fields and reuses the activity's ViewModel factory.
   */
  class FragmentCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl) : MainApplication_HiltComponents.FragmentC() {
    /**
     * Delegates to the owning activity, so a fragment and its activity build ViewModels from the
     * same key set.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      return activityCImpl.getHiltInternalFactoryFactory()
    }

    /**
     * Each call returns a new builder that only needs a View.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder {
      return ViewWithFragmentCBuilder()
    }

    /**
     * Sets both AppSettingRepository and StockRepository from the shared singletons.
     */
    override fun injectFavEditDialog(dialog: FavEditDialog) {
      dialog.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      dialog.stockRepository = singletonCImpl.stockRepositoryProvider.get() as StockRepository
    }

    /**
     * Only AppSettingRepository is set, the same field that BaseDialogFragment gets.
     */
    override fun inject(
        fidoBioAuthRegisterSetupDialogFragment: FidoBioAuthRegisterSetupDialogFragment) {
      fidoBioAuthRegisterSetupDialogFragment.appSettingRepository =
          singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
    }

    /**
     * Sets only AppSettingRepository.
     */
    override fun injectPushAuthDialogFragment(dialogFragment: PushAuthDialogFragment) {
      dialogFragment.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
    }

    /**
     * Only the one shared repository field is set.
     */
    override fun injectBaseDialogFragment(dialogFragment: BaseDialogFragment) {
      dialogFragment.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
    }

    /**
     * Sets only RestApiService, the same shared client that the activities receive.
     */
    override fun inject(moreFragment: MoreFragment) {
      moreFragment.restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
    }

    /**
     * Sets only AppSettingRepository.
     */
    override fun inject(
        confirmTncBiometricAuthDialogFragment: ConfirmTncBiometricAuthDialogFragment) {
      confirmTncBiometricAuthDialogFragment.appSettingRepository =
          singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
    }

    /**
     * Sets only AppSettingRepository.
     */
    override fun inject(
        forgetPasswordDialogFragment: ForgetPasswordDialogFragment) {
      forgetPasswordDialogFragment.appSettingRepository =
          singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
    }

    /**
     * Sets only AppSettingRepository.
     */
    override fun inject(
        smsVerifyDialogFragment: SmsVerifyDialogFragment) {
      smsVerifyDialogFragment.appSettingRepository =
          singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
    }

    /**
     * Sets AppSettingRepository and RestApiService, like ResetPasswordActivity.
     */
    override fun inject(
        resetPasswordDialogFragment: ResetPasswordDialogFragment) {
      resetPasswordDialogFragment.appSettingRepository =
          singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      resetPasswordDialogFragment.restApiService = singletonCImpl.restApiServiceProvider.get() as RestApiService
    }

    /**
     * Sets only UserRepository; the fragment's other data comes through WatchListViewModel.
     */
    override fun injectWatchListFragment(watchListFragment: WatchListFragment) {
      watchListFragment.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
    }

    /**
     * Sets AppSettingRepository and UserRepository, the same instances SettingsActivity receives.
     */
    override fun inject(settingsFragment: SettingsFragment) {
      settingsFragment.appSettingRepository = singletonCImpl.appSettingRepositoryProvider.get() as AppSettingRepository
      settingsFragment.userRepository = singletonCImpl.userRepositoryProvider.get() as UserRepository
    }
  }

  /**
   * Injects nothing and holds no state; ViewWithFragmentCBuilder only checks that a View was
   * supplied.
   */
  class ViewWithFragmentCImpl : MainApplication_HiltComponents.ViewWithFragmentC()

  /**
   * Expects service to be called before build; the stored Service is not passed into ServiceCImpl.
   */
  class ServiceCBuilder : MainApplication_HiltComponents.ServiceC.Builder {
    var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
      this.service = service
      return this
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException when service was never set.
     */
    override fun build(): ServiceComponent {
      Preconditions.checkBuilderRequirement(service, Service::class.java)
      return ServiceCImpl()
    }
  }

  /**
   * Carries the singleton and retained components into each ViewModelCImpl; both setters must run
   * before build.
   */
  class ViewModelCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl) : MainApplication_HiltComponents.ViewModelC.Builder {
    /**
     * Stays null until savedStateHandle is called; build rejects a null value.
     */
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Both values are checked, but only the SavedStateHandle reaches ViewModelCImpl. The lifecycle
     * is required here even though no binding in this file reads it.
     */
    override fun build(): ViewModelComponent {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
      // The non-null assertion cannot fail after the check above, which has already thrown for
      // null.
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!)
    }

    /**
     * Accepts a nullable argument, but passing null here still makes build throw.
     */
    override fun viewModelLifecycle(
        viewModelLifecycle: ViewModelLifecycle?): ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    /**
     * The handle is specific to one ViewModel, so this builder should not be reused for a
     * different one.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
      this.savedStateHandle = handle
      return this
    }
  }

  /**
   * Expects view to be called before build; the View is checked but not stored in ViewCImpl.
   */
  class ViewCBuilder : MainApplication_HiltComponents.ViewC.Builder {
    var view: View? = null

    override fun view(view: View): ViewComponentBuilder {
      this.view = view
      return this
    }

    /**
     * Throws when view was never set.
     */
    override fun build(): ViewComponent {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return ViewCImpl()
    }
  }

  /**
   * Same contract as ViewCBuilder: set the View, then build.
   */
  class ViewWithFragmentCBuilder : MainApplication_HiltComponents.ViewWithFragmentC.Builder {
    var view: View? = null

    override fun view(view: View): ViewWithFragmentComponentBuilder {
      this.view = view
      return this
    }

    /**
     * Throws when view was never set.
     */
    override fun build(): ViewWithFragmentComponent {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return ViewWithFragmentCImpl()
    }
  }

  /**
   * Carries all three parent components into each FragmentCImpl.
   */
  class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl) : MainApplication_HiltComponents.FragmentC.Builder {
    var fragment: Fragment? = null

    /**
     * Throws when fragment was never set; the fragment itself is not passed on.
     */
    override fun build(): FragmentComponent {
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = fragment
      return this
    }
  }

  /**
   * Carries the singleton and retained components into each ActivityCImpl.
   */
  class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl) : MainApplication_HiltComponents.ActivityC.Builder {
    var activity: Activity? = null

    /**
     * Throws when activity was never set; the activity itself is not passed on.
     */
    override fun build(): ActivityComponent {
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
    }

    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = activity
      return this
    }
  }

  /**
   * Has no setters, so build can always run.
   */
  class ActivityRetainedCBuilder(
    val singletonCImpl: SingletonCImpl) : MainApplication_HiltComponents.ActivityRetainedC.Builder {
    /**
     * Every build makes a new retained component with its own cached RetainedLifecycleImpl.
     */
    override fun build(): ActivityRetainedComponent {
      return ActivityRetainedCImpl(singletonCImpl)
    }
  }
}
