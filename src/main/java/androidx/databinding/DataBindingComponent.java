package androidx.databinding;

/**
 * The binding component interface, written by hand in place of the binding compiler's output
 * (none runs in this build; the runtime library leaves it to the compiler). This app declares no
 * instance binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
