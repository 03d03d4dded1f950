/*
 * Groups independent helpers with no fields and no shared state. The static print methods ignore
 * their argument array and write one decoded string to standard output. The date methods return a
 * new Date taken from the system clock. The check methods compare readings of the wall clock and
 * print one of three decoded strings. The throw methods always end in an unchecked exception, and
 * the spin methods run an empty ten-step loop. No method relies on another having run first, so
 * they can be called in any order.
 */
package unnamed;

import java.util.Date;

public class ClockProbe {

    public static void printMessage(String[] args) {
        // The args parameter is never read, so null or an empty array gives the same output; the
        // seven other static print methods behave the same way.
        System.out.println(StringDecoder.decode(""));
    }

    public static void printLine(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printText(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printOutput(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void writeMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void emitMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void echoMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public Date createDate() {
        // Each call allocates a fresh Date set to the current time in milliseconds, so callers get
        // separate mutable objects; changing one does not affect dates returned by this or the
        // other seven date methods.
        return new Date();
    }

    public Date newDate() {
        return new Date();
    }

    public void checkClock() {
        // Reads the wall clock once as the baseline. Each condition below reads it again, so the
        // equality test uses a third reading that can differ from the one the less-than test saw.
        long ts1 = System.currentTimeMillis();
        // True only if the system time was moved backwards between readings, since
        // currentTimeMillis follows wall-clock time and is not monotonic.
        if (System.currentTimeMillis() < ts1) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == ts1) {
            // Reached, for example, when ts1 is 1000 and both later reads also return 1000, which
            // is the usual result when the calls fall within one millisecond.
            System.out.println(StringDecoder.decode(""));
        } else {
            // Reached on a real advance, and also when, for example, ts1 is 1000, the less-than
            // read returns 1000 and the equality read returns 1001.
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void throwWrapped() {
        try {
            // The checked Exception is thrown and caught at once, so the method never returns
            // normally.
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            // Callers receive a RuntimeException whose getCause() is the Exception built above,
            // and no throws clause is needed. The five other throwWrapped methods work the same
            // way.
            throw new RuntimeException(exception);
        }
    }

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public Date snapshotDate() {
        return new Date();
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void throwWrappedFault() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public Date captureDate() {
        return new Date();
    }

    public Date obtainDate() {
        return new Date();
    }

    public void checkClockOrder() {
        // Same three-way comparison as checkClock; the six check methods differ only in the names
        // of their local variables.
        long snapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshot) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == snapshot) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockDrift() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedProblem() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public Date buildDate() {
        return new Date();
    }

    public void checkClockMonotonic() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockStep() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockTick() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date produceDate() {
        return new Date();
    }

    public void spin() {
        // The loop body is empty and i is not visible outside it, so the method has no observable
        // effect beyond ten increments. The other eleven spin methods do the same.
        for (int i = 0; i < 10; i++) { }
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinBriefly() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinOnce() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinShort() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinCycle() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinCount() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinDelay() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinRound() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinTen() {
        // Last of the spin helpers; because the class has no fields, none of these methods changes
        // anything another call could see.
        for (int i = 0; i < 10; i++) { }
    }
}
