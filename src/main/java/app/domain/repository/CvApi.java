package app.domain.repository;

import es.valrelor.portalonce.domain.model.result.CVResult;

/**
 * Interfaz de acceso a los datos de currículum vitae del usuario.
 */
public interface CvApi {

    /**
     * Declared to throw any Exception, so callers have to catch broadly.
     */
    CVResult getCurriculumVitae() throws Exception;
}
