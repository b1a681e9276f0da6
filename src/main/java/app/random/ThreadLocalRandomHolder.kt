package app.random

import java.util.Random

/** Random source backed by thread-local random generators. */
class ThreadLocalRandomHolder : RandomSource() {
    val randoms = RandomThreadLocal(0)

    /**
     * Reads randoms on every call instead of caching one generator here.
     */
    override fun getRandom(): Random = randoms.get()
}
