/*
 * Carries the same stateless routines as PrintDemo in larger numbers: static printers, fresh-Date
 * factories, clock comparisons, empty loops and exception wrappers. No field exists, so calls
 * share nothing and their order does not matter. Every message goes through StringCatalog.decode,
 * which makes the catalog the single source of what is printed or thrown. The static emitters run
 * without an instance, while the remaining methods need one but read no instance data.
 */
package unnamed;

import java.util.Date;

public class PrintStressDemo {

    /** Sequential string printers */
    public static void emitA(String[] args) {
        // Prints one decoded string plus a line separator to standard output; emitB through emitM
        // share this exact body, so thirteen calls give thirteen lines.
        System.out.println(StringCatalog.decode(""));
    }

    public static void emitB(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void emitC(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void emitD(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void emitE(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void emitF(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void emitG(String[] args) {
        // Standard output is written synchronously from the calling thread, so lines from several
        // emitters appear in the order the calls are made on that thread.
        System.out.println(StringCatalog.decode(""));
    }

    public static void emitH(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void emitI(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void emitJ(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void emitK(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void emitL(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void emitM(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public Date createDate() {
        // A new Date is created on every call and stamped with the current millisecond, so two
        // calls in the same millisecond give equal but distinct objects.
        return new Date();
    }

    public Date createTimestamp() {
        return new Date();
    }

    public Date createStamp() {
        return new Date();
    }

    public Date createSnapshot() {
        return new Date();
    }

    public Date createInstant() {
        // Same as createDate; this class has no createNow counterpart.
        return new Date();
    }

    /** Simple runtime checks that print messages based on timing */
    public void checkClockSkewA() {
        // t0 anchors the check; both later readings are compared with it rather than with each
        // other.
        long t0 = System.currentTimeMillis();
        // A second reading below t0, such as 999 against 1000, can occur only if the system clock
        // is set back between calls.
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringCatalog.decode(""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringCatalog.decode(""));
        } else {
            // Covers any third reading that does not equal t0, in either direction.
            System.out.println(StringCatalog.decode(""));
        }
    }

    public void checkClockSkewB() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringCatalog.decode(""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringCatalog.decode(""));
        } else {
            System.out.println(StringCatalog.decode(""));
        }
    }

    public void checkClockSkewC() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringCatalog.decode(""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringCatalog.decode(""));
        } else {
            System.out.println(StringCatalog.decode(""));
        }
    }

    public void checkClockSkewD() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringCatalog.decode(""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringCatalog.decode(""));
        } else {
            System.out.println(StringCatalog.decode(""));
        }
    }

    public void checkClockSkewE() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringCatalog.decode(""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringCatalog.decode(""));
        } else {
            System.out.println(StringCatalog.decode(""));
        }
    }

    public void checkClockSkewF() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringCatalog.decode(""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringCatalog.decode(""));
        } else {
            System.out.println(StringCatalog.decode(""));
        }
    }

    public void checkClockSkewG() {
        // Identical to checkClockSkewA; each of the eleven variants prints exactly one of three
        // decoded lines per call.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringCatalog.decode(""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringCatalog.decode(""));
        } else {
            System.out.println(StringCatalog.decode(""));
        }
    }

    public void checkClockSkewH() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringCatalog.decode(""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringCatalog.decode(""));
        } else {
            System.out.println(StringCatalog.decode(""));
        }
    }

    public void checkClockSkewI() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringCatalog.decode(""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringCatalog.decode(""));
        } else {
            System.out.println(StringCatalog.decode(""));
        }
    }

    public void checkClockSkewJ() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringCatalog.decode(""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringCatalog.decode(""));
        } else {
            System.out.println(StringCatalog.decode(""));
        }
    }

    public void checkClockSkewK() {
        long t0 = System.currentTimeMillis();
        // The branch order matters: a backward step wins even if a later reading would have
        // matched t0.
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringCatalog.decode(""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringCatalog.decode(""));
        } else {
            System.out.println(StringCatalog.decode(""));
        }
    }

    /** Micro loops with no real work */
    public void spinA() {
        // Ten empty passes, i from 0 to 9; no value escapes the method.
        for (int i = 0; i < 10; i++) { /* no-op */ }
    }

    public void spinB() {
        for (int i = 0; i < 10; i++) { /* no-op */ }
    }

    public void spinC() {
        for (int i = 0; i < 10; i++) { /* no-op */ }
    }

    public void spinD() {
        for (int i = 0; i < 10; i++) { /* no-op */ }
    }

    public void spinE() {
        for (int i = 0; i < 10; i++) { /* no-op */ }
    }

    public void spinF() {
        // Same bound and empty body as spinA, so all six spins behave alike.
        for (int i = 0; i < 10; i++) { /* no-op */ }
    }

    /** Wrapped exceptions */
    public void throwWrappedA() {
        // Throwing and catching inside one method turns a checked exception into an unchecked one
        // without changing callers' signatures.
        try {
            throw new Exception(StringCatalog.decode(""));
        } catch (Exception e) {
            // The caught Exception becomes the cause, so its decoded message stays reachable
            // through getCause(); the RuntimeException's own message is derived from that cause.
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedB() {
        try {
            throw new Exception(StringCatalog.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedC() {
        try {
            throw new Exception(StringCatalog.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedD() {
        try {
            throw new Exception(StringCatalog.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedE() {
        try {
            // As in every wrapper here, the try block always throws, so the catch always runs and
            // the method never returns.
            throw new Exception(StringCatalog.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
