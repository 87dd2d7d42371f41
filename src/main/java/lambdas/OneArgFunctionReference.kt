/*
 * Acts as a one-argument Kotlin function whose call tag routes to a method of the bound receiver;
 * FunctionReferenceImpl keeps the name and signature for reflection and equality.
 */
package lambdas

import kotlin.jvm.internal.FunctionReferenceImpl
import viewmodels.MainMenuViewModel

// Bound function references with one argument of several view models, selected by tag (as
// app.lambdas.ActionLambda does for those without arguments).
class OneArgFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val tag: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any other tag throws, so a reference built with an unlisted tag fails on its first call,
        // not at construction.
        return when (tag) {
            // The argument arrives boxed as Any?, so it is read as Number and narrowed to Int; for
            // example, tag 17 with argument 2 calls numberOfRowsInSection(2).
            17 -> (receiver as MainMenuViewModel).numberOfRowsInSection((p1 as Number).toInt())
            18 -> (receiver as MainMenuViewModel).titleForSection((p1 as Number).toInt())
            else -> throw IllegalArgumentException("No function reference with tag $tag")
        }
    }
}
