/*
 * Runs one of many small, unrelated tasks on whatever thread executes it, with `kind` choosing the
 * branch and `target` and `argument` cast to the types that branch expects. The caller must pair
 * each kind with matching objects, because a mismatch only shows up as a ClassCastException inside
 * `run`. Branches cover view tagging, operation cleanup, strict-mode penalties, future
 * cancellation, telemetry reporting, NTP clock setup, provider publication, event delivery, thread
 * setup, screen navigation, and Sentry envelope and cache work. Every kind not matched, such as 3
 * or a negative value, falls to the final cache branch.
 */
package app.dispatch2

import analytics.AnalyticsClientRegistry
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.e0_2
import androidx.fragment.app.y0_2
import app.navigation2.PlaceBookingCoordinatorImpl
import app.navigation2.ElnoViaCoordinatorImpl
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import concurrent.ListenableFuture
import config.Configuration
import core.ViewModelHolder
import coroutines.CoroutineLauncher
import db.Provider
import app.di4.BookingFavouriteActionsDirections
import app.di4.CreditCardActionsAction
import events.Event
import events.EventHandler
import executors.DelegatingFuture
import executors.PriorityThreadFactory
import fi.taksitampere.mobile.R
import futures.BaseFuture
import app.history.HistoryCoordinatorImpl
import io.sentry.SentryEnvelope
import io.sentry.SentryLevel
import io.sentry.SpotlightIntegration
import io.sentry.n0_2
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import kronos.KronosClock
import kronos.SntpDefaults
import kronosclock.KronosClockImpl
import kronosclock.SharedPreferencesSyncCache
import logging.InternalLogger
import monitoring.CoreFeature
import monitoring.TimeSyncErrorMessage
import payment.AddCardRouter
import app.di.KotlinBaseSingleton
import providers.OptionalProvider
import app.favourites.navigation.SettingsNavigator
import sntp.SntpClient
import sntp.SntpResponseCache
import sntp.SntpService
import strictmode.StrictModeViolation
import telemetry.TelemetryConversions
import time.KronosTimeProvider
import time.LoggingSyncListener
import time.NtpServer
import util.ColorUtils
import v4.NavDirections
import work.WorkRunner

/**
 * `target` and `argument` are untyped, so a wrong pairing is accepted at construction and fails
 * only when `run` is called.
 */
public final class DispatchRunnable(public val kind: Int, public val target: Any?, public val argument: Any?) : Runnable {
	public override fun run() {
		@Suppress("UNCHECKED_CAST")
		when (this.kind) {
			// Stamps every view with the current nanoTime under tag key `p`, then clears tag key
			// `q`; a key of -1 skips its pass, so with p = -1 and q = 5 the views are only
			// cleared.
			0 -> {
				val tagConfig = this.target as androidx.constraintlayout.motion.widget.c_2
				val views = this.argument as Array<View>

				if (tagConfig.p != -1) {
					for (view in views) {
						view.setTag(tagConfig.p, System.nanoTime())
					}
				}

				if (tagConfig.q != -1) {
					for (view in views) {
						view.setTag(tagConfig.q, null)
					}
				}
			}
			1 -> {
				val controller = this.target as y0_2
				val operation = this.argument as y0_2.a_2

				controller.b.remove(operation)
				controller.c.remove(operation)
			}
			2 -> {
				val location = this.target as String?
				val violation = this.argument as StrictModeViolation

				// Logs before throwing so the location and violation are recorded even though the
				// throw leaves `run` and reaches whatever thread executes this runnable.
				Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $location", violation)

				throw violation
			}
			4 -> {
				val workRunner = this.target as WorkRunner
				val future = this.argument as ListenableFuture<*>

				// Passes cancellation on only when the runner's result already holds a
				// Cancellation value, cancelling the dependent future with interruption allowed;
				// any other result leaves it alone.
				if (workRunner.resultFuture.value is BaseFuture.Cancellation) future.cancel(true)
			}
			5 -> {
				val core = this.target as ViewModelHolder
				val configuration = this.argument as Configuration

				// When no "rum" feature is registered, the configuration telemetry is skipped
				// without error.
				val rumFeature = core.getFeature("rum")

				if (rumFeature != null) {
					val coreConfig = configuration.coreConfig
					// The two encryption and persistence-factory flags are sent as constant false
					// whatever the configuration holds.
					rumFeature.sendEvent(mapOf(
						"type" to "telemetry_configuration",
						"track_errors" to configuration.trackErrors,
						"batch_size" to e0_2.c(coreConfig.batchSize),
						"batch_upload_frequency" to TelemetryConversions.uploadFrequencyValue(coreConfig.uploadFrequency),
						"use_proxy" to (coreConfig.proxy != null),
						"use_local_encryption" to false,
						"batch_processing_level" to androidx.fragment.app.a_2.d(coreConfig.batchProcessingLevel),
						"use_persistence_strategy_factory" to false
					))
				}
			}
			6 -> {
				val feature = this.target as CoreFeature
				var context = this.argument as Context

				// On API 24 and above the device-protected context is preferred, so the shared
				// preferences can be read before the user unlocks the device; a null result keeps
				// the ordinary context.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					val protectedContext = context.createDeviceProtectedStorageContext()
					if (protectedContext != null) {
						context = protectedContext
					}
				}

				val hosts = listOf(NtpServer.NTP_0, NtpServer.NTP_1, NtpServer.NTP_2, NtpServer.NTP_3).map { it.host }

				// 30 minutes is 1,800,000 ms and 5 minutes is 300,000 ms; both are passed to
				// SntpService as the cache expiry and the minimum wait between syncs.
				val cacheExpirationMs = TimeUnit.MINUTES.toMillis(30L)
				val minWaitTimeMs = TimeUnit.MINUTES.toMillis(5L)

				val internalLogger = feature.internalLogger

				val syncListener = LoggingSyncListener(internalLogger)

				val requestTimeoutMs = SntpDefaults.DEFAULT_TIMEOUT_MS
				val maxResponseTimeMs = SntpDefaults.DEFAULT_MAX_RESPONSE_TIME_MS
				val localClock = KotlinBaseSingleton()

				val syncCache = SharedPreferencesSyncCache(
					context.getSharedPreferences("com.lyft.kronos.shared_preferences", 0)
				)

				// Rejects a local clock that is itself a KronosClock, so the service's base clock
				// is never another NTP-backed clock.
				if ((localClock as Any) is KronosClock) {
					throw IllegalArgumentException("Local clock should implement Clock instead of KronosClock")
				}

				// Builds the NTP-backed clock and starts its first synchronisation
				val sntpClient = SntpClient(localClock, AnalyticsClientRegistry(), CoroutineLauncher())
				val responseCache = SntpResponseCache(syncCache, localClock)
				val sntpService = SntpService(sntpClient, localClock, responseCache, syncListener, hosts,
					requestTimeoutMs, minWaitTimeMs, cacheExpirationMs, maxResponseTimeMs)
				val kronosClock = KronosClockImpl(sntpService, localClock)

				// Only an IllegalStateException from the first sync is caught and logged for
				// maintainers, so the clock is installed even when that sync fails; any other
				// exception leaves before the fields below are set.
				try {
					sntpService.sync()
				} catch (e: IllegalStateException) {
					feature.internalLogger.log(InternalLogger.Level.ERROR, InternalLogger.Target.MAINTAINER,
						TimeSyncErrorMessage.INSTANCE, e)
				}

				feature.timeProvider = KronosTimeProvider(kronosClock)
				feature.kronosClock = kronosClock
			}
			7 -> {
				val optionalProvider = this.target as OptionalProvider
				val provider = this.argument as Provider

				// A provider can be published once; after the first call the delegate is no longer
				// EMPTY_PROVIDER and a second call throws.
				if (optionalProvider.delegate !== OptionalProvider.EMPTY_PROVIDER) throw IllegalStateException("provide() can be called only once.")

				// The handlers registered by whenAvailable get the provider once it is set.
				val handler = synchronized(optionalProvider) {
					// Taking and clearing the pending handler and setting the delegate share one
					// lock on `optionalProvider`, so nothing can observe the handler cleared while
					// the delegate is still empty.
					optionalProvider.handler.also {
						optionalProvider.handler = null
						optionalProvider.delegate = provider
					}
				}
				// The handler runs after the lock is released and is null when nobody has
				// registered.
				handler?.handle(provider)
			}
			8 -> {
				val entry = this.target as Map.Entry<*, *>
				val event = this.argument as Event

				(entry.key as EventHandler).handle(event)
			}
			9 -> {
				val threadFactory = this.target as PriorityThreadFactory
				val command = this.argument as Runnable

				// Priority and thread policy are set on the current thread before `command` runs
				// and are not restored afterwards.
				Process.setThreadPriority(threadFactory.priority)

				val threadPolicy = threadFactory.threadPolicy
				if (threadPolicy != null) {
					StrictMode.setThreadPolicy(threadPolicy)
				}

				command.run()
			}
			10 -> {
				val command = this.target as Runnable
				val completer = this.argument as DelegatingFuture.Completer

				// A failure is recorded on the completer and then rethrown, so both the future and
				// the executing thread see it; a normal return leaves the completer untouched
				// here.
				try {
					command.run()
				} catch (exception: Exception) {
					(completer as DelegatingFuture.FutureCompleter).setException(exception)
					throw exception
				}
			}
			11 -> {
				val favourite = this.target as DomainFavourite
				val coordinator = this.argument as PlaceBookingCoordinatorImpl

				val directions = BookingFavouriteActionsDirections(favourite)

				// A null nav controller skips the navigation silently, as in the two branches
				// below.
				coordinator.getNavController()?.navigate(directions)
			}
			12 -> {
				val coordinator = this.target as ElnoViaCoordinatorImpl
				val bookingId = this.argument as String?

				coordinator.getNavController()?.navigateToAction(R.id.nav_graph_driver_details_action_custom_cancellation_reason,
					bundleOf("bookingId" to bookingId))
			}
			13 -> {
				val coordinator = this.target as HistoryCoordinatorImpl
				val bookingId = this.argument as String?

				coordinator.getNavController()?.navigateToAction(R.id.nav_graph_history_action_history_confirmation_custom_cancellation_reason,
					bundleOf("bookingId" to bookingId))
			}
			14 -> {
				val navigator = this.target as SettingsNavigator
				val directions = this.argument as NavDirections

				val activity = navigator.activityProvider.getActivity()

				// With no activity there is no controller, and the navigation is skipped.
				val navController = if (activity != null) {
					ColorUtils.findNavController(activity, R.id.activity_settings_nav_host)
				} else {
					null
				}

				navController?.navigateWithOptions(directions, null)
			}
			15 -> {
				val card = this.target as DomainCard
				val router = this.argument as AddCardRouter

				val action = CreditCardActionsAction(card)
				router.getNavController()?.navigate(action)
			}
			16 -> {
				(this.target as io.sentry.i_2).o(this.argument as n0_2)
			}
			17 -> {
				val integration = this.target as SpotlightIntegration
				val envelope = this.argument as SentryEnvelope

				try {
					// Missing options throw here, and the outer catch logs that as a connection
					// error.
					val options = integration.c ?: throw IllegalArgumentException("SentryOptions are required to send envelopes.")

					// When no Spotlight URL is configured, one of two fixed local stream endpoints
					// is used, chosen by `io.sentry.util.f_2.a`.
					val connection = SpotlightIntegration.h(options.getSpotlightConnectionUrl()
						?: if (io.sentry.util.f_2.a) "http://10.0.2.2:8969/stream" else "http://localhost:8969/stream")

					// Posts the gzipped envelope, then always reads the response and releases the connection
					try {
						connection.getOutputStream().use { outputStream ->
							GZIPOutputStream(outputStream).use { gzipStream ->
								options.getSerializer().serialize(envelope, gzipStream)
							}
						}
					} catch (throwable: Throwable) {
						// A serialization or write failure is only logged; the finally block still
						// reads the status and releases the connection.
						integration.d.log(SentryLevel.ERROR,
							"An exception occurred while submitting the envelope to the Sentry server.", throwable)
					} finally {
						// Reading the response code can itself throw an IOException, which the
						// outer catch logs.
						val responseCode = connection.getResponseCode()
						integration.d.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode)

						try {
							// An IOException while closing the response stream is dropped so that
							// `disconnect` still runs.
							connection.getInputStream().close()
						} catch (ignored: IOException) {
						} finally {
							connection.disconnect()
						}
					}
				} catch (exception: Exception) {
					integration.d.log(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", exception)
				}
			}
			18 -> {
				val monitor = this.target as io.sentry.android.core.a_2
				val dateProvider = this.argument as io.sentry.transport.e_2

				monitor.Z = dateProvider.q()
				monitor.C1.set(false)
			}
			else -> {
				// A null and a non-null transaction go to different helpers, both working on
				// "transaction.json" in the ".scope-cache" folder.
				val cacheWriter = this.target as io.sentry.cache.h_2
				val transaction = this.argument as String?

				if (transaction == null) {
					io.sentry.cache.c_2.a(cacheWriter.a, ".scope-cache", "transaction.json")
				} else {
					io.sentry.cache.c_2.d(cacheWriter.a, transaction, ".scope-cache", "transaction.json")
				}
			}
		}
	}
}
