/*
 * Suffix letters paired with their multiplier: thousand, million, billion, trillion.
 */
package com.gallatia.mobile.utils.ext

enum class NumberSuffix(val value: Long) {
    K(value = 1_000),
    M(value = 1_000_000),
    B(value = 1_000_000_000),
    T(value = 1_000_000_000_000);
}
