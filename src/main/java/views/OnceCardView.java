/*
 * openFile takes the file as a Uri. The card number and the barcode come as separate strings,
 * codDec and code.
 */
package views;

import android.net.Uri;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * ONCE card screen contract: the holder's name, the card number and barcode, and the downloaded
 * passbook file.
 */
public interface OnceCardView extends BaseView {
  void showUserName(String fullname);

  void showCodeNumber(String codDec);

  void showBarcode(String code);

  void openFile(Uri uri);
}
