package app.api.mailchimp.holder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Nothing is memoized, so a changed source shows up on the very next read.
 */
public final class LazyValueDelegate<T> implements ReadOnlyProperty<Object, T> {
    public LazyValueDelegate(Function0<? extends T> getter) {
        Intrinsics.checkNotNullParameter(getter, "getter");

        this.getter = (Function0<T>) getter;
    }

    public final Function0<T> getter;

    // Returns the getter's current value on every read
    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        return getter.invoke();
    }
}
