package androidx.databinding;

/** What the data binding compiler would generate; no binding adapters are used, so it is empty. */
public interface DataBindingComponent {}
