package addresssearch

import android.os.Bundle
import androidx.navigation.NavArgs

/** The via search's navigation argument: the id of the via stop it edits ("id"; null for a new one). */
data class SearchPrebookingViaArgs(val viaId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchPrebookingViaArgs {
            bundle.setClassLoader(SearchPrebookingViaArgs::class.java.classLoader)
            return SearchPrebookingViaArgs(if (bundle.containsKey("id")) bundle.getString("id") else null)
        }
    }
}
