/*
 * Holds the CodeItem option lists a selector offers. Each list is nullable and defaults to a new
 * empty mutable ArrayList for each instance.
 */
package es.valrelor.portalonce.domain.model

import app.domain.selector.CodeItem

import java.util.ArrayList

data class SelectorModel(
  val years: ArrayList<CodeItem>? = arrayListOf(),
  val months: ArrayList<CodeItem>? = arrayListOf(),
  val places: ArrayList<CodeItem>? = arrayListOf(),
  val products: ArrayList<CodeItem>? = arrayListOf(),
  val periods: ArrayList<CodeItem>? = arrayListOf(),
) : DomainModel()
