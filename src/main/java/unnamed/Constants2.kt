/*
 * Holds one string, decoded by StringCipher when the object initialises.
 */
package unnamed

import com.obraren.step_obraren.StringCipher

object Constants2 {
    val VALUE = StringCipher.decode("Aw==")
}
