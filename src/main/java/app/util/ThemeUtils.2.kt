// ThemeUtils.2: the parts of ThemeUtils.kt that cannot compile here (Firebase component registrars and kotlin.coroutines internals),
// kept aside as they were until they can join ThemeUtils.kt again. Not built (app/pom.xml excludes it).

// ThemeUtils.kt, lines 16-16 of the first commit:
import app.ads.manager.ContextComponentFactory

// ThemeUtils.kt, lines 19-30 of the first commit:
import app.ui.lambda.Lambda2
import components.ComponentDependency
import components.ServiceComponent
import contexts.ContextElement
import contexts.ContextKey
import contexts.ContextMerger
import contexts.EmptyContext
import contexts.ExecutionContext
import extractors.ContextExtractor
import factories.InstanceFactory
import store.StoreConfig

// ThemeUtils.kt, lines 94-142 of the first commit:
        @JvmStatic
        fun buildStoreComponent(name: String, cacheDir: String): ServiceComponent {
            // One StoreConfig is built from name and cacheDir and handed to InstanceFactory with
            // kind 14.
            val storeConfig = StoreConfig(name, cacheDir)

            // The component is registered under the StoreConfig class, with kind set to 1 before
            // build.
            val builder = ServiceComponent.builder(StoreConfig::class.java)
            builder.kind = 1
            builder.factory = InstanceFactory(storeConfig, 14)
            return builder.build()
        }

        @JvmStatic
        fun foldOperation(element: ContextElement, initial: Any?, operation: Lambda2): Any? {
            // Folding a single element is one call: the result is operation(initial, element),
            // e.g. operation(0, element) for a start value of 0.
            return operation.invoke(initial, element)
        }

        @JvmStatic
        fun buildContextComponent(packageName: String, context: ContextExtractor): ServiceComponent {
            // Keyed by StoreConfig like buildStoreComponent, but it declares a required Context
            // dependency and builds through ContextComponentFactory kind 5 with the package name
            // and extractor.
            val builder = ServiceComponent.builder(StoreConfig::class.java)
            builder.kind = 1
            builder.addDependency(ComponentDependency.required(Context::class.java))
            builder.factory = ContextComponentFactory(
                5,
                packageName,
                context
            )
            return builder.build()
        }

        @JvmStatic
        fun getElement(element: ContextElement, key: ContextKey): ContextElement? {
            // Keys are compared with equals, so an equal key object that is not the same instance
            // still matches.
            return if (element.key == key) element else null
        }

        @JvmStatic
        fun minusKey(element: ContextElement, key: ContextKey): ExecutionContext {
            // Removing this element's own key leaves the empty context; any other key leaves it
            // unchanged.
            return if (element.key == key) EmptyContext.INSTANCE else element
        }

        /**
         * Otherwise the given context is folded with this element as the start value using
         * ContextMerger.combine, and the result is cast back to ExecutionContext.
         */
        @JvmStatic
        fun plusContext(element: ContextElement, context: ExecutionContext): ExecutionContext {
            // Adding to the empty context yields the element itself without folding.
            return if (context === EmptyContext.INSTANCE) element else context.fold(
                element,
                ContextMerger.combine
            ) as ExecutionContext
        }

