/*
 * Groups independent diagnostic helpers that share no state, because the class has no fields.
 * Static printers each write one decoded string to standard output. Clock checks compare fresh
 * System.currentTimeMillis readings against a first reading and print one of three decoded
 * messages. Date getters return a new Date, rethrow methods throw a checked Exception and wrap it
 * in RuntimeException, and spin methods run an empty ten-pass loop. No method calls another or
 * depends on call order.
 */
package unnamed;

import java.util.Date;

public class TimeDiagnostics {

  /**
   * args is never read; the only effect is printing one decoded string to standard output.
   */
  public static void printBanner(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  /**
   * Takes one reading as start, then each comparison calls System.currentTimeMillis again, so the
   * two tests may see different values. Example: start is 1000, the first fresh read is 1000 and
   * fails the less-than test, the second read is 1001 and fails the equality test, so the else
   * message prints even though the first read matched start.
   */
  public void checkClockDrift() {
    long start = System.currentTimeMillis();
    // This branch needs the wall clock to step backwards between the two reads, which can happen
    // because currentTimeMillis follows the adjustable system clock.
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  /**
   * The try block always throws, so the method always ends with a RuntimeException whose cause is
   * the checked Exception carrying the decoded message; callers need no throws clause and can
   * reach the original through getCause().
   */
  public void rethrowWrapped() {
    try {
      throw new Exception(StringCatalog.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same shape as printBanner: args is ignored and a single decoded line is printed.
   */
  public static void printFooter(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  /**
   * Repeats the three-branch comparison of checkClockDrift with its own decoded messages; exactly
   * one line is printed per call.
   */
  public void checkClockSkew() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  /**
   * Each call builds a new Date holding the current time, so a caller can mutate the result
   * without affecting later calls.
   */
  public Date getCurrentDate() {
    Date now = new Date();
    return now;
  }

  public void checkClockJump() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  /**
   * As in rethrowWrapped, the catch always runs, so the method never returns normally.
   */
  public void rethrowAsRuntime() {
    try {
      throw new Exception(StringCatalog.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockOrder() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  /**
   * No element of args is read, so null or empty args behave the same.
   */
  public static void printHeader(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printNotice(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printStatus(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printSummary(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public void rethrowFailure() {
    try {
      throw new Exception(StringCatalog.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void rethrowOnFailure() {
    try {
      throw new Exception(StringCatalog.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Calls the clock at most three times: once for start, then once per comparison until a branch
   * matches.
   */
  public void checkClockTick() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public Date getTimestamp() {
    Date now = new Date();
    return now;
  }

  public static void printGreeting(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public void checkClockStep() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public void checkClockStall() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  /**
   * Returns a fresh Date per call, like getCurrentDate.
   */
  public Date getNowDate() {
    Date now = new Date();
    return now;
  }

  public void checkClockAdvance() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public void checkClockFreeze() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  /**
   * The wrapped Exception is the cause, so its decoded message is reachable through
   * getCause().getMessage().
   */
  public void rethrowException() {
    try {
      throw new Exception(StringCatalog.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockRollback() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public void checkClockElapsed() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public void rethrowCaught() {
    try {
      throw new Exception(StringCatalog.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getSystemDate() {
    Date now = new Date();
    return now;
  }

  public void rethrowNested() {
    try {
      throw new Exception(StringCatalog.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void rethrowUnchecked() {
    try {
      throw new Exception(StringCatalog.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Builds a new Date whose millisecond value is the time of construction.
   */
  public Date getLocalDate() {
    Date now = new Date();
    return now;
  }

  public Date getInstantDate() {
    Date now = new Date();
    return now;
  }

  /**
   * Reads System.currentTimeMillis, the wall clock, not System.nanoTime, so a clock adjustment
   * between reads can select the first branch.
   */
  public void checkClockMonotonic() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  /**
   * Every call ends with a RuntimeException.
   */
  public void wrapAndRethrow() {
    try {
      throw new Exception(StringCatalog.decode(""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockInterval() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public Date getReferenceDate() {
    Date now = new Date();
    return now;
  }

  /**
   * The else branch runs whenever the second read is not below start and the third is not equal to
   * it, which includes a third read below start.
   */
  public void checkClockRegression() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  /**
   * The loop body is empty, so the method only counts i from 0 to 9 and changes no state.
   */
  public void spinTenTimesH() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void busyWaitTen() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Same empty ten-pass loop as spinTenTimesH.
   */
  public void pauseTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

}
