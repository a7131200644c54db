// A small stand-in for the data-binding runtime (not served): the interface the data-binding
// compiler would generate. The app's adapters are static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
