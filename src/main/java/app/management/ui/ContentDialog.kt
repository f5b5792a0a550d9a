/*
 * Fragment that inflates the management layout, gets its presenter injected in onViewReady and
 * attaches itself to it as the ManagementView in onActivityCreated. Its sections and optional
 * configuration travel in the arguments bundle filled by the companion factories and are read back
 * by getSections and getConfiguration. The presenter drives navigation through two methods:
 * showSections stacks a SectionsFragment on the hosting HomeActivity, and openLoginManagement
 * replaces the container content with a LoginManagementFragment.
 */
package app.management.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.FragmentNavigator
import com.karumi.dexter.R
import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.presentation.common.BaseFragment2
import es.valrelor.portalonce.presentation.home.HomeActivity
import es.valrelor.portalonce.presentation.loginmanagement.LoginManagementFragment
import es.valrelor.portalonce.presentation.managment.ManagementPresenter
import es.valrelor.portalonce.presentation.managment.sections.SectionsFragment
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement
import management.ManagementView

class ContentDialog: BaseFragment2(), ManagementView {

   /**
    * Set by the injector call in onViewReady; reading it before then throws
    * UninitializedPropertyAccessException, so injection must come before onActivityCreated
    * attaches the view.
    */
   lateinit var presenter: ManagementPresenter

   private fun getConfiguration(): ConfigurationModel? {
      // The safe cast yields null when there are no arguments, the key is absent or the stored
      // value has another type.
      return arguments?.getSerializable("extra.configuration") as? ConfigurationModel
   }

   override fun clearViewCache() {
      // This fragment keeps no cached views
   }

   override fun getSections(): ArrayList<SectionItemManagement> {
      // This non-null cast has a precondition: only fragments built by newInstanceWithSections
      // store this key, and with the other factories the lookup is null and the cast throws.
      return arguments?.getSerializable("extra.sections") as ArrayList<SectionItemManagement>
   }

   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)
      presenter.attachView(this)
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(es.valrelor.portalonce.R.layout.fragment_managment, container, false)
   }

   override fun onDestroyView() {
      super.onDestroyView()
      clearViewCache()
   }

   override fun onViewReady() {
      getAppComponent().injectContentDialog(this)
   }

   override fun showSections(sections: ArrayList<SectionItemManagement>) {
      (activity as HomeActivity).addFragment(
         SectionsFragment.newInstance(sections,
            false,
            null,
            getConfiguration())
      )
   }

   override fun openLoginManagement() {
      FragmentNavigator.replaceFragmentWithAnimations(
         (activity as HomeActivity),
         getConfiguration()?.let { LoginManagementFragment.newInstance(it) } ?: LoginManagementFragment(),
         R.id.container
      )
   }

   companion object {

      fun newInstance() = ContentDialog()

      fun newInstanceWithSections(sections: ArrayList<SectionItemManagement>, configurationModel: ConfigurationModel?): ContentDialog {
         val args = Bundle()
         args.putSerializable("extra.sections", sections)
         configurationModel?.let { args.putSerializable("extra.configuration", it) }

         val fragment = ContentDialog()
         fragment.arguments = args
         return fragment
      }

      fun newInstanceWithConfiguration(configurationModel: ConfigurationModel): ContentDialog {
         val args = Bundle()
         args.putSerializable("extra.configuration", configurationModel)

         val fragment = ContentDialog()
         fragment.arguments = args
         return fragment
      }
   }
}
