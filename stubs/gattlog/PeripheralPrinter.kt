// Stand-in for the BLE library's peripheral content printer.
package gattlog

class PeripheralPrinter(val propertyFormatter: PropertyFormatter)
