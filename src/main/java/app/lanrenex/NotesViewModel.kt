/*
 * Holds the text of the notes to the driver and exposes it two ways: as Compose state driving the
 * input field, and as LiveData for the toolbar. The same updateNotes path runs for every keystroke
 * and for text fetched by load(). It also rebuilds the toolbar, whose save action is enabled by
 * the validator's verdict on the current text. Tapping save sends the text to the update use case
 * off the main thread. Success runs onSaved and then onDismissed, while failure posts a one-shot
 * error-dialog event.
 */
package app.lanrenex

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.components.ActionButton
import app.ui.components.FeesInfoRow
import app.analytics.AnalyticsCardTracker
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.events.NotesSaveClickedEvent
import app.events.PickupLocationState
import app.loadnotes.LoadNotesUseCase
import app.model.InputFieldModel
import app.model.ToolbarModel
import app.payment.CardNumberValidator
import app.result.Result
import app.result.UiState
import app.norlalix.NorlaLixUseCase
import app.ui2.getAppString
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotesViewModel constructor(
    application: Application,
    private val loadNotesUseCase: LoadNotesUseCase,
    private val updateNotesUseCase: NorlaLixUseCase,
    private val notesValidator: CardNumberValidator,
    private val analyticsTracker: AnalyticsCardTracker,
    private val onSaved: () -> Unit,
    private val onDismissed: () -> Unit
) : BaseViewModel(application) {

    /**
     * Starts empty, so the field shows no text until load() succeeds or the user types.
     */
    private var notes = ""

    /**
     * The change callback ignores its second argument and routes only the new text into
     * updateNotes.
     */
    val notesState: MutableState<InputFieldModel> = mutableStateOf(
        InputFieldModel(
            value = notes,
            hint = getAppString(R.string.notes_to_driver_placeholder_text),
            maxCount = 140,
            onValueChange = { text, _ -> updateNotes(text) }
        )
    )

    val saveEnabled = MutableLiveData<Boolean>().apply { value = true }

    /**
     * The same LiveData object serves as saveEnabled and idleState, so both always report the same
     * value, which starts as true.
     */
    override val idleState = saveEnabled
    val topBarState = MutableLiveData<ToolbarModel>()

    override fun onShown() {
        trackAsync(analyticsTracker, PickupLocationState)
    }

    /**
     * Also invoked by the toolbar's back icon and after a successful save.
     */
    override fun requestDismiss() {
        onDismissed.invoke()
    }

    // Stores the new text and rebuilds the toolbar so the save action reflects whether the notes are valid.
    private fun updateNotes(newValue: String) {
        notes = newValue
        // copy keeps the hint, max count and callback and replaces only the value, and assigning a
        // new model triggers recomposition.
        notesState.value = notesState.value.copy(value = notes)
        val title = getAppString(R.string.notes_to_driver_screen_title)
        val navigationIcon = ActionButton(R.drawable.ic_arrow_left, onClick = { requestDismiss() })
        val buttonLabel = getAppString(R.string.generic_save)
        // The enabled flag is computed at rebuild time, so each keystroke re-runs the validator on
        // the full current text.
        val info =
            FeesInfoRow(buttonLabel, notesValidator.isValid(notes), onClick = { onNotesNextClick() })
        // postValue may be called from any thread. If several posts land before the main thread
        // delivers them, observers see only the last one.
        topBarState.postValue(
            ToolbarModel(
                title = title,
                toolbarNavigationIconModel = navigationIcon,
                toolbarAction = info
            )
        )
    }

    private fun onNotesNextClick() {
        trackAsync(analyticsTracker, NotesSaveClickedEvent)
        // The save request runs on Dispatchers.IO, and its result is handled back on the main dispatcher.
        viewModelScope.launch {
            // The notes field is read when the IO block runs, so the saved text is whatever was
            // last typed at that moment.
            when (val uiState: UiState = withContext(Dispatchers.IO) { updateNotesUseCase.save(notes) }) {
                is UiState.UiIdle -> {
                    // onSaved runs before onDismissed, so the save is reported before the screen
                    // closes.
                    onSaved.invoke()
                    onDismissed.invoke()
                }
                is UiState.UiError -> messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
            }
        }
    }

    fun load() {
        viewModelScope.launch {
            // On ResultError nothing changes: the field keeps its current text and the toolbar
            // keeps its last model.
            when (val result: Result<String> = loadNotesUseCase.load()){
                is Result.ResultSuccess -> updateNotes(result.data)
                is Result.ResultError -> Unit
            }
        }
    }
}
