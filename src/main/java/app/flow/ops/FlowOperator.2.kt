// FlowOperator.2: the parts of FlowOperator.kt that cannot compile here (a preference mapping whose key and value types are missing),
// kept aside as they were until they can join FlowOperator.kt again. Not built (app/pom.xml excludes it).

// FlowOperator.kt, lines 64-70 of the first commit:
            else->{
                val preferences = value as Preferences
                // An absent key yields null, which is wrapped into PrefValue as is.
                val mapped = PrefValue(preferences[PrefKeys.VALUE])
                (source as FlowCollector<Any?>).emit(mapped)
                return
            }
