/*
 * Top-level wrappers that pass their arguments to MathUtilsBase, alongside two empty functions and
 * the constants PI and E.
 */
package unnamed

fun absValueInt(value: Int): Int {
    return MathUtilsBase.absValueInt(value)
}

@SinceKotlin("1.2")
fun reservedFirst() {
}

@SinceKotlin("1.2")
fun reservedSecond() {
}

fun toIntValue(value: Long): Int {
    return MathUtilsBase.toIntValue(value)
}

@SinceKotlin("1.2")
fun roundDoubleToInt(value: Double): Int {
    return MathUtilsBase.roundDoubleToInt(value)
}

const val PI: Double = 3.141592653589793

const val E: Double = 2.718281828459045
