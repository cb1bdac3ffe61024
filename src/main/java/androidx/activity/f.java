package androidx.activity;

/**
 * Reports the activity as fully drawn.
 */
public interface f {
    void a();
}
