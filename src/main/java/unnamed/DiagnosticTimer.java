/*
 * Holds no fields and offers the same kinds of helpers as the logger class, under its own method
 * names. The static log methods print decoded text, and the checkClock methods take a clock
 * reading and print one of three decoded messages depending on how later readings compare with it.
 * The pause methods loop ten times doing nothing, the fail methods throw an unchecked exception
 * wrapping a checked one, and the new methods return fresh Date objects. Nothing links one call to
 * another, so there is no required call order.
 */
package unnamed;

import java.util.Date;

public class DiagnosticTimer {

    /**
     * Writes one line to System.out containing the result of StringDecoder.decode. logShutdown,
     * logWarning, logDebug and logError repeat this with their own literals.
     */
    public static void logStartup(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    public static void logShutdown(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    public static void logWarning(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    public static void logDebug(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    public static void logError(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    /**
     * Reads the clock once into start, then compares it with a new reading for the "less" test. If
     * that test fails, it compares start with yet another reading for the "equal" test. Example:
     * start is 5000, the second read is 5000 (not less), and the third read is 5001 (not equal),
     * so the else branch runs.
     */
    public void checkClockDrift() {
        long start = System.currentTimeMillis();
        // Reached only if the wall clock moved backwards between two adjacent calls.
        // currentTimeMillis allows this when the system time is adjusted.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else if (System.currentTimeMillis() == start) {
            // Taken when the third reading still falls in the same millisecond as start.
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else {
            // Any later reading lands here, even one millisecond later. The size of the difference
            // is never computed or printed.
            System.out.println(StringDecoder.decode(
                ""
            ));
        }
    }

    /**
     * Same comparison sequence as checkClockDrift. checkClockSkew, checkClockStall,
     * checkClockRate, checkClockNoise, checkClockTrend, checkClockDelay and checkClockLag repeat
     * it, changing only their messages.
     */
    public void checkClockJump() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else {
            System.out.println(StringDecoder.decode(
                ""
            ));
        }
    }

    public void checkClockSkew() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else {
            System.out.println(StringDecoder.decode(
                ""
            ));
        }
    }

    public void checkClockStall() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else {
            System.out.println(StringDecoder.decode(
                ""
            ));
        }
    }

    public void checkClockRate() {
        // interval holds an absolute epoch-millisecond reading, not a duration, and the tests
        // treat it exactly like start in checkClockDrift.
        long interval = System.currentTimeMillis();
        if (System.currentTimeMillis() < interval) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else if (System.currentTimeMillis() == interval) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else {
            System.out.println(StringDecoder.decode(
                ""
            ));
        }
    }

    public void checkClockNoise() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else {
            System.out.println(StringDecoder.decode(
                ""
            ));
        }
    }

    public void checkClockTrend() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else {
            System.out.println(StringDecoder.decode(
                ""
            ));
        }
    }

    public void checkClockDelay() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else {
            System.out.println(StringDecoder.decode(
                ""
            ));
        }
    }

    public void checkClockLag() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(
                ""
            ));
        } else {
            System.out.println(StringDecoder.decode(
                ""
            ));
        }
    }

    /**
     * An empty ten-iteration loop with no side effect and no measured delay. pauseMedium through
     * pauseCycle are the same.
     */
    public void pauseShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseMedium() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLong() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseExtra() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseBrief() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseCycle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Builds a checked Exception with decoded text and converts it straight into a
     * RuntimeException whose cause is that exception, so every call ends in an unchecked throw.
     * The wrapper's own message is the cause's toString(), meaning the exception class name
     * followed by the decoded text.
     */
    public void failParse() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failConnect() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failStart() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failAuth() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failState() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failTimeout() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failReset() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failCommit() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failStop() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * failDecode is the last of the ten fail methods. All ten share this structure and differ only
     * in the literal given to decode.
     */
    public void failDecode() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date for the current time. newStamp through newDateStamp do the same, and each
     * call yields a distinct object, so comparing two results with == is false.
     */
    public Date newInstant() {
        return new Date();
    }

    public Date newStamp() {
        return new Date();
    }

    public Date newTick() {
        return new Date();
    }

    public Date newClock() {
        return new Date();
    }

    public Date newSample() {
        return new Date();
    }

    public Date newMoment() {
        return new Date();
    }

    public Date newDate() {
        return new Date();
    }

    public Date newReading() {
        return new Date();
    }

    /**
     * Two calls in the same millisecond give Dates with equal getTime() values, so these stamps
     * cannot serve as unique ordering keys.
     */
    public Date newDateStamp() {
        return new Date();
    }
}
