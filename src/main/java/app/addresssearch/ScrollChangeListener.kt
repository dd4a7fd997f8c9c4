package app.addresssearch

import android.view.View
import app.core.hideKeyboard

internal class ScrollChangeListener : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Any scroll of the suggestion list hides the keyboard; a null view throws.
        v!!.hideKeyboard()
    }
}
