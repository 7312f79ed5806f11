/*
 * Supplies the signed-in customer's id, or null for a guest.
 */
package co.belvirex.app.utils.repositories.user

interface UserRepositoryInterface {
    suspend fun getUserId(): String?
}
