/*
 * Turns dp into pixels by multiplying by the density; for example, 16 dp at density 2.0 gives 32.
 */
package co.belvirex.app.utils.helpers

import android.content.Context

object DimensionHelper {

    fun convertDpToPixel(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
}
