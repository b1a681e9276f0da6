package app.flow.ops

import androidx.datastore.preferences.core.Preferences
import app.prefs.PrefKeys
import app.prefs.PrefValue
import flow.combine.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * Collector whose behaviour depends on [kind]:
 * 0 forwards values and records a downstream failure in [state],
 * 1 forwards values while the predicate [state] holds,
 * 2 stores the first value matching the predicate [source] and aborts,
 * 3 runs the action [state] before forwarding,
 * 4 emits [SharingCommand.START] once for a positive count,
 * any other kind maps [Preferences] to a [PrefValue].
 */
internal class FlowOperator(private val source:Any?,private val state:Any?,private val kind:Int):FlowCollector<Any?>{
    /**
     * Predicate-first builds kind 2; the state-first form swaps its arguments into (source,
     * state).
     */
    constructor(action:suspend (Any?) -> Boolean,state:Ref.ObjectRef<*>):this(action,state,2)
    constructor(state:Any?,source:FlowCollector<Any?>,kind:Int):this(source,state,kind)
    override suspend fun emit(value:Any?){
        when(kind){
            0->{
                try{
                    (source as FlowCollector<Any?>).emit(value)
                }catch(e:Throwable){
                    (state as Ref.ObjectRef<Throwable>).element=e
                    // The failure is recorded and then rethrown, so the caller still sees it.
                    throw e
                }
                return
            }
            1->{
                val pred = (state as suspend (Any?) -> Boolean).invoke(value)
                // The abort carries this operator, so the code that catches it can tell this abort
                // from others.
                if(!pred) throw AbortFlowException(this)
                (source as FlowCollector<Any?>).emit(value)
                return
            }
            2->{
                // Only the first match is kept, because the abort ends collection right after
                // storing it.
                if((source as suspend (Any?) -> Boolean).invoke(value)){
                    (state as Ref.ObjectRef<Any?>).element=value
                    throw AbortFlowException(this)
                }
                return
            }
            3->{
                (state as suspend (Any?) -> Any?).invoke(value)
                (source as FlowCollector<Any?>).emit(value)
                return
            }
            4->{
                // Any Number is accepted; a non-numeric value throws ClassCastException.
                emitIfPositive((value as Number).toInt())
                return
            }
            else->{
                val preferences = value as Preferences
                // An absent key yields null, which is wrapped into PrefValue as is.
                val mapped = PrefValue(preferences[PrefKeys.VALUE])
                (source as FlowCollector<Any?>).emit(mapped)
                return
            }
        }

    }

    suspend fun emitIfPositive(value: Int) {
        if(value>0){
            val ref = state as Ref.BooleanRef
            // The ref latches on the first positive count, so START goes out at most once; zero or
            // negative counts emit nothing.
            if(!ref.element){
                ref.element=true
                val command = SharingCommand.START
                (source as FlowCollector<Any?>).emit(command)
            }
        }
    }
}
