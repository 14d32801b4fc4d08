package manta

import android.content.Context
import androidx.room.Room
import app.db.Migrations
import cz.lorrolin.kotlin.manta.db.MantaDb
import org.koin.dsl.module

internal val manta = module {

    // One shared database; the listed migrations carry schemas 1 and 2 up to 3.
    single {
        Room.databaseBuilder(get<Context>(), MantaDb::class.java, "manta")
            .addMigrations(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3)
            .build()
    }

    // Both DAOs come from that single database instance.
    single { get<MantaDb>().cellDao() }
    single { get<MantaDb>().passDao() }

    single {
        MonitorViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single { MantaProcessor(get(), get(), get(), get()) }
    single { CellsLoader(get(), get()) }
}
