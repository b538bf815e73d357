/*
 * Exposes one string, decoded once by StringCipher, as ConfigKeys3.VALUE.
 */
package unnamed

import com.obraren.step_obraren.StringCipher

interface ConfigKeys3 {
    companion object Holder {
        val VALUE = StringCipher.decode("UUVCRldZUkgaQFdCRl1RUhxQR1odUUBdHVReXFpcXB9UUUReUlR6UlxRV1FA")
    }
}
