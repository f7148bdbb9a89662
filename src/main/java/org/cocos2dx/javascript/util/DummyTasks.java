/*
 * Holds helpers with no shared fields and no calls between them, so any order of use gives the
 * same results. The static methods print a greeting. The instance methods wrap and throw a checked
 * failure, compare successive clock readings, return a newly built Date, or count through an empty
 * loop.
 */
package org.cocos2dx.javascript.util;

import java.util.Date;

/**
 * With no declared constructor or fields, each instance is interchangeable, and the instance
 * methods depend only on the clock and standard output.
 */
public class DummyTasks {
    /**
     * The args parameter is ignored, so passing null is harmless; each call prints "Hello" and a
     * newline to System.out.
     */
    public static void printHelloA(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Identical output to printHelloA; the other static print methods in this class repeat it
     * unchanged.
     */
    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloC(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloD(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloE(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Cannot complete normally: the checked Exception is thrown, caught in the same method and
     * wrapped in a RuntimeException. The caller therefore sees an unchecked exception whose cause
     * carries the message "Failed".
     */
    void throwFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrap as throwFailureA; all throwFailure methods here behave identically, whatever their
     * letter.
     */
    void throwFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date stamped with the current time in milliseconds; repeated calls give
     * distinct objects, possibly with equal times.
     */
    Date currentDate1() {
        return new Date();
    }

    void throwFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes one reading, then reads the clock again separately for each test. So the equality
     * branch compares against a newer value than the less-than test did. Trace: saved 500, reads
     * 500 then 500 prints "Time stood still!"; reads 500 then 501 prints the forward message.
     */
    void checkClockA() {
        long currentTime = System.currentTimeMillis();
        // Reached only when the system wall clock moves backwards between calls, for example after
        // a manual or network time adjustment.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureL() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate2() {
        return new Date();
    }

    Date currentDate3() {
        return new Date();
    }

    Date currentDate4() {
        return new Date();
    }

    Date currentDate5() {
        return new Date();
    }

    void throwFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same logic as checkClockA, including the separate clock read in each condition.
     */
    void checkClockB() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate6() {
        return new Date();
    }

    Date currentDate7() {
        return new Date();
    }

    void throwFailureK() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate8() {
        return new Date();
    }

    void checkClockC() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockD() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate9() {
        return new Date();
    }

    /**
     * Runs ten empty iterations, i from 0 to 9, and touches no state, so it has no result the
     * caller can observe.
     */
    void spinLoopA() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinLoopB() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinLoopC() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinLoopD() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinLoopE() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

}
