/*
 * Declares no members, so every behaviour comes from BaseGenericAdapter<T>.
 */
package app.generic;

import app.base.BaseGenericAdapter;

public abstract class GenericBase<T> extends BaseGenericAdapter<T> {
}
