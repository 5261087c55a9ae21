/*
 * Delegate that never caches: each read calls the stored getter again, so it returns whatever the
 * getter yields at that moment.
 */
package app.api.mailchimp.holder;

import h.o.c.j_2;
import h.s.f_2;

public final class LazyValueDelegate<T> implements h.p.a<Object, T> {
    public LazyValueDelegate(h.o.b.a<? extends T> getter) {
        j_2.f(getter, "getter");

        // The cast only narrows the wildcard type of the getter.
        this.getter = (h.o.b.a<T>) getter;
    }

    public final h.o.b.a<T> getter;

    // Returns the getter's current value on every read
    @Override
    public T a(Object thisRef, f_2<?> property) {
        j_2.f(thisRef, "thisRef");
        j_2.f(property, "property");

        return getter.d();
    }
}
