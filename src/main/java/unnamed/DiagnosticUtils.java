/*
 * Groups helpers that print fixed catalog strings to standard output, compare successive clock
 * readings, return fresh Date objects, rethrow checked exceptions as unchecked ones, or run empty
 * counted loops. The class has no fields, so no method shares state with another and calls may
 * come in any order or from several threads. All message text comes from StringCatalog.get, so
 * wording changes belong in the catalog, not here.
 */
package unnamed;

import java.util.Date;

public class DiagnosticUtils {
    /**
     * Diagnostic print routine. Call from anywhere.
     */
    public static void printMessageD(String args[]){
        // The output never depends on args: it is not read, so null, an empty array or any
        // contents print the same single catalog line.
        System.out.println(StringCatalog.get(""));
    }

    /**
     * Diagnostic print routine. Call from anywhere.
     */
    public static void printMessageJ(String args[]){
        // Same effect as printMessageD: one catalog line, args ignored.
        System.out.println(StringCatalog.get(""));
    }

    /**
     * Diagnostic print routine. Call from anywhere.
     */
    public static void printMessageJuejin(String args[]){
        System.out.println(StringCatalog.get(""));
    }

    /**
     * Diagnostic print routine. Call from anywhere.
     */
    public static void printMessageLeiting(String args[]){
        System.out.println(StringCatalog.get(""));
    }

    /**
     * Diagnostic print routine. Call from anywhere.
     */
    public static void printMessageMachi(String args[]){
        System.out.println(StringCatalog.get(""));
    }

    /**
     * Diagnostic print routine. Call from anywhere.
     */
    public static void printMessageTihu(String args[]){
        System.out.println(StringCatalog.get(""));
    }

    /**
     * Diagnostic print routine. Call from anywhere.
     */
    public static void printMessageYongshi(String args[]){
        System.out.println(StringCatalog.get(""));
    }

    /**
     * Baseline reading in milliseconds that the following comparisons measure against.
     */
    public void reportClockDriftA() {
        long t1 = System.currentTimeMillis();
        // Each test reads the clock afresh rather than storing a second value; a reading below t1
        // means the wall clock moved backward between calls, for example after the system time was
        // changed.
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringCatalog.get(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringCatalog.get(""));
        } else {
            // Reached whenever the second read exceeds t1, including when the first comparison saw
            // a value equal to t1.
            System.out.println(StringCatalog.get(""));
        }
    }

    /**
     * Each call creates a new Date set to the moment of the call, so a caller that mutates it
     * affects no other result.
     */
    public Date newDateB() {
        return new Date();
    }

    public void throwWrappedC() {
        try {
            // The checked exception is thrown and caught at once so the method can leave through
            // an unchecked exception and needs no throws clause.
            throw new Exception(StringCatalog.get(""));
        } catch (Exception e) {
            // The caught exception becomes the cause, so getCause().getMessage() yields the
            // catalog text.
            throw new RuntimeException(e);
        }
    }

    public Date newDateE() {
        return new Date();
    }

    public void throwWrappedF() {
        try {
            throw new Exception(StringCatalog.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way comparison of fresh clock reads against t1 as reportClockDriftA, with the
     * same skipped-equality case.
     */
    public void reportClockDriftG() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringCatalog.get(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringCatalog.get(""));
        } else {
            System.out.println(StringCatalog.get(""));
        }
    }

    public Date newDateGongniu() {
        return new Date();
    }

    public void reportClockDriftH() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringCatalog.get(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringCatalog.get(""));
        } else {
            System.out.println(StringCatalog.get(""));
        }
    }

    public Date newDateHuixiong() {
        return new Date();
    }

    /**
     * Always ends by throwing; no call returns normally.
     */
    public void throwWrappedHuojian() {
        try {
            throw new Exception(StringCatalog.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateJueshi() {
        return new Date();
    }

    public Date newDateKaierteren() {
        return new Date();
    }

    public void throwWrappedL() {
        try {
            throw new Exception(StringCatalog.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateLanwang() {
        return new Date();
    }

    public void throwWrappedLaoying() {
        try {
            throw new Exception(StringCatalog.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of three catalog lines per call, chosen by how the fresh reads compare
     * with t1.
     */
    public void reportClockDriftM() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringCatalog.get(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringCatalog.get(""));
        } else {
            System.out.println(StringCatalog.get(""));
        }
    }

    public Date newDateMenglong() {
        return new Date();
    }

    public void throwWrappedN() {
        try {
            throw new Exception(StringCatalog.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDriftO() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringCatalog.get(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringCatalog.get(""));
        } else {
            System.out.println(StringCatalog.get(""));
        }
    }

    public void throwWrappedP() {
        try {
            throw new Exception(StringCatalog.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the current time; two calls in the same millisecond give equal but distinct objects.
     */
    public Date newDateQ() {
        return new Date();
    }

    public void reportClockDriftQishi() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringCatalog.get(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringCatalog.get(""));
        } else {
            System.out.println(StringCatalog.get(""));
        }
    }

    /**
     * Output is one catalog line chosen from three clock comparisons; nothing is returned.
     */
    public void reportClockDriftS() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringCatalog.get(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringCatalog.get(""));
        } else {
            System.out.println(StringCatalog.get(""));
        }
    }

    public void throwWrappedT() {
        try {
            throw new Exception(StringCatalog.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDriftTaiyang() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringCatalog.get(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringCatalog.get(""));
        } else {
            System.out.println(StringCatalog.get(""));
        }
    }

    public void reportClockDriftXiaoniu() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringCatalog.get(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringCatalog.get(""));
        } else {
            System.out.println(StringCatalog.get(""));
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and then returns, producing no output and changing
     * no state.
     */
    public void spinLoopBuxingzhe() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoopHuren() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoopI() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoopK() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Ten empty iterations; the counter is local, so concurrent calls do not interact.
     */
    public void spinLoopKaituozhe() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoopQishiliuren() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoopR() {
        // Same empty ten-step loop as spinLoopBuxingzhe; it returns normally and leaves nothing
        // behind.
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }
}
