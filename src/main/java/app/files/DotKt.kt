package app.files

/** Merged completion callbacks; kind 1 ends a copy to a folder, kind 2 a delete (both of the vault). */
class DotKt(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1, 2 -> (target as ResultCallback).invoke()
        }
    }
}
