/*
 * Lists the screen operations any presenter can call on its view, from progress, dialogs and empty
 * states to finishing with an error. It also carries helpers that fill in default arguments for
 * the two finish calls.
 */
package es.valrelor.portalonce.presentation.common;

public interface BaseView {
    void showTitle(String title);

    void showProgress();

    void showMessage(String text);

    void showDialog(String title, String message);

    void hideProgress();

    void showConnectionError();

    void showContent();

    void hideEmptyState();

    void showRetry();

    void showEmptyState();

    void dismissDialog();

    void showErrorAndFinish(String message, boolean result);

    void clearInput();

    void showDefaultErrorAndFinish(boolean result);

    void updateCount(int cartItems, boolean visible);

    void hideKeyboard();

    /**
     * Static helpers that call the view, using a default for each argument whose bit is set in the
     * int mask.
     */
    final class DefaultImpls {
        public static void showDefaultErrorAndFinish$default(BaseView baseView, boolean z7, int i8, Object obj) {
            // A non-null last argument makes the helper throw UnsupportedOperationException
            // instead of calling the view.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showDefaultErrorAndFinish");
            }
            // Bit 0 marks result as missing, so it becomes true: mask 1 calls
            // showDefaultErrorAndFinish(true), while mask 0 passes z7 through.
            if ((i8 & 1) != 0) {
                z7 = true;
            }
            baseView.showDefaultErrorAndFinish(z7);
        }

        public static void showErrorAndFinish$default(BaseView baseView, String str, boolean z7, int i8, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorAndFinish");
            }
            // Here the flag is the second argument, so bit 1 (value 2) selects it: mask 2 calls
            // showErrorAndFinish(str, true), and str is always passed as given.
            if ((i8 & 2) != 0) {
                z7 = true;
            }
            baseView.showErrorAndFinish(str, z7);
        }
    }
}
