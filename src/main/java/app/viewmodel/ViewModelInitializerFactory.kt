/*
 * Chooses a ViewModel by testing each registered initializer for exact class equality with the
 * requested class, then calls the matching lambda with the provider's extras. Creation without
 * extras always throws, so this factory works only where the provider passes CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelInitializerFactory(
        vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Fails on every call, whatever class is requested.
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }


    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // the last initializer registered for the class wins
        var viewModel: T? = null
        initializers.forEach {
            if (it.clazz == modelClass) {
                // Matching uses equality, not subtyping, so a request for a supertype of a
                // registered class finds nothing.
                viewModel = it.initializer.invoke(extras) as? T
            }
        }
        // Reached when no initializer's clazz equals modelClass, including when the factory was
        // built with no initializers.
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        }

        return viewModel as T
    }
}
