/*
 * Groups small routines that print catalog strings, hand out fresh Date objects, compare
 * successive clock readings, run empty loops and throw wrapped exceptions. No method reads or
 * writes a field, so the class keeps no shared state and its methods may be called in any order.
 * Every printed or thrown message comes from StringCatalog.decode, so the text seen at run time
 * depends wholly on that catalog. The printers are static and need no instance, while the date,
 * clock, loop and throw methods are called on an instance.
 */
package unnamed;

import java.util.Date;

public class PrintDemo {

    /** Simple sequential emitters */
    public static void printOne(String[] args) {
        // Writes one decoded catalog string and a line separator to standard output; printTwo
        // through printEleven repeat this body unchanged.
        System.out.println(StringCatalog.decode(""));
    }

    public static void printTwo(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void printThree(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void printFour(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void printFive(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void printSix(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void printSeven(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void printEight(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void printNine(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void printTen(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    public static void printEleven(String[] args) {
        System.out.println(StringCatalog.decode(""));
    }

    /** Date creation helpers that return a new Date instance */
    public Date createDate() {
        // Each call builds a new Date set to the current millisecond, so a caller that mutates its
        // result leaves earlier results untouched; the five methods below behave the same way.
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
        return new Date();
    }

    public Date createNow() {
        return new Date();
    }

    /** Simple time skew sanity checks */
    public void checkClockSkewA() {
        // The baseline is read once, before any comparison, and every branch below is judged
        // against it.
        long t0 = System.currentTimeMillis();
        // simple skew detection; prints message based on clock behavior
        if (System.currentTimeMillis() < t0) {
            // Reached only when the second reading is earlier than t0, meaning the wall clock
            // stepped backwards between two calls.
            System.out.println(StringCatalog.decode(""));
        } else if (System.currentTimeMillis() == t0) {
            // The equality test takes a third reading rather than reusing the second, so it holds
            // only when that reading still equals t0, for example t0 = 1000 and a read of 1000.
            System.out.println(StringCatalog.decode(""));
        } else {
            // Reached whenever the third reading differs from t0, for example 1001 against 1000,
            // and also when it is below t0.
            System.out.println(StringCatalog.decode(""));
        }
    }

    public void checkClockSkewB() {
        // Repeats the three-reading comparison of checkClockSkewA, so a backward step is seen only
        // on the second read and an equal value only on the third.
        long t0 = System.currentTimeMillis();
        // simple skew detection; prints message based on clock behavior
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
        // simple skew detection; prints message based on clock behavior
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
        // simple skew detection; prints message based on clock behavior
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
        // simple skew detection; prints message based on clock behavior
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
        // simple skew detection; prints message based on clock behavior
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringCatalog.decode(""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringCatalog.decode(""));
        } else {
            System.out.println(StringCatalog.decode(""));
        }
    }

    /** Small empty loops */
    public void spinA() {
        // Runs exactly ten iterations with i going from 0 to 9, leaving no result, field change or
        // output behind.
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
        for (int i = 0; i < 10; i++) { /* no-op */ }
    }

    public void spinG() {
        for (int i = 0; i < 10; i++) { /* no-op */ }
    }

    public void spinH() {
        // Same fixed ten-iteration loop as spinA; changing the bound changes only how long the
        // call takes.
        for (int i = 0; i < 10; i++) { /* no-op */ }
    }

    /** Wrapped throwables */
    public void throwWrappedA() {
        // The checked Exception is raised and caught within the same method, so the signature
        // needs no throws clause.
        try {
            throw new Exception(StringCatalog.decode(""));
        } catch (Exception e) {
            // Wrapping keeps the original as the cause, so getCause() returns the Exception
            // carrying the decoded message; control never leaves the method normally.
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
            throw new Exception(StringCatalog.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedF() {
        try {
            throw new Exception(StringCatalog.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedG() {
        try {
            throw new Exception(StringCatalog.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedH() {
        try {
            throw new Exception(StringCatalog.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * As with the wrappers above, callers see only the RuntimeException and must unwrap its cause
     * to reach the message.
     */
    public void throwWrappedI() {
        try {
            throw new Exception(StringCatalog.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
