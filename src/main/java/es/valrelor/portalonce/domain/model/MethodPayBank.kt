/*
 * Lists the bank payment methods, each giving the string resource id that describes it.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.R

enum class MethodPayBank {

    CHEQUE {
        override fun getDescriptionRes(): Int {
            // -1 is not a valid resource id, so callers must test for it before looking up any
            // text for CHEQUE.
            return -1
        }
    },

    TRANSFERENCIA {
        override fun getDescriptionRes(): Int {
            return R.string.confirm_edit_bank_data_description
        }
    },

    NOT_INFORMED {
        override fun getDescriptionRes(): Int {
            return R.string.confirm_edit_bank_data_description_notInformed
        }
    };

    abstract fun getDescriptionRes(): Int
}
