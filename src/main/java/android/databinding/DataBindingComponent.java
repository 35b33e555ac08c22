package android.databinding;

/**
 * The binding component that data binding library 1.3.1 expects the app to hold. The app declares
 * no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
