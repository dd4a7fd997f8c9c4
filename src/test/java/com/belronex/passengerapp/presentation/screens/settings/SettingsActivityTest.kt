package com.belronex.passengerapp.presentation.screens.settings

import app.binding.FrameLayoutBindingImpl
import app.core.ActivityRoutes
import app.di4.SingletonComponent
import dagger.hilt.internal.GeneratedComponentManager
import fi.taksitampere.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInBookingTest

/**
 * The settings screen, opened through its route (ActivityRoutes.settingsRoute) by the app's own route opener:
 * nothing in the app opens that route yet (the menu's Favourites item, navigator.openSettings, opens the
 * favourites), so the test opens it the way a caller would.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest : SignedInBookingTest() {

    @Test
    fun theSettingsRouteOpensTheSettingsScreenWithItsNavHost() {
        openBookingScreen()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponent
        component.activityFlowNavigatorProvider.get().open(ActivityRoutes.settingsRoute, null)
        val started = runUntil("the settings route opened nothing") { shadowOf(app).nextStartedActivity }
        assertEquals(SettingsActivity::class.java.name, started.component!!.className)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started).setup().also { opened += it }.get()
        settle()
        // Injected (its view model), bound through the layout's binding, with the nav host the settings navigator finds.
        assertTrue(settings.binding is FrameLayoutBindingImpl)
        assertSame(settings.viewModel, settings.binding.viewModel)
        assertSame(settings, settings.binding.lifecycleOwner)
        assertNotNull(settings.findViewById(R.id.activity_settings_nav_host))
        assertEquals(true, settings.viewModel.idleState.value)
    }
}
