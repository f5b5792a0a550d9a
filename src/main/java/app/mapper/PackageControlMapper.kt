/*
 * Converts the package control response tree into domain models, from the three package lists down
 * through each package's product lists to the passive and instant details. Every level follows the
 * same rules: a null string becomes "", a null list becomes an empty list, and a null element
 * inside a list is replaced by a default-constructed model, so list sizes match the response. The
 * nested electronic sale and retrieval objects are the exception and stay null when absent.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.packagecontrol.ListaDetallInstanResponse
import es.valrelor.portalonce.data.api.model.packagecontrol.ListaDetallPasResponse
import es.valrelor.portalonce.data.api.model.packagecontrol.ListaPaquetesResponse
import es.valrelor.portalonce.data.api.model.packagecontrol.ListaResponse
import es.valrelor.portalonce.data.api.model.packagecontrol.ListaVtaElectrResponse
import es.valrelor.portalonce.data.api.model.packagecontrol.PackageControlResponse
import es.valrelor.portalonce.domain.model.InstantDetail
import es.valrelor.portalonce.domain.model.PackageControlModel
import es.valrelor.portalonce.domain.model.PackageList
import es.valrelor.portalonce.domain.model.PackageListDetail
import es.valrelor.portalonce.domain.model.PassiveDetail
import es.valrelor.portalonce.domain.model.VtaElectronicaDetail

/**
 * The three package lists and their three description strings are mapped independently; for
 * example, listaPaquetesPrevisto = [p, null] yields [p mapped, PackageList()], and a null list
 * yields an empty one.
 */
fun PackageControlResponse.toPackageControlModel(): PackageControlModel {
    return PackageControlModel(
            this.listaPaquetesARetirar?.map { it?.toPackageList() ?: PackageList() }
                    ?: arrayListOf(),
            this.listaPaquetesPrevisto?.map { it?.toPackageList() ?: PackageList() }
                    ?: arrayListOf(),
            this.listaPaquetesRetirado?.map { it?.toPackageList() ?: PackageList() }
                    ?: arrayListOf(),
            this.sDescHastaRetirar ?: "",
            this.sDescHastaPrevisto ?: "",
            this.sDescHastaRetirado ?: ""
    )
}

/**
 * The consumable, instant and passive lists all go through toPackageListDetail and are made
 * mutable; listaVtaElectr and listaRetirada pass null through rather than getting a default
 * object.
 */
fun ListaPaquetesResponse.toPackageList(): PackageList {
    return PackageList(
            this.codPqt ?: "",
            this.fechHor ?: "",
            this.listaConsum?.map { it?.toPackageListDetail() ?: PackageListDetail() }?.toMutableList()
                    ?: arrayListOf(),
            this.listaInstan?.map { it?.toPackageListDetail() ?: PackageListDetail() }?.toMutableList()
                    ?: arrayListOf(),
            this.listaPasivo?.map { it?.toPackageListDetail() ?: PackageListDetail() }?.toMutableList()
                    ?: arrayListOf(),
            this.listaVtaElectr?.toVtaElectronicaDetail(),
            this.listaRetirada?.toPackageList(),
            this.totalSum ?: ""
    )
}

/**
 * Both detail lists keep null entries as empty PassiveDetail or InstantDetail objects, so each
 * position still matches the response.
 */
fun ListaResponse.toPackageListDetail(): PackageListDetail {
    return PackageListDetail(
            this.descripProducto ?: "",
            this.fecha ?: "",
            this.cantidad ?: "",
            this.vtaElectronica ?: "",
            this.retirExtra ?: "",
            this.listaDetallPas?.map { it?.toPassiveDetail() ?: PassiveDetail() }?.toMutableList()
                    ?: arrayListOf(),
            this.listaDetallInstan?.map { it?.toInstantDetail() ?: InstantDetail() }?.toMutableList()
                    ?: arrayListOf()
    )
}

/**
 * Each of the three text values falls back to "" on its own.
 */
fun ListaDetallPasResponse.toPassiveDetail(): PassiveDetail {
    return PassiveDetail(
            this.cantidadSerie ?: "",
            this.numero ?: "",
            this.series ?: ""
    )
}

fun ListaDetallInstanResponse.toInstantDetail(): InstantDetail {
    return InstantDetail(
            this.numeroLibro ?: ""
    )
}

/**
 * Holds only a passive list, mapped with the same product detail rules that a package uses.
 */
fun ListaVtaElectrResponse.toVtaElectronicaDetail(): VtaElectronicaDetail {
    return VtaElectronicaDetail(
            this.listaPasivo?.map { it?.toPackageListDetail() ?: PackageListDetail() }?.toMutableList()
                    ?: arrayListOf()
    )
}
