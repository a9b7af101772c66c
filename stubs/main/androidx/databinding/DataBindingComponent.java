// Stand-in for androidx.databinding (not served by the registries reached here): the component
// type that generated bindings are handed. This app's layouts use no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
