/*
 * Binds a NamesHost as a no-argument reference to NamesNavigator.dismissProfile.
 */
package app.bindings

import kotlin.jvm.internal.FunctionReferenceImpl
import profile.NamesNavigator
import profile.NamesHost

// Provides a callable reference to a method.
class DismissProfileRef(receiver: NamesHost) : FunctionReferenceImpl(0,receiver,NamesNavigator::class.java,"dismissProfile","dismissProfile()V",0), Function0<Any?> {
  /**
   * Throws ClassCastException if the host is not also a NamesNavigator.
   */
  override fun invoke() {
    (receiver as NamesNavigator).dismissProfile()
  }
}
