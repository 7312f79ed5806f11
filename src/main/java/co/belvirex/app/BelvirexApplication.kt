/*
 * Gives ResourceRepository the application at process start, before any activity, service or
 * receiver is created.
 */
package co.belvirex.app

import android.app.Application
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository

class BelvirexApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ResourceRepository.init(this)
    }
}
