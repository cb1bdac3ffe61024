/*
 * Holds a deferred task over a target, an int code and a payload. run() picks one of four actions
 * by task: deliver an activity result to its registered callback or park it, report a failed
 * intent send as a cancelled result, notify listener holders in a copy-on-write set, or hand code
 * and payload to a profile-installer callback.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Runnable that performs one of four tasks chosen by task, using target, code and payload.
 */
public final class s implements Runnable {
    // Selects which task run() performs.
    public final int task;
    public final Object payload;
    public final Object target;
    public final int code;

    /**
     * kind is the third argument and becomes task; code is the second.
     */
    public s(Object target, int code, int kind, Object payload) {
        this.task = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.task) {
            case 0:
                Object result = ((androidx.activity.result.contract.a) this.payload).a;
                androidx.activity.result.h registry = (t) this.target;
                // The request code maps to a key; an unknown code drops the result.
                String key = (String) registry.a.get(this.code);
                if (key != null) {
                    androidx.activity.result.e entry = (androidx.activity.result.e) registry.e_2.get(key);
                    // With no callback registered, the result is parked in f under the key and the
                    // key's entry in g is removed.
                    if ((entry != null ? entry.a : null) == null) {
                        registry.g.remove(key);
                        registry.f.put(key, result);
                        return;
                    }
                    androidx.activity.result.b callback = entry.a;
                    // The callback gets the result only if the key was still in d_2; removing it
                    // there means a second delivery for the same key is skipped.
                    if (registry.d_2.remove(key)) {
                        callback.a(result);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intent intent = new Intent();
                intent.setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                // Reports the send failure as a result with RESULT_CANCELED and the exception in the
                // intent.
                intent.putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.payload);
                ((t) this.target).a(this.code, Activity.RESULT_CANCELED, intent);
                return;
            case 2:
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed
                // during the loop do not change this pass.
                Iterator it = ((CopyOnWriteArraySet) this.target).iterator();
                while (it.hasNext()) {
                    androidx.media3.common.util.m holder = (androidx.media3.common.util.m) it.next();
                    // Holders with d set are skipped. A code of -1 records nothing in b, but c is
                    // still set and the event still invoked.
                    if (!holder.d) {
                        int code = this.code;
                        if (code != -1) {
                            holder.b.a(code);
                        }
                        holder.c = true;
                        ((androidx.media3.common.util.k) this.payload).invoke(holder.a);
                    }
                }
                return;
            default:
                ((androidx.profileinstaller.a) this.target).b.e(this.code, (Serializable) this.payload);
                return;
        }
    }
}
