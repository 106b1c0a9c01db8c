// Stand-in for the scanner plugin's CameraError error.
package dev.steenbakker.mobile_scanner;

public class CameraError extends Exception {
}
