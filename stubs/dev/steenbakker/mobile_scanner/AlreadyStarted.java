// Stand-in for the scanner plugin's AlreadyStarted error.
package dev.steenbakker.mobile_scanner;

public class AlreadyStarted extends Exception {
}
