/*
 * Handler for a job used in a select: invoke forwards the cause to oOO0OoO0, which runs
 * o00OoOo_3.oo0ooOOO(scope, block) only when scope.oOoo00Oo() returns true.
 */
package kotlinx.coroutines

import kotlinx.coroutines.selects.oo0o0O00

private class SelectAwaitOnCompletion<T, R>(
    job: oO0O00o,
    private val scope: oo0o0O00<R>,
    private val block: suspend (T) -> R
) : oO00oO0<oO0O00o>(job) {
    override fun invoke(cause: Throwable?) {
        oOO0OoO0(cause)
    }

    override fun oOO0OoO0(cause: Throwable?) {
        if (scope.oOoo00Oo()) {
            o00OoOo_3.oo0ooOOO(scope, block)
        }
    }

    override fun toString(): String = "SelectAwaitOnCompletion[$scope]"
}
