package com.gallatia.mobile;

/**
 * Declares no members, so any field lookup against this class fails to compile.
 */
public class BR {
}
