/*
 * An abstract base that adopts BlockPassListener and adds no members of its own.
 */
package callbacks;

import blockpass.BlockPassListener;

public abstract class AbstractCallback implements BlockPassListener { }
