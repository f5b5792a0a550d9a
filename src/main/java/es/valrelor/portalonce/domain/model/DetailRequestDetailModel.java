/*
 * Holds a request detail as immutable values: start and end dates and hours as unparsed strings,
 * observations and documentation data; getters expose the dates, hours and observations.
 */
package es.valrelor.portalonce.domain.model;

public class DetailRequestDetailModel extends DomainModel {

    private final String startDate;
    private final String endData;
    private final String observations;
    /**
     * Boxed Boolean, so null is accepted alongside true and false; nothing here checks it.
     */
    private final Boolean documentation;
    private final String documentationValue;
    private final String startHour;
    private final String endHour;

    /**
     * Stores each argument as given, without null checks or any date or hour validation.
     */
    public DetailRequestDetailModel(
            String startDate,
            String endData,
            String observations,
            Boolean documentation,
            String documentationValue,
            String startHour,
            String endHour) {
        this.startDate = startDate;
        this.endData = endData;
        this.observations = observations;
        this.documentation = documentation;
        this.documentationValue = documentationValue;
        this.startHour = startHour;
        this.endHour = endHour;
    }

    public final String getEndData() {
        return endData;
    }

    public final String getEndHour() {
        return endHour;
    }

    public final String getObservations() {
        return observations;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getStartHour() {
        return startHour;
    }
}
