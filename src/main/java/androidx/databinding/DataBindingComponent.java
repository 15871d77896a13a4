package androidx.databinding;

/**
 * The component that the build of an app writes for instance binding adapters; this app has none.
 */
public interface DataBindingComponent {
}
