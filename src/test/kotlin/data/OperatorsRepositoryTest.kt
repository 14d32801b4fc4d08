package data

import app.model.Network2
import app.operator.OperatorDao
import cz.lorrolin.netmonster.application.dataModule
import entity.OperatorInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repo.OperatorsRepository

@RunWith(RobolectricTestRunner::class)
class OperatorsRepositoryTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun operatorComesFromTheDatabaseOnceSynced() = runBlocking {
        // The App of the test has started Koin with the app's modules already
        stopKoin()
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(dataModule)
        }.koin
        val repository = koin.get<OperatorsRepository>()
        val plmn = Network2(230, 3)

        assertNull(repository.get(plmn).name)

        koin.get<OperatorDao>().syncOperators(listOf(OperatorInfo(23003, 230, 3, "cz", "Vodafone CZ", "Vodafone", null, null)))
        assertEquals("Vodafone", koin.get<OperatorDao>().getOperator(23003)?.shortName)
        assertEquals("230 03", repository.get(plmn).format(" "))
    }
}
