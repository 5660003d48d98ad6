package com.gallatia.mobile.ui.cashdeposit.data

/**
 * An attached proof file: the URL-encoded display name and the path of its local copy.
 */
data class FileItem(@JvmField val name: String, @JvmField val path: String)
