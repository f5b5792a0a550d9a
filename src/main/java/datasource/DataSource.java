/*
 * One method: a Flow of PortalResource<QuestionsUnlockUser> for a user id, declared to throw
 * Exception.
 */
package datasource;

import resource.PortalResource;

import domain.QuestionsUnlockUser;

import kotlinx.coroutines.flow.Flow;

public interface DataSource {
   Flow<PortalResource<QuestionsUnlockUser>> getQuestionsUnlockUser(String userId) throws Exception;
}
