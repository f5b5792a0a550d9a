/*
 * URL span whose click hands its URL to a callback instead of opening it.
 */
package es.valrelor.portalonce.presentation.utils

import android.text.style.URLSpan
import android.view.View

class UrlClickSpan(url: String, private val clickListener: (String) -> Unit ) : URLSpan(url) {

    override fun onClick(view: View) {
        clickListener.invoke(url)
    }
}
