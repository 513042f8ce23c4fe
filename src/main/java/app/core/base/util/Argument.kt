package app.core.base.util

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** A fragment property read from its arguments under the key; reading it without one throws. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.argument(key: String): ReadOnlyProperty<Fragment, T> = ReadOnlyProperty { fragment, _ ->
    (fragment.arguments?.get(key) ?: throw IllegalStateException("no argument $key")) as T
}
