package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import fi.taksitampere.mobile.R

/**
 * The binding of activity_onboarding: a frame holding the onboarding flow's nav host
 * (R.id.activity_onboarding_nav_host), whose graph the onboarding coordinator sets when the flow
 * starts. The layout binds no variables, so [bindViews] has nothing to bind.
 */
class ActivityOnboardingBinding private constructor(val root: View) {

    /** Kept for the layout's live data; it binds none. */
    var lifecycleOwner: LifecycleOwner? = null

    fun bindViews() = Unit

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityOnboardingBinding =
            ActivityOnboardingBinding(inflater.inflate(R.layout.activity_onboarding, null, false))
    }
}
