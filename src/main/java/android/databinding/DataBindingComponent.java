package android.databinding;

/**
 * The component through which generated bindings reach instance binding adapters, in place of
 * the interface that the data-binding compiler would generate. The app's bindings call only
 * static adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
