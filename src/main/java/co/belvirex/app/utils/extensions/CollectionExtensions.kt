/*
 * Inserts an item at index 0 and moves the existing ones back one place.
 */
package co.belvirex.app.utils.extensions

fun <T> MutableList<T>.addAsFirst(item: T) = add(0, item)
