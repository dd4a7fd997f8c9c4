package app.activitytracking

/** The app's [ActivityContextProvider]: the activity lifecycle tracker the singleton component keeps. */
typealias ActivityContextProviderImpl = ActivityLifecycleTracker
