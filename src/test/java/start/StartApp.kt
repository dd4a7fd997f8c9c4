package start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.LocalDate
import java.time.LocalTime
import org.robolectric.shadows.ShadowDialog
import testsupport.composeRoots
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.AddressSearchRoutes
import backend.PassengerBackendStandIn
import backend.StreetGrid
import backend.UserRoutes
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView
import devicelocation.DeviceLocation
import java.io.File
import java.net.URI
import java.time.Duration
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import signin.SignInStandIn
import stripe.StripeStandIn
import testsupport.find
import testsupport.installBrowser
import testsupport.installDialer
import android.app.Notification
import android.app.NotificationManager
import com.belronex.passengerapp.service.PassengerAppMessagingService
import com.google.firebase.messaging.RemoteMessage
import testsupport.tapText
import testsupport.texts
import testsupport.typeText
import testsupport.windowRoots

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the backend and sign-in stand-ins, launches the
 * app from LauncherActivity in Robolectric, follows it to the screen it hands on to, prints that
 * screen's texts and writes its screenshot to target/screen.png. Not a test of its own.
 *
 * -Dstart.steps="step;step;..." then plays a user, step by step:
 * - `signin`: signs in through the sign-in stand-in, approving in the browser the app opened; `signin:new` signs in
 *   a new passenger (the backend's user has no name or e-mail yet), whom the app takes through onboarding;
 * - `3ds` / `3ds:fail`: approves (or fails) the 3-D Secure page the app opened in the browser (Stripe's stand-in);
 * - `tap:TEXT`: taps, as a finger does, the view or Compose element that shows TEXT or has it as content description
 *   (else a text field showing TEXT as its value, e.g. a read-only date field); a disabled element or one that takes
 *   no taps passes the tap on to the nearest enabled element around it that does (a cell button around its field);
 * - `type:LABEL=VALUE`: types VALUE into the field whose hint or label is LABEL;
 * - `back`: presses back (on the dialog or sheet on top, if one shows);
 * - `wait:SECONDS`: lets the app and the stand-ins run on (the looper idled, real time passing);
 * - `map:LAT,LNG`: drags the map so that its camera comes to that point;
 * - `ride:STEP`: the dispatch moves the active ride on (the backend stand-in's BookingRoutes.advanceRide):
 *   `assigned` (a driver with their car takes it and drives to the pickup, nearer on each poll), `arrived`,
 *   `onboard`, `finished`, `nodriver` (no driver was found) or `cancelled` (cancelled outside the app, e.g. by
 *   phoning the taxi centre); the app learns of it on its next poll. `longwait` (before `tap:Book ride`): no free
 *   driver is near, so the ride booked next waits long for the dispatch's confirmation (the pending screen stays).
 * - `date:YYYY-MM-DD` / `time:HH:MM`: picks that date (or time) in the date (time) picker dialog showing, and
 *   presses its OK button (the date must lie within the picker's range: from today on);
 * - `pair:code` / `pair:wrong` (or `pair:code=LABEL`): types the code the paired taxi's display shows now (the
 *   backend stand-in's PairingRoutes), or a wrong one, into the field labelled LABEL, else the first text field
 *   of the topmost screen; prints the code. `pair:taxi` (or `pair:taxi=LABEL`) types the taxi number of the first
 *   taxi on the road (the taxi search), printing them all.
 * - `feature:pairing` / `feature:delivery` / `feature:googlepay` (first, before `signin`: the app reads the settings
 *   once, at its start): the backend's booking UI settings turn pair-and-pay (its "Pair and pay" chip), delivery
 *   orders (the delivery chip) or Google Pay (in the offer's payment list) on.
 * - `favourite:NAME=ADDRESS` (any time before the favourites list opens): the backend stand-in holds a custom
 *   favourite NAME at the house ADDRESS (e.g. `favourite:Gym=Hämeenkatu 12`); `favourite:list` prints the
 *   passenger's favourites as the stand-in holds them.
 *   The `feature:` and `favourite:` steps given first play in the stand-ins before the app is launched.
 * - `push:TEXT`: a push message, a ride update with TEXT, reaches the app's messaging service as Firebase delivers
 *   it; prints the notification it shows (text and channel).
 * After each step it prints the screen (activity and top fragment) and its texts, and writes
 * target/screen-N.png. The device is at -Dpassenger.location (default: the device-location stand-in's
 * point in Tampere), with location allowed; permission dialogs are answered "allow". Its browser and its phone app
 * print the pages and the numbers the app hands them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** An activity of the app on the stack, with whom it owes a result. */
    private class Screen(
        val controller: ActivityController<out Activity>,
        val startedBy: Activity?,
        val startIntent: Intent,
        val forResult: Boolean,
    ) {
        val activity: Activity get() = controller.get()
    }

    private val stack = mutableListOf<Screen>()

    /** Pages the app opened in the device's browser, newest last. */
    private val browserPages = mutableListOf<Uri>()

    /** The screen that opened each browser page for a result, with the intent it asked with. */
    private val browserRequests = mutableMapOf<Uri, Pair<Activity, Intent>>()

    private lateinit var signIn: SignInStandIn
    private lateinit var stripe: StripeStandIn
    private lateinit var backend: PassengerBackendStandIn

    @Test
    fun start() {
        stripe = StripeStandIn().start()
        backend = PassengerBackendStandIn(stripe = stripe).start()
        signIn = SignInStandIn().start()
        System.setProperty("passenger.api.baseUrl", backend.baseUrl)
        System.setProperty("passenger.auth.issuer", signIn.issuer)
        if (System.getProperty(DeviceLocation.SETTING) == null) {
            System.setProperty(DeviceLocation.SETTING, "${DeviceLocation.DEFAULT_LATITUDE},${DeviceLocation.DEFAULT_LONGITUDE}")
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        installBrowser(app)
        installDialer(app)
        // Frames come as the clock moves on (one a frame interval), so that a running animation can't
        // hold the looper at one instant.
        ShadowChoreographer.setPaused(true)
        val steps = System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        // What the app reads at its start (the booking UI settings, the passenger's favourites): the steps that set it
        // in the stand-ins, given first, play before the launch.
        val before = steps.takeWhile { it.substringBefore(':').trim() in listOf("feature", "favourite") }
        try {
            before.forEachIndexed { index, step ->
                println("step ${index + 1}: $step (before the app starts)")
                perform(step)
            }
            // Not made visible: the launcher shows only the splash screen, which holds drawing until
            // the next screen covers it.
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java).create().start().resume()
            stack += Screen(launcher, null, launcher.intent, false)
            println("started ${launcher.get().javaClass.name} (backend stand-in at ${backend.baseUrl}, sign-in at ${signIn.issuer})")
            println("device location: ${System.getProperty(DeviceLocation.SETTING)}")
            runUntil(Duration.ofSeconds(10)) { shown.activity !is LauncherActivity }
            // A bounded run of the screen's first two seconds: animations would keep idle() busy forever.
            runFor(Duration.ofSeconds(2))
            printScreen("target/screen.png")
            steps.forEachIndexed { index, step ->
                if (index < before.size) return@forEachIndexed
                println()
                println("step ${index + 1}: $step")
                val logged = ShadowLog.getLogs().size
                perform(step)
                // What the app logged as a warning or an error meanwhile (a route whose screen isn't built, ...).
                ShadowLog.getLogs().drop(logged).filter { it.type >= Log.WARN }
                    .forEach { println("app log: ${it.tag}: ${it.msg}") }
                printScreen("target/screen-${index + 1}.png")
            }
        } finally {
            backend.stop()
            signIn.stop()
            stripe.stop()
        }
    }

    // --- steps ---

    private fun perform(step: String) {
        val name = step.substringBefore(':').trim()
        val argument = step.substringAfter(':', "").trim()
        when (name) {
            "signin" -> {
                // A new passenger: the account the sign-in made has no name or e-mail yet.
                if (argument == "new") backend.routes.filterIsInstance<UserRoutes>().single()
                    .putUser(UserRoutes.UserRecord(id = "passenger-1"))
                signIn()
            }
            "3ds" -> authenticate(argument != "fail")
            "tap" -> { tap(argument); settle() }
            "type" -> {
                require('=' in argument) { "type takes LABEL=VALUE, not '$argument'" }
                type(argument.substringBefore('=').trim(), argument.substringAfter('='))
                settle()
            }
            "back" -> { back(); settle() }
            "wait" -> runFor(Duration.ofMillis(((argument.toDoubleOrNull() ?: error("wait takes SECONDS, not '$argument'")) * 1000).toLong()))
            "ride" -> { println(backend.bookings.advanceRide(argument)); settle() }
            "date" -> { pickDate(LocalDate.parse(argument)); settle() }
            "time" -> { pickTime(LocalTime.parse(argument)); settle() }
            "feature" -> println(enableFeature(argument))
            "favourite" -> println(saveFavourite(argument))
            "push" -> { println(push(argument)); settle() }
            "pair" -> { typeCode(argument.substringBefore('=').trim(), argument.substringAfter('=', "").trim()); settle() }
            "map" -> {
                val parts = argument.split(',').map { it.trim().toDouble() }
                require(parts.size == 2) { "map takes LAT,LNG, not '$argument'" }
                dragMap(LatLng(parts[0], parts[1]))
                // The pickup is looked up again a second after the camera stops, then fetched.
                runFor(Duration.ofSeconds(3))
            }
            else -> error("unknown step '$step' (signin[:new], 3ds[:fail], tap:TEXT, type:LABEL=VALUE, back, wait:SECONDS, map:LAT,LNG, ride:STEP, date:YYYY-MM-DD, time:HH:MM, pair:taxi|code|wrong, feature:pairing|delivery|googlepay, favourite:NAME=ADDRESS|list, push:TEXT)")
        }
    }

    /**
     * `favourite:NAME=ADDRESS` saves a custom favourite place named NAME at the stand-in's house ADDRESS (as a
     * passenger who saved it earlier); `favourite:list` prints the passenger's favourites as the stand-in holds them.
     */
    private fun saveFavourite(argument: String): String {
        val places = backend.addressSearch
        if (argument == "list") return "favourite:list: ${places.favourites().joinToString { "${it.type} '${it.name}' ${it.address} (${it.id})" }}"
        require('=' in argument) { "favourite takes NAME=ADDRESS or list, not '$argument'" }
        val text = argument.substringAfter('=').trim()
        val house = places.search(text, StreetGrid.CENTER_LATITUDE, StreetGrid.CENTER_LONGITUDE).firstOrNull()
            ?: error("favourite: no house matches '$text'")
        val saved = places.saveFavourite(argument.substringBefore('=').trim(), AddressSearchRoutes.CUSTOM, house)
        return "favourite: saved ${saved.type} '${saved.name}' at ${saved.address} (${saved.id})"
    }

    /**
     * Hands the app's messaging service a ride update with [text], as Firebase delivers a push message on a device
     * (the active ride's id as its collapse key), and tells the notification it shows.
     */
    private fun push(text: String): String {
        val service = Robolectric.buildService(PassengerAppMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("passenger").setCollapseKey(backend.bookings.activeBookings().firstOrNull()?.id ?: "ride-update")
                .addData("message", text).addData("bookingChannelId", PassengerBackendStandIn.BOOKING_CHANNEL_ID).build(),
        )
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull()
            ?: return "push: no notification shows"
        return "push: notification \"${shown.extras.getCharSequence(Notification.EXTRA_TEXT)}\" on the channel ${shown.channelId}"
    }

    /** Turns the booking UI setting [feature] (pairing, delivery, googlepay) on at the backend stand-in. */
    private fun enableFeature(feature: String): String {
        when (feature) {
            "pairing" -> backend.configuration.update { it.copy(isPairAndPayFeatureEnabled = true) }
            "delivery" -> backend.configuration.update { it.copy(deliverySettings = it.deliverySettings.copy(isEnabled = true)) }
            "googlepay" -> backend.configuration.update {
                it.copy(paymentMethodSettings = it.paymentMethodSettings.copy(isGooglePayEnabled = true))
            }
            else -> error("feature takes pairing, delivery or googlepay, not '$feature'")
        }
        return "feature:$feature: on (settings read ${backend.configuration.requests} times so far)"
    }

    /** Picks [date] in the date picker dialog showing and presses OK. */
    private fun pickDate(date: LocalDate) {
        val dialog = ShadowDialog.getLatestDialog() as? DatePickerDialog
        check(dialog != null && dialog.isShowing) { "no date picker shows" }
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        println("picking the date $date")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Picks [time] in the time picker dialog showing and presses OK. */
    private fun pickTime(time: LocalTime) {
        val dialog = ShadowDialog.getLatestDialog() as? TimePickerDialog
        check(dialog != null && dialog.isShowing) { "no time picker shows" }
        dialog.updateTime(time.hour, time.minute)
        println("picking the time $time")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Types the paired taxi's current code ([which] `code`) or a wrong one (`wrong`) into [label]'s field (none: the first field). */
    private fun typeCode(which: String, label: String) {
        if (which == "taxi") {
            val taxis = backend.pairing.taxiNumbers()
            println("pair:taxi: taxis on the road: ${taxis.joinToString()}")
            val taxi = taxis.firstOrNull() ?: error("pair:taxi: no taxi is on the road")
            if (label.isNotEmpty()) type(label, taxi) else println(typeIntoFirstField(taxi))
            return
        }
        val code = backend.pairing.currentCode() ?: error("pair:$which: no pairing intent was made")
        val value = when (which) {
            "code" -> code
            "wrong" -> "%0${code.length}d".format((code.toInt() + 1) % Math.pow(10.0, code.length.toDouble()).toInt())
            else -> error("pair takes taxi, code or wrong, not '$which'")
        }
        println("pair:$which: the taxi's display shows $code")
        if (label.isNotEmpty()) type(label, value) else println(typeIntoFirstField(value))
    }

    /** Types [value] into the first text field (a view or Compose field) of the topmost screen that has one. */
    private fun typeIntoFirstField(value: String): String {
        for (root in roots().asReversed()) {
            (find(root) { it is EditText && it.isShown } as? EditText)?.let { field ->
                field.requestFocus()
                field.setText(value)
                return "typing \"$value\" into the first field"
            }
            composeRoots(root).forEach { compose ->
                firstTextField(compose.semanticsOwner.rootSemanticsNode)?.let { node ->
                    node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
                    node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
                    return "typing \"$value\" into the first field"
                }
            }
        }
        error("no text field shows")
    }

    private fun firstTextField(node: SemanticsNode): SemanticsNode? =
        if (node.config.contains(SemanticsActions.SetText)) node else node.children.firstNotNullOfOrNull(::firstTextField)

    /** Lets a step's effects play out: a second of the app's time. */
    private fun settle() = runFor(Duration.ofSeconds(1))

    /** Approves the sign-in page the app opened in the browser (waiting for the app to open it). */
    private fun signIn() {
        runUntil(Duration.ofSeconds(15)) { browserPages.any { it.isSignInPage() } }
        val page = browserPages.lastOrNull { it.isSignInPage() } ?: error("the app opened no sign-in page")
        browserPages.remove(page)
        println("browser: approving the sign-in at ${page.buildUpon().clearQuery().build()}")
        val redirect = signIn.approve(URI(page.toString()))
        // The browser hands the redirect back to AppAuth's activity, which answers the screen that asked.
        val management = stack.lastOrNull { it.activity is AuthorizationManagementActivity }
            ?: error("no AppAuth activity is waiting for the redirect")
        management.controller.pause()
            .newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(app, Uri.parse(redirect.toString())))
            .resume()
        val before = shown.activity
        runUntil(Duration.ofSeconds(15)) { shown.activity !== before }
        // Long enough for the next screen's first loads (the booking screen: map, location, pickup address, drivers).
        runFor(Duration.ofSeconds(4))
    }

    private fun Uri.isSignInPage() = toString().startsWith(signIn.issuer)

    /** Approves (or fails) the 3-D Secure page the app opened in the browser; the browser then goes back to the app. */
    private fun authenticate(approve: Boolean) {
        runUntil(Duration.ofSeconds(15)) { browserPages.any { stripe.isAuthenticationPage(URI(it.toString())) } }
        val page = browserPages.lastOrNull { stripe.isAuthenticationPage(URI(it.toString())) } ?: error("the app opened no 3-D Secure page")
        browserPages.remove(page)
        println("browser: ${if (approve) "approving" else "failing"} the 3-D Secure page at $page")
        val redirect = if (approve) stripe.approve(URI(page.toString())) else stripe.fail(URI(page.toString()))
        println("browser: sent back to ${Uri.parse(redirect.toString()).buildUpon().clearQuery().build()}")
        // The return URL brings back the screen that opened the browser, which closes with no result of its own.
        val (opener, request) = browserRequests.remove(page) ?: error("no screen is waiting for the browser")
        if (!opener.isFinishing) shadowOf(opener).receiveResult(request, Activity.RESULT_CANCELED, null)
        runFor(Duration.ofSeconds(4))
    }

    private fun tap(text: String) = println("tapping ${tapText(roots(), text)}")

    private fun type(label: String, value: String) = println(typeText(roots(), label, value))

    private fun back() {
        if (top.activity is AuthorizationManagementActivity && browserPages.isNotEmpty()) {
            // Back in the browser closes it: AppAuth's activity comes back without an answer.
            println("pressing back in the browser")
            browserPages.clear()
            top.controller.pause().resume()
            return
        }
        val activity = shown.activity
        // As on a device, back goes to the window on top: a dialog or sheet over the screen gets it (it closes
        // itself), not the screen under it.
        val window = roots().last()
        if (window !== activity.window.decorView) {
            val dialog = (activity as? FragmentActivity)?.let { dialogFragments(it.supportFragmentManager.fragments) }
                ?.lastOrNull { it.dialog?.window?.decorView === window }
            println("pressing back on ${dialog?.javaClass?.simpleName ?: "the window"} over ${activity.javaClass.simpleName}")
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            return
        }
        println("pressing back on ${activity.javaClass.simpleName}")
        // A device's back key reaches the activity's onBackPressed (MenuBaseActivity's closes an open side menu first).
        @Suppress("DEPRECATION") activity.onBackPressed()
    }

    /** The dialog fragments among [fragments] and their children, in the order they were added. */
    private fun dialogFragments(fragments: List<Fragment>): List<DialogFragment> =
        fragments.flatMap { listOfNotNull(it as? DialogFragment) + dialogFragments(it.childFragmentManager.fragments) }

    private fun dragMap(target: LatLng) {
        val mapView = find(shown.activity.window.decorView) { it is ConsumerMapView } as ConsumerMapView?
            ?: error("the screen shows no map")
        val map = mapView.standInMap()
        if (map.standInDragTo(target)) {
            println("dragging the map to ${target.latitude},${target.longitude}")
        } else {
            println("the map can't be dragged now (its gestures are off)")
        }
    }

    // --- running the app ---

    private val top: Screen get() = stack.last()

    /** The screen the user sees: AppAuth's own activity shows nothing (the browser is over it). */
    private val shown: Screen get() = stack.last { it.activity !is AuthorizationManagementActivity }

    /** Runs the app for [duration]: the looper idled slice by slice, with as much real time for the stand-ins. */
    private fun runFor(duration: Duration) {
        val deadline = System.currentTimeMillis() + duration.toMillis()
        while (System.currentTimeMillis() < deadline) {
            slice()
        }
    }

    private fun runUntil(limit: Duration, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + limit.toMillis()
        while (!done()) {
            if (System.currentTimeMillis() > deadline) {
                println("(still waiting after ${limit.seconds} s; going on)")
                return
            }
            slice()
        }
    }

    private fun slice() {
        looper.idleFor(Duration.ofMillis(SLICE_MS))
        followActivities()
        Thread.sleep(SLICE_MS)
    }

    /** Starts the activities the app started, ends the ones it finished, and hands results back. */
    private fun followActivities() {
        // Whatever the app started since the last look, the screen then on top started it. Both lists are read
        // before anything starts: what a screen started here starts at once is taken on the next look.
        val startedBy = top.activity
        val forResult = generateSequence { shadowOf(startedBy).nextStartedActivityForResult?.intent }.toMutableList()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        for (intent in started) {
            val requested = forResult.firstOrNull { it === intent || it.filterEquals(intent) }
            forResult.remove(requested)
            start(intent, startedBy, requested != null)
        }
        forResult.forEach { start(it, startedBy, true) }
        answerPermissionRequests()
        for (screen in stack.toList().asReversed()) {
            if (!screen.activity.isFinishing) continue
            val wasTop = screen === top
            stack.remove(screen)
            screen.controller.pause().stop().destroy()
            println("${screen.activity.javaClass.simpleName} finished")
            // As on a device, the screen under the one that closed comes back to the front, after its result.
            val below = stack.lastOrNull()?.takeIf { wasTop && !it.activity.isFinishing }
            below?.controller?.pause()
            val requester = screen.startedBy
            if (screen.forResult && requester != null && !requester.isFinishing) {
                val shadow = shadowOf(screen.activity)
                shadowOf(requester).receiveResult(screen.startIntent, shadow.resultCode, shadow.resultIntent)
            }
            below?.controller?.resume()
        }
        check(stack.isNotEmpty()) { "the app closed its last screen" }
    }

    private val answeredPermissionRequests = mutableSetOf<Any>()

    /** Answers the app's permission dialogs as a user allowing them. */
    private fun answerPermissionRequests() {
        for (screen in stack) {
            val request = shadowOf(screen.activity).lastRequestedPermission ?: continue
            if (!answeredPermissionRequests.add(request)) continue
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            println("permission dialog: allowed ${request.requestedPermissions.joinToString()}")
            screen.activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED },
            )
        }
    }

    private fun start(intent: Intent, startedBy: Activity, forResult: Boolean) {
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        when {
            component != null && component.packageName == app.packageName -> {
                val existing = stack.lastOrNull { it.activity.javaClass.name == component.className }
                if (existing != null && intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    // Brought back to the front: the screens above it close, it gets the new intent.
                    stack.subList(stack.indexOf(existing) + 1, stack.size).forEach { it.activity.finish() }
                    existing.controller.pause().newIntent(intent).resume()
                    println("back to ${component.shortClassName}")
                    return
                }
                if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.activity.finish() }
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(component.className) as Class<out Activity>
                val controller = Robolectric.buildActivity(type, intent).setup()
                stack += Screen(controller, startedBy, intent, forResult)
                println("handed on to ${component.className}")
            }
            intent.action == Intent.ACTION_CHOOSER && intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) != null -> {
                // The user picks the one app offered (the browser).
                val chosen = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                start(chosen, startedBy, forResult = false)
                // The result goes back as the answer to the chooser the screen asked with.
                if (forResult) chosen.data?.takeIf { it in browserPages }?.let { browserRequests[it] = startedBy to intent }
            }
            intent.action == Intent.ACTION_DIAL -> println("phone app: dialling ${intent.data?.schemeSpecificPart}")
            intent.action == Intent.ACTION_VIEW && intent.data?.scheme in listOf("http", "https") -> {
                browserPages += intent.data!!
                if (forResult) browserRequests[intent.data!!] = startedBy to intent
                println("browser opened ${intent.data!!.buildUpon().clearQuery().build()}")
            }
            else -> println("opened outside the app: $intent")
        }
    }

    // --- the screen ---

    /** The windows of the top screen: its own and any dialogs over it, bottom first. */
    private fun roots(): List<View> =
        windowRoots(shown.activity.window.decorView, stack.filter { it !== shown }.map { it.activity.window.decorView }.toSet())

    private fun printScreen(screenshot: String) {
        val activity = shown.activity
        val fragment = (activity as? FragmentActivity)?.let { topFragments(it.supportFragmentManager.fragments) }
        println("screen ${activity.javaClass.simpleName}${fragment?.let { " / $it" } ?: ""} shows:")
        if (top.activity is AuthorizationManagementActivity && browserPages.isNotEmpty()) {
            println("  (the browser is open over it at ${browserPages.last().buildUpon().clearQuery().build()})")
        }
        roots().flatMap { texts(it) }.forEach { println("  $it") }
        // Icon-only controls (the delivery and pair-and-pay chips) show no text: their descriptions, which tap: takes.
        roots().flatMap(::composeRoots).flatMap { iconButtons(it.semanticsOwner.rootSemanticsNode) }
            .takeIf { it.isNotEmpty() }?.let { println("  [icon buttons: ${it.joinToString()}]") }
        (find(activity.window.decorView) { it is ConsumerMapView } as ConsumerMapView?)?.let { view ->
            val map = view.standInMap()
            val camera = map.cameraPosition
            println("  [map at %.5f,%.5f zoom %.1f: %d markers, %d polylines, %d polygons]".format(
                camera.target.latitude, camera.target.longitude, camera.zoom,
                map.standInMarkers().size, map.standInPolylines().size, map.standInPolygons().size))
        }
        // Robolectric's web view draws nothing: the address it loaded, as the browser's pages are printed.
        (find(activity.window.decorView) { it is WebView } as WebView?)?.let { println("  [web page: ${shadowOf(it).lastLoadedUrl}]") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in roots()) {
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        File(screenshot).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $screenshot (${bitmap.width}x${bitmap.height})")
    }

    /** The content descriptions of the tappable Compose nodes under [node] that show no text. */
    private fun iconButtons(node: SemanticsNode): List<String> {
        val description = node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        val own = if (node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()) description.filter { it.isNotBlank() } else emptyList()
        return own + node.children.flatMap(::iconButtons)
    }

    /** The shown fragment and, within it, its own shown fragment, and so on ("Host > Child"). */
    private fun topFragments(fragments: List<Fragment>): String? {
        val shown = fragments.lastOrNull { it.isVisible } ?: return null
        val inner = topFragments(shown.childFragmentManager.fragments)
        return shown.javaClass.simpleName + (inner?.let { " > $it" } ?: "")
    }

    private companion object {
        const val SLICE_MS = 100L
    }
}
