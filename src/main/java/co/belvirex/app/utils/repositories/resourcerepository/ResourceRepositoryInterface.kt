/*
 * Resolves a string resource id, filled with format arguments, into text.
 */
package co.belvirex.app.utils.repositories.resourcerepository

import androidx.annotation.StringRes

interface ResourceRepositoryInterface {
    fun getString(@StringRes id: Int, vararg args: Any): String
}
