/*
 * Draws randomness from the calling thread's ThreadLocalRandom, calling current() on every request
 * so each thread uses its own generator.
 */
package app.random.system

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class SystemRandomSource : RandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
