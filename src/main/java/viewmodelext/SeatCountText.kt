package viewmodelext

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import fi.taksitampere.mobile.R

/** "4 passengers": the seat count [count] in the plural form, with [countText] as the number shown. */
fun AndroidViewModel.seatCountText(count: Int, countText: String): String =
    getApplication<Application>().resources.getQuantityString(R.plurals.offers_screen_label_passengers, count, countText)
