/*
 * Declares PreferenceKey as a class with no members or behavior.
 */
package com.gallatia.mobile.utils

class PreferenceKey
