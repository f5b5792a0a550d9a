package app.domain.repository;

import es.valrelor.portalonce.domain.model.CheckinDayRecordModel;
import es.valrelor.portalonce.domain.model.ListFiltersDayRecordModel;

/**
 * Contrato para el acceso a datos de fichajes diarios.
 */
public interface DayRecordApi {

    ListFiltersDayRecordModel getFilters() throws Exception; // Obtiene filtros disponibles

    /**
     * The month is a boxed Integer and may be null, while the year is a primitive and always has a
     * value. Implementations have to handle a null month.
     */
    CheckinDayRecordModel getDayRecord(int year, Integer month) throws Exception; // Obtiene registros por año y mes
}
