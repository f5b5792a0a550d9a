/*
 * Turns lookup responses (cities, provinces, street types, certificate types, particular-matter
 * types, paysheet items and methods, and generic selector items) into CodeItem code/name pairs for
 * selectors. The list functions pull the nested arrays out of each data response and map every
 * element with the matching single-item converter.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.SelectorItemResponse
import es.valrelor.portalonce.data.api.model.certificate.GetTypeCertificateResponse
import es.valrelor.portalonce.data.api.model.particularmatter.TypePMResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.TypeMethodPaysheetItemResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.TypePaysheetItemResponse
import es.valrelor.portalonce.data.api.model.personaldata.CityResponse
import es.valrelor.portalonce.data.api.model.personaldata.GetCitiesDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.GetProvincesDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.GetTypeStreetDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.ProvinceResponse
import es.valrelor.portalonce.data.api.model.personaldata.TypeStreetResponse
import app.domain.selector.CodeItem

fun CityResponse.cityToOption() = CodeItem(codeCity ?: "", nameCity ?: "")
fun ProvinceResponse.provinceToOption() =
    CodeItem(codeProvince ?: "", nameProvince ?: "")

fun TypeStreetResponse.typeStreetToOption() =
    CodeItem(codeTypeStreet ?: "", nameTypeStreet ?: "")

/**
 * Unlike the city, province and street converters, this one gives no defaults. A null code or name
 * throws NullPointerException, which also stops toOptions for the whole list.
 */
fun SelectorItemResponse.toOption(): CodeItem = CodeItem(code!!, name!!)
fun ArrayList<SelectorItemResponse>.toOptions(): ArrayList<CodeItem> {
    // converted items are collected into a separate list
    val options = ArrayList<CodeItem>()
    // map is used only to append to options and its own result is discarded; options keeps the
    // input order.
    this.map { options.add(it.toOption()) }
    return options
}

/**
 * This converter and the three below pass fields straight through with no null defaults.
 */
fun GetTypeCertificateResponse.certificateTypeToOption() =
    CodeItem(idType, description)

fun TypePMResponse.particularMatterTypeToOption() =
    CodeItem(type, description)

fun TypeMethodPaysheetItemResponse.paysheetMethodToOption() =
    CodeItem(code, name)

fun TypePaysheetItemResponse.paysheetItemToOption() =
    CodeItem(code, name)

/**
 * The provinces, cities and typeStreet lists are read from data with no null checks.
 */
fun GetProvincesDataResponse.toOptionList(): List<CodeItem> =
    data.provinces.map { it.provinceToOption() }

fun GetCitiesDataResponse.toOptionList(): List<CodeItem> =
    data.cities.map { it.cityToOption() }

fun GetTypeStreetDataResponse.toOptionList(): List<CodeItem> =
    data.typeStreet.map { it.typeStreetToOption() }
