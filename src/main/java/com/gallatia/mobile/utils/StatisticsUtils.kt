/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.gallatia.mobile.utils

class StatisticsUtils
