/*
 * Observer of Unit values that ignores every change it receives.
 */
package app.core

import androidx.lifecycle.Observer

class ValueObserver : Observer<Unit> {
    override fun onChanged(value: Unit) = Unit
}
