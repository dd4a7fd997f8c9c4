package analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** Dependency module of the singleton component; app.di4.BaseApplication creates one per component slot. */
public final class AnalyticsClientRegistry {

  /** The scope of a view model, in which the bindings launch its work. */
  public static CoroutineScope scopeOf(ViewModel viewModel) {
    return ViewModelKt.getViewModelScope(viewModel);
  }

  /** The same scope, under the name other bindings call. */
  public static CoroutineScope viewModelScope(ViewModel viewModel) {
    return ViewModelKt.getViewModelScope(viewModel);
  }
}
