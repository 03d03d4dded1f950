/*
 * Holds stateless helpers that repeat one clock-probing pattern. The static note methods print one
 * decoded string and ignore their arguments. The date methods each return a new Date for the
 * current time. The verify methods take a baseline reading of the wall clock and print one of
 * three decoded strings, depending on how later readings compare with it. The raise methods always
 * throw an unchecked exception that wraps a checked one, and the pause methods run an empty
 * ten-iteration loop. The class declares no fields, so calls share nothing and may be made in any
 * order.
 */
package unnamed;

import java.util.Date;

public class DateProbe {

    public static void printNote(String[] args) {
        // args is never read, so passing null gives the same output; the six other note methods
        // behave identically.
        System.out.println(StringDecoder.decode(""));
    }

    public static void showNote(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void writeNote(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void emitNote(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void echoNote(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void outputNote(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void displayNote(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public Date makeDate() {
        // The Date holds the clock value from the moment of construction. Two calls in the same
        // millisecond give equal but distinct objects, so compare them with equals rather than ==.
        // The eight other make methods behave the same way.
        return new Date();
    }

    public void verifyClock() {
        // Baseline reading. Each branch condition re-reads the clock, so one call can involve up
        // to three separate readings.
        long startTime = System.currentTimeMillis();
        // Taken only when the system time is adjusted backwards between the two reads, because
        // currentTimeMillis is wall-clock time.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            // For example, startTime 500 with both later reads returning 500 lands here.
            System.out.println(StringDecoder.decode(""));
        } else {
            // Covers a real advance, such as reads of 501 and 501, and also the mixed case where
            // the less-than read returned 500 but the equality read returned 501.
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date makeCurrentDate() {
        return new Date();
    }

    public void raise() {
        try {
            // Thrown and caught immediately, so control always reaches the wrap-and-rethrow below.
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            // The caller sees a RuntimeException whose cause is the checked Exception; all eight
            // raise methods follow this shape.
            throw new RuntimeException(exception);
        }
    }

    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public Date makeNowDate() {
        return new Date();
    }

    public void verifyClockOrder() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void verifyClockDrift() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date makeFreshDate() {
        return new Date();
    }

    public void verifyClockMonotonic() {
        // Same comparison as verifyClock under a different local name; the six verify methods
        // behave identically.
        long snap1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < snap1) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == snap1) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void verifyClockStep() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void verifyClockTick() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date makeDateStamp() {
        return new Date();
    }

    public Date makeDateValue() {
        return new Date();
    }

    public Date makeDateSnapshot() {
        return new Date();
    }

    public Date makeDateInstance() {
        return new Date();
    }

    public void raiseFault() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void raiseProblem() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void raiseWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void raiseException() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public Date makeDateObject() {
        return new Date();
    }

    public void raiseRuntime() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void pause() {
        // The empty loop has no side effects, so, like the other nine pause methods, it returns
        // without changing any state.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseCycle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseCount() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseDelay() {
        // Last pause helper; identical in effect to pause.
        for (int i = 0; i < 10; i++) {
        }
    }
}
