/*
 * Contract for performing an action on a host view, with one params class for each kind of action.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.View;

public interface ViewActionHandler {

    boolean perform(View host, ActionParams params);

    /**
     * Every params kind extends this class and carries only a Bundle, which stays null until
     * setArguments is called; the subclasses add nothing.
     */
    abstract class ActionParams {
        Bundle arguments;

        public void setArguments(Bundle arguments) {
            this.arguments = arguments;
        }
    }

    final class DragAction extends ActionParams {
    }

    final class FocusAction extends ActionParams {
    }

    final class ClickAction extends ActionParams {
    }

    final class HoverAction extends ActionParams {
    }

    final class LongClickAction extends ActionParams {
    }

    final class ScrollAction extends ActionParams {
    }

    final class SwipeAction extends ActionParams {
    }

}
