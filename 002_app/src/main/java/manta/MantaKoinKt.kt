/*
 * Koin module that wires the "manta" Room database, its two DAOs, the processing and collection
 * services and the location editor's view model. Each `get()` is resolved by type when the
 * instance is first needed, so declaration order within the module does not matter.
 */
package manta

import android.content.Context
import androidx.room.Room
import app.db.MIGRATION_1_2
import app.db.MIGRATION_2_3
import app.nearby.FindNearbyCells
import cz.lorrolin.kotlin.manta.Manta
import cz.lorrolin.kotlin.manta.MantaCalibrator
import cz.lorrolin.kotlin.manta.db.MantaDb
import cz.lorrolin.kotlin.presentation.edit.EditViewModel
import geo.GeocoderBridge
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val manta = module {

    single {
        // Room applies the listed migrations in sequence, so a version 1 database reaches version
        // 3 through both; no destructive fallback is configured.
        Room.databaseBuilder(get<Context>(), MantaDb::class.java, "manta")
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
            .build()
    }

    // Both DAOs come from the single database instance, so every consumer shares one database.
    single { get<MantaDb>().cellDao() }
    single { get<MantaDb>().passDao() }

    single { MantaProcessor(get(), get(), get()) }

    // The live collector (started from the monitor) and its calibration
    single { Manta(get(), get(), get(), get(), get(), get()) }
    single { MantaCalibrator(get()) }

    // The location editor (parameter: the saved cell's id) and what it reads.
    single { GeocoderBridge(get()) }
    single { FindNearbyCells() }
    // `params.get()` takes the first injection parameter; the remaining dependencies resolve from
    // this module.
    viewModel { params ->
        EditViewModel(params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), androidApplication())
    }
}
