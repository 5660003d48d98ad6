package androidx.databinding;

/**
 * The component the data-binding compiler writes for the app. It declares one getter per class
 * whose binding adapters are instance methods; every adapter here is static (object members with
 * {@code @JvmStatic} or top-level functions), so it declares none.
 */
public interface DataBindingComponent {
}
