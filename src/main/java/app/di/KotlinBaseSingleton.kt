package app.di

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/**
 * A dependency module of the providers, and the Compose helper the lists call on its name.
 */
class KotlinBaseSingleton {
    companion object {
        /** [modifier] padded clear of the navigation bar. */
        fun navigationPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    }
}
