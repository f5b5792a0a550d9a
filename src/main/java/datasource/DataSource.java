package datasource;

import app.resource.PortalResource;

import app.unlock.QuestionsUnlockUser;

import kotlinx.coroutines.flow.Flow;

/**
 * Source of unlock questions for a user, delivered as a flow of resource states.
 */
public interface DataSource {
   Flow<PortalResource<QuestionsUnlockUser>> load(String userId) throws Exception;
}
