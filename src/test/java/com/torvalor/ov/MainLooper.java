package com.torvalor.ov;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper, where Retrofit and the stand-ins deliver their results, until a condition
 * holds (at most twenty seconds).
 */
public final class MainLooper {

    private MainLooper() {
    }

    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Runs the main looper until no HTTP call has been under way for 200 ms, so that the replies
     * the screen asked for have been handled.
     */
    public static void idleUntilRepliesLand() {
        long[] quietSince = {System.currentTimeMillis()};
        idleUntil(() -> {
            if (callUnderWay()) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] >= 200;
        });
    }

    /**
     * Whether an HTTP call is under way: OkHttp names its thread after the call while it runs.
     */
    public static boolean callUnderWay() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("OkHttp http"));
    }
}
