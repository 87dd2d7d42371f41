/*
 * Adapts a one-argument suspend block into a scope-taking suspend function that runs the block
 * with the stored argument and ignores the scope.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope

class ContinuationWrapper(
    private val block: suspend (Any?) -> Any?,
    private val arg: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return block(arg)
    }
}
