/*
 * Computes keyed SHA-256 digests of text, creating a new Mac on each call.
 */
package co.belvirex.app.utils.helpers

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacSHA256Helper {

    private const val ALGORITHM = "HmacSHA256"

    /**
     * The HMAC-SHA256 of message under key, as lowercase hex.
     */
    fun encode(key: String, message: String): String {
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(key.toByteArray(), ALGORITHM))
        // Key and message are UTF-8 bytes. Each digest byte becomes two hex digits, so 32 bytes
        // give 64 characters.
        return mac.doFinal(message.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
