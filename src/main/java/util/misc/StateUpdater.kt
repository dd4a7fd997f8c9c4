/*
 * Function0 that copies registry, name, converter, value and values into a StateHolder. It
 * re-registers the holder's existing entry when the registry or the name changed.
 */
package util.misc

internal class StateUpdater(
    private val holder: StateHolder<Any>,
    private val converter: Converter<Any, *>,
    private val registry: Registry,
    private val name: String,
    private val value: Any,
    private val values: Array<Any>,
) : Function0<Unit> {
    override fun invoke() {
        var compositionChanged = false
        // Registry is compared by identity and name by equals. The other three fields are
        // overwritten without triggering re-registration.
        if (holder.registry !== registry) {
            holder.registry = registry
            compositionChanged = true
        }

        if (holder.name != name) {
            holder.name = name
            compositionChanged = true
        }

        holder.converter = converter
        holder.value = value
        holder.values = values

        val entry = holder.entry
        // With no current entry nothing is registered, even after a change. Otherwise the old
        // entry is unregistered and cleared before register() runs.
        if (entry != null && compositionChanged) {
            entry.unregister()

            holder.entry = null
            holder.register()
        }
    }
}
