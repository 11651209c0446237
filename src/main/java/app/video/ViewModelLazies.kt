@file:JvmName("ViewModelLazies")

package app.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/**
 * The four-argument FragmentViewModelLazyKt.createViewModelLazy the Java pages call (the library
 * keeps only the form with a creation-extras producer visible to Java): the extras are the
 * fragment's default ones, as that form used.
 */
fun <VM : ViewModel> createViewModelLazy(
    fragment: Fragment,
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> = fragment.createViewModelLazy(
    viewModelClass,
    storeProducer,
    { fragment.defaultViewModelCreationExtras },
    factoryProducer
)
