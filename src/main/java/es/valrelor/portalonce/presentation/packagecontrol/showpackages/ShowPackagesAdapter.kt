/*
 * Renders each PackageListDetail as one item_package row in a RecyclerView, with labels chosen by
 * ListType. The adapter keeps the list and type given at construction and passes both, along with
 * the click callback, to PackageViewHolder.bind. bind fills the title and the main amount, then
 * shows, hides or redirects two optional amounts. For PASSIVE and OUTPACKAGE_PASSIVE rows, the
 * title also carries a day/month date and the amount is a sum over the passive details.
 */
package es.valrelor.portalonce.presentation.packagecontrol.showpackages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import app.format.DateFormats
import utils.StringUtils
import extensions.hide
import extensions.show
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.PackageListDetail

class ShowPackagesAdapter(packages: List<PackageListDetail>, type: ListType,
                          private val clickListener: (String, PackageListDetail) -> Unit)
    : RecyclerView.Adapter<ShowPackagesAdapter.PackageViewHolder>() {

  /**
   * The list is assigned only in init, so getItemCount and onBindViewHolder always read the same
   * list.
   */
  private var packageList: List<PackageListDetail>
  private val listType: ListType

  init {
    packageList = packages
    listType = type
  }

  /**
   * RecyclerView reuses holders, so bind must set or reset every view that a previous item may
   * have changed.
   */
  override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
    holder.bind(packageList[position], clickListener, listType)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_package, parent, false)
    return PackageViewHolder(view)
  }

  override fun getItemCount(): Int = packageList.size

  enum class ListType {
    PASSIVE, INSTANT, CONSUMABLE, OUTPACKAGE, OUTPACKAGE_PASSIVE
  }

  class PackageViewHolder(private val packageView: View) : RecyclerView.ViewHolder(packageView) {

    /**
     * Both are set at the start of every bind. The click lambda reads title when the click
     * happens, so it gets the value from the holder's latest bind.
     */
    lateinit var title: String
    lateinit var quantity: String

    fun bind(item: PackageListDetail, clickListener: (String, PackageListDetail) -> Unit, type: ListType) {

      // Non-passive types show the item's own description and amount unchanged.
      if (type != ListType.PASSIVE && type != ListType.OUTPACKAGE_PASSIVE) {
        title = item.description
        quantity = item.amount
      } else {
        // Converts the item's yyyyMMdd date to a day/month form for the title suffix. The passive
        // amount is the total of the detail quantities, not item.amount.
        val date = DateFormats.reformatDate(item.date, "yyyyMMdd", "dd/MM")
        quantity = sumAmounts(item)
        title = item.description + " - " + date
      }

      // Removes any compound drawables from the title for these three types.
      if (type == ListType.CONSUMABLE || type == ListType.OUTPACKAGE || type == ListType.OUTPACKAGE_PASSIVE) {
        packageView.findViewById<TextView>(ViewIds.textPackageTitle).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
      }
      packageView.findViewById<TextView>(ViewIds.textPackageTitle).text = title
      packageView.findViewById<TextView>(ViewIds.textPackageAmountValue).text = quantity
      // For outpackage types amountOther replaces the main amount. For other types it fills a
      // separate field that is hidden again when a rebound item has no such amount.
      if (StringUtils.isNotEmpty(item.amountOther)) {
        if (type == ListType.OUTPACKAGE_PASSIVE || type == ListType.OUTPACKAGE) {
          packageView.findViewById<TextView>(ViewIds.textPackageAmountValue).text = item.amountOther
        } else {
          packageView.findViewById<TextView>(ViewIds.textPackageAmountValueOtherRemoved).text = item.amountOther
          packageView.findViewById<View>(ViewIds.textPackageAmountOtherRemoved).show()
          packageView.findViewById<View>(ViewIds.textPackageAmountValueOtherRemoved).show()
        }
      } else {
        packageView.findViewById<View>(ViewIds.textPackageAmountOtherRemoved).hide()
        packageView.findViewById<View>(ViewIds.textPackageAmountValueOtherRemoved).hide()
      }
      // For OUTPACKAGE_PASSIVE, a non-"0" online-sales amount overwrites the main amount. Because
      // this runs after the amountOther block, it wins over amountOther when both are set.
      if (StringUtils.isNotEmpty(item.amountVtaElectronica)) {
        if (type == ListType.OUTPACKAGE_PASSIVE) {
          if (item.amountVtaElectronica != "0") {
            packageView.findViewById<TextView>(ViewIds.textPackageAmountValue).text = item.amountVtaElectronica
          }
        } else {
          packageView.findViewById<TextView>(ViewIds.textPackageAmountValueOnlineSales).text = item.amountVtaElectronica
          packageView.findViewById<View>(ViewIds.textPackageAmountOnlineSales).show()
          packageView.findViewById<View>(ViewIds.textPackageAmountValueOnlineSales).show()
        }
      } else {
        packageView.findViewById<View>(ViewIds.textPackageAmountOnlineSales).hide()
        packageView.findViewById<View>(ViewIds.textPackageAmountValueOnlineSales).hide()
      }

      // The callback receives the title built above, including the date suffix for passive types.
      packageView.setOnClickListener { clickListener(title, item) }
    }

    /**
     * Parses each detail quantity with toInt and adds them up. For example, quantities "3" and "5"
     * give "8", and an empty detail list gives "0". A quantity that is not an integer throws
     * NumberFormatException.
     */
    private fun sumAmounts(detail: PackageListDetail): String {
      var acum = 0
      detail.detailsPassive.forEach {
        acum += it.quantity.toInt()
      }
      return acum.toString()
    }
  }
}
