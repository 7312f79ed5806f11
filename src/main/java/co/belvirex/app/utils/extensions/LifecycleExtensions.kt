/*
 * Lifecycle helpers: observing several LiveData at once, and getting a view model tied to its
 * owner.
 */
package co.belvirex.app.utils.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun <T> LifecycleOwner.setupObserver(vararg observers: Pair<LiveData<T>, (T) -> Unit>) {
    // Each LiveData is observed with this owner, so delivery follows its lifecycle and stops once
    // it is destroyed.
    observers.forEach { (liveData, observer) -> liveData.observe(this) { observer(it) } }
}

inline fun <reified VM : ViewModel> ViewModelStoreOwner.getViewModel(): VM =
    ViewModelProvider(this).get(VM::class.java)
