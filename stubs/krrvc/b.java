/* Stand-in for the payment-app intent SDK's analytics: records the events sent. */
package krrvc;

import java.util.ArrayList;
import java.util.List;

import rmqfk.o;

public final class b {
    public final List<o> sent = new ArrayList<>();

    public o b(String name) {
        return new o(name);
    }

    public void a(o event) {
        sent.add(event);
    }
}
