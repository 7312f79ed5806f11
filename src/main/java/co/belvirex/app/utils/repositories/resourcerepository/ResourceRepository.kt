package co.belvirex.app.utils.repositories.resourcerepository

import android.content.Context
import androidx.annotation.StringRes

/**
 * Gives code without a context the app's strings; the Application initialises it.
 */
object ResourceRepository : ResourceRepositoryInterface {

    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context
    }

    override fun getString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)
}
