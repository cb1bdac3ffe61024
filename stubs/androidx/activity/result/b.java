/* Stand-in for androidx.activity's ActivityResultCallback. */
package androidx.activity.result;

public interface b {
    void a(Object result);
}
