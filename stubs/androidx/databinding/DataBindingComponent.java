// Stand-in for the unserved androidx.databinding runtime: the component that generated bindings
// receive; the app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
