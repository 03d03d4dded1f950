/*
 * Static one-line printers plus instance methods that throw, return the current time, compare
 * clock readings or run an empty counting loop. No field is declared, so the methods share no
 * state and can be called in any order. Each printer ignores its args array and writes whatever
 * StringCatalog.decode yields for its fixed argument to standard output. Every thrower ends in a
 * RuntimeException whose cause is a checked Exception carrying decoded text.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsLogger {

  /**
   * Ignores args and prints one line to System.out; every static print method in this class
   * follows the same pattern.
   */
  public static void printIntro(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printStatus(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printWarning(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printVersion(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printError(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printConfig(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printReport(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printDetails(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printNotes(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printFooter(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  /**
   * Builds a fresh Date for the moment of the call, so two calls usually differ; nothing is
   * cached, and every other Date getter here behaves the same way.
   */
  public Date getAddedDate() {
    return new Date();
  }

  /**
   * Wrapping the checked Exception in a RuntimeException lets the method throw without a throws
   * clause; callers reach the decoded message through getCause().
   */
  public void failWithTrace() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  public void rethrowChecked() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  /**
   * Each test in the if chain reads the clock again, so the < and == checks compare different
   * readings against lastCaptureTime: with a capture of 1000, a first re-read of 1000 fails the <
   * test and a second re-read of 1001 fails the == test, so the else branch prints.
   */
  public void checkClockJump() {
    long lastCaptureTime = System.currentTimeMillis();
    // Taken only if the wall clock is set back between the two reads, since currentTimeMillis
    // follows system time rather than a monotonic source.
    if (System.currentTimeMillis() < lastCaptureTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == lastCaptureTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public void validateTimeSource() {
    final long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public void failWithCause() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  /**
   * The loop body is the empty statement after the header, so the loop only counts i from 0 to 9
   * and leaves nothing observable once it returns.
   */
  public void spinWaitShort() {
    for (int i = 0; i < 10; i++);
  }

  public void inspectClockDrift() {
    long captureTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < captureTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == captureTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  /**
   * Same wrapping as failWithTrace; this method never returns normally.
   */
  public void signalFault() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  public Date getPublishDate() {
    return new Date();
  }

  public void escalateError() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  public void raiseAlert() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  public Date getDeadline() {
    return new Date();
  }

  /**
   * Same three-way comparison as checkClockJump; marking startTime final changes nothing at
   * runtime.
   */
  public void compareClockTicks() {
    final long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public void probeClockJitter() {
    final long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public void causeCrash() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  public void reportFault() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  /**
   * Three clock reads at most: one stored, one for the < test, and a third only if the < test
   * fails.
   */
  public void scanTimeRollback() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public Date getLastSeen() {
    return new Date();
  }

  public void checkMonotonicTime() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  /**
   * Which line prints depends only on timing, not on any argument or state, so repeated calls can
   * print different branches.
   */
  public void verifyClockSync() {
    final long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public Date getReleaseTime() {
    return new Date();
  }

  public Date getExpiryTime() {
    return new Date();
  }

  public Date getCreationDate() {
    return new Date();
  }

  public Date getUpdatedDate() {
    return new Date();
  }

  /**
   * Within one millisecond all reads match and the middle branch prints; across a tick boundary
   * the else branch prints.
   */
  public void sampleClockDrift() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  /**
   * Throws on every call, like the other abort and fail methods.
   */
  public void abortWithCause() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  /**
   * Same ten empty iterations as spinWaitShort, pauseLoop and padTime; none sleeps or yields the
   * thread.
   */
  public void spinBriefly() {
    for (int i = 0; i < 10; i++);
  }

  public void pauseLoop() {
    for (int i = 0; i < 10; i++);
  }

  public void padTime() {
    for (int i = 0; i < 10; i++);
  }
}
