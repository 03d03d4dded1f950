package unnamed;

import java.util.Date;

/**
 * Static banner and message printers alongside instance methods that throw, return the current
 * Date, compare clock readings or spin briefly. No field is declared, so calls share no state and
 * need no order. Each printer ignores its args and prints the decoded text for its own fixed
 * argument. The clock methods read currentTimeMillis once, then re-read it for each comparison,
 * and print one of three lines depending on whether the clock went back, stayed put or moved on.
 */
public class DiagnosticsReporter {

  /**
   * The args parameter is never read, so any array, or null, gives the same output.
   */
  public static void printBanner(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printHeader(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printFooter(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printNotice(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printStatus(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printWarning(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printInfo(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printDebug(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printError(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  public static void printSummary(String[] args) {
    System.out.println(StringCatalog.decode(""));
  }

  /**
   * Returns a new Date each call; no stored start time exists, so the value is simply the call
   * time.
   */
  public Date getStartDate() {
    return new Date();
  }

  /**
   * Fails on every call with a RuntimeException wrapping a checked Exception, so no throws clause
   * is needed.
   */
  public void failFast() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  /**
   * If the clock is still at startTimestamp when both re-reads happen, the middle line prints; for
   * example, start 5000 and re-reads 5000 and 5000.
   */
  public void detectClockSkew() {
    final long startTimestamp = System.currentTimeMillis();
    // Only true when the system clock is adjusted backwards between the two reads.
    if (System.currentTimeMillis() < startTimestamp) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == startTimestamp) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public void verifyClockStable() {
    final long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public Date getCreatedDate() {
    return new Date();
  }

  public Date getModifiedDate() {
    return new Date();
  }

  public Date getExpiryDate() {
    return new Date();
  }

  /**
   * Identical logic to detectClockSkew; only the name of the local differs.
   */
  public void verifyClockOrder() {
    final long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public void abortRun() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  public Date getUpdatedDate() {
    return new Date();
  }

  public Date getAccessDate() {
    return new Date();
  }

  /**
   * getCause() on the thrown exception returns the inner Exception with the decoded message.
   */
  public void raiseFailure() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  /**
   * The < and == tests read the clock separately, so t may be compared with two different values:
   * t 2000, first re-read 2000, second 2001 ends in the else branch.
   */
  public void compareClockTicks() {
    final long t = System.currentTimeMillis();
    if (System.currentTimeMillis() < t) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == t) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public Date getEventDate() {
    return new Date();
  }

  public void inspectClockDrift() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public void abortWithError() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  /**
   * Result depends only on timing between reads, never on inputs.
   */
  public void compareClockReadings() {
    final long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public void propagateError() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  /**
   * startTime is not final here, but it is never reassigned, so behaviour matches the final-local
   * variants.
   */
  public void probeClockJitter() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println(StringCatalog.decode(""));
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println(StringCatalog.decode(""));
    } else {
      System.out.println(StringCatalog.decode(""));
    }
  }

  public void crashWithCause() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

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

  public void signalFailure() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  /**
   * The else branch also covers the case where the clock moved back between the first and second
   * re-read and then forward again.
   */
  public void sampleClock() {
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
   * Never returns normally.
   */
  public void raiseError() {
    throw new RuntimeException(new Exception(StringCatalog.decode("")));
  }

  public Date getReleaseDate() {
    return new Date();
  }

  /**
   * Ten empty iterations with a local counter; the method neither sleeps nor yields despite its
   * name, and the same holds for busyWait, yieldCpu, spinLoop and pauseBriefly.
   */
  public void waitBriefly() {
    for (int i = 0; i < 10; i++);
  }

  public void busyWait() {
    for (int i = 0; i < 10; i++);
  }

  public void yieldCpu() {
    for (int i = 0; i < 10; i++);
  }

  public void spinLoop() {
    for (int i = 0; i < 10; i++);
  }

  public void pauseBriefly() {
    for (int i = 0; i < 10; i++);
  }
}
