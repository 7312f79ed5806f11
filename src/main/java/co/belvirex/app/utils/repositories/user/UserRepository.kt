package co.belvirex.app.utils.repositories.user

import co.belvirex.stubs.ShopServer

object UserRepository : UserRepositoryInterface {

    /**
     * The signed-in customer's id, or null for a guest.
     */
    override suspend fun getUserId(): String? = ShopServer.customerId
}
