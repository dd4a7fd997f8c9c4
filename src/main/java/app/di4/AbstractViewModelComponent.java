/*
 * Pairs Hilt's ViewModelComponent with the entry point through which Hilt's view model factory
 * reads this component's view model maps.
 */
package app.di4;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractViewModelComponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
