/*
 * Wraps goToDeprecationNotice, which takes one String, of a bound LauncherFlowCoordinatorImpl as a
 * Function1, with StringListener recorded as owner.
 */
package app.booking.navigation

import app.navigation2.LauncherFlowCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import listener.StringListener

class StartFlowGoToDeprecationNoticeRef(coordinator: LauncherFlowCoordinatorImpl) :
    FunctionReferenceImpl(
        1, coordinator,
        StringListener::class.java, "goToDeprecationNotice",
        "goToDeprecationNotice(Ljava/lang/String;)V", 0
    ), Function1<Any?, Any?> {
    /**
     * p1 is cast to a non-null String, so null fails before the listener is called.
     */
    override fun invoke(p1: Any?): Any? = (receiver as StringListener).goToDeprecationNotice(p1 as String)
}
