/*
 * Holds a flexible schedule detail, observations plus start and end dates as strings, fixed at
 * construction and read through getters.
 */
package es.valrelor.portalonce.domain.model;

public final class FlexibleScheduleDetailModel extends DomainModel {

    private final String observations;
    private final String startDate;
    private final String endDate;

    /**
     * Argument order is observations, start, end; all three share one type, so swapped arguments
     * are not caught.
     */
    public FlexibleScheduleDetailModel(
            String observations,
            String startDate,
            String endDate) {
        this.observations = observations;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getObservations() {
        return this.observations;
    }

    public final String getStartDate() {
        return this.startDate;
    }

}
