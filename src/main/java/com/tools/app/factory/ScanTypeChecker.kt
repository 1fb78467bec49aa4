/*
 * True only for the exact, case-sensitive type string SCAN_COUNT.
 */
package com.tools.app.factory

object ScanTypeChecker {
    fun isCountType(type: String): Boolean = type == "SCAN_COUNT"
}
