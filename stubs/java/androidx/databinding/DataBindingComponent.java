// Stand-in for androidx.databinding:databinding-runtime (not served by any registry here): the
// per-app component type that the data binding compiler normally generates. The app's layouts use
// no binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
