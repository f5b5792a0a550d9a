/*
 * The two empty-field errors are separate calls, so the question field and the answer field can be
 * flagged independently before onSecureQuestionSaved reports the outcome.
 */
package securequestion;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Secure question screen contract: shows the stored question and answer, the empty-field errors
 * and the saved outcome.
 */
public interface SecureQuestionView extends BaseView {
  void showQuestionAndAnswer(String question, String answer);

  void showQuestionEmptyError();

  void showAnswerEmptyError();

  void onSecureQuestionSaved();
}
