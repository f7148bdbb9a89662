/*
 * Holds helpers that share no fields and never call one another, so each can run alone and in any
 * order. The static methods print a fixed greeting. The instance methods either throw a wrapped
 * failure, compare clock readings, build a new Date, or run an empty counted loop. Only the Date
 * methods return a value.
 */
package org.cocos2dx.javascript.util;

import java.util.Date;

/**
 * No constructor is declared, so the instance methods are reached through the implicit no-argument
 * constructor.
 */
public class DummyHelpers {

    /**
     * The args array is never read, so null, empty or filled input behaves the same: one line
     * "Hello" followed by the line separator goes to standard output.
     */
    public static void printHelloF(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Behaves exactly like printHelloF; the remaining printHello methods below differ only in
     * name.
     */
    public static void printHelloG(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloH(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloI(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloJ(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloK(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally. The checked Exception is caught straight away and rethrown inside an
     * unchecked RuntimeException, so callers need no throws clause and can reach the original
     * "Failed" exception through getCause().
     */
    void throwFailureM() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrap-and-rethrow as throwFailureM, so it throws a RuntimeException on every call.
     */
    void throwFailureN() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureO() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The saved reading is compared with two separate fresh readings, because each condition calls
     * System.currentTimeMillis again. Trace: saved 1000, second read 1000 fails the less-than
     * test, third read 1001 fails equality, so the forward message prints although time looked
     * unchanged at the first test.
     */
    void checkClockE() {
        long currentTime = System.currentTimeMillis();
        // This branch runs only if the wall clock is set back between reads, because
        // currentTimeMillis follows the system clock, not a monotonic counter.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureP() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureQ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureR() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new mutable Date holding the current millisecond, so one caller
     * changing its copy does not affect another's.
     */
    Date currentDate10() {
        return new Date();
    }

    Date currentDate11() {
        return new Date();
    }

    /**
     * Same three-way check as checkClockE, with a fresh clock read for each condition.
     */
    void checkClockF() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockG() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureS() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate12() {
        return new Date();
    }

    Date currentDate13() {
        return new Date();
    }

    void checkClockH() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureT() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate14() {
        return new Date();
    }

    Date currentDate15() {
        return new Date();
    }

    Date currentDate16() {
        return new Date();
    }

    /**
     * Counts i from 0 through 9 with an empty body and no side effects, so nothing is observable
     * once it returns; a JIT compiler may remove the loop entirely.
     */
    void spinLoopF() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinLoopG() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinLoopH() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinLoopI() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinLoopJ() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinLoopK() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinLoopL() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinLoopM() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinLoopN() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void spinLoopO() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }
}
