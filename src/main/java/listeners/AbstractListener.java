/*
 * An abstract base that adopts ChangePassListener and adds no members of its own.
 */
package listeners;

import changepass.ChangePassListener;

public abstract class AbstractListener implements ChangePassListener { }
