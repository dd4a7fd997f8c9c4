package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import kotlin.reflect.KClass

/**
 * A fragment's navigation arguments read on first use from the bundle [producer] gives (the args
 * class's static fromBundle): navigation's own lazy arguments under the name the screens use.
 */
@Suppress("FunctionName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <Args : NavArgs> LazyArguments(navArgsClass: KClass<Args>, producer: kotlin.jvm.functions.Function0<Bundle>): NavArgsLazy<Args> =
    NavArgsLazy(navArgsClass) { producer.invoke() }
