package cz.lorrolin.netmonster.application

import androidx.room.Room
import app.db.MIGRATION_1_2
import app.db.MIGRATION_2_3
import app.nearby.FindNearbyCells
import cz.lorrolin.kotlin.manta.db.MantaDb
import cz.lorrolin.kotlin.presentation.edit.EditViewModel
import geo.Geocoder
import manta.MantaProcessor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Location editor (parameter: the saved cell's id) and the Manta database it reads. Needs
 * `CaughtCellDao` (logModule), `LocationSource`, `MapInitialPosition`, `SubscriptionRepository` and
 * `OperatorsRepository` from the other modules.
 */
val editModule = module {
    single {
        Room.databaseBuilder(androidContext(), MantaDb::class.java, "manta")
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
            .build()
    }
    single { get<MantaDb>().cellDao() }
    single { get<MantaDb>().passDao() }
    single { Geocoder(androidContext()) }
    single { FindNearbyCells() }
    single { MantaProcessor() }
    viewModel { params ->
        EditViewModel(params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), androidApplication())
    }
}
