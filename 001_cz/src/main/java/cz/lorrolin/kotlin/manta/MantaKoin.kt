package cz.lorrolin.kotlin.manta

import androidx.room.Room
import cz.lorrolin.kotlin.manta.db.MantaDb
import org.koin.dsl.module

private val mantaModule = module {
    single {
        // One database instance named "manta", shared by every dependency below.
        Room.databaseBuilder(get(), MantaDb::class.java, "manta").build()
    }

    /**
     * Reading/storing data
     */
    single {
        // The DAO comes from that single database instance.
        get<MantaDb>().mantaDao()
    }

    /**
     * Manages all communications with Manta's API
     */
    single {
        Manta(get(), get(), get(), get(), get(), get())
    }

    /**
     * Processes data from Manta, saves this data to database
     */
    single {
        MantaProcessor(get(), get(), get())
    }

    /**
     * Manages Manta's API communication & calibration flow
     */
    single {
        MantaCalibrator(get())
    }
}

fun getMantaModule() = mantaModule
