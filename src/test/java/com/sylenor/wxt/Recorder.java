package com.sylenor.wxt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A view of any contract that records the calls it gets ("name" or "name:arg,arg"), and a wait for them. */
final class Recorder {
    final List<String> calls = new ArrayList<>();
    final List<Object[]> args = new ArrayList<>();

    <T> T as(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, a);
            calls.add(method.getName());
            args.add(a == null ? new Object[0] : a);
            return null;
        }));
    }

    /** The arguments of the last call of that name. */
    Object[] last(String name) {
        for (int i = calls.size() - 1; i >= 0; i--) if (calls.get(i).equals(name)) return args.get(i);
        throw new AssertionError(name + " not called; calls: " + calls + " " + Arrays.deepToString(args.toArray()));
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Runs the main looper, its clock moving on, until the condition holds (at most 10 s). */
    static void awaitAsTimePasses(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (done.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
