/*
 * Builds the app's Koin dependency graph: several modules register singletons, factories and view
 * models, and startKoinWith loads them all against the application context. Each definition
 * resolves its constructor arguments lazily by type through get(), so every requested type must be
 * registered by some module in appModules, including lookupModule and stabilityAppModule. Network
 * access flows from createHttpClient and createCellTableAdapter through createRetrofitService into
 * one shared NetworkApi used by the repositories. startKoinWith has to run before any injection
 * happens, and Koin refuses a second start in the same process.
 */
package app.binding.forward

import account.AccountViewModel
import alert.AlertManager
import alert.AlertPlayer
import alert.AlertRules
import appearance.AppearanceViewModel
import cache.ResponseCache
import celllist.CellListViewModel
import celllist.CellMapViewModel
import cells.CellResolver
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.squareup.moshi.Moshi
import controller.ServiceController
import cz.lorrolin.kotlin.api.DateAdapter
import cz.lorrolin.kotlin.db.CellTable
import cz.lorrolin.kotlin.download.Downloader
import cz.lorrolin.kotlin.presentation.edit.EditViewModel
import cz.lorrolin.netmonster.application.App
import dao.CellDao
import dao.CellDaoImpl
import dao.LogDao
import dao.LogDaoImpl
import app.operator.OperatorDao
import dao.OperatorDaoImpl
import database.DatabaseImportViewModel
import database.DatabaseViewModel
import detail.CellDetailViewModel
import export.ExportViewModel
import files.FileManager
import filter.CellFilter
import home.MainViewModel
import importing.ImportViewModel
import live.LiveViewModel
import location.LocationSource
import location.LocationSourceImpl
import app.log.vm.LogViewModel
import lookup.AreaLookup
import lookup.CellLookup
import lookup.lookupModule
import map.MapLegendViewModel
import app.map.MapViewModel
import network.NetworkApi
import notification.NotificationHelper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import operators.OperatorResolver
import options.OptionsViewModel
import options.SettingsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import overview.OverviewViewModel
import platform.PlatformSources
import position.PositionEstimator
import position.PositionRepository
import preferences.PositionViewModel
import preferences.PreferencesViewModel
import processing.CellProcessor
import provider.LocationProvider
import provider.PlatformLocationProvider
import provider.PlayServicesLocationProvider
import repository.CellListRepository
import repository.CellRepository
import repository.ImportRepository
import repository.PreferenceRepository
import repository.RemoteRepository
import repository.SearchRepository
import repository.SettingsRepository
import repository.StatisticsRepository
import repository.UploadRepository
import resources.ResourceProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import rules.RuleDetailViewModel
import rules.RuleRepository
import rules.RulesViewModel
import scan.ScanCleaner
import scan.ScanExporter
import search.SearchViewModel
import service.CellService
import service.ServiceHistory
import service.ServiceNotifier
import service.ServiceReporter
import service.ServiceSettings
import service.ServiceState
import settings.AppSettings
import settings.AppSettingsImpl
import settings.DisplaySettings
import settings.DisplaySettingsImpl
import signal.SignalViewModel
import source.CellSource
import source.CellSourceImpl
import source.LogSource
import source.LogSourceImpl
import stability.stabilityAppModule
import status.StatusViewModel
import subscriptions.SubscriptionSource
import sync.SyncViewModel
import telephony.TelephonySource
import time.TimeSource
import transfer.BackupManager
import transfer.DownloadManager
import transfer.ExportManager
import java.util.concurrent.TimeUnit

object AppKoin {

    /**
     * Core service components
     */
    val appModule = module {
        // Registered as a single, so the service and every consumer that asks for CellService,
        // such as CellMapViewModel, share one instance. The typed get calls choose each dependency
        // by declared type, and the final untyped get() is inferred from the constructor's last
        // parameter type.
        single {
            CellService(
                get<CellSource>(),
                get<LogSource>(),
                get<TelephonySource>(),
                get<NotificationHelper>(),
                get<ServiceState>(),
                get<AlertManager>(),
                get<OperatorResolver>(),
                get<CellResolver>(),
                get<ServiceHistory>(),
                get<ServiceReporter>(),
                get()
            )
        }
        single { ServiceController(get(), get()) }
        // A factory, so each resolution creates a new ServiceNotifier rather than reusing one.
        factory { ServiceNotifier(get()) }
        single { OperatorResolver(get()) }
        single { CellResolver(get()) }
        // Koin binds this definition to the declared return type of createTelephony, and lookups
        // match against that type.
        single { PlatformSources.createTelephony(get()) }
        single { PlatformSources.createSubscriptions(get()) }
        single { NotificationHelper(get()) }
        // A factory, so each consumer that asks for ServiceState receives its own instance, and
        // state is not shared through the container.
        factory { ServiceState() }
        single { AlertManager(get(), get()) }
        single { AlertRules() }
        single { AlertPlayer(get()) }
        single { ServiceReporter(get()) }
        single { ResourceProvider(get()) }
    }

    /**
     * Location components, the provider depends on Google Play Services availability
     */
    val locationModule = module {
        single<LocationProvider> {
            // The availability check runs once, when the single is first resolved, and the chosen
            // provider stays for the life of the container. Only SUCCESS selects the Play Services
            // provider. Any other status falls back to the platform provider. The get() argument
            // is the Context registered by androidContext.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(get()) == ConnectionResult.SUCCESS) {
                PlayServicesLocationProvider(get())
            } else {
                PlatformLocationProvider(get())
            }
        }
        // Bound to the LocationSource interface, so consumers must request that type and not
        // LocationSourceImpl.
        single<LocationSource> { LocationSourceImpl(get(), get()) }
        single { FileManager(get()) }
        // CellService in appModule consumes this definition. Resolution across modules works
        // because all modules are loaded together before anything is resolved.
        single { ServiceHistory(get(), get(), get(), get()) }
    }

    /**
     * Settings, DAOs and data sources
     */
    val dataModule = module {
        // These bindings expose only the interface type, so requesting an Impl class directly has
        // no matching definition and fails at resolution.
        single<AppSettings> { AppSettingsImpl(get()) }
        single<DisplaySettings> { DisplaySettingsImpl(get()) }
        single<OperatorDao> { OperatorDaoImpl(get()) }
        single<CellDao> { CellDaoImpl(get()) }
        single<LogDao> { LogDaoImpl(get()) }
        single<CellSource> { CellSourceImpl(get(), get(), get(), get(), get()) }
        single<LogSource> { LogSourceImpl(get(), get()) }
        single { CellProcessor(get(), get()) }
        single { ServiceSettings(get(), get()) }
        single { RuleRepository(get(), get()) }
    }

    /**
     * Modules binding all app related view models
     */
    val viewModelModule = module {
        // TimeSource is referenced without a constructor call, so the registered value is that
        // single object itself.
        single { TimeSource }
        viewModel { OverviewViewModel(get(), get(), get(), get()) }
        viewModel { AccountViewModel(get(), get(), get(), get()) }
        viewModel { SyncViewModel(get(), get(), get(), get(), get()) }
        viewModel { MainViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { OptionsViewModel() }
        viewModel { SettingsViewModel(get()) }
        viewModel { ExportViewModel(get()) }
        viewModel { ImportViewModel(get(), get()) }
        // The id and table come from parameters supplied at the injection site. Destructuring is
        // positional, so the caller must pass a Long first and then a CellTable.
        viewModel { (id: Long, table: CellTable) ->
            CellDetailViewModel(id, table, get(), get(), get(), get())
        }
        // ScanExporter and ScanCleaner are factories, so each EditViewModel receives fresh
        // instances of them, while the other arguments are shared singles.
        viewModel { (id: Long) ->
            EditViewModel(
                id,
                get<CellDao>(),
                get<PositionRepository>(),
                get<PositionEstimator>(),
                get<CellLookup>(),
                get<FileManager>(),
                get<LocationSource>(),
                get<ScanExporter>(),
                get<ScanCleaner>(),
                get<PreferenceRepository>(),
                get<RemoteRepository>(),
                get()
            )
        }
        // The query and table are positional parameters, given in that order by the caller.
        viewModel { (query: String, table: CellTable) ->
            SearchViewModel(query, table, get(), get(), get())
        }
        viewModel { DatabaseViewModel(get(), get()) }
        viewModel { DatabaseImportViewModel(get(), get()) }
        viewModel { LiveViewModel(get(), get(), get()) }
        viewModel { SignalViewModel(get(), get(), get(), get()) }
        viewModel { CellListViewModel(get(), get()) }
        // The leading untyped get() is inferred from the constructor's first parameter type.
        // CellService here is the same single the background service uses.
        viewModel {
            CellMapViewModel(
                get(),
                get<CellDao>(),
                get<PositionRepository>(),
                get<CellLookup>(),
                get<PreferenceRepository>(),
                get<PositionEstimator>(),
                get<CellListRepository>(),
                get<StatisticsRepository>(),
                get<RemoteRepository>(),
                get<CellService>()
            )
        }
        viewModel { LogViewModel(get(), get(), get(), get()) }
        viewModel { StatusViewModel(get(), get(), get()) }
        viewModel { RulesViewModel(get(), get()) }
        // The caller must pass an Int rule id and then a CellFilter.Mode, in that order.
        viewModel { (ruleId: Int, mode: CellFilter.Mode) ->
            RuleDetailViewModel(ruleId, mode, get())
        }
        viewModel { PreferencesViewModel(get()) }
        viewModel { AppearanceViewModel(get()) }
        viewModel { PositionViewModel(get()) }
        viewModel {
            MapViewModel(
                get<CellListRepository>(),
                get<RemoteRepository>(),
                get<ResourceProvider>(),
                get<ServiceSettings>(),
                get<ServiceController>()
            )
        }
        viewModel { MapLegendViewModel(get(), get(), get()) }
    }

    /**
     * Manages scan export and downloads
     */
    val downloadModule = module {
        // Each injection builds a new exporter, cleaner or downloader with freshly resolved
        // arguments.
        factory { ScanExporter(get(), get(), get()) }
        factory { ScanCleaner(get()) }
        factory { Downloader(get()) }
    }

    /**
     * Repository modules handling the fetched data
     */
    val repositoryModuleDefinition = module {
        // The fourth argument is untyped and is inferred from UploadRepository's constructor
        // parameter type.
        single {
            UploadRepository(
                get<NetworkApi>(),
                get<AppSettings>(),
                get<DisplaySettings>(),
                get(),
                get<SubscriptionSource>(),
                get<TelephonySource>()
            )
        }
        single { RemoteRepository(get<ResponseCache>(), get<NetworkApi>()) }
        single { SettingsRepository(get()) }
        single { BackupManager(get(), get(), get(), get(), get()) }
        single { ExportManager(get(), get(), get()) }
        single { DownloadManager(get(), get(), get(), get()) }
        single { CellListRepository(get()) }
        single { CellRepository(get(), get()) }
        single { SearchRepository(get(), get()) }
        single { ImportRepository(get(), get(), get(), get()) }
        single { StatisticsRepository(get()) }
        single { PreferenceRepository(get()) }
    }

    /**
     * IO modules handling HTTP and other connections
     */
    val ioModule = module {
        // All three IO builders are factories. Because NetworkApi is a single, this client, Moshi
        // and Retrofit chain is built only once, when NetworkApi is first resolved, unless another
        // definition asks for them separately.
        factory { createHttpClient() }
        factory { createCellTableAdapter() }
        // Both get() calls are inferred from createRetrofitService's parameter types: the first is
        // OkHttpClient and the last is Moshi.
        factory { createRetrofitService(get(), ApiConfig.BASE_URL, get()) }
        // A single, so the Retrofit proxy is created once and shared by RemoteRepository,
        // UploadRepository and any other consumer.
        single {
            get<Retrofit>().create(
                NetworkApi::class.java
            )
        }
    }

    /**
     * Definitions resolve lazily, so order in this list does not decide whether a dependency
     * declared in a later module can be found.
     */
    val appModules: List<Module> = listOf(
        dataModule,
        viewModelModule,
        repositoryModuleDefinition,
        ioModule,
        locationModule,
        appModule,
        downloadModule,
        lookupModule,
        stabilityAppModule,
    )

    /**
     * Starts Koin with the application context and all modules
     */
    fun startKoinWith(app: App) {
        startKoin {
            // Registers the application as the Android Context, which the untyped get() calls
            // taking a Context, such as the Play Services check, rely on.
            androidContext(app)
            modules(appModules)
        }
    }

    /**
     * Creates the Moshi instance with the date adapter
     */
    fun createCellTableAdapter(): Moshi {
        // A fresh Moshi instance is built on each call, with DateAdapter registered so date fields
        // in API JSON go through it.
        return Moshi.Builder().add(DateAdapter()).build()
    }

    /**
     * Creates HTTP client used within Retrofit instance
     */
    fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Only the read timeout is raised to 10 seconds. Connect and write timeouts stay at
        // OkHttp's defaults.
        builder.readTimeout(10, TimeUnit.SECONDS)
        // At Level.NONE the interceptor passes calls through without logging headers or bodies.
        // Raising the level here is what turns HTTP logging on.
        builder.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
        return builder.build()
    }

    fun createRetrofitService(
        client: OkHttpClient,
        baseUrl: String,
        moshi: Moshi
    ): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(client)
        // Retrofit requires the base URL to end with a slash, otherwise baseUrl throws
        // IllegalArgumentException during graph resolution.
        builder.baseUrl(baseUrl)
        // Request and response bodies are converted through the given Moshi instance, so the date
        // handling from createCellTableAdapter applies to every NetworkApi call.
        builder.addConverterFactory(MoshiConverterFactory.create(moshi))
        return builder.build()
    }
}
