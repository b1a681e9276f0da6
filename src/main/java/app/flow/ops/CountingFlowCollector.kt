package app.flow.ops

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 drops values until the counter reaches 1; other modes increment the counter and,
 * once it reaches 1, hand the value to [emitAbort]
 */
internal class CountingFlowCollector(private val counter:Ref.IntRef,private val downstream:FlowCollector<Any?>,private val mode:Int):FlowCollector<Any?>{
    override suspend fun emit(value:Any?){
        when(mode){
            // With the counter at 0, the first value is dropped and bumps it to 1; every later
            // value is forwarded.
            0->{
                val count = counter.element
                if(count>=1)downstream.emit(value)
                else counter.element=count+1
                return
            }
            else->{
                // Pre-increment: from 0 the very first value already reaches 1 and goes to
                // emitAbort.
                val i = ++counter.element
                if(i>=1) emitAbort(downstream,value)
                else downstream.emit(value)
            }
        }

    }
}
