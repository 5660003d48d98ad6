/*
 * Holds no members; only its @ComponentTreeDeps annotation is read by Hilt's component-tree
 * processing.
 */
package com.gallatia.mobile;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class MainApplication_ComponentTreeDeps {
}
