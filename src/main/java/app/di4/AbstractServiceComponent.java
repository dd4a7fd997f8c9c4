/*
 * Defines the abstract activity-retained component type. It joins Hilt's ActivityRetainedComponent
 * with entry points for building activity components and reading the retained lifecycle;
 * ActivityRetainedImpl extends it.
 */
package app.di4;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractServiceComponent
    implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {}
