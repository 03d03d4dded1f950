/*
 * Groups small, independent helpers that share no state and need no call order. The static
 * printMessage methods and the branches of the checkClockDrift methods each print one
 * StringCatalog entry to standard output. The throwWrapped methods raise a checked Exception
 * carrying a catalog message and rethrow it as an unchecked RuntimeException. The Date-returning
 * methods capture the current wall-clock time, and the idleLoop methods count to ten with no
 * effect. Every printed or thrown text comes from StringCatalog.lookup, so output depends entirely
 * on that catalog.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsRunner {

	/**
	 * Prints one StringCatalog entry followed by a line separator; the args array is never read,
	 * here or in the other printMessage methods, so null is accepted.
	 */
	public static void printMessageA(String[] args) {
		System.out.println(StringCatalog.lookup(""));
	}

	public static void printMessageB(String[] args) {
		System.out.println(StringCatalog.lookup(""));
	}

	public static void printMessageC(String[] args) {
		System.out.println(StringCatalog.lookup(""));
	}

	public static void printMessageD(String[] args) {
		System.out.println(StringCatalog.lookup(""));
	}

	public static void printMessageE(String[] args) {
		System.out.println(StringCatalog.lookup(""));
	}

	public static void printMessageF(String[] args) {
		System.out.println(StringCatalog.lookup(""));
	}

	public static void printMessageG(String[] args) {
		System.out.println(StringCatalog.lookup(""));
	}

	public static void printMessageH(String[] args) {
		System.out.println(StringCatalog.lookup(""));
	}

	/**
	 * Throws immediately: the handler catches the checked Exception and rethrows it wrapped, so
	 * the method needs no throws clause and callers see a RuntimeException whose getCause() is the
	 * Exception with the catalog message; the other throwWrapped methods behave the same way.
	 */
	public void throwWrappedError() {
		try {
			throw new Exception(StringCatalog.lookup(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns a new, mutable Date set to the current time in milliseconds since the epoch; each
	 * call gives a separate object, as do nowDate, issuedDate, timestamp and startDate.
	 */
	public Date currentDate() {
		return new java.util.Date();
	}

	public void throwWrappedFailure() {
		try {
			throw new Exception(StringCatalog.lookup(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date nowDate() {
		return new java.util.Date();
	}

	/**
	 * Reads the clock once, then compares fresh readings against it to pick one of three messages.
	 * Each condition calls currentTimeMillis again, so the equality test uses a later reading than
	 * the less-than test: with before = 1000, a first re-read of 1000 fails the first test, and a
	 * second re-read of 1001 fails the equality test too, landing in the last branch.
	 */
	public void checkClockDrift1() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before)
			System.out.println(StringCatalog.lookup(""));
		else if (System.currentTimeMillis() == before)
			System.out.println(StringCatalog.lookup(""));
		else
			System.out.println(StringCatalog.lookup(""));
	}

	/**
	 * Same three-way comparison as checkClockDrift1, as are checkClockDrift3 through
	 * checkClockDrift9; only the local variable name differs.
	 */
	public void checkClockDrift2() {
		long previous = System.currentTimeMillis();
		if (System.currentTimeMillis() < previous)
			System.out.println(StringCatalog.lookup(""));
		else if (System.currentTimeMillis() == previous)
			System.out.println(StringCatalog.lookup(""));
		else
			System.out.println(StringCatalog.lookup(""));
	}

	public void checkClockDrift3() {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t0)
			System.out.println(StringCatalog.lookup(""));
		else if (System.currentTimeMillis() == t0)
			System.out.println(StringCatalog.lookup(""));
		else
			System.out.println(StringCatalog.lookup(""));
	}

	public Date issuedDate() {
		return new java.util.Date();
	}

	public void checkClockDrift4() {
		long tStart = System.currentTimeMillis();
		if (System.currentTimeMillis() < tStart)
			System.out.println(StringCatalog.lookup(""));
		else if (System.currentTimeMillis() == tStart)
			System.out.println(StringCatalog.lookup(""));
		else
			System.out.println(StringCatalog.lookup(""));
	}

	public void checkClockDrift5() {
		long left = System.currentTimeMillis();
		if (System.currentTimeMillis() < left)
			System.out.println(StringCatalog.lookup(""));
		else if (System.currentTimeMillis() == left)
			System.out.println(StringCatalog.lookup(""));
		else
			System.out.println(StringCatalog.lookup(""));
	}

	public void throwWrappedException() {
		try {
			throw new Exception(StringCatalog.lookup(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date timestamp() {
		return new java.util.Date();
	}

	public void checkClockDrift6() {
		long first = System.currentTimeMillis();
		if (System.currentTimeMillis() < first)
			System.out.println(StringCatalog.lookup(""));
		else if (System.currentTimeMillis() == first)
			System.out.println(StringCatalog.lookup(""));
		else
			System.out.println(StringCatalog.lookup(""));
	}

	public void checkClockDrift7() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before)
			System.out.println(StringCatalog.lookup(""));
		else if (System.currentTimeMillis() == before)
			System.out.println(StringCatalog.lookup(""));
		else
			System.out.println(StringCatalog.lookup(""));
	}

	public void throwWrappedIssue() {
		try {
			throw new Exception(StringCatalog.lookup(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date startDate() {
		return new java.util.Date();
	}

	public void throwWrappedProblem() {
		try {
			throw new Exception(StringCatalog.lookup(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockDrift8() {
		long x0 = System.currentTimeMillis();
		if (System.currentTimeMillis() < x0)
			System.out.println(StringCatalog.lookup(""));
		else if (System.currentTimeMillis() == x0)
			System.out.println(StringCatalog.lookup(""));
		else
			System.out.println(StringCatalog.lookup(""));
	}

	public void throwWrappedFault() {
		try {
			throw new Exception(StringCatalog.lookup(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockDrift9() {
		long tA = System.currentTimeMillis();
		if (System.currentTimeMillis() < tA)
			System.out.println(StringCatalog.lookup(""));
		else if (System.currentTimeMillis() == tA)
			System.out.println(StringCatalog.lookup(""));
		else
			System.out.println(StringCatalog.lookup(""));
	}

	/**
	 * Runs ten empty iterations (i from 0 to 9) and has no observable effect; the same holds for
	 * idleLoop2 through idleLoop12.
	 */
	public void idleLoop1() {
		for (int i = 0; i < 10; i++) { }
	}

	public void idleLoop2() {
		for (int i = 0; i < 10; i++) { }
	}

	public void idleLoop3() {
		for (int i = 0; i < 10; i++) { }
	}

	public void idleLoop4() {
		for (int i = 0; i < 10; i++) { }
	}

	public void idleLoop5() {
		for (int i = 0; i < 10; i++) { }
	}

	public void idleLoop6() {
		for (int i = 0; i < 10; i++) { }
	}

	public void idleLoop7() {
		for (int i = 0; i < 10; i++) { }
	}

	public void idleLoop8() {
		for (int i = 0; i < 10; i++) { }
	}

	public void idleLoop9() {
		for (int i = 0; i < 10; i++) { }
	}

	public void idleLoop10() {
		for (int i = 0; i < 10; i++) { }
	}

	public void idleLoop11() {
		for (int i = 0; i < 10; i++) { }
	}

	public void idleLoop12() {
		for (int i = 0; i < 10; i++) { }
	}
}
