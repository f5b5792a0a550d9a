/*
 * Extends BaseView, so the inbox screen also takes the shared base calls. The two methods are
 * alternatives: a filled list, or the empty state in its place.
 */
package inbox;

import java.util.List;

import es.valrelor.portalonce.domain.model.NotificationInboxModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Notification inbox contract: shows the received notifications, or the empty inbox.
 */
public interface NotificationInboxView extends BaseView {
  void showNotifications(List<NotificationInboxModel> notifications);

  void showEmptyInbox();
}
