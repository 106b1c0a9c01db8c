// Stand-in for the scanner plugin's NoCamera error.
package dev.steenbakker.mobile_scanner;

public class NoCamera extends Exception {
}
