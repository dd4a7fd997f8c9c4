/*
 * Combines the application injector with Hilt's entry points for the fragment context flag, the
 * activity-retained component builder and the service component builder. The result is one
 * abstract top-level component type.
 */
package app.di4;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractReceiverComponent
    implements ApplicationInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent {}
