/*
 * Collects unrelated helpers that keep no fields and share no state. The static log methods print
 * the result of StringDecoder.decode to System.out. The check methods compare later wall-clock
 * readings with a first one and print one of three decoded messages. The pause methods run empty
 * counted loops, the fail methods end by throwing, and the new methods return a fresh Date. No
 * call depends on an earlier one, so there is no setup step or required order, and only the log
 * methods can be called without an instance.
 */
package unnamed;

import java.util.Date;

public class DiagnosticLogger {

    /**
     * Prints one line to System.out holding whatever StringDecoder.decode returns for its literal.
     * logDebug, logWarning, logError and logVerbose below have the same shape and differ only in
     * that literal.
     */
    public static void logInfo(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    public static void logDebug(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    public static void logWarning(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    public static void logError(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    public static void logVerbose(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    /**
     * Takes one clock reading into t1, then tests it against fresh readings. The second
     * currentTimeMillis call decides the "earlier" test, and a third call, made only when that
     * test fails, decides the "equal" test, so the two tests look at different instants. Example:
     * t1 is 1000 and the second read is 1000, so the first test fails; if the third read is 1001,
     * control reaches the else branch.
     */
    public void checkTickOrder() {
        long t1 = System.currentTimeMillis();
        // Reached only if the wall clock stepped backwards between two adjacent reads.
        // currentTimeMillis is not monotonic, so a change to the system time can cause this.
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
     * Same three-way comparison as checkTickOrder. checkTickProgress, checkTickStep,
     * checkTickAdvance and checkTickMonotonic below repeat it, each with its own decoded messages.
     */
    public void checkTickSequence() {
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

    public void checkTickProgress() {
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

    public void checkTickStep() {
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

    public void checkTickAdvance() {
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

    public void checkTickMonotonic() {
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
     * Runs ten iterations of an empty body and returns, touching no state. The other five pause
     * methods are identical to this one.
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

    public void pauseBrief() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseCycle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Every call ends in a throw. The checked Exception built here is caught at once and rethrown
     * as a RuntimeException with it as the cause. That is why the method needs no throws clause,
     * and callers must call getCause() to reach the decoded message.
     */
    public void failState() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * failOpen through failStop repeat the failState pattern and differ only in the literal passed
     * to decode.
     */
    public void failOpen() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failClose() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRead() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWrite() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failFlush() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failSync() {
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

    public void failSeek() {
        try {
            throw new Exception(StringDecoder.decode(
                ""
            ));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failLoad() {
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
     * More static print helpers of the same form as logInfo. logNote, logDetail, logPlain and
     * logMessage follow it.
     */
    public static void logTrace(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    public static void logNote(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    public static void logDetail(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    public static void logPlain(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    public static void logMessage(String[] args) {
        System.out.println(StringDecoder.decode(
            ""
        ));
    }

    /**
     * Returns a new Date set to the current time at the moment of the call. Each call allocates a
     * separate mutable object, so changing one result leaves the others untouched.
     */
    public Date newInstant() {
        return new Date();
    }

    public Date newReference() {
        return new Date();
    }

    public Date newWallClock() {
        return new Date();
    }

    public Date newSnapshot() {
        return new Date();
    }

    public Date newToday() {
        return new Date();
    }

    public Date newMarker() {
        return new Date();
    }

    /**
     * Like the six methods above it, this keeps no reference to what it returns, so a caller that
     * wants a baseline must hold on to the Date itself.
     */
    public Date newBaseline() {
        return new Date();
    }
}
