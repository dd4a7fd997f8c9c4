package app.lanrenex;

import com.belronex.passengerapp.presentation.screens.booking.lanrenex.NotesDialogFragment;

/** Injects the notes to the driver dialog (its view model factory); the fragment component implements it. */
public interface NotesDialogInjector {
    void injectNotesDialogFragment(NotesDialogFragment fragment);
}
