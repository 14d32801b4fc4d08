package app.settings2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.belterix.Processor
import app.cell.ui.Prefs
import kotlinx.coroutines.flow.combine

/**
 * The general settings' SIM choice: how many SIMs have a serving cell now, and which of them
 * (counted from 1) the notification shows.
 */
class ChoiceDialog(processor: Processor, prefs: Prefs) : ViewModel() {

    data class Choice(val simCount: Int, val selectedSim: Int?)

    val choice: LiveData<Choice> =
        combine(processor.dataFlow, prefs.notificationSim) { data, sim -> Choice(data.main.size, sim + 1) }.asLiveData()
}
