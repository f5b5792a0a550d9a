/*
 * Builds the domain Commissions value from a CommissionsResponse in two ways: one reads the nested
 * totalComisionVariable block, the other the nested comision block. Both pass 25 positional
 * arguments, so each position must line up with the Commissions constructor's parameter order.
 * dSum and pcSum come straight from the response in both.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.commissions.CommissionsResponse
import es.valrelor.portalonce.domain.model.Commissions

/**
 * When totalComisionVariable is null, every field read through ?. becomes null, while dSum, pcSum
 * and the five literal zeros still carry values.
 */
fun CommissionsResponse.toCommissions() : Commissions {
    // The five 0.0 literals sit where toCommissionsFromComision passes the MuyAlto fields, so this
    // mapping always reports those five as zero rather than null.
    return Commissions(
        (dSum),
        (pcSum),
        (totalComisionVariable?.fechaIni),
        (totalComisionVariable?.fechaFin),
        (totalComisionVariable?.impComisionRealAltoPo),
        (totalComisionVariable?.impComisionEquivAltoPo),
        (totalComisionVariable?.impComisionTotalAltoPo ),
        (totalComisionVariable?.importeIngresoRealAltoPorc),
        (totalComisionVariable?.importeIngresoEquivalenteAltoPorc),
        (totalComisionVariable?.porcentajeComisionAltoPo),
        0.0,
        0.0,
        0.0,
        0.0,
        0.0,
        (totalComisionVariable?.impComisionReal),
        (totalComisionVariable?.impComisionEquiv),
        (totalComisionVariable?.impComisionTotal),
        (totalComisionVariable?.importeIngresoRealResto),
        (totalComisionVariable?.importeIngresoEquivalenteResto),
        (totalComisionVariable?.porcentajeComision),
        (totalComisionVariable?.importeRetencionVacac),
        (totalComisionVariable?.importeIngresoVacac),
        (totalComisionVariable?.importePromedioVacac),
        (totalComisionVariable?.cuentaJornadaVacac)
    )
}

/**
 * Same layout as toCommissions but sourced from comision, and it fills the five MuyAlto positions
 * from the response; a null comision makes every field except dSum and pcSum null, including those
 * five.
 */
fun CommissionsResponse.toCommissionsFromComision() : Commissions {
    return Commissions(
        (dSum),
        (pcSum),
        (comision?.fechaIni),
        (comision?.fechaFin),
        (comision?.impComisionRealAltoPo),
        (comision?.impComisionEquivAltoPo),
        (comision?.impComisionTotalAltoPo ),
        (comision?.importeIngresoRealAltoPorc),
        (comision?.importeIngresoEquivalenteAltoPorc),
        (comision?.porcentajeComisionAltoPo),
        (comision?.importeComiRealMuyAltoPorcent),
        (comision?.importeComiEquivMuyAltoPorcent),
        (comision?.importeComiAbonRealMuyAlto),
        (comision?.importeComiAbonEquivMuyAlto),
        (comision?.importePorcentComisionMuyAlto),
        (comision?.impComisionReal),
        (comision?.impComisionEquiv),
        (comision?.impComisionTotal),
        (comision?.importeIngresoRealResto),
        (comision?.importeIngresoEquivalenteResto),
        (comision?.porcentajeComision),
        (comision?.importeRetencionVacac),
        (comision?.importeIngresoVacac),
        (comision?.importePromedioVacac),
        (comision?.cuentaJornadaVacac)
    )
}
