/*
 * Bottom sheet behaviour whose touch handling can be switched off: while blocked is true, both
 * touch hooks return false without calling BottomSheetBehavior, so touches are neither intercepted
 * nor consumed; once false, both defer to the base class.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BlockableBottomSheetBehaviour<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    /**
     * Starts true, so touches are ignored until something clears it.
     */
    var blocked = true

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (blocked) {
            false
        } else {
            super.onInterceptTouchEvent(parent, child, event)
        }
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (blocked) {
            false
        } else {
            super.onTouchEvent(parent, child, event)
        }
    }
}
